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
import sheet.CellRange;
import app.sheet.UnitConverter;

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
            applyBorderType(worksheet, beginColumn, beginRow, 65535, endRow, borderStyleId, groupName);
        } else {
            applyBorderType(worksheet, beginColumn, beginRow, endColumn, endRow, borderStyleId, groupName);
        }
    }

    public static void refreshSheetState(Worksheet worksheet) {
        worksheet.getWorkbook().getSheetStateTracker().refreshState(worksheet.getName());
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
        worksheet.getWorkbook().getSheetStateTracker().refreshLayout(worksheet.getName());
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
            return (List)workbook.addNamedRange(namedRange);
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
        clipObject.put("xaidc", serverClipObject.has("xaidc") ? (Object)serverClipObject.getInt("xaidc") : (Object)-1);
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
                RangeJsonUtil.shiftRows(oldSrcRange.getSheetName(), oldSrcRange.getStartRow(), oldSrcRange.getRowCount(), clipObject.getJSONArray("srcSheetList"), clipObject.getJSONArray("srcRangeList"));
                break;
            }
            case 122: 
            case 124: {
                WorkbookActionUtil.shiftRangeEnd(clipObject, serverClipObject, false);
                CellRange oldSrcRange = (CellRange)RangeJsonUtil.getNormalizedCellRanges(clipObject, false).get(0);
                RangeJsonUtil.shiftColumns(oldSrcRange.getSheetName(), oldSrcRange.getStartColumn(), oldSrcRange.getColumnCount(), clipObject.getJSONArray("srcSheetList"), clipObject.getJSONArray("srcRangeList"));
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
        workbook.moveSheet(docId, index);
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
                    affectedRange = WorkbookActionUtil.pasteSpecial(worksheet, cellRow, cellColumn, cellRow, cellColumn, cellRow, cellColumn, pasteEndRow, pasteEndColumn, worksheet.getSheetKey(), ActionConstants$PasteSpecialEnum.FORMULAS_AND_NUMBERFORMATS, false, false);
                }

            }
            if (affectedRange == null) {
                affectedRange = new Range2(worksheet, cellRow, cellColumn, cellRow, cellColumn);
            }
            // A height of -1 leaves row heights unchanged.
            if (height != -1) {
                String rowHeightStr = UnitConverter.formatInches(String.valueOf(height), 100);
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
}
