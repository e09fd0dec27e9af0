package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.FormulaExpression;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.paste.FillPaste;
import com.adventnet.zoho.websheet.model.paste.RangePasteAction;
import com.adventnet.zoho.websheet.model.pivot.PivotTable;
import com.adventnet.zoho.websheet.model.pivot.PivotUtil;
import com.zoho.sheet.chart.Chart;
import com.zoho.sheet.chart.ChartUtils;
import com.zoho.sheet.util.FilterBean;
import app.find.CellFinder;
import app.find.SearchOptions;
import app.find.SearchResult2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import range.CellRange;

public abstract class WorkbookActionUtil {

    public static final Logger logger = Logger.getLogger(WorkbookActionUtil.class.getName());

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
        Workbook.View sheetview = workbook.getSheetViews().getView(sheet.getSheetId());
        if(sheetview == null) {
            sheetview = workbook.getDefaultView();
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
                cellJsonObject.put("type", PivotUtil.getRegionType(sheet, rowIndex + 1, regionIndex, col).toString());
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
            for (SparklinesGroup.SparklineSource sSource : group.getSources()) {
                if (RangeUtil.getIntersection(sSource.getLocationRange().toCellRange(), range) != null) {
                    sparklineGroup = group;
                }
            }
        }
        if (sparklineGroup == null) {
            return null;
        }
        List<SparklinesGroup.SparklineSource> sparklineSources = sparklineGroup.getSources();
        // Every source is checked against the length taken from the first source. For horizontal
        // sources the length is the column count, and for vertical ones the row count.
        SparklinesGroup.SparklineOrientation defaultOrientation = sparklineSources.get(0).getOrientation();
        List<Range2> ranges = new ArrayList<Range2>();
        Range2 range2 = sparklineSources.get(0).getSourceRange();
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
            Range2 r = sSource.getSourceRange();
            if (r == null) {
                return null;
            }
            if (sSource.getOrientation() == SparklinesGroup.SparklineOrientation.HORIZONTAL && constantColOrRow != r.getColSize()) {
                return null;
            }
            if (sSource.getOrientation() == SparklinesGroup.SparklineOrientation.VERTICAL && constantColOrRow != r.getRowSize()) {
                return null;
            }
            RangeUtil.addMergedRange(r, ranges);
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
                Range2 rng = sSource.getSourceRange();
                if (rng == null) {
                    return null;
                }
                if (defaultOrientation == SparklinesGroup.SparklineOrientation.HORIZONTAL) {
                    sSource.setSourceFormula(new FormulaExpression(sheet.getWorkbook(), getSparklineFormula(rng, SparklinesGroup.SparklineOrientation.VERTICAL), sSource.getLocationRange().getStartRowIndex(), sSource.getLocationRange().getStartColIndex(), false, CellReference.ReferenceMode.A1));
                    sSource.setOrientation(SparklinesGroup.SparklineOrientation.VERTICAL);
                } else {
                    sSource.setSourceFormula(new FormulaExpression(sheet.getWorkbook(), getSparklineFormula(rng, SparklinesGroup.SparklineOrientation.HORIZONTAL), sSource.getLocationRange().getStartRowIndex(), sSource.getLocationRange().getStartColIndex(), false, CellReference.ReferenceMode.A1));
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
        if (filter != null && filter.getFilterConditions() != null) {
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
            nonMergedRanges = (Worksheet.subtractRange(Arrays.asList(leftoverSeed), seedRange.toCellRange()));
        } else {
            nonMergedRanges = Arrays.asList(leftoverSeed);
        }
        if (!nonMergedRanges.isEmpty()) {
            leftoverSeed = nonMergedRanges.get(0);
            normalSelection = (fillRange != null) ? (Worksheet.subtractRange(Arrays.asList(leftoverTarget), fillRange.toCellRange())) : Arrays.asList(leftoverTarget);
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
        final Map<String, Chart> chartMap = workbook.getChartMap(sheetName);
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
                Range2 sourceRange = pt.getSourceRange();
                Range2 targetRange = pt.getTargetRange();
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
                List<SparklinesGroup.SparklineSource> sparklineSources = sg.getSources();
                for (SparklinesGroup.SparklineSource ss : sparklineSources) {
                    if (RangeUtil.getIntersection(cellRange, ss.getLocationRange().toCellRange()) != null) {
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
            previousRange = activeFilter.getFilterRange();
            isPSREnable = previousRange.containsCell(sheet, r1, c1);
        }
        JSONObject rangeListObject = new JSONObject();
        if (activeFilter == null || !isPSREnable) {
            JSONObject extraProp = null;
            rangeListObject.put("rangeList", RangeJsonUtil.getRangeListJson(extraProp, r1, c1, r1, c1, true));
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
        int selectedColumn = c1 - activeFilter.getFilterRange().getStartColIndex();
        int sr = activeFilter.getFilterRange().getStartRowIndex();
        int er = activeFilter.getFilterRange().getEndRowIndex();
        JSONArray parr = new JSONArray();
        parr.put(rect);
        String filterCriteria = parr.toString();
        Range2 selectedRange = new Range2(sheet, sr, c1, er, c1);
        String operator = "eq";
        String filterValue2 = null;
        Map undoRedoModel = applyFilterCondition(sheet, -1, selectedColumn, filterCriteria, operator, filterValue2, null, (RangeUtil.toRangeAddress(Arrays.asList(selectedRange))).toUpperCase(), null);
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
                List<SparklinesGroup.SparklineSource> srcSparklineSources = srcSG.removeSources(srcRange);
                if (!srcSparklineSources.isEmpty()) {
                    srcSparklineGroups.add(srcSG);
                }
                if (srcSG.getSources().isEmpty()) {
                    srcSGIter.remove();
                }
            }
        }
        return srcSparklineGroups;
    }

    public static void applyRangeText(Worksheet opSheet, int c2, int r2, int w1, int h1, String value) {
        String[] sampleDataStyle = getStyleKeyPair(1);
        // A null value or "-1" clears the style property by passing null.
        RangeUtil.setStyleProperty(opSheet,c2, r2, w1, h1, sampleDataStyle[0],sampleDataStyle[1],(value == null || value.equals("-1") ? null : value));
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
                List<String> pivotTables = PivotUtil.getPivotTableNames(workbook, mysheet);
                for(String pivotTableName : pivotTables) {
                    PivotTable temppivot = workbook.getPivotTable(pivotTableName);
                    Range2 targetRange = temppivot.getTargetRange();
                    Range2 sourceRange = temppivot.getSourceRange();

                    CellRange targetCellRange = targetRange.toCellRange();

                    if(cellRange.getSheetName().equals(targetCellRange.getSheetName()) && RangeUtil.isOverlapping(targetCellRange, cellRange)){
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
                                        addPivotTableRange(workbook, mysheet, temppivot, targetRange, destStartRow - (clipEndRow - clipStartRow + 1), destStartCol);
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
                                        addPivotTableRange(workbook, mysheet, temppivot, targetRange, destStartRow, destStartCol - (clipEndCol - clipStartCol + 1));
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
        List<SearchResult2> results = finder.find(destinationClip);
        if(!results.isEmpty()) {
            if(results.size() > 1){
                logger.log(Level.SEVERE, "Find Should Have Returned Only One Result but result size is :{0}", results.size());
            }
            final SearchResult2 searchResult = results.get(0);
            ret = searchResult.getCellLocation();
        }
        return ret;
    }
}
