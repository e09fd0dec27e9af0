/*
 * Converts worksheet and workbook model state into net.sf.json arrays and objects, plus a few
 * org.json arrays, for a client response: collapsed row and column runs, merged regions, row and
 * column style runs, cell style tables, pivot table descriptions, validation and
 * conditional-format ranges, and per-cell value arrays. Most walkers read the sheet through run
 * accessors (getRowRange with getCount, getColumnRange with getRepeatCount) and advance their
 * index by that count, so a block of identical rows or columns is visited once. buildWorkbookJson
 * combines the private builders into one nested object keyed by numeric strings, and those
 * builders all read the workbook's first sheet. The bit helpers read packed flags held eight to a
 * JSON integer, highest bit first.
 */
package app.command2;

import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ColumnHeader;
import com.adventnet.zoho.websheet.model.ColumnInfo2;
import com.adventnet.zoho.websheet.model.ConditionalStyleObject;
import com.adventnet.zoho.websheet.model.ContentValidation;
import com.adventnet.zoho.websheet.model.ErrorCode;
import com.adventnet.zoho.websheet.model.ErrorMessage;
import com.adventnet.zoho.websheet.model.Expression;
import com.adventnet.zoho.websheet.model.FormulaExpression;
import com.adventnet.zoho.websheet.model.Frame;
import com.adventnet.zoho.websheet.model.HeaderFooterText;
import com.adventnet.zoho.websheet.model.HelpMessage;
import com.adventnet.zoho.websheet.model.NamedFormulaRange;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.RowInfo;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.standard.ZSJSONizerVisitor;
import com.adventnet.zoho.websheet.model.pivot.PivotField;
import com.adventnet.zoho.websheet.model.pivot.PivotSortInfo;
import com.adventnet.zoho.websheet.model.pivot.PivotTable;
import com.adventnet.zoho.websheet.model.response.data.CellMeta;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.adventnet.zoho.websheet.model.util.ActionResponse;
import com.adventnet.zoho.websheet.model.util.CommandConstants;
import com.adventnet.zoho.websheet.model.util.ConditionalFormatOperator;
import com.adventnet.zoho.websheet.model.util.ComponentFactory;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.adventnet.zoho.websheet.model.util.SheetUtils;
import com.adventnet.zoho.websheet.model.util.Utility;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;
import com.singularsys.jep.parser.Node;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.json.JSONException;

import app.sheet.format.CellStyle2;
import app.sheet.format.ColumnStyle;
import app.sheet.format.ConditionalStyleResponse;
import app.sheet.format.FontStyle;
import app.sheet.format.ParagraphStyleProperties;
import app.sheet.format.TableRowStyle;
import app.sheet.format.TextStyle2;

import app.sheet.CellReferenceUtils;
import app.sheet.CellRange;
import app.sheet.EngineConfig;
import app.sheet.CellText;

import app.formula.ast.RangeNode;
import ast.StringNode;
import ast.ErrorNode;

import app.formula.FormulaException;
import app.range.InvalidRangeException;
import com.adventnet.zoho.websheet.model.Range2;

/**
 * Holds only static members and is never instantiated here; every method takes the model objects
 * it reads as arguments.
 */
public abstract class SheetJsonUtil {

    /**
     * Written only by getPivotInfo, which logs at INFO when building a pivot description fails.
     */
    public static Logger logger = Logger.getLogger(SheetJsonUtil.class.getName());

    /**
     * Walks column runs from sri to eri and returns one [headerColumnIndex, repeatCount] pair for
     * each run whose header visibility is "collapse". The index moves by each run's repeat count,
     * so the walk relies on every run reporting a count of at least one.
     */
    public static JSONArray getCollapsedRows(Worksheet s, int sri, int eri) {
        JSONArray rows = new JSONArray();
        JSONArray arr = new JSONArray();
        // Caps the walk at column 255, so at most 256 columns are examined however large eri is.
        eri = Math.min(eri, 255);
        for (int i = sri; i <= eri;) {
            ColumnInfo2 ci = s.getColumnRange(i);
            ColumnHeader ch = ci.getColumnHeader();
            int rc = ci.getRepeatCount();
            if (ch != null) {
                if ("collapse".equals(ch.getVisibility())) {
                    arr.put(0, ch.getColumn().getIndex());
                    arr.put(1, rc);
                    rows.put(arr);
                    // A new array is started after each entry is added, so the next pair does not
                    // overwrite the one already stored in rows.
                    arr = new JSONArray();
                }
            }
            // The count is not clipped to eri, so a run that starts inside the window is reported
            // at full length; with eri 10 and a collapsed run of 5 starting at column 8, the entry
            // is [8, 5].
            i = i + rc;
        }
        return rows;
    }

    /**
     * Same column-run walk as getCollapsedRows but without the 255 cap, and each reported count is
     * cut off at eri.
     */
    public static JSONArray getCollapsedRowsClipped(Worksheet s, int sri, int eri) {
        JSONArray rows = new JSONArray();
        JSONArray arr = new JSONArray();
        for (int i = sri; i <= eri;) {
            ColumnInfo2 ci = s.getColumnRange(i);
            ColumnHeader ch = ci.getColumnHeader();
            int rc = ci.getRepeatCount();
            // Clips the last run to the window: at i 8 with repeat count 5 and eri 10, the count
            // becomes 10 - 8 + 1 = 3 and the loop ends at i 11.
            if (i + rc > eri) {
                rc = eri - i + 1;
            }
            if (ch != null) {
                if ("collapse".equals(ch.getVisibility())) {
                    arr.put(0, ch.getColumn().getIndex());
                    arr.put(1, rc);
                    rows.put(arr);
                    arr = new JSONArray();
                }
            }
            i = i + rc;
        }
        return rows;
    }

    /**
     * Walks row runs and returns [runStartIndex, count] for each run whose Row visibility is
     * "collapse". The walk begins at row 0 and runs up to eci capped at 65535, and counts are not
     * clipped.
     */
    public static JSONArray getCollapsedColumns(Worksheet s, int sci, int eci) {
        JSONArray columns = new JSONArray();
        JSONArray arr = new JSONArray();
        eci = Math.min(eci, 65535);
        for (int i = 0; i <= eci;) {
            RowInfo ri = s.getRowRange(i);
            Row r = ri.getRow();
            // The run count also drives the loop step, so every row inside a run shares the run's
            // visibility and is reported once.
            int rc = ri.getCount();
            if (r != null) {
                if ("collapse".equals(r.getVisibility())) {
                    arr.put(0, ri.getIndex());
                    arr.put(1, rc);
                    columns.put(arr);
                    arr = new JSONArray();
                }
            }
            i = i + rc;
        }
        return columns;
    }

    /**
     * Clipped form of the row-run walk: it starts at sci, and the last run's count is cut so the
     * entry ends at eci.
     */
    public static JSONArray getCollapsedColumnsClipped(Worksheet s, int sci, int eci) {
        JSONArray columns = new JSONArray();
        JSONArray arr = new JSONArray();
        for (int i = sci; i <= eci;) {
            RowInfo ri = s.getRowRange(i);
            Row r = ri.getRow();
            int rc = ri.getCount();
            if (i + rc > eci) {
                rc = eci - i + 1;
            }
            if (r != null) {
                if ("collapse".equals(r.getVisibility())) {
                    arr.put(0, ri.getIndex());
                    arr.put(1, rc);
                    columns.put(arr);
                    arr = new JSONArray();
                }
            }
            i = i + rc;
        }
        return columns;
    }

    /**
     * Rebuilds the element at index from its JSON text, so the returned array is a separate object
     * from the element held in original. The element's text must parse as a JSON array.
     */
    public static JSONArray getNestedArrayAt(JSONArray original, int index) {
        return new JSONArray(original.get(index).toString());
    }

    /**
     * Returns the text of {"23": {sheetArrayIndex: {"21": {"48": [[sheetKey, name, sheetIndex,
     * tableStyleName, hidden]]}}}} for one sheet. An empty string stands in for the table style
     * name when the sheet has none.
     */
    public static String buildSheetInfo(String sheetArrayIndex, Worksheet s) {
        JSONObject sheet = new JSONObject();
        JSONObject sheetObj = new JSONObject();
        JSONObject sheetWrapper = new JSONObject();
        JSONObject result = new JSONObject();
        JSONArray arr1 = new JSONArray();
        JSONArray arr2 = new JSONArray();
        arr2.put(s.getSheetKey());
        arr2.put(s.getName());
        arr2.put(s.getSheetIndex());
        arr2.put((s.getTableStyle() != null ? s.getTableStyle().getStyleName() : ""));
        arr2.put(s.isHidden());
        arr1.put(arr2);
        sheetObj.put(String.valueOf(48), arr1);
        sheet.put(String.valueOf(21), sheetObj);
        sheetWrapper.put(String.valueOf(sheetArrayIndex), sheet);
        result.put(String.valueOf(23), sheetWrapper);
        return result.toString();
    }

    /**
     * For each command, DELETE operations contribute their whole rectangle as a CellRange. Any
     * other operation contributes its intersection with every range of every conditional-format
     * rule on the sheet, so one command can yield several entries, and overlapping rules can yield
     * repeated areas.
     */
    public static List getAffectedRanges(List cellRangeCommandList, Worksheet s) {
        List rangeList = new ArrayList();
        // The sequence lists the rule keys in order, and each key must have an entry in the
        // style-object map because the lookup result is dereferenced without a check.
        List seq = s.getSequence();
        Map styleObjects = s.getConditionalStyleObjects();
        for (Iterator iterator = cellRangeCommandList.iterator(); iterator.hasNext();) {
            CellRangeCommand ranges = (CellRangeCommand) iterator.next();
            if (ranges.getOperationType() == CommandConstants.OperationType.DELETE) {
                rangeList.add(new CellRange(ranges.getName(), ranges.getStartRow(), ranges.getStartColumn(), ranges.getEndRow(), ranges.getEndColumn()));
            } else {
                // Rules are visited from the last key in the sequence to the first, which sets the
                // order of the returned intersections.
                for (int i = seq.size() - 1; i >= 0; i--) {
                    int key = ((Integer) seq.get(i)).intValue();
                    ConditionalStyleObject obj = (ConditionalStyleObject) styleObjects.get(key);
                    List sRanges = obj.getSpecialRange().getRanges();
                    for (Iterator itr = sRanges.iterator(); itr.hasNext();) {
                        Range2 range = (Range2) itr.next();
                        // A command covering B2:D4 checked against a rule range C3:F10 adds C3:D4;
                        // a null result means the two rectangles do not meet, and it is skipped.
                        CellRange cellRange = RangeUtil.intersectRanges(new CellRange(ranges.getName(), ranges.getStartRow(), ranges.getStartColumn(), ranges.getEndRow(), ranges.getEndColumn()), range.toReference());
                        if (cellRange != null) {
                            rangeList.add(cellRange);
                        }
                    }
                }
            }
        }
        return rangeList;
    }

    public static void onBeforeObject(JSONObject obj) {
    }

    public static void onAfterObject(JSONObject obj) {
    }

    /**
     * Scans the window row run by row run and cell by cell, and returns a map with "mergeCellAry"
     * and "mergeAcrossAry", each a list of [startRow, startCol, endRow, endCol]. Merges spanning
     * several rows go straight to mergeCellAry. Single-row merges that stack directly under one
     * another with the same columns are joined into one block, which goes to mergeAcrossAry. A
     * single-row merge that stands alone goes to mergeCellAry.
     */
    public static Map getMergeCells(Worksheet ws, int sRow, int sCol, int eRow, int eCol) {
        Map map = new HashMap();
        JSONArray mergeCellAry = new JSONArray();
        JSONArray mergeAcross = new JSONArray();
        try {

            JSONArray array = new JSONArray();
            // The window is clipped to the sheet's row limit and last used column, and to column
            // 255, before the per-column tracking arrays are sized.
            int lastDataRow = ws.getRowLimit();
            int lastDataColumn = ws.getLastColumn();
            eRow = Math.min(eRow, lastDataRow);
            Math.min(eRow, 65535);
            eCol = Math.min(eCol, lastDataColumn);
            eCol = Math.min(eCol, 255);
            int count = eCol - sCol + 1;
            // One slot per window column holds the single-row merge block currently being grown
            // for that start column; the BitSet marks which slots are in use.
            int[][] ranges = new int[count][4];
            BitSet set = new BitSet(count);
            for (int i = sRow; i <= eRow;) {
                int rr = ws.getRowRange(i).getCount();
                for (int j = sCol; j <= eCol;) {
                    CellLocation cellInfo = ws.getCellInfo(i, j);
                    // The loop steps the column index by this value, raised below to the merge's
                    // column span, so the columns covered by a horizontal merge are not visited
                    // again.
                    int cs = cellInfo.getRowSpan();
                    Cell c = cellInfo.getCell();
                    if (c != null) {
                        int row = ws.getMergeSpan(c)[0];
                        int col = ws.getMergeSpan(c)[1];

                        cs = Math.max(cs, col);
                        // A merge taller than one row is reported as is and never enters the
                        // stacking logic.
                        if (row > 1) {
                            array.put(0, c.getRowIndex());
                            array.put(1, c.getColumnIndex());
                            array.put(2, c.getRowIndex() + ws.getMergeSpan(c)[0] - 1);
                            array.put(3, c.getColumnIndex() + ws.getMergeSpan(c)[1] - 1);
                            mergeCellAry.put(array);
                        } else if (col > 1) { // Merge across
                            // Slots are addressed relative to sCol, so column sCol uses slot 0.
                            int index = j - sCol;
                            if (!set.get(index)) {
                                set.set(index);
                                ranges[index][0] = c.getRowIndex();
                                ranges[index][1] = c.getColumnIndex();
                                ranges[index][2] = c.getRowIndex() + ws.getMergeSpan(c)[0] - 1;
                                ranges[index][3] = c.getColumnIndex() + ws.getMergeSpan(c)[1] - 1;
                            } else if ((ranges[index][2] + 1 == c.getRowIndex()) && (ranges[index][1] == c.getColumnIndex()) && (ranges[index][3] == c.getColumnIndex() + ws.getMergeSpan(c)[1] - 1)) {
                                ranges[index][2] += 1;
                                // continuation of earlier merge across cell at this column index.
                            } else { // new vertical merge across range. Reset
                                // Any other single-row merge at this column closes the current
                                // block: it is reported and a new block starts from this cell.
                                array.put(0, ranges[index][0]);
                                array.put(1, ranges[index][1]);
                                array.put(2, ranges[index][2]);
                                array.put(3, ranges[index][3]);

                                // A block that never grew past one row is an ordinary merge; a
                                // block covering several rows goes to the merge-across list.
                                if (ranges[index][2] == ranges[index][0]) {
                                    mergeCellAry.put(array);
                                } else { // merge across
                                    mergeAcross.put(array);
                                }
                                ranges[index][0] = c.getRowIndex();
                                ranges[index][1] = c.getColumnIndex();
                                ranges[index][2] = c.getRowIndex() + ws.getMergeSpan(c)[0] - 1;
                                ranges[index][3] = c.getColumnIndex() + ws.getMergeSpan(c)[1] - 1;
                            }
                        }
                        // A fresh array follows every non-empty cell, so an array already added to
                        // a list is not refilled by the next cell.
                        array = new JSONArray();
                    }
                    j = j + cs;
                }
                i = i + rr;
            }
            // Flushes the blocks still open after the scan, in column order, using the same
            // one-row versus several-row split.
            for (int j = sCol; j <= eCol; j++) {
                int index = j - sCol;
                if (set.get(index)) {
                    JSONArray ar2 = new JSONArray();
                    ar2.put(0, ranges[index][0]);
                    ar2.put(1, ranges[index][1]);
                    ar2.put(2, ranges[index][2]);
                    ar2.put(3, ranges[index][3]);
                    if (ranges[index][2] == ranges[index][0]) {
                        mergeCellAry.put(ar2);
                    } else { // merge across
                        mergeAcross.put(ar2);
                    }
                }
            }
        } catch (Exception e) {
        }
        map.put("mergeCellAry", mergeCellAry);
        map.put("mergeAcrossAry", mergeAcross);
        return map;
    }

    /**
     * Looks through the sheet's merged ranges, keyed by their anchor cell. It returns the anchor
     * of the first range that contains (sRow, sCol), and null when the position is itself the
     * anchor of the entry being checked or when no range contains it.
     */
    public static Cell findOwningCell(Worksheet ws, int sRow, int sCol) {
        for (Iterator<Map.Entry<Cell, Range2>> iterator = ws.getMergedRanges().entrySet().iterator(); iterator.hasNext();) {
            Map.Entry<Cell, Range2> entry = iterator.next();
            Cell c = entry.getKey();
            Range2 r = entry.getValue();
            // Checking for the anchor first keeps the top-left cell of a merge from being reported
            // as owned by itself.
            if (sRow == c.getRowIndex() && sCol == c.getColumnIndex()) {
                return null;
            }
            if (r.containsCellAt(ws, sRow, sCol)) {
                return c;
            }

        }
        return null;
    }

    /**
     * Lists the workbook's named ranges, each as [name, position, JSON object produced by
     * ZSJSONizerVisitor for the user's locale]. A workbook with none yields an empty array.
     */
    public static JSONArray getSheetsJson(Workbook workbook) {
        List namedRange = workbook.getNamedRanges();
        JSONArray namedRangeArray = new JSONArray();

        if (namedRange.size() > 0) {
            Iterator itr = namedRange.iterator();
            int index = 0;
            while (itr.hasNext()) {
                NamedFormulaRange name = (NamedFormulaRange) itr.next();
                try {
                    JSONArray arr = new JSONArray();
                    arr.put(name.getName());
                    arr.put(index);
                    // The visitor's output is reparsed into a net.sf.json object so it can sit
                    // inside the result array.
                    arr.put(new JSONObject((new ZSJSONizerVisitor(workbook.getUserLocale(), workbook)).toJson(name).toString()));
                    namedRangeArray.put(arr);
                    index++;
                } catch (Exception e) {
                    // One failing name makes the whole method return null rather than a partial
                    // list.
                    return null;
                }
            }
        }
        return namedRangeArray;
    }

    /**
     * Returns the position of the next unset bit after {@code bit}, reading eight bits per entry of
     * {@code array} counted from {@code offset}, or {@code size + 1} once the array is exhausted.
     * A {@code bit} beyond {@code size} is returned unchanged.
     */
    public static int findNextBit(int bit, int offset, JSONArray array, int size) {
        if (bit > size) {
            return bit;
        }
        // The search starts one past bit, so bit itself is never returned.
        int bitIn = bit + 1; // to get the next unit bit from bit
        int lengthOfSingleInt = 8;
        // Both operands are ints, so the division already truncates; index is the JSON entry that
        // holds the bit, eight bits per entry.
        int index = (int) Math.round((bitIn - offset) / lengthOfSingleInt);
        // The position inside the entry comes from bitIn alone, so it lines up with (bitIn -
        // offset) only when offset is a multiple of 8.
        int rem = (int) bitIn % lengthOfSingleInt;
        if (rem == lengthOfSingleInt) {
            index += 1;
            rem = 0;
        }
        if ((array.length()) == index) {
            return size + 1;
        }

        // Scans forward a bit at a time, moving to the next entry after position 7. With offset 0,
        // bit 5 and entries [255, 239], the scan passes the set bits 6 and 7 of entry 0. In entry
        // 1 it passes positions 0 to 2, then stops at position 3 because 239 & 16 is 0, and the
        // method returns 8 + 3 = 11.
        while (!isBitUnset(array.getInt(index), lengthOfSingleInt, rem)) {
            rem += 1;
            if (rem == lengthOfSingleInt) {
                index += 1;
                rem = 0;
            }
            if ((array.length()) == index) {
                return size + 1;
            }
        }
        return offset + (index * lengthOfSingleInt) + rem;
    }

    /**
     * Describes a pivot table for the client. It writes target and source rectangles, the header
     * entries of the source columns, and per-orientation lists of source column indexes. It also
     * adds data functions, sort and layout settings, data regions, the header flag and grand-total
     * flags. A null table gives an empty object. The method also writes sort indexes back into the
     * table's own field settings.
     */
    public static JSONObject getPivotInfo(PivotTable pt) {
        JSONObject info = new JSONObject();
        if (pt != null) {
            Range2 targetRange = null;
            Range2 sourcerange = null;
            try {
                targetRange = pt.targetRef();
                sourcerange = pt.sourceRef();

                JSONArray targetAttr = new JSONArray();
                targetAttr.put(targetRange.getSheet().getSheetKey());
                targetAttr.put(targetRange.getStartRow());
                targetAttr.put(targetRange.getStartColumn());
                targetAttr.put(targetRange.getEndRow());
                targetAttr.put(targetRange.getEndColumn());
                // Rectangles are stored as [sheetKey, startRow, startColumn, endRow, endColumn]
                // under numeric keys.
                info.put(Integer.toString(108), targetAttr);

                JSONArray srcAttr = new JSONArray();
                srcAttr.put(sourcerange.getSheet().getSheetKey());
                srcAttr.put(sourcerange.getStartRow());
                srcAttr.put(sourcerange.getStartColumn());
                srcAttr.put(sourcerange.getEndRow());
                srcAttr.put(sourcerange.getEndColumn());
                info.put(Integer.toString(107), srcAttr);

                List fields = pt.fields();
                JSONArray pf = new JSONArray();
                JSONArray rf = new JSONArray();
                JSONArray cf = new JSONArray();
                JSONArray df = new JSONArray();
                JSONArray pfd = new JSONArray();
                JSONArray psd = new JSONArray();
                JSONArray fnArray = new JSONArray();

                Worksheet s = sourcerange.getSheet();
                int containerStartRow = sourcerange.getStartRow();
                int containerStartColumn = sourcerange.getStartColumn();
                int containerEndRow = sourcerange.getEndRow();

                int containerEndColumn = sourcerange.getEndColumn();

                // Each header entry carries a "content" name, which is URL-decoded before
                // comparison, and a "colIndex"; fields are matched to source columns through these
                // entries.
                JSONArray afArray = WorkbookActionUtil.buildColumnJson(s, containerStartRow, containerStartColumn, containerEndRow, containerEndColumn);

                boolean isFieldIndexNeed = false;
                boolean is_src = false;

                for (Iterator iterator = fields.iterator(); iterator.hasNext();) {
                    PivotField fld = (PivotField) iterator.next();
                    String name = fld.fieldName();
                    if (name.equals("")) {
                        continue;
                    }

                    // -1 for captioned fields, -2 when the field is missing in the source columns
                    int reqIndex;
                    // Boolean.valueOf treats null and any text other than "true", in any case, as
                    // false, so only fields whose caption reads true skip the column lookup.
                    if (!Boolean.valueOf(fld.caption())) {
                        reqIndex = -2;
                        JSONObject fld_afArray = new JSONObject();
                        int len = afArray.length();
                        for (int i = 0; i < len; i++) {
                            fld_afArray = afArray.getJSONObject(i);
                            String field_name = fld_afArray.getString("content");
                            if (Utility.urlDecode(field_name).equals(name)) {
                                // A field whose name matches no header keeps -2 and is dropped
                                // further down.
                                reqIndex = fld_afArray.getInt("colIndex");
                                break;
                            }
                        }
                        // The "gr" value is written into the entry the search stopped on: the
                        // matching header, or the last header when none matched.
                        if (fld.position() > -1) {
                            fld_afArray.put("gr", fld.position());
                        }
                    } else {
                        reqIndex = -1;
                    }
                    // A field absent from the source columns is left out of every list, and
                    // "is_src" is set in the result instead.
                    if (reqIndex == -2) {
                        is_src = true;
                        continue;
                    }
                    PivotField.Orientation orien = fld.orientation();

                    int hIndex;
                    // hIndex is the field's position within its own orientation list, so later
                    // sort entries can point back into pf, rf or cf.
                    if (orien == PivotField.Orientation.PAGE) {
                        hIndex = pf.length();
                        pf.put(reqIndex);
                    } else if (orien == PivotField.Orientation.ROW) {
                        hIndex = rf.length();
                        rf.put(reqIndex);
                    } else if (orien == PivotField.Orientation.COLUMN) {
                        hIndex = cf.length();
                        cf.put(reqIndex);
                    } else {
                        if (orien == PivotField.Orientation.DATA) {
                            // A data field's function is paired with its reference type in lower
                            // case with underscores turned into hyphens, or with "none" when it
                            // has no reference. For example, {"sum": "none"} is paired with the
                            // column index appended to df.
                            String dataFunction = "none";
                            if (fld.reference() != null) {
                                String operation = fld.reference().referenceType().toString().toLowerCase();
                                dataFunction = operation.replace("_", "-");
                            }
                            JSONObject obj = new JSONObject();
                            obj.put(fld.function().toString().toLowerCase(), dataFunction);
                            fnArray.put(obj);
                            df.put(reqIndex);
                        }
                        hIndex = 0;
                    }

                    // Sort and layout entries are built only for fields with no caption at all;
                    // fields with a caption of "false" still reach the lists above but not this
                    // block.
                    if (fld.caption() == null) {
                        int gIndex = 0;
                        String sMode = fld.layoutInfo().getSortInfo().sortMode().toString();

                        // Manual sorting and data or page fields produce no sort entry.
                        boolean Mode = sMode.equalsIgnoreCase(PivotSortInfo.SortMode.MANUAL.toString()) || orien == PivotField.Orientation.DATA || orien == PivotField.Orientation.PAGE;
                        if (!Mode) {
                            gIndex = fld.layoutInfo().getSortInfo().index();

                            boolean order = (fld.layoutInfo().getSortInfo().order().equals(PivotSortInfo.Order.ASCENDING));
                            JSONObject obj = new JSONObject();
                            if (sMode.equalsIgnoreCase(PivotSortInfo.SortMode.DATA.toString())) {
                                // A data-sorted field with sort index -1 is sorted by a named data
                                // field whose position in df is not yet known, so the entry is
                                // marked and fixed in the second pass.
                                if (gIndex == -1) {
                                    obj.put("isFieldIndexNeed", true);
                                    String dataField = fld.layoutInfo().getSortInfo().sortField();
                                    dataField = dataField == null ? "" : dataField;
                                    obj.put("Datafield", dataField);
                                    isFieldIndexNeed = true;
                                } else {
                                    obj.put("isFieldIndexNeed", false);
                                }
                            } else {
                                obj.put("isFieldIndexNeed", false);
                            }
                            obj.put("hidx", hIndex);
                            obj.put("as", order);
                            obj.put("pft", orien.toString().toLowerCase());
                            obj.put("pdfi", gIndex);
                            psd.put(obj);

                        }

                        // A layout entry is added when the field is compact or has function
                        // settings; both cases write the same hidx and pft pair.
                        if (fld.layoutInfo().getLayoutInfo().isCompact()) {
                            JSONObject obj = new JSONObject();
                            obj.put("hidx", hIndex);
                            obj.put("pft", orien.toString().toLowerCase());
                            pfd.put(obj);
                        } else if (!fld.layoutInfo().getFunctionSettings().isEmpty()) {
                            JSONObject obj = new JSONObject();
                            obj.put("hidx", hIndex);
                            obj.put("pft", orien.toString().toLowerCase());
                            pfd.put(obj);
                        }
                    }
                }

                // The second pass runs only after all data fields are in df, because the position
                // it looks up is an index into df.
                if (isFieldIndexNeed) {
                    for (int i = 0; i < psd.length(); i++) {
                        JSONObject obj1 = psd.getJSONObject(i);
                        boolean isFieldIndexNeed1 = obj1.getBoolean("isFieldIndexNeed");
                        int pfdi = 0;
                        if (isFieldIndexNeed1) {
                            String Datafield = obj1.getString("Datafield");
                            if (!Datafield.equals("")) {
                                JSONObject arryObj = new JSONObject();
                                int index = 0;
                                for (int j = 0; j < afArray.length(); j++) {
                                    JSONObject arryObj1 = afArray.getJSONObject(j);
                                    String field_name = arryObj1.getString("content");
                                    if (Utility.urlDecode(field_name).equals(Datafield)) {
                                        index = arryObj1.getInt("colIndex");
                                        break;
                                    }
                                }
                                // Every match overwrites pdfi, so when df holds the same column
                                // twice the later position wins.
                                for (int j1 = 0; j1 < df.length(); j1++) {

                                    if (index == df.getInt(j1)) {
                                        obj1.put("pdfi", j1);
                                        pfdi = j1;
                                    }
                                }
                            } else {
                                obj1.put("pdfi", 0);
                                pfdi = 0;
                            }

                            // The helper keys used only for this resolution are removed before psd
                            // is sent.
                            obj1.remove("isFieldIndexNeed");
                            obj1.remove("Datafield");
                            // hidx maps back through rf or cf to a source column index; any other
                            // orientation leaves -1, and no field name is found for it.
                            int hidx = obj1.getInt("hidx");
                            int HIndex = -1;
                            if (obj1.get("pft").equals("row")) {
                                HIndex = rf.getInt(hidx);
                            } else if (obj1.get("pft").equals("column")) {
                                HIndex = cf.getInt(hidx);
                            }

                            JSONObject arryObj = new JSONObject();
                            String name = null;
                            for (int k = 0; k < afArray.length(); k++) {
                                arryObj = afArray.getJSONObject(k);
                                if (HIndex == -1 || arryObj.getInt("colIndex") != HIndex) {
                                    continue;
                                }
                                name = arryObj.getString("content");
                                break;
                            }
                            if (name != null) {
                                Iterator it = fields.iterator();

                                while (it.hasNext()) {
                                    PivotField pivotfd = (PivotField) it.next();
                                    String name1 = pivotfd.fieldName();
                                    if (Utility.urlDecode(name).equals(name1)) {
                                        String sMode = pivotfd.layoutInfo().getSortInfo().sortMode().toString();
                                        int gIndex = pivotfd.layoutInfo().getSortInfo().index();
                                        if (sMode.equalsIgnoreCase(PivotSortInfo.SortMode.DATA.toString())) {
                                            if (gIndex == -1 && pivotfd.layoutInfo().getSortInfo().sortField().equals(Datafield)) {
                                                // Stores the resolved position in the matching
                                                // field's sort info, changing the pivot table model
                                                // and not only the JSON.
                                                pivotfd.layoutInfo().getSortInfo().setIndex(pfdi);
                                            }
                                        }
                                        break;
                                    }
                                }

                            }
                        }

                    }
                }

                if (is_src) {
                    info.put("is_src", true);
                }
                info.put("fn", fnArray);
                info.put("pf", pf);
                info.put("rf", rf);
                info.put("cf", cf);
                info.put("df", df);
                info.put("af", afArray);
                info.put("id", pt.tableName());

                pt.dataRanges();

                JSONArray dataRanges = new JSONArray();
                for (Iterator iterator = pt.dataRegions().iterator(); iterator.hasNext();) {
                    Range2 range = (Range2) iterator.next();

                    JSONArray arryRange = new JSONArray();
                    arryRange.put(range.getSheet().getSheetKey());
                    arryRange.put(range.getStartRow());
                    arryRange.put(range.getStartColumn());
                    arryRange.put(range.getEndRow());
                    arryRange.put(range.getEndColumn());
                    dataRanges.put(arryRange);
                }
                // Each data region is listed as [sheetKey, startRow, startColumn, endRow,
                // endColumn].
                info.put(Integer.toString(212), dataRanges);

                info.put("pb", pt.joinDataRanges());
                info.put("ptid", pt.cacheKey());
                info.put("pfd", pfd);
                info.put("psd", psd);
                info.put("sto", pt.showHeaders());

                // A table that reports refresh() as true always gets "sto" true, whatever
                // showHeaders returned.
                if (pt.refresh()) {
                    info.put("sto", true);
                }
                PivotTable.GrandTotal gTotal = pt.grandTotal();
                boolean rg = true;
                boolean cg = true;

                // No grand-total setting is treated like the default case: both row and column
                // totals are on.
                if(gTotal == null) {
                    info.put("rgto", true);
                    info.put("cgto", true);
                    return info;
                }

                switch (gTotal) {
                    case ROW:
                        rg = true;
                        cg = false;
                        info.put("rgto", rg);
                        info.put("cgto", cg);
                        break;

                    case COLUMN:
                        rg = false;
                        cg = true;
                        info.put("rgto", rg);
                        info.put("cgto", cg);
                        break;

                    case NONE:
                        rg = false;
                        cg = false;
                        info.put("rgto", rg);
                        info.put("cgto", cg);
                        break;

                    default:
                        rg = true;
                        cg = true;
                        info.put("rgto", rg);
                        info.put("cgto", cg);
                }

            } catch (Exception e) {
                logger.info("targetRange " + targetRange + " sourceRange: " + sourcerange);
                logger.log( Level.INFO,"[NEWCLIENT] Exception occurec while checking Pivot Info ", e);
            }
        }
        return info;
    }

    /**
     * Puts the row-style height map under key "76".
     */
    private static JSONObject wrapCellStyles(Workbook wk, JSONObject workbook) {
        JSONObject map = getRowStyleMap(wk);
        JSONObject sheetProps = new JSONObject();
        sheetProps.put(Integer.toString(76),map);
        return sheetProps;
    }

    /**
     * Run-length encodes row style names from sri to eri, capped at row 65535, as [start, count,
     * styleName] entries, and joins neighbouring runs that share a name. If a row without a Row
     * object is reached first, the remaining rows up to the cap get one "default_ro" entry. For
     * example, with runs rows 0-4 "ro1", rows 5-9 "ro1" and row 10 onward "ro2", and eri 20, the
     * result is [[0,10,"ro1"],[10,11,"ro2"]].
     */
    public static JSONArray getRowStyleRanges(Worksheet s, int sri, int eri) {
        // hr is an exclusive bound, one past the last row covered.
        int hr = Math.min(65536, eri + 1);
        JSONArray array = new JSONArray();
        JSONArray arr = new JSONArray();
        int start = sri;
        int count = 1;
        String sname = "";
        int i;
        for (i = sri; i < hr;) {
            RowInfo ri = s.getRowRange(i);
            Row row = ri.getRow();
            int rc = ri.getCount();
            if (row == null) {
                break;
            }
            String name = row.getStyleName();
            // Cuts a run that crosses hr so the counts add up to exactly hr - sri rows; a single
            // row can never cross it.
            if ((rc != 1) && ((rc + i) > hr)) {
                rc = hr - i;
            }
            if (i == sri) {
                sname = name;
            }
            if (i != sri) {
                // A run with the same name as the current group only extends the count; nothing is
                // emitted yet.
                if (sname.equals(name)) {
                    count = count + rc;
                    i = i + rc;
                    continue;
                }
                // A name change closes the current group and starts a new one at this run.
                arr.put(start);
                arr.put(count);
                arr.put(sname);
                array.put(arr);
                arr = new JSONArray();

                count = rc;
                start = i;
                sname = name;
            }
            count = rc;
            i = i + rc;
        }
        // The last open group is emitted after the loop, because groups are otherwise written only
        // when the next name differs.
        arr.put(start);
        arr.put(count);
        arr.put(sname);
        array.put(arr);
        if (i < hr) {
            arr = new JSONArray();
            arr.put(i);
            arr.put(hr - i);
            arr.put("default_ro");
            array.put(arr);
        }
        return array;
    }

    /**
     * Encodes the row style runs of the workbook's first sheet over every row from 0 to 65535,
     * under key "76".
     */
    private static JSONObject buildRowStyleSection(Workbook wk, JSONObject sheets) {
        Worksheet ws = wk.getSheets()[0];

        JSONObject sectionObj = new JSONObject();
        JSONArray row_styles = getRowStyleRanges(ws, 0, 65535);
        sectionObj.put(Integer.toString(76), row_styles);
         return sectionObj;
    }

    /**
     * Maps each row style's name to its height converted with SheetUtils.toPixels(height, 100), or
     * to the workbook's default style index when the style has no height. "default_ro" is added
     * with that same default value so the run name used by getRowStyleRanges resolves.
     */
    public static JSONObject getRowStyleMap(Workbook wk) {
        JSONObject map = new JSONObject();

        Map styles = wk.getRowStyles();
        Set kset = styles.keySet();
        for (Iterator iterator = kset.iterator(); iterator.hasNext();) {
            String name = (String) iterator.next();
            TableRowStyle tr = (TableRowStyle) styles.get(name);
            if (tr.getRowHeight() != null) {
                map.put(tr.getStyleName(), SheetUtils.toPixels(tr.getRowHeight(), 100));
            }else{
                map.put(tr.getStyleName(), wk.getDefaultStyleIndex());
            }
        }
        map.put("default_ro", wk.getDefaultStyleIndex());
        return map;
    }

    /**
     * Same mapping as getRowStyleMap but only for the requested names; names with no row style are
     * left out, and a null or empty list gives an empty object.
     */
    public static JSONObject getCellStylesByName(Workbook wk, JSONArray names) {
        JSONObject map = new JSONObject();
        if (names != null && !names.isEmpty()) {
            for (int i = 0; i < names.length(); i++) {
                String name = names.getString(i);
                TableRowStyle ts = wk.getRowStyle(name);
                if (ts != null) {
                    if (ts.getRowHeight() != null) {
                        map.put(name, SheetUtils.toPixels(ts.getRowHeight(), 100));
                    }else{
                        map.put(name, wk.getDefaultStyleIndex());
                    }
                }
            }
        }
        return map;
    }

    public static void onSheetObject(JSONObject sheetObject) {
    }

    /**
     * Lists each sheet as [sheetKey, name, position in the sheet array, resolved table style name,
     * hidden].
     */
    public static JSONArray getSheetInfos(Workbook workbook) {
        Worksheet[] worksheets = workbook.getSheets();
        JSONArray sheets = new JSONArray();
        JSONArray array = new JSONArray();
        for (int i = 0; i < worksheets.length; i++) {
            array.put(0, worksheets[i].getSheetKey());
            array.put(1, worksheets[i].getName());
            array.put(i);
            array.put(worksheets[i].getResolvedTableStyle().getStyleName());
            array.put(worksheets[i].isHidden());
            sheets.put(array);
            array = new JSONArray();
        }

        return sheets;

    }

    /**
     * Groups consecutive rows that are not filter rows and share a style name into [start, count,
     * styleName] entries, one row at a time. Filter rows are skipped and split groups. Rows 0-2
     * "ro1", a filter row 3 and rows 4-5 "ro1" give [[0,3,"ro1"],[4,2,"ro1"]].
     */
    public static JSONArray getStyledRowRuns(Worksheet s, int sri, int eri) {
        JSONArray array = new JSONArray();
        String sname;
        for (int i = sri; i <= eri;) {
            if (isFilterRow(s, i)) {
                i++;
                continue;
            }
            int count = 1;
            int start = i;
            RowInfo sri_r = s.getRowRange(i);
            Row row = sri_r.getRow();
            // The first row without a Row object ends the whole scan, so rows after it are not
            // reported.
            if (row == null) {
                break;
            }
            sname = row.getStyleName();
            JSONArray arr = new JSONArray();

            int j;
            // A group ends at eri, at a filter row, at a row without a Row object, or at a change
            // of style name; i then resumes at the row that ended it.
            for (j = i + 1; j <= eri && !isFilterRow(s, j); j++) {
                RowInfo ri_c = s.getRowRange(j);
                row = ri_c.getRow();
                if (row == null) {
                    break;
                }
                String name = row.getStyleName();
                if (!name.equals(sname)) {
                    break;
                }
                count++;
            }
            arr.put(start);
            arr.put(count);
            arr.put(sname);
            array.put(arr);
            i = j;

        }
        return array;
    }

    /**
     * Returns true once any sheet has a frame whose style centre text mentions "Chart",
     * "ObjectReplacements" or "Pictures". It also returns true right away for a sheet with no
     * frames that is set to auto-recalculate or protected view. Frames without a style are
     * skipped.
     */
    public static boolean hasEmbeddedObjects(Workbook wb) {
        Worksheet[] list = wb.getSheets();
        boolean hasCharts = false;
        boolean hasImages = false;
        loop:
        for (Worksheet worksheet : list) {
            if (worksheet.getFrames() != null && worksheet.getFrames().size() > 0) {
                List frames = worksheet.getFrames();
                for (int i = 0; i < frames.size(); i++) {
                    HeaderFooterText text = ((Frame) frames.get(i)).getStyle();
                    if (text == null) {
                        continue;
                    }
                    String txt = text.getCenterText();
                    if (txt.contains("Chart") || txt.contains("ObjectReplacements")) {
                        hasCharts = true;
                    } else if (txt.contains("Pictures")) {
                        hasImages = true;
                    }
                    if (hasCharts || hasImages) {
                        // The labelled break stops scanning every sheet at the first hit.
                        break loop;
                    }
                }
            } else if (worksheet.isAutoRecalc() || worksheet.isProtectedView()) {
                return true;
            }
        }
        return hasCharts || hasImages;
    }

    /**
     * Returns true when the bit at position bit, counted from offset with eight bits per entry, is
     * clear. For example, bit 10 with offset 0 reads entry 1 at position 2, mask 32, so an entry
     * value of 32 gives false.
     */
    public static boolean isBitSetAt(int bit, int offset, JSONArray array) {
        int index = (int) Math.round((bit - offset) / 8);
        int rem = (int) bit % 8;
        if (rem == 8) {
            index += 1;
            rem = 0;
        }

        return isBitUnset(array.getInt(index), 8, rem);
    }

    /**
     * Reads the visibility of the run that contains index; a run with no Row object is never a
     * filter row.
     */
    private static boolean isFilterRow(Worksheet s, int index) {
        RowInfo ri = s.getRowRange(index);
        Row r = ri.getRow();
        if (r != null) {
            if ("filter".equals(r.getVisibility())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inclusive rectangle test, with x as the row and y as the column, that only succeeds when the
     * range's sheet name equals ws.
     */
    private static boolean containsPoint(CellRangeCommand range, String ws, int x, int y) {
        if (!(range.getName().equals(ws))) {
            return false;
        }
        int sri = range.getStartRow();
        int sci = range.getStartColumn();
        int eri = range.getEndRow();
        int eci = range.getEndColumn();
        if ((x >= sri && x <= eri) && (y >= sci && y <= eci)) {
            return true;
        }
        return false;
    }

    /**
     * True when the two masks share at least one set bit.
     */
    private static boolean hasBit(int option1, int option2) {
        return ((option1 & option2) != 0);
    }

    /**
     * Adds range1 to a list of ranges while keeping the list free of nested and touching
     * duplicates. It returns true when range1 is already covered or has been merged into a larger
     * range, which the recursive call adds. It returns false when range1 is appended as a new
     * entry, possibly after removing list entries it fully covers.
     */
    public static boolean addMergedRange(CellRangeCommand range1, List list) {
        String merged = range1.getName();
        // Read in the order the checks below take them: eri holds the start column, sci the end row.
        int sri1 = range1.getStartRow();
        int eri1 = range1.getStartColumn();
        int sci1 = range1.getEndRow();
        int eci1 = range1.getEndColumn();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            CellRangeCommand range2 = (CellRangeCommand) list.get(i);
            String ws = range2.getName();
            int sri2 = range2.getStartRow();
            int eri2 = range2.getStartColumn();
            int sci2 = range2.getEndRow();
            int eci2 = range2.getEndColumn();
            // Both corners of range1 inside an entry mean range1 adds nothing, so the list is left
            // unchanged.
            if (containsPoint(range2, merged, sri1, eri1) && containsPoint(range2, merged, sci1, eci1)) {
                return true;
            }
            // An entry whose corners both lie in range1 is dropped; the index and size are stepped
            // back so the next entry is not skipped.
            if (containsPoint(range1, ws, sri2, eri2) && containsPoint(range1, ws, sci2, eci2)) {
                list.remove(i);
                i--;
                size = list.size();
            } else if ((eri1 == eri2) && (eci1 == eci2)) {
                if ((sci1 >= sri2 - 1) && (sci1 <= sci2)) {
                    list.remove(i);
                    CellRangeCommand newRange = new CellRangeCommand(range1.getName(), sri1, eri1, sci2, eci1, range1.getOperationType());
                    // The joined range is passed back through this method, so it can absorb
                    // further neighbours that now touch it.
                    addMergedRange(newRange, list);
                    return true;
                } else if ((sri1 <= sci2 + 1) && (sri1 >= sri2)) {
                    list.remove(i);
                    CellRangeCommand newRange = new CellRangeCommand(range1.getName(), sri2, eri1, sci1, eci1, range1.getOperationType());
                    addMergedRange(newRange, list);
                    return true;
                }

            } else if ((sri1 == sri2) && (sci1 == sci2)) {
                if ((eci1 >= eri2 - 1) && (eci1 <= eci2)) {
                    list.remove(i);
                    CellRangeCommand newRange = new CellRangeCommand(range1.getName(), sri1, eri1, sci1, eci2, range1.getOperationType());
                    addMergedRange(newRange, list);
                    return true;
                } else if ((eri1 <= eci2 + 1) && (eri1 >= eri2)) {
                    list.remove(i);
                    CellRangeCommand newRange = new CellRangeCommand(range1.getName(), sri1, eri2, sci1, eci1, range1.getOperationType());
                    addMergedRange(newRange, list);
                    return true;
                }
            }
        }
        // Reached only when no entry covered, joined or absorbed range1.
        list.add(range1);
        return false;
    }

    /**
     * Maps each meta type to its own bit, from bit 0 for ACTUAL_VALUE to bit 11 for
     * IS_CONTENT_VALID, and tests it against metaFlag. For example, FORMULA is 4, so a flag of 5
     * gives true. A type not listed gives a mask of 0 and so always returns false.
     */
    public static boolean hasMetaFlag(CellMeta.CellMetaType cellMetaType, int metaFlag) {
        int metaType = 0;
        switch (cellMetaType) {
            case ACTUAL_VALUE:
                metaType = 1 << 0;
                break;
            case DISPLAY_VALUE:
                metaType = 1 << 1;
                break;
            case FORMULA:
                metaType = 1 << 2;
                break;
            case STYLE_NAME:
                metaType = 1 << 3;
                break;
            case COND_STYLE_NAME:
                metaType = 1 << 4;
                break;
            case ANNOTATION:
                metaType = 1 << 5;
                break;
            case HLINK:
                metaType = 1 << 6;
                break;
            case TYPE:
                metaType = 1 << 7;
                break;
            case DISCUSSION:
                metaType = 1 << 8;
                break;
            case PATTERN_COLOR:
                metaType = 1 << 9;
                break;
            case PATTERN:
                metaType = 1 << 10;
                break;
            case IS_CONTENT_VALID:
                metaType = 1 << 11;
                break;
            default:
                break;
        }
        return hasBit(metaType, metaFlag);
    }

    /**
     * Builds one sheet's response from first. Each key of second replaces the value of the same
     * key, and every value in second must be a JSON object. Then a fixed set of keys is taken over
     * from sheetProps. The whole is wrapped as {"23": {sheetKey: response}, "43": true}.
     */
    public static JSONObject mergeSheetResponse(JSONObject first, JSONObject second, JSONObject sheetProps, String sheetKey) {
        JSONObject wbResponse = new JSONObject(first);
        {
            Iterator iterator;
            if (second != null && !second.isEmpty()) {
                iterator = second.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    wbResponse.put(key, second.getJSONObject(key));
                }
            }
        }

        if (sheetProps != null && !sheetProps.isEmpty()) {
            Iterator iterator;

            if (sheetProps.has(Integer.toString(103))) {
                wbResponse.put(Integer.toString(103), sheetProps.get(Integer.toString(103)));
            }
            // Under "77", only the "102" and "229" parts of each entry are merged into the
            // matching entry already in the response, keeping that entry's other parts. Entries
            // carrying neither are ignored.
            if (sheetProps.has(Integer.toString(77))) {
                JSONObject jSONObject = sheetProps.getJSONObject(Integer.toString(77));
                iterator = jSONObject.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    JSONObject rJSONObject = jSONObject.getJSONObject(key);
                    if (rJSONObject.has(Integer.toString(102)) || rJSONObject.has(Integer.toString(229))) {
                        JSONObject rJSONObject2 = null;
                        JSONObject styleJson = null;
                        if (wbResponse.has(Integer.toString(77))) {
                            styleJson = wbResponse.getJSONObject(Integer.toString(77));
                        } else {
                            styleJson = new JSONObject();
                        }
                        if (styleJson.has(key)) {
                            rJSONObject2 = styleJson.getJSONObject(key);
                        } else {
                            rJSONObject2 = new JSONObject();
                        }
                        if (rJSONObject.has(Integer.toString(102))) {
                            rJSONObject2.put(Integer.toString(102), rJSONObject.getJSONObject(Integer.toString(102)));
                        }
                        if (rJSONObject.has(Integer.toString(229))) {
                            rJSONObject2.put(Integer.toString(229), rJSONObject.getJSONArray(Integer.toString(229)));
                        }
                        styleJson.put(key, rJSONObject2);
                        wbResponse.put(Integer.toString(77), styleJson);
                    }
                }
            }
            if (sheetProps.has(Integer.toString(104))) {
                wbResponse.put(Integer.toString(104), sheetProps.get(Integer.toString(104)));
            }
            if (sheetProps.has(Integer.toString(138))) {
                wbResponse.put(Integer.toString(138), sheetProps.get(Integer.toString(138)));
            }
            // "302" is taken over only together with "228"; it is ignored when "228" is absent.
            if (sheetProps.has(Integer.toString(228))) {
                wbResponse.put(Integer.toString(228), sheetProps.get(Integer.toString(228)));
                if (sheetProps.has(Integer.toString(302))) {
                    wbResponse.put(Integer.toString(302), sheetProps.get(Integer.toString(302)));
                }
            }
            if (sheetProps.has(Integer.toString(303))) {
                wbResponse.put(Integer.toString(303), sheetProps.get(Integer.toString(303)));
            }
            if (sheetProps.has(Integer.toString(6003))) {
                wbResponse.put(Integer.toString(6003), sheetProps.get(Integer.toString(6003)));
            }
            if (sheetProps.has(Integer.toString(231))) {
                wbResponse.put(Integer.toString(231), sheetProps.get(Integer.toString(231)));
            }

        }

        JSONObject sheetWrapper = new JSONObject();
        sheetWrapper.put(sheetKey, wbResponse);
        JSONObject result = new JSONObject();
        result.put(String.valueOf(23), sheetWrapper);
        result.put(Integer.toString(43), true);
        return result;
    }

    /**
     * Splits a reference list on ';' and turns each part into a CellRangeCommand on sheet ws. For
     * example, "Sheet1.A1:B2;Sheet1.D4" gives one command for A1:B2 and one for D4. Any part that
     * fails to parse discards the whole list and raises IllegalArgumentException("InvalidRange").
     */
    public static List parseRangeList(String ws, String resolvedRef) {
        List cellRangeList = new ArrayList();
        try {
            // The text is first passed through Utility.localizeFormula for the engine locale
            // before it is split.
            resolvedRef = Utility.localizeFormula(resolvedRef, EngineConfig.locale);
            String cellRanges[] = resolvedRef.split(";");
            for (String cellRange : cellRanges) {
                String sp[] = cellRange.trim().split("\\.");
                // The part after the first '.' is kept, dropping a sheet prefix; a part without a
                // dot is used untrimmed.
                cellRange = sp.length < 2 ? cellRange : sp[1];
                RangeUtil.SheetRange sheetRange = RangeUtil.parseRangeString(cellRange);
                cellRangeList.add(new CellRangeCommand(ws, sheetRange.getStartRow(), sheetRange.getStartCol(), sheetRange.getEndRow(), sheetRange.getEndCol()));
            }
        } catch (InvalidRangeException ex) {
            throw new IllegalArgumentException("InvalidRange");
        }
        return cellRangeList;
    }

    /**
     * Reads "mn", "m", "l" and "c" in that order; a missing key makes getString throw.
     */
    public static JSONArray toMetaArray(JSONObject namedRangeObj) {
        JSONArray metaArray = new JSONArray();
        metaArray.put(namedRangeObj.getString("mn"));
        metaArray.put(namedRangeObj.getString("m"));
        metaArray.put(namedRangeObj.getString("l"));
        metaArray.put(namedRangeObj.getString("c"));
        return metaArray;
    }

    /**
     * Builds the workbook-load response as {"23": {containerPath: {...}}}. It holds the sheet list
     * under "21", the row, column and full cell style maps under "58", "59" and "348", and the
     * active sheet under "41". The first sheet's row and column style runs go under "77". Styles
     * and runs come from workbook "0", while names come from sheetList. Any exception, including
     * an empty sheetList, returns null.
     */
    public static String buildWorkbookJson(WorkbookContainer wc, Worksheet[] sheetList) {
        try {
            Workbook wk = wc.getWorkbook("0");
            String key = wc.getPath();
            String mnWbKey = sheetList[0].getSheetKey();
            JSONObject result = new JSONObject();
            JSONObject sheet = new JSONObject();
            JSONObject sheetWrap = new JSONObject();
            JSONObject wkResponse = new JSONObject();
            JSONObject sheetProps = new JSONObject();
            JSONArray sArray = new JSONArray();
            //Generate sheetList
            for (int i = 0; i < sheetList.length; i++) {
                JSONArray sprArray = new JSONArray();
                // Sheets are keyed by position followed by "#", and each entry is always marked
                // not hidden; a single space stands in for a missing table style name.
                sprArray.put(i+"#");
                sprArray.put(sheetList[i].getName());
                sprArray.put(i);
                sprArray.put(sheetList[i].getTableStyle() != null ? sheetList[i].getTableStyle().getStyleName()  :  " ");
                sprArray.put(false);
                sArray.put(sprArray);
            }
            if(sArray.length() > 0 ) {
                sheetProps.put(String.valueOf(76), sArray);
                wkResponse.put(String.valueOf(21), sheetProps);
                JSONObject cellStyles = wrapCellStyles(wk, new JSONObject());
                if (cellStyles != null && !cellStyles.isEmpty()) {
                    wkResponse.put(String.valueOf(58), cellStyles);
                }

                JSONObject colStyles = wrapColumnStyles(wk, new JSONObject());
                if (colStyles != null && !colStyles.isEmpty()) {
                    wkResponse.put(String.valueOf(59), colStyles);
                }

                JSONObject allStyles = wrapAllStyles(wk, new JSONObject());
                if (allStyles != null && !allStyles.isEmpty()) {
                    wkResponse.put(String.valueOf(348), allStyles);
                }

                JSONObject activeSheetInfo = buildActiveSheetInfo(wk, new JSONObject());
                if (activeSheetInfo != null && !activeSheetInfo.isEmpty()) {
                    wkResponse.put(String.valueOf(41), activeSheetInfo);
                }

                JSONObject _sheets = new JSONObject();
                JSONObject rowStyles = buildRowStyleSection(wk,new JSONObject());
                JSONObject colStyleSection = buildColumnStyleSection(wk,new JSONObject());
                if(rowStyles != null && !rowStyles.isEmpty()) {
                    _sheets.put(String.valueOf(31), rowStyles);
                }
                if(colStyleSection != null && !colStyleSection.isEmpty()){
                    _sheets.put(String.valueOf(32), colStyleSection);
                }
                // The style runs are filed under the first sheet's key and are built from the
                // workbook's first sheet.
                sheetWrap.put(mnWbKey, _sheets);
                wkResponse.put(String.valueOf(77), sheetWrap);
                sheet.put(key, wkResponse);
                result.put(String.valueOf(23), sheet);
            }
            return result.toString();
        } catch (Exception ex) {
            return null;
        }

    }

    /**
     * Turns each named-range object into [MN, M, L], keeping the input order.
     */
    public static JSONArray convertNamedRanges(JSONArray lstNamedRanges) {
        JSONArray namedRanges = new JSONArray();
        for (int i = 0; i < lstNamedRanges.length(); i++) {
            JSONObject obj = lstNamedRanges.getJSONObject(i);
            JSONArray metaRange = new JSONArray();
            metaRange.put(obj.getString("MN"));
            metaRange.put(obj.getString("M"));
            metaRange.put(obj.getString("L"));
            namedRanges.put(metaRange);
        }
        return namedRanges;
    }

    /**
     * Marks the workbook's first sheet as active under key "22".
     */
    private static JSONObject buildActiveSheetInfo(Workbook wk, JSONObject workbook) {
        JSONObject sheetinfo = new JSONObject();
        sheetinfo.put(Integer.toString(22), wk.getSheets()[0].getSheetKey());
        return sheetinfo;
    }

    /**
     * Collects the conditional-format rule JSON that applies to the single cell (sri, sci) and
     * returns it as an org.json array by reparsing its text. No rules, or a reparse failure, gives
     * null rather than an empty array.
     */
    public static  org.json.JSONArray getDependentCells(Worksheet ws,int sri,int sci){
        HashSet<CellRange> dependents = new HashSet<>();
        dependents.add(new CellRange(ws.getSheetKey(),sri,sci,sri,sci));
        JSONArray ranges = ConditionalStyleResponse.buildRuleJson(ws, dependents);
        if(!ranges.isEmpty()) {
            try {
                return new org.json.JSONArray(ranges.toString());
            } catch (JSONException ex) {
                return null;
            }
        }
        return null;
    }

    /**
     * Lists each changed cell as [row, column, lastRow, lastColumn], widened by its merge span. A
     * cell at (2,3) merged over two rows and three columns gives [2,3,3,5]. No changed cells gives
     * an empty array.
     */
    public static JSONArray getCellRanges(Worksheet ws) {
        Collection<Cell> changedCells = ws.getChangedCells();
        JSONArray cellInfo = new JSONArray();
        if(changedCells!=null && !changedCells.isEmpty()) {
            Iterator<Cell> ltr = changedCells.iterator();
            int startRow;
            int startColumn;
            int rowsCount;
            int colscount;
            while(ltr.hasNext()){
                Cell cell = ltr.next();
                startRow = cell.getRowIndex();
                startColumn = cell.getColumnIndex();
                rowsCount = ws.getMergeSpan(cell)[0] + startRow - 1;
                colscount = ws.getMergeSpan(cell)[1] + startColumn - 1;
                JSONArray cellArray = new JSONArray();
                cellArray.put(startRow);
                cellArray.put(startColumn);
                cellArray.put(rowsCount);
                cellArray.put(colscount);
                cellInfo.put(cellArray);
            }
        }
        return cellInfo;
    }
    /**
     * Tests one bit of a bitLength-wide value counted from the top: position 0 of an 8-bit value
     * uses mask 1 << 7, which is 128, and position 7 uses mask 1.
     */
    public static boolean isBitUnset(int data, int bitLength, int pos) {
        if ((data & (1 << (bitLength - pos - 1))) != 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Runs getAffectedRanges and writes each result as [firstCol, firstRow, lastCol, lastRow].
     * Columns come first here, unlike the row-first rectangles elsewhere in this class.
     */
    public static JSONArray getRangeJson( List affectedRanges,Worksheet s) {
        JSONArray ranges = new JSONArray();
        List affectedRange = getAffectedRanges(affectedRanges,s);
        for (Iterator itr = affectedRange.iterator(); itr.hasNext();) {
            CellRange cellRange = (CellRange) itr.next();
            JSONArray array = new JSONArray();
            array.put(cellRange.getFirstCol());
            array.put(cellRange.getFirstRow());
            array.put(cellRange.getLastCol());
            array.put(cellRange.getLastRow());
            ranges.put(array);
        }
        return ranges;
    }
    
    /**
     * Builds one cell's client array in a fixed order. It holds the value text in en-US, the
     * formula, the display text, the style name, an empty conditional-style array, the note, the
     * link, the type, the format text, the table format properties and a 1/0 validity flag. A
     * location with no cell gives an empty array; x is the column used for the header pattern
     * fallback.
     */
    public static org.json.JSONArray getCellJson(Workbook wb, Worksheet s, int x, CellLocation cellInfo) {

        Cell cell;
        org.json.JSONArray arry = new org.json.JSONArray();
        if ((cell = cellInfo.getCell()) != null) {
            String formulaString = cell.getContent();
            boolean error = false;
            if (cell.getType() == Cell.Type.ERROR) {
                // For error cells, text before the first '#' is dropped so only the error code is
                // sent, and that text is not escaped below.
                if (formulaString.indexOf("#") != -1) {
                    formulaString = formulaString.substring(formulaString.indexOf("#"));
                }
                error = true;
            } else if (formulaString == null) {
                formulaString = "";
            }
            String value;
            if (!cell.isLocked() && !((CellImpl) cell).isSpanned()) {
                if (cell.getType() != Cell.Type.BOOLEAN) {
                    cell.getType();
                }
                value = cell.getDisplayString();
            } else {
                value = cell.getDisplayString();
            }
            // An error cell or a missing value is sent as the two-character text '' instead of a
            // value string.
            CellValue cValue = cell.getValue();
            if (!error && cValue != null) {
                String strval = cValue.getValueString(ComponentFactory.localeOf("en", "US"));
                arry.put(strval != null ? strval : "");
            } else {
                arry.put("''");
            }

            if (formulaString != null) {
                arry.put(!error ? CellText.escape(formulaString) : formulaString);
            } else {
                arry.put("''");
            }

            value = (value != null ? value : "");
            arry.put(value);

            String sname = cell.getStyleName();
            arry.put(sname);

            // condition styles
            org.json.JSONArray condStyles = new org.json.JSONArray();
            arry.put(condStyles);

            // annotations
            String note = SheetUtils.annotationToJson(cell);
            // A note that parses as a JSON object with "v" is reduced to that field; any other
            // note text, or one that fails to parse, is sent as it is.
            if (note != null && !note.isEmpty()) {
                try {
                    org.json.JSONObject ann = new org.json.JSONObject(note);
                    if (ann.has("v")) {
                        note = ann.getString("v");
                    }
                } catch (JSONException ex) {
                }
            }
            arry.put(note);

            // links
            List link_info = ActionResponse.getLinkInfo(cell);
            // The link list carries the link text at index 0 and a flag at index 1; without the
            // flag an empty string is sent.
            if ((Boolean) link_info.get(1)) {
                String link = (String) link_info.get(0);
                arry.put(link);
            } else {
                arry.put("");
            }

            // pattern
            CellImpl cellImpl = (CellImpl) cell;
            Pattern pattern1 = cellImpl.getPattern(2);
            // When the cell has no pattern of its own, the pattern of its column header is used.
            if (pattern1 == null) {
                ColumnInfo2 columnInfo2 = s.getColumnRange(x);
                ColumnHeader header = columnInfo2.getColumnHeader();
                if (header != null) {
                    pattern1 = header.resolvePattern();
                }
            }

            if (pattern1 != null) {
                // The pattern is resolved against the cell's current value; a failure keeps the
                // unresolved pattern.
                try {
                    pattern1 = pattern1.resolvePattern(wb, cell.getValue());
                } catch (Exception ex) {
                }
            }

            if ( pattern1 != null && pattern1.getType() != Cell.Type.UNDEFINED) {
                Cell.Type type = pattern1.getType();
                String cellType = type.toString();
                // A float pattern with a regional type other than NONE reports that regional type
                // name in place of the cell type.
                if (type == Cell.Type.FLOAT) {
                    Pattern pat = pattern1;
                    Pattern.RegionalType currencyType = pat.getRegionalType();
                    if (currencyType != Pattern.RegionalType.NONE) {
                        cellType = currencyType.toString();
                    }
                }
                arry.put(cellType);
            } else {
                Cell.Type cellType = cell.getType();
                if (cellType == Cell.Type.ERROR || cellType == Cell.Type.UNDEFINED) {
                    arry.put(cellType == Cell.Type.ERROR ? cellType.toString() : Cell.Type.UNDEFINED.toString());
                } else {
                    arry.put(cellType.toString());
                }
            }

            String formattext= pattern1 != null ? pattern1.getFormatText() : "";
            arry.put(formattext);
            org.json.JSONObject tableFormat = new org.json.JSONObject();
            try {
                    // Table formatting properties at the cell's position are copied key by key; a
                    // failure still sends an empty object so the later slots keep their positions.
                    HashMap properties = CellReferenceUtils.getCellFormatProperties(wb,s,cell.getRowIndex(),cell.getColumnIndex());
                    if(properties!=null && !properties.isEmpty()) {
                        Set keys = properties.keySet();
                        Iterator iterator = keys.iterator();
                        while(iterator.hasNext()) {
                            String key = (String) iterator.next();
                            tableFormat.put(key, properties.get(key));
                        }
                    }
                    arry.put(tableFormat);

                } catch (Exception exception) {
                    arry.put(tableFormat);
                }
            // If the validity check throws, the flag is omitted and the array is one element
            // shorter.
            try {
                boolean isValidCell = cell.isContentValid();
                arry.put(isValidCell ? 1 : 0);
            } catch (Exception ex) {
            }

        }
        return arry;
    }
    /**
     * Resolves the style and writes its properties at fixed positions. Position 0 holds the
     * background, 1 to 7 the text colour, size, font family, weight, style, line-through and
     * underline, 8 wrap and 9 alignment. Position 10 holds vertical alignment and 11 the borders.
     * A null resolved style gives an empty array.
     */
    private static JSONArray getStyleJson(Workbook wk, CellStyle2 style) {
        style = CellStyle2.resolveStyle(style, wk);
        JSONArray array = new JSONArray();

        if (style != null) {
            TextStyle2 ts = style.getTextStyle();
            ParagraphStyleProperties paraStyle = style.getParagraphStyle();

            // A missing or "transparent" background is sent as an empty string.
            array.put(0, style.getBackgroundColor() != null && !"transparent".equals(style.getBackgroundColor()) ? style.getBackgroundColor() : "");

            if (ts != null) {
                array.put(1, !"transparent".equals(ts.getColor()) ? ts.getColor() : "");
                array.put(2, ts.getFontSize());
                String font_name = ts.getFontName();
                // The font name is looked up as a page style to get its family; when none exists
                // the name itself is sent.
                FontStyle font = wk.getPageStyle(font_name);
                array.put(3, (font != null ? font.getFontFamily() : font_name));
                array.put(4, ts.getFontWeight());
                array.put(5, ts.getFontStyle());
                if (ts.getTextLineThroughStyle() != null) {
                    array.put(6, ts.getTextLineThroughStyle());
                }
                if (ts.getTextUnderlineStyle() != null) {
                    array.put(7, ts.getTextUnderlineStyle());
                }
            }
            array.put(8, style.getWrapOption());
            if (paraStyle != null) {
                // Horizontal alignment "right" becomes "end" and "left" becomes "start"; other
                // values pass through.
                array.put(9, "right".equals(paraStyle.getTextAlign()) ? "end" : "left".equals(paraStyle.getTextAlign()) ? "start" : paraStyle.getTextAlign());
            }
            if (style.getVerticalAlign() != null) {
                array.put(10, style.getVerticalAlign());
            }

            String border = style.getBorder();
            JSONArray bArray = new JSONArray();
            // A single border value is sent alone; otherwise the array holds the left, right, top
            // and bottom borders in that order.
            if (border != null) {
                bArray.put(border);
            } else {
                bArray.put(0, style.getBorderLeft());
                bArray.put(1, style.getBorderRight());
                bArray.put(2, style.getBorderTop());
                bArray.put(3, style.getBorderBottom());
            }

            array.put(11, bArray);
        }
        return array;
    }

    /**
     * Puts the map of every cell style under key "76".
     */
    private static JSONObject wrapAllStyles(Workbook wk, JSONObject workbook) {
        JSONObject styles = getAllStyleMap(wk);
        JSONObject tmp = new JSONObject();
        tmp.put(Integer.toString(76), styles);
        return tmp;
    }


    /**
     * Same layout as getStyleJson, but as a List with explicit nulls for absent properties.
     * List.add(index, value) needs index to be at most the current size, so the null placeholders
     * keep positions 0 to 11 in place.
     */
    public static List getStyleList(Workbook wk, CellStyle2 style) {
        style = CellStyle2.resolveStyle(style, wk);
        List array = new ArrayList();
        if (style != null) {
            TextStyle2 ts = style.getTextStyle();
            ParagraphStyleProperties paraStyle = style.getParagraphStyle();

            array.add(0, style.getBackgroundColor() != null && !"transparent".equals(style.getBackgroundColor()) ? style.getBackgroundColor() : "");

            if (ts != null) {
                array.add(1, !"transparent".equals(ts.getColor()) ? ts.getColor() : "");
                array.add(2, ts.getFontSize());
                String font_name = ts.getFontName();
                FontStyle font = wk.getPageStyle(font_name);
                array.add(3, (font != null ? font.getFontFamily() : font_name));
                array.add(4, ts.getFontWeight());
                array.add(5, ts.getFontStyle());
                if (ts.getTextLineThroughStyle() != null) {
                    array.add(6, ts.getTextLineThroughStyle());
                } else {
                    array.add(6, null);
                }
                if (ts.getTextUnderlineStyle() != null) {
                    array.add(7, ts.getTextUnderlineStyle());
                } else {
                    array.add(7, null);
                }
            } else {
                for (int k = 1; k <= 7; k++) {
                    array.add(k, null);
                }
            }
            array.add(8, style.getWrapOption());
            if (paraStyle != null) {
                array.add(9, "right".equals(paraStyle.getTextAlign()) ? "end" : "left".equals(paraStyle.getTextAlign()) ? "start" : paraStyle.getTextAlign());
            } else {
                array.add(9, null);
            }
            if (style.getVerticalAlign() != null) {
                array.add(10, style.getVerticalAlign());
            } else {
                array.add(10, null);
            }

            String border = style.getBorder();
            JSONArray bArray = new JSONArray();
            if (border != null) {
                bArray.put(border);
            } else {
                bArray.put(0, style.getBorderLeft());
                bArray.put(1, style.getBorderRight());
                bArray.put(2, style.getBorderTop());
                bArray.put(3, style.getBorderBottom());
            }
            array.add(11, bArray);
        }
        return array;
    }


    /**
     * Looks up key in styleMap and returns the text of {key: styleList}.
     */
    public static String getStyleJsonEntry(Workbook wk, Map styleMap, String key) {
        CellStyle2 style = (CellStyle2) styleMap.get(key);
        JSONObject object = new JSONObject();
        object.put(key, getStyleList(wk, style));
        return object.toString();
    }
    /**
     * Maps each requested name that has a cell style to its style array; unknown names are left
     * out.
     */
    public static JSONObject getStylesByName(Workbook wk, JSONArray names) {
        JSONObject map = new JSONObject();
        if (names != null && !names.isEmpty()) {
            for (int i = 0; i < names.length(); i++) {
                String name = names.getString(i);
                CellStyle2 style = wk.getCellStyle(name);
                if (style != null) {
                       map.put(name, getStyleJson(wk, style));
                }
            }
        }
        return map;
    }

    public static JSONObject getAllStyleMap(Workbook wk) {
        Map styles = wk.getAllCellStyles();
        JSONObject map = new JSONObject();
        for (Iterator iterator = styles.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            CellStyle2 style = (CellStyle2) entry.getValue();
            // Entries are keyed by the style's own name rather than by the map key.
            map.put(style.getStyleName(), getStyleJson(wk, style));
        }
        return map;
    }

    /**
     * Lists column style runs from sci to eci, capped at column 255, as [start, count, styleName],
     * with no joining of neighbouring runs. If a column without a header is reached first, the
     * rest of the range gets one "default_co" entry.
     */
    public static JSONArray getColumnStyleRanges(Worksheet s, int sci, int eci) {
        JSONArray temp = new JSONArray();
        JSONArray array = new JSONArray();
        // hC is an exclusive bound, one past the last column covered.
        int hC = Math.min(256, eci + 1);
        int i = sci;
        while(i< hC) {
            ColumnInfo2 ci = s.getColumnRange(i);
            int rc = ci.getRepeatCount();
            ColumnHeader ch = ci.getColumnHeader();
            if (ch == null) {
                break;
            }
            String name = ch.getStyleName();
            // Cuts a run that crosses the end; with sci 0 and eci 9, a run of 100 starting at
            // column 8 is reported as [8, 2, name].
            if ((rc != 1) && ((rc + i) > hC)) {
                rc = hC - i;
            }
            temp.put(i);
            temp.put(rc);
            temp.put(name);
            array.put(temp);
            i = i + rc;
            temp = new JSONArray();
        }

        if (i < hC) {
            temp = new JSONArray();
            temp.put(i);
            temp.put(hC - i);
            temp.put("default_co");
            array.put(temp);
        }
        return array;
    }

    /**
     * Encodes the column style runs of the workbook's first sheet over columns 0 to 255, under key
     * "76".
     */
    private static JSONObject buildColumnStyleSection(Workbook wk, JSONObject sheets) {
        Worksheet ws = wk.getSheets()[0];
        JSONObject sectionObj = new JSONObject();
        JSONArray col_styles = getColumnStyleRanges(ws, 0, 255);

        sectionObj.put(Integer.toString(76), col_styles);

        return sectionObj;
    }

    /**
     * Maps each column style's name to its width converted with SheetUtils.toPixels(width, 90), or
     * to the default column width when it has none. "default_co" is added so the run name used by
     * getColumnStyleRanges resolves.
     */
    public static JSONObject getColumnStyleMap(Workbook wk) {
        JSONObject map = new JSONObject();

        Map styles = wk.getColumnStyles();
        Set kset = styles.keySet();
        for (Iterator iterator = kset.iterator(); iterator.hasNext();) {
            String name = (String) iterator.next();
            ColumnStyle cs = (ColumnStyle) styles.get(name);

            if (cs.getColumnWidth() != null) {
                map.put(cs.getStyleName(), SheetUtils.toPixels(cs.getColumnWidth(), 90));
            }else{
                map.put(cs.getStyleName(),wk.getDefaultColumnWidth());
           }
        }
        map.put("default_co", wk.getDefaultColumnWidth());
        return map;
    }

    private static JSONObject wrapColumnStyles(Workbook wk, JSONObject workbook) {
        JSONObject map = getColumnStyleMap(wk);
        JSONObject sheetProps = new JSONObject();
        sheetProps.put(Integer.toString(76), map);
        return sheetProps;
    }

    /**
     * Walks column runs from sci to eci, capped at 255, and lists [start, repeatCount,
     * headerCellStyleName] without clipping counts to the end. It stops at the first column
     * without a header and, when that happens before hC, adds a "Default" run for the rest.
     */
    public static JSONArray getNamedRowStyleRuns(Worksheet s, int sci, int eci) {
        JSONArray array = new JSONArray();
        JSONArray arr = new JSONArray();
        int hC = Math.min(256 - 1, eci);
        int i = sci;
        while(i<= hC) {
            ColumnInfo2 ci = s.getColumnRange(i);
            int rc = ci.getRepeatCount();
            ColumnHeader ch = ci.getColumnHeader();
            if (ch == null) {
                break;
            }
            String name = ch.getCellStyleName();
            arr.put(i);
            arr.put(rc);
            arr.put(name);
            array.put(arr);
            i = i + rc;
            arr = new JSONArray();
        }
        if (i < hC) {
            arr = new JSONArray();
            arr.put(i);
            arr.put((hC - i + 1));
            arr.put("Default");
            array.put(arr);
        }
        return array;
    }

    /**
     * Maps each requested column style name to its width in pixels, or to the default column
     * width; names with no column style are left out.
     */
    public static JSONObject getColumnStylesByName(Workbook wk, JSONArray names) {
        JSONArray stylesArray = new JSONArray();
        JSONObject map = new JSONObject();
        if (names != null && !names.isEmpty()) {
            for (int i = 0; i < names.length(); i++) {
                String name = names.getString(i);
                ColumnStyle ts = wk.getColumnStyleByName(name);
                if (ts != null) {
                    if (ts.getColumnWidth() != null) {
                        map.put(name, SheetUtils.toPixels(ts.getColumnWidth(), 90));
                    }else{
                        map.put(name,wk.getDefaultColumnWidth());
                    }
                    stylesArray.put(map);
                }
            }
        }
        return map;
    }

    /**
     * Lists the ranges of every conditional-format rule in sequence order as [startRow,
     * startColumn, endRow, endColumn], with no marker of which rule a range belongs to.
     */
    public static JSONArray getConditionalFormats(Worksheet s) {
        JSONArray crJSONArray = new JSONArray();
        List seq = s.getSequence();
        Map styleObjects = s.getConditionalStyleObjects();
        for (Iterator itr = seq.iterator(); itr.hasNext();) {
            int key = ((Integer) itr.next()).intValue();
            ConditionalStyleObject obj = (ConditionalStyleObject) styleObjects.get(key);
            List sRanges = obj.getSpecialRange().getRanges();
            for (Iterator itr2 = sRanges.iterator(); itr2.hasNext();) {
                Range2 range = (Range2) itr2.next();
                JSONArray array = new JSONArray();
                array.put(range.getStartRow());
                array.put(range.getStartColumn());
                array.put(range.getEndRow());
                array.put(range.getEndColumn());
                crJSONArray.put(array);
            }
        }
        return crJSONArray;
    }

    /**
     * Emits one array per validated range, giving the rectangle, then message type, error text and
     * help text. List validations that show their list add the condition name, a reference flag
     * and the reference or the values, plus an ascending-sort flag. No validations gives an empty
     * array.
     */
    public static JSONArray getValidationRules(Worksheet s) {
        JSONArray ranges = new JSONArray();
        Map valMap = s.getValidations();
        if (valMap == null || valMap.isEmpty()) {
            return ranges;
        }
        valMap.values();
        Set kset = valMap.keySet();
        for (Iterator iterator = kset.iterator(); iterator.hasNext();) {
            ContentValidation cv = (ContentValidation) iterator.next();
            List crngs = (List) valMap.get(cv);
            ErrorMessage err_msg = cv.getInputMessage();
            HelpMessage help_msg = cv.getCondition();
            // Help and error texts are sent only when visible; hidden ones become empty strings.
            String helpMsg = help_msg != null && help_msg.isVisible() ? help_msg.getContent() : "";

            String errMsg = "";
            String msgType = "";
            if (err_msg != null && err_msg.isVisible()) {
                // ERROR and STOP messages become "INTERRUPT"; any other visible type becomes
                // "WARN".
                if (ErrorCode.MsgType.ERROR == err_msg.getMsgType() || ErrorCode.MsgType.STOP == err_msg.getMsgType()) {
                    msgType = "INTERRUPT";
                } else {
                    msgType = "WARN";
                }
                errMsg = err_msg.getContent();
            }
            // The first range's top-left cell is the base for resolving relative references for
            // every range of this rule.
            int srl = crngs.isEmpty() ? 0 : ((Range2) crngs.get(0)).getStartRow();

            int scl = crngs.isEmpty() ? 0 : ((Range2) crngs.get(0)).getStartColumn();
            {
                for (Iterator itr2 = crngs.iterator(); itr2.hasNext();) {
                    Range2 range = (Range2) itr2.next();
                    JSONArray array = new JSONArray();
                    array.put(range.getStartRow());
                    array.put(range.getStartColumn());
                    array.put(range.getEndRow());
                    array.put(range.getEndColumn());
                    array.put(msgType);
                    array.put(errMsg);
                    array.put(helpMsg);
                    if (cv.getConditionType() == ConditionalFormatOperator.ConditionType.LIST && cv.getListDisplayType() != ContentValidation.LIST_DISPLAY_TYPE.NO) {
                        array.put(cv.getConditionType().name());
                        boolean isRef = (cv.getValues().get(0) instanceof Expression);
                        array.put(isRef);
                        if (isRef) {
                            // A reference list is rendered as formula text and looked up as a
                            // named range first; otherwise it is parsed as an A1 formula so its
                            // root node can be checked.
                            String ref = cv.toFormulaText(s.getWorkbook(), srl, scl, ";", true);
                            Expression namedRange = s.getWorkbook().findNamedRange(ref);
                            if (namedRange == null) {
                                namedRange = new FormulaExpression(s.getWorkbook(), ref, 0, 0, true, CellReference.ReferenceMode.A1);
                            }
                            Node rootNode = null;
                            Range2 rngRef = null;
                            try {
                                rootNode = namedRange.getNode();
                                if (rootNode instanceof RangeNode) {
                                    rngRef = CellReferenceUtils.resolveRange((RangeNode) rootNode, s, srl, scl);
                                } else if (rootNode instanceof StringNode) {
                                    CellReference cellRef = CellReferenceUtils.resolveCellReference(((StringNode) rootNode), s, srl, scl);
                                    rngRef = new Range2(cellRef.getCell().getRow().getSheet(), cellRef, cellRef);
                                } else if (rootNode instanceof ErrorNode) {
                                    // An error node sends the reference text as is, including any
                                    // leading '='.
                                    array.put(ref);
                                }
                            } catch (FormulaException ex) {
                                rngRef = null;
                            }

                            // When the reference resolves to a range, the text is sent without its
                            // leading '='. When it resolves to neither a range nor an error, no
                            // reference element is added and the array is one element shorter.
                            if (rngRef != null) {
                                ref = ref.startsWith("=") ? ref.substring(1, ref.length()) : ref;
                                array.put(ref);

                            }
                        } else {
                            String formulabuilder = cv.toValueString(s.getWorkbook());
                            // The value string is wrapped in outer quotes with items separated by
                            // quote;quote. Dropping the first and last characters and splitting on
                            // that separator turns "a";"b";"c" into [a, b, c].
                            String[] options = formulabuilder.substring(1, formulabuilder.length() - 1).split("\";\"");
                            List tmpList = new ArrayList();
                            for (String opt : options) {
                                tmpList.add(opt);
                            }

                            array.put(new JSONArray(tmpList));
                        }
                        array.put(cv.getListDisplayType() == ContentValidation.LIST_DISPLAY_TYPE.SORT_ASCENDING);
                    }
                    ranges.put(array);
                }
            }
        }

        return ranges;
    }

    public static void onWorkbookObject(JSONObject workbookObject) {
    }

    /**
     * Groups only the filter rows inside the auto-filter's range into [start, count, styleName]
     * entries by shared style name. Non-filter rows are skipped and split groups. A null filter
     * gives an empty array.
     */
    public static JSONArray getFilterRuns(Worksheet s, AutoFilter filter) {
        JSONArray array = new JSONArray();
        if (filter != null) {
            Range2 range = filter.getRange();
            String sname;
            for (int i = range.getStartRow(), ri = range.getEndRow(); i <= ri;) {
                if (!isFilterRow(s, i)) {
                    i++;
                    continue;
                }
                int count = 1;
                int start = i;
                RowInfo sri_r = s.getRowRange(i);
                Row row = sri_r.getRow();
                // The first filter row without a Row object ends the whole scan.
                if (row == null) {
                    break;
                }
                sname = row.getStyleName();
                JSONArray arr = new JSONArray();

                int j;
                // A group ends at the filter range's last row, at a non-filter row, at a row
                // without a Row object, or at a style name change.
                for (j = i + 1; j <= ri && isFilterRow(s, j); j++) {
                    RowInfo ri_c = s.getRowRange(j);
                    row = ri_c.getRow();
                    if (row == null) {
                        break;
                    }
                    String name = row.getStyleName();
                    if (!name.equals(sname)) {
                        break;
                    }
                    count++;
                }
                arr.put(start);
                arr.put(count);
                arr.put(sname);
                array.put(arr);
                i = j;

            }
        }
        return array;
    }
}
