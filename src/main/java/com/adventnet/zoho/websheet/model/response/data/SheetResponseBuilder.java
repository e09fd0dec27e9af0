/*
 * Accumulates per-sheet response data as cells change or ranges are selected. onCellChanged asks
 * the Constraints for the cell's viewport status: ACTIVE cells go through addActiveCell, which
 * groups rows into spans in activeRowData and stores each cell's column span and buildCellData
 * output under its row group in activeColData. CACHE cells are only recorded as packed row/column
 * keys in cachedCells. onRangeSelected appends range bounds to spanData, and getState, getResult
 * and getError hand back these live maps rather than copies.
 */
package com.adventnet.zoho.websheet.model.response.data;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.Cell.Type;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.CellRange;
import com.adventnet.zoho.websheet.model.ColumnRange;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.adventnet.zoho.websheet.model.style.Pattern.RegionalType;
import com.adventnet.zoho.websheet.model.util.ActionResponse;
import com.adventnet.zoho.websheet.model.util.ComponentFactory;
import com.adventnet.zoho.websheet.model.util.SheetUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.command2.CellRangeCommand;
import app.sheet.CellReferenceUtils;

public class SheetResponseBuilder implements ResponseListener {

    private static final Logger LOGGER = Logger.getLogger(SheetResponseBuilder.class.getName());
    private Workbook workbook;
    private Constraints constraints;
    /**
     * Sheet name to a HashSet of Long keys, each row * 256 + column, for cells reported with CACHE
     * status.
     */
    private HashMap cachedCells;
    /**
     * Sheet key to a JSONArray of row groups, each [startRow, rowCount, groupIndex as a string].
     */
    private HashMap activeRowData;
    /**
     * Sheet key to a JSONObject mapping a group index string to an array of [startColumn,
     * columnCount, cellData] entries.
     */
    private HashMap activeColData;
    /**
     * Sheet name to a JSONArray of [startRow, endRow, startColumn, endColumn] entries, one per
     * selected range.
     */
    private HashMap spanData;
    private HashMap cacheRowSpans;
    private HashMap cacheColSpans;
    private HashMap activeRowSpans;
    private HashMap activeColSpans;

    public SheetResponseBuilder(Workbook workbook, Constraints constraints) {
        this.cachedCells = new HashMap();
        this.activeRowData = new HashMap();
        this.activeColData = new HashMap();
        this.spanData = new HashMap();
        this.cacheRowSpans = new HashMap();
        this.cacheColSpans = new HashMap();
        this.activeRowSpans = new HashMap();
        this.activeColSpans = new HashMap();
        this.workbook = workbook;
        this.constraints = constraints;
    }

    /**
     * Returns the group index (third element) of the first row group whose rows start through
     * start + count - 1 contain rIndex, 0 for an empty array and -1 when no group matches; for
     * [[10,3,"0"],[20,1,"1"]], row 12 gives 0, row 20 gives 1 and row 15 gives -1.
     */
    private int findSpanValue(int rIndex, JSONArray rowSpan) {
        if (rowSpan.isEmpty()) {
            return 0;
        }
        JSONArray entry = new JSONArray();
        int spanSize = rowSpan.length();
        for (int i = 0; i < spanSize; i++) {
            entry = rowSpan.getJSONArray(i);
            if (rIndex >= entry.getInt(0)) {
                if (rIndex <= (entry.getInt(0) + entry.getInt(1)) - 1) {
                    return entry.getInt(2);
                }
            }
        }
        return -1;
    }

    /**
     * Builds one JSONArray for the range's cell, appending each field only when
     * constraints.supportsMeta allows it, in this order: getValue string, getContent,
     * getDisplayString, style name, conditional styles, annotations, hyperlink, type, format text,
     * format properties, validity, then an always-present link flag. Skipped fields leave no gap,
     * so a field's position depends on which earlier metas are enabled; a null cell yields an
     * empty array.
     */
    private JSONArray buildCellData(Worksheet worksheet, CellRange cellRange) {
        String value;
        int count;
        boolean hasLink = false;
        String rows = "'";
        JSONArray data = new JSONArray();
        Cell cell = cellRange.getCell();
        if (cell != null) {
            String content = cell.getContent();
            boolean sharedBooleanCell = false;
            // Error cells keep a possibly null content and, below, get an empty quoted actual
            // value and skip cleanHtml on their content.
            if (cell.getType() == Type.ERROR) {
                sharedBooleanCell = true;
            } else if (content == null) {
                content = "";
            }
            if (cell.isLocked() || ((CellImpl) cell).isSpanned()) {
                value = cell.getDisplayString();
            } else {
                if (!(cell.getType() == Type.BOOLEAN || cell.getType() == Type.FLOAT)) {
                }
                value = cell.getDisplayString();
            }
            if (constraints.supportsMeta(CellMeta.CellMetaType.ACTUAL_VALUE)) {
                CellValue cellValue = cell.getValue();
                if (sharedBooleanCell || cellValue == null) {
                    data.put(rows + rows);
                } else {
                    // The value string is always formatted with an en-US locale.
                    String output = cellValue.getValueString(ComponentFactory.localeOf("en", "US"));
                    if (output != null) {
                        output = rows + output + rows;
                    } else {
                        output = rows + rows;
                    }
                    data.put(output);
                }
            }
            if (constraints.supportsMeta(CellMeta.CellMetaType.DISPLAY_VALUE)) {
                if (content != null) {
                    content = rows + content + rows;
                    if (!sharedBooleanCell) {
                        content = SheetUtils.cleanHtml(content);
                    }
                    data.put(content);
                } else {
                    data.put(rows + rows);
                }
            }

            if (constraints.supportsMeta(CellMeta.CellMetaType.FORMULA)) {
                if (value != null) {
                    data.put(rows + value + rows);
                } else {
                    data.put(rows + rows);
                }
            }
           CellImpl impl = (CellImpl) cell;
            if (constraints.supportsMeta(CellMeta.CellMetaType.STYLE_NAME)) {
                data.put(cell.getStyleName());
            }
            if (constraints.supportsMeta(CellMeta.CellMetaType.COND_STYLE_NAME)) {
                data.put(new JSONArray());
            }
            JSONArray annotationList = JSONArray.fromCollection(SheetUtils.annotationToList(cell));
            if (constraints.supportsMeta(CellMeta.CellMetaType.ANNOTATION)) {
                data.put(annotationList);
            }
            if (constraints.supportsMeta(CellMeta.CellMetaType.HLINK)) {
                // getLinkInfo gives the link text at position 0 and a Boolean at position 1;
                // hasLink stays false when HLINK is not supported, which zeroes the trailing flag.
                List hyperlinkData = ActionResponse.getLinkInfo(cell);
                hasLink = ((Boolean) hyperlinkData.get(1)).booleanValue();
                if (hasLink) {
                    data.put((String) hyperlinkData.get(0));
                } else {
                    data.put("");
                }
            }
            // Uses the cell's own pattern, else the column header's resolved pattern, then
            // resolves the result against the workbook and the cell value.
            Pattern pattern = impl.getPattern(2);
            if (pattern == null) {
                ColumnRange colInfo = worksheet.getColumnRange(cell.getColumnIndex());
                if (colInfo.getHeader() != null) {
                    pattern = colInfo.getHeader().resolvePattern();
                }
            }
            if (pattern != null) {
                pattern = pattern.resolvePattern(workbook, cell.getValue());
            }
            if (constraints.supportsMeta(CellMeta.CellMetaType.TYPE)) {
                // Without a usable pattern every branch here emits the cell's own type name,
                // UNDEFINED included.
                if (pattern == null || pattern.getType() == Type.UNDEFINED) {
                    Type cellType = cell.getType();
                    if (cellType == Type.ERROR || cellType == Type.UNDEFINED) {
                        if (cellType == Type.ERROR) {
                            data.put(cellType.toString());
                        } else {
                            data.put(Type.UNDEFINED.toString());
                        }
                    } else {
                        data.put(cellType.toString());
                    }
                } else {
                    Type type = pattern.getType();
                    String str = type.toString();
                    // For FLOAT patterns a regional type other than NONE replaces the type name,
                    // taken from the cell's own pattern when present, else from the resolved one.
                    if (type == Type.FLOAT) {
                        RegionalType rType = (impl.getPattern(2) != null ? impl.getPattern(2) : pattern).getRegionalType();
                        if (rType != RegionalType.NONE) {
                            str = rType.toString();
                        }
                    }
                    data.put(str);
                }
            }
            if (constraints.supportsMeta(CellMeta.CellMetaType.PATTERN_COLOR)) {
                if (pattern != null) {
                    value = pattern.getFormatText();
                } else {
                    value = "";
                }
                data.put(value);
            }
            if (constraints.supportsMeta(CellMeta.CellMetaType.PATTERN)) {
                JSONObject patternObj = new JSONObject();
                try {
                    HashMap<String, Object> patternMap = CellReferenceUtils.getCellFormatProperties(workbook, worksheet, cell.getRowIndex(), cell.getColumnIndex());
                    if (patternMap != null && !patternMap.isEmpty()) {
                        Iterator<String> iterator = patternMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            patternObj.put(key, patternMap.get(key));
                        }
                    }
                    // The object is appended on failure too, so the field count stays the same
                    // even when the properties lookup throws.
                    data.put(patternObj);
                } catch (Exception e) {
                    data.put(patternObj);
                    e.printStackTrace();
                }
            }
            if (constraints.supportsMeta(CellMeta.CellMetaType.IS_CONTENT_VALID)) {
                // If isContentValid throws, nothing is appended for this field, so every later
                // field moves up one position.
                try {
                    Boolean isValid = cell.isContentValid();
                    if (isValid.booleanValue()) {
                        count = 1;
                    } else {
                        count = 0;
                    }
                    data.put(count);
                } catch (Exception e2) {
                }
            }
            // Appended for every non-null cell: 1 when a hyperlink was found above, else 0.
            if (hasLink) {
                count = 1;
            } else {
                count = 0;
            }
            data.put(count);
        }
        return data;
    }

    /**
     * Checks whether rIndex falls inside any [start, count, ...] entry stored under the key
     * colIndex; addActiveCell passes the group index as colIndex and the column as rIndex, so with
     * group "0" holding [[3,2,...]], column 4 gives true and column 5 false.
     */
    private boolean containsSpan(JSONObject data, int colIndex, int rIndex) {
        if (!data.has(Integer.toString(colIndex))) {
            return false;
        }
        JSONArray rowSpan = data.getJSONArray(Integer.toString(colIndex));
        int spanSize = rowSpan.length();
        for (int i = 0; i < spanSize; i++) {
            JSONArray entry = rowSpan.getJSONArray(i);
            if (rIndex >= entry.getInt(0)) {
                if (rIndex <= (entry.getInt(0) + entry.getInt(1)) - 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds the position's packed key to the sheet's set, creating the set on first use; row 10,
     * column 3 becomes 2563, and a repeated cell leaves the set unchanged.
     */
    private void addCachedCell(String sheetName, ViewPortPosition position) {
        HashSet cellSet = null;
        if (!cachedCells.isEmpty() && cachedCells.containsKey(sheetName)) {
            cellSet = (HashSet) cachedCells.get(sheetName);
        }
        if (cellSet == null) {
            cellSet = new HashSet();
        }
        // row and column packed into one key
        cellSet.add(Long.valueOf((long) ((position.getRow() * 256) + position.getCol())));
        cachedCells.put(sheetName, cellSet);
    }

    /**
     * Records an ACTIVE cell: finds or creates the row group for its row, then, unless its column
     * is already covered by an entry of that group, appends [column, columnSpan, cellData] under
     * the group. A covered cell is skipped, so its data is not rebuilt, and all rows of one group
     * share the same column entries.
     */
    private void addActiveCell(Worksheet worksheet, ViewPortPosition position) {
        JSONArray rowSpan;
        JSONArray rowSpanEntry;
        JSONObject colSpan;
        JSONArray cellInfo = new JSONArray();
        JSONArray rowSpanValue = new JSONArray();
        JSONArray colSpanValue = new JSONArray();
        int rowIndex = position.getRow();
        int cIndex = position.getCol();
        boolean isModified = false;
        boolean colContains = false;
        String sheetName = worksheet.getSheetKey();
        if (this.activeRowData.containsKey(sheetName)) {
            rowSpan = (JSONArray) this.activeRowData.get(sheetName);
        } else {
            rowSpan = new JSONArray();
        }
        if (this.activeColData.containsKey(sheetName)) {
            colSpan = (JSONObject) this.activeColData.get(sheetName);
        } else {
            colSpan = new JSONObject();
        }
        // findSpanValue returns 0 for an empty array, so a sheet's first cell reaches the else-if
        // branch below rather than the -1 branch.
        int rIndex = findSpanValue(rowIndex, rowSpan);
        if (rIndex == -1) {
            // A new group's index is the current group count; e.g. after groups 0 and 1, a row
            // outside both becomes group 2.
            rIndex = rowSpan.length();
            isModified = true;
            int rowNumber = worksheet.getRowRange(rowIndex).getRowSpan();
            // span is clamped to the last row
            if ((rowIndex + rowNumber) > 65536) {
                // For example, row 65530 with a row span of 10 is cut to 6 rows.
                rowNumber = 65536 - rowIndex;
            }
            // rowSpanEntry and rowSpanValue are the same array, so filling it here fills the entry
            // appended to rowSpan later.
            rowSpanEntry = rowSpanValue;
            rowSpanEntry.put(0, rowIndex);
            rowSpanEntry.put(1, rowNumber);
            rowSpanEntry.put(2, Integer.toString(rIndex));
        } else if (rowSpan.isEmpty()) {
            isModified = true;
            int rowNumber = worksheet.getRowRange(rowIndex).getRowSpan();
            if ((rowIndex + rowNumber) > 65536) {
                rowNumber = 65536 - rowIndex;
            }
            rowSpanEntry = rowSpanValue;
            rowSpanEntry.put(0, rowIndex);
            rowSpanEntry.put(1, rowNumber);
            rowSpanEntry.put(2, Integer.toString(rIndex));
        }
        if (colSpan.has(Integer.toString(rIndex))) {
            colContains = containsSpan(colSpan, rIndex, cIndex);
            colSpanValue = colSpan.getJSONArray(Integer.toString(rIndex));
        }
        if (!colContains) {
            CellRange cellRange = worksheet.getCellInfo(rowIndex, cIndex);
            int cNumber = cellRange.getColumnSpan();
            // span is clamped to the last column
            if ((cNumber + cIndex) > 256) {
                // For example, column 250 with a column span of 10 is cut to 6 columns.
                cNumber = 256 - cIndex;
            }
            JSONArray cellData = buildCellData(worksheet, cellRange);
            cellInfo.put(0, cIndex);
            cellInfo.put(1, cNumber);
            cellInfo.put(2, cellData);
            colSpanValue.put(cellInfo);
            colSpan.put(Integer.toString(rIndex), colSpanValue);
            if (isModified) {
                rowSpan.put(rowSpanValue);
            }
        }
        this.activeRowData.put(sheetName, rowSpan);
        this.activeColData.put(sheetName, colSpan);
    }

    @Override
    public void onCellChanged(Cell cell) {
        // Routes by viewport status: ACTIVE cells get full data, CACHE cells only a packed key,
        // and any other status is ignored.
        ViewPortStatus status = this.constraints.getViewPortStatus(cell);
        ViewPortPosition position = new ViewPortPosition(cell.getRowIndex(), cell.getColumnIndex(), status);
        if (ViewPortStatus.ACTIVE == status) {
            addActiveCell(cell.getRow().getSheet(), position);
            return;
        }
        if (ViewPortStatus.CACHE == status) {
            addCachedCell(cell.getRow().getSheet().getSheetKey(), position);
        }
    }

    @Override
    public Object getState() {
        new JSONObject();
        new JSONArray();
        // Holds references to the live row and column maps, so later cell changes show up in a
        // state object already returned.
        Map<String, HashMap> state = new HashMap();
        state.put("ROWDATA", this.activeRowData);
        state.put("COLDATA", this.activeColData);
        return state;
    }

    /**
     * Appends this range's [startRow, endRow, startColumn, endColumn] to the list for its sheet
     * name, creating the list on first use; repeated ranges are appended again.
     */
    @Override
    public void onRangeSelected(CellRangeCommand range) {
        JSONArray rangeHolder;
        String sheetName = range.getName();
        if (this.spanData.isEmpty() || !this.spanData.containsKey(sheetName)) {
            rangeHolder = null;
        } else {
            rangeHolder = (JSONArray) this.spanData.get(sheetName);
        }
        if (null == rangeHolder) {
            rangeHolder = new JSONArray();
        }
        JSONArray rowSpanEntry = new JSONArray();
        rowSpanEntry.put(0, range.getStartRow());
        rowSpanEntry.put(1, range.getEndRow());
        rowSpanEntry.put(2, range.getStartColumn());
        rowSpanEntry.put(3, range.getEndColumn());
        rangeHolder.put(rowSpanEntry);
        this.spanData.put(sheetName, rangeHolder);
    }

    @Override
    public Object getResult() {
        // Returns the live spanData map filled by onRangeSelected.
        return this.spanData;
    }

    @Override
    public Object getError() {
        // Returns the live cachedCells map of packed keys from addCachedCell.
        return this.cachedCells;
    }

    /**
     * Only ACTIVE positions are recorded here; unlike onCellChanged, CACHE positions are dropped.
     */
    @Override
    public void onUpdate(Worksheet worksheet, ViewPortPosition position) {
        ViewPortStatus status = position.getStatus();
        if (ViewPortStatus.ACTIVE == status) {
            addActiveCell(worksheet, position);
        }
    }
}
