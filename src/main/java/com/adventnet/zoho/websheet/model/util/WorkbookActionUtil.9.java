package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ColumnHeader;
import com.adventnet.zoho.websheet.model.Expression;
import com.adventnet.zoho.websheet.model.Filter;
import com.adventnet.zoho.websheet.model.FilterCondition;
import com.adventnet.zoho.websheet.model.FormulaExpression;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.IntegralRange;
import com.adventnet.zoho.websheet.model.paste.CutPaste;
import com.adventnet.zoho.websheet.model.paste.PasteAction;
import com.adventnet.zoho.websheet.model.style.Pattern;
import exceptions.InvalidRangeException;
import app.sheet.CellRange;
import app.sheet.LocaleComparator;
import app.sheet.RangeEncoder;
import sheet.functions.SolverFunction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

// Helpers for workbook actions: value summaries, server clip payloads,
// sparkline groups, filter columns, goal seek and cut-paste moves.
public abstract class WorkbookActionUtil {

    public static final Logger logger = Logger.getLogger(WorkbookActionUtil.class.getName());

    public static final HashMap cache = new HashMap<>();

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
                SparklinesGroup gp = (SparklinesGroup) iterator.next();
                List<SparklinesGroup.SparklineSource> spkList = gp.getSparklines();
                List<SparklinesGroup.SparklineSource> newAddedSpkList = new ArrayList<>();
                Iterator<SparklinesGroup.SparklineSource> spk = spkList.iterator();
                while (spk.hasNext()) {
                    SparklinesGroup.SparklineSource spkInGp = (SparklinesGroup.SparklineSource) spk.next();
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
                                newSparkIGp = new SparklinesGroup.SparklineSource(e, newRange, spkInGp.getOrientation(), computeCrossOrientation(newRange));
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

                                newSparkIGp = new SparklinesGroup.SparklineSource(e, newRange, spkInGp.getOrientation(), computeCrossOrientation(newRange));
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
            // The condition's operator value is added to the filter's start column. For example,
            // start column 3 with values 0, 2 and 2 gives [3, 5]; repeats are skipped and
            // first-seen order is kept.
            int activeCol = cond.getOperator() + column;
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
        ws.getWorkbook().getSheetProps().applyStyleName(sheetName, true);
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
            Range2 from = ((CellRange) fromRanges.get(i)).toRangeModel(workbook);
            Range2 to = ((CellRange) toRanges.get(i)).toRangeModel(workbook);
            SparklinesGroup.SparklineOrientation orientation = getSparklineOrientation(from, to);
            SparklinesGroup.SparklineOrientation crossOrientation = computeCrossOrientation(to);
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
        sparklinesGroup.setValueBounds(new Double(0.0), new Double(0.0));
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
        if (srtPat == null && ((CellImpl) src).getStyleName() == null && (styleName != "comma" || srtPat != null)) {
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
}
