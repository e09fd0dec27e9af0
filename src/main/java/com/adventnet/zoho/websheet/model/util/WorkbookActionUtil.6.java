package com.adventnet.zoho.websheet.model.util;

import sheet.CellRange;
import app.sheet.CellReferenceUtils;
import app.sheet.EngineConfig;
import app.sheet.format.DurationFormat;
import com.adventnet.zoho.websheet.model.Annotation2;
import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Expression;
import com.adventnet.zoho.websheet.model.FormulaExpression;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.RangeIterator;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.RowInfo;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.UserProfile;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.SpecialFormat;
import com.adventnet.zoho.websheet.model.ext.ZSDate;
import com.adventnet.zoho.websheet.model.query.model.ExpressionsLibrary;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.zoho.sheet.util.FilterBean;
import errors.InvalidRangeException;
import expr.ExpressionWrapper;
import eval.EvalSkipException;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Static helpers for workbook, sheet and range operations.
 */
public abstract class WorkbookActionUtil {

    public static final Logger logger = Logger.getLogger(WorkbookActionUtil.class.getName());

    public static final HashMap cache = new HashMap<>();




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
        sheet.getWorkbook().getSheetProps().removeRowEntries(sheet.getName(), from, to);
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
            Iterator iterator = rootNode.getChildren().valueIterator();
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
        sheet.getWorkbook().getSheetProps().removeColumnEntries(sheet.getName(), from, to);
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
        Annotation2 annObj = tcell.getAnnotation();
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
            CellLocation cellLoc = (CellLocation) rangeIterator.next();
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
        List arrayList = new ArrayList<>();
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
                        arrayList.add(sourceDataRg);
                    }
                }
            } catch (Exception e) {
                logger.log(Level.INFO, "Error in creating sparkline source range from expression");
            }
        }
        return arrayList;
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
                                DecimalFormatSymbols dfs = new DecimalFormatSymbols(LocaleUtil.getLocale("en", "IN"));
                                if (v.contains(dfs.getCurrencySymbol())) {
                                    v = v.replace(dfs.getCurrencySymbol(), LocaleUtil.getCurrencySymbol(dfs.getCurrency().getCurrencyCode()));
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
                            if (!v.contains(LocaleUtil.getCurrencySymbol(DecimalFormatSymbols.getInstance(locale).getCurrency().getCurrencyCode()))) {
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
                            return getFilterBean(af, true);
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
                                return getFilterBean(af, true);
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
                            return getFilterBean(af, true);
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
}
