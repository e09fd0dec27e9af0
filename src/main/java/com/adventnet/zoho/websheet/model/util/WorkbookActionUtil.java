package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.AnnotationData;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.Expression;
import com.adventnet.zoho.websheet.model.NamedFormulaRange;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.SparklinesGroup.SparklineSource;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.IntegralRange;
import com.adventnet.zoho.websheet.model.ext.IntegralSet;
import com.adventnet.zoho.websheet.model.ext.SparseIntegralSet;
import com.zoho.sheet.chart.ChartUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import app.sheet.CellRange;
import app.sheet.CellText;
import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.FilterCondition;
import com.adventnet.zoho.websheet.model.ext.SpecialFormat;
import com.adventnet.zoho.websheet.model.pivot.PivotTable;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.zoho.sheet.util.ClientUtils;
import com.zoho.sheet.util.FilterBean;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.Locale;
import java.util.OptionalInt;
import java.util.Set;
import app.sheet.CellReferenceUtils;
import app.range.InvalidRangeException;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.FormulaExpression;
import com.adventnet.zoho.websheet.model.Protection;
import com.zoho.sheet.util.textimport.ContentParser;
import com.zoho.sheet.util.textimport.PasteTextListener;
import java.util.Arrays;
import java.util.EnumMap;
import app.sheet.format.TableRowStyle;
import app.sheet.format.TableStyle2;
import app.sheet.RangeEncoder;
import com.adventnet.zoho.websheet.model.paste.FillPaste;
import com.adventnet.zoho.websheet.model.paste.RangePasteAction;
import com.adventnet.zoho.websheet.model.pivot.PivotUtil;
import com.zoho.sheet.chart.Chart;
import app.find.CellFinder;
import app.find.SearchOptions;
import app.find.SearchResult2;
import java.util.Collections;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.ColumnHeader;
import com.adventnet.zoho.websheet.model.RowPlacement;
import com.adventnet.zoho.websheet.model.SparklinesGroup.SparklineOrientation;
import app.find.CellReplacer;
import app.find.SearchResult;
import app.sheet.ListUtil;
import app.sheet.EngineConfig;
import app.sheet.format.DurationFormat;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.RangeIterator;
import com.adventnet.zoho.websheet.model.RowInfo;
import com.adventnet.zoho.websheet.model.UserProfile;
import com.adventnet.zoho.websheet.model.ext.ZSDate;
import com.adventnet.zoho.websheet.model.query.model.ExpressionsLibrary;
import grouping.ExpressionWrapper;
import app.formula.engine.EvalSkipException;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.stream.IntStream;
import com.adventnet.zoho.websheet.model.DrawControl;
import com.adventnet.zoho.websheet.model.FormComponent;
import com.adventnet.zoho.websheet.model.ScriptEventListener;
import com.adventnet.zoho.websheet.model.paste.PasteAction;
import sheet.functions.GoalSeek;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import com.adventnet.zoho.websheet.model.ReEvaluate;
import com.zoho.sheet.parse.HTMLParser;
import com.adventnet.zoho.websheet.model.Filter;
import com.adventnet.zoho.websheet.model.paste.CutPaste;
import app.sheet.LocaleComparator;
import sheet.functions.SolverFunction;
import com.adventnet.zoho.websheet.model.Link;
import com.adventnet.zoho.websheet.model.SheetRange;
import app.sheet.CellSorter;

public abstract class WorkbookActionUtil {

    public static final Logger logger = Logger.getLogger(WorkbookActionUtil.class.getName());
    
    // Style family for each style property id
    public static final HashMap registry = new HashMap();
    
    public static List collectRanges(Workbook workbook, List rangesToMerge) {
        List returnList = new ArrayList();
        Iterator merges = rangesToMerge.iterator();
        while (merges.hasNext()) {
            CellRange merge = (CellRange) merges.next();
            Worksheet sheet = workbook.getSheetByRef(merge.getSheetName());
            List mergedCellRange = RangeUtil.convertBooleanCells(sheet,  merge.getStartRow(), merge.getStartColumn(), merge.getEndRow(), merge.getEndColumn());
            Iterator it = mergedCellRange.iterator();
            while (it.hasNext()) {
                Range2 mergedRange = (Range2) it.next();
                // Each merged piece is registered in the sheet's pending ranges before validations
                // are marked dirty.
                RangeUtil.addMergedCellRange(mergedRange, sheet.getPendingRanges());
            }
            // This is set once per input range, even when that range produced no merged pieces.
            sheet.getWorkbook().setValidationsDirty(true);
            returnList.addAll(mergedCellRange);
        }
        return returnList;
    }

    private static void commitWorkbookName(Workbook workbook, String workbookName) {
        workbook.removePivot(workbookName);
    }
    
    public static String mapAlignment(String alignment) {
        // alignment must not be null. "-1" means no alignment, and right and left map to end and
        // start.
        if (alignment.equals("-1")) {
            return null;
        }
        return alignment.equals("right") ? "end" : (alignment.equals("left") ? "start" : alignment);
    }

    public static void updateRangesWithValue(Workbook workbook, List rangeToUpdate, int cellFormatId) {
        Iterator updatedRanges = rangeToUpdate.iterator();
        while (updatedRanges.hasNext()) {
            CellRange updatedRange = (CellRange) updatedRanges.next();
            int beginRow = updatedRange.getStartRow();
            int beginColumn = updatedRange.getStartColumn();
            int endRow = updatedRange.getEndRow();
            int endColumn = updatedRange.getEndColumn();
            Worksheet updatedSheet = workbook.getSheetByRef(updatedRange.getSheetName());
            applyMergeStyle(updatedSheet, beginRow, beginColumn, endRow, endColumn, cellFormatId, false);
        }
    }
    
    public static void applyRangeStyle(Worksheet worksheet, int beginColumn, int beginRow, int endColumn, int endRow, int borderStyleId, boolean rowSelection, String groupName) {
        if (rowSelection) {
            // A row selection extends the border to column 65535.
            applyBorder(worksheet, beginColumn, beginRow, 65535, endRow, borderStyleId, groupName);
        } else {
            applyBorder(worksheet, beginColumn, beginRow, endColumn, endRow, borderStyleId, groupName);
        }
    }

    public static void refreshSheetState(Worksheet worksheet) {
        worksheet.getWorkbook().refreshSheet(worksheet);
    }

    public static void applyContainerObject(WorkbookContainer container, JSONObject contactObject) {}

    public static List getFilterRanges(Worksheet worksheet, int beginRow, int rowCount) {
        List deletedRows = new ArrayList();
        if (beginRow >= worksheet.getRowLimit()) {
            return deletedRows;
        }
        int contRowsSelected = 0;
        int lastDataRowIndex = -1;
        int endRow = beginRow + rowCount;
        // The count is clamped so the walk stops at the row limit. For example, beginRow 10 with
        // rowCount 5 and a limit of 12 gives rowCount 2.
        if (endRow > worksheet.getRowLimit()) {
            rowCount = rowCount - (endRow - worksheet.getRowLimit());
        }
        endRow = RangeUtil.getFilteredRowEnd(worksheet, beginRow, rowCount);
        // Walk upwards, deleting each block of consecutive rows that are not hidden by a filter
        for (int rIndex = endRow; rIndex >= beginRow; rIndex--) {
            Row row = worksheet.getRowRange(rIndex).getRow();
            if (row == null || !"filter".equals(row.getVisibility())) {
                ++contRowsSelected;
                if (rIndex == beginRow) {
                    deletedRows.addAll(worksheet.deleteRows(rIndex, contRowsSelected));
                }
                lastDataRowIndex = rIndex;
                continue;
            }
            if (lastDataRowIndex == -1) continue;
            deletedRows.addAll(worksheet.deleteRows(lastDataRowIndex, contRowsSelected));
            lastDataRowIndex = -1;
            contRowsSelected = 0;
        }
        return deletedRows;
    }

    public static Map toPairMap(Collection ranges) {
        IntegralSet set = new SparseIntegralSet();
        ranges.stream().forEach(range2 -> set.addRange(((IntegralRange) range2).getLow(), ((IntegralRange) range2).length()));
        // Collectors.toMap throws if two ranges share the same low value.
        return (Map)set.toRanges().stream().collect(Collectors.toMap(IntegralRange::getLow, IntegralRange::length));
    }

    public static void mergeSparklineGroups(List sparklineGroups) {
        for (SparklinesGroup group : (List<SparklinesGroup>) sparklineGroups) {
            SparklineSource source;
            int i;
            List sparkLines = group.getSparklines();
            List newGroups = new ArrayList();
            List sparkLinesCopy = new ArrayList();
            for (i = 0; i < sparkLines.size(); ++i) {
                source = (SparklineSource)sparkLines.get(i);
                for (int j = 0; j < sparkLines.size(); ++j) {
                    if (i == j) continue;
                    SparklineSource source2 = (SparklineSource)sparkLines.get(j);
                    Expression formula = source2.getExpression();
                    Range2 range = source2.getRange();
                    SparklinesGroup.SparklineOrientation orientation = source2.getOrientation();
                    SparklinesGroup.SparklineOrientation crossingOrienation = source2.getCrossOrientation();
                    // The condition reads as: orientation differs, or (cross orientation differs
                    // and source2 is not SINGLE_CELL), or not adjacent. Any of these skips the
                    // pair.
                    if (orientation != source.getOrientation() || crossingOrienation != source.getCrossOrientation() && crossingOrienation != SparklinesGroup.SparklineOrientation.SINGLE_CELL || !WorkbookActionUtil.isAdjacentSparkline(source2, source)) continue;
                    ArrayList mergedCells = new ArrayList();
                    ArrayList ranges = new ArrayList();
                    ranges.add(range);
                    RangeUtil.addMergedCellRange(source.getRange(), ranges);
                    // The pair is merged only when both use the same expression and their ranges
                    // combine into exactly one range.
                    if (!source.getExpression().equals(formula) || ranges.size() != 1) continue;
                    source = new SparklineSource(formula, (Range2)ranges.get(0), source.getOrientation(), WorkbookActionUtil.getSparklineOrientation((Range2)ranges.get(0)));
                    sparkLines.set(i, (Object)source);
                    // After the removal, stepping j back revisits the element that moved into slot
                    // j. i moves down when the removed entry sat before it, so it keeps pointing
                    // at the merged source.
                    sparkLines.remove(j);
                    i = i >= j ? i - 1 : i;
                    --j;
                }
                sparkLinesCopy.add(source);
            }
        }
    }
    
    public static void applyRangeStylesToList(Workbook workbook, List LookuprangeList, int cellFormatId, String dn) {
        Iterator ranges = LookuprangeList.iterator();
        while (ranges.hasNext()) {
            boolean changeFullRow = false;
            CellRange range = (CellRange) ranges.next();
            int beginRow = range.getStartRow();
            int beginColumn = range.getStartColumn();
            int endRow = range.getEndRow();
            int endColumn = range.getEndColumn();
            // A range spanning rows 0 to 65535 is passed as a whole-row selection.
            if (beginRow == 0 && endRow == 65535) {
                changeFullRow = true;
            }
            Worksheet worksheet = workbook.getSheetByRef(range.getSheetName());
            applyRangeStyle(worksheet, beginRow, beginColumn, endRow, endColumn, cellFormatId, changeFullRow, dn);
        }
    }

    public static void refreshSheetLayout(Worksheet worksheet) {
        worksheet.getWorkbook().refreshSheet(worksheet);
    }
    
    public static List createNamedRange(Workbook workbook, List cellRanges, String namedRangeName, String dn, boolean protect) {
        // Only the first range's top-left cell anchors the name.
        CellRange range = (CellRange) cellRanges.get(0);
        int startRow = range.getStartRow();
        int startColumn = range.getStartColumn();
        Worksheet worksheet = workbook.getSheetByRef(range.getSheetName());
        NamedFormulaRange namedRange = workbook.findNamedRange(namedRangeName);
        if (namedRange == null) {
            namedRange = new NamedFormulaRange(namedRangeName, dn, worksheet, startRow, startColumn, CellReference.ReferenceMode.A1);
            return workbook.addNamedRange(namedRange);
        }
        // An existing name is replaced only when protect is false; otherwise null is returned and
        // nothing changes.
        if (!protect) {
            NamedFormulaRange newNamedRange = new NamedFormulaRange(namedRangeName, dn, worksheet, startRow, startColumn, CellReference.ReferenceMode.A1);
            return workbook.replaceName(namedRange, newNamedRange);
        }
        return null;
    }

    public static List groupRangesBySheet(Workbook workbook, List MoveNamedRangeAction) {
        // Groups each sheet's row spans so that later steps can reduce them to one span per start
        // row.
        Map columnMap = (Map)((List<CellRange>) MoveNamedRangeAction).stream().collect(Collectors.groupingBy(CellRange::getSheetName, Collectors.mapping(cellrange -> new IntegralRange(cellrange.getStartRow(), cellrange.getEndRow()), Collectors.toList())));
        
        columnMap = (Map)((Map<Object, Object>) columnMap).entrySet().stream().collect(Collectors.toMap(entry -> entry.getKey(), entry -> WorkbookActionUtil.maxPerKey((Collection)entry.getValue())));
        return WorkbookActionUtil.getRangesFromMap(workbook, columnMap);
    }

    public static Map maxPerKey(Collection rows) {
        // One entry per start value, keeping the largest length. For example, (5, 3) and (5, 7)
        // give {5=7}. Lengths are never below 0 because 0 is the seed.
        return (Map)((Collection<IntegralRange>) rows).stream().collect(Collectors.groupingBy(IntegralRange::getLow, Collectors.reducing(0, IntegralRange::length, Integer::max)));
    }

    public static JSONObject mergeClipObjects(JSONObject clipObject, JSONObject serverClipObject) {
        boolean sameDocIdCheck;
        int actionType = clipObject.getInt("a");
        int serverClipType = serverClipObject.getInt("a");
        clipObject.put("srid", (Object)serverClipObject.getString("rid"));
        clipObject.put("sdn", (Object)serverClipObject.getString("dn"));
        clipObject.put("sdid", (Object)serverClipObject.getString("docId"));
        clipObject.put("xaidc", serverClipObject.has("xaidc") ? (Object)serverClipObject.getInt("xaidc") : (Object) (-1));
        if (serverClipObject.has("docId") && clipObject.has("docId")) {
            sameDocIdCheck = serverClipObject.getString("docId").equals(clipObject.getString("docId"));
        } else {
            // When either side lacks docId, the two clips are treated as coming from the same
            // document.
            sameDocIdCheck = true;
            logger.log(Level.WARNING, "TO BE FIXED :: ActionUtil.mergeWithServerClipObject - no sdid or did in   actionJSON : {0}  serverClipObject: {1}", new Object[]{clipObject, serverClipObject});
        }
        switch (actionType) {
            case 123: 
            // Falls through into the 121/122 branch after the action type is rewritten. Across
            // different documents, 124 becomes 122 and 123 becomes 121.
            case 124: {
                if (!sameDocIdCheck && serverClipType == 124) {
                    actionType = 122;
                } else if (!sameDocIdCheck && serverClipType == 123) {
                    actionType = 121;
                }
                clipObject.put("a", actionType);
            }
            case 121: 
            case 122: {
                return WorkbookActionUtil.mergeRangeObjects(clipObject, serverClipObject, actionType);
            }
            case 762: {
                JSONArray clipTargetCell = serverClipObject.getJSONArray("stc");
                clipObject.put("scsasn", clipTargetCell.get(0));
                clipObject.put("stc", (Object)clipTargetCell);
                return clipObject;
            }
            case 763: {
                int newType = 52;
                // The result is 53 only when the server clip is 761 from the same document; every
                // other case gets 52.
                if (sameDocIdCheck && serverClipType == 761) {
                    newType = 53;
                }
                clipObject.put("a", newType);
                return WorkbookActionUtil.mergeRangeObjects(clipObject, serverClipObject, newType);
            }
        }
        return clipObject;
    }
    
    public static void setRangeStyleValue(Worksheet worksheet, int beginRow, int beginColumn, int endRow, int endColumn, String cellStyleValue) {
        // Style id 7 is backgroundColor in cache and CellStyle in registry.
        String[] styleKeyPair = WorkbookActionUtil.getStyleKeyPair(7);
        String styleKey = styleKeyPair[0];
        String styleGroup = styleKeyPair[1];
        // "-1" and null both clear the style value.
        cellStyleValue = cellStyleValue == null || cellStyleValue.equals("-1") ? null : cellStyleValue;
        RangeUtil.applyCellStyleValue(worksheet, beginRow, beginColumn, endRow, endColumn, styleKey, styleGroup, cellStyleValue);
    }

    public static void applyContainerState(WorkbookContainer workbookContainer, JSONObject actionObject) {}
    
    public static void updateCellAnnotation(Cell addAnnotationCell, String flag, String annotationAction) {
        // An unknown flag changes nothing, and a null flag throws.
        switch (flag) {
            case "add": {
                // Blank text is ignored for add and edit; stored text is URL-decoded first.
                if (annotationAction == null || "".equalsIgnoreCase(annotationAction.trim())) break;
                annotationAction = Utility.urlDecode(annotationAction);
                AnnotationData annotation = new AnnotationData();
                annotation.setContent(annotationAction);
                addAnnotationCell.setAnnotation(annotation);
                break;
            }
            case "remove": {
                addAnnotationCell.setAnnotation(null);
                break;
            }
            case "edit": {
                if (annotationAction == null || "".equalsIgnoreCase(annotationAction.trim())) break;
                annotationAction = Utility.urlDecode(annotationAction);
                AnnotationData annotation = addAnnotationCell.getAnnotation();
                // Edit changes only an existing annotation; it never creates one.
                if (annotation == null) break;
                annotation.setContent(annotationAction);
            }
        }
    }

    public static List getRangesFromMap(Workbook workbook, Map mergedMap) {
        List ranges = new ArrayList();
        Iterator it = mergedMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry rowMap_ = (Map.Entry)it.next();
            Worksheet worksheet = workbook.getSheetByRef((String)rowMap_.getKey());
            // Process row blocks from the bottom up so earlier deletions do not shift later ones
            List sortedRows = (List)((Map)rowMap_.getValue()).entrySet().stream().sorted(Comparator.comparingInt(entry -> -((Integer)((Map.Entry)entry).getKey()))).collect(Collectors.toList());
            for (Map.Entry rowPair_ : (List<Map.Entry>) sortedRows) {
                int rowStart_ = ((Integer)rowPair_.getKey()).intValue();
                int rowEnd_ = ((Integer)rowPair_.getValue()).intValue();
                // The map value is passed as the row count, not as an end row.
                List range = WorkbookActionUtil.getFilterRanges(worksheet, rowStart_, rowEnd_);
                ranges.addAll(range);
            }
        }
        return ranges;
    }

    /**
     * Keeps only maximal intersections of at least minMatch elements. Earlier results that a new
     * one strictly contains are dropped. A new one already covered by an equal or larger result is
     * skipped.
     */
    private static Collection intersectGroups(Collection first, Collection second, int minMatch) {
        Collection result = new ArrayList();
        for (Collection groupA : (Collection<Collection>) first) {
            for (Collection groupB : (Collection<Collection>) second) {
                Collection common = new HashSet(groupA);
                common.retainAll(groupB);
                if (common.size() < minMatch) continue;
                boolean combine = true;
                LinkedList<Collection> remove = new LinkedList<Collection>();
                for (Collection groupC : (Collection<Collection>) result) {
                    if (groupC.size() < common.size()) {
                        if (common.containsAll(groupC)) {
                            remove.add(groupC);
                        }
                        continue;
                    }
                    if (groupC.containsAll(common)) {
                        combine = false;
                        break;
                    }
                }
                result.removeAll(remove);
                if (!combine) continue;
                result.add(common);
            }
        }
        return result;
    }

    private static JSONObject mergeRangeObjects(JSONObject clipObject, JSONObject serverClipObject, int actionType) {
        clipObject.put("srcSheetList", (Object)serverClipObject.getJSONArray("sheetList"));
        clipObject.put("srcRangeList", (Object)serverClipObject.getJSONArray("rangeList"));
        if (actionType == 53 || actionType == 52) {
            // An empty server version is stored as null rather than as an empty string.
            clipObject.put("ver", (Object)(serverClipObject.getString("ver").isEmpty() ? null : serverClipObject.getString("ver")));
        }
        switch (actionType) {
            // Row-based actions. 123 takes this branch too, which happens when 123 arrives
            // unchanged from the same document.
            case 121: 
            case 123: {
                WorkbookActionUtil.shiftRangeEnd(clipObject, serverClipObject, true);
                CellRange oldSrcRange = (CellRange)RangeJsonUtil.getNormalizedCellRanges(clipObject, false).get(0);
                RangeJsonUtil.shiftRows(oldSrcRange.getSheetName(), oldSrcRange.getStartRow(), oldSrcRange.getRowSize(), clipObject.getJSONArray("srcSheetList"), clipObject.getJSONArray("srcRangeList"));
                break;
            }
            case 122: 
            case 124: {
                WorkbookActionUtil.shiftRangeEnd(clipObject, serverClipObject, false);
                CellRange oldSrcRange = (CellRange)RangeJsonUtil.getNormalizedCellRanges(clipObject, false).get(0);
                RangeJsonUtil.shiftColumns(oldSrcRange.getSheetName(), oldSrcRange.getStartColumn(), oldSrcRange.getColSize(), clipObject.getJSONArray("srcSheetList"), clipObject.getJSONArray("srcRangeList"));
            }
        }
        return clipObject;
    }

    private static void shiftRangeEnd(JSONObject clipObject, JSONObject serverClipObject, Boolean row) {
        JSONObject oldSrcRange = serverClipObject.getJSONArray("rangeList").getJSONArray(0).getJSONObject(0);
        JSONObject newSrcRange = clipObject.getJSONArray("rangeList").getJSONArray(0).getJSONObject(0);
        String start = row != false ? "sr" : "sc";
        String end = row != false ? "er" : "ec";
        // The new range keeps the server range's span from its own start. For example, server sr 4
        // er 9 with client sr 20 gives er 25.
        int oldSrcRangeSize = oldSrcRange.getInt(end) - oldSrcRange.getInt(start);
        newSrcRange.put(end, (Object)(newSrcRange.getInt(start) + oldSrcRangeSize));
    }

    public static int setSheetIndex(Workbook workbook, String docId, String sheetKey, boolean beforeSheet) {
        short index;
        String[] sheetIds = workbook.getSheetIds(false);
        if (beforeSheet) {
            // Inserting before a sheet with beforeSheet set puts the sheet at the end, at index
            // sheetIds.length.
            index = (short)sheetIds.length;
        } else {
            index = 0;
            // Otherwise the sheet goes right after the case-insensitive match on sheetKey, or to
            // index 0 when there is no match.
            for (int i = 0; i < sheetIds.length; ++i) {
                if (!sheetKey.equalsIgnoreCase(sheetIds[i])) continue;
                index = (short)i;
                ++index;
                break;
            }
        }
        workbook.moveSheetTo(workbook.indexOfSheet(docId), index);
        return index;
    }
    
    public static Range2 setCellValueRange(Worksheet worksheet, int cellRow, int cellColumn,int lastRow, int lastColumn, String value, int height, boolean rangePasted) {
        value = Utility.urlDecode(value);
        Cell cell = worksheet.getOrCreateCell(cellRow, cellColumn);
        ChartUtils.ExpandChartRange(cell);
        int topRowShift = 0;
        int leftColumnShift = 0;
        if (rangePasted) {
            topRowShift = lastRow - cellRow + 1;
            leftColumnShift = lastColumn - cellColumn + 1;
        }
        Range2 affectedRange = null;
        if (cell != null) {
            WorkbookActionUtil.setCellValue(cell, value);
            // A locked cell with a pasted range is repositioned rather than filled.
            if (cell.isLocked() && topRowShift != 0 && leftColumnShift != 0) {
                cell.setPosition(topRowShift, leftColumnShift);
            } else {
                int pasteEndRow = cellRow;
                if (topRowShift > 0) {
                    // The shift is a count, so the last row is start plus count minus one. For
                    // example, cellRow 3 and lastRow 5 give pasteEndRow 5.
                    pasteEndRow = cellRow + --topRowShift;
                }
                int pasteEndColumn = cellColumn;
                if (leftColumnShift > 0) {
                    pasteEndColumn = cellColumn + --leftColumnShift;
                }
                // Pastes from the single edited cell only when the target covers more than one
                // cell.
                if ((cellRow != pasteEndRow || cellColumn != pasteEndColumn)) {
                    affectedRange = WorkbookActionUtil.pasteSpecial(worksheet, cellRow, cellColumn, cellRow, cellColumn, cellRow, cellColumn, pasteEndRow, pasteEndColumn, worksheet.getSheetKey(), ActionConstants.PasteSpecialEnum.FORMULAS_AND_NUMBERFORMATS, false, false);
                }

            }
            if (affectedRange == null) {
                affectedRange = new Range2(worksheet, cellRow, cellColumn, cellRow, cellColumn);
            }
            // A height of -1 leaves row heights unchanged.
            if (height != -1) {
                String rowHeightStr = CellText.formatInches(String.valueOf(height), 100);
                WorkbookActionUtil.setRowHeight(worksheet, affectedRange.getStartRow(), affectedRange.getEndRow(), rowHeightStr, true, null);
            }
        }
        return affectedRange;
    }

    public static String getFontStyleName(int styleId) {
        String value = null;
        // Only id 1 has a name; every other id returns null.
        if (styleId == 1) {
            value = "italic";
        }
        return value;
    }
    
    public static List collectSparklineGroups(Worksheet sheet, List ranges, CellRange insertedColumns, boolean sparklineDraw) {
        int i;
        int j;
        List sparklineGroups = sheet.getSparklineGroups();
        Workbook workbook = sheet.getWorkbook();
        List newGroup = new ArrayList();
        List groupsCopy = new ArrayList();
        List expandingGroups = new ArrayList();
        // counter tracks the live group count, so removing a group at i must also step i and
        // counter back.
        int counter = sparklineGroups.size();
        Iterator sheetRanges = ranges.iterator();
        SparklinesGroup groupToExpand = null;
        while (sheetRanges.hasNext()) {
            CellRange rangesInCopy = (CellRange) sheetRanges.next();
            if (rangesInCopy.isFullColumn()) {
                // Full-column ranges are capped at row 1000 before intersecting with sparklines.
                rangesInCopy = new CellRange(rangesInCopy.getSheetName(), rangesInCopy.getStartRow(), rangesInCopy.getStartColumn(), 1000, rangesInCopy.getEndColumn());
            }
            for (i = 0; i < counter; ++i) {
                SparklineSource source;
                SparklinesGroup group = (SparklinesGroup)sparklineGroups.get(i);
                List sparkLines = group.getSparklines();
                ArrayList modifiedSparklines = new ArrayList();
                int sparkLinesSize = sparkLines.size();
                for (j = 0; j < sparkLinesSize; ++j) {
                    source = (SparklineSource)sparkLines.get(j);
                    Expression formula = source.getExpression();
                    Range2 range = source.getRange();
                    SparklinesGroup.SparklineOrientation orientation = source.getOrientation();
                    SparklinesGroup.SparklineOrientation crossingOrienation = source.getCrossOrientation();
                    CellRange intersectRange = RangeUtil.intersectRanges(rangesInCopy, range.toReference());
                    if (intersectRange != null) {
                        if (insertedColumns != null && RangeUtil.intersectRanges(range.toReference(), insertedColumns) != null) {
                            groupToExpand = group;
                        }
                        List ranges2 = new ArrayList();
                        ranges2.add(range);
                        // The parts of the sparkline range outside the copied range stay in the
                        // original group.
                        List list = Worksheet.excludeRange(ranges2, rangesInCopy);
                        for (Range2 range2 : (List<Range2>) list) {
                            modifiedSparklines.add(new SparklineSource(formula, range2, orientation, crossingOrienation));
                        }
                        // Without drawing, each intersecting cell becomes its own single-cell
                        // group.
                        if (!sparklineDraw) {
                            List cellLocations = WorkbookActionUtil.getRangeCells(sheet, intersectRange.getStartRow(), intersectRange.getStartColumn(), intersectRange.getEndRow(), intersectRange.getEndColumn());
                            for (int x = 0; x < cellLocations.size(); ++x) {
                                ArrayList newSparkLines = new ArrayList();
                                CellLocation cellLocation = (CellLocation)cellLocations.get(x);
                                newSparkLines.add(new SparklineSource(formula, new Range2(sheet, cellLocation.getRow(), cellLocation.getColumn(), cellLocation.getRow(), cellLocation.getColumn()), orientation, crossingOrienation));
                                SparklinesGroup newSparklineGroup = new SparklinesGroup(newSparkLines, group.getOptions(), group.getMinValue(), group.getMaxValue());
                                newGroup.add(newSparklineGroup);
                                groupsCopy.add(newSparklineGroup);
                            }
                            continue;
                        }
                        expandingGroups.add(new SparklineSource(formula, intersectRange.toRangeModel(workbook), orientation, crossingOrienation));
                        continue;
                    }
                    modifiedSparklines.add(new SparklineSource(formula, range, orientation, crossingOrienation));
                }
                // A group left with no sparklines is dropped from the sheet.
                if (modifiedSparklines.isEmpty()) {
                    sparklineGroups.remove(i);
                    --counter;
                    --i;
                    continue;
                }
                group.setSparklines(modifiedSparklines);
                groupsCopy.add(group);
            }
        }
        if (sparklineDraw) {
            // When drawing, this relies on groupToExpand having been set by a sparkline crossing
            // insertedColumns.
            SparklinesGroup newSparklineGroup = new SparklinesGroup(expandingGroups, groupToExpand.getOptions(), groupToExpand.getMinValue(), groupToExpand.getMaxValue());
            groupsCopy.add(newSparklineGroup);
            newGroup.add(newSparklineGroup);
        }
        // groupsCopy replaces the sheet's group list. New groups are then merged where adjacent.
        sheet.setSparklineGroups(groupsCopy);
        WorkbookActionUtil.mergeSparklineGroups(newGroup);
        return newGroup;
    }
    
    public static void applyRangeFormatsByName(Workbook workbook, List workbookRanges, String formatName) {
        Iterator ranges = workbookRanges.iterator();
        while (ranges.hasNext()) {
            boolean isRowFormat = false;
            CellRange range = (CellRange) ranges.next();
            int beginRow = range.getStartRow();
            int endRLow = range.getStartColumn();
            int beginColumn = range.getEndRow();
            int endRHigh = range.getEndColumn();
            // beginColumn holds the range's end row here, so this tests for rows 0 to 65535.
            if (beginRow == 0 && beginColumn == 65535) {
                isRowFormat = true;
            }
            Worksheet worksheet = workbook.getSheetByRef(range.getSheetName());
            applyRangeFormat(worksheet,beginRow,  endRLow, beginColumn, endRHigh, formatName, isRowFormat);
        }
    }

    static {
        // Keys must match those in cache, which gives the property name for each family entry.
        registry.put(Integer.valueOf(38), "TextStyle");
        registry.put(Integer.valueOf(1), "TextStyle");
        registry.put(Integer.valueOf(2), "TextStyle");
        registry.put(Integer.valueOf(77), "TextStyle");
        registry.put(Integer.valueOf(3), "TextStyle");
        registry.put(Integer.valueOf(4), "TextStyle");
        registry.put(Integer.valueOf(5), "CellStyle");
        registry.put(Integer.valueOf(6), "ParagraphStyle");
        registry.put(Integer.valueOf(7), "CellStyle");
        registry.put(Integer.valueOf(8), "TextStyle");
        registry.put(Integer.valueOf(9), "CellStyle");
        registry.put(Integer.valueOf(25), "CellStyle");
        registry.put(Integer.valueOf(36), "CellStyle");
        registry.put(Integer.valueOf(16), "CellStyle");
        registry.put(Integer.valueOf(17), "CellStyle");
        registry.put(Integer.valueOf(13), "CellStyle");
        registry.put(Integer.valueOf(14), "CellStyle");
    }
    
    
    
    // Style property name for each style property id
    public static final HashMap cache = new HashMap();
    static {
        cache.put(Integer.valueOf(38), "fontWeight");
        cache.put(Integer.valueOf(1), "fontStyle");
        cache.put(Integer.valueOf(2), "textUnderlineStyle");
        cache.put(Integer.valueOf(77), "textLineThroughStyle");
        cache.put(Integer.valueOf(3), "fontName");
        cache.put(Integer.valueOf(4), "fontSize");
        cache.put(Integer.valueOf(5), "verticalAlign");
        cache.put(Integer.valueOf(6), "textAlign");
        cache.put(Integer.valueOf(7), "backgroundColor");
        cache.put(Integer.valueOf(8), "color");
        cache.put(Integer.valueOf(9), "wrapOption");
        // Ids 25 and 36 both map to the full border property.
        cache.put(Integer.valueOf(25), "border");
        cache.put(Integer.valueOf(36), "border");
        cache.put(Integer.valueOf(16), "borderTop");
        cache.put(Integer.valueOf(17), "borderBottom");
        cache.put(Integer.valueOf(13), "borderLeft");
        cache.put(Integer.valueOf(14), "borderRight");
    }
    
    public static void applyRangeFormat(Worksheet worksheet, int beginRow, int beginColumn, int endRow, int endColumn, String format, boolean rowFormat) {
        format = WorkbookActionUtil.extractFunctionArg(format);
        // Whole-row formats go to the background color of the columns; others are applied as a
        // cell style value.
        if (rowFormat || beginRow == 0 && endRow == 65535) {
            WorkbookActionUtil.setBackgroundColor(worksheet, beginColumn, endColumn, format);
        } else {
            WorkbookActionUtil.setRangeStyleValue(worksheet, beginRow, beginColumn, endRow, endColumn, format);
        }
    }



    /**
     * Recomputes each bean's filter range and the "rh" row groups for the rows sr..er stored in
     * its row details. A null map or null bean is skipped. Each key is a sheet's associated name,
     * as stored by applyFilterCondition.
     */
    public static void refreshFilterBeans(Workbook workbook, Map<String, FilterBean> filterBeans) {
        if (filterBeans != null) {
            for (String sheetName : filterBeans.keySet()) {
                FilterBean bean = filterBeans.get(sheetName);
                if (bean != null) {
                    Worksheet worksheet = workbook.getSheetByAssociatedName(sheetName);
                    bean.setFilterRange(ClientUtils.getFilterRangeJSON(worksheet));
                    JSONObject rowsDetails = bean.getRowsDetails();
                    if (rowsDetails != null) {
                        rowsDetails.put("rh", getRowGroups(worksheet, rowsDetails.getInt("sr"), rowsDetails.getInt("er")));
                        bean.setRowsDetails(rowsDetails);
                    }
                }
            }
        }
    }

    /**
     * Fills an empty language or country in b from a. b is returned as is when both are set, and a
     * is returned when b is null. Example: b = "fr" with no country and a = en_US gives
     * ComponentFactory.localeOf("fr", "US").
     */
    private static Locale mergeLocale(Locale a, Locale b) {
        if (b == null) {
            return a;
        }
        String lang = b.getLanguage();
        String country = b.getCountry();
        boolean def = false;
        if (lang == null || "".equals(lang)) {
            lang = a.getLanguage();
            def = true;
        }
        if (country == null || "".equals(country)) {
            country = a.getCountry();
            def = true;
        }
        return def ? ComponentFactory.localeOf(lang, country) : b;
    }

    public static List<Range2> createRangeEntries(Workbook workbook, List<CellRange> list, String value, int type, boolean wholeRowCol) {
        String text = value;
        List<Range2> listResult = new ArrayList<>();
        Worksheet worksheet = null;
        for (CellRange cellRange : list) {
            // The sheet is looked up again only when the sheet name changes, so ranges grouped by
            // sheet need fewer lookups. Results keep the order of the input list.
            if (worksheet == null || !worksheet.getAssociatedName().equals(cellRange.getAssociatedSheetName())) {
                worksheet = workbook.getSheetByAssociatedName(cellRange.getAssociatedSheetName());
            }
            int sr = cellRange.getStartRow();
            int sc = cellRange.getStartCol();
            int er = cellRange.getEndRow();
            int ec = cellRange.getEndCol();
            listResult.add(setCellValueRange(worksheet, sr, sc, er, ec, text, type, wholeRowCol));
        }
        return listResult;
    }

	public static void applyRangeStyle(Worksheet worksheet, int startRow, int startCol, int endRow, int endCol, String value) {
		String[] keys = getStyleKeyPair(3);
		// "-1" clears the property
		RangeUtil.applyCellStyleValue(worksheet, startRow, startCol, endRow, endCol, keys[0], keys[1],
				value == null || value.equals("-1") ? null : value);
	}

	/**
	 * A whole-column range goes through setFontName with columns only, so its row bounds are
	 * ignored.
	 */
	public static void applyRangeFormat2(Worksheet worksheet, int startRow, int startCol, int endRow, int endCol, String value, boolean completerows) {
		if (completerows)
			setFontName(worksheet, startCol, endCol, value);
		else
			applyRangeStyle(worksheet, startRow, startCol, endRow, endCol, value);
	}

	public static void applyFormatJson(WorkbookContainer workbookContainer, JSONObject format) {
	}

	public static void extendFilterRange(Worksheet worksheet, int editStartRow, int editStartCol, int editEndRow, int editEndCol) {
		if (worksheet != null) {
			AutoFilter autofilter = worksheet.getAutoFilter();
			// Runs only while the filter ends below row 65535. The edit must touch the filter
			// range or the row just below it.
			if (autofilter != null && autofilter.getRange().getEndRow() < 65535) {
				Range2 range = autofilter.getRange();
				int startRow = range.getStartRow();
				int startCol = range.getStartCol();
				int endRow = range.getEndRow();
				int endCol = range.getEndCol();
				int nextRow = endRow + 1;
				if (RangeUtil.intersectRanges(new CellRange(worksheet.getAssociatedName(), startRow, startCol, nextRow, endCol),
						new CellRange(worksheet.getAssociatedName(), editStartRow, editStartCol, editEndRow, editEndCol)) != null) {
					// grow the filter range over the following rows that hold values
					int row = nextRow;
					while (CellReferenceUtils.isValidRow(row)
							&& !RangeUtil.hasNoValues(worksheet, row, startCol, row, endCol, true)) {
						row++;
					}
					if (row != nextRow) {
						autofilter.setRange(new Range2(worksheet, startRow, startCol, row - 1, endCol));
					}
				}
			}
		}
	}

	public static Map<String, FilterBean> applyFilterCondition(Worksheet worksheet, int filterType, int column, String value,
			String operator, String value2, String operator2, String dataType, String filterOption) {
		if (worksheet != null) {
			AutoFilter autofilter = worksheet.getAutoFilter();
			if (autofilter != null) {
				Range2 range = autofilter.getRange();
				List rows;
				if (268 == filterType) {
					rows = autofilter.getFilteredRows(-1);
				} else {
					// Top and bottom operators apply only to NUMBER data. Any other type returns
					// null and leaves the filter untouched.
					if (!"NUMBER".equalsIgnoreCase(dataType) && ("top values".equalsIgnoreCase(operator)
							|| "bottom values".equalsIgnoreCase(operator) || "top percent".equalsIgnoreCase(operator)
							|| "bottom percent".equalsIgnoreCase(operator))) {
						return null;
					}
					List<FilterCondition> conditions = new ArrayList<>();
					String findFilterOperator = ClientUtils.findFilterOperator(operator);
					// "eq" without a second value carries a JSON array of values
					boolean multipleValues = value2 == null && operator != null && "eq".equals(operator);
					boolean singleValue;
					if (multipleValues) {
						if (value != null) {
							// Raw newlines become the two characters backslash-n before parsing,
							// so JSON reads them back as newlines inside the values.
							JSONArray values = JSONArray.fromString(value.replaceAll("\\n", "\\\\n"));
							int length = values.length();
							// Exactly one listed value counts as a single-value filter. An empty
							// array does not.
							singleValue = length == 1;
							for (int i = 0; i < length; i++) {
								conditions.add(new FilterCondition(column, dataType, values.getString(i), findFilterOperator));
							}
						} else {
							singleValue = false;
						}
					} else {
						if (269 == filterType) {
							conditions.add(new FilterCondition(column, dataType, value, findFilterOperator));
						} else {
							conditions.add(new FilterCondition(column, dataType, value, findFilterOperator));
							// A second condition is added unless operator2 is the empty string. A
							// null operator2 still adds one.
							if (!"".equals(operator2)) {
								conditions.add(new FilterCondition(column, dataType, value2, ClientUtils.findFilterOperator(operator2)));
							}
						}
						singleValue = false;
					}
					rows = autofilter.applyConditions(conditions, filterOption, singleValue);
				}
				if (rows == null) {
					logger.log(Level.INFO, "Error in filter condition execution");
					return null;
				}
				int size = rows.size();
				autofilter.buildRowMask(rows);
				// tvr is -1 when no filter state remains after applying the result; otherwise it
				// is the count of rows returned.
				int visibleRows = autofilter.getFilter() == null ? -1 : size;
				int startRow = range.getStartRow();
				int endRow = range.getEndRow();
				JSONObject rowsDetails = new JSONObject();
				// refreshFilterBeans later reads sr and er back from these row details.
				rowsDetails.put("sr", startRow);
				rowsDetails.put("er", endRow);
				FilterBean filterBean = new FilterBean(false, false, true, false, rowsDetails);
				JSONObject outputInfo = new JSONObject();
				outputInfo.put("cfc", column);
				outputInfo.put("tvr", visibleRows);
				outputInfo.put("cf", 268 == filterType);
				filterBean.setOutputInfo(outputInfo);
				range.updateCharts(true);
				Map<String, FilterBean> filterBeans = new HashMap<>();
				filterBeans.put(worksheet.getAssociatedName(), filterBean);
				return filterBeans;
			}
		}
		return null;
	}

	public static List<SparklinesGroup> applySparklines(List<CellRange> ranges, JSONObject obj, Workbook workbook) {
		List<SparklinesGroup> mRanges = new ArrayList<>();
		
		SparklinesGroup sparklinegrp = null;
		// The labelled continue means each input range adds at most one group: the first one whose
		// sparkline it intersects. A group hit by several ranges appears several times.
		nextRange: for (CellRange range : ranges) {
			Worksheet sheet = workbook.getSheetByAssociatedName(range.getAssociatedSheetName());
			for (SparklinesGroup sp : sheet.getSparklineGroups()) {
				for (SparklinesGroup.SparklineSource sParkline : sp.getSparklines()) {
					if (RangeUtil.intersectRanges(range, sParkline.getRange().toReference()) != null) {
						mRanges.add(sp);
						sparklinegrp = sp;
						continue nextRange;
					}
				}
			}
		}
		
		if (sparklinegrp == null) {
			return mRanges;
		}
		SparklinesGroup.VerticalAxesValue verticalAxisMaximum = SparklinesGroup.VerticalAxesValue.valueOf(obj.getString("verticalAxisMaximum").toUpperCase());
		SparklinesGroup.VerticalAxesValue verticalAxisMinimum = SparklinesGroup.VerticalAxesValue.valueOf(obj.getString("verticalAxisMinimum").toUpperCase());
		// Bounds stay 0 unless the matching axis is CUSTOM.
		double max = 0;
		if (verticalAxisMaximum == SparklinesGroup.VerticalAxesValue.CUSTOM) {
			max = Double.parseDouble(obj.getString("maxValue"));
		}
		double min = 0;
		if (verticalAxisMinimum == SparklinesGroup.VerticalAxesValue.CUSTOM) {
			min = Double.parseDouble(obj.getString("minValue"));
		}
		SparklinesGroup.EmptyCells emptyCells = SparklinesGroup.EmptyCells.valueOf(obj.getString("emptyCell").toUpperCase());
		SparklinesGroup.SparklineType sparklineType = SparklinesGroup.SparklineType.valueOf(obj.getString("sparklineType").toUpperCase());
		boolean negativePoint = obj.getBoolean("negativePoints");
		String negativePointColor = obj.getString("negativePointColor");
		// Switching a group to WINLOSS from another type forces negative points on.
		if(sparklinegrp.getOptions().getType()!= SparklinesGroup.SparklineType.WINLOSS && sparklineType== SparklinesGroup.SparklineType.WINLOSS) {
			negativePoint=true;
		}
		SparklinesGroup.SparklineOptions opts = new SparklinesGroup.SparklineOptions(sparklineType, obj.getBoolean("highPoint"),
				obj.getString("highPointColor"), obj.getBoolean("firstPoint"), obj.getString("firstPointColor"),
				obj.getBoolean("lowPoint"), obj.getString("lowPointColor"), obj.getBoolean("lastPoint"),
				obj.getString("lastPointColor"), negativePoint, negativePointColor, obj.getBoolean("marker"),
				obj.getString("sparklineColor"), obj.getString("markerColor"), obj.getBoolean("reverse"),
				verticalAxisMaximum, verticalAxisMinimum, emptyCells, obj.getBoolean("hidden"),
				obj.getBoolean("showAxis"));
		// Options go only to the group matched last. Bounds are set before the SAME axis update so
		// that update sees them.
		sparklinegrp.setOptions(opts);
		sparklinegrp.setValueBounds(min, max);
		if(verticalAxisMaximum == SparklinesGroup.VerticalAxesValue.SAME || verticalAxisMinimum == SparklinesGroup.VerticalAxesValue.SAME) {
			updateSparklineAxes(sparklinegrp);
		}
		return mRanges;
	}

	public static JSONObject buildSheetJson(WorkbookContainer workbookContainer, boolean z, boolean z2, String str) {
		return null;
	}

	public static void applyFormatToRanges(Workbook workbook, List<CellRange> ranges, String columnBorder) {
		for (CellRange range : ranges) {
			int sr = range.getStartRow();
			int sc = range.getStartCol();
			int er = range.getEndRow();
			int ec = range.getEndCol();
			boolean completerowcol = false;
			// Rows 0 through 65535 count as a whole column.
			if(sr==0 && er==65535) {
				completerowcol=true;
			}
			applyRangeFormat2(workbook.getSheetByAssociatedName(range.getAssociatedSheetName()), sr, sc, er, ec, columnBorder, completerowcol);
		}
	}

	public static void relocatePivotTable(Workbook workbook, Worksheet worksheet, PivotTable table, Range2 range, int row, int col) {
		// The new target keeps the span of range. Relayout comes before render, and the workbook
		// is marked pivot-modified in between.
		table.setTargetRef(new Range2(worksheet, row, col, row + range.getRowSpan(), col + range.getColSpan()));
		table.regenerateLayout();
		workbook.setPivotModified(true);
		table.render();
	}

	public static Range2 getTargetRange(WorkbookContainer workbookContainer, Workbook workbook, JSONObject object) {
		return null;
	}

	public static List<Range2> applyFormsAction(Workbook workbook, Worksheet worksheet, int startRow, int startCol,
			int endRow, int endCol, List<List<Integer>> ruleApplicableRanges, boolean replace, String replaceKey,
			String action, String sourceRepAddress, JSONObject forms, boolean changeFormPage)
			throws InvalidRangeException {
		// Each inner list holds row offsets from startRow.
		IntegralSet rowSet = new SparseIntegralSet();
		// Tracks the smallest selected entry. It stays endRow if nothing is picked.
		int minRowVal = endRow;
		for (List<Integer> rowlist : ruleApplicableRanges) {
			for (int j = 0; j < rowlist.size(); j++) {
				switch (replaceKey) {
				// "unique" picks single-entry lists and, with replace, the first entry of longer
				// lists. "duplicate" picks entries of lists longer than one, all of them with
				// replace and all but the first without. Example: [[2],[5,7,9]] without replace
				// gives startRow+2 for unique and startRow+7, startRow+9 for duplicate. Any other
				// key picks nothing.
				case "unique":
					if (rowlist.size() == 1) {
						rowSet.addRange(startRow + rowlist.get(j), 1);
						if (minRowVal > startRow + rowlist.get(j)) {
							minRowVal = startRow + rowlist.get(j);
						}
					} else if (replace == true && j == 0) {
						rowSet.addRange(startRow + rowlist.get(j), 1);
						if (minRowVal > startRow + rowlist.get(j)) {
							minRowVal = startRow + rowlist.get(j);
						}
					}
					continue;

				case "duplicate":
					if (rowlist.size() > 1 && (replace == true || j != 0)) {
						rowSet.addRange(startRow + rowlist.get(j), 1);
						if (minRowVal > startRow + rowlist.get(j)) {
							minRowVal = startRow + rowlist.get(j);
						}
					}
					continue;

				default:
					break;
				}
			}
		}

		// Each run in rowSet becomes one range across startCol..endCol.
		List<CellRange> rowValuesRange = rowSet.toRanges().stream()
				.map(record -> new CellRange(worksheet.getAssociatedName(), record.getLow(), startCol, record.getHigh(), endCol))
				.collect(Collectors.toList());

		List<Range2> rangeLst = new ArrayList<>();
		switch (action) {
		case "deleteRow":
			// Returns early, with the span from minRowVal to endRow.
			collectRangesFromList(workbook, rowValuesRange, true, OptionalInt.of(endRow));
			rangeLst.add(new Range2(worksheet, minRowVal, startCol, endRow, endCol));
			return rangeLst;
		case "move":
			// The row above startRow is prepended so it is pasted along with the rows. It is
			// removed again before the rows are collected for deletion, so it is never deleted.
			if (changeFormPage) {
				CellRange rg = new CellRange(worksheet.getAssociatedName(), startRow - 1, startCol, startRow - 1, endCol);
				rowValuesRange.add(0, rg);
			}
			// With "ins" set, the paste goes to A1 of a new sheet with a unique "Sheet" name, and
			// that name is written back to forms as "nsn". A failure is only logged.
			boolean newtab = forms.getBoolean("ins");

			List<CellRange> copyRanges = new ArrayList<>();
			CellRange pasteTarget = null;
			String address = CellReferenceUtils.formatAddressOnSheet(worksheet, 0, 0, true, false, false);
			if (newtab) {
				String nsName;
				try {
					nsName = generateUniqueSheetName(workbook, "Sheet");
					forms.put("nsn", nsName);
					setSheetIndex(workbook, nsName, "", true);
					Worksheet ns = workbook.getSheet(nsName);
					address = CellReferenceUtils.formatAddressOnSheet(ns, 0, 0, true, false, false);

					Range2 copyRange = new Range2(workbook, ns.getName() + ".A1", address, CellReference.ReferenceMode.A1, false);
					pasteTarget = copyRange.toReference();
				} catch (Exception e) {
					logger.log(Level.INFO, "[FORMS]Exception occured in live form submit{0}", e);
				}

			} else {
				Range2 copyRange = new Range2(workbook, sourceRepAddress, address, CellReference.ReferenceMode.A1, false);
				pasteTarget = copyRange.toReference();
			}
			copyRanges.add(pasteTarget);

			Range2 row = new Range2(worksheet, minRowVal, startCol, endRow, endCol);
			// The reported target spans rowSet.size() rows below its start and the same column
			// width as the source.
			Range2 copynew = new Range2(worksheet, pasteTarget.getStartRow(), pasteTarget.getStartCol(),
					pasteTarget.getStartRow() + rowSet.size(), pasteTarget.getStartCol() + (endCol - startCol));
			// A failed paste is only logged. The source rows are still collected afterwards.
			try {
				pasteRanges(true, workbook, rowValuesRange, workbook, copyRanges, ActionConstants.PasteSpecialEnum.VALUES, false,
						false);
			} catch (Exception e) {
				logger.log(Level.INFO, "[FORMS]Exception occured in live form submit{0}", e);
			}

			if (changeFormPage) {
				rowValuesRange.remove(0);
			}
			collectRangesFromList(workbook, rowValuesRange, true, OptionalInt.of(endRow));
			rangeLst.add(copynew);
			rangeLst.add(row);
			break;

		case "copy":
			if (changeFormPage) {
				CellRange rg = new CellRange(worksheet.getAssociatedName(), startRow - 1, startCol, startRow - 1, endCol);
				rowValuesRange.add(0, rg);
			}
			boolean newtabOfCopy = forms.getBoolean("ins");
			List<CellRange> copyRangesCopy = new ArrayList<>();
			CellRange pasteTargetCopy = null;

			String addressnew = CellReferenceUtils.formatAddressOnSheet(worksheet, 0, 0, true, false, false);
			if (newtabOfCopy) {
				String nsName;
				try {
					nsName = generateUniqueSheetName(workbook, "Sheet");
					forms.put("nsn", nsName);
					setSheetIndex(workbook, nsName, "", true);
					Worksheet ns = workbook.getSheet(nsName);
					addressnew = CellReferenceUtils.formatAddressOnSheet(ns, 0, 0, true, false, false);

					Range2 copyRangeNew = new Range2(workbook, ns.getName() + ".A1", addressnew, CellReference.ReferenceMode.A1,
							false);
					pasteTargetCopy = copyRangeNew.toReference();
				} catch (Exception e) {
					logger.log(Level.INFO, "[FORMS]Exception occured in live form submit{0}", e);
				}

			} else {
				Range2 copyRangeNew = new Range2(workbook, sourceRepAddress, addressnew, CellReference.ReferenceMode.A1, false);
				pasteTargetCopy = copyRangeNew.toReference();
			}
			copyRangesCopy.add(pasteTargetCopy);

			Range2 rowCopy = new Range2(worksheet, minRowVal, startCol, endRow, endCol);
			Range2 copynew2 = new Range2(worksheet, pasteTargetCopy.getStartRow(), pasteTargetCopy.getStartCol(),
					pasteTargetCopy.getStartRow() + rowSet.size(),
					pasteTargetCopy.getStartCol() + (endCol - startCol));
			try {
				pasteRanges(true, workbook, rowValuesRange, workbook, copyRangesCopy, ActionConstants.PasteSpecialEnum.VALUES, false,
						false);
			} catch (Exception e) {
				logger.log(Level.INFO, "[FORMS]Exception occured in live form submit{0}", e);
			}
			rangeLst.add(copynew2);
			rangeLst.add(rowCopy);
			break;
		case "highlight":
			// sourceRepAddress holds comma-separated flags here. The first four must exist and are
			// "true" or not for border, style, format code and cell styles. An optional fifth is
			// the background and an optional sixth the fore colour.
			String[] applicableActions = sourceRepAddress.split(",");
			if ("true".equals(applicableActions[0])) {
				applyBorderToAllRanges(workbook, rowValuesRange, 1);
			}
			if ("true".equals(applicableActions[1])) {
				applyStyleToRanges(workbook, rowValuesRange, 1);
			}
			if ("true".equals(applicableActions[2])) {
				applyRangesFormatByCode(workbook, rowValuesRange, 1);
			}
			if ("true".equals(applicableActions[3])) {
				applyCellStylesToRanges(workbook, rowValuesRange, 1);
			}
			if (applicableActions.length > 4) {
				String bg = applicableActions[4];
				if (bg != null) {
					applyRangeFormatsByName(workbook, rowValuesRange, bg);
				}
			}
			if (applicableActions.length > 5) {
				String foreColor = applicableActions[5];
				if (foreColor != null) {
					applyRangesFormat(workbook, rowValuesRange, foreColor);
				}
			}
			break;
		}
		return rangeLst;
	}

	public static void ignoreMessage(String str) {
	}

	public static JSONObject getConditionalFormatJson(int index, Worksheet worksheet, JSONObject object, WorkbookContainer workbookContainer) {
		return null;
	}

	/**
	 * Returns null when key is null or the formatter is neither DecimalFormat nor SpecialFormat. A
	 * null pattern starts from a FLOAT pattern in subLocale.
	 */
	private static Pattern adjustPatternDecimals(Pattern pattern, Locale appLocale, Locale subLocale, int precision, boolean flag, String key) {
		Locale locale = subLocale;
		Map<Integer, String> newRepeatMap = null;
		if (key != null) {
			if (pattern == null || pattern.getFormatter() == null) {
				pattern = Pattern.forType(Cell.Type.FLOAT, subLocale, subLocale);
			} else {
				Format format = pattern.getFormatter();
				if (!(format instanceof DecimalFormat) && !(format instanceof SpecialFormat)) {
					return null;
				}
				locale = mergeLocale(subLocale, pattern.getLocale());
			}
			// The formatter is cloned so the incoming pattern stays unchanged.
			Format clonedFormat = (Format) pattern.getFormatter().clone();
			DecimalFormat dFormat = clonedFormat instanceof SpecialFormat ? ((SpecialFormat) clonedFormat).getDecimalFormat() : (DecimalFormat) clonedFormat;
			int numDec;
			if ("comma".equals(key)) {
				// flag set turns grouping off. Otherwise grouping is turned on, with size 3 if
				// none was set.
				if (flag) {
					dFormat.setGroupingUsed(false);
				} else {
					dFormat.setGroupingUsed(true);
					if (dFormat.getGroupingSize() == 0) {
						dFormat.setGroupingSize(3);
					}
				}
			} else {
				// decimalDec and decimalInc move precision by one, and any other key uses
				// precision as given. The result is floored at 0. Example: precision 2 with
				// decimalDec gives exactly 1 fraction digit.
				if (key.equals("decimalDec")) {
					numDec = precision - 1;
				} else if (key.equals("decimalInc")) {
					numDec = precision + 1;
				} else {
					numDec = precision;
				}
				if (numDec < 0) {
					numDec = 0;
				}
				dFormat.setMinimumFractionDigits(numDec);
				dFormat.setMaximumFractionDigits(numDec);
				if (clonedFormat instanceof SpecialFormat && key.equals("decimalDec")) {
					SpecialFormat specialFormat = (SpecialFormat) clonedFormat;
					boolean digitPositionsChanged = true;
					String suffix = specialFormat.getSuffix();
					List<Integer> digitPositionList = specialFormat.getDigitPositions() == null || specialFormat.getDigitPositions().isEmpty() ? null : specialFormat.getDigitPositions();
					if (digitPositionList != null) {
						List<Integer> digitPositions = specialFormat.getDigitPositions();
						List<Integer> newDigitPositions = new ArrayList<Integer>();
						for (Integer pos : digitPositions) {
							if (pos < 0) {
								// Negative positions are fractional places, counting -1, -2 and so
								// on. Position pos is kept while -pos <= numDec. Example: with
								// numDec 1, -1 stays and -2 is dropped.
								if (-pos - 1 <= numDec - 1) {
									newDigitPositions.add(pos);
									digitPositionsChanged = false;
								}
							} else {
								newDigitPositions.add(pos);
							}
						}
						digitPositionList = newDigitPositions;
					}
					if (specialFormat.getRepeatMap() != null && !specialFormat.getRepeatMap().isEmpty()) {
						Map<Integer, String> repeatMap = specialFormat.getRepeatMap();
						newRepeatMap = new HashMap<Integer, String>();
						String extracted = "";
						for (Integer pos : repeatMap.keySet()) {
							// Repeat text beyond the kept fraction digits moves to the front of
							// the suffix.
							if (-pos - 1 > numDec - 1) {
								extracted = repeatMap.get(pos) + extracted;
							} else {
								newRepeatMap.put(pos, repeatMap.get(pos));
							}
						}
						if (!extracted.isEmpty()) {
							suffix = extracted + (suffix == null ? "" : suffix);
							digitPositionsChanged = false;
						}
					}
					// A new SpecialFormat is built only if some fractional position was kept or
					// repeat text moved to the suffix. newRepeatMap stays null when there was no
					// repeat map.
					if (!digitPositionsChanged) {
						clonedFormat = new SpecialFormat(newRepeatMap, specialFormat.getPrefix(), suffix,
								specialFormat.getDecimalFormat(), digitPositionList, specialFormat.getDivisor(),
								specialFormat.getLocale());
					}
				}
			}
			Pattern newPattern = new Pattern(pattern.getType(), locale, clonedFormat, pattern.getFormatText(),
					pattern.isLocalizable(), pattern.isCustom(), pattern.isLenient());
			if (pattern.hasConditions()) {
				// Conditional patterns are adjusted the same way. Those returning null are left
				// out of the new pattern.
				for (Expression expression : (Set<Expression>) pattern.getConditionals().keySet()) {
					Pattern conditionalFormat = adjustPatternDecimals((Pattern) pattern.getConditionals().get(expression), locale,
							subLocale, precision, flag, key);
					if (conditionalFormat != null) {
						newPattern.addCondition(expression, conditionalFormat);
					}
				}
			}
			return newPattern;
		}
		return null;
	}
	
	/**
	 * Returns one more than the highest number ending a changed name that starts with "DataPilot".
	 * Example: DataPilot3 and DataPilot7 give DataPilot8, and no match gives DataPilot1. Suffixes
	 * that fail to parse are skipped.
	 */
	public static String nextPivotTableName(Workbook workbook) {
		List<String> changedNames = workbook.getChangedNames();
		int max = 0;
		if (changedNames != null) {
			for (String name : changedNames) {
				if (name.startsWith("DataPilot")) {
					try {
						String numberPart = name.substring(
								CellReferenceUtils.findNumberStart(name));
						int value = Integer.parseInt(numberPart);
						if (value > max) {
							max = value;
						}
					} catch (NumberFormatException e) {
						// ingore if exception
					}
				}
			}
		}
		max++;

		return "DataPilot" + max;
	}

	/**
	 * colNos are 1-based and are paired with values by index, so values must be at least as long
	 * as colNos. A missing sheet throws the message key.
	 */
	public static List<Cell> getCellsForValues(Workbook workbook, int rowNo, String sheetName, List<Integer> colNos,
			List<String> values) throws Exception {
		List<Cell> cellIterator = new ArrayList<>();
		Worksheet sheet = workbook.getSheetByAssociatedName(sheetName);
		if(sheet==null) {
			throw new Exception("Error.Sheet.Modified.Or.Deleted");
		}
		Cell cell;
		for (int ctr = 0; ctr < colNos.size(); ctr++) {
			cell = sheet.getCell(rowNo, colNos.get(ctr) - 1);
			setCellValue(cell, values.get(ctr));
			cellIterator.add(cell);
		}
		return cellIterator;
	}




    public static JSONArray parsePastedText(Worksheet sheet, int startRow, int column, int endRow, int endColumn, String delimitStr, String sepChar, Boolean skipEmptyRecord, String contentToParse, int pngKey, Boolean isMobile) {

        JSONArray jsonArray = new JSONArray();
        JSONArray result;
        // sepChar must be non-empty because its first character is read before the "none" check.
        // "none" passes char 0 instead of 'n'.
        char sep = sepChar.charAt(0);
        if (sepChar.equals("none")) {
            sep = (char) 0;
        }
        // Delimiter names are joined by "TTC". Known names map to their characters, and any other
        // token is appended as typed, so "tabTTC|" gives tab and '|'.
        String[] delimiterInTxt = delimitStr.split("TTC");
        String delimiterStr = "";
        for (int i = 0; i < delimiterInTxt.length; i++) {
            if (delimiterInTxt[i].equals("tab")) delimiterStr = delimiterStr + '\t';
            else if (delimiterInTxt[i].equals("comma")) delimiterStr = delimiterStr + ',';
            else if (delimiterInTxt[i].equals("semicolon"))
                delimiterStr = delimiterStr + ';';
            else if (delimiterInTxt[i].equals("space"))
                delimiterStr = delimiterStr + ' ';
            else delimiterStr = delimiterStr + delimiterInTxt[i];
        }

        char[] separator = delimiterStr.toCharArray();

        contentToParse = Utility.urlDecode(contentToParse);

        // Pasted text is parsed when it is non-empty or when startRow is -1. Otherwise the
        // existing cells of the column from startRow onward are parsed. On this path startRow
        // becomes pngKey, which is returned at index 2 on mobile.
        if (contentToParse.length() > 0 || startRow == -1) {
            ContentParser contentParser = new ContentParser(separator, sep, skipEmptyRecord, (isMobile ? 26 : 0), pngKey, true);
            PasteTextListener listener = new PasteTextListener();
            contentParser.addListener(listener);
            contentParser.parseContent(contentToParse);
            result = listener.getParsedDataAsJSON();
            startRow = pngKey;
        } else {
            // No pasted content: parse the existing cells of the column instead
            ContentParser contentParser = new ContentParser(separator, sep, skipEmptyRecord, false);
            PasteTextListener listener = new PasteTextListener();
            contentParser.addListener(listener);

            // The scan is inclusive, and on mobile it covers startRow through startRow+25, which
            // is 26 rows.
            int lastRow = Math.min(endRow, sheet.getRowCount());
            int scanEnd;
            if (isMobile) {
                scanEnd = Math.min(lastRow, startRow + 25);
            } else {
                scanEnd = lastRow;
            }
            boolean foundContent = false;
            int repeat;
            // The span from getCellInfo is used as the row step. A block of identical rows is
            // looked up once but parsed once per row, so the preview keeps every row.
            for (int rowIndex = startRow; rowIndex <= scanEnd; rowIndex += repeat) {
                CellLocation cellLocation = sheet.getCellInfo(rowIndex, column);
                repeat = cellLocation.getColumnSpan();
                Cell cell = cellLocation.getCell();
                String content;
                if (cell != null && cell.getContent() != null) {
                    content = cell.getContent();
                    // Content with a line break is wrapped in quotes so the parser keeps it as one
                    // record instead of splitting it into rows.
                    if (content.contains("\n") || content.contains("\r")) {
                        content = "\"" + content + "\"";
                    }
                    foundContent = true;
                } else {
                    content = "";
                }
                if (isMobile) {
                    // After the first non-empty cell, foundContent stays true, so later empty rows
                    // are parsed and count towards the window.
                    if (!foundContent && content.length() == 0) {
                        // leading empty rows do not count towards the preview rows
                        scanEnd = Math.min(lastRow, scanEnd + repeat);
                        continue;
                    }
                    foundContent = true;
                }
                // This keeps a long repeated block from being parsed past scanEnd. For example,
                // rowIndex 20, scanEnd 25 and span 100 give 6 parses, and the clamped step then
                // ends the loop.
                repeat = Math.min(repeat, scanEnd - rowIndex + 1);
                for (int k = 0; k < repeat; k++) {
                    contentParser.parseContent(content);
                }
            }
            result = listener.getParsedDataAsJSON();
        }

        // The widest parsed row sets the column count of the preview table. Shorter rows get empty
        // cells.
        int cellsCount = 0;
        int rowCount = result.length();

        for (int i = 0; i < rowCount; i += 1) {
            if (cellsCount < result.getJSONArray(i).length()) {
                cellsCount = result.getJSONArray(i).length();
            }
        }

        StringBuilder buffer = new StringBuilder();
        buffer.append("<table>");

        for (int i = 0; i < rowCount; i += 1) {
            JSONArray row = result.getJSONArray(i);
            String content;
            buffer.append("<tr>");
            for (int j = 0; j < cellsCount; j += 1) {
                if (j >= row.length()) {
                    content = "";
                } else {
                    content = row.getString(j);
                }
                buffer.append("<td style='white-space:nowrap;'>");
                // Cell text is decoded and then escaped, so markup in the data shows as text in
                // the preview.
                buffer.append(escapeHtml(Utility.urlDecode(content)));
                buffer.append("</td>");
            }
            buffer.append("</tr>");
        }
        buffer.append("</table>");

        // Mobile returns [rows, preview HTML, pngKey]; every other caller gets only the rows.
        if (isMobile) {
            result = new JSONArray(result.toString());

            jsonArray.put(0, result);
            jsonArray.put(1, buffer.toString());
            jsonArray.put(2, startRow);
            return jsonArray;
        }
        int maxColumns = 0;
        int numRows = result.length();
        for (int iCounter = 0; iCounter < numRows; iCounter++) {
            final JSONArray rowdata = (JSONArray) result.get(iCounter);
            maxColumns = Math.max(maxColumns, rowdata.length());
        }

        // Pads each row in place to the widest row's length. For example, rows of 3 and 5 cells
        // both end with 5.
        for (int kCounter = 0; kCounter < numRows; kCounter++) {
            final JSONArray rowdata = (JSONArray) result.get(kCounter);
            final int len = rowdata.length();
            if (len < maxColumns) {
                final int diff = maxColumns - len;
                for (int dd = 0; dd < diff; dd++) {
                    rowdata.put("");
                }
            }
        }
        return result;
    }

    /**
     * A null input gives an empty string. Only the five characters below are replaced.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public static Pattern buildPattern(Workbook workbook, String formatType, String fmtStr, String countryId, String languageId, String cCountryId, String cLangId) {

        Locale locale;
        Locale currLocale;
        if (fmtStr != null) {
            // Same normalization as patternFromJSON: "AM/PM" becomes "a", and a lone "@" becomes
            // "{0}" except for CUSTOM formats.
            String fmts = Utility.urlDecode(fmtStr);
            fmts = fmts.replaceAll("AM/PM", "a");
            if ("@".equals(fmts) && !"CUSTOM".equals(formatType)) {
                fmts = "{0}";
            }
            fmtStr = fmts;
        }
        // Missing locale parts fall back to the workbook locale, separately for the number locale
        // and the currency locale.
        if (countryId == null) {
            countryId = workbook.getLocaleInfo().getCountry();
        }
        if (languageId == null) {
            languageId = workbook.getLocaleInfo().getLanguage();
        }
        locale = ComponentFactory.localeOf(languageId, countryId);
        if (cCountryId == null) {
            cCountryId = workbook.getLocaleInfo().getCountry();
        }
        if (cLangId == null) {
            cLangId = workbook.getLocaleInfo().getLanguage();
        }
        currLocale = ComponentFactory.localeOf(cLangId, cCountryId);

        return resolvePattern(formatType, locale, currLocale, fmtStr, true);
    }

    public static void applyProtection(Worksheet sheet, List ranges, int actionId, String userIds, String groupIds, String orgIds, String othersIds, Boolean permit) {

        final Set users;
        final Set groups;
        final Set orgs;
        final Set others;

        // The literal string "null" counts as absent. Since "".split(",") yields one empty token,
        // an empty string gives a set holding "". A value made only of commas yields no tokens and
        // therefore null.
        if (userIds != null && !"null".equals(userIds)) {
            final String[] uids = userIds.split(",");

            if (uids.length == 0) {
                users = null;
            } else {
                users = new HashSet();
                for (String uid : uids) {
                    users.add(uid);
                }
            }
        } else {
            users = null;
        }
        if (groupIds != null && !"null".equals(groupIds)) {
            final String[] gids = groupIds.split(",");

            if (gids.length == 0) {
                groups = null;
            } else {
                groups = new HashSet();
                for (String gid : gids) {
                    groups.add(gid);
                }
            }
        } else {
            groups = null;
        }
        if (orgIds != null && !"null".equals(orgIds)) {
            final String[] oids = orgIds.split(",");

            if (oids.length == 0) {
                orgs = null;
            } else {
                orgs = new HashSet();
                for (String oid : oids) {
                    orgs.add(oid);
                }
            }
        } else {
            orgs = null;
        }
        if (othersIds == null || "null".equals(othersIds)) {
            others = null;
        } else {
            final String[] ids = othersIds.split(",");

            if (ids.length == 0) {
                others = null;
            } else {
                others = new HashSet();
                for (String id : ids) {
                    others.add(id);
                }
            }
        }

        final EnumMap map = Protection.createAccessMap(users, groups, orgs, others, permit);

        // 282 protects each listed range and 284 protects the whole sheet; any other id changes
        // nothing. Each range element must be a CellRange.
        if (actionId == 282) {
            for (final Iterator it = ranges.iterator(); it.hasNext();) {
                final CellRange r = (CellRange) it.next();

                RangeUtil.protectRange(sheet, r.getFirstCol(), r.getFirstRow(), r.getLastCol(), r.getLastRow(), map);
            }
        } else if (actionId == 284) {
            sheet.protect(new Protection(map));
        }
    }

    public static void applyRangeFormat(Worksheet sheet, int f_col, int f_row, int l_col, int l_row, String style_Id) {

        final String[] patterns = getStyleKeyPair(4);

        // A style id of null or "-1" is passed on as null.
        RangeUtil.applyCellStyleValue(sheet,
                f_col, f_row, l_col, l_row,
                patterns[0], patterns[1], (style_Id == null || style_Id.equals("-1") ? null : style_Id));

    }

    public static JSONArray getRangeRanges(Worksheet sheet, int startRow, int endRow, final boolean applyOptimalHeight) {
        return collectRanges(sheet, startRow, endRow, applyOptimalHeight, true, null);
    }

    public static void applyToRange(Worksheet sheet, int f_col, int f_row, int l_col, int l_row, String value, boolean wholeSheet) {
        // Columns 0 through 65535 (1024*64-1) count as whole rows, which go through setFontSize
        // instead of a range style.
        if (wholeSheet || (f_col == 0 && l_col == 1024 * 64 - 1)) {
            setFontSize(sheet, f_row, l_row, value);
        } else {
            applyRangeFormat(sheet, f_col, f_row, l_col, l_row, value);
        }
    }

    public static void regenerateContent(WorkbookContainer container, Workbook workbook, String localeString, String sheetName, boolean shouldCalculate, String views, String rtl, Workbook.View view) {

        Locale locale = null;
        Boolean rightToLeft = null;
        if (localeString != null) {
            // localeString must contain an underscore, or l[1] throws.
            String[] l = localeString.split("_");
            locale = ComponentFactory.localeOf(l[0], l[1]);
        }
        if (rtl != null) {
            // Boolean.valueOf treats any text other than "true" (in any case) as false.
            rightToLeft = Boolean.valueOf(rtl);
        }

        // This call already applies the sheet name, locale, direction and view to the workbook.
        final boolean call_calculate = needsRegeneration(container, workbook, locale, sheetName, rightToLeft, view);

        long time = System.currentTimeMillis();
        List changedCells = new ArrayList();
        if (call_calculate) {
            // The cell list is collected here only for the count in the log line below.
            changedCells = workbook.getAllCellsAndNames();
        }
        if (rtl != null) {

            // Every sheet gets the writing mode, not just the current one.
            for (int i = 0; i < workbook.getSheetSize(); i++) {
                TableStyle2 style = workbook.getSheetAt(i).getTableStyle();
                if (Boolean.parseBoolean(rtl)) {
                    style.setWritingMode("rl-tb");
                } else {
                    style.setWritingMode("lr-tb");
                }
                workbook.getSheetAt(i).applyTableStyle(style);
            }
        }

        logger.log(Level.INFO, "Total time taken to regenrate the content is:{0} no of changedCells are:{1}", new Object[]{System.currentTimeMillis() - time, changedCells.size()});
    }

    public static Pattern resolvePattern(String formatType, Locale locale, Locale currLocale, String fmtStr, boolean enableCaching) {
        Pattern pattern;
        // STANDARD and AUTOMATIC match in any case, but CUSTOM must match exactly.
        if (formatType == null) {
            pattern = null;
        } else if ("STANDARD".equalsIgnoreCase(formatType) || "AUTOMATIC".equalsIgnoreCase(formatType)) {
            pattern = Pattern.UNDEFINED_PATTERN;
        } else if ("CUSTOM".equals(formatType)) {
            pattern = Pattern.compileCustom(fmtStr, locale, false);
        } else {
            Cell.Type type = Cell.Type.UNDEFINED;
            boolean accounting = false;
            Cell.Type type2 = type;
            // The type is read as first_second, and a third part marks accounting, as in
            // "A_B_acc". It needs at least two parts, or the index access throws.
            if (formatType.contains("_")) {
                type2 = Cell.Type.CURRENCY;
                String[] patternTypeSplit = formatType.split("_");
                String currCntry = patternTypeSplit[0];
                String currLang = patternTypeSplit[1];
                accounting = patternTypeSplit.length == 3;
                currLocale = ComponentFactory.localeOf(currCntry, currLang);
            } else if ("DOLLAR".equals(formatType)) {
                type2 = Cell.Type.CURRENCY;
                // Named currencies keep the number locale's language and fix only the currency
                // country.
                currLocale = ComponentFactory.localeOf(locale.getLanguage(), "US");
            } else if ("YEN".equals(formatType)) {
                type2 = Cell.Type.CURRENCY;
                currLocale = ComponentFactory.localeOf(locale.getLanguage(), "JP");
            } else if ("EURO".equals(formatType)) {
                type2 = Cell.Type.CURRENCY;
                currLocale = ComponentFactory.localeOf(locale.getLanguage(), "DE");
            } else if ("POUND".equals(formatType)) {
                type2 = Cell.Type.CURRENCY;
                currLocale = ComponentFactory.localeOf(locale.getLanguage(), "GB");
            } else if ("RUPEE".equals(formatType)) {
                type2 = Cell.Type.CURRENCY;
                currLocale = ComponentFactory.localeOf(locale.getLanguage(), "IN");
            } else if ("RMB".equals(formatType)) {
                type2 = Cell.Type.CURRENCY;
                currLocale = ComponentFactory.localeOf(locale.getLanguage(), "CN");
            }
            // This early return is reached only from the underscore or named-currency branches
            // above, because a plain "CURRENCY" type is still UNDEFINED at this point. A
            // non-accounting currency found there ignores fmtStr.
            if (type2 == Cell.Type.CURRENCY && !accounting) {
                return Pattern.forType(type2, locale, currLocale);
            } else if ("DATE".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.DATE;
            } else if ("TIME".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.TIME;
            } else if ("DATETIME".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.DATETIME;
            } else if ("CURRENCY".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.CURRENCY;
            } else if ("ACCOUNTING".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.CURRENCY;
                accounting = true;
            } else if ("PERCENT".equalsIgnoreCase(formatType) || "PERCENTAGE".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.PERCENTAGE;
            } else if ("FRACTION".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.FRACTION;
            } else if ("SCIENTIFIC".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.SCIENTIFIC;
            } else if ("TEXT".equalsIgnoreCase(formatType) || "STRING".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.STRING;
            } else if ("FLOAT".equalsIgnoreCase(formatType) || "NUMBER".equalsIgnoreCase(formatType) || "REGIONAL".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.FLOAT;
            }

            if (fmtStr != null && !"".equals(fmtStr)) {
                if (type2 == Cell.Type.CURRENCY && !accounting) {
                    pattern = Pattern.currencyPattern(fmtStr, locale, currLocale, enableCaching);
                } else if (type2 == Cell.Type.CURRENCY && accounting) {
                    pattern = new Pattern(Cell.Type.CURRENCY, fmtStr, locale, currLocale, enableCaching, accounting);
                } else {
                    pattern = new Pattern(type2, fmtStr, locale, enableCaching);
                }
            } else {
                // A type name matching no case, with no format string, gives a null pattern. With
                // a format string, it gives a pattern of UNDEFINED type.
                if (type2 == type) {
                    pattern = null;
                } else {
                    // Builds a two-part accounting pattern. The base comes from getCurrencyFormat
                    // with true, and values >= 0 use the format from getCurrencyFormat with false.
                    if (accounting) {
                        SpecialFormat tmp = ComponentFactory.currencyFormat(locale, currLocale, true);
                        pattern = new Pattern(Cell.Type.CURRENCY, locale, tmp, null, false, false, true);
                        String conStr = ">=" + "0";
                        SpecialFormat tmp2 = ComponentFactory.currencyFormat(locale, currLocale, false);
                        Pattern pattern2 = new Pattern(Cell.Type.CURRENCY, locale, tmp2, null, false, false, true);
                        pattern.addConditionText(conStr, pattern2);
                    } else {
                        pattern = Pattern.forType(type2, locale, currLocale);
                    }
                }
            }
        }
        return pattern;
    }

    public static void refreshContainer(WorkbookContainer container, JSONObject jsonObj){}

    public static void applyContainerObject(WorkbookContainer container, JSONObject jsonObj, int action){}

    public static Range2 loadCellObject(WorkbookContainer container, Workbook workbook, JSONObject jsonObj){
        return null;
    }

    public static void applyRangeProperty(Worksheet sheet, int f_col, int f_row, int l_col, int l_row, String newProperty) {

        final String[] pattern_style = getStyleKeyPair(6);

        RangeUtil.applyCellStyleValue(sheet,
                f_col, f_row, l_col, l_row,
                pattern_style[0], pattern_style[1],
                (newProperty == null || newProperty.equals("-1") ? null : newProperty));
    }

    /**
     * Groups consecutive rows of equal height into runs encoded as (first, last, height). A gap
     * between returned rows becomes its own run with height 0. Despite their names, firstCol and
     * lastCol hold row indices. Example: rows 0-9 at 20, rows 12-14 at 30, endRow 20 give
     * (0,9,20), (10,11,0), (12,14,30), (15,20,0). The runs are appended to the jsonArray passed
     * in, so callers can gather several ranges into one array.
     */
    private static JSONArray collectRanges(final Worksheet sheet, int startRow, int endRow, final boolean applyOptimalHeight,
            final boolean incrementalApply, JSONArray jsonArray) {
        int tmp;

        int height = -1;

        // The flag is written to the row styles before any height is read. Rows in the range
        // therefore report optimal heights in the loop below when incrementalApply is set.
        if (applyOptimalHeight) {
            final List<String> keyList = new ArrayList<String>();
            final List<String> valueList = new ArrayList<String>();

            keyList.add("useOptimalRowHeight");
            valueList.add("true");

            RangeUtil.updateRowStyles(sheet, startRow, endRow, keyList, valueList);
        }

        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }
        final List<Row> rows = RangeUtil.getRowsInRange(sheet, startRow, endRow, true);
        if (rows == null || rows.isEmpty()) {
            return jsonArray;
        }

        Row row = rows.get(0);
        // The first run starts at startRow even when the first returned row begins later.
        int firstCol = startRow;
        int lastCol = row.getIndex() + row.getRepeatCount() - 1;

        TableRowStyle style = row.getRowStyle();

        if (incrementalApply && style.isUseOptimalRowHeight()) {
            height = row.getOptimalHeight();
        } else {
            height = row.getHeight();
        }
        for (int i = 1; i < rows.size(); i++) {
            row = rows.get(i);

            style = row.getRowStyle();

            if (incrementalApply && style.isUseOptimalRowHeight()) {
                tmp = row.getOptimalHeight();
            } else {
                tmp = row.getHeight();
            }

            if (tmp != height || (lastCol != row.getIndex() - 1)) {
                if (height != -1) {
                    if (incrementalApply && style.isUseOptimalRowHeight()) {
                        String h = SheetUtils.formatInches(String.valueOf(height), 100);
                        setRowHeight(sheet, firstCol, row.getIndex() - 1, h, true, null);
                    }

                    jsonArray.put(RangeEncoder.encode(firstCol, lastCol, height));

                    if (lastCol != row.getIndex() - 1) {
                        // fills the gaps, if any
                        jsonArray.put(RangeEncoder.encode(lastCol + 1, row.getIndex() - 1, 0));
                    }

                    firstCol = row.getIndex();
                    height = tmp;
                } else if (tmp != -1) {
                    //  The height is reset to some valid
                    // value
                    firstCol = row.getIndex();
                    height = tmp;
                }
            }

            lastCol = row.getIndex() + row.getRepeatCount() - 1;
        }

        if (height != -1) {
            if (incrementalApply && style.isUseOptimalRowHeight()) {
                String h = SheetUtils.formatInches(String.valueOf(height), 100);
                setRowHeight(sheet, firstCol, endRow, h, true, null);
            }

            jsonArray.put(RangeEncoder.encode(firstCol, lastCol, height));
            if (lastCol < endRow) {
                // fills the gaps, if any
                jsonArray.put(RangeEncoder.encode(lastCol + 1, endRow, 0));
            }
        }
        return jsonArray;
    }

    /**
     * Each setter both applies its value and reports whether anything changed, so this call
     * changes the workbook and is not a pure check. A null argument skips its setter. Every
     * non-null setter still runs, because each result is stored before they are OR-ed. The result
     * is true if any one of them reported a change.
     */
    public static boolean needsRegeneration(WorkbookContainer container, Workbook workbook, Locale locale, String sheetName, Boolean rightToLeft, Workbook.View view) {
        boolean isLocaleChanged = false;
        boolean isRTLChanged = false;

        // If oneof the locale is changed regenrating the content.
        boolean isSheetNameChanged = (sheetName != null) && workbook.setSheetName(sheetName);
        isLocaleChanged = (locale != null) && workbook.setLocaleInternal(locale);
        isRTLChanged = (rightToLeft != null) && workbook.setRightToLeft(rightToLeft);
        boolean isView = (view != null) && workbook.setView(view);
        return isSheetNameChanged || isLocaleChanged || isRTLChanged || isView;
    }

    public static Pattern patternFromJSON(Worksheet sheet, JSONObject jin) {
        Locale locale = null;
        Locale currLocale;
        final Pattern ret;

        // "v" is required, while the other keys fall back to the workbook locale. "cy" and "l"
        // form the number locale, and "ccy" and "cl" form the currency locale.
        String formatType = jin.getString("v");
        String fmtStr;
        if (jin.has("fs")) {
            fmtStr = Utility.urlDecode(jin.getString("fs"));
            fmtStr = fmtStr.replaceAll("AM/PM", "a");
            if ("@".equals(fmtStr) && !"CUSTOM".equals(formatType)) {
                fmtStr = "{0}";
            }
        } else {
            fmtStr = null;
        }

        String country;
        if (jin.has("cy")) {
            country = jin.getString("cy");
        } else {
            country = sheet.getWorkbook().getLocaleInfo().getCountry();
        }
        String lang;
        if (jin.has("l")) {
            lang = jin.getString("l");
        } else {
            lang = sheet.getWorkbook().getLocaleInfo().getLanguage();
        }
        locale = ComponentFactory.localeOf(lang, country);
        if (jin.has("cl")) {
            lang = jin.getString("cl");
        } else {
            lang = sheet.getWorkbook().getLocaleInfo().getLanguage();
        }
        if (jin.has("ccy")) {
            country = jin.getString("ccy");
        } else {
            country = sheet.getWorkbook().getLocaleInfo().getCountry();
        }
        currLocale = ComponentFactory.localeOf(lang, country);

        ret = resolvePattern(formatType, locale, currLocale, fmtStr, true);

        return ret;
    }

    public static Map createFilterMap(Worksheet sheet) {
        final AutoFilter aFilter = sheet.getAutoFilter();

        if (aFilter != null) {
            final Range2 range = aFilter.getRange();
            final int fRow = range.getStartRow();
            final int lRow = range.getEndRow();
            final JSONObject rangeObj = new JSONObject();
            rangeObj.put("sr", fRow);
            rangeObj.put("er", lRow);
            final FilterBean f_bean = new FilterBean(false, false, true, false, rangeObj);
            // Refreshing the filter is a side effect of building the map. The map is keyed by
            // sheet key and carries the filter's start and end rows as "sr" and "er". It returns
            // null when the sheet has no auto filter.
            aFilter.refreshFilter();
            final Map filterMap = new HashMap();
            filterMap.put(sheet.getSheetKey(), f_bean);
            return filterMap;
        }
        return null;
    }

    public static void applyRangesToWorkbook(final Workbook workbook, final List ranges, final String actionPropertyValue) {
        Iterator it = ranges.iterator();

        while (it.hasNext()) {
            CellRange r = (CellRange) it.next();

            int f_col = r.getFirstCol();
            int f_row = r.getFirstRow();
            int l_col = r.getLastCol();
            int l_row = r.getLastRow();

            // Each range is resolved against its own sheet, so one list can span sheets.
            final Worksheet sheet = workbook.getSheetByRef(r.getSheetName());
            applyToRange(sheet, f_col, f_row, l_col, l_row, actionPropertyValue, (f_col == 0 && l_col == (1024 * 64 - 1)));
        }
    }

    public static JSONArray collectRangesJSON(Worksheet sheet, List ranges, final boolean applyOptimalHeight, boolean incrementalApply) {
        // Null or empty input gives null, not an empty array. Only ranges on this sheet, matched
        // by sheet key, contribute.
        if (ranges == null || ranges.isEmpty()) {
            return null;
        }

        JSONArray jsonArray = new JSONArray();
        for (Iterator it = ranges.iterator(); it.hasNext();) {
            final CellRange r = (CellRange) it.next();

            if (r.getSheetName().equals(sheet.getSheetKey())) {
                final int f_row = r.getFirstCol();
                final int l_row = r.getLastCol();
                collectRanges(sheet, f_row, l_row, applyOptimalHeight, incrementalApply, jsonArray);
            }
        }

        return jsonArray;
    }

    /**
     * Only the first group whose sources resolve against the target gets the new sparkline. The
     * cross orientation is copied from that group's first source. Null means no group matched.
     */
    public static SparklinesGroup updateSparkline(Workbook workbook, Worksheet worksheet, Range2 currRange, Range2 targetRange) {
        SparklinesGroup spkgrp = null;
        List<SparklinesGroup> spkGroups = worksheet.getSparklineGroups();
        for (SparklinesGroup group : spkGroups) {
            List<SparklinesGroup.SparklineSource> sparklineSources = group.resolveSourceRanges(targetRange.toReference());
            if (!sparklineSources.isEmpty()) {
                SparklinesGroup.SparklineSource currSource = sparklineSources.get(0);
                SparklinesGroup.SparklineOrientation orientation = getSparklineOrientation(currRange, targetRange);
                String formula = getSparklineFormula(currRange, orientation);
                FormulaExpression fexp = new FormulaExpression(workbook, formula, targetRange.getStartRow(), targetRange.getStartCol(), false, CellReference.ReferenceMode.A1);
                SparklinesGroup.SparklineSource newSource = new SparklinesGroup.SparklineSource(fexp, targetRange, getSparklineOrientation(currRange, targetRange), currSource.getCrossOrientation());
                group.addSparkline(newSource);
                spkgrp = group;
                break;
            }
        }
        return spkgrp;
    }

    /**
     * Collects the distinct string values in the unbroken block of non-empty cells around row,
     * leaving row itself out. Each direction stops at the first empty cell.
     */
    public static JSONArray getPickList(Worksheet sheet, int row, int column, boolean doNotEncodeContent) {

        Set pickedValues = new HashSet();
        int upperLimit = 1000;
        int recordIterated = 0;
        int lastRowValue = sheet.getRowCount();
        int prevRow = row - 1;

        if (prevRow <= lastRowValue) {
            int ROW_LOOKUP_LIMIT = 500;
            // Below is scanned first, up to 500 cells. The same counter then caps above at 1000 in
            // total, so above gets at least 500 more. Non-string cells count towards the limits
            // but are not added.
            for (int i = row + 1; i <= lastRowValue; i++) {
                CellLocation cellLocation = sheet.getCellInfo(i, column);
                Cell cell = cellLocation.getCell();
                if (cell != null && cell.getType() != Cell.Type.UNDEFINED) {
                    if (cell.getType() == Cell.Type.STRING) {
                        if (doNotEncodeContent) {
                            pickedValues.add(cell.getContent());
                        } else {
                            // Spaces are sent as %20 rather than '+'.
                            pickedValues.add(Utility.urlEncode(cell.getContent()).replace("+", "%20"));
                        }
                    }
                    i += cellLocation.getColumnSpan() - 1;
                    recordIterated++;
                    if (recordIterated == ROW_LOOKUP_LIMIT) {
                        break;
                    }
                } else {
                    break;
                }
            }
            while (prevRow >= 0) {
                CellLocation cellLocation = sheet.getCellInfo(prevRow, column);
                Cell cell = cellLocation.getCell();
                if (cell != null && cell.getType() != Cell.Type.UNDEFINED) {
                    if (cell.getType() == Cell.Type.STRING) {
                        if (doNotEncodeContent) {
                            pickedValues.add(cell.getContent());
                        } else {
                            pickedValues.add(Utility.urlEncode(cell.getContent()).replace("+", "%20"));
                        }
                    }
                    prevRow = prevRow - cellLocation.getColumnSpan();
                    recordIterated++;
                    if (recordIterated == upperLimit) {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        String pickList[] = (String[]) pickedValues.toArray(new String[]{});
        // Sorting is case-insensitive, and null is returned only if building the JSON array
        // throws.
        Arrays.sort(pickList, String.CASE_INSENSITIVE_ORDER);
        try {
            return JSONArray.fromArray(pickList);
        } catch (Exception ex) {
            logger.log(Level.INFO, "exception while adding in array in getPickList");
        }
        return null;
    }




    /**
     * Only the first range of the list is used. An annotation is set only when value and all four
     * annotation fields are non-null.
     */
    public static void applyRangeFormat(Workbook workbook,List<CellRange> rangeList,String value,
            String optionType,String annotationAuthor,String annotationDate,String annotationText,String annotationLabel ) {
        CellRange cellRange = rangeList.get(0);
        final Worksheet sheet = workbook.getSheet(cellRange.getSheetName());
        int x1 = cellRange.getStartRow();
        int y1 = cellRange.getStartCol();
        final int x2 = cellRange.getEndRow();
        final int y2 = cellRange.getEndCol();
        for( int i = x1 ; i <= x2 ; i++ ) {
            for (int j = y1; j <= y2; j++) {
                Cell cell = sheet.getCell(i,j);
                updateCellAnnotation(cell,optionType,value);
                if(value != null && annotationAuthor != null && annotationDate != null && annotationText != null && annotationLabel != null){
                    setAnnotation(cell,annotationAuthor,annotationDate,annotationText,annotationLabel);
                }
            }
        }
    }

    public static Workbook.View getSheetView(final Worksheet sheet) {
        final Workbook workbook = sheet.getWorkbook();
        // A sheet without its own view falls back to the workbook's default view.
        Workbook.View sheetview = workbook.getWorkbookSettings().getView(sheet.getName());
        if(sheetview == null) {
            sheetview = workbook.getView();
        }
        return sheetview;
    }

    public static JSONArray buildColumnJson(Worksheet sheet, int rowIndex, int startCol, int regionIndex, int endCol ) {
        System.currentTimeMillis();
        JSONArray columnsJsonArray = new JSONArray();
        for (int col = startCol; col <= endCol; col++) {
            JSONObject cellJsonObject = new JSONObject();
            cellJsonObject.put("colIndex", col);
            String content = sheet.getCell(rowIndex, col).getContent();
            // A null cell content is sent as an empty string, so every entry has a content key.
            if (content != null) {
                cellJsonObject.put("content", content);
            } else {
                cellJsonObject.put("content", "");
            }
            // A negative regionIndex leaves out the type key. Note that the region lookup is given
            // rowIndex + 1.
            if (regionIndex >= 0) {
                cellJsonObject.put("type", PivotUtil.getColumnFieldType(sheet, rowIndex + 1, regionIndex, col).toString());
            }
            columnsJsonArray.put(cellJsonObject);
        }
        return columnsJsonArray;
    }

    public static void updateContainerInfo( WorkbookContainer container, JSONObject outInfo) {
    }

    public static void applyRangeValue( Worksheet opSheet ,int cs,int rs,int ce, int re,String value,boolean singlecell) {
        String align = mapAlignment(value);
        // A span from 0 to 65535 is treated as the whole-line case and handled by setTextAlign.
        if( singlecell || (cs == 0 && ce == 65535)) {
            setTextAlign(opSheet, rs, re, align);
        } else {
            applyRangeProperty(opSheet, cs, rs, ce, re, align);
        }
    }

    /**
     * Unknown sheet names are skipped, so the result can be shorter than the input and positions
     * need not match.
     */
    public static List getSheetIds(final Workbook workbook, final List<String> sheetNames) {
        final List<String> sheetIds = new ArrayList<String>();
        for (final String sheetName : sheetNames) {
            final Worksheet curSheet = workbook.getSheet(sheetName);
            if (curSheet != null) {
                sheetIds.add(curSheet.getSheetId());
            }
        }
        return sheetIds;
    }

    public static JSONObject createEmptyJson(WorkbookContainer container) {
        return new JSONObject();
    }

    public static JSONObject findJsonInfo(Workbook wb, String obj, String key) {
        return null;
    }

    public static void logSheetWarning(String result, String currentSheetName) {
    }

    public static void applyToRanges(final Workbook workbook, List<CellRange> cellRanges, String optionType) {
        for (final CellRange range : cellRanges) {
            int startRow = range.getStartRow();
            int startCol = range.getStartCol();
            int endRow = range.getEndRow();
            int endCol = range.getEndCol();
            // True when the range covers every row index from 0 to 65535.
            boolean singlecell = (startRow == 0 && endRow == 65535);
            Worksheet opSheet = workbook.getSheet(range.getSheetName());
            applyRangeValue(opSheet, startRow, startCol, endRow, endCol, optionType, singlecell);
        }
    }

    /**
     * Picks the last group with a source intersecting range. Returns null if no group matches, any
     * source has no source range, or the sources differ in length along their orientation.
     */
    public static SparklinesGroup findSparklineGroup(Worksheet sheet, CellRange range) {
        SparklinesGroup sparklineGroup = null;
        List<SparklinesGroup> sparklines = sheet.getSparklinesGroups();
        for (SparklinesGroup group : sparklines) {
            for (SparklinesGroup.SparklineSource sSource : group.getSparklines()) {
                if (RangeUtil.intersectRanges(sSource.getRange().toCellRange(), range) != null) {
                    sparklineGroup = group;
                }
            }
        }
        if (sparklineGroup == null) {
            return null;
        }
        List<SparklinesGroup.SparklineSource> sparklineSources = sparklineGroup.getSparklines();
        // Every source is checked against the length taken from the first source. For horizontal
        // sources the length is the column count, and for vertical ones the row count.
        SparklinesGroup.SparklineOrientation defaultOrientation = sparklineSources.get(0).getOrientation();
        List<Range2> ranges = new ArrayList<Range2>();
        Range2 range2 = sparklineSources.get(0).resolveSourceRange();
        if (range2 == null) {
            return null;
        }
        int constantColOrRow;
        if (sparklineSources.get(0).getOrientation() == SparklinesGroup.SparklineOrientation.HORIZONTAL) {
            constantColOrRow = range2.getColSize();
        } else {
            constantColOrRow = range2.getRowSize();
        }
        for (SparklinesGroup.SparklineSource sSource : sparklineSources) {
            Range2 r = sSource.resolveSourceRange();
            if (r == null) {
                return null;
            }
            if (sSource.getOrientation() == SparklinesGroup.SparklineOrientation.HORIZONTAL && constantColOrRow != r.getColSize()) {
                return null;
            }
            if (sSource.getOrientation() == SparklinesGroup.SparklineOrientation.VERTICAL && constantColOrRow != r.getRowSize()) {
                return null;
            }
            RangeUtil.addMergedCellRange(r, ranges);
        }
        // If all source ranges merge into one block, each source is rewritten with a formula of
        // the other orientation and its orientation is flipped. For example, horizontal sources
        // A1:E1 and A2:E2 merge into A1:E2, so each becomes vertical.
        if (ranges.size() == 1) {
            Range2 commonRange = ranges.get(0);
            commonRange.getStartRowIndex();
            commonRange.getStartColIndex();
            commonRange.getEndRowIndex();
            commonRange.getEndColIndex();
            for (SparklinesGroup.SparklineSource sSource : sparklineSources) {
                Range2 rng = sSource.resolveSourceRange();
                if (rng == null) {
                    return null;
                }
                if (defaultOrientation == SparklinesGroup.SparklineOrientation.HORIZONTAL) {
                    sSource.setExpression(new FormulaExpression(sheet.getWorkbook(), getSparklineFormula(rng, SparklinesGroup.SparklineOrientation.VERTICAL), sSource.getRange().getStartRowIndex(), sSource.getRange().getStartColIndex(), false, CellReference.ReferenceMode.A1));
                    sSource.setOrientation(SparklinesGroup.SparklineOrientation.VERTICAL);
                } else {
                    sSource.setExpression(new FormulaExpression(sheet.getWorkbook(), getSparklineFormula(rng, SparklinesGroup.SparklineOrientation.HORIZONTAL), sSource.getRange().getStartRowIndex(), sSource.getRange().getStartColIndex(), false, CellReference.ReferenceMode.A1));
                    sSource.setOrientation(SparklinesGroup.SparklineOrientation.HORIZONTAL);
                }
            }
        }
        return sparklineGroup;
    }

    /**
     * Fills sr..er by sc..ec from a seed strip at the edge the fill starts from, and returns a
     * range over that whole target. When autoCopyRequired is set, the strip is pasted as-is
     * instead of extended as a series. Columns (vertical fills) or rows (horizontal fills) past
     * the sheet's max are left out of the seed and handled by a separate leftover paste.
     */
    public static Range2 performFill(final Worksheet sheet, int sr, int sc, int er, int ec, int fs, FillPaste.Direction filldirection, boolean copyOnlyStylesFlag, FillPaste.FillSeriesType sourceType) {
        // Fills range by copying and pasting content into the given cell range
        int maxRow = sheet.getMaxRow();
        int maxCol = sheet.getMaxCol();
        boolean isFillCopy = sourceType == FillPaste.FillSeriesType.FILL_COPY;
        boolean containsFilter = false;
        AutoFilter filter = sheet.getAutoFilter();
        if (filter != null && filter.getFilter() != null) {
            containsFilter = true;
        }
        // Only vertical fills take an active filter into account
        boolean autoCopyRequired = isFillCopy;
        int seedSize;
        int seedStartRow, seedStartCol, seedEndRow, seedEndCol, fillEndRow, fillEndCol, copyEndRow, copyEndCol;
        switch (filldirection) {
            case TO_BOTTOM: // To bottom
                autoCopyRequired = isFillCopy || containsFilter;
                // The seed height grows to cover any merge touching the first row, so merged cells
                // are copied whole. For example, with sr = 5 and a merge over rows 5–7, seedSize =
                // 7 - 5 + 1 = 3. With no merges it stays fs.
                seedSize = fs;
                if (autoCopyRequired) {
                    List<CellRange> mergedRngForCopy = sheet.getMergedRanges(sr, sc, sr, ec);
                    seedSize = 1;
                    for (CellRange cellRange : mergedRngForCopy) {
                        seedSize = Math.max(seedSize, cellRange.getEndRow() - sr + 1);
                    }
                    if (mergedRngForCopy.size() <= 0) {
                        seedSize = fs;
                    }
                }
                seedStartRow = sr;
                seedStartCol = sc;
                seedEndRow = sr + seedSize - 1;
                // Columns past maxCol are kept out of the seed. copyEndCol still reaches ec, so
                // those columns end up in the leftover paste.
                seedEndCol = Math.min(ec, maxCol);
                fillEndRow = er;
                fillEndCol = seedEndCol;
                copyEndRow = seedEndRow;
                copyEndCol = ec;
                break;
            case TO_TOP: // To top
                autoCopyRequired = isFillCopy || containsFilter;
                seedSize = fs;
                if (autoCopyRequired) {
                    List<CellRange> mergedRngForCopy = sheet.getMergedRanges(er, sc, er, ec);
                    seedSize = 1;
                    for (CellRange cellRange : mergedRngForCopy) {
                        seedSize = Math.max(seedSize, er - cellRange.getStartRow() + 1);
                    }
                    if (mergedRngForCopy.size() <= 0) {
                        seedSize = fs;
                    }
                }
                // The seed sits at the bottom edge. For example, er = 20 and seedSize = 2 give
                // seed rows 19–20.
                seedStartRow = er - seedSize + 1;
                seedStartCol = sc;
                seedEndRow = er;
                seedEndCol = Math.min(ec, maxCol);
                fillEndRow = er;
                fillEndCol = seedEndCol;
                copyEndRow = er;
                copyEndCol = ec;
                break;
            case TO_RIGHT: // To right
                seedSize = fs;
                if (autoCopyRequired) {
                    List<CellRange> mergedRngForCopy = sheet.getMergedRanges(sr, sc, er, sc);
                    seedSize = 1;
                    for (CellRange cellRange : mergedRngForCopy) {
                        seedSize = Math.max(seedSize, cellRange.getEndCol() - sc + 1);
                    }
                    if (mergedRngForCopy.size() <= 0) {
                        seedSize = fs;
                    }
                }
                seedStartRow = sr;
                seedStartCol = sc;
                seedEndRow = Math.min(er, maxRow);
                seedEndCol = sc + seedSize - 1;
                fillEndRow = seedEndRow;
                fillEndCol = ec;
                copyEndRow = er;
                copyEndCol = seedEndCol;
                break;
            case TO_LEFT: // To left
                seedSize = fs;
                if (autoCopyRequired) {
                    List<CellRange> mergedRngForCopy = sheet.getMergedRanges(sr, ec, er, ec);
                    seedSize = 1;
                    for (CellRange cellRange : mergedRngForCopy) {
                        seedSize = Math.max(seedSize, ec - cellRange.getStartCol() + 1);
                    }
                    if (mergedRngForCopy.size() <= 0) {
                        seedSize = fs;
                    }
                }
                seedStartRow = sr;
                // The seed sits at the right edge. For example, ec = 10 and seedSize = 3 give seed
                // columns 8–10.
                seedStartCol = ec - seedSize + 1;
                seedEndRow = Math.min(er, maxRow);
                seedEndCol = ec;
                fillEndRow = seedEndRow;
                fillEndCol = ec;
                copyEndRow = er;
                copyEndCol = ec;
                break;
            default:
                throw new IllegalArgumentException("Argument filldirection cannot be : " + filldirection);
        }

        Range2 seedRange = null;
        Range2 fillRange = null;
        // An empty seed (start beyond end, such as sc past maxCol) leaves seedRange and fillRange
        // null. The whole target is then handled by the leftover paste below.
        if (seedStartRow <= seedEndRow && seedStartCol <= seedEndCol) {
            seedRange = new Range2(sheet, seedStartRow, seedStartCol, seedEndRow, seedEndCol);
            fillRange = new Range2(sheet, sr, sc, fillEndRow, fillEndCol);
        }
        // Before subtraction this spans the full copy width. Removing the seed leaves the part
        // outside the sheet's max, and only the first piece of each subtraction is used.
        Range2 leftoverSeed = new Range2(sheet, seedStartRow, seedStartCol, copyEndRow, copyEndCol);
        Range2 leftoverTarget = new Range2(sheet, sr, sc, er, ec);
        List<Range2> nonMergedRanges = null;
        List<Range2> normalSelection = null;
        if (seedRange != null) {
            nonMergedRanges = (Worksheet.excludeRange(Arrays.asList(leftoverSeed), seedRange.toCellRange()));
        } else {
            nonMergedRanges = Arrays.asList(leftoverSeed);
        }
        if (!nonMergedRanges.isEmpty()) {
            leftoverSeed = nonMergedRanges.get(0);
            normalSelection = (fillRange != null) ? (Worksheet.excludeRange(Arrays.asList(leftoverTarget), fillRange.toCellRange())) : Arrays.asList(leftoverTarget);
            leftoverTarget = normalSelection.get(0);
        }

        // If the seed already equals the fill range, there is nothing to extend.
        if (seedRange != null && !seedRange.equals(fillRange)) {
            // Copy and paste values from source and drop it to the filling area
            if (!autoCopyRequired) {
                final Locale locale = sheet.getWorkbook().getLocale();
                FillPaste fillPaste = new FillPaste(locale, seedRange, fillRange, filldirection, copyOnlyStylesFlag, sourceType);
                fillPaste.execute();
                ((Range2) fillPaste.getDestinationRanges().get(0)).refresh(false);
                ChartUtils.ExpandChartRange(((Range2) fillPaste.getDestinationRanges().get(0)).getSheet().getWorkbook(), ((Range2) fillPaste.getDestinationRanges().get(0)).toCellRange());

            } else {// This handles normal copy paste calculating and copying the values present in source and drop it to the filling area
                RangePasteAction rpAction = new RangePasteAction(true, Arrays.asList(seedRange), Arrays.asList(fillRange), ActionConstants.PasteSpecialEnum.ALL, false, false);
                rpAction.execute();
            }
        }
        // The leftover paste runs only when a leftover remains after subtraction and it differs
        // from its target.
        if ((seedRange == null || !seedRange.equals(leftoverSeed)) && !leftoverSeed.equals(leftoverTarget)) {
            //  Copying for leftover area
            RangePasteAction rPAction = new RangePasteAction(true, Arrays.asList(leftoverSeed), Arrays.asList(leftoverTarget), ActionConstants.PasteSpecialEnum.FOR_FILL_PASTE, false, false);
            rPAction.execute();
        }
        Range2 returnStartRange = new Range2(sheet, sr, sc, er, ec);
        // The filter range is extended after both pastes, so it sees the filled cells.
        extendFilterRange(sheet, sr, sc, er, ec);
        return returnStartRange;
    }

    /**
     * Collects sheet names this sheet depends on from three sources: the dependent-sheet map
     * (minus the sheet itself), chart data ranges on other sheets, and pivots whose target is this
     * sheet but whose source lies elsewhere. The result may contain repeats.
     */
    private static List<String> getReferencedSheets(final Workbook workbook, final String sheetName) {
        List<String> referredSheetList = new ArrayList<String>();
        final Map<String, List<Range2>> referringSheets = workbook.getSheet(sheetName).getDependentSheetMap();
        if (referringSheets != null) {
            referredSheetList.addAll(referringSheets.keySet());
        }
        referredSheetList.remove(sheetName);
        final Map<String, Chart> chartMap = workbook.getChartsFor(workbook.getSheet(sheetName).getSheetKey());
        if (chartMap != null) {
            final Iterator<Chart> chartIterator = chartMap.values().iterator();
            while (chartIterator.hasNext()) {
                final Chart chart = chartIterator.next();
                final List<? extends Range2> dataRangeList = chart.getDataRange();
                for (final Range2 range : dataRangeList) {
                    final String gotSheetId = range.getSheet().getSheetKey();
                    if (!sheetName.equals(gotSheetId)) {
                        referredSheetList.add(gotSheetId);
                    }
                }
            }
        }
        List<PivotTable> ptList = workbook.getPivotTables();//returns all pivot tables in whole workbook
        if (ptList != null) {
            for (PivotTable pt : ptList) {
                Range2 sourceRange = pt.sourceRef();
                Range2 targetRange = pt.targetRef();
                String gotSheetId = sourceRange.getSheet().getSheetKey();
                String destsheetID = targetRange.getSheet().getSheetKey();
                // Only pivots whose source and target are on different sheets, with the target on
                // this sheet, are counted.
                if (!gotSheetId.equals(destsheetID) && (!sheetName.equals(gotSheetId) && sheetName.equals(destsheetID))) {
                    referredSheetList.add(gotSheetId);
                }
            }
        }
        logger.log(Level.INFO, "reflist :{0}", referredSheetList);
        return referredSheetList;
    }

    /**
     * A group is added once per range at most. The break stops checking its other sources, and the
     * group is removed from the list being iterated.
     */
    public static List<SparklinesGroup> extractSparklineGroups(List<CellRange> copyClip, Workbook workbook) {
        List<SparklinesGroup> groups = new ArrayList<SparklinesGroup>();
        for (CellRange cellRange : copyClip) {
            final Worksheet sheet= workbook.getSheet(cellRange.getSheetName());
            List<SparklinesGroup> sparklineGroups = sheet.getSparklinesGroups();
            Iterator<SparklinesGroup> sgIter = sparklineGroups.iterator();
            while (sgIter.hasNext()) {
                final SparklinesGroup sg = sgIter.next();
                List<SparklinesGroup.SparklineSource> sparklineSources = sg.getSparklines();
                for (SparklinesGroup.SparklineSource ss : sparklineSources) {
                    if (RangeUtil.intersectRanges(cellRange, ss.getRange().toCellRange()) != null) {
                        groups.add(sg);
                        sgIter.remove();
                        break;
                    }
                }
            }
        }
        return groups;
    }

    public static void applyTextToRange(final Worksheet opSheet, int r2, int c2, int r1, int c1, int value, boolean singlecell) {
        String fontValue = getFontStyleName(value);
        if (singlecell || (r2 == 0 && r1 == 65535)) {
            applyFontStyle(opSheet, c2, c1, fontValue);
        } else {
            applyRangeText(opSheet, r2, c2, r1, c1, fontValue);
        }
    }

    /**
     * Sheet names are compared ignoring case. The first free name of the form base_N is returned,
     * starting at _1.
     */
    public static String makeUniqueName(List<String> existingSheets, String name) {
        String baseName;
        int count = 1;
        // A taken name longer than 27 characters is cut to 27 before a suffix is added. For
        // example, a taken 30-character name becomes its first 27 characters plus "_1". An untaken
        // long name is returned unchanged.
        if (name.length() > 27 && containsIgnoreCase(existingSheets, name)) {
            baseName = name.substring(0, 27);
            name = baseName + "_1";
            count = 2;
        } else {
            baseName = name;
        }
        while (containsIgnoreCase(existingSheets, name)) {
            name = baseName + "_" + count;
            count++;
        }
        return name;
    }

    /**
     * Returns null for a null sheet or an invalid range. An existing filter is reused only when it
     * contains the clicked cell. Otherwise it is removed and a new one is built around r1, c1.
     */
    public static Map createFilter(Worksheet sheet, int r1, int c1, String rect) {
        if (sheet == null) {
            return null;
        }
        AutoFilter activeFilter = sheet.getAutoFilter();
        boolean clearPreviousFilter = false;
        boolean isPSREnable = false;
        Range2 previousRange = null;
        if (activeFilter != null) {
            previousRange = activeFilter.getRange();
            isPSREnable = previousRange.containsCellAt(sheet, r1, c1);
        }
        JSONObject rangeListObject = new JSONObject();
        if (activeFilter == null || !isPSREnable) {
            rangeListObject.put("rangeList", RangeJsonUtil.addRange(null, r1, c1, r1, c1, true));
            boolean isValid = RangeJsonUtil.isRangeValid(sheet, rangeListObject);
            if (!isValid) {
                return null;
            }
            if (activeFilter != null) {
                sheet.removeAutoFilter();
                clearPreviousFilter = true;
            }
            JSONObject minMax = RangeJsonUtil.getBoundingRange(rangeListObject.getJSONArray("rangeList"));
            createFilterMap(sheet, minMax.getInt("sr"), minMax.getInt("sc"), minMax.getInt("er"), minMax.getInt("ec"));

            activeFilter = sheet.getAutoFilter();
        }
        // The column index is relative to the filter start. For example, a filter starting at
        // column 2 and c1 = 5 give 3.
        int selectedColumn = c1 - activeFilter.getRange().getStartColIndex();
        int sr = activeFilter.getRange().getStartRowIndex();
        int er = activeFilter.getRange().getEndRowIndex();
        JSONArray parr = new JSONArray();
        parr.put(rect);
        String filterCriteria = parr.toString();
        Range2 selectedRange = new Range2(sheet, sr, c1, er, c1);
        String operator = "eq";
        String filterValue2 = null;
        Map undoRedoModel = applyFilterCondition(sheet, -1, selectedColumn, filterCriteria, operator, filterValue2, null, selectedRange.toAddressString().toUpperCase(), null);
        JSONObject row = new JSONObject();

        // When an old filter was removed, the row span reported covers both the old and new
        // filters.
        if (clearPreviousFilter) {
            sr = Math.min(previousRange.getStartRowIndex(), sr);
            er = Math.max(previousRange.getEndRowIndex(), er);
        }
        row.put("sr", sr);
        row.put("er", er);
        // Assumes applyFilterCondition put a FilterBean under the sheet key. Its output info is
        // carried over to the replacement bean.
        FilterBean model = (FilterBean) undoRedoModel.get(sheet.getSheetKey());
        FilterBean filterBean = new FilterBean(true, clearPreviousFilter, true, true, row);
        filterBean.setReconstructFilterIcon(true);
        filterBean.setActualAction(644);
        filterBean.setOutputInfo(model.getOutputInfo());
        undoRedoModel.put(sheet.getSheetKey(), filterBean);
        return undoRedoModel;
    }

    /**
     * Returns the sheets the given sheets depend on, followed transitively, excluding the given
     * sheets themselves, deduplicated and sorted. Throws if any given sheet no longer exists.
     */
    public static  List<String> collectReferredSheets(final Workbook workbook, final List<String> sheetNames, final String currentSheetName) throws Exception {
        int sheetSize = workbook.getSheetCount();
        List<String> referredSheetList = new ArrayList<>();

        sheetLoop:
        for (String sheetName : sheetNames) {
            if (workbook.getSheet(sheetName) == null) {
                logSheetWarning("none", currentSheetName);
                throw new Exception("Error.Sheet.Deleted");// NO I18N
            }
            referredSheetList.add(sheetName);
            // The list grows while it is walked, so sheets found through references are expanded
            // in turn, giving the transitive set.
            for (int index = 0; index < referredSheetList.size(); index++) {
                List<String> referringSheets = getReferencedSheets(workbook, referredSheetList.get(index));
                referredSheetList.addAll(referringSheets);
                // Stops all expansion once the list holds at least as many entries as the workbook
                // has sheets. The list is not deduplicated until after the loop.
                if (referredSheetList.size() >= sheetSize) {
                    logger.log(Level.INFO, "Exiting out of getReferredSheetList loop:{0}", referredSheetList);
                    break sheetLoop;
                }
            }
        }
        // The given sheets are removed first, then duplicates are dropped through a set and the
        // order is fixed by sorting.
        referredSheetList.removeAll(sheetNames);
        Set<String> set = new HashSet<>(referredSheetList);
        referredSheetList.clear();
        referredSheetList.addAll(set);
        Collections.sort(referredSheetList);
        return referredSheetList;
    }

    /**
     * removeSources takes the sources inside each range out of the group. A group left with no
     * sources is dropped from the sheet's list.
     */
    public static List<SparklinesGroup> findSparklineGroupsInRanges(Worksheet sheet, List<CellRange> srcCellRanges) {
        List<SparklinesGroup> srcSparklineGroups = new ArrayList<SparklinesGroup>();
        for (CellRange srcRange : srcCellRanges) {
            Iterator<SparklinesGroup> srcSGIter = sheet.getSparklinesGroups().iterator();
            while (srcSGIter.hasNext()) {
                SparklinesGroup srcSG = srcSGIter.next();
                List<SparklinesGroup.SparklineSource> srcSparklineSources = srcSG.resolveSourceRanges(srcRange);
                if (!srcSparklineSources.isEmpty()) {
                    srcSparklineGroups.add(srcSG);
                }
                if (srcSG.getSparklines().isEmpty()) {
                    srcSGIter.remove();
                }
            }
        }
        return srcSparklineGroups;
    }

    public static void applyRangeText(Worksheet opSheet, int c2, int r2, int w1, int h1, String value) {
        String[] sampleDataStyle = getStyleKeyPair(1);
        // A null value or "-1" clears the style property by passing null.
        RangeUtil.applyCellStyleValue(opSheet,c2, r2, w1, h1, sampleDataStyle[0],sampleDataStyle[1],(value == null || value.equals("-1") ? null : value));
    }

    /**
     * Pivots whose target overlaps a clipboard range on the same sheet are deleted and listed
     * under "49". Others matching the action's position rule are listed under "265". The command
     * is left unchanged if neither list has entries.
     */
    public static void addPivotInfo(Workbook workbook, List<CellRange> clipboardcellRange, JSONObject rowcolcommand) {
        JSONArray pivotNamesForSource = null;
        JSONArray pivotNamesForOther = null;
        for(CellRange cellRange : clipboardcellRange){
            if(workbook.containsPivotTable(cellRange.getSheetName())){
                int actionIndex = -1;
                if(rowcolcommand.has("a")){
                    actionIndex = rowcolcommand.getInt("a");
                }
                Range2 myrange = cellRange.toRange(workbook);
                Worksheet mysheet = myrange.getSheet();
                List<String> pivotTables = PivotUtil.getPivotTablesInRange(workbook, mysheet);
                for(String pivotTableName : pivotTables) {
                    PivotTable temppivot = workbook.getPivotTable(pivotTableName);
                    Range2 targetRange = temppivot.targetRef();
                    Range2 sourceRange = temppivot.sourceRef();

                    CellRange targetCellRange = targetRange.toCellRange();

                    if(cellRange.getSheetName().equals(targetCellRange.getSheetName()) && RangeUtil.intersectRanges(targetCellRange, cellRange) != null){
                        deletePivotTable(workbook, pivotTableName);
                        if(pivotNamesForSource == null){
                            pivotNamesForSource = new JSONArray();
                        }
                        pivotNamesForSource.put(pivotTableName);
                    } else{
                        int destStartRow = targetCellRange.getStartRow();
                        int destStartCol = targetCellRange.getStartCol();
                        int destEndRow = targetCellRange.getEndRow();
                        int destEndCol = targetCellRange.getEndCol();

                        int clipStartRow = cellRange.getStartRow();
                        int clipStartCol = cellRange.getStartCol();
                        int clipEndRow = cellRange.getEndRow();
                        int clipEndCol = cellRange.getEndCol();
                        switch(actionIndex){
                            case 43:
                                // Only pivots sourced from this sheet whose source ends right of
                                // the clipboard's last column are listed.
                                if(cellRange.getSheetName().equals(sourceRange.getSheet().getSheetKey()) && clipEndCol < sourceRange.getEndColIndex()){
                                    if(pivotNamesForOther == null){
                                        pivotNamesForOther = new JSONArray();
                                    }
                                    pivotNamesForOther.put(pivotTableName);
                                }
                                break;
                            // the pivot lies below the affected rows
                            case 44:
                            case 676:
                                // The clipboard rows must lie wholly above the pivot, and the
                                // clipboard columns must span the pivot's columns.
                                if(clipEndRow < destStartRow && clipStartCol <= destStartCol && clipEndCol >= destEndCol){
                                    if(pivotNamesForOther == null){
                                        pivotNamesForOther = new JSONArray();
                                    }
                                    pivotNamesForOther.put(pivotTableName);
                                    if(actionIndex == 676){
                                        // The pivot moves up by the number of clipboard rows. For
                                        // example, clip rows 2–4 and a pivot at row 10 give a new
                                        // start row of 10 - 3 = 7.
                                        relocatePivotTable(workbook, mysheet, temppivot, targetRange, destStartRow - (clipEndRow - clipStartRow + 1), destStartCol);
                                    }
                                }
                                break;
                            // the pivot lies right of the affected columns
                            case 45:
                            case 675:
                                // The clipboard columns must lie wholly left of the pivot, and the
                                // clipboard rows must span the pivot's rows.
                                if(clipEndCol < destStartCol && clipStartRow <= destStartRow && clipEndRow >= destEndRow){
                                    if(pivotNamesForOther == null){
                                        pivotNamesForOther = new JSONArray();
                                    }
                                    pivotNamesForOther.put(pivotTableName);
                                    if(actionIndex == 675){
                                        // The pivot moves left by the number of clipboard columns.
                                        // For example, clip columns 1–2 and a pivot at column 6
                                        // give a new start column of 4.
                                        relocatePivotTable(workbook, mysheet, temppivot, targetRange, destStartRow, destStartCol - (clipEndCol - clipStartCol + 1));
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
        if(pivotNamesForSource == null && pivotNamesForOther == null){
            return;
        }
        JSONObject pivotinfo = new JSONObject();
        if( pivotNamesForSource != null ){
            pivotinfo.put(Integer.toString(49), pivotNamesForSource);
        }
        if( pivotNamesForOther != null ){
            pivotinfo.put(Integer.toString(265), pivotNamesForOther);
        }
        rowcolcommand.put("pivotinfo", pivotinfo);
    }

    /**
     * Returns the first match, or null when nothing is found. More than one match is logged as
     * severe but not treated as an error.
     */
    public static CellLocation findFirstResult(SearchOptions findoptions, List<CellRange> destinationClip) {
        CellLocation ret = null;
        final CellFinder finder = new CellFinder(findoptions);
        List<SearchResult2> results = finder.search(destinationClip);
        if(!results.isEmpty()) {
            if(results.size() > 1){
                logger.log(Level.SEVERE, "Find Should Have Returned Only One Result but result size is :{0}", results.size());
            }
            final SearchResult2 searchResult = results.get(0);
            ret = searchResult.getCellLocation();
        }
        return ret;
    }



    
    /**
     * For each key cell, compares its old size with its new one and returns the existing cells
     * that fall outside the new area. Both maps hold int[]{rows, columns} counted from the cell
     * itself, and a key absent from setNewOffsets is treated as 1x1. Cells are only looked up,
     * never created. Example: a cell at row 5, column 2 with old {3,2} and new {1,2} has an old
     * area of rows 5..7 and a new area of row 5, so existing cells in rows 6..7 are collected.
     */
    public static List collectChangedCells(Map setNewRangeSizes , Map setNewOffsets){
        
        List changecells = new ArrayList <>();
        
        for(Iterator rangesdata = setNewRangeSizes.keySet().iterator() ; rangesdata.hasNext() ;){
            
            Cell formulaentry = (Cell) rangesdata.next();
            
            int[] sizedata = (int[]) setNewRangeSizes.get(formulaentry);
            
            int prerowoffset = sizedata[0];
            int precolumnoffset = sizedata[1];
            
            int presentrow = formulaentry.getRowIndex();
            int presentcolumn = formulaentry.getColumnIndex();
            
            int preoffsetrow = presentrow + prerowoffset - 1 ;
            int preoffsetcol = presentcolumn + precolumnoffset - 1 ;
            
            int offsetrow = presentrow ;
            int offsetcol = presentcolumn ;
            
            
            if(setNewOffsets.containsKey(formulaentry)){

                int[] curoffset = (int[]) setNewOffsets.get(formulaentry) ;
                
                offsetrow = presentrow + curoffset[0] - 1 ;
                offsetcol = presentcolumn + curoffset[1] - 1 ;
                
            }
            
            // Only a shrink in either direction yields cells; growth or an equal size adds
            // nothing.
            if(offsetrow < preoffsetrow || offsetcol < preoffsetcol){
                
            for(int row = presentrow ; row <= preoffsetrow ; row++ ){

                for(int column = presentcolumn ; column <= preoffsetcol ; column++){
                    
                    // Cells still inside the new area are skipped.
                    if(row <= offsetrow && column <= offsetcol){
                        
                        continue;
                    }
                    
                    Cell fillcell = formulaentry.getRow().getSheet().getExistingCell(row, column);
                    
                    if(fillcell != null){
                        
                    changecells.add(fillcell);
                    
                    }
                }

            }
        
        }
        
      }
        
        return changecells;
    
    }
    
    
    public static List fetchSheetData(WorkbookContainer container, String sheetKey , String sheetName ) {
        
        Workbook sheets = container.getWorkbook(null);
                
        Worksheet worksheet = sheets.getSheetByRef(sheetKey);
        
        // The old name is read before renameSheet and handed to renameMapping together with the
        // new one.
        String contextId = worksheet.getName();
        
        List sparklinereset = worksheet.renameSheet(sheetName);
        
        container.renameMapping(contextId, sheetName);

        return sparklinereset;
    
    
    }
    
   public static void applyStyleToRanges(final Workbook source, final List ranges, final int styleId) {
        for (Iterator rangeIt = ranges.iterator(); rangeIt.hasNext();) {
            final CellRange rangeData = (CellRange) rangeIt.next();
            int colStart = rangeData.getFirstCol(), rowStart = rangeData.getFirstRow();
            int colEnd = rangeData.getLastCol(), rowEnd = rangeData.getLastRow();
            // A span of columns 0 through 65535 is treated as a whole-column range.
            boolean isColumnRange = colStart == 0 && colEnd == 65535;
            Worksheet sheet = source.getSheetByRef(rangeData.getSheetName());
            applyTextToRange(sheet, colStart, rowStart, colEnd, rowEnd, styleId, isColumnRange);
           
        }
        
    }
    
    
    public static Collection collectIndexedRows(Workbook workbook ,Worksheet sheetkey , int fcol ,int frow ,int lcol ,int lrow , String index , boolean bindex , boolean collapse , boolean expand )throws InvalidRangeException {
        
        CellRange sumrange = new CellRange(sheetkey.getSheetKey() ,fcol, frow, lcol, lrow ) ;
        
        // index must be a comma-separated list of integers. An empty piece or one with spaces
        // makes parseInt throw NumberFormatException.
        String[] sources2 = index.split(",");
        
        Collection indexs = new ArrayList() ;
        
        for( String index2 : sources2){
                        
            indexs.add(Integer.parseInt(index2));
        }
        
        return collectMatchingRowGroups( workbook, sumrange, indexs,  bindex ,collapse, true , !expand, 1) ;
        
    }
    
    /**
     * Turns on parallel and hidden searching in the caller's options object, which stays changed
     * after the call. Results without a location are dropped, and cells that are found are created
     * if absent.
     */
    public static List collectCellValues(final SearchOptions cells, final List sheetNames) {
        cells.setParallel(true);
        cells.setSearchHidden(true);
        CellFinder dbfinder = new CellFinder(cells);
        
        List searchResult = dbfinder.search(sheetNames);
        
             List applycells = new ArrayList();
                
                for(java.util.Iterator sr = searchResult.iterator() ; sr.hasNext(); ){

                    SearchResult2 sr2 = (SearchResult2) sr.next();
                    
                    CellLocation cl = sr2.getLocation();
                    
                    if(cl == null){
                        continue;
                    }
                   
                    Cell cell = cl.getSheet().getOrCreateCell(cl.getColumn(), cl.getRow());
                    
                    applycells.add(cell) ;
                
                }
                
              return applycells ;
      
    }
    
    /**
     * When range or its filter is null, the bean gets a null filterrow and isfilterexists false.
     * filterrow carries only the start and end rows, and isfiltered stays false in every case.
     */
    public static FilterBean createFilterBean(AutoFilter range, boolean setFilter) {
        boolean isfilterexists = false;
        boolean isfiltered = false;
        JSONObject filterrow = null;
        if (range != null && range.getFilter() != null) {
            final Range2 rangeobj = range.getRange();
            final Worksheet sheet = rangeobj.getSheet();
            final int sr = rangeobj.getStartRow();
            final int sc = rangeobj.getStartColumn();
            final int er = rangeobj.getEndRow();
            final int ec = rangeobj.getEndColumn();
            filterrow = new JSONObject();
            filterrow.put("sr", sr);
            filterrow.put("er", er);
            isfilterexists = true;
            // Charts are updated only when a filter exists and setFilter is true.
            if (setFilter) {
                rangeobj.updateCharts(true);
            }
        }
        return new FilterBean(isfiltered, true, isfilterexists, isfiltered, filterrow);
    }

    public static SearchResult replaceInAllSheets(SearchOptions searchOptions, String replacement, List sheetNames) {
        List cells = new CellFinder(searchOptions).searchAll();
        CellReplacer replacer = new CellReplacer(searchOptions.getSearchText(), replacement, null);
        replacer.setUseRegex(searchOptions.isCaseSensitive());
        return replacer.replaceAll(cells);
    }

     public static void applyCellStyle(final Worksheet source, final int colStart, final int rowStart, final int colEnd, final int rowEnd, final int styleId, final boolean isColumnRange) {
        final String styleValue = getPatternFillName(styleId);
        // Either the flag or a span of columns 0 through 65535 routes to applyTextAlign over the
        // rows; any narrower range is styled cell by cell.
        if (!isColumnRange && (colStart != 0 || colEnd != 65535)) {
            applyRangeFormat2(source, colStart, rowStart, colEnd, rowEnd, styleValue);
        }
        else {
            applyTextAlign(source, rowStart, rowEnd, styleValue);
        }
    }
     
    /**
     * Only the two locales are compared.
     */
    public static boolean hasSameSettings(final Workbook workbook1, final Workbook workbook2) {
        return workbook1.getLocale().equals(workbook2.getLocale());
    }
    
    /**
     * sheetRefId: "At First" means the first position; "At End" means the last position;
     * "BeforeCurrentSheet" means before the current sheet; "AfterCurrentSheet" means after the current sheet;
     * "After" means after the sheet "sheetId". Returns -1 otherwise.
     */
    public static int getSheetIndex(final WorkbookContainer container, final String currentSheetId, final String sheetRefId, final String sheetId) {
        final Workbook workbook = container.getWorkbook(null);
        final String[] sheetKeys = workbook.getSheetIds(false);
        // The null check must come before the switch, since switching on a null String throws
        // NullPointerException.
        if (sheetRefId == null) {
            return -1;
        }
        switch (sheetRefId) {
            case "At First":
                return 0;
            case "At End":
                // Returns the sheet count, one past the last index. Example: with sheets [a,b,c]
                // and current sheet b, "BeforeCurrentSheet" gives 1, "AfterCurrentSheet" gives 2
                // and "At End" gives 3; an id that is not found gives -1.
                return sheetKeys.length;
        }
        for (int i = 0; i < sheetKeys.length; i++) {
            if ("BeforeCurrentSheet".equals(sheetRefId) && currentSheetId.equals(sheetKeys[i])) {
                return i;
            } else if ("AfterCurrentSheet".equals(sheetRefId) && currentSheetId.equals(sheetKeys[i])) {
                return i + 1;
            } else if ("After".equals(sheetRefId) && sheetId.equals(sheetKeys[i])) {
                return i + 1;
            }
        }

        return -1;
    }

    public static JSONObject getColumnFormulas(final Worksheet source, final int rowIndex) {
        int offset;
        int mergeRowSpan;
        String formula;
        Cell cell;
        int maxSpan;
        final JSONObject formulas = new JSONObject();
        final RowPlacement placement = source.getRowRange(rowIndex);
        // Returns an empty object for a missing row, a row with no visibility, or a "visible" row;
        // only rows with other visibility values are read.
        if (placement.getRow()==null||placement.getRow().getVisibility()==null||"visible".equals(placement.getRow().getVisibility())) {
            return formulas;
        }
        final List<Cell> completecells = ((List<Cell>)placement.getRow().getCells());
        // Steps by the larger of the cell's offset and its merge span, so each run or merge is
        // read once; a null entry steps by 1.
        for (int cellIndex = 0; cellIndex < completecells.size(); cellIndex += maxSpan) {
            cell = completecells.get(cellIndex);
            offset = 1;
            mergeRowSpan = 1;
            formula = null;
            if (cell != null) {
                offset = cell.getOffset();
                mergeRowSpan = source.getMergeSpan(cell)[1];
                formula = Utility.urlEncode(cell.getFormula());
            }
            if (formula == null || "".equals(formula)) {
                maxSpan = Math.max(mergeRowSpan, offset);
            } else {
                // The encoded formula is repeated under every index its run covers. Example: a
                // formula at index 3 with offset 2 gives keys "3" and "4".
                for (int i = 0; i < offset; ++i) {
                    formulas.put(String.valueOf(cellIndex + i), formula);
                }
                maxSpan = Math.max(mergeRowSpan, offset);
            }
        }
        return formulas;
    }
    
    /**
     * Also turns on hidden and parallel searching in the caller's options object.
     */
    public static SearchResult createSheetSerializer(SearchOptions searchOptions, List sheetNames, String searchTerm, String replacement) {
        searchOptions.setSearchHidden(true);
        searchOptions.setParallel(true);
        CellFinder cellFinder = new CellFinder(searchOptions);
        List cells = cellFinder.search(sheetNames);
        CellReplacer replacer = new CellReplacer(searchOptions.getSearchText(), searchTerm, replacement);
        replacer.setUseRegex(searchOptions.isCaseSensitive());
        SearchResult searchResult = replacer.replaceAll(cells);
        return searchResult;
    }
    
    public static void applyRangeFormat2(final Worksheet source, final int colStart, final int rowStart, final int colEnd, final int rowEnd, final String styleValue) {
        final String[] style = getStyleKeyPair(77);
        // Both null and "-1" are passed on as null.
        RangeUtil.applyCellStyleValue(source, colStart, rowStart, colEnd, rowEnd, style[0], style[1], (styleValue == null || styleValue.equals("-1") ? null : styleValue));
    }
    
    /**
     * Returns true only when a rectangle built from a changed cell intersects the given range yet
     * extends past at least one of its edges. Rectangles fully inside or fully outside the range
     * do not count, and no changed cells gives false. Logs at INFO for every changed cell.
     */
    public static Boolean isInDataRange(Worksheet worksheet, int firstCol, int firstRow, int lastCol, int lastRow) {
        Collection changedCells = worksheet.getChangedCells();
        if(!changedCells.isEmpty()) {
            CellRange inDataRange = new CellRange(worksheet.getSheetKey(), firstCol, firstRow, lastCol, lastRow);
            logger.log(Level.INFO, "inDataRange {0}", inDataRange);
            for(Iterator it = changedCells.iterator(); it.hasNext();) {
                Cell cell = (Cell) it.next();
                int startColumn = cell.getRowIndex();
                int startRow = cell.getColumnIndex();
                int lastColumn = startColumn +cell.getContentLength()-1;
                int lastRowNo = startRow +cell.getSheetIndex()-1;
                CellRange arrayDataRange = new CellRange(worksheet.getSheetKey(), startColumn, startRow, lastColumn, lastRowNo);
                logger.log(Level.INFO, "arrayDataRange{0}", arrayDataRange);
                logger.log(Level.INFO, "RangeUtil.intersection(arrayDataRange, inDataRange) {0}", RangeUtil.intersectRanges(arrayDataRange, inDataRange));
                if(RangeUtil.intersectRanges(arrayDataRange, inDataRange) != null) {
                    if(startColumn<firstCol || lastColumn>lastCol || startRow <firstRow || lastRowNo>lastRow) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    public static String getNumberFormat(Workbook wb,List cellRanges, final Worksheet sheet, int currentrow, int currentcolumn, String type, String countrycode, String languagecode) {

        Locale docLocale;
        Locale editedLocale = new Locale(languagecode, countrycode);
        docLocale = mergeLocale(wb.getLocale(), editedLocale);
        final Cell firstCell = sheet.getExistingCell(currentrow, currentcolumn);
        int decimalPlaces = 0;
        boolean grouping = false;
        // Only "comma" reads grouping, and only "decimalInc" or "decimalDec" read decimal places,
        // both from the cell at currentrow, currentcolumn. A null or any other type keeps false
        // and 0.
        if (type != null) {
            switch (type) {
                case "comma":
                    grouping = isGroupingEnabled(firstCell, docLocale);
                    break;
                case "decimalInc":
                case "decimalDec":
                    decimalPlaces = getDecimalPlaces(firstCell, docLocale);
                    break;
            }
        }

        final Map patternMap = new HashMap();
        boolean isColumnRange;
        int colStart, rowStart, colEnd, rowEnd;

        for(Iterator rangeIt = cellRanges.iterator(); rangeIt.hasNext();) {
            final CellRange rangeData = (CellRange) rangeIt.next();
            final Worksheet csheet = wb.getSheetByRef(rangeData.getSheetName());
            colStart = rangeData.getFirstCol();  rowStart = rangeData.getFirstRow(); colEnd  = rangeData.getLastCol(); rowEnd = rangeData.getLastRow();
            isColumnRange = colStart == 0 && colEnd == 65535;
            applyNumberFormats(csheet, docLocale, wb.getLocale(), colStart, rowStart, colEnd, rowEnd, grouping, decimalPlaces, type, isColumnRange, patternMap);
        }

        // The format code is read after the change is applied, and is returned only when the
        // formatter is a DecimalFormat or SpecialFormat; otherwise the method returns null.
        if (firstCell != null) {
            Pattern pattern = ((CellImpl)firstCell).getPattern(2);
            if (pattern != null && pattern.getFormatter() != null && (pattern.getFormatter() instanceof DecimalFormat || pattern.getFormatter() instanceof SpecialFormat)) {
                return pattern.getFormatCode();
            }
        }
        return null;
    }
    
    /**
     * Applies the number-format change cell by cell on the run-length model, where one Row stands
     * for getRepeatCount() rows and one Cell for getOffset() columns. getNumberFormat passes
     * column bounds first, so rowStart here receives its colStart, colStart its rowStart, and
     * likewise for the two ends. patternMap is shared across the caller's ranges, so each distinct
     * source pattern is adjusted once.
     */
    private static void applyNumberFormats(final Worksheet worksheet, final Locale primaryDocLocale, final Locale secondaryDocLocale, final int rowStart, final int colStart, final int rowEnd, final int colEnd, final boolean grouping, final int decimalPlaces, final String type, final boolean isColumnRange, final Map patternMap) {
        if(isColumnRange) {
            int end = worksheet.getRowLimit();
            for (int rowIndex = 0; rowIndex < end; rowIndex++){
                Row row = worksheet.getRowAt(rowIndex);
                if(row != null){
                    final int lastColumnIndex =Math.min(colEnd, Math.max(colStart, row.getCellCount()-1));
                    for (int columnIndex = colStart; columnIndex <= lastColumnIndex;) {
                        Cell cell = worksheet.getExistingCell(rowIndex, columnIndex);
                        if(cell == null) {
                            Cell prevCell = null;
                            for(int prevColumnIndex=columnIndex-1; prevColumnIndex>=0; prevColumnIndex--) {
                                prevCell = worksheet.getExistingCell(rowIndex, prevColumnIndex);
                                if(prevCell != null) {
                                    break;
                                }
                            }
                            // A missing cell that lies inside an earlier cell's run is split out
                            // of that run by getOrCreateCell. Otherwise it lies in a gap: the new
                            // cell is given the count that ListUtil.countLeadingNulls returns from
                            // columnIndex up to colEnd, through setDecimalPlaces.
                            if(prevCell != null && prevCell.getOffset() > columnIndex-prevCell.getColumnIndex()) {
                                cell = worksheet.getOrCreateCell(rowIndex, columnIndex);
                            }
                            else {
                                final int nullIncrement = ListUtil.countLeadingNulls(row.getCells(), columnIndex, colEnd);
                                cell = worksheet.getOrCreateCell(rowIndex, columnIndex);
                                cell.setDecimalPlaces(nullIncrement);
                            }
                        }
                        // A run that reaches past colEnd is first cut at colEnd+1 so the change
                        // stays inside the range. Example: a cell at column 8 with offset 5 and
                        // colEnd 10 gives 5 > 3, so a cell is made at 11 and the cell at 8 then
                        // covers only 8..10.
                        if(cell.getOffset() > colEnd-columnIndex+1) {
                            worksheet.getOrCreateCell(rowIndex,colEnd+1);
                        }
                        // In a whole-column range, every cell of a row whose visibility is set and
                        // not "visible" gets its own current pattern, or UNDEFINED_PATTERN when it
                        // has none, applied to it directly. This happens before the column headers
                        // below are changed.
                        if(row.getVisibility() != null && !"visible".equals(row.getVisibility())) {
                            CellImpl cellImpl = (CellImpl) cell;
                            Pattern pattern = cellImpl.getPattern(2);
                            cellImpl.applyPattern((pattern != null)? pattern : Pattern.UNDEFINED_PATTERN, false, false);
                        }
                        columnIndex += (cell.getOffset()-1)+1;
                    }
                    // Skips the rest of a repeated row; the loop's ++ supplies the final step.
                    rowIndex += row.getRepeatCount()-1;
                }
            }
            List<ColumnHeader> colHeadersInRange = RangeUtil.getColumnsInRange(worksheet, colStart, colEnd);
            for(ColumnHeader colHeader : colHeadersInRange){
                Pattern colPattern = colHeader.resolvePattern();
                // Adjusted patterns are cached in patternMap by source pattern. A null adjustment
                // leaves that header unchanged and is not cached, so it is recomputed for the next
                // header with the same pattern.
                Pattern _pattern = (Pattern)patternMap.get(colPattern);
                if(_pattern == null){
                    _pattern = adjustPatternDecimals(colPattern, primaryDocLocale, secondaryDocLocale, decimalPlaces, grouping, type);
                    if(_pattern == null){
                        continue;
                    }
                    patternMap.put(colPattern, _pattern);
                }
                colHeader.setPattern(_pattern, false);
            }
        }

        final List<CellRange> contiguousVisibleRanges = RangeUtil.getVisibleRangeGroups(worksheet, rowStart, colStart, rowEnd, colEnd, false);
        for(Iterator contRangesIt = contiguousVisibleRanges.iterator(); contRangesIt.hasNext();) {
            final CellRange rowRange = (CellRange) contRangesIt.next();
            int rowIndex = rowRange.getFirstCol();
            int lastRow = rowRange.getLastCol();
            // Rows at or beyond getRowLimit() are not walked one by one; the single block after
            // the loop covers them.
            int lastRowIndex = Math.min(lastRow, Math.max(rowIndex, worksheet.getRowLimit() -1));
            while (rowIndex <= lastRowIndex) {
                Row row = worksheet.getRowAt(rowIndex);
                if(row == null) {
                    Row prevRow = null;
                    for(int prevRowIndex=rowIndex-1; prevRowIndex>=0; prevRowIndex--) {
                        prevRow = worksheet.getRowAt(prevRowIndex);
                        if(prevRow != null) {
                            break;
                        }
                    }
                    // Rows follow the same rule as cells. A missing row inside an earlier row's
                    // repeat is split out of it; in a gap, the new row takes the null count up to
                    // lastRow as its repeat count.
                    if(prevRow != null && prevRow.getRepeatCount() > rowIndex-prevRow.getIndex()) {
                        row = worksheet.getOrCreateRow(rowIndex);
                    }
                    else {
                        final int nullIncrement = ListUtil.countLeadingNulls(worksheet.getRows(), rowIndex, lastRow);
                        row = worksheet.getOrCreateRow(rowIndex);
                        row.setRepeatCount(nullIncrement);
                    }
                }
                // A repeated row that runs past lastRow is split at lastRow+1 before its cells are
                // changed.
                if(row.getRepeatCount() > lastRow-rowIndex+1) {
                    worksheet.getOrCreateRow(lastRow+1);
                }
                final int lastColumnIndex = Math.min(colEnd, Math.max(colStart, row.getCellCount()-1));
                int columnIndex = colStart;
                while (columnIndex <= lastColumnIndex){
                    Cell cell = worksheet.getExistingCell(rowIndex, columnIndex);
                    if(cell == null) {
                        Cell prevCell = null;
                        for(int prevColumnIndex=columnIndex-1; prevColumnIndex>=0; prevColumnIndex--) {
                            prevCell = worksheet.getExistingCell(rowIndex, prevColumnIndex);
                            if(prevCell != null) {
                                break;
                            }
                        }
                        // Same split-or-gap rule as in the whole-column branch above.
                        if(prevCell != null && prevCell.getOffset() > columnIndex-prevCell.getColumnIndex()) {
                            cell = worksheet.getOrCreateCell(rowIndex, columnIndex);
                        }
                        else {
                            final int nullIncrement = ListUtil.countLeadingNulls(row.getCells(), columnIndex, colEnd);
                            cell = worksheet.getOrCreateCell(rowIndex, columnIndex);
                            cell.setDecimalPlaces(nullIncrement);
                        }
                    }
                    // Same cut at colEnd+1; it must happen before applyPatternStyle.
                    if(cell.getOffset() > colEnd-columnIndex+1) {
                        worksheet.getOrCreateCell(rowIndex,colEnd+1);
                    }
                    applyPatternStyle(cell, primaryDocLocale, decimalPlaces, grouping, type, patternMap, isColumnRange);
                    columnIndex += (cell.getOffset() -1) + 1; 
                    
                }
                // Columns beyond the row's stored cells get one new cell covering
                // lastColumnIndex+1 through colEnd. Example: with 4 stored cells and colEnd 9, the
                // cell at column 4 gets setDecimalPlaces(6).
                if(colEnd > lastColumnIndex) {
                    Cell cell = worksheet.getOrCreateCell(rowIndex,lastColumnIndex+1);
                    cell.setDecimalPlaces(colEnd - lastColumnIndex);
                    applyPatternStyle(cell, primaryDocLocale, decimalPlaces, grouping, type, patternMap, isColumnRange);
                }
                rowIndex += (row.getRepeatCount() -1) + 1;
            }
            // One row at lastRowIndex+1 stands for all remaining rows. Example: with a row limit
            // of 100 and lastRow 199, the cell at row 100 spans colEnd-colStart+1 columns and its
            // row is repeated 100 times.
            if(lastRow > lastRowIndex) {
                Cell cell = worksheet.getOrCreateCell(lastRowIndex+1,colStart);
                cell.setDecimalPlaces(colEnd - colStart + 1);
                applyPatternStyle(cell, primaryDocLocale, decimalPlaces, grouping, type, patternMap, isColumnRange);
                cell.getRow().setRepeatCount(lastRow - lastRowIndex);
            }
        }
        // The sheet is marked dirty even when no cell was changed.
        worksheet.setDirty(true);
    }

    /**
     * Run-length encodes row heights from rowStart into {sr, er, v} entries and merges neighbours
     * with equal v. Rows whose visibility is "collapse" or "filter" count as 0; absent rows count
     * as one row valued getDefaultStyleIndex(). Example: one Row repeated over rows 0..2 at height
     * 20, then a collapsed row 3, gives [{sr:0,er:2,v:20},{sr:3,er:3,v:0}].
     */
    public static JSONArray getRowGroups(final Worksheet sheet, int rowStart, final int rowEnd) {
        final JSONArray result = new JSONArray();
        final List<Integer> siblingCount = new ArrayList<>();
        final List<Integer> rowHeights = new ArrayList<>();
        final List<Boolean> rowVisible = new ArrayList<>();
        // Steps by each Row's repeat count, so the last entry can end past rowEnd when a repeat
        // straddles it. A repeat count below 1 would stop the loop from advancing.
        for (int i = rowStart; i <= rowEnd; i += siblingCount.get(siblingCount.size() - 1)) {
            boolean isVisible = true;
            int numberOfSiblings = 1;
            int data = sheet.getWorkbook().getDefaultStyleIndex();
            final Row row = sheet.getRowAt(i);
            if (row != null) {
                numberOfSiblings = row.getRepeatCount();
                if ("collapse".equals(row.getVisibility()) || "filter".equals(row.getVisibility())) {
                    isVisible = false;
                }
                data = (isVisible ? row.getHeight() : 0);
            }
            siblingCount.add(numberOfSiblings);
            rowHeights.add(data);
            rowVisible.add(isVisible);
        }
        int prevData = sheet.getWorkbook().getDefaultStyleIndex();
        int prevCnt = 0;
        // With rowStart > rowEnd nothing is collected, and one entry with er = rowStart-1 and the
        // default value is returned.
        if (!siblingCount.isEmpty()) {
            prevData = rowHeights.get(0);
            prevCnt = siblingCount.get(0);
        }
        for (int v = 1, l = siblingCount.size(); v < l; ++v) {
            final int d = rowVisible.get(v) ? (int) rowHeights.get(v) : 0;
            final int cnt = siblingCount.get(v);
            if (prevData != d) {
                final JSONObject entry = new JSONObject();
                entry.put("sr", rowStart);
                // rowStart is reused as the running start of the next entry.
                final int er = (rowStart += prevCnt) - 1;
                entry.put("er", er);
                entry.put("v", (long) prevData);
                result.put(entry);
                prevData = d;
                prevCnt = cnt;
            } else {
                prevCnt += cnt;
            }
        }
        final JSONObject aggregate = new JSONObject();
        aggregate.put("sr", rowStart);
        final int er = rowStart + prevCnt - 1;
        aggregate.put("er", er);
        aggregate.put("v", (long) prevData);
        result.put(aggregate);
        return result;
    }
    
    public static void noOp(final WorkbookContainer container, final JSONObject data) {
    }
    
    public static void applyCellStylesToRanges(final Workbook source, final List ranges, final int styleId) {
        for (Iterator rangeIt = ranges.iterator(); rangeIt.hasNext();) {
            final CellRange  rangeStr = (CellRange ) rangeIt.next();
            int colStart = rangeStr.getFirstCol();
            int rowStart = rangeStr.getFirstRow();
            int colEnd = rangeStr.getLastCol();
            int rowEnd = rangeStr.getLastRow();
            boolean isColumnRange = colStart == 0 && colEnd == 65535;
            Worksheet sheet = source.getSheetByRef(rangeStr.getSheetName());
            applyCellStyle(sheet, colStart, rowStart, colEnd, rowEnd, styleId, isColumnRange);
        }
    }
    
    
    /**
     * Returns the sparkline groups on the ranges' sheets that this change touches, and edits their
     * sources in place when override is false. With shiftCells false, the first group whose
     * resolveSourceRanges is non-empty is returned alone at once. Groups collected so far are
     * dropped from the result but keep any edits already made.
     */
    public static List getSparklineGroups(final Workbook workbook, final boolean shiftCells, final boolean override, final List cellRanges) {
        List<SparklinesGroup> sparkInfos = new ArrayList();
        for (Iterator rangeIt = cellRanges.iterator(); rangeIt.hasNext();) {
            final CellRange rangeStr = (CellRange) rangeIt.next();
            Worksheet sheet = workbook.getSheetByRef(rangeStr.getSheetName());
            for (Iterator sparkIt = sheet.getSparklineGroups().iterator(); sparkIt.hasNext();) {
                SparklinesGroup group = (SparklinesGroup) sparkIt.next();
                if(!shiftCells) {
                    List sourceRanges = group.resolveSourceRanges(rangeStr);
                    if(!sourceRanges.isEmpty()) {
                        return Arrays.asList(group);
                    }
                }
                // With override true, a group is reported without edits unless it has no
                // sparklines.
                boolean isRefreshed = override;
                if (!override) {
                    final List sparklines = group.getSparklines();
                    final List<SparklineSource> newSparklines = new ArrayList<SparklineSource>();
                    for (final Iterator sparkIt1 = sparklines.iterator(); sparkIt1.hasNext();) {
                        final SparklineSource sparkLine = (SparklineSource) sparkIt1.next();
                        final Expression sparkLineExpression = sparkLine.getExpression();
                        final Range2 sparkLineRange = sparkLine.getRange();
                        final SparklineOrientation sparklineOrientation = sparkLine.getCrossOrientation();
                        // A source that intersects the range always marks the group refreshed; in
                        // shift mode that source is kept as it is and gets no shifted copy.
                        if (RangeUtil.intersectRanges(rangeStr, sparkLine.getRange().toReference()) != null) {
                            isRefreshed = true;
                            if (shiftCells) {
                                continue;
                            }
                        }
                        // Lines are counted along columns when the range covers all rows,
                        // otherwise along rows.
                        int iterCount;
                        if (rangeStr.coversAllRows()) {
                            iterCount = rangeStr.getColumnCount();
                        }
                        else {
                            iterCount = rangeStr.getRowCount();
                        }
                        for (int iterationData = 0; iterationData < iterCount; ++iterationData) {
                            // Non-shift mode walks the range's lines from the last one backwards.
                            // A source whose end lines up with the current line is removed. It is
                            // replaced by a copy ending just before the range's first line when
                            // enough of the source lies before it.
                            if (!shiftCells) {
                                CellRange shiftRange = null;
                                if (rangeStr.coversAllRows()) {
                                    shiftRange = new CellRange(rangeStr.getSheetName(), rangeStr.getLastCol() - iterationData, rangeStr.getFirstRow(), rangeStr.getLastCol() - iterationData, rangeStr.getLastRow());
                                }
                                else {
                                    shiftRange = new CellRange(rangeStr.getSheetName(), rangeStr.getFirstCol(), rangeStr.getLastRow() - iterationData, rangeStr.getLastCol(), rangeStr.getLastRow() - iterationData);
                                }
                                if ((shiftRange.getLastCol() == sparkLineRange.getEndRow() && shiftRange.coversAllRows()) || (shiftRange.getLastRow() == sparkLineRange.getEndColumn() && shiftRange.coversAllColumns())) {
                                    if ((shiftRange.getFirstCol() - 1 - iterationData >= sparkLineRange.getStartRow() && sparkLine.getCrossOrientation() == SparklineOrientation.VERTICAL) || (shiftRange.getFirstRow() - 1 - iterationData >= sparkLineRange.getStartColumn() && sparkLine.getCrossOrientation() == SparklineOrientation.HORIZONTAL)) {
                                        Range2 newRange = null;
                                        if (sparkLine.getCrossOrientation() == SparklineOrientation.VERTICAL) {
                                            newRange = new Range2(sparkLineRange.getSheet(), sparkLineRange.getStartRow(), sparkLineRange.getStartColumn(), shiftRange.getFirstCol() - 1, sparkLineRange.getEndColumn());
                                        }
                                        else {
                                            newRange = new Range2(sparkLineRange.getSheet(), sparkLineRange.getStartRow(), sparkLineRange.getStartColumn(), sparkLineRange.getEndRow(), shiftRange.getFirstRow() - 1);
                                        }
                                        newSparklines.add(new SparklineSource(sparkLineExpression, newRange, sparkLine.getOrientation(), getSparklineOrientation(newRange)));
                                    }
                                    sparkIt1.remove();
                                }
                            }
                            else {
                                // Shift mode: shiftRange2 always works out to the line just before
                                // the range, since +iterationData and -iterationData cancel. A
                                // source crossing that line gets a copy placed on line
                                // iterationData of the range.
                                CellRange shiftRange = null;
                                CellRange shiftRange2 = null;
                                CellRange coRange = null;
                                if (rangeStr.coversAllRows()) {
                                    shiftRange = new CellRange(rangeStr.getSheetName(), rangeStr.getFirstCol() + iterationData, rangeStr.getFirstRow(), rangeStr.getFirstCol() + iterationData, rangeStr.getLastRow());
                                }
                                else {
                                    shiftRange = new CellRange(rangeStr.getSheetName(), rangeStr.getFirstCol(), rangeStr.getFirstRow() + iterationData, rangeStr.getLastCol(), rangeStr.getFirstRow() + iterationData);
                                }
                                if (rangeStr.coversAllColumns()) {
                                    shiftRange2 = new CellRange(shiftRange.getSheetName(), shiftRange.getFirstCol(), shiftRange.getFirstRow() - 1 - iterationData, shiftRange.getLastCol(), shiftRange.getFirstRow() - 1 - iterationData);
                                }
                                else {
                                    shiftRange2 = new CellRange(shiftRange.getSheetName(), shiftRange.getFirstCol() - 1 - iterationData, shiftRange.getFirstRow(), shiftRange.getFirstCol() - 1 - iterationData, shiftRange.getLastRow());
                                }
                                coRange = RangeUtil.intersectRanges(sparkLineRange.toReference(), shiftRange2);
                                if (coRange != null) {
                                    Range2 newRange = null;
                                    if (rangeStr.coversAllColumns()) {
                                        newRange = new Range2(sparkLineRange.getSheet(), coRange.getFirstCol(), coRange.getFirstRow() + 1 + iterationData, coRange.getLastCol(), coRange.getFirstRow() + 1 + iterationData);
                                    }
                                    else {
                                        newRange = new Range2(sparkLineRange.getSheet(), coRange.getFirstCol() + 1 + iterationData, coRange.getFirstRow(), coRange.getFirstCol() + 1 + iterationData, coRange.getLastRow());
                                    }
                                    newSparklines.add(new SparklineSource(sparkLineExpression, newRange, sparkLine.getOrientation(), getSparklineOrientation(newRange)));
                                    isRefreshed = true;
                                }
                            }
                        }
                    }
                    // New sources are appended only after the iteration, and removals go through
                    // the iterator, because changing the list directly during iteration breaks its
                    // iterator.
                    sparklines.addAll(newSparklines);
                }
                // A group left with no sparklines is removed from the sheet's list and is not
                // reported.
                if (group.getSparklines().isEmpty()) {
                    sparkIt.remove();
                    isRefreshed = false;
                }
                if (isRefreshed) {
                    sparkInfos.add(group);
                }
            }
        }
        return sparkInfos;
    }








    /**
     * Builds the JSON response holding the "ccttl" value for the given key.
     *
     * @return JSONObject with "ccttl" value
     */
    public static JSONObject buildCacheTtlJson(String sessionId, UserProfile.AccessType accessType) {
        int ttl = unsetIndex(sessionId);
        JSONObject retJSON = new JSONObject();
        retJSON.put("ccttl", ttl);
        return retJSON;
    }

    /**
     * Sets cell annotation metadata on a cell at the given position.
     * Each value is converted with a resolution of 96 DPI.
     *
     * @param sheet the worksheet containing the target cell
     * @param row   the row index of the cell
     * @param col   the column index of the cell
     * @param left  the left edge position in pixels
     * @param top   the top edge position in pixels
     * @param w     the width in pixels
     * @param h     the height in pixels
     */
    public static void setCellAnnotation(Worksheet sheet, int row, int col, String left, String top, String w, String h) {
        sheet.setDirty(true);

        // Each pixel string is converted with the same 96 DPI before being stored.
        final short DPI = 96;

        String left_unit = SheetUtils.formatInches(left, DPI);
        String top_unit = SheetUtils.formatInches(top, DPI);
        String w_unit = SheetUtils.formatInches(w, DPI);
        String h_unit = SheetUtils.formatInches(h, DPI);

        // Creates the cell if it is missing, so an annotation can be set on an empty position.
        Cell tcell = sheet.getOrCreateCell(row, col);

        if (tcell.getAnnotation() == null) {
            tcell.setAnnotation(new AnnotationData());
        }
        setAnnotation(tcell, left_unit, top_unit, w_unit, h_unit);
    }

    /**
     * Applies the style value of style key pair 8 to a rectangular range of cells.
     * Delegates to RangeUtil for the actual style application.
     *
     * @param s          the worksheet containing the range
     * @param sc         the starting index
     * @param sr         the starting index of the other axis
     * @param ec         the ending index
     * @param er         the ending index of the other axis
     * @param fillFormat the style value; "-1" or null clears it
     */
    public static void applyFormatRange(Worksheet s, int sc, int sr, int ec, int er, String fillFormat) {
        String[] stylenSubStyle = getStyleKeyPair(8);
        RangeUtil.applyCellStyleValue(s, sc, sr, ec, er, stylenSubStyle[0], stylenSubStyle[1], (fillFormat == null || fillFormat.equals("-1")) ? null : fillFormat);
    }

    /**
     * Applies the range operation and clears the visible filter if the
     * auto-filter range is covered by the given range.
     *
     * @param sheet the worksheet containing the range
     * @param sc    the starting index
     * @param sr    the starting index of the other axis
     * @param ec    the ending index
     * @param er    the ending index of the other axis
     */
    public static void clearRangeState(Worksheet sheet, int sc, int sr, int ec, int er) {
        RangeUtil.applyFlag61Range(sheet, sc, sr, ec, er);
        refreshAutoFilterIfCovered(sheet, sc, sr, ec, er);
    }

    /**
     * Removes row entries for a range of rows in the workbook's sheet property store.
     *
     * @param sheet the worksheet whose row entries will be cleared
     * @param from  the first row index to clear
     * @param to    the last row index to clear
     */
    public static void dropRowMetadata(Worksheet sheet, int from, int to) {
        sheet.getWorkbook().getWorkbookSettings().removeRowEntries(sheet.getName(), from, to);
    }

    /**
     * Groups rows in a range by cell values across multiple column criteria,
     * intersecting groups from each criterion. Returns the final groups.
     *
     * @param workbook the workbook containing the data
     * @param cr       the cell range defining the set of rows to group by
     * @param aps      column indices to group by
     * @param isDate   if true, group by date values; if false, group by number or lower-cased values
     * @return collection of matched row-index groups (each group is a collection of row indices)
     * @throws InvalidRangeException if the given range is invalid
     */
    public static Collection collectMatchingRowGroups(
            Workbook workbook, CellRange cr, Collection aps,
            boolean isDate, boolean allowUndefined, boolean skipFilteredHidden, boolean skipFilteredVisible, int intersectionMinIndex) throws InvalidRangeException {

        Range2 range = cr.toRangeModel(workbook);
        List rowInfoList = new LinkedList<>();
        int sc = cr.getFirstCol();
        int sr = cr.getFirstRow();
        int ec = cr.getLastCol();
        int er = cr.getLastRow();
        Worksheet sheet = workbook.getSheetByRef(cr.getSheetName());
        for (int ri = sc; ri <= ec; ri++) {

            RowInfo rowinfo = RangeIterator.getRowInfo(sheet, ri);
            Row row = null;
            int count = 1;
            if (rowinfo != null) {
                row = rowinfo.getRow();
                count = rowinfo.getCount();
            } else {
                row = sheet.getOrCreateRow(ri);
            }
            // && binds tighter than ||, so either test alone skips the block. The first test
            // checks emptiness between sr and er; the second checks that visibility is "visible".
            if (skipFilteredHidden && RangeIterator.isEmptyRow(row, sr, er) || skipFilteredVisible && !"visible".equals(row.getVisibility())) {
                // Skips the whole repeated block at once. The minus one offsets the loop's own
                // ri++. Example: ri=10, count=3 gives ri=12, so the next pass starts at 13.
                ri = ri + count - 1;
                continue;
            }
            // Copies each row of a repeated block, clipped to the end bound. Example: ri=8,
            // count=5, ec=10 gives min(5, 3) = 3 entries, for 8, 9 and 10.
            for (int cutLen = Math.min(count, ec - ri + 1); cutLen > 0; cutLen--) {
                // Stored as an offset from sc, so the first index of the range becomes 0.
                rowInfoList.add(ri - sc);
                ri++;
            }
            // Undoes the last ri++, because the for loop adds one again.
            ri--;
        }
        List colInfoList = IntStream.range(0, cr.getRowCount()).boxed().collect(Collectors.toList());
        Collection<Collection> validGroups = new ArrayList<>();
        boolean firstIteration = true;
        // Each entry is one criterion. Rows stay grouped together only if they match on every
        // criterion processed so far.
        for (Integer ap : (Collection<Integer>) aps) {
            com.adventnet.zoho.websheet.model.query.model.QueryGrouper grouper = new com.adventnet.zoho.websheet.model.query.model.QueryGrouper(workbook, range, rowInfoList, colInfoList, null, null, Collections.EMPTY_LIST);

            // For non-date grouping, numbers keep their value and text is lower-cased, so text
            // matches regardless of case. Example: ap=3 builds
            // "=IF(ISNUMBER(zs_builtin_C3);zs_builtin_C3;LOWER(zs_builtin_C3))", parsed in R1C1
            // mode with ";" as separator.
            Expression expression = isDate
                    ? ExpressionsLibrary.dateFormula(ExpressionsLibrary.DateOperationType.NONE, ap, workbook)
                    : FormulaExpression.fromFormula(workbook, "=IF(ISNUMBER(zs_builtin_C" + ap + ");zs_builtin_C" + ap
                            + ";LOWER(zs_builtin_C" + ap + "))", 0, 0, CellReference.ReferenceMode.R1C1);
            grouper.addRowInfo(new ExpressionWrapper(expression));
            // An EvalSkipException is ignored, and grouping goes on with whatever root the grouper
            // holds.
            try {
                grouper.compute();
            } catch (EvalSkipException ignored) {
            }
            com.adventnet.zoho.websheet.model.query.model.GroupNode rootNode = grouper.getRoot();
            // A set of sets, so equal groups collapse into one.
            Collection<Collection> li = new HashSet<>();
            Set<Integer> undefinedKeyGroup = new HashSet<>();
            Iterator iterator = rootNode.getChildren().iterator();
            while (iterator.hasNext()) {
                com.adventnet.zoho.websheet.model.query.model.GroupNode keyNode = (com.adventnet.zoho.websheet.model.query.model.GroupNode) iterator.next();
                List<Integer> idxs = keyNode.getItems();
                Set<Integer> gc = new HashSet<>();
                for (Integer idx : idxs) {
                    gc.add(idx);
                }
                CellValue groupAtKey = keyNode.getKey();
                // Undefined keys are pooled only when allowUndefined is set. Otherwise they form
                // an ordinary group of their own.
                if (CellValue.undefinedValue.equals(groupAtKey) && allowUndefined) {
                    undefinedKeyGroup.addAll(gc);
                } else {
                    li.add(gc);
                }
            }
            // If every key was pooled, the pool becomes the only group. If there were no keys at
            // all, that group is empty.
            if (li.isEmpty()) {
                li.add(undefinedKeyGroup);
            } else {
                // Pooled rows join every group, so an undefined value matches any key.
                for (Collection ele : li) {
                    ele.addAll(undefinedKeyGroup);
                }
            }
            if (firstIteration) {
                firstIteration = false;
                for (Collection f : li) {
                    // In the first round, groups smaller than intersectionMinIndex are dropped.
                    // Later rounds apply the same threshold through intersectGroups.
                    if (f.size() >= intersectionMinIndex) {
                        validGroups.add(f);
                    }
                }
            } else {
                validGroups = intersectGroups(validGroups, li, intersectionMinIndex);
            }
            // Once nothing survives, later criteria cannot add groups back, so the loop stops.
            if (validGroups.isEmpty()) {
                break;
            }
        }
        return validGroups;
    }

    /**
     * For each image in the JSON array that has no "imgId", the "zIndex"
     * value is copied into "imgId".
     *
     * @param wc the workbook container from where the images comes
     * @param currentHandler the JSON request containing a "sn" sheet name and an "imageJsonArray"
     */
    public static void migrateImageIds(WorkbookContainer wc, JSONObject currentHandler) {
        currentHandler.getString("sn");
        final String imageJsonArrayKey = "imageJsonArray";
        JSONArray imageJsonArray = currentHandler.getJSONArray(imageJsonArrayKey);
        for (int i = 0; i < imageJsonArray.length(); i++) {
            JSONObject imgJson = imageJsonArray.getJSONObject(i);
            if (imgJson.has("imgId")) {
                imgJson.getInt("imgId");
            } else {
                // Only a missing imgId is filled. getInt throws if zIndex is absent or not
                // numeric, and the array is changed in place.
                imgJson.put("imgId", imgJson.getInt("zIndex"));
            }
        }
    }

    /**
     * Extracts the argument of the format function string and applies it either
     * to whole columns or to a rectangular range.
     *
     * @param activeWorksheet the worksheet containing the range
     * @param sc           the starting index
     * @param sr           the starting index of the other axis
     * @param ec           the ending index
     * @param er           the ending index of the other axis
     * @param t            the format function string
     * @param isWholeColumn if true, the value is applied to the columns sr..er;
     *                      if false, it is applied to the range
     */
    public static void applyRangeFormat3(Worksheet activeWorksheet, int sc, int sr, int ec, int er, String t, boolean isWholeColumn) {
        String border_format = extractFunctionArg(t);
        // The whole-column path passes only sr and er; sc and ec are not used there.
        if (isWholeColumn) {
            applyBorderStyle(activeWorksheet, sr, er, border_format);
        } else {
            applyFormatRange(activeWorksheet, sc, sr, ec, er, border_format);
        }
    }

    /**
     * Applies {@link #clearRangeState} to each range, possibly across multiple sheets.
     *
     * @param workbook     the workbook containing all target sheets
     * @param rangeObjList a list of CellRange objects
     */
    public static void clearRanges(Workbook workbook, List rangeObjList) {
        for (Object obj : rangeObjList) {
            // Every element must be a CellRange; anything else throws ClassCastException. The
            // sheet is looked up per range, so ranges may span sheets.
            CellRange rng = (CellRange) obj;
            int sc = rng.getFirstCol();
            int sr = rng.getFirstRow();
            int ec = rng.getLastCol();
            int er = rng.getLastRow();
            Worksheet sheet = workbook.getSheetByRef(rng.getSheetName());
            clearRangeState(sheet, sc, sr, ec, er);
        }
    }

    /**
     * Removes column entries for a range of columns in the workbook's sheet property store.
     *
     * @param sheet the worksheet whose column entries will be cleared
     * @param from  the first column index to clear
     * @param to    the last column index to clear
     */
    public static void dropColumnMetadata(Worksheet sheet, int from, int to) {
        sheet.getWorkbook().getWorkbookSettings().removeColumnEntries(sheet.getName(), from, to);
    }

    /**
     * Returns the sparklines orientation HORIZONTAL or VERTICAL based on the cellrange and the srcRange.
     * The Source range sometimes may be more than one row so, it is taken care about
     */
    public static SparklinesGroup.SparklineOrientation getSparklineOrientation(Range2 cellRangeToPlot, Range2 srcDataRange) {
        // Span is the source row count when the source has more than one row, otherwise its column
        // count.
        int span = srcDataRange.getRowCount() > 1 ? srcDataRange.getRowCount() : srcDataRange.getColumnCount();
        // Abs allows start and end in either order. Example: a source of 3 rows by 12 columns
        // plotted into rows 5 to 7 gives 3 == 3, so HORIZONTAL.
        if (Math.abs(cellRangeToPlot.getEndRow() - cellRangeToPlot.getStartRow()) + 1 == span) {
            return SparklinesGroup.SparklineOrientation.HORIZONTAL;
        }
        return SparklinesGroup.SparklineOrientation.VERTICAL;
    }

    /**
     * Sets annotation metadata fields on a cell's Annotation2 object.
     *
     * @param tcell the target cell to set annotation on
     * @param left  the left edge position value
     * @param top   the top edge position value
     * @param w     the width value
     * @param h     the height value
     */
    public static void setAnnotation(Cell tcell, String left, String top, String w, String h) {
        // The four values are stored in fields named source, target, status and marker, in that
        // order.
        AnnotationData annObj = tcell.getAnnotation();
        annObj.setSource(left);
        annObj.setTarget(top);
        annObj.setStatus(w);
        annObj.setMarker(h);
    }

    /**
     * Iterates over a list of CellRange objects and applies the format to each one.
     * Ranges with first index 0 and last index 65535 are handled as whole columns.
     *
     * @param workbook the workbook containing all target sheets
     * @param rttxml   a list of CellRange objects to format
     * @param t        the format function string
     */
    public static void applyRangesFormat(Workbook workbook, List rttxml, String t) {
        for (Object obj : rttxml) {
            CellRange rng = (CellRange) obj;
            int sc = rng.getFirstCol();
            int sr = rng.getFirstRow();
            int ec = rng.getLastCol();
            int er = rng.getLastRow();
            boolean isWholeColumn = false;
            // A range spanning 0..65535 covers whole columns
            if (sc == 0 && ec == 65535) {
                isWholeColumn = true;
            }
            Worksheet sheet = workbook.getSheetByRef(rng.getSheetName());
            applyRangeFormat3(sheet, sc, sr, ec, er, t, isWholeColumn);
        }
    }

    /**
     * Applies the range operation, clears the visible filter if the auto-filter
     * range is covered, and adds the range to the sheet's pending ranges.
     *
     * @param sheet the worksheet containing the range
     * @param sc    the starting index
     * @param sr    the starting index of the other axis
     * @param ec    the ending index
     * @param er    the ending index of the other axis
     */
    public static void clearRangeAndNotify(Worksheet sheet, int sc, int sr, int ec, int er) {
        RangeUtil.applyFlag32Range(sheet, sc, sr, ec, er);
        refreshAutoFilterIfCovered(sheet, sc, sr, ec, er);
        Range2 range = new Range2(sheet, sc, sr, ec, er);
        // The pending range is added only after the operation and the filter check have run on the
        // same bounds.
        sheet.addPendingRange(range);
    }


    /**
     * Gets the next default name and registers it as changed in the workbook.
     *
     * @param workbook the workbook to register the name in
     * @return the generated name
     */
    public static String addSheetWithDefaultName(Workbook workbook) {
        String sheetName = nextPivotTableName(workbook);
        workbook.addChangedName(sheetName);
        return sheetName;
    }


    /**
     * Retrieves all cells within a given rectangular range as CellLocation objects,
     * iterating from the top left position.
     *
     * @param sheet the worksheet containing the range
     * @param sc    the starting index
     * @param sr    the starting index of the other axis
     * @param ec    the ending index
     * @param er    the ending index of the other axis
     * @return a list of CellLocation objects returned by the iterator
     */
    public static List getRangeCells(Worksheet sheet, int sc, int sr, int ec, int er) {
        RangeIterator rangeIterator = new RangeIterator(sheet, sc, sr, ec, er, RangeIterator.IterationStartPositionEnum.TOP_LEFT, false, false, false, false, true);
        List cellLocList = new ArrayList<>();
        while (rangeIterator.hasNext()) {
            CellLocation cellLoc = rangeIterator.next();
            cellLocList.add(cellLoc);
        }
        return cellLocList;
    }


    /**
     * Parses and sets a cell value.
     * Delegates to {@link #setCellValueLocale(Cell, String, Locale)} with null locale,
     * which causes the cell's own locale to be used.
     *
     * @param c the target cell to set the value on
     * @param v the string representation of the value to parse and set
     */
    public static void setCellValue(Cell c, String v) {
        setCellValueLocale(c, v, null);
    }

    /**
     * Applies the background style for the given code, either to whole columns
     * or to a rectangular range.
     *
     * @param activeWorksheet the worksheet containing the range
     * @param sr           the starting index of the other axis
     * @param er           the ending index of the other axis
     * @param code         the style code
     */
    public static void applyFormatByCode(Worksheet activeWorksheet, int sc, int sr, int ec, int er, int code, boolean isWholeColumn) {
        String t = toBackgroundStyleName(code);
        // Whole-column handling also applies when the bounds span 0 to 65535, even if the flag is
        // false. Only sr and er reach that path.
        if (isWholeColumn || (sc == 0 && ec == 65535)) {
            // This is the format which gets applied for whole columns.
            applyBackgroundColor(activeWorksheet, sr, er, t);
        } else {
            applyRangeFormatString(activeWorksheet, sc, sr, ec, er, t);
        }
    }

    /**
     * Applies {@link #clearRangeAndNotify} to each range, possibly across multiple sheets.
     *
     * @param workbook  the workbook containing all target sheets
     * @param rangeList a list of CellRange objects to process
     */
    public static void applyRangesAndNotify(Workbook workbook, List rangeList) {
        for (Object obj : rangeList) {
            CellRange rng = (CellRange) obj;
            int sc = rng.getFirstCol();
            int sr = rng.getFirstRow();
            int ec = rng.getLastCol();
            int er = rng.getLastRow();
            Worksheet sheet = workbook.getSheetByRef(rng.getSheetName());
            clearRangeAndNotify(sheet, sc, sr, ec, er);
        }

    }

    /**
     * Generates a unique sheet name by appending a numeric suffix to the given
     * base name, increasing the suffix while a sheet with that name exists.
     *
     * @param workbook the workbook to check for existing sheet names
     * @param newName  the proposed base name for the new sheet
     * @return the final unique sheet name (e.g., "PivotTable1", "PivotTable2")
     * @throws Exception if the workbook has more than 255 sheets
     */
    public static String generateUniqueSheetName(Workbook workbook, String newName) throws Exception {
        // The suffix starts at 1, so the bare base name is never returned. Example: "PivotTable"
        // gives "PivotTable1" when that name is free.
        int flag = 1;
        String tempNewName = newName + flag;
        int numSheets;
        boolean search = true;
        String[] ids = workbook.getSheetIds(true);
        numSheets = ids.length;
        // More than 255 ids is rejected before any name is tried.
        if (numSheets > 255) {
            throw new Exception("Error.Sheet.Limit.Exceed");
        }
        // getSheetIds returned at most 256 ids (more would have thrown above), so at most 256
        // clashes can occur. Example: 3 ids clash gives flag 4.
        while (search && flag <= 256) {
            search = false;
            for (int i = 0; i < numSheets; i++) {
                // The comparison ignores case, so "pivottable1" blocks "PivotTable1".
                if (tempNewName.equalsIgnoreCase(ids[i])) {
                    search = true;
                    flag++;
                    tempNewName = newName + flag;
                    // The scan restarts from the first id, because the new name could match an id
                    // already passed.
                    break;
                }
            }
        }
        return tempNewName;
    }


    /**
     * Retrieves the source data ranges for sparklines that intersect with the specified cell range.
     * This method iterates through all sparklines of the group, checks if
     * their resolved range intersects with the provided range, and computes the corresponding
     * source data range offset by the position difference.
     *
     * If an exception occurs while processing a sparkline, it is logged and the sparkline is skipped.
     *
     * @param sparklinesGroup the sparklines group containing the sparklines definitions
     * @param rangeOfSparkline the cell range to extract dependent source ranges for
     * @return a list of CellRange objects representing the source data ranges
     */
    public static List getSparklineSourceRanges(SparklinesGroup sparklinesGroup, CellRange rangeOfSparkline) {
        List<SparklinesGroup.SparklineSource> list = sparklinesGroup.getSparklines();
        List sourceRanges = new ArrayList<>();
        for (SparklinesGroup.SparklineSource sparklineSource : list) {
            sparklineSource.getExpression();
            Range2 srcDataRange = sparklineSource.getRange();
            // A failure in one sparkline is logged at INFO and only that sparkline is skipped.
            try {
                Range2 outputRange = sparklineSource.resolveSourceRange();
                // Sparklines with no resolved range, or with no intersection, add nothing.
                if (outputRange != null) {
                    CellRange intersectionRange = RangeUtil.intersectRanges(outputRange.toReference(), rangeOfSparkline);
                    if (intersectionRange != null) {
                        // The offset is how far the requested range starts past the resolved
                        // range. Example: resolved start 4 and requested start 6 give offset 2.
                        int offset;
                        if (sparklineSource.getOrientation() == SparklinesGroup.SparklineOrientation.HORIZONTAL) {
                            offset = rangeOfSparkline.getFirstCol() - outputRange.getStartRow();
                        } else {
                            offset = rangeOfSparkline.getFirstRow() - outputRange.getStartColumn();
                        }
                        CellRange sourceDataRg;
                        if (sparklineSource.getCrossOrientation() == SparklinesGroup.SparklineOrientation.VERTICAL) {
                            // The source start row is shifted by offset, and its length equals the
                            // requested column count. Example: source start row 10, offset 2,
                            // three columns gives rows 12 to 14; columns are unchanged.
                            sourceDataRg = new CellRange(srcDataRange.getSheet().getSheetKey(), srcDataRange.getStartRow() + offset, srcDataRange.getStartColumn(), srcDataRange.getStartRow() + offset + rangeOfSparkline.getColumnCount() - 1, srcDataRange.getEndColumn());
                        } else {
                            // The source start column is shifted by offset, and its width equals
                            // the requested row count; rows are unchanged.
                            sourceDataRg = new CellRange(srcDataRange.getSheet().getSheetKey(), srcDataRange.getStartRow(), srcDataRange.getStartColumn() + offset, srcDataRange.getEndRow(), srcDataRange.getStartColumn() + offset + rangeOfSparkline.getRowCount() - 1);
                        }
                        sourceRanges.add(sourceDataRg);
                    }
                }
            } catch (Exception e) {
                logger.log(Level.INFO, "Error in creating sparkline source range from expression");
            }
        }
        return sourceRanges;
    }

    /**
     * Sets the cell value using the given locale; delegates to the locale-aware parse.
     *
     * @param c      the target cell to set the value on
     * @param v      the string representation of the value to parse and set
     * @param locale the explicit locale to use for parsing, or null to use the cell's locale
     */
    public static void setCellValueLocale(Cell c, String v, Locale locale) {
        // A null type passes no date hint to the parser.
        parseAndSetCellValue(c, v, locale, null);
    }

    /**
     * Parses a string representation of a value into a typed {@link CellValue} and assigns it to the given cell.
     * <ul>
     *   <li>If the cell's pattern is a text pattern without conditions, the string is stored as text.</li>
     *   <li>If the string starts with "=", it is treated as a formula and stored as content after locale localization.</li>
     *   <li>Otherwise it is parsed as a regular value (number, date, boolean, text).</li>
     *   <li>If the string is empty, the value is set to {@link CellValue#undefinedValue}.</li>
     * </ul>
     *
     * @param c      the target cell to set the parsed value on
     * @param v      the raw string value to parse
     * @param locale the locale to parse with, or null to use the cell's locale
     * @param type   the date format hint passed to the parser
     */
    public static void parseAndSetCellValue(Cell c, String v, Locale locale, DateUtil.DateFormatType type) {
        // A null cell is ignored.
        if (c != null) {
            boolean isPartOfRange = CellReferenceUtils.isInMergedRange(c.getRow().getSheet(), c.getRowIndex(), c.getColumnIndex());
            if (isPartOfRange) {
                // In a merged range, "1", "Y", "T" and "TRUE" become boolean true, and "0", "N",
                // "F" and "FALSE" become false, in any case. This returns before locale, pattern
                // and pending-range handling. A null v throws here.
                switch (v.toUpperCase()) {
                    case "1":
                    case "Y":
                    case "T":
                    case "TRUE":
                        c.setValue(CellValue.of(Cell.Type.BOOLEAN, true));
                        extendFilterRange(c.getRow().getSheet(), c.getRowIndex(), c.getColumnIndex(), c.getRowIndex(), c.getColumnIndex());
                        return;
                    case "0":
                    case "N":
                    case "F":
                    case "FALSE":
                        c.setValue(CellValue.of(Cell.Type.BOOLEAN, false));
                        extendFilterRange(c.getRow().getSheet(), c.getRowIndex(), c.getColumnIndex(), c.getRowIndex(), c.getColumnIndex());
                        return;
                }
            }
            // The locale is resolved only after the boolean shortcut, which does not need it.
            if (locale == null) {
                locale = c.getLocale();
            }
            Pattern dp = ((CellImpl) c).getPattern(2);
            // Parsing happens unless the cell has an unconditional pattern of STRING type. In that
            // case the raw text is stored at the else branch below.
            if ((dp == null || dp.hasConditions() || (dp.getType() != Cell.Type.STRING))) {
                int length = v.length();
                // A lone "=" is not a formula; it falls through and is parsed as a value.
                if (v.startsWith("=") && length > 1) {
                    c.setContent(Utility.localizeFormula(v, locale), true);
                } else {
                    CellValue vv = CellValue.undefinedValue;
                    // An empty string stays undefinedValue, so the cell ends up with no value.
                    if (!"".equals(v)) {
                        // The other branch runs only for an unconditional number-type pattern when
                        // v contains "/" and has no leading sign. There v is parsed with a "+"
                        // prefix, and if the result is still text, the original unprefixed string
                        // is stored.
                        if (dp == null || dp.hasConditions() || !dp.getType().isNumberType() || !v.contains("/") || v.startsWith("+") || v.startsWith("-")) {
                            String country = locale.getCountry();
                            // For an IN country, the en-IN currency symbol is swapped for the
                            // symbol LocaleUtil gives for that currency code before parsing.
                            if(country!=null && country.equals("IN")) {
                                DecimalFormatSymbols dfs = new DecimalFormatSymbols(ComponentFactory.localeOf("en", "IN"));
                                if (v.contains(dfs.getCurrencySymbol())) {
                                    v = v.replace(dfs.getCurrencySymbol(), ComponentFactory.currencySymbol(dfs.getCurrency().getCurrencyCode()));
                                }
                            }
                            vv = CellValue.parseWithFormat(v, locale,type);
                        } else {
                            vv = CellValue.parseWithFormat("+" + v, locale,type);
                            if (vv.getType() == Cell.Type.STRING) {
                                vv = CellValue.of(Cell.Type.STRING, v);
                            }
                        }
                    }
                    // A signed input that parses to a date is stored as the formula "=" + v, not
                    // as a date value.
                    if ((vv.getValue() instanceof Date) && (v.startsWith("+") || v.startsWith("-"))) {
                        c.setContent(Utility.localizeFormula("=" + v, locale), true);
                    } else {
                        if (vv.getType() == Cell.Type.CURRENCY) {
                            Locale computedLocale = locale;
                            // If v lacks the locale's own currency symbol, the cell gets currency
                            // code USD and the engine's default locale.
                            if (!v.contains(ComponentFactory.currencySymbol(DecimalFormatSymbols.getInstance(locale).getCurrency().getCurrencyCode()))) {
                                ((CellImpl) c).setCurrencyCode("USD");
                                computedLocale = EngineConfig.defaultLocale;
                            }
                            if (dp != null) {
                                // The pattern is replaced only when it is already a currency
                                // pattern whose formatter locale differs from the computed one.
                                if (dp.getType() == Cell.Type.CURRENCY && computedLocale != ((SpecialFormat) dp.getFormatter()).getLocale()) {
                                    ((CellImpl) c).setPattern(Pattern.forType(Cell.Type.CURRENCY, locale, computedLocale));
                                }
                            }
                        } else if (dp != null && dp.getType() == Cell.Type.PERCENTAGE && vv.getType() == Cell.Type.FLOAT) {
                            // Under a percentage pattern, a plain number is read as percent.
                            // Example: "50" becomes 0.5.
                            vv = CellValue.of(Cell.Type.PERCENTAGE, ((Number) vv.getValue()).doubleValue() / 100.0);
                        }
                        if (vv.getValue() instanceof ZSDate) {
                            Pattern p = ((CellImpl) c).getPattern(2);
                            ZSDate zdt = (ZSDate) vv.getValue();
                            Cell.Type newType = vv.getType(); // type of new CellValue
                            // A date pattern is set when there is no pattern, when the type
                            // differs, or when a non-duration value sits on a duration formatter.
                            if (p == null || p.getType() != newType || (zdt.getTimeType() != ZSDate.TimeType.DURATION && p.getFormatter() instanceof DurationFormat)) {
                                Pattern p1 = Pattern.forDate(zdt, locale, newType);
                                // If no date pattern can be built, the existing pattern is kept.
                                if (p1 != null) {
                                    c.setPattern(p1);
                                }
                            }
                        }
                        c.setValue(vv);
                    }
                }
            } else {
                c.setValue("".equals(v) ? CellValue.undefinedValue : CellValue.of(Cell.Type.STRING, v));
            }
            // Every non-boolean path extends the filter range over this single cell.
            extendFilterRange(c.getRow().getSheet(), c.getRowIndex(), c.getColumnIndex(), c.getRowIndex(), c.getColumnIndex());
            // Only cells in a merged range are queued as pending ranges.
            if (isPartOfRange) {
                c.getRow().getSheet().addPendingRange(new Range2(c.getRow().getSheet(), c, c));
            }
        }
    }

    /**
     * Applies the style value of style key pair 2 to a rectangular range of cells.
     *
     * @param activeWorksheet the worksheet containing the range
     * @param sc           the starting index
     * @param sr           the starting index of the other axis
     * @param ec           the ending index
     * @param er           the ending index of the other axis
     * @param t            the style value; "-1" or null clears it
     */
    public static void applyRangeFormatString(Worksheet activeWorksheet, int sc, int sr, int ec, int er, String t) {
        String[] stylenSubStyle = getStyleKeyPair(2);
        RangeUtil.applyCellStyleValue(activeWorksheet, sc, sr, ec, er, stylenSubStyle[0], stylenSubStyle[1], (t == null || t.equals("-1")) ? null : t);
    }

    /**
     * Clears the visible filter for the sheet if the auto-filter region is covered by the given range.
     *
     * @param sheet the worksheet containing the range
     * @param sc    the starting index
     * @param sr    the starting index of the other axis
     * @param ec    the ending index
     * @param er    the ending index of the other axis
     */
    public static void refreshAutoFilterIfCovered(Worksheet sheet, int sc, int sr, int ec, int er) {
        // A null sheet or a sheet without an auto-filter is a no-op.
        if (sheet != null) {
            AutoFilter af = sheet.getAutoFilter();
            if (af != null) {
                Range2 afRange = af.getRange();
                int afStartCol = afRange.getStartRow();
                int afStartRow = afRange.getStartColumn();
                int afEndRow = afRange.getEndColumn();
                // The filter is cleared only when its start lies within sc..ec and its span on the
                // other axis lies within sr..er.
                if (afStartCol >= sc && afStartCol <= ec
                        && afStartRow >= sr && afEndRow <= er) {
                    sheet.clearVisibleFilter();
                }
            }
        }
    }

    /**
     * Determines whether an action on the given range affects the existing auto-filter
     * and builds a FilterBean if the filter should be applied or reconstructed.
     * <p>
     * The returned {@link FilterBean} captures whether the filter needs to be applied
     * to a range, whether its range needs to be reconstructed, or whether its icon
     * needs to be reconstructed.
     *
     * @param s      the worksheet containing the range
     * @param action the action being processed
     * @return a FilterBean if the filter is affected, otherwise null
     */
    private static FilterBean buildFilterBean(Worksheet s, int sc, int sr, int ec, int er, int action) {
        JSONObject jsonObject = null;
        if (s != null) {
            int afStartCol, afStartRow, afEndCol, afEndRow;
            boolean reconstructFilterIcon = false;
            boolean reconstructFilterRange = false;
            boolean applyFilterOnRange = false;
            AutoFilter af = s.getAutoFilter();
            int ogAction = action;
            if (af != null) {
                Range2 afRange = af.getRange();
                afStartCol = afRange.getStartRow();
                afStartRow = afRange.getStartColumn();
                afEndCol = afRange.getEndRow();
                afEndRow = afRange.getEndColumn();

                switch (action) {
                    case 0:
                    case 51:
                    case 52:
                    case 54:
                    case 134:
                    case 321:
                    case 322:
                    case 767:
                        if (s.getAutoFilter() != null) {
                            applyFilterOnRange = true;
                        }
                        break;
                    case 32:
                    case 61:
                        // Uses the same coverage test as refreshAutoFilterIfCovered, but returns a
                        // bean from getFilterBean instead of clearing.
                        if (afStartCol >= sc && afStartCol <= ec && afStartRow >= sr && afEndRow <= er) {
                            return createFilterBean(af, true);
                        }
                        break;
                    case 42:
                    case 281:
                        // At or before the filter start, only the icon is rebuilt. Strictly inside
                        // the filter's span, the filter is reapplied.
                        if (sc <= afStartCol) {
                            reconstructFilterIcon = true;
                        } else if (sc < afEndCol) {
                            applyFilterOnRange = true;
                        }
                        break;
                    case 43:
                        if (sr <= afEndRow) {
                            reconstructFilterIcon = true;
                        }
                        break;
                    case 44:
                        // A range that starts at or before the filter start and reaches it returns
                        // the full bean. One that ends before the start only rebuilds the icon.
                        if (sc <= afStartCol) {
                            if (ec >= afStartCol) {
                                return createFilterBean(af, true);
                            }
                            reconstructFilterIcon = true;
                        } else if (sc <= afEndCol) {
                            applyFilterOnRange = true;
                        }
                        break;
                    case 45:
                    case 640:
                        // A range that starts at or before the filter and extends past its end
                        // returns the full bean.
                        if (sr <= afStartRow && er > afEndRow) {
                            return createFilterBean(af, true);
                        }
                        if (sr <= afEndRow) {
                            reconstructFilterIcon = true;
                            // The range itself is rebuilt only when a filter is set and the range
                            // overlaps the filter's span.
                            if (af.getFilter() != null
                                    && ((sr <= afStartRow && er > afStartRow) || (sr >= afStartRow && sr <= afEndRow))) {
                                reconstructFilterRange = true;
                            }
                        }
                        break;
                }

                if (reconstructFilterIcon || reconstructFilterRange || applyFilterOnRange) {
                    if (reconstructFilterRange) {
                        // Only filled when the range is rebuilt; "sr" and "er" take afStartCol and
                        // afEndCol.
                        jsonObject = new JSONObject();
                        jsonObject.put("sr", afStartCol);
                        jsonObject.put("er", afEndCol);
                    }
                    // The first three flags are always false here.
                    FilterBean filterBean = new FilterBean(false, false, false, applyFilterOnRange, jsonObject);
                    filterBean.setActualAction(ogAction);
                    if (reconstructFilterIcon) {
                        filterBean.setReconstructFilterIcon(reconstructFilterIcon);
                    }
                    return filterBean;
                }
            }

        }
        // Null when there is no sheet, no filter, or an action code not listed.
        return null;
    }

    /**
     * To get the patternFill name like 'solid'.
     */
    public static String getPatternFillName(int patternFill) {
        String patternFillName = null;
        // Only 1 maps to "solid"; every other value returns null.
        switch (patternFill) {
            case 1:
                patternFillName = "solid";
                break;
        }
        return patternFillName;
    }

    /**
     * Iterates over a list of CellRange objects and applies the style for the given code
     * to each one. Ranges with first index 0 and last index 65535 are handled as whole columns.
     *
     * @param workbook  the workbook containing all target sheets
     * @param rangeList a list of CellRange objects to format
     * @param code      the style code
     */
    public static void applyRangesFormatByCode(Workbook workbook, List rangeList, int code) {
        for (Object obj : rangeList) {
            CellRange rng = (CellRange) obj;
            int sc = rng.getFirstCol();
            int sr = rng.getFirstRow();
            int ec = rng.getLastCol();
            int er = rng.getLastRow();
            boolean isWholeColumn = false;
            // applyFormatByCode repeats this 0 to 65535 check, so the flag matches its own rule.
            if (sc == 0 && ec == 65535) {
                isWholeColumn = true;
            }
            Worksheet sheet = workbook.getSheetByRef(rng.getSheetName());
            applyFormatByCode(sheet, sc, sr, ec, er, code, isWholeColumn);
        }
    }

    /**
     * Resolves a single range; returns null if resolving fails.
     *
     * @param sheet the worksheet containing the range
     * @param range the range to resolve
     * @return the resolved list, or null on error
     */
    public static List resolveRange(Worksheet sheet, CellRange range) {
        // The single range is wrapped so the list-based resolver can be reused.
        List rangeList = new ArrayList<>();
        rangeList.add(range);
        try {
            return resolveRanges(sheet, rangeList);
        } catch (Exception e) {
            logger.log(Level.INFO, "{0}", e.toString());
            return null;
        }
    }




    public static void handleContainerObject(WorkbookContainer changes,JSONObject savedObj) {

    }

    // Maps an action code to {style family, property name}. Codes 25 and 36 both map to the whole
    // "border" property. Any other code returns null, so callers must pass only the codes listed
    // here.
    public static String[] getStyleKeyPair(int ACTION_TYPE){
        String pair[] = new String[2];
        switch (ACTION_TYPE) {
            case 3:
                pair[0] = "TextStyle";
                pair[1] = "fontName";
                break;
            case 4:
                pair[0] = "TextStyle";
                pair[1] = "fontSize";
                break;
            case 38:
                pair[0] = "TextStyle";
                pair[1] = "fontWeight";
                break;
            case 7:
                pair[0] = "CellStyle";
                pair[1] = "backgroundColor";
                break;
            case 6:
                pair[0] = "ParagraphStyle";
                pair[1] = "textAlign";
                break;
            case 5:
                pair[0] = "CellStyle";
                pair[1] = "verticalAlign";
                break;
            case 1:
                pair[0] = "TextStyle";
                pair[1] = "fontStyle";
                break;
            case 2:
                pair[0] = "TextStyle";
                pair[1] = "textUnderlineStyle";
                break;
            case 77:
                pair[0] = "TextStyle";
                pair[1] = "textLineThroughStyle";
                break;
            case 8:
                pair[0] = "TextStyle";
                pair[1] = "color";
                break;
            case 9:
                pair[0] = "CellStyle";
                pair[1] = "wrapOption";
                break;
            case 25:
            case 36:
                pair[0] = "CellStyle";
                pair[1] = "border" ;
                break;
            case 13:
                pair[0] = "CellStyle";
                pair[1] = "borderLeft";
                break;
            case 14:
                pair[0] = "CellStyle";
                pair[1] = "borderRight";
                break;
            case 16:
                pair[0] = "CellStyle";
                pair[1] = "borderTop";
                break;
            case 17:
                pair[0] = "CellStyle";
                pair[1] = "borderBottom";
                break;
            default:
                pair = null;
        }
        return pair;
    }
    public static boolean canPasteInto(WorkbookContainer changes, String srcWorkbookId, String destWorkbookId) {
        return false;
    }
    // Builds at most one filter bean per sheet name, keyed by that name. Codes 53, 673 and 674
    // take the show-all path, which looks up valueMap by the range object itself. A later range
    // for the same sheet replaces the stored bean unless that bean reports the filter as removed.
    // No ranges gives an empty map.
    public static Map collectFilterBeans(Workbook workbook, List ranges, int type, Map valueMap) {
        Map oldFilterBean = new HashMap() ;
        if((type != 53) && (type != 673) && (type != 674)) {
            for (int i = 0; i < ranges.size(); i++) {
                CellRange range = (CellRange) ranges.get(i);
                Worksheet currentSheet = workbook.getSheetByRef(range.getSheetName());
                FilterBean filterBean = buildFilterBean(currentSheet, range.getFirstCol(), range.getFirstRow(), range.getLastCol(), range.getLastRow(), type);
                if (filterBean != null) {
                    FilterBean existing = (FilterBean) oldFilterBean.get(range.getSheetName());
                    if (existing == null || !existing.isFilterRemoved()) {
                        oldFilterBean.put(range.getSheetName(), filterBean);
                    }
                }
            }
        }
        else {
            for (int i = 0; i < ranges.size(); i++) {
                CellRange range = (CellRange) ranges.get(i);
                Worksheet currentSheet = workbook.getSheetByRef(range.getSheetName());
                FilterBean filterBean = buildShowAllFilterBean(currentSheet, type, range,(List) valueMap.get(range));
                if (filterBean != null) {
                    FilterBean existing = (FilterBean) oldFilterBean.get(range.getSheetName());
                    if (existing == null || !existing.isFilterRemoved()) {
                        oldFilterBean.put(range.getSheetName(), filterBean);
                    }
                }
            }
        }
        return oldFilterBean;
    }

    public static void processRange(Worksheet sheet, int startCol, int startRow, int endCol, int endRow, boolean isWholeRow) {
        RangeUtil.processRange(sheet, startCol, startRow, endCol, endRow);
    }

    public static void processRanges(Workbook workbook, List ranges) {
        for (CellRange range : (List<CellRange>) ranges) {
            int startCol = range.getFirstCol();
            int startRow = range.getFirstRow();
            int endCol = range.getLastCol();
            int endRow = range.getLastRow();
            // a range from 0 to 65535 covers the whole line
            boolean isWholeRow = false;
            if (startCol == 0 && endCol == 65535) {
                isWholeRow = true;
            }
            processRange(workbook.getSheetByRef(range.getSheetName()), startCol, startRow, endCol, endRow, isWholeRow);
        }
    }

  // Returns null when the sheet is null or has no autofilter. When a matching filter exists, its
  // bean is returned straight away.
  private static FilterBean buildShowAllFilterBean(Worksheet sheet, int type, CellRange baseRange, List cellRangeList) {

        FilterBean filterBean = null;
        if (sheet != null) {
            AutoFilter autoFilter = sheet.getAutoFilter();
            if (autoFilter != null) {
                Range2 asRange = autoFilter.getRange();
                int startFilterRow = asRange.getStartRow();
                int startFilterCol = asRange.getStartColumn();
                int endFilterRow = asRange.getEndRow();
                int endFilterCol = asRange.getEndColumn();
                int baseStartCol = baseRange.getFirstCol();
                int baseStartRow = baseRange.getFirstRow();
                int baseEndRow = baseRange.getLastRow();
                int baseEndCol = baseRange.getLastCol();

                boolean isFullySelected = false;
                boolean sheetIsFullySelected = false;
                boolean isDeletionApplied = false;

                if ((startFilterRow >= baseStartCol) && (endFilterRow <= baseEndCol) && (startFilterCol >= baseStartRow) && (endFilterCol <= baseEndRow)) {

                    if (autoFilter.getFilter() != null) {
                        filterBean = createFilterBean(autoFilter, true);
                    }

                    for (int j = 0; j < cellRangeList.size(); j++) {
                        CellRange rowcolrange = (CellRange) cellRangeList.get(j);
                        Worksheet worksheet = sheet.getWorkbook().getSheetByRef(rowcolrange.getSheetName());
                        if ((worksheet != null) && (worksheet.getName().equals(sheet.getName()))) {
                            if (filterBean != null) {
                                filterBean.setFilterCreated(true);
                                filterBean.setActualAction(type);
                                return filterBean;
                            }
                            else {
                                isFullySelected = true;
                                sheetIsFullySelected = true;
                            }
                        }
                    }
                    isDeletionApplied = true;
                }

                for (int j = 0; j < cellRangeList.size(); j++) {
                    CellRange rowcolrange = (CellRange) cellRangeList.get(j);
                    if (rowcolrange != null) {
                        Worksheet worksheet = sheet.getWorkbook().getSheetByRef(rowcolrange.getSheetName());
                        int firstCol = rowcolrange.getFirstCol();
                        int firstRow = rowcolrange.getFirstRow();
                        int lastRow = rowcolrange.getLastRow();
                        int lastCol = rowcolrange.getLastCol();
                        AutoFilter afilter = worksheet.getAutoFilter();
                        if (afilter != null) {
                            asRange = afilter.getRange();

                            startFilterRow = asRange.getStartRow();
                            startFilterCol = asRange.getStartColumn();
                            endFilterRow = asRange.getEndRow();
                            endFilterCol = asRange.getEndColumn();
                            if ((startFilterRow >= firstCol) && (endFilterRow <= lastCol) && (startFilterCol >= firstRow) && (endFilterCol <= lastRow)) {
                                if (afilter.getFilter() != null) {
                                    filterBean = createFilterBean(afilter, true);
                                    return filterBean;
                                }
                                else {
                                    isDeletionApplied = true;
                                }
                            }
                        }
                    }
                }
                // A bean without filter data is built only when this sheet was listed while it had
                // no filter to copy.
                if (sheetIsFullySelected) {
                    filterBean = new FilterBean(isFullySelected, isDeletionApplied, false, sheetIsFullySelected, null);
                    filterBean.setActualAction(type);
                }
            }
        }
        return filterBean;
    }

    // Returns "1" only for the exact lowercase word; anything else, including null, gives "-1",
    // which the style setters map to null.
    public static String toBoldFlag(String bold) {
        if ("bold".equals(bold))
            return "1";
        else
            return "-1";
    }

    public static String toItalicFlag(String italic) {
        if ("italic".equals(italic))
            return "1";
        else
            return "-1";
    }

    public static String toSolidFillFlag(String backgroundStyle){
        if("solid".equals(backgroundStyle))
            return "1";
        else
            return "-1";
    }

    public static String toSolidFlag(String backgroundStyle){
        if("solid".equals(backgroundStyle))
            return "1";
        else
            return "-1";
    }

    // Only 1 means wrap; every other value, including 0 and negatives, gives "no-wrap".
    public static String  toWrapOptionName(int wrap) {
        if(wrap == 1)
            return "wrap";
        return "no-wrap";
    }

    public static void applyWrapOption(Worksheet currentSheet, int startCol, int startRow, int endCol, int endRow,
            int wrap,boolean isWholeRow) {
        String wrapOption = toWrapOptionName(wrap);
        if (isWholeRow) {
            applyWholeWrapOption(currentSheet,startRow,endRow,wrapOption);
        }
        else {
            setWrapOption(currentSheet, startCol, startRow, endCol, endRow, wrapOption);
        }
    }

    public static void applyWrapOptionToRanges(Workbook workbook, List ranges, int wrap) {
        for (CellRange range : (List<CellRange>) ranges) {
            int startCol = range.getFirstCol();
            int startRow = range.getFirstRow();
            int endCol = range.getLastCol();
            int endRow = range.getLastRow();
            boolean isWholeRow = false;
            // Columns 0 through 65535 make up the full width, so the row-level wrap path is used.
            if (startCol == 0 && endCol == 65535) {
                isWholeRow = true;
            }
            applyWrapOption(workbook.getSheetByRef(range.getSheetName()), startCol, startRow, endCol, endRow, wrap, isWholeRow);
        }
    }

    public static void setWrapOption(Worksheet table, int startCol, int startRow, int endCol, int endRow,String value){
        String[] keyPair = getStyleKeyPair(9);
        // The "-1" flag and null both go on as null, the same convention as the other style
        // setters.
        value = (value==null || value.equals("-1")) ?null:value;
        RangeUtil.applyCellStyleValue(table, startCol, startRow, endCol, endRow, keyPair[0], keyPair[1], value);
    }

    // ACTION_TYPE 1 writes TRUE and any other code writes FALSE. Only the parts RangeUtil reports
    // as intersecting are written, and those parts, not the input ranges, are returned.
    public static List setBooleanCells(Workbook workbook, List cellRanges, int ACTION_TYPE) {

        List cellRangeList = new ArrayList();

        for (int i = 0; i < cellRanges.size(); i++) {
            CellRange cellRange = (CellRange) cellRanges.get(i);
            Worksheet sheet = workbook.getSheetByRef(cellRange.getSheetName());
            List rangeList = RangeUtil.getRangesIntersecting(sheet, cellRange.getFirstCol(), cellRange.getFirstRow(), cellRange.getLastCol(), cellRange.getLastRow());
            CellValue cellValue = null;
            if(ACTION_TYPE==1){
                cellValue = CellValue.of(Cell.Type.BOOLEAN,Boolean.TRUE) ;
            }
            else{
                cellValue = CellValue.of(Cell.Type.BOOLEAN,Boolean.FALSE) ;
            }
            for(int r = 0; r < rangeList.size(); r++){
                Range2 intersectingRange = (Range2)(rangeList.get(r));
                for (int row = intersectingRange.getStartRow(); row <= intersectingRange.getEndRow(); row++) {
                    for (int column = intersectingRange.getStartColumn(); column <= intersectingRange.getEndColumn(); column++) {
                        // Every cell in the loop receives the same CellValue object.
                        sheet.getOrCreateCell(row, column).setValue(cellValue);
                    }
                }
            }
            cellRangeList.addAll(rangeList);
        }
        return cellRangeList;
    }

    // Any value other than 1 gives null, which leaves no weight value.
    public static String toFontWeightName(int bold) {
        if (bold == 1)
            return "bold";
        return null;
    }

    public static void setFontWeight(Worksheet table, int startCol, int startRow, String value) {
        String[] keyPair = getStyleKeyPair(38);
        // The "-1" produced by the to*Flag helpers is turned into null, so a "not set" flag passes
        // no value for the property.
        value = (value==null || value.equals("-1")) ?null:value;
        setRangeProperties(table, startCol, startRow, keyPair[0], keyPair[1], value);
    }

    // Only 1 gives "solid"; anything else gives null.
    public static String toBackgroundStyleName(int backgroundStyle) {
        if(backgroundStyle == 1)
            return "solid";
        return null;
    }

    public static void setBackgroundColor(Worksheet currentSheet, int startCol, int startRow, String value) {
        String[] keyPair = getStyleKeyPair(7);
        value = (value==null || value.equals("-1")) ? null : value;
        setRangeProperties(currentSheet, startCol, startRow, keyPair[0], keyPair[1], value);
    }

    public static JSONObject getLocaleTimeFormat(Locale locale){

        JSONObject json = new JSONObject();

        SimpleDateFormat dateformat1 = (SimpleDateFormat)DateFormat.getTimeInstance (DateFormat.SHORT,locale);
        SimpleDateFormat dateformat2 = new SimpleDateFormat("a", locale);  //AM or PM symbol

        // If the short pattern holds both "h" and "H", the later put wins and "24" is stored; if
        // it holds neither, HOUR_FORMAT is left out of the result.
        String pattern = dateformat1.toPattern();
        if(pattern.contains("h"))
            json.put("HOUR_FORMAT","12");
        if(pattern.contains("H"))
            json.put("HOUR_FORMAT","24");

        // Only the AM/PM marker is formatted from this date, so the day part is irrelevant; 11:12
        // is a morning time and yields the locale's AM symbol.
        Date date1 = new Date("2/1/3 11:12");
        String text1 = dateformat2.format(date1);
        json.put("AM_FORMAT" , text1);

        // 13:12 is an afternoon time, so the same "a" pattern yields the locale's PM symbol.
        Date date2 = new Date("2/1/3 13:12");
        String text2 = dateformat2.format(date2);
        json.put("PM_FORMAT",text2);

        return json;
    }

     // Keeps only the first row or the first column of the source, as an absolute address. For
     // source B2:E5, horizontal gives B2:E2 and vertical gives B2:B5. The corner cell is created
     // if it does not exist yet.
     public static String getSparklineFormula(Range2 sourceRange, SparklinesGroup.SparklineOrientation orientation) {
        Worksheet anchorSheet = sourceRange.getSheet();
         CellReference sourceStart = sourceRange.getStartReference();
        if (orientation == SparklinesGroup.SparklineOrientation.HORIZONTAL) {
             CellReference sourceFinish = new CellReference(anchorSheet.getOrCreateCell(sourceRange.getStartRow(), sourceRange
                    .getEndColumn()), true, true);
             Range2 source = new Range2(anchorSheet, sourceStart, sourceFinish);
             return source.getSheetAddress();
        } else { // default vertical
             CellReference sourceFinish = new CellReference(anchorSheet.getOrCreateCell(sourceRange.getEndRow(), sourceRange
                    .getStartColumn()), true, true);
             Range2 source = new Range2(anchorSheet, sourceStart, sourceFinish);
             return source.getSheetAddress();
        }

    }

    public static void setFontName(Worksheet table, int startCol, int startRow, String value) {
        String[] keyPair = getStyleKeyPair(3);
        value = (value==null || value.equals("-1")) ?null:value;
        setRangeProperties(table, startCol, startRow, keyPair[0], keyPair[1], value);
    }

    public static void setFontSize(Worksheet table, int startCol, int startRow, String value) {
        String[] keyPair = getStyleKeyPair(4);
        value = (value==null || value.equals("-1")) ?null:value;
        setRangeProperties(table, startCol, startRow, keyPair[0], keyPair[1], value);
    }

    // The parallel lists hold one entry each; index 0 of all three describes the single property
    // to set.
    public static void setRangeProperties (Worksheet table, int startCol, int startRow, String type, String style, String value) {
        List typeList = new ArrayList();
        List styleList =  new ArrayList();
        List valueList = new ArrayList();
        typeList.add(type);
        styleList.add(style);
        valueList.add(value);
        RangeUtil.applyStyleToRange(table, startCol, startRow, typeList, styleList, valueList);
    }

    // With heightOnly, only rowHeight is passed and the optimal-height setting is left out.
    public static void setRowHeight(Worksheet table, int startRow, int endRow, String rowHeight, boolean heightOnly, String useOptimalRowHeight) {
        List keyList = new ArrayList();
        List valueList = new ArrayList();
        keyList.add("rowHeight");
        valueList.add(rowHeight);
        if (!heightOnly) {
            keyList.add("useOptimalRowHeight");
            valueList.add(useOptimalRowHeight);
        }
        RangeUtil.updateRowStyles(table, startRow, endRow, keyList, valueList);
    }

     public static Range2 pasteSpecial(Worksheet anchorSheet, int fromSCol, int fromSRow, int fromECol, int fromERow, int toSCol, int toSRow, int toECol, int toERow, String srcSheetName, ActionConstants.PasteSpecialEnum pasteSpecial, boolean skipBlank, boolean skipFilteredValues){

            // The source sheet is resolved by name only when it differs from the anchor's
            // associated name; otherwise the copy and paste share one sheet.
            Worksheet copiedSheet = (srcSheetName!=null && !srcSheetName.equals(anchorSheet.getAssociatedName())) ? anchorSheet.getWorkbook().getSheetByRef(srcSheetName) : anchorSheet;
            Range2 fromRange = new Range2(copiedSheet, fromSCol, fromSRow, fromECol, fromERow);
            Range2 toRange = new Range2(anchorSheet, toSCol, toSRow, toECol, toERow);
            List from = Arrays.asList(new Range2[]{fromRange});
            List to = Arrays.asList(new Range2[]{toRange});
            PasteAction action = new RangePasteAction(true, from, to, pasteSpecial, false, skipBlank);
            action.execute();
            List targets = action.getTargets();
            // Only the first target is used and returned; if it is null, the filter range is left
            // unchanged.
            Range2 target = (Range2)targets.get(0);
            if(target != null){
                extendFilterRange(anchorSheet, target.getStartRow(), target.getStartColumn(), target.getEndRow(), target.getEndColumn());
            }
            return target;
    }

    public static FormComponent applyDrawControl(Worksheet currentSheet, int type, String controlId, int left, int top, int height, int width, String value1, String value2,String controlIds) {

        FormComponent formComponent = controlId != null ? currentSheet.findFormComponent(controlId) : null;
        DrawControl drawControl =null;
        if(formComponent !=null) {
            drawControl = currentSheet.getDrawControl(formComponent.getFormat());
        }
        // The sheet is marked dirty before the switch, so even an unknown type leaves it dirty.
        currentSheet.setDirty(true);
        switch (type) {
            case 232:
                if(controlIds != null){
                    // Bulk move: "name", "left" and "top" are parallel arrays, so index i of each
                    // describes the same control, and every named control must exist on the sheet.
                    JSONObject controlContainer = new JSONObject(controlIds) ;
                    JSONArray controlId_list = (JSONArray)controlContainer.get("name") ; //array of controlsId
                    JSONArray leftPos = (JSONArray)controlContainer.get("left") ;
                    JSONArray topPos = (JSONArray)controlContainer.get("top") ;

                    for(int i = 0 ; i < controlId_list.length() ; i++) {
                        String contId = controlId_list.getString(i) ;
                        DrawControl drawCont = currentSheet.getDrawControl(contId);
                        drawCont.setXPosition(DrawControl.toUnitString(leftPos.getInt(i), DrawControl.DRAWCONTROL.X));
                        drawCont.setYPosition(DrawControl.toUnitString(topPos.getInt(i), DrawControl.DRAWCONTROL.Y));
                    }
                }
                else {
                    drawControl.setXPosition(DrawControl.toUnitString(left, DrawControl.DRAWCONTROL.X));
                    drawControl.setYPosition(DrawControl.toUnitString(top, DrawControl.DRAWCONTROL.Y));
                }
                return formComponent;
            case 233:
                // controlId must name an existing control here, since drawControl is used without
                // a check in this branch.
                drawControl.setHeight(DrawControl.toUnitString(height, DrawControl.DRAWCONTROL.HEIGHT));
                drawControl.setWidth(DrawControl.toUnitString(width, DrawControl.DRAWCONTROL.WIDTH));
                drawControl.setXPosition(DrawControl.toUnitString(left, DrawControl.DRAWCONTROL.X));
                drawControl.setYPosition(DrawControl.toUnitString(top, DrawControl.DRAWCONTROL.Y));
                return formComponent;
            case 234 :
                if(drawControl != null){
                    drawControl.setXPosition(DrawControl.toUnitString(left, DrawControl.DRAWCONTROL.X));
                    drawControl.setYPosition(DrawControl.toUnitString(top, DrawControl.DRAWCONTROL.Y));
                    drawControl.setHeight(DrawControl.toUnitString(height, DrawControl.DRAWCONTROL.HEIGHT));
                    drawControl.setWidth(DrawControl.toUnitString(width, DrawControl.DRAWCONTROL.WIDTH));
                }
                // When controlId matched nothing, this falls through to the final return and
                // yields null.
                if(formComponent!=null)
                {
                    formComponent.setDescription(value2);
                    return formComponent;
                }
                break;

            case 235 :
                // value1 must hold "library.macro" with at least one dot; it is split at the first
                // dot, so "Module1.Run" gives library "Module1" and method "Run". With no dot,
                // indexOf is -1 and substring throws.
                int p = value1.indexOf(".");
                String lib = value1.substring(0,p);
                String method = value1.substring(p+1,value1.length());
                List eventList = formComponent.getEvents();
                ScriptEventListener eventListener = new ScriptEventListener("mousedown", "Standard", lib, method);
                // A component keeps one mousedown handler: the first assignment adds it and later
                // ones replace it.
                if(eventList.isEmpty()){
                    formComponent.addEvent(eventListener);
                }
                else{
                    formComponent.replaceEvent(eventListener);
                }
                return formComponent;
            case 236 :
                // The component looked up before removal is returned, so callers still get the
                // removed control, or null if the id was unknown.
                currentSheet.removeFormControl(controlId);
                return formComponent;
            case 230 :
                  DrawControl dcBean = new DrawControl();
                  dcBean.setXPosition(DrawControl.toUnitString(left, DrawControl.DRAWCONTROL.X));
                  dcBean.setYPosition(DrawControl.toUnitString(top, DrawControl.DRAWCONTROL.Y));
                  dcBean.setHeight(DrawControl.toUnitString(height, DrawControl.DRAWCONTROL.HEIGHT));
                  dcBean.setWidth(DrawControl.toUnitString(width, DrawControl.DRAWCONTROL.WIDTH));
                  FormComponent fcBean = new FormComponent();
                  fcBean.setKind("button");
                  // A plain button starts with an empty description and no macro.
                  fcBean.setDescription("");
                  currentSheet.addFormButton(fcBean, dcBean);
                return fcBean;

            case 231 :
                  DrawControl rb_dcBean = new DrawControl();
                  rb_dcBean.setXPosition(DrawControl.toUnitString(left, DrawControl.DRAWCONTROL.X));
                  rb_dcBean.setYPosition(DrawControl.toUnitString(top, DrawControl.DRAWCONTROL.Y));
                  rb_dcBean.setHeight(DrawControl.toUnitString(height, DrawControl.DRAWCONTROL.HEIGHT));
                  rb_dcBean.setWidth(DrawControl.toUnitString(width, DrawControl.DRAWCONTROL.WIDTH));
                  fcBean = new FormComponent();
                  fcBean.setKind("button");
                    // A null value1 creates a button with no macro; otherwise value1 must contain
                    // a dot, as in the move-event branch above.
                    if(value1 != null){ // register the macro as a mousedown event
                        int dotIndex = value1.indexOf(".");
                        String libName = value1.substring(0,dotIndex);
                        String macroName = value1.substring(dotIndex+1,value1.length());

                        List eveList = fcBean.getEvents();
                        if(eveList.isEmpty()){                // if macro is not there
                            ScriptEventListener event = new ScriptEventListener("mousedown", "Standard", libName, macroName);
                            fcBean.addEvent(event);
                        }
                        else{                            //if macro is assigned
                            ScriptEventListener eventListeners = (ScriptEventListener)eveList.get(0);  //only one event handler is set
                            eventListeners.setScriptLocation("Standard", libName, macroName);
                            fcBean.addEvent(eventListeners);
                        }
                    }
                  fcBean.setDescription(value2);
                  currentSheet.addFormButton(fcBean, rb_dcBean);
                return fcBean;
        }
        return formComponent;
    }

    public static void setVerticalAlign(Worksheet table, int startCol, int startRow, int endCol, int endRow,String value) {
        String[] keyPair = getStyleKeyPair(5);
        value = (value==null ||value.equals("-1")) ? null:value;
        RangeUtil.applyCellStyleValue(table, startCol, startRow, endCol, endRow, keyPair[0], keyPair[1], value);
    }

    // 1, 2 and 3 map to top, middle and bottom; any other value gives null.
    public static String toVerticalAlignName(int vAlign) {
        if (vAlign == 1)
            return "top";
        else if (vAlign == 2) 
            return "middle";
        else if (vAlign == 3) 
            return "bottom"; 
        return null;
    }

    public static void setTextAlign(Worksheet table, int startCol, int startRow, String value) {
        String[] keyPair = getStyleKeyPair(6);
        value = (value==null || value.equals("-1")) ? null : value;
        setRangeProperties(table, startCol, startRow, keyPair[0], keyPair[1], value);
    }

    public static void applyVerticalAlign(Worksheet currentSheet, int startCol, int startRow, int endCol, int endRow,
            String vAlign, boolean isWholeRow) {
            // The full 0..65535 column span counts as a whole row even when the flag is false.
            if (isWholeRow || startCol == 0 && endCol == 65535) {
                applyWholeVerticalAlign(currentSheet,startRow,endRow,vAlign);
            }
            else {
                setVerticalAlign(currentSheet, startCol, startRow, endCol, endRow, vAlign);
            }
        }

    public static void applyVerticalAlignToRanges(Workbook workbook, List ranges, String vAlign) {
        for (CellRange range : (List<CellRange>) ranges) {
            int startCol = range.getFirstCol();
            int startRow = range.getFirstRow();
            int endCol = range.getLastCol();
            int endRow = range.getLastRow();
            boolean isWholeRow = false;
            // Same full-width test as in processRanges: such ranges are aligned per row rather
            // than per cell.
            if (startCol == 0 && endCol == 65535) {
                isWholeRow = true;
            }
            applyVerticalAlign(workbook.getSheetByRef(range.getSheetName()), startCol, startRow, endCol, endRow, vAlign, isWholeRow);
        }
    }

    // Builds clipboard-style text: columns joined by tabs, rows by newlines, with no trailing
    // separator. A 2x2 range gives "f11\tf12\nf21\tf22". A missing cell adds an empty field, so
    // the grid shape is kept.
    public static String getRangeFormulas(Range2 range) {
        int toSRow = range.getStartRow();
        int toERow = range.getEndRow();
        int toSCol = range.getStartColumn();
        int toECol = range.getEndColumn();
        String formulas = "";

        for (int row = toSRow; row <=toERow; row++) {
            for (int col = toSCol; col <= toECol; col++) {
                Cell cell = range.getSheet().getCellInfo(row, col).getCell();
                formulas += (cell != null ? cell.getFormula() : "");
                if (col != toECol) {
                    formulas += "\t"; // tab
                }
            }
            if (row != toERow) {
                formulas += "\n";// new line
            }
        }
        return formulas;
    }

    // The goal is parsed with the workbook locale, so decimal and group separators follow that
    // locale. A non-numeric goal returns a message key instead of seeking.
    public static JSONObject goalSeek(Workbook workbook, String ssName, String vssName, String goal, String formulaCellRef, String valueCellRef) {
        Worksheet formulaSheet = workbook.getSheet(ssName);
        Worksheet variableSheet = workbook.getSheet(vssName);
        CellValue cv = CellValue.parse2(goal, workbook.getLocale());
        Object goalValue = cv.getValue(); 
        if (!(goalValue instanceof Number)) {
            JSONObject response = new JSONObject();
            response.put("message", "GoalSeek.Msg.NotNumber");
            return response;
        }
            
        Cell valueCell = variableSheet.getCellByRef(valueCellRef);
        Cell formulaCell = formulaSheet.getCellByRef(formulaCellRef);
        double goal_d = ((Number) goalValue).doubleValue();

        return GoalSeek.seek(formulaCell, valueCell, goal_d);
    }

     // Each map must carry "r" and "c" as numeric strings, or parseInt throws. With ref true the
     // cells get an empty value instead of their formula. The result lists cells, one per map and
     // in map order.
     public static List createCellsFromMaps(List lt,Worksheet anchorSheet, boolean ref) {
        List rangeList = new ArrayList();

        int len = lt.size();
        for (int i = 0; i < len; i++) {
            Map formulaMap = (Map) lt.get(i);
            int row = Integer.parseInt((String) formulaMap.get("r"));
            int col = Integer.parseInt((String) formulaMap.get("c"));
            String formula = (String)formulaMap.get("f");
            Cell c = anchorSheet.getOrCreateCell(row, col);
            if(ref) {
                setCellValue(c,"");
            } else {
                setCellValue(c,formula);
            }
            rangeList.add(c);
        }
        return rangeList;
    }




public static List<SparklinesGroup> mergeSparklineGroups(Worksheet ws, List<CellRange> affectedRanges, CellRange range)
{
	List<SparklinesGroup> sparklineGroups = ws.getSparklineGroups();
	List<SparklinesGroup> newSparklineGroups = new ArrayList<>();

	List<SparklinesGroup.SparklineSource> sparklinesToMerge = new ArrayList<>();
	SparklinesGroup groupToMergeWith = null;
	List<SparklinesGroup> removedGroups = new ArrayList<>();

	for(CellRange crange: affectedRanges)
	{
		// A new iterator runs per affected range. A group removed for an earlier range is no
		// longer in the list and is not counted twice.
		Iterator<SparklinesGroup> itr = sparklineGroups.iterator();
		while (itr.hasNext())
		{
			SparklinesGroup sparklinesGroup = itr.next();
			List<SparklinesGroup.SparklineSource> sparklines = sparklinesGroup.getSparklines();

			for (SparklinesGroup.SparklineSource entry : sparklines)
			{
				Range2 entryRange2 = entry.getRange();

				if (RangeUtil.intersectRanges(entryRange2.toReference(), crange) != null)
				{
					// If several removed groups intersect range, the last one found supplies the
					// options and min/max values of the merged group.
					if (RangeUtil.intersectRanges(entryRange2.toReference(), range) != null) {
						groupToMergeWith = sparklinesGroup;
					}
					// Once one entry matches, the whole group moves into the merge and the scan
					// leaves that group. Without the break, a second matching entry would call
					// remove again and add the sparklines twice.
					sparklinesToMerge.addAll(sparklinesGroup.getSparklines());
					removedGroups.add(sparklinesGroup);
					itr.remove();
					break;
				}
			}
		}
	}

	if (groupToMergeWith != null)
	{
		// The merged group holds every sparkline from every removed group. It is added back to the
		// sheet and returned as the only element.
		SparklinesGroup newGroup = new SparklinesGroup(sparklinesToMerge, groupToMergeWith.getOptions(), groupToMergeWith.getMinValue(), groupToMergeWith.getMaxValue());
		newSparklineGroups.add(newGroup);
		ws.addSparklineGroup(newGroup);
		mergeSparklineGroups(newSparklineGroups);
	}
	else
	{
		for (SparklinesGroup removedGroup : removedGroups) {
			ws.addSparklineGroup(removedGroup);
		}
	}
	return newSparklineGroups;
}

public static void applyFontStyle(Worksheet worksheet, int col, int row, String val) {
        String[] keys = WorkbookActionUtil.getStyleKeyPair(1);
        // "-1" is handled like null and clears the property. The same rule holds in each apply*
        // method.
        if (val == null || val.equals("-1")) {
            val = null;
        }
        WorkbookActionUtil.setRangeProperties(worksheet, col, row, keys[0], keys[1], val);
    }

	public static void applyCellFormatting(Workbook workbook, List<CellRange> range, String val, String height, String optimalRowHeight) {
        String rs = val;
        String heights = height;

        for (CellRange cellRange : range) {
            Worksheet worksheet = workbook.getSheetByRef(cellRange.getSheetName());
            int startRow = cellRange.getFirstRow();
            int endRow = cellRange.getLastRow();
            // The row state is applied before heights, and only when one was given.
            if (rs != null) {
                RangeUtil.setRowState(worksheet, startRow, endRow, rs);
            }

            // Three cases apply. Null height resets with the optimal flag set, "-1" goes to
            // getRangeRanges, and any other value is applied as the row height.
            if (heights != null) {
                if (!"-1".equals(heights)) {
                    WorkbookActionUtil.setRowHeight(worksheet, startRow, endRow, heights, false, optimalRowHeight);
                } else {
                    WorkbookActionUtil.getRangeRanges(worksheet, startRow, endRow, true);
                }
            } else {
                WorkbookActionUtil.setRowHeight(worksheet, startRow, endRow, null, true, optimalRowHeight);
            }
			
        }
    }
public static List<Range2> pasteRanges(boolean includeHeader, Workbook clipBoardWb, List<CellRange> from, Workbook copyToWb, List<CellRange> to, ActionConstants.PasteSpecialEnum pasteSpecialEnum, boolean isCut, boolean removeSourceRef) {
        List<Range2> sourceRanges = new ArrayList<>();
        List<Range2> destinationRanges = new ArrayList<>();
        from.forEach(range -> {
            sourceRanges.add(range.toRangeModel(clipBoardWb));
        });
        to.forEach(range -> {
            destinationRanges.add(range.toRangeModel(copyToWb));
        });
        PasteAction rangePasteAction = new RangePasteAction(includeHeader, sourceRanges, destinationRanges, pasteSpecialEnum, removeSourceRef, isCut);
        // Filter ranges are extended only after the paste has run, so they cover the actual
        // targets. A null target list skips this step and is returned as null.
        rangePasteAction.execute();
        List<Range2> updatedRanges = rangePasteAction.getTargets();
        if (updatedRanges != null) {
            for (Range2 range : updatedRanges) {
                WorkbookActionUtil.extendFilterRange(range.getSheet(), range.getStartRow(), range.getStartColumn(), range.getEndRow(), range.getEndColumn());
            }
        }
        return updatedRanges;
    }

	public static String toWrapFlag(String value) {
        // Only the exact string "wrap" gives "1". null and any other value give "0".
        return "wrap".equals(value) ? "1" : "0";
    }

public static void resetRanges(Worksheet worksheet, List<CellRange> ranges) {
        for (CellRange cellRange : ranges) {
            RangeUtil.collapseVisibleRows(worksheet, cellRange.getFirstCol(), cellRange.getLastCol());
        }
    }

	public static void applyTextAlign(Worksheet worksheet, int col, int row, String val) {
        String[] keys = WorkbookActionUtil.getStyleKeyPair(77);
        if (val == null || val.equals("-1")) {
            val = null;
        }
        WorkbookActionUtil.setRangeProperties(worksheet, col, row, keys[0], keys[1], val);
    }

	public static void processJsonSegment(String json, JSONObject addJson, int index) {
    }

public static Range2 parseHtmlRange(Workbook workbook, List<CellRange> ranges, List<List<String>> values, Locale locale, Map<String, List<Integer>> map, int sheetType, boolean skipBlanks, boolean isIsolated) {
        // Only the first range and the first value row are read. Empty lists throw
        // IndexOutOfBoundsException. If the parser reports no range, the result is the anchor cell
        // alone.
        CellRange range = ranges.get(0);
        int row = range.getFirstRow();
        int col = range.getFirstCol();
        Worksheet ws = workbook.getSheetByRef(range.getSheetName());
        List<String> rangeValue = values.get(0);
        String string = rangeValue.get(0);
        HTMLParser parser = new HTMLParser(string, ws, row, col, rangeValue, locale, map, sheetType, skipBlanks, isIsolated);
        Range2 actualRange = parser.getUpdatedRange();
        if (actualRange != null) {
            return actualRange;
        } else {
            return new Range2(ws, row, col, row, col);
        }
    }

    public static int noIndex() {
		//No Index
        return -1;
    }

	public static void clearRangeLinks(Worksheet worksheet, List<CellRange> ranges) {
        for (CellRange cellRange : ranges) {
            RangeUtil.collapseVisibleRows(worksheet, cellRange.getFirstRow(), cellRange.getLastRow());
        }
    }

public static void applyBorderStyle(Worksheet worksheet, int col, int row, String val) {
        String[] keys = WorkbookActionUtil.getStyleKeyPair(8);
        if (val == null || val.equals("-1")) {
            val = null;
        }
        WorkbookActionUtil.setRangeProperties(worksheet, col, row, keys[0], keys[1], val);
    }

public static void setWritingDirection(WorkbookContainer workbookContainer, String sheetName, String wd) {
        Workbook workbook = workbookContainer.getWorkbook(null);
        Worksheet worksheet = workbook.getSheetByRef(sheetName);
        TableStyle2 style = worksheet.getTableStyle();
        // Any value other than "true", ignoring case, selects left-to-right. A null value throws
        // NullPointerException.
        if (wd.equalsIgnoreCase("true")) {
            style.setWritingMode("rl-tb");
        } else {
            style.setWritingMode("lr-tb");
        }
        worksheet.applyTableStyle(style);
    }
	public static void ignoreContainerJson(WorkbookContainer container, JSONObject docs)
    {
		//Dumy Function
    }

    public static int unsetIndex(String wdgid)
    {
		//Unset index
        return -1;
    }

	public static void removeNamedRange(Worksheet worksheet) {
        String name = worksheet.getName();
        worksheet.getWorkbook().getWorkbookSettings().setSelected(name, false);
    }

	public static void applyBackgroundColor(Worksheet worksheet, int col, int row, String val) {
        String[] keys = WorkbookActionUtil.getStyleKeyPair(2);
        if (val == null || val.equals("-1")) {
            val = null;
        }
        WorkbookActionUtil.setRangeProperties(worksheet, col, row, keys[0], keys[1], val);
    }

	public static void setTextDirection(WorkbookContainer workbookContainer, String sheetName, String tabColor) {
        Workbook workbook = workbookContainer.getWorkbook(null);
        Worksheet worksheet = workbook.getSheetByRef(sheetName);
        TableStyle2 tableStyle = worksheet.getTableStyle();
        tableStyle.setTabColor(tabColor);
        worksheet.applyTableStyle(tableStyle);
    }

public static Range2 pasteValues(Workbook workbook, List<CellRange> ranges, List<List<String>> values) {
        // Uses the workbook's own locale, with no date tags, sheet type -1 and no HTML, and does
        // not skip blanks.
        Range2 actualRange = WorkbookActionUtil.pasteParsedValues(workbook, ranges, values, workbook.getLocale(), null, -1, false, false, false);
        return actualRange;
    }

	// Converts "rgb(...)"-style values to a hex color; "#..." values are returned as they are
	public static String normalizeColor(String color) {
        // null, "-1" and "default" all mean no color and return null. A value with neither "#" nor
        // "(" comes back unchanged.
        if (color != null && !color.equals("-1") && !color.equals("default")) {
            if (!color.startsWith("#")) {
                int start = color.indexOf("(");
                if (start >= 0) {
                    start++;
                    // Passes only the text between the parentheses, for example "rgb(1,2,3)" gives
                    // "1,2,3". A closing parenthesis is required after the opening one.
                    color = SheetUtils.rgbToHex(color.substring(start, color.indexOf(")")));
                }
            }
            return color;
        }
        return null;
    }

	public static Range2 getRangeFromBounds(Worksheet worksheet, int startRow, int startCol, int endRow, int endCol, boolean autoFill, int autoRowType) {
        // Inclusive bounds become counts, so rows 2 to 5 give 4 rows and columns 3 to 3 give 1
        // column.
        return worksheet.getRange(startRow, startCol, endRow - startRow + 1, endCol - startCol + 1, autoFill, autoRowType);
    }

	public static void applyNumberFormat(Worksheet worksheet, int col, int row, String val) {
        String[] keys = WorkbookActionUtil.getStyleKeyPair(5);
        if (val == null || val.equals("-1")) {
            val = null;
        }
        WorkbookActionUtil.setRangeProperties(worksheet, col, row, keys[0], keys[1], val);
    }

public static void setViewState(Workbook workbook, String sheetName, Workbook.View view) {
        workbook.getWorkbookSettings().setView(sheetName, view);
    }

	public static Range2 pasteParsedValues(Workbook workbook, List<CellRange> ranges, List<List<String>> values, Locale locale, Map<String, List<Integer>> map, int sheetType, boolean skipBlanks, boolean isHtml, boolean isIsolated) {
        CellRange firstRange = ranges.get(0);
        int startRow = firstRange.getFirstRow();
        int startCol = firstRange.getFirstCol();
        Worksheet worksheet = workbook.getSheetByRef(firstRange.getSheetName());
		int numRows = values.size();
		IntegralSet rows = RangeUtil.getVisibleRangeSet(worksheet, 0, 65535);
		IntegralSet cols = RangeUtil.getVisibleColumnSet(worksheet, 0, 255);
        List<Cell> cellsWithPotentiallyChangedValue = new ArrayList<>();
		// Maps a column offset in the pasted block to a tag. The keys are filled in the order DMY,
		// MDY, YMD, Hide, Text, so an offset listed under several tags keeps the last one, for
		// example Text over DMY.
		Map<Integer, String> dateFormat = new HashMap<>();
        if (map != null) {
            if(map.containsKey(DateUtil.DateFormatType.DMY.toString())){
                List<Integer> list = map.get(DateUtil.DateFormatType.DMY.toString());
                for(int i = 0;i<list.size();i++){
                    dateFormat.put(list.get(i), DateUtil.DateFormatType.DMY.toString());
                }
            }
            if(map.containsKey(DateUtil.DateFormatType.MDY.toString())){
                List<Integer> list = map.get(DateUtil.DateFormatType.MDY.toString());
                for(int i = 0;i<list.size();i++){
                    dateFormat.put(list.get(i), DateUtil.DateFormatType.MDY.toString());
                }
            }
            if(map.containsKey(DateUtil.DateFormatType.YMD.toString())){
                List<Integer> list = map.get(DateUtil.DateFormatType.YMD.toString());
                for(int i = 0;i<list.size();i++){
                    dateFormat.put(list.get(i), DateUtil.DateFormatType.YMD.toString());
                }
            }
            if(map.containsKey("Hide")){
                List<Integer> list = map.get("Hide");
                for(int i = 0;i<list.size();i++){
                    dateFormat.put(list.get(i), "Hide");
                }
            }
			if(map.containsKey("Text")){
                List<Integer> list = map.get("Text");
                for(int i = 0;i<list.size();i++){
                    dateFormat.put(list.get(i), "Text");
                }
            }
        }

       
		// Only the first string of the first row is handed to the HTML parser. If it reports no
		// range, the method carries on and pastes the same values as plain text.
		if (isHtml && values.size() > 0)
        {
            List<String> htmlStringList = values.get(0);
            String string = htmlStringList.get(0);
            HTMLParser html = new HTMLParser(string, worksheet, startRow, startCol, htmlStringList, locale, map, sheetType, skipBlanks, isIsolated);
                Range2 updatedRowRange = html.getUpdatedRange();
            if (updatedRowRange != null) {
                return updatedRowRange;
            }
        }
		int maxCol = -1;
        int row = startRow;
        int col = startCol;
        for (int i = 0; i < numRows; ++i) {
            // Positions come from advancing over the visible row and column sets from the anchor,
            // not from startRow + i and startCol + j.
            row = SparseIntegralSet.advance((SparseIntegralSet) rows, startRow, i);
            List<String> rowValues = values.get(i);
			int numCols = rowValues.size();
            maxCol = Math.max(maxCol, numCols);
            for (int j = 0; j < numCols; ++j) {
                // The column advances before any skip below, so a hidden or skipped value still
                // uses up its column.
                col = SparseIntegralSet.advance((SparseIntegralSet) cols, startCol, j);
                String cellValue = rowValues.get(j);
                String format = dateFormat.get(j);
                DateUtil.DateFormatType type = null;
                if(format != null)
                {
                   String dateFormat1 = dateFormat.get(j); 
                   // A "Hide" column is never written. A "Text" column gets a leading apostrophe
                   // before decoding.
                   if(dateFormat1.equals("Hide"))
                   {
                       continue;
                   }
				   else if(dateFormat1.equals("Text")) {
						cellValue = "'"+cellValue;
					}
                   else {
                       type = DateUtil.DateFormatType.valueOf(dateFormat1);
                   }
                } 
                if (cellValue != null) 
                {
                    String dec_cellData = Utility.urlDecode(cellValue);
                    // The blank test runs on the decoded value before trimming, so a value made
                    // only of spaces is still written, as an empty string.
                    if (skipBlanks && dec_cellData.equals("")) {
                        continue;
                        
                    }
                    cellValue = dec_cellData.trim();
                }  
                Cell cell = worksheet.getOrCreateCell(row, col);
                WorkbookActionUtil.parseAndSetCellValue(cell, cellValue, locale, type);
            }
        } 
		// maxCol only decides whether anything was pasted. The end corner is wherever the loops
		// last stood. With no rows, or only empty rows, the result is the single anchor cell.
		Range2 actualRange = (numRows > 0 && maxCol > 0) ?
            new Range2(worksheet, startRow, startCol, row, col) :
            new Range2(worksheet, startRow, startCol, startRow, startCol);
            
        return actualRange;
    }

	public static int getDateSeparator(Locale locale) {
	    Date now = new Date();
	    DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, locale);
	    String date = df.format(now);
	   // Returns the first character that is neither an ASCII digit nor a Devanagari digit, such
	   // as the slash in a slash-separated short date. Returns 0 when the formatted date is all
	   // digits.
	   for(int i=0;i<date.length();i++) {
		   if(date.charAt(i) > '9' || date.charAt(i) < '0')
		   {
			   // Devanagari digits are not separators either
			   if(date.charAt(i) < '\u0966' || date.charAt(i) > '\u096F')
			{
				    return date.charAt(i);
				}
			}
		}
	    return 0;
	}

public static List<Range2> toRangeList(Workbook workbook, List<CellRange> ranges, boolean autoFill, int autoRowType) {
        List<Range2> newlist = new ArrayList<>();
        // Returns one Range2 per CellRange, in the same order, each looked up on its own sheet.
        ranges.forEach(range -> {
            Worksheet ws = workbook.getSheetByRef(range.getSheetName());
            Range2 range2 = getRangeFromBounds(ws, range.getFirstRow(),range.getFirstCol(),range.getLastRow(),range.getLastCol(),autoFill,autoRowType);
            newlist.add(range2);
        });
        return newlist;
    }

public static void applyProtection(Worksheet worksheet, int col, int row, String val) {
        String[] keys = WorkbookActionUtil.getStyleKeyPair(9);
        if (val == null || val.equals("-1")) {
            val = null;
        }
        WorkbookActionUtil.setRangeProperties(worksheet, col, row, keys[0], keys[1], val);
    }

public static void touchViewState(Workbook workbook, String sheetName, int fallbackState) {
        workbook.getWorkbookSettings();
    }

public static Range2 pasteValuesSkipBlanks(Workbook workbook, List<CellRange> ranges, List<List<String>> values, boolean isPasteSkipBlanks) {
        Range2 actualRowRange = WorkbookActionUtil.pasteParsedValues(workbook, ranges, values, workbook.getLocale(), null, -1, isPasteSkipBlanks, false, false);
        return actualRowRange;
    }

public static HashSet<Cell> collectReevaluatedCells(int row, List<Cell> cellsToReEvaluate, List<Range2> newFormulaCells, boolean unmerge) {
        HashSet<Cell> allCellsToReEvaluate = new HashSet<Cell>();
        // The HashSet drops cells that appear more than once in the re-evaluation result.
        allCellsToReEvaluate.addAll(ReEvaluate.reEvaluate(newFormulaCells, cellsToReEvaluate, unmerge));
        return allCellsToReEvaluate;
    }

public static List<CellRange> getCellsInRange(Worksheet sheet, int from, int to, int count) throws InvalidRangeException {
        return sheet.insertColumns(from, to, count);
    }

public static void setColumnWidth(Worksheet ws, int pos, int count, String width, boolean useOptimalTemplate, String optimalColumnWidth) {
        List<String> p = new ArrayList<>();
        List<String> v = new ArrayList<>();
        p.add("columnWidth");
        v.add(width);
        // The two lists are parallel by index, so a property name and its value must be added
        // together.
        if (!useOptimalTemplate) {
            p.add("useOptimalColumnWidth");
            v.add(optimalColumnWidth);
        }
        RangeUtil.replaceColumnStyles(ws, pos, count, p, v);
    }
    
	public static List<SparklinesGroup> findAffectedSparklines(Workbook workbook, List<Cell> deletedCells, HashSet<Cell> insertedCells, List<Range2> affectedRanges) {
        List<SparklinesGroup> affectedGroups = new ArrayList<>();
        List<CellRange> editedRanges = new ArrayList<>();
        // Every deleted or inserted cell becomes a one-cell range on its own sheet. These are
        // checked together with the affected ranges against every sparkline source range.
        if(deletedCells != null){	
            for (Cell cell : deletedCells) {	
                editedRanges.add(new CellRange(cell.getRow().getSheet().getSheetKey(), cell.getRowIndex(), cell.getColumnIndex(), cell.getRowIndex(), cell.getColumnIndex()));	
            }
        }
        if(insertedCells != null){
            Iterator<Cell> itr = insertedCells.iterator();
            while (itr.hasNext()) {
                Cell cell = itr.next();
                editedRanges.add(new CellRange(cell.getRow().getSheet().getSheetKey(), cell.getRowIndex(), cell.getColumnIndex(), cell.getRowIndex(), cell.getColumnIndex()));
            }
        }
		if(affectedRanges != null){
			editedRanges.addAll(affectedRanges.stream()
					.map(Range2::toReference).collect(Collectors.toList()));
		}
		for (CellRange editedCrange : editedRanges) {
			Worksheet sheet = workbook.getSheetByRef(editedCrange.getSheetName());
			List<SparklinesGroup> sparklineGroups = sheet.getSparklineGroups();
			for (SparklinesGroup group : sparklineGroups)
			{
				List<SparklinesGroup.SparklineSource> sparklines = group.getSparklines();
				for (SparklinesGroup.SparklineSource sparkline : sparklines) {
					Range2 sourceRange = sparkline.resolveSourceRange();
					if (sourceRange == null) {
						continue;
					}
					CellRange intersectingRange = RangeUtil.intersectRanges(editedCrange, sourceRange.toReference());

					if (intersectingRange != null) {
						// The new bounds are stored here. A later call for the same group over
						// unchanged data finds nothing to move, so each group is usually listed
						// once.
						if (updateSparklineAxes(group)) {
							affectedGroups.add(group);
						}
						SparklinesGroup.SparklineOrientation orientation = sparkline.getOrientation();

						int startRow = intersectingRange.getFirstRow(), startCol = intersectingRange.getFirstCol(), endRow = intersectingRange.getLastRow(), endCol = intersectingRange.getLastCol();
						while(startRow <= endRow && startCol <= endCol)
						{
							if(orientation == SparklinesGroup.SparklineOrientation.HORIZONTAL) {
								startRow++;
							}
							else {
								startCol++;
							}
						}
					}
				}
			}
		}
        return affectedGroups;
    }

	public static String getUnusedResult(Workbook workbook, WorkbookContainer wbc, String param1, boolean flag1, String param2) {
        return null;
    }

	public static SparklinesGroup.SparklineOrientation getSparklineOrientation(Range2 sourceRange) {
		int startRowIndex = sourceRange.getStartRow();
		int endRowIndex = sourceRange.getEndRow();
		int startColIndex = sourceRange.getStartColumn();
		int endColIndex = sourceRange.getEndColumn();
		// A single row of two or more cells is horizontal. A single cell, a single column and a
		// block of several rows and columns all count as vertical.
		if (startRowIndex == endRowIndex && sourceRange.getSize() > 1) {
			return SparklinesGroup.SparklineOrientation.HORIZONTAL;
		} else if (startColIndex == endColIndex && sourceRange.getSize() > 1) {
			return SparklinesGroup.SparklineOrientation.VERTICAL;
		} else {
			return SparklinesGroup.SparklineOrientation.VERTICAL;
		}
	}

	public static List<CellRange> pasteGroupedRanges(Workbook wb, List<CellRange> clipboardDataRanges, int paste)
			throws InvalidRangeException {
		// Keeps only each range's column span, grouped by sheet name. The rows of the clipboard
		// ranges are not used.
		Map<String, List<IntegralRange>> groupedBySheet = clipboardDataRanges.stream().collect(
				Collectors.groupingBy(CellRange::getSheetName, Collectors.mapping(
						range -> new IntegralRange(range.getFirstCol(), range.getLastCol()), Collectors.toList())));
		Map<String, Map<Integer, Integer>> sheetToAxes = groupedBySheet.entrySet().stream()
				.collect(Collectors.toMap(entry -> entry.getKey(),
						entry -> WorkbookActionUtil.maxPerKey(entry.getValue())));

		List<CellRange> newColumnRanges = collectRangesSorted(wb, sheetToAxes, paste);
        return newColumnRanges;
	}

	public static void setColumnWidths(Workbook workbook, List<CellRange> ranges, String width, String optimalColumnWidth) {
        for (CellRange cellRange : ranges) {
            Worksheet worksheet = workbook.getSheetByRef(cellRange.getSheetName());
            int col = cellRange.getFirstCol();
            int pos = cellRange.getLastCol();
            if (width != null) {
                if (!"-1".equals(width)) {
                    WorkbookActionUtil.setColumnWidth(worksheet, col, pos, width, false, optimalColumnWidth);
                } else {
                    WorkbookActionUtil.getOptimalColumnWidths(worksheet, col, pos);
                }
            } else {
                WorkbookActionUtil.setColumnWidth(worksheet, col, pos, null, false, optimalColumnWidth);
            }
            
        }
    }

	public static boolean updateSparklineAxes(SparklinesGroup group) {

		List<SparklinesGroup.SparklineSource> sparklines = group.getSparklines();
		SparklinesGroup.SparklineOptions groupOptions = group.getOptions();
		double maxVal = group.getMaxValue();
		double minVal = group.getMinValue();
		// These sentinels are the starting bounds. Any numeric cell replaces them, but a group
		// with no numeric cells ends with -10000 and 10000 on its shared axes.
		double newGroupMaxVal = -10000;
		double newGroupMinVal = 10000;
		for (SparklinesGroup.SparklineSource entry : sparklines)
		{
			Range2 reference = entry.resolveSourceRange();
			if(reference == null){ continue; }
			Iterator<CellLocation> rangeIter = new RangeIterator(reference.getSheet(), reference.getStartRow(), reference.getStartColumn(), reference.getEndRow(), reference.getEndColumn(), RangeIterator.IterationStartPositionEnum.TOP_LEFT, groupOptions.isHidden(), false, false, false, true);
			while (rangeIter.hasNext())
			{
				CellLocation ls = rangeIter.next();
				if( ls == null || ls.getCell() == null) { continue; }
				CellValue cellValue = ls.getCell().getValue();
				Object val = cellValue.getValue();
				if(val != null && val instanceof Number)
				{
					Double cellStatValue = ((Number) val).doubleValue();
					// A percentage is scaled to its displayed number, so a stored 0.25 counts as
					// 25.
					if(cellValue.getType() == Cell.Type.PERCENTAGE) {
						cellStatValue = (Double) val * 100;
					}
					newGroupMaxVal = Math.max(cellStatValue, newGroupMaxVal);
					newGroupMinVal = Math.min(cellStatValue, newGroupMinVal);
				}
			}
		}
		// Axes not shared across the group keep their current bounds
		if(groupOptions.getVerticalAxisMinimum() != SparklinesGroup.VerticalAxesValue.SAME) {
			newGroupMinVal = minVal;
		}
		if (groupOptions.getVerticalAxisMaximum() != SparklinesGroup.VerticalAxesValue.SAME) {
			newGroupMaxVal = maxVal;
		}
		group.setValueBounds(newGroupMinVal, newGroupMaxVal);
		// Reports true when either bound moved. This is the signal findAffectedSparklines uses to
		// collect the group.
		return maxVal != newGroupMaxVal || minVal != newGroupMinVal;
	}

	public static Map createFilterMap(Worksheet ws, int row, int col, int endRow, int endCol) {
        // Returns null for a null sheet. Otherwise the map holds one active filter bean keyed by
        // the sheet key.
        if(ws != null) {
        createCellRangeView(ws, row, col, endRow, endCol, true, true);
        FilterBean filterBean = new FilterBean(true, false, false, false, null);
        Map<String, FilterBean> appliedFilterMap = new HashMap<String, FilterBean>();
        appliedFilterMap.put(ws.getSheetKey(), filterBean);
        return appliedFilterMap;
        }
        return null;
    }

	public static List<List<Integer>> sortIntegerLists(Collection<List<Integer>> integerLists)
	{
		// Each list is copied before sorting, so the caller's lists stay in their order. The
		// output follows the iteration order of the collection, and a null element makes the sort
		// throw.
		List<List<Integer>> sortedIntegerLists = new LinkedList<>();
		integerLists.forEach((List<Integer> intList) -> {
	        List<Integer> temp = new LinkedList<>();
	        intList.forEach((Integer num) -> {
	            temp.add(num);
	        });
	        Collections.sort(temp);
	        sortedIntegerLists.add(temp);
	    });
		return sortedIntegerLists;
	}

	/**
	 * Each sheet's spans are applied from the highest start column down. Inserting at a higher
	 * position first leaves the lower start positions still pointing at the same columns, so no
	 * later entry needs shifting.
	 */
	public static List<CellRange> collectRangesSorted(Workbook wb, Map<String, Map<Integer, Integer>> sheetToAxisMap, int axis)
			throws InvalidRangeException {
		List<CellRange> axesToBeCombined = new ArrayList<>();
		for (Map.Entry<String, Map<Integer, Integer>> axesBySheet : sheetToAxisMap.entrySet()) {
			String sheetName = axesBySheet.getKey();
			Worksheet ws = wb.getSheetByRef(sheetName);
			List<Map.Entry<Integer, Integer>> sortedAxis = axesBySheet.getValue().entrySet().stream()
					.sorted(java.util.Map.Entry.comparingByKey(Comparator
							.<Integer>comparingInt(num -> -num))) // Sort descending
					.collect(Collectors.toList());
			for (Map.Entry<Integer, Integer> range : sortedAxis) {
				List<CellRange> newRanges = getCellsInRange(ws, range.getKey(), range.getValue(), axis);
				axesToBeCombined.addAll(newRanges);
			}
		}
		return axesToBeCombined;
	}

	public static String applyPatternToRanges(Workbook workbook, List<CellRange> ranges, String decimal, String minInteger, String groupSep, String notationParam, String negativeParam, String currencyParam) 
	{
		Pattern pattern = buildPattern(workbook, decimal, minInteger, groupSep, notationParam, negativeParam, currencyParam);
		for (CellRange range : ranges) {
			Worksheet worksheet = workbook.getSheetByRef(range.getSheetName());
			int ifr =  range.getFirstRow();
			int ifc =  range.getFirstCol();
			int ilr =  range.getLastRow();
			int ilc =  range.getLastCol();
			boolean isFullColumnSelected =  false;
			// A range counts as a full column only when it spans exactly rows 0 to 65535.
			if(ifr == 0 && ilr == 65535) {
				isFullColumnSelected = true ;
			}

			WorkbookActionUtil.getRangeByPattern(worksheet, ifr, ifc, ilr, ilc, pattern, isFullColumnSelected);
		}
		// One pattern is built and shared by all ranges, so its single format code stands for
		// every range.
		return pattern.getFormatCode();
	}

public static void pasteTextGrid(Range2 range, String text) {
        int row = range.getStartRow();
        // The limit keeps the paste inside the range: with 2 rows, "a\nb\nc" splits into "a" and
        // "b\nc", so surplus text lands in the last row instead of being dropped. A positive limit
        // also keeps trailing empty strings. Input with fewer lines than rows fills only those
        // rows.
        for (String line : text.split("\n", range.getRowCount())) {
            int col = range.getStartColumn();
            // The same limit applies to columns: with 2 columns, "x\ty\tz" gives "x" and "y\tz".
            String[] separated = line.split("\t", range.getColumnCount());
            for (String data : separated) {
                range.getSheet().getOrCreateCell(row, col).setValue(CellValue.parse2(data, range.getSheet().getWorkbook().getLocale()));
                col++;
            }
            row++;
        }
    }

    public static AutoFilter createCellRangeView(Worksheet worksheet, int row, int col, int endRow, int endCol, boolean active, boolean readyForExportFormat) {
        // Both corner cells are created if missing, so the filter always has real cells at its
        // ends.
        Cell from = worksheet.getOrCreateCell(row, col);
        Cell to = worksheet.getOrCreateCell(endRow, endCol);
        return new AutoFilter(worksheet, from, to, active, readyForExportFormat);
    }





    public static JSONObject buildUniqueValueSummary(Workbook wb, Worksheet ws, List<List> ranges,
            int startRow, int endRow, int startCol, int endCol, boolean highlight, String actionType) {
        JSONObject result = new JSONObject();
        int unique = 0;
        int unmarked = 0;
        int duplicateGroups = 0;
        int duplicateRows = 0;
        for (List range : ranges) {
            // A group of one entry counts as unmarked. A larger group counts once in
            // duplicateGroups and in full in duplicateRows.
            if (range.size() > 1) {
                duplicateGroups++;
                duplicateRows += range.size();
            } else {
                unmarked++;
            }

        }
        // With group sizes 1, 1, 3 and 2, unmarked is 2, duplicateGroups is 2 and duplicateRows is
        // 5. "unique" reports rowCount 4 with highlight or 2 without; "duplicate" reports rowCount
        // 5 with highlight or 3 without. A null actionType throws NullPointerException here.
        switch(actionType) {
            case "unique":
                unique = (highlight) ? unmarked + duplicateGroups : unmarked;
                duplicateRows = (highlight) ? duplicateRows - duplicateGroups : duplicateRows;
                result.put("rowCount", unique);
                break;
            case "duplicate":
                unique = (highlight) ? unmarked : unmarked + duplicateGroups;
                duplicateRows = (highlight) ? duplicateRows : duplicateRows - duplicateGroups;
                result.put("rowCount", duplicateRows);
                break;
            // Any other actionType reports zero for both counts and writes no rowCount.
            default:
                duplicateRows = 0;
                break;
        }
        result.put("uniqueValueCount", unique);
        result.put("duplicateCount", duplicateRows);
        result.put("actionType", actionType);
        return result;
    }

    public static List getRangeList(Worksheet ws, int startRow, int endRow, int tgtRow) throws InvalidRangeException {
        return ws.insertRows(startRow, endRow, tgtRow);
    }


    public static List getRangeByPattern(Worksheet worksheet, final int startRow, int startCol, final int endRow, int endCol, Pattern pattern, boolean isColumnFilter) {
        return isColumnFilter ? RangeUtil.applyStyleToCells(worksheet, startCol, endCol, pattern) :
                RangeUtil.getCellsWithPattern(worksheet, startRow, startCol, endRow, endCol, pattern);
    }

    private static boolean containsIgnoreCase(List<String> list, String element) {
        for (String s : list) {
            // A null list entry never matches; a null element throws NullPointerException.
            if (element.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    public static JSONObject createServerClipJson(WorkbookContainer container, String userId, String docId, Workbook wb, int xaidc, int action, String tabColor, String contentFrom, JSONArray rangeList, JSONArray sheetList, String sn, String displayName, String rsid) {
        JSONObject result = new JSONObject();
        // Any failure is logged and the partly filled object is returned, keeping the keys put
        // before the failure. An empty rangeList or sheetList throws at the index-0 reads below,
        // so only these two keys remain.
        try {
            result.put("rangeList", rangeList);
            result.put("sheetList", sheetList);
            JSONArray range = rangeList.getJSONArray(0);
            result.put("asn", sheetList.getJSONArray(0).get(0));
            result.put("rtc", range.get(0));
            result.put("sn", sn);
            result.put("docId", docId);
            result.put("xaidc", xaidc);
            result.put("a", action);
            result.put("ts", System.currentTimeMillis());
            result.put("ver", contentFrom);
            result.put("rid", docId);
            result.put("inop", true);
            container.ensureLoaded();
            result.put("dn", wb.getCreatorId());
            result.put("fl", displayName);
            result.put("rsid", rsid);
            result.put("ccttl", 9);
            container.findUserProfile("0").refresh();
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception while creating ServerClip for Range", e);
        }
        return result;
    }

    public static String toJsonString(AutoFilter filter) {
        // A null filter yields null, not an empty array.
        if (filter != null) {
            JSONArray result = new JSONArray();
            List columnNumbers = getFilterColumns(filter);
            for (Object col : columnNumbers) {
                result.put(col);
            }
            return result.toString();
        }
        return null;
    }

    public static List getGroupedRanges(Workbook workbook, List<CellRange> rangeList, int startRange) throws InvalidRangeException {
        // Ranges are grouped by sheet name and keep only their first and last column.
        // Collectors.groupingBy gives no ordering guarantee, so sheets are processed in no set
        // order.
        Map<String, List<IntegralRange>> gpd = rangeList.stream().collect(Collectors.groupingBy(CellRange::getSheetName, Collectors.mapping(rg -> new IntegralRange(rg.getFirstCol(),rg.getLastCol()) , Collectors.toList())));
        Map<String,Map<Integer,Integer>> temp = gpd.entrySet().stream().collect(Collectors.toMap(e -> e.getKey(), e -> maxPerKey(e.getValue())));
        return getRangesFromMap(workbook, temp, startRange);
    }

    public static JSONArray getOptimalColumnWidths(Worksheet ws, int startCol, int endCol) {
        return buildColumnWidthRanges(ws, startCol, endCol, false);
    }

    /**
     * Rewrites the sparkline sources on each range's sheet in place. With isMove, sources are
     * removed or trimmed; otherwise sources are added.
     */
    public static void adjustSparklineGroups(Workbook workbook, List<Range2> rangeList, int action, boolean hori, boolean isMove) {
        List<SparklinesGroup> dirtySparklineGroups = new ArrayList<>();
        for (Range2 range : rangeList) {
            int count = 0;
            // 673 and 675 slice by row count, and 674 and 676 by getLength. Any other action gives
            // count 0, so the slice loop never runs and no source is changed.
            switch(action) {
                case 673:
                    count = range.getRowCount();
                    break;
                case 674:
                    count = range.getLength();
                    break;
                case 675:
                    count = range.getRowCount();
                    break;
                case 676:
                    count = range.getLength();
                    break;
                default:
                    count = 0;
                    break;
            }
            Worksheet sparklineWS = range.getSheet();
            Iterator<SparklinesGroup> iterator = sparklineWS.getSparklineGroups().iterator();
            SparklinesGroup.SparklineOrientation gpOrientation = hori ? SparklinesGroup.SparklineOrientation.HORIZONTAL : SparklinesGroup.SparklineOrientation.VERTICAL;
            while (iterator.hasNext()) {
                SparklinesGroup gp = iterator.next();
                List<SparklinesGroup.SparklineSource> spkList = gp.getSparklines();
                List<SparklinesGroup.SparklineSource> newAddedSpkList = new ArrayList<>();
                Iterator<SparklinesGroup.SparklineSource> spk = spkList.iterator();
                while (spk.hasNext()) {
                    SparklinesGroup.SparklineSource spkInGp = spk.next();
                    boolean removeSpk = false;
                    int spkRange = 0;
                    if (gpOrientation == SparklinesGroup.SparklineOrientation.VERTICAL) {
                        spkRange = range.getLength();
                    } else {
                        spkRange = range.getRowCount();
                    }
                    SparklinesGroup.SparklineSource newSparkIGp = null;
                    int fi = 0;
                    while (fi < count) {
                        Range2 sparklineData = spkInGp.getRange();
                        Expression e = spkInGp.getExpression();
                        spkInGp.getCrossOrientation();
                        if (isMove) {
                            CellRange inputRange = null;
                            if (hori) {
                                // Move slices are taken from the end of the range backwards, one
                                // line per fi.
                                inputRange = new CellRange(range.getSheet().getSheetKey(), range.getStartRow(), range.getEndColumn() - fi, range.getEndRow(), range.getEndColumn() - fi);
                            } else {
                                inputRange = new CellRange(range.getSheet().getSheetKey(), range.getEndRow() - fi, range.getStartColumn(), range.getEndRow() - fi, range.getEndColumn());
                            }
                            CellRange intersec = RangeUtil.intersectRanges(inputRange, sparklineData.toReference());
                            if ((inputRange.getLastCol() == sparklineData.getEndRow() || inputRange.getLastRow() == sparklineData.getEndColumn()) && intersec != null) {
                                // Unless the removed slice only trims the end of the source, drop the sparkline
                                if (((inputRange.getFirstCol() - 1) < sparklineData.getStartRow() || spkInGp.getCrossOrientation() != SparklinesGroup.SparklineOrientation.VERTICAL || hori)
                                        && ((inputRange.getFirstRow() - 1) < sparklineData.getStartColumn() || spkInGp.getCrossOrientation() != SparklinesGroup.SparklineOrientation.HORIZONTAL || !hori)) {
                                    removeSpk = true;
                                    newSparkIGp = null;
                                    // Leaving the slice loop here keeps removeSpk true with
                                    // newSparkIGp null, so the sparkline is removed below with no
                                    // replacement.
                                    break;
                                }
                                Range2 newRange = null;
                                if (spkInGp.getCrossOrientation() == SparklinesGroup.SparklineOrientation.VERTICAL) {
                                    newRange = new Range2(sparklineData.getSheet(), sparklineData.getStartRow(), sparklineData.getStartColumn(), inputRange.getFirstCol() - 1, sparklineData.getEndColumn());
                                } else {
                                    newRange = new Range2(sparklineData.getSheet(), sparklineData.getStartRow(), sparklineData.getStartColumn(), sparklineData.getEndRow(), inputRange.getFirstRow() - 1);
                                }
                                newSparkIGp = new SparklinesGroup.SparklineSource(e, newRange, spkInGp.getOrientation(), getSparklineOrientation(newRange));
                                // The trimmed source replaces spkInGp, so the next slice (fi + 1)
                                // is tested against the already shortened range, and the last
                                // newSparkIGp carries every trim made so far.
                                spkInGp = newSparkIGp;
                                removeSpk = true;
                            }
                        } else {
                            CellRange inputRange = null;
                            if (hori) {
                                // Insert slices are taken from the start of the range forwards,
                                // one line per fi.
                                inputRange = new CellRange(range.getSheet().getSheetKey(), range.getStartRow(), range.getStartColumn() + fi, range.getEndRow(), range.getStartColumn() + fi);
                            } else {
                                inputRange = new CellRange(range.getSheet().getSheetKey(), range.getStartRow() + fi, range.getStartColumn(), range.getStartRow() + fi, range.getEndColumn());
                            }
                            CellRange afterShiftRange = hori ? new CellRange(inputRange.getSheetName(), inputRange.getFirstCol(), inputRange.getFirstRow() - 1 - fi, inputRange.getLastCol(), inputRange.getFirstRow() - 1 - fi) : new CellRange(inputRange.getSheetName(), inputRange.getFirstCol() - 1 - fi, inputRange.getFirstRow(), inputRange.getFirstCol() - 1 - fi, inputRange.getLastRow());
                            CellRange intersec = RangeUtil.intersectRanges(sparklineData.toReference(), afterShiftRange);
                            if (intersec != null) {
                                Range2 newRange = null;
                                if (hori) {
                                    newRange = new Range2(sparklineData.getSheet(), intersec.getFirstCol(), intersec.getFirstRow() + 1 + fi, intersec.getLastCol(), intersec.getFirstRow() + 1 + fi);
                                } else {
                                    newRange = new Range2(sparklineData.getSheet(), intersec.getFirstCol() + 1 + fi, intersec.getFirstRow(), intersec.getFirstCol() + 1 + fi, intersec.getLastRow());
                                }

                                newSparkIGp = new SparklinesGroup.SparklineSource(e, newRange, spkInGp.getOrientation(), getSparklineOrientation(newRange));
                                // In this branch the original sparkline is kept. Each slice whose
                                // preceding line meets the source adds one extra sparkline.
                                newAddedSpkList.add(newSparkIGp);
                            }
                        }
                        fi++;
                    }
                    if (removeSpk) {
                        if (isMove) {
                            spk.remove();
                            if (newSparkIGp != null) {
                                newAddedSpkList.add(newSparkIGp);
                            }
                        }
                    }
                }
                // New sources are appended only after the iterator over spkList has finished.
                // Standard java.util lists throw ConcurrentModificationException when changed
                // outside the iterator during iteration.
                if (!newAddedSpkList.isEmpty()) {
                    spkList.addAll(newAddedSpkList);
                    if (!dirtySparklineGroups.contains(gp)) {
                        dirtySparklineGroups.add(gp);
                    }
                }
                // A group left with no sparklines is dropped from the sheet and from the merge
                // list, so mergeSparklineGroups never sees it. This check runs even when count is
                // 0.
                if (spkList.isEmpty()) {
                    dirtySparklineGroups.remove(gp);
                    iterator.remove();
                }
            }
        }
        // Only groups that gained sparklines are passed on for merging.
        mergeSparklineGroups(dirtySparklineGroups);
    }

    public static JSONObject createSortedClipJson(WorkbookContainer container, String userId, String docId, int xaidc, int action, String tabColor, List stc, JSONArray rangeList, String sn, String displayName, String rsid) {
        // Unlike the server clip, any failure here returns null.
        try {
            JSONObject result = new JSONObject();
            // Sorts the caller's stc list in place.
            Collections.sort(stc, new LocaleComparator(null));
            result.put("stc", stc);
            result.put("sn", sn);
            result.put("docId", docId);
            result.put("a", action);
            result.put("ts", System.currentTimeMillis());
            result.put("rid", container.getPath());
            result.put("xaidc", xaidc);
            result.put("dn", container.getWorkbook("0").getCreatorId());
            result.put("fl", displayName);
            result.put("rsid", rsid);
            return result;
        } catch (Exception ex) {
            return null;
        }
    }

    private static List collectFilterColumns(Filter filter, int column, List columnNumbers) {
        // A null list starts a new one; otherwise columns are appended to the given list, which is
        // also returned.
        if (columnNumbers == null) {
            columnNumbers = new ArrayList();
        }
        for (FilterCondition cond : (List<FilterCondition>) filter.getConditions()) {
            // The condition's column offset is added to the filter's start column. For example,
            // start column 3 with values 0, 2 and 2 gives [3, 5]; repeats are skipped and
            // first-seen order is kept.
            int activeCol = cond.getColumn() + column;
            if (!columnNumbers.contains(activeCol)) {
                columnNumbers.add(activeCol);
            }
        }
        return columnNumbers;
    }

    public static List getRangesFromMap(Workbook workbook, Map<String, Map<Integer, Integer>> rangesMap, int startRange) throws InvalidRangeException {
        List rangesList = new ArrayList();
        for (Map.Entry<String, Map<Integer, Integer>> group : rangesMap.entrySet()) {
            Worksheet ws = workbook.getSheetByRef(group.getKey());
            Map<Integer, Integer> affectedRanges = group.getValue();
            // Keys are visited from highest to lowest; for example, keys 3, 10 and 7 run as 10, 7,
            // 3. Results from all sheets go into one list, in that order within each sheet.
            List<Map.Entry<Integer, Integer>> list = affectedRanges.entrySet().stream().sorted(Comparator.comparingInt((Map.Entry<Integer, Integer> p) -> -p.getKey())).collect(Collectors.toList());
            for (Map.Entry<Integer, Integer> affectedRange : list) {
                rangesList.addAll(getRangeList(ws, affectedRange.getKey(), affectedRange.getValue(), startRange));
            }
        }
        return rangesList;
    }

    /**
     * Marks the columns for optimal width, then sets and returns one range per run of equal width.
     * For example, widths 40, 40, 55, 55 and 40 for columns 2 to 6 give 2–3 at 40, 4–5 at 55 and 6
     * at 40.
     */
    public static JSONArray buildColumnWidthRanges(Worksheet sheet, int startCol, int endCol, boolean optimalHeight) {
        List<String> styles = new ArrayList<>();
        List<String> values = new ArrayList<>();
        styles.add("useOptimalColumnWidth");
        values.add("true");
        RangeUtil.replaceColumnStyles(sheet, startCol, endCol, styles, values);
        JSONArray resultantRanges = new JSONArray();
        int prevOptimalWidth = -1;
        int loopStartCol = startCol;
        int currCol = startCol;
        // Consecutive columns with the same optimal width are written as one range
        while (currCol <= endCol) {
            int newWidth = ColumnHeader.optimalColumnWidth(sheet, currCol, optimalHeight);
            if (currCol == startCol) {
                prevOptimalWidth = newWidth;
            } else if (newWidth != prevOptimalWidth) {
                int lastCol = currCol - 1;
                setColumnWidth(sheet, loopStartCol, lastCol, SheetUtils.formatInches(String.valueOf(prevOptimalWidth), 90), true, null);
                resultantRanges.put(RangeEncoder.encode(loopStartCol, lastCol, prevOptimalWidth));
                prevOptimalWidth = newWidth;
                loopStartCol = currCol;
            }
            currCol++;
        }
        // The last run is always written here. If startCol > endCol the loop never runs, and one
        // range for startCol..endCol is written with width -1.
        setColumnWidth(sheet, loopStartCol, endCol, SheetUtils.formatInches(String.valueOf(prevOptimalWidth), 90), true, null);
        resultantRanges.put(RangeEncoder.encode(loopStartCol, endCol, prevOptimalWidth));
        return resultantRanges;
    }

    public static void enableSheetFlag(Worksheet ws) {
        String sheetName = ws.getName();
        ws.getWorkbook().getWorkbookSettings().applyStyleName(sheetName, true);
    }

    public static List createSparklineGroup(Worksheet sheet, List<CellRange> fromRanges, List<CellRange> toRanges, SparklinesGroup.SparklineType inGroup, SparklinesGroup existGroup) {
        Workbook workbook = sheet.getWorkbook();
        List<CellRange> toRangesModel = new ArrayList<>();
        List<SparklinesGroup.SparklineSource> sparklines = new ArrayList<>();
        List<SparklinesGroup> sparklineGroups = new ArrayList<>();
        Worksheet selectedSheet = null;
        // Ranges pair by index, so fromRanges needs at least as many entries as toRanges. An empty
        // toRanges leaves selectedSheet null, and addSparklineGroup then throws
        // NullPointerException.
        for (int i = 0; i < toRanges.size(); i++) {
            Range2 from = fromRanges.get(i).toRangeModel(workbook);
            Range2 to = toRanges.get(i).toRangeModel(workbook);
            SparklinesGroup.SparklineOrientation orientation = getSparklineOrientation(from, to);
            SparklinesGroup.SparklineOrientation crossOrientation = getSparklineOrientation(to);
            // Each source formula is anchored at its target's top-left cell in A1 mode.
            FormulaExpression e = new FormulaExpression(workbook, getSparklineFormula(from, orientation), to.getStartRow(), to.getStartColumn(), false, CellReference.ReferenceMode.A1);
            // The group is added to the sheet of the last target range.
            selectedSheet = to.getSheet();
            toRangesModel.add(to.toReference());
            sparklines.add(new SparklinesGroup.SparklineSource(e, to, orientation, crossOrientation));
        }
        findSparklineGroupsInRanges(sheet, toRangesModel);
        SparklinesGroup.SparklineOptions sparklineOption = null;
        // An existing group supplies its options and its min and max values; otherwise options
        // come from inGroup and both bounds start at 0.
        if (existGroup == null) {
            sparklineOption = new SparklinesGroup.SparklineOptions(inGroup);
        } else {
            sparklineOption = existGroup.getOptions();
        }

        SparklinesGroup sparklinesGroup;
        if (existGroup == null) {
            sparklinesGroup = new SparklinesGroup(sparklines, sparklineOption, Double.valueOf(0.0), Double.valueOf(0.0));
        } else {
            sparklinesGroup = new SparklinesGroup(sparklines, sparklineOption, existGroup.getMinValue(), existGroup.getMaxValue());
        }
        updateSparklineAxes(sparklinesGroup);
        sparklineGroups.add(sparklinesGroup);
        selectedSheet.addSparklineGroup(sparklinesGroup);
        // The list always holds exactly the one new group.
        return sparklineGroups;
    }

    public static List getFilterColumns(AutoFilter autoFilter) {
        List columnNumbers = new ArrayList();
        if (autoFilter != null) {
            Filter filter = autoFilter.getFilter();
            int column = autoFilter.getRange().getStartColumn();
            if (filter != null) {
                columnNumbers = collectFilterColumns(filter, column, columnNumbers);
                // Only the filter and two nested levels are read; deeper nested filters are
                // ignored.
                Filter nestedFilter = filter.getNestedFilter();
                if (nestedFilter != null) {
                    columnNumbers = collectFilterColumns(nestedFilter, column, columnNumbers);
                    Filter filter3 = nestedFilter.getNestedFilter();
                    if (filter3 != null) {
                        columnNumbers = collectFilterColumns(filter3, column, columnNumbers);
                    }
                }
            }
        }
        return columnNumbers;
    }

    public static boolean isAdjacentSparkline(SparklinesGroup.SparklineSource previousSpk, SparklinesGroup.SparklineSource currentSpk) {
        Expression previousSpkExpression = previousSpk.getExpression();
        Expression currentSpkExpression = currentSpk.getExpression();
        SparklinesGroup.SparklineOrientation previousSparklineOrientation = previousSpk.getOrientation();
        SparklinesGroup.SparklineOrientation currentSparklineOrientation = currentSpk.getOrientation();
        Range2 previousSpkRange = previousSpk.getRange();
        Range2 currentSpkRange = currentSpk.getRange();
        SparklinesGroup.SparklineOrientation spkOrientation = currentSpk.getCrossOrientation();
        // Sparklines with different expressions are never adjacent.
        if (!previousSpkExpression.equals(currentSpkExpression)) {
            return false;
        }
        if (spkOrientation == SparklinesGroup.SparklineOrientation.VERTICAL) {
            // Under vertical cross orientation, a neighbouring column means not adjacent: the
            // current range starts one column right of the previous start, or ends one column left
            // of it.
            if ((previousSpkRange.getStartColumn() + 1 == currentSpkRange.getStartColumn())
                    || (previousSpkRange.getStartColumn() - 1) == currentSpkRange.getEndColumn()) {
                return false;
            }
            if (previousSpkRange.getStartRow() == currentSpkRange.getStartRow() ||
                    previousSpkRange.getStartRow() == currentSpkRange.getEndRow()) {
                return true;
            }
        } else if (spkOrientation == SparklinesGroup.SparklineOrientation.HORIZONTAL) {
            if ((previousSpkRange.getStartRow() + 1 == currentSpkRange.getStartRow())
                    || (previousSpkRange.getStartRow() - 1) == currentSpkRange.getEndRow()) {
                return false;
            }
            if (previousSpkRange.getStartColumn() == currentSpkRange.getStartColumn() ||
                    previousSpkRange.getStartColumn() == currentSpkRange.getEndColumn()) {
                return true;
            }
        }
        // With equal expressions, only the neighbour tests above return false. Every other case,
        // including a null cross orientation, returns true.
        return true;
    }

    private static void applyPatternStyle(Cell src, Locale targetLocale, int decimals, boolean bothInteracted, String styleName, Map<Pattern, Pattern> cacheMap, boolean isStyleRequired) {
        Pattern srtPat = !isStyleRequired ? ((CellImpl) src).getPattern(2) : ((CellImpl) src).getPattern(1);
        Pattern currPaatern;
        if (srtPat == null && ((CellImpl) src).getStyleName() == null && (!"comma".equals(styleName) || srtPat != null)) {
            ((CellImpl) src).applyPattern(null, false, false);
            return;
        }
        // Converted patterns are cached per source pattern in cacheMap across calls. A null
        // conversion is not cached, so it is retried next time and the cell keeps its pattern.
        if ((currPaatern = cacheMap.get(srtPat)) == null) {
            currPaatern = adjustPatternDecimals(srtPat, targetLocale, ((CellImpl) src).getLocale(), decimals, bothInteracted, styleName);
            if (currPaatern != null) {
                cacheMap.put(srtPat, currPaatern);
            } else {
                return;
            }
        }
        ((CellImpl) src).applyPattern(currPaatern, false, false);
    }


    public static JSONObject runGoalSeek(Workbook workbook, int startRow, int startCol, int endRow, int endCol, String sheetName, String targetCell, String targetValue, String changingSheetName, String constraintCells, String varcell, String constraintOperations, String defaultSheetName, String solveOption, boolean targetValueMaximize, boolean targetValueMinimize) {
        Worksheet ws = workbook.getSheetByName(sheetName);
        Cell targetCellObj = ws.getCellByRef(targetCell);
        JSONObject result = new JSONObject();
        // A target cell that is not locked ends the call with an error key and no solve.
        if (!targetCellObj.isLocked()) {
            result.put("exceptionformula", "Solver.Msg.NoFormula");
            return result;
        } else {
            CellValue val = null;
            // A null targetValue skips the number check and passes null to the solver.
            if (targetValue != null) {
                val = CellValue.parse2(targetValue, workbook.getLocale());
                if (!(val.getValue() instanceof Number)) {
                    result.put("noNumber", "Solver.Error.NotNumber");
                    return result;
                }
            }
            Worksheet changingSheet = workbook.getSheetByName(changingSheetName);
            Range2 changingCells = new Range2(changingSheet, startRow, startCol, endRow, endCol);
            String[] constrains = constraintCells.split(",");
            String[] varcells = varcell.split(",");
            String[] operations = constraintOperations.split(",");
            int constraintCount = operations.length;
            // Holds cells for references and Double values for plain numbers
            List changingCellList = new ArrayList<>();
            for (int i = 0; i < varcells.length; i++) {
                varcells[i] = varcells[i].trim();
                CellValue cellValue = CellValue.parse2(varcells[i], workbook.getLocale());
                if (!(cellValue.getValue() instanceof Number)) {
                    // For example, "'My Sheet'!$B$4" becomes "'My Sheet'.B4", which splits into
                    // sheet "My Sheet" and cell "B4". A sheet name containing "." splits into more
                    // than two parts and is rejected.
                    varcells[i] = varcells[i].replace("!", ".");
                    varcells[i] = varcells[i].replace("$", "");
                    String str[] = varcells[i].split("[.]");
                    if (str.length == 2) {
                        if (str[0].contains("'")) {
                            str[0] = str[0].replace("'", "");
                        }
                        // Ranges are rejected: each changing entry must be a single cell or a
                        // number.
                        if (str[1].contains(":")) {
                            result.put("noNumber", "GoalSeek.Msg.InvalidCell");
                            return result;
                        }
                        try {
                            changingCellList.add(workbook.getSheetByName(str[0]).getCellByRef(str[1]));
                        } catch (Exception e) {
                            result.put("noNumber", "GoalSeek.Msg.InvalidCell");
                            return result;
                        }
                    } else if (str.length == 1) {
                        if (str[0].contains(":")) {
                            result.put("noNumber", "GoalSeek.Msg.InvalidCell");
                            return result;
                        }
                        try {
                            // A bare reference resolves against defaultSheetName.
                            changingCellList.add(workbook.getSheetByName(defaultSheetName).getCellByRef(str[0]));
                        } catch (Exception e) {
                            result.put("noNumber", "GoalSeek.Msg.InvalidCell");
                            return result;
                        }
                    } else {
                        result.put("noNumber", "GoalSeek.Msg.InvalidCell");
                        return result;
                    }
                } else {
                    // Numeric entries go to the solver as Double values alongside the cells.
                    changingCellList.add(Double.valueOf(((Number) cellValue.getValue()).doubleValue()));
                }
            }
            // Constraint cells come as alternating sheet name and cell reference
            String[] sheetNameForConstraint = new String[constraintCount];
            String[] cellRefForConstraint = new String[constraintCount];
            // constraintCells must hold exactly two entries per operation. For example,
            // "Sheet1,B2,Sheet2,C3" with operations "<=,>=" gives sheets [Sheet1, Sheet2] and refs
            // [B2, C3]. More entries overflow these arrays; fewer leave null names for the lookup.
            for (int i = 0; i < constrains.length; i++) {
                if (i % 2 == 0) {
                    sheetNameForConstraint[i / 2] = constrains[i];
                } else {
                    cellRefForConstraint[i / 2] = constrains[i];
                }
            }
            List constraintList = new ArrayList();
            List operation = new ArrayList();
            // constraintCount comes from the operations string. String.split returns one empty
            // entry for an empty string, so "" still asks for one constraint.
            for (int i = 0; i < constraintCount; i++) {
                operation.add(operations[i]);
                Cell cell = workbook.getSheetByName(sheetNameForConstraint[i]).getCellByRef(cellRefForConstraint[i]);
                if (cell.isLocked()) {
                    constraintList.add(cell);
                } else {
                    result.put("exceptionformulaConstraint", "Solver.Msg.NoFormulaConstraint");
                    result.put("label", cellRefForConstraint[i]);
                    return result;
                }
            }
            Cell targetCellof = ws.getCellByRef(targetCell);
            // The solver's result object replaces the one built here.
            result = SolverFunction.solveLinearProgram(targetCellof, changingCells, constraintList, operation, changingCellList, solveOption, targetValueMaximize, targetValueMinimize, (val != null) ? Double.valueOf(((Number) val.getValue()).doubleValue()) : null);
        }
        return result;
    }

    public static Range2 moveRangeWithCut(Worksheet src, int startRow, int startCol, int endRow, int endCol, int tgtRow, int tgtCol, String sheetRef) {
        Range2 selectedRange = null;
        Worksheet sheetRec = null;
        // A null sheetRef, or one naming src, cuts within src. Otherwise the cut is read from the
        // referenced sheet and pasted into src.
        if ((sheetRef != null) && (sheetRef.equals(src.getSheetKey()) == false)) {
            sheetRec = src.getWorkbook().getSheetByRef(sheetRef);
        } else {
            sheetRec = src;
        }
        AutoFilter filter = sheetRec.getAutoFilter();
        if (filter != null) {
            // The filter follows the cut only when the cut covers its whole range; in that case
            // its visible filtering is cleared before the paste.
            if (startRow > filter.getRange().getStartRow()
                    || endRow < filter.getRange().getEndRow()
                    || startCol > filter.getRange().getStartColumn()
                    || endCol < filter.getRange().getEndColumn()) {
                filter = null;
            } else {
                sheetRec.clearVisibleFilter();
            }
        }
        Range2 range = new Range2(sheetRec, startRow, startCol, endRow, endCol);
        Cell targetCell = src.getOrCreateCell(tgtRow, tgtCol);
        PasteAction paste = new CutPaste(range, targetCell);
        paste.execute();
        selectedRange = (Range2) paste.getTargets().get(0);
        // A filter covered by the moved range moves along with it
        if (src == sheetRec && filter != null) {
            // The filter shifts by the offset of the cut's top-left cell, and its criteria are
            // reset. For example, a cut from (5, 2) to (20, 6) moves a filter on rows 5–10, cols
            // 2–4 to rows 20–25, cols 6–8.
            int rowdiff = tgtRow - startRow;
            int coldiff = tgtCol - startCol;
            Range2 fltrRange = filter.getRange();
            filter.setRange(new Range2(src, fltrRange.getStartRow() + rowdiff, fltrRange.getStartColumn() + coldiff, fltrRange.getEndRow() + rowdiff, fltrRange.getEndColumn() + coldiff));
            filter.setFilter(null);
            src.setAutoFilter(filter);
        }
        if (selectedRange != null) {
            extendFilterRange(src, selectedRange.getStartRow(), selectedRange.getStartColumn(),
                    selectedRange.getEndRow(), selectedRange.getEndColumn()
            );
        }
        return selectedRange;
    }




    public static void applyBorderFormat(Worksheet sheet, int x1, int y1, int x2, int y2, int styleData, boolean isWholeP) {
        // The low two bits of styleData pick the horizontal alignment; 0 yields null. The
        // remaining bits go to the vertical name. For example, styleData 6 (binary 110) gives
        // "center" and passes 1.
        String horizontalAlign = getAlignmentName(styleData & 0x03);
        String verticalAlign = toVerticalAlignName(styleData >> 2);

        String[] horAlignKeypair = getStyleKeyPair(6);
        String[] verAlignKeypair = getStyleKeyPair(5);
        List keysList = new ArrayList();
        List valuesList = new ArrayList();
        List valueList = new ArrayList();
        // The three lists are parallel, so an entry's key, value and alignment must share one
        // index. Vertical is added first.
        keysList.add(verAlignKeypair[0]);
        valuesList.add(verAlignKeypair[1]);
        valueList.add(verticalAlign);
        keysList.add(horAlignKeypair[0]);
        valuesList.add(horAlignKeypair[1]);
        valueList.add(horizontalAlign);
        RangeUtil.applyStyleProperties(sheet, x1, y1, x2, y2, keysList, valuesList, valueList);
    }
    
    public static List sortCellRanges(Workbook wb,List<CellRange> ranges,boolean sortHorz,OptionalInt row){
        List sortedRanges = new ArrayList<>();
        // Ranges are handled in descending order of first column when sortHorz is set, otherwise
        // of first row. The negated compare reverses the natural order. Equal keys keep their
        // input order because a sort on an ordered stream is stable.
        for(CellRange cellRange : ranges.stream().sorted((r1,r2) -> -Integer.compare(sortHorz? r1.getFirstCol() : r1.getFirstRow(),sortHorz ? r2.getFirstCol() : r2.getFirstRow()) ).collect(Collectors.toList())){
            sortedRanges.add(wb.getSheetByRef(cellRange.getSheetName()).shiftRange(cellRange.getFirstCol(),cellRange.getFirstRow(),cellRange.getLastCol(),cellRange.getLastRow(),sortHorz,row));
        }
        return sortedRanges;
    }
	
	
    /**
     * These are SUBTOTAL's 10x codes, which skip hidden rows. An unrecognised name falls back to
     * 109, the same code as SUM.
     */
    private static int getFunctionCode(String functionName) {
        switch (functionName) {
            case "SUM":
                return 109;
            case "COUNT":
                return 102;
            case "COUNTA":
                return 103;
            case "AVERAGE":
                return 101;
            case "MAX":
                return 104;
            case "MIN":
                return 105;
            default:
                return 109;
        }
    }
    
    /**
     * Each element must be an array with at least two entries. An empty array gives 0, and the int
     * sum wraps on overflow.
     */
    public static Integer sumSecondElements(JSONArray array) {
        int sum = 0;
        for(int i=0;i<array.length();i++){
            JSONArray innerArray = (JSONArray)array.get(i);
            sum+=innerArray.getInt(1);
        }
        return sum;
    }
    
    /**
     * With no pattern or formatter, the default FLOAT pattern for the cell's locale is used. A
     * null cell, a non-decimal formatter, or no separator in the output all give 0.
     */
    private static int getDecimalPlaces(Cell cell, Locale locale) {
        if(cell != null) {
            Pattern cellPattern = ((CellImpl)cell).getPattern(2);
            if(cellPattern == null || cellPattern.getFormatter() == null) {
                Locale sheetLocale = cell.getLocale();
                cellPattern = Pattern.forType(Cell.Type.FLOAT, sheetLocale, sheetLocale);
            }
            Format format = cellPattern.getFormatter();
            if(format instanceof DecimalFormat || format instanceof SpecialFormat) {
                DecimalFormat df = format instanceof SpecialFormat ? ((SpecialFormat)format).getDecimalFormat() : (DecimalFormat)format;
                // A fixed digit count, or a non-number cell, returns the minimum directly.
                if(df.getMinimumFractionDigits() == df.getMaximumFractionDigits() || !cell.getType().isNumberType()) {
                    return df.getMinimumFractionDigits();
                }
                // Otherwise the displayed digits are counted. For example, "1,234.50" has its
                // separator at index 5, giving 8 - 5 - 1 = 2.
                String displayValue = df.format(cell.getValue().getValue());
                int index = displayValue.indexOf(df.getDecimalFormatSymbols().getDecimalSeparator());
                if(index != -1) {
                    return displayValue.length() - index - 1;
                }
            }
        }
        return 0;
    }
    
    /**
     * This uses the same fallback pattern as getDecimalPlaces. A null cell or a non-decimal
     * formatter gives false.
     */
    private static boolean isGroupingEnabled(Cell cell, Locale locale) {
        if(cell != null) {
            Pattern cellPattern = ((CellImpl)cell).getPattern(2);
            if(cellPattern == null || cellPattern.getFormatter() == null) {
                Locale sheetLocale = cell.getLocale();
                cellPattern = Pattern.forType(Cell.Type.FLOAT, sheetLocale, sheetLocale);
            }
            Format format = cellPattern.getFormatter();
            if(format instanceof DecimalFormat || format instanceof SpecialFormat) {
                return (format instanceof SpecialFormat ? ((SpecialFormat)format).getDecimalFormat() : (DecimalFormat)format).isGroupingUsed();
            }
        }
        return false;
    }
    
    /**
     * Each row's cell in column x is compared with at most the next two columns, since xLen is
     * capped at x+2. A row counts as mixed when none of them has the same type. Every visited cell
     * is created if absent.
     */
    public static boolean hasMixedTypes(Worksheet sheet, int x, int y, int xLen, int yLen) {
        int mergeCount = x + 2;
        if(mergeCount <= xLen) {
            xLen = mergeCount;
        }
        boolean hasMixed = false;
        boolean isErr = false;
        for (int i = y; i <= yLen; i++) {
            Cell cell = sheet.getOrCreateCell(x, i);
            int j = x + 1;
            while (j <= xLen) {
                Cell iCell = sheet.getOrCreateCell(j, i);
                if (cell.getType() == iCell.getType()) {
                    isErr = false;
                    break;
                }
                j++;
                isErr = true;
            }
            if (isErr) {
                hasMixed = true;
            }
        }
        return hasMixed;
    }
    
    /**
     * xLen is capped at x+1, so the outer loop runs at most once. With x 3 and xLen 10, only index
     * 3 is checked; with xLen at or below x, nothing is checked and the result is true.
     */
    public static boolean isRowBreakable(Worksheet sheet, int x, int y, int xLen, int yLen) {
        int mergeCount = x + 1;
        if(mergeCount <= xLen) {
            xLen = mergeCount;
        }
        int count = xLen;
        
        for (int rowIndex = x; rowIndex < count; rowIndex++) {
            boolean isDataTypeErr = false;
            boolean isEsty = false;
            boolean isWholeEmpty = false;
            for (int colIndex = y; colIndex <= yLen; colIndex++) {
                Cell tempRowCell = sheet.getCellInfo(rowIndex, colIndex).getCell();
                Cell belowRowCell = sheet.getCellInfo(rowIndex + 1, colIndex).getCell();
                if(belowRowCell == null || belowRowCell.getValue().getType()==Cell.Type.UNDEFINED){
                    isWholeEmpty = true;
                }
                if (tempRowCell == null || tempRowCell.getValue().getType()==Cell.Type.UNDEFINED) {
                    isEsty = true;
                }else{
                    if (belowRowCell != null && tempRowCell.getType() != belowRowCell.getType()) {
                        isDataTypeErr = true;
                    }
                }
                
            }
            // The result is false only when the scanned line has an empty cell, no typed mismatch
            // with the next line, and no empty cell in the next line.
            if (isDataTypeErr == false && isEsty == true && isWholeEmpty==false) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * indexStr and styleData are parallel comma lists. styleData needs at least as many entries,
     * and every index must parse as an int. An empty crList throws on get(0).
     */
    public static List buildRangeFormats(Worksheet sheet, List crList, String indexStr, String styleData, boolean isGroupingData, boolean isLocked, boolean isHidden, ArrayList everyCellsList) {
            List cellObjList = new ArrayList();
            List keyList = new ArrayList();
            List stymulationList = new ArrayList();
            String[] indexArr = indexStr.split(",");
            String[] styleArr = styleData.split(",");
            for (int index = 0; index < indexArr.length; index++) {
                keyList.add(Integer.parseInt(indexArr[index]));
                stymulationList.add(Boolean.parseBoolean(styleArr[index]));
                cellObjList.add(false);
            }
            // Several ranges are converted as they are, without sorting.
            if(crList.size() > 1){
                return SheetRange.fromCellRanges(sheet.getWorkbook(), crList);
            }
            CellRange cr = (CellRange) crList.get(0);
            return applyToRanges(sheet, RangeUtil.getVisibleRangeGroups(sheet, cr.getFirstCol(), cr.getFirstRow(), Math.min(cr.getLastCol(),Math.max(cr.getFirstCol(),sheet.getRowCount())), Math.min(cr.getLastRow(),Math.max(cr.getFirstRow(),sheet.getColumnCount())), isGroupingData), stymulationList, keyList, cellObjList, isGroupingData, isLocked, isHidden, everyCellsList);
    }
    
    private static List applyToRanges(Worksheet sheet, List rangeObjs, List lineCellsList, List selectedCellsList, List isLockedCellsList, boolean isGroupingData, boolean isLocked, boolean isHidden, ArrayList everyCellsList) {
        CellSorter.groupCells(sheet, rangeObjs, lineCellsList, selectedCellsList, isLockedCellsList, !isGroupingData, 0, isHidden, everyCellsList);
        List retList = SheetRange.fromCellRanges(sheet.getWorkbook(), rangeObjs);
        return retList;
    }
    
    public static void applyBorderEdge(Worksheet sheet, int x1, int y1, int x2, int y2, String borderStyle) {
        String[] bottomKey = getStyleKeyPair(38);
        // A null or "-1" style passes null to the style value.
        RangeUtil.applyCellStyleValue(sheet, x1, y1, x2, y2, bottomKey[0], bottomKey[1], borderStyle == null ||borderStyle.equals("-1") ?  null :borderStyle );
    }
    
    /**
     * Only 1, 2 and 3 map to a name; every other value returns null.
     */
    public static String getAlignmentName(int hor) {
        String align = null;
        if (hor == 1) {
            align = "start";
        } else if (hor == 2) {
            align = "center";
        } else if (hor == 3) {
            align = "end";
        }
        return align;
    }
    
    /**
     * This checks whether the workbook's sheet properties contain this sheet's own name.
     */
    public static boolean isNameInUse(Worksheet sheet) {
        String sheetName = sheet.getName();
        return sheet.getWorkbook().getWorkbookSettings().contains(sheetName);
    }
    
    public static void mergeCells(Worksheet sheet, int x, int y, int xLen, int yLen, int operationToPerform) {
        applyMergeStyle(sheet, x, y, xLen, yLen, operationToPerform, false);
    }
    
    public static void clearCellStatesInRanges(Workbook wb, List<CellRange> orgSelectedCellRanges) {
        for(CellRange selRange : orgSelectedCellRanges){
            int startX = selRange.getFirstCol();
            int startY = selRange.getFirstRow();
            int endX = selRange.getLastCol();
            int endY = selRange.getLastRow();
            clearCellStates(wb.getSheetByRef(selRange.getSheetName()),startX,startY,endX,endY);
        }
    }
    
    public static List getCellsList(Worksheet sheetObj, int startRow, int startCol) {
        return sheetObj.deleteColumns(startRow, startCol);
    }
    
    /**
     * Ranges are grouped by sheet name, keeping only their row spans.
     */
    public static List collectColumnRangeValues(Workbook wb, List selCellRanges) {
        return collectRangeValues(wb, ((List<CellRange>) selCellRanges).stream()
                .collect(Collectors.groupingBy(CellRange::getSheetName,
                        Collectors.mapping(range -> new IntegralRange(range.getFirstRow(), range.getLastRow()), Collectors.toList())))
                .entrySet().stream()
                .collect(Collectors.toMap(entry -> entry.getKey(), entry -> toRangeMap(entry.getValue()))));
    }
    
    public static void refreshRanges(Worksheet sheet, List<CellRange> rangeList) {
        for (CellRange rg : rangeList) {
            RangeUtil.clearRowState(sheet, rg.getFirstRow(), rg.getLastRow());
        }
    }
    
    public static void refreshColumnRanges(Worksheet sheet, List<CellRange> rangeList) {
        for (CellRange rg : rangeList) {
            RangeUtil.setColumnState(sheet, rg.getFirstCol(), rg.getLastCol(), null);
        }
    }
    
    public static void bindCellLinksToRanges(Workbook wb, String operationToPerform, List<CellRange> orgSelectedCellRanges, JSONArray jSONArray_url, JSONArray jSONArray_content, JSONArray jSONArray_attach,String value) {
        for(CellRange selRange : orgSelectedCellRanges){
            int startX = selRange.getFirstCol();
            int startY = selRange.getFirstRow();
            int endX = selRange.getLastCol();
            int endY = selRange.getLastRow();
            bindCellLinks(wb.getSheetByRef(selRange.getSheetName()), operationToPerform, startX, startY, endX, endY, jSONArray_url, jSONArray_content, jSONArray_attach,value);
        }
    }
    
    /**
     * The "rows" loop runs startX..sizeX and the inner loop runs startY..sizeY. Both bounds are
     * clamped to one below the row limit and the last column. Each step advances by the span of
     * the current block, so a count or span below 1 would stop the loop from advancing.
     */
    public static void clearCellStates(Worksheet sheet, int startX, int startY, int sizeX, int sizeY) {
        int maxRow = sheet.getRowLimit();
        sizeX = Math.min(sizeX, maxRow - 1);
        sizeY = Math.min(sizeY, sheet.getLastColumn() - 1);

        for (int i = startX; i <= sizeX;) { // rows

            RowPlacement rp = sheet.getRowRange(i);
            if (rp.getRow() != null) { // cells
                for (int j = startY; j <= sizeY;) {
                    CellLocation cellLoc = sheet.getCellInfo(i, j);
                    Cell c = cellLoc.getCell();
                    if (c != null) {
                        // The merged range is read before unmerging, so the columns skipped are
                        // those of the merge being removed.
                        Range2 range = sheet.getMergedRange(c);
                        sheet.unmergeCell(c);
                        if (range != null) {
                            j += range.getColumnSpan() - 1;
                        }
                    }
                    j += cellLoc.getRowSpan() - 1 + 1;
                }
            }
            i += rp.getCount() - 1 + 1;
        }
    }
    
    /**
     * Every visited cell is created if absent. A non-null userEnterValue is written before any
     * link is bound. The url, content and attach arrays are read in parallel up to the url length,
     * so the shorter content and attach arrays throw.
     */
    public static void bindCellLinks(Worksheet sheetObj, String operationToPerform, int oldCol, int oldRow, int lastCol, int lastRow, JSONArray jSONArray_url, JSONArray jSONArray_content, JSONArray jSONArray_attach,String userEnterValue) {
        for (int currCol = oldCol; currCol <= lastCol; currCol++) {
            for (int currRow = oldRow; currRow <= lastRow; currRow++) {
                Cell cSourceCell = sheetObj.getOrCreateCell(currCol, currRow);
                if(userEnterValue != null) {
                    setCellValue(cSourceCell, userEnterValue);
                }
                if ("remove".equalsIgnoreCase(operationToPerform)) {
                    cSourceCell.refresh();
                } else {
                    cSourceCell.refresh();
                    //update the association
                    int length = jSONArray_url.length();
                    
                    for (int i = 0; i < length; i++) {
                        String merged_doc_content = Utility.urlDecode(jSONArray_content.getString(i));
                        String url = Utility.urlDecode(jSONArray_url.getString(i));
                        int att = jSONArray_attach.getInt(i);
                        // The cell is overwritten from the link content only for a single link
                        // with no user value, and only when that content is non-empty and differs
                        // from the cell.
                        if (length == 1 && userEnterValue == null && merged_doc_content != null && merged_doc_content.length() > 0 && !merged_doc_content.equals(cSourceCell.getContent())) {
                            CellValue cValue = CellValue.parse2(merged_doc_content, sheetObj.getWorkbook().getLocale());
                            cSourceCell.setValue(cValue);
                            cSourceCell.refresh();
                        }
                        // For a non-string cell the link text becomes the cell's own content,
                        // which makes the binding below CELL.
                        if (cSourceCell.getValue().getType() != Cell.Type.STRING) {
                            merged_doc_content = cSourceCell.getContent();
                        }
                        Link.BindingType attachBy;
                        // Link text equal to the cell content binds by CELL; anything else,
                        // including null, binds by CONTENT.
                        if ((merged_doc_content != null) && merged_doc_content.equals(cSourceCell.getContent())) {
                            attachBy = Link.BindingType.CELL;
                        } else {
                            attachBy = Link.BindingType.CONTENT;
                        }
                        String link = SheetUtils.toValidLink(url, sheetObj.getWorkbook());
                        // Links that toValidLink rejects with null are skipped without error.
                        if (link != null) {
                            Link linkObj = new Link(link, merged_doc_content, att, attachBy);
                            cSourceCell.setLink(linkObj);
                        }
                    }
                }
                
            }
        }
    }
    
    /**
     * A single-cell range (both sizes at most 1) returns before applyConditionOperations runs.
     * Sizes are inclusive: startX 2 and xLen 4 give columnSize 3.
     */
    public static void applyMergeStyle(Worksheet sheet, int startX, int startY, int xLen, int yLen, int mergeType, boolean changeStyle) {
        Cell mergingCell = sheet.getOrCreateCell(startX, startY);
        int columnSize = (xLen) - startX + 1;
        int rowSize = (yLen) - startY + 1;

        if (columnSize <= 1 && rowSize <= 1) {
            return;

        } else {

            RangeUtil.applyConditionOperations(sheet, startX, startY, xLen, yLen, mergeType, changeStyle);

            // 149 merges the whole block into the top-left cell, and 152 does the same and also
            // centers that cell. 150 merges each row across all columns, and 151 merges each
            // column down all rows. Any other value runs only applyConditionOperations.
            switch (mergeType) {
                case 149:
                    sheet.mergeCell(mergingCell, columnSize, rowSize);
                    if (columnSize > 1) {
                        // The two calls together cover every cell except the anchor. For
                        // (2,5)-(4,7), the first call covers columns 3-4 in rows 5-7 and the
                        // second covers column 2 in rows 6-7.
                        getRangeListOrNull(sheet, new CellRange(sheet.getSheetKey(), startX + 1, startY, xLen, yLen));
                    }
                    if (rowSize > 1) {
                        getRangeListOrNull(sheet, new CellRange(sheet.getSheetKey(), startX, startY + 1, startX, yLen));
                    }
                    break;
                case 150:
                    for (int k = startY; k <= yLen; k++) {
                        Cell colMergingCell = sheet.getOrCreateCell(startX, k);
                        sheet.mergeCell(colMergingCell, columnSize, 1);
                    }
                    getRangeListOrNull(sheet, new CellRange(sheet.getSheetKey(), startX + 1, startY, xLen, yLen));
                    break;
                case 151:
                    for (int k = startX; k <= xLen; k++) {
                        Cell colMergingCell = sheet.getOrCreateCell(k, startY);
                        sheet.mergeCell(colMergingCell, 1, rowSize);
                    }
                    getRangeListOrNull(sheet, new CellRange(sheet.getSheetKey(), startX, startY + 1, xLen, yLen));
                    break;
                case 152:
                    sheet.mergeCell(mergingCell, columnSize, rowSize);
                    applyRangeValue(sheet, startX, startY, startX, startY, "center", false);
                    if (columnSize > 1) {
                        getRangeListOrNull(sheet, new CellRange(sheet.getSheetKey(), startX + 1, startY, xLen, yLen));
                    }
                    if (rowSize > 1) {
                        getRangeListOrNull(sheet, new CellRange(sheet.getSheetKey(), startX, startY + 1, startX, yLen));
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    public static void applyBorderToRanges(Workbook wb, List<CellRange> selCellRanges, int styleData) {
        for(CellRange cellRange : selCellRanges) {
            int endX = cellRange.getFirstCol(); // column in start
            int endY = cellRange.getFirstRow(); // row in start
            int xLen = cellRange.getLastCol(); // column in end
            int yLen = cellRange.getLastRow(); // row in end
            boolean isWholeP=false;
            // A span from column 0 to 65535 is flagged as whole.
            if(endX==0 && xLen==65535){
                isWholeP=true;
            }
            applyBorderFormat(wb.getSheetByRef(cellRange.getSheetName()),endX, endY, xLen, yLen, styleData,isWholeP);
        }
    }
    
    public static void applyBorderToAllRanges(Workbook wb, List<CellRange> selCellRanges, int styleData){
        for(CellRange cellRange : selCellRanges) {
            int endX = cellRange.getFirstCol(); // column in start
            int endY = cellRange.getFirstRow(); // row in start
            int xLen = cellRange.getLastCol(); // column in end
            int yLen = cellRange.getLastRow(); // row in end
            boolean isWholeP=false;
            if(endX==0 && xLen==65535){
                isWholeP=true;
            }
            applyBorderWithStyle(wb.getSheetByRef(cellRange.getSheetName()),endX, endY, xLen, yLen, styleData,isWholeP);
        }
    }
    
    public static void applyBorderWithStyle(Worksheet sheet, int x1, int y1, int x2, int y2, int styleData, boolean isWholeP) {
        String borderStyle = toBorderStyle(styleData);
        // The coordinates are re-checked here because direct callers may pass false. A full
        // 0-65535 span goes to applyColumnBorder, which uses only rows y1..y2.
        if (!isWholeP && (x1 != 0 || x2 != 65535)) {
            applyBorderEdge(sheet, x1, y1, x2, y2, borderStyle);
            return;
        }
        applyColumnBorder(sheet, y1, y2, borderStyle);
    }
    
    /**
     * For each column, the result goes in the first cell below lastRow whose content is null or
     * blank. Every cell scanned is created on the way. A protected target throws, and the entries
     * built so far are discarded with it.
     */
    public static JSONArray buildRowFormulas(Workbook wb, List<CellRange> selCellRanges, String operationToPerform, String functionName) throws Exception{
        JSONArray ret = new JSONArray();
        for(CellRange selRange : selCellRanges){
            int fColindx =  selRange.getFirstCol();
            int sRowIndx=  selRange.getFirstRow();
            int lastColIndx =  selRange.getLastCol();
            int lastRowIndx=  selRange.getLastRow();
            Worksheet sheet = wb.getSheetByRef(selRange.getSheetName());
            for (int countIndx = fColindx; countIndx <= lastColIndx; countIndx++) {
                JSONObject formulaCell = new JSONObject();

                String col1 = CellReferenceUtils.toA1Address(sRowIndx, countIndx);
                String lastcol1 = CellReferenceUtils.toA1Address(lastRowIndx, countIndx);
                // first empty cell after the range holds the result
                int nextIndx = lastRowIndx + 1;
                while(true){
                    Cell nullcell = sheet.getOrCreateCell(countIndx, nextIndx);
                    if(nullcell == null || nullcell.getContent() == null || "".equals(nullcell.getContent().trim())){
                        break;
                    }
                    nextIndx++;
                }
                if (RangeUtil.isActionBlocked(sheet, new CellRange(sheet.getSheetKey(), countIndx, nextIndx, countIndx, nextIndx), operationToPerform, -1)) {
                    throw new Exception("ProtectedRange.alert.ProtectRangeMessage");
                }
                
                // For example, "=SUM(B2:B9)". With an active filter this becomes
                // "=SUBTOTAL(109;B2:B9)", using ';' as the separator.
                String formula = "=" + functionName + "(" + col1 + ":" + lastcol1 + ")";
                AutoFilter af = sheet.getAutoFilter();
                if(af != null && af.getFilter() != null) {
                    formula = "=SUBTOTAL(" + getFunctionCode(functionName) + ";" + col1 + ":" + lastcol1 + ")";
                }
                formulaCell.put("f", formula);
                formulaCell.put("r", countIndx);
                formulaCell.put("c", nextIndx);
                ret.put(formulaCell);
            }
        }
        return ret;
    }
    
    /**
     * This is the row-wise counterpart: each row's result goes in the first blank cell to the
     * right of lastCol.
     */
    public static JSONArray buildColumnFormulas(Workbook wb, List<CellRange> selCellRanges, String operationToPerform, String functionName) throws Exception{
        JSONArray ret = new JSONArray();
        for(CellRange selRange : selCellRanges){ 
            int fColindx =  selRange.getFirstCol();
            int sRowIndx=  selRange.getFirstRow();
            int lastColIndx =  selRange.getLastCol();
            int lastRowIndx=  selRange.getLastRow();
            Worksheet sheet = wb.getSheetByRef(selRange.getSheetName());
            for (int countIndx = sRowIndx; countIndx <= lastRowIndx; countIndx++) {
                JSONObject formulaCell = new JSONObject();

                String col1 = CellReferenceUtils.toA1Address(countIndx, fColindx);
                String lastcol1 = CellReferenceUtils.toA1Address(countIndx, lastColIndx);
                // first empty cell after the range holds the result
                int nextIndx = lastColIndx + 1;
                while(true){
                    Cell nullcell = sheet.getOrCreateCell(nextIndx, countIndx);
                    if(nullcell == null || nullcell.getContent() == null || "".equals(nullcell.getContent().trim())){
                        break;
                    }
                    nextIndx++;
                }
                if (RangeUtil.isActionBlocked(sheet, new CellRange(sheet.getSheetKey(), nextIndx, countIndx, nextIndx, countIndx), operationToPerform, -1)) {
                    throw new Exception("ProtectedRange.alert.ProtectRangeMessage");
                }
                
                String formula = "=" + functionName + "(" + col1 + ":" + lastcol1 + ")";
                AutoFilter af = sheet.getAutoFilter();
                if(af != null && af.getFilter() != null) {
                    formula = "=SUBTOTAL(" + getFunctionCode(functionName) + ";" + col1 + ":" + lastcol1 + ")";
                }
                formulaCell.put("f", formula);
                formulaCell.put("r", nextIndx);
                formulaCell.put("c", countIndx);
                
                ret.put(formulaCell);
            }
        }
        return ret;        
    }
    
    public static void restoreContainerProperties(WorkbookContainer wms, JSONObject resultontainer){
    }
    
    public static List collectRangeValues(Workbook wb, Map sheetRangeMap){
        List ranges = new ArrayList<>();
        for(Map.Entry sheetRangeEnt : (Set<Map.Entry>) sheetRangeMap.entrySet()){
            Worksheet ws = wb.getSheetByRef((String) sheetRangeEnt.getKey());
            // Within a sheet, entries are handled in descending key order.
            for(Map.Entry<Integer,Integer> ranget :  ((Map<Integer,Integer>) sheetRangeEnt.getValue()).entrySet().stream().sorted(Comparator.comparingInt(dt -> -dt.getKey())).collect(Collectors.toList())){
                ranges.addAll(getCellsList(ws, ranget.getKey(), ranget.getValue()));
            }
        }
        return ranges;
    }
    
    /**
     * Type 12 replaces the borders of the whole range with type 25 "none".
     */
    public static void applyBorder(Worksheet sheet, int x1, int y1, int x2, int y2, int borderType, String borderStyle) {
        // type 12 clears the borders of the whole range
        if (borderType != 12) {
            switch (borderType) {
                case 26:
                    // Types 26 and 29 touch only column x2. A null style falls back to a default.
                    RangeUtil.applyBorder(sheet, x2, y1, x2, y2, 17, borderStyle == null ? "0.0555in double #000000" : borderStyle);
                    return;
                case 27:
                    // Types 27 and 28 set columns x1 and x2 with fixed styles and ignore
                    // borderStyle.
                    RangeUtil.applyBorder(sheet, x1, y1, x1, y2, 16, "0.0138in solid #000000");
                    RangeUtil.applyBorder(sheet, x2, y1, x2, y2, 17, "0.0555in double #000000");
                    return;
                case 28:
                    RangeUtil.applyBorder(sheet, x1, y1, x1, y2, 16, "0.0138in solid #000000");
                    RangeUtil.applyBorder(sheet, x2, y1, x2, y2, 17, "0.0346in solid #000000");
                    return;
                case 29:
                    RangeUtil.applyBorder(sheet, x2, y1, x2, y2, 17, borderStyle == null ? "0.0346in solid #000000" : borderStyle);
                    return;
                default:
                    // Any other type applies to the whole range, using the thin solid style when
                    // borderStyle is null.
                    RangeUtil.applyBorder(sheet, x1, y1, x2, y2, borderType, borderStyle == null ? "0.0138in solid #000000" : borderStyle);
                    return;
            }
        }
        RangeUtil.applyBorder(sheet, x1, y1, x2, y2, 25, "none");
    }

    // "name(arg)" gives arg; text without an argument list is returned as it is.
    public static String extractFunctionArg(String text) {
        if (text == null) {
            return null;
        }
        int open = text.indexOf('(');
        int close = text.lastIndexOf(')');
        if (open >= 0 && close > open) {
            return text.substring(open + 1, close);
        }
        return text;
    }

    public static void applyWholeWrapOption(Worksheet sheet, int startRow, int endRow, String wrapOption) {
        for (int row = startRow; row <= endRow; row++) {
            setWrapOption(sheet, 0, row, 65535, row, wrapOption);
        }
    }

    public static void applyWholeVerticalAlign(Worksheet sheet, int startRow, int endRow, String vAlign) {
        for (int row = startRow; row <= endRow; row++) {
            setVerticalAlign(sheet, 0, row, 65535, row, vAlign);
        }
    }

    // Whole rows: the border goes over every column of rows startRow..endRow.
    public static void applyColumnBorder(Worksheet sheet, int startRow, int endRow, String borderStyle) {
        applyBorderEdge(sheet, 0, startRow, 65535, endRow, borderStyle);
    }

    // Style codes of the border menu: 0 none, 1 thin, 2 medium, 3 thick solid lines.
    public static String toBorderStyle(int styleData) {
        switch (styleData) {
            case 0:
                return "none";
            case 1:
                return "0.74pt solid";
            case 2:
                return "1.76pt solid";
            case 3:
                return "2.49pt solid";
            default:
                return null;
        }
    }

    // Registers the given ranges as merged ones; with limitRows set, each range ends at the given row.
    public static List collectRangesFromList(Workbook workbook, List<CellRange> ranges, boolean limitRows, OptionalInt lastRow) {
        List<CellRange> toCollect = new ArrayList<>();
        for (CellRange range : ranges) {
            if (limitRows && lastRow.isPresent() && range.getLastRow() > lastRow.getAsInt()) {
                range = new CellRange(range.getSheetName(), range.getFirstCol(), range.getFirstRow(), range.getLastCol(), lastRow.getAsInt());
            }
            toCollect.add(range);
        }
        return collectRanges(workbook, toCollect);
    }

    public static void deletePivotTable(Workbook workbook, String pivotTableName) {
        workbook.removePivot(pivotTableName);
    }

    public static List resolveRanges(Worksheet sheet, List ranges) {
        List<Range2> resolved = new ArrayList<>();
        for (CellRange range : (List<CellRange>) ranges) {
            resolved.add(new Range2(sheet, range.getFirstRow(), range.getFirstCol(), range.getLastRow(), range.getLastCol()));
        }
        return resolved;
    }

    // Row spans as first row -> last row.
    public static Map<Integer, Integer> toRangeMap(List<IntegralRange> spans) {
        Map<Integer, Integer> map = new HashMap<>();
        for (IntegralRange span : spans) {
            map.put(span.getLow(), span.getHigh());
        }
        return map;
    }

    // Clears the range and returns it resolved on the sheet (null if it can't be resolved).
    public static List getRangeListOrNull(Worksheet sheet, CellRange range) {
        clearRangeAndNotify(sheet, range.getFirstCol(), range.getFirstRow(), range.getLastCol(), range.getLastRow());
        return resolveRange(sheet, range);
    }

    public static JSONArray getRowDetails(Worksheet sheet, int startRow, int endRow) {
        return getRowGroups(sheet, startRow, endRow);
    }

    // The sheet's filter as the columns it filters.
    public static String getAutoFilterDetails(Worksheet sheet, int startRow, int startCol, int endRow, int endCol) {
        AutoFilter filter = sheet.getAutoFilter();
        return toJsonString(filter);
    }
}
