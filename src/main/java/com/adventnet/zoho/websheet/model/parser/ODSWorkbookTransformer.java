/*
 * Builds a Workbook from a stream of ODS parse events: each listener callback either adds a style,
 * sheet, row, cell, name, protection, filter or frame straight to the workbook, or records data in
 * a map keyed by sheet or cell for later. The cursor fields sheetIndex, columnIndex (used as the
 * row index), cellIndex (the column within the row) and spanIndex (the next column header) locate
 * incoming rows, cells and columns; onSheetEnd resets them and moves to the next sheet.
 * Conditional-format events arrive as groups: onImportError sets the target ranges and rule index,
 * the entry callbacks collect entries, and onDataBar, onBorder, onGridOptions or onNote close them
 * into one deferred style. setWorkbook must be called before any event, and onParsingFinished,
 * called once after the last event, applies everything that was deferred in a fixed order.
 */
package com.adventnet.zoho.websheet.model.parser;

import com.adventnet.zoho.websheet.model.A1CellReference;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.ConditionalFormatCompat;
import com.adventnet.zoho.websheet.model.ConditionalFormatEntry;
import com.adventnet.zoho.websheet.model.ConditionalStyle;
import com.adventnet.zoho.websheet.model.ConditionalStyleObject;
import com.adventnet.zoho.websheet.model.ContentValidation;
import com.adventnet.zoho.websheet.model.DataBar;
import com.adventnet.zoho.websheet.model.ColorScale;
import com.adventnet.zoho.websheet.model.Column;
import com.adventnet.zoho.websheet.model.ColumnHeader;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.Expression;
import com.adventnet.zoho.websheet.model.ErrorMessage;
import com.adventnet.zoho.websheet.model.FormList;
import com.adventnet.zoho.websheet.model.Frame;
import com.adventnet.zoho.websheet.model.FormulaExpression;
import com.adventnet.zoho.websheet.model.HelpMessage;
import com.adventnet.zoho.websheet.model.IconSetStyle2;
import com.adventnet.zoho.websheet.model.NamedFormulaRange;
import com.adventnet.zoho.websheet.model.Protection;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.pivot.PivotTable;
import com.adventnet.zoho.websheet.model.style.NumberStyle;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;
import com.google.common.collect.Table;
import com.google.common.collect.HashBasedTable;
import app.range.InvalidRangeException;
import app.sheet.CellReferenceUtils;
import app.sheet.format.BaseStyle;
import app.sheet.format.TextStyle2;
import app.sheet.format.CellStyle2;
import app.sheet.format.ColumnStyle;
import app.sheet.format.ConditionalCellStyle;
import app.sheet.format.FontStyle;
import app.sheet.format.NumberFormatProperties;
import app.sheet.format.ParagraphStyleProperties;
import app.sheet.format.TableRowStyle;
import app.sheet.format.TableStyle2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

/**
 * Holds parse state for one document; the per-sheet cursors are reset by onSheetEnd, while the
 * deferred maps keep growing across all sheets until onParsingFinished reads them.
 */
public class ODSWorkbookTransformer implements ODSEventListener {

    public static final Logger LOGGER = Logger.getLogger(ODSWorkbookTransformer.class.getName());
    /**
     * Null until setWorkbook is called; every event handler dereferences it.
     */
    private Workbook workbook = null;
    /**
     * Index of the sheet that receives row, cell and column events; only onSheetEnd advances it,
     * so sheet content must arrive in the same order the sheets were added by onSheetData.
     */
    private int sheetIndex = 0;
    /**
     * Holds the row index for the next row: onRowFormat gives it to the new row, onCell attaches
     * cells to that row, and onRowStyle advances it by the row's repeat count.
     */
    private int columnIndex = 0;
    /**
     * Column position within the current row; onCell advances it by each cell's offset and
     * onRowStyle sets it back to 0 for the next row.
     */
    private int cellIndex = 0;
    /**
     * Column index at which onSheet places the next column header; it advances by each header's
     * repeat count.
     */
    private int spanIndex = 0;
    /**
     * True until a cell with a value or annotation is seen in the current row; onRowStyle then
     * stores that row's last index in pendingRowStart and sets the flag back.
     */
    private boolean rowStartPending = true;
    /**
     * Last row index that held a value or annotation; onSheetEnd passes it to setUsedRowIndex and
     * resets it to 0.
     */
    private int pendingRowStart = 0;
    /**
     * Largest column index covered by a cell with a value or annotation in the current sheet;
     * onSheetEnd passes it to setUsedColumnIndex and resets it to 0.
     */
    private int maxRowSpan = 0;
    /**
     * Cell to {rowSpan, columnSpan} for merges from onCellSpan; only spans larger than 1x1 are
     * stored, and they are merged in onParsingFinished.
     */
    private Map mergedCellSpans = new HashMap();
    /**
     * Sheet to list of SparklineSource; onDocumentEnd appends an empty source and onImage and
     * onPrintSettings fill the last one.
     */
    private Map sparklineGroups = new HashMap();
    /**
     * Cell to {row, column} from onMerge, applied with setPosition in onParsingFinished.
     */
    private Map cellSpanUpdates = new HashMap();
    /**
     * Cell to {rowSpan, columnSpan} from onCellExtent, applied with setArrayInternal in
     * onParsingFinished.
     */
    private Map cellSpanMap = new HashMap();
    /**
     * Cells reported by onCellEnd; their dependents are updated near the end of onParsingFinished.
     */
    private List pendingCells = new ArrayList();
    /**
     * Validation name to ValidationEntry; a later onChart with the same name replaces the earlier
     * entry.
     */
    private final Map validationEntries = new HashMap();
    /**
     * Sheet to column headers whose default cell style has rule entries in styleEntriesByName;
     * onSheet adds headers, resetColumnStyle removes them, and onParsingFinished turns the ones
     * left into whole-column rules.
     */
    private final Map protectedStyleCells = new HashMap();
    /**
     * Set by onDocumentStart; in onParsingFinished it selects between applying the style rule
     * entries and applying the ConditionalStyleTemp objects.
     */
    private boolean hasConditionalStyleSheet = false;
    /**
     * Style name to the StyleRangeEntry list built by onSetting.
     */
    Map styleEntriesByName = new HashMap();
    /**
     * Sheet to cells whose style has rule entries, so onParsingFinished can pass them to
     * applyStyleGroups.
     */
    private final Map styledCells = new HashMap();
    /**
     * (sheet, validation name) to the SheetRanges of cells carrying that name, merged into cell
     * ranges in onParsingFinished.
     */
    private final Table textCellRanges = HashBasedTable.create();
    /**
     * Key under which addConditionalStyle stores the next conditional style in the current sheet's
     * map.
     */
    private int conditionalRuleIndex = 0;
    /**
     * Becomes true the first time onImportError gets a null index and never turns false, so every
     * sheet's conditional styles are then applied in descending key order.
     */
    private boolean useReverseOrder = false;
    /**
     * Ranges from the last onImportError; each ConditionalStyleTemp keeps a reference to this
     * list, and identical range strings share one cached list.
     */
    private List currentRanges = new ArrayList();
    /**
     * Range string to its parsed Range2 list, so a repeated range string is parsed only once.
     */
    private final Map rangesCache = new HashMap();
    /**
     * Entries collected since the last closing event; after a closing event hands the list to a
     * ConditionalStyleTemp, a new list is assigned rather than clearing the old one, so the temp
     * keeps its entries.
     */
    private List pendingConditionalEntries = new ArrayList();
    /**
     * Sheet to (Integer rule index to ConditionalStyleTemp), sorted and applied in
     * onParsingFinished.
     */
    Map conditionalStylesBySheet = new HashMap();
    /**
     * (sheet, key) to formula text from onAttribute; a second call with the same key replaces the
     * text.
     */
    private final Table textFormulaTable = HashBasedTable.create();
    /**
     * (sheet, key) to the cells registered by onCellValue that share the formula stored under the
     * same key in textFormulaTable.
     */
    private final Table cellFormulaTable = HashBasedTable.create();

    /**
     * Stores a deferred style under the current rule index, bumping the index by one if that key
     * is already taken; e.g. keys {3} with index 3 store the new style under 4, and the field
     * keeps 4 so later null-index rules continue from there.
     */
    private void addConditionalStyle(ConditionalStyleTemp csTemp) {
        Worksheet sheet = workbook.getSheetAt(sheetIndex);
        Map currentMap = (Map) conditionalStylesBySheet.get(sheet);
        if (currentMap == null) {
            currentMap = new HashMap();
            conditionalStylesBySheet.put(sheet, currentMap);
        }

        if (currentMap.containsKey(conditionalRuleIndex)) {
            conditionalRuleIndex += 1;
        }

        currentMap.put(conditionalRuleIndex, csTemp);
    }

    /**
     * Pushes a column's default cell style down onto the cells of the existing rows it covers,
     * then marks the column as "Default" and drops it from protectedStyleCells; onSheetEnd calls
     * it for each column with a non-default cell style.
     */
    private void resetColumnStyle(ColumnHeader column, Worksheet sheet) {
        Column col = column.getColumn();
        String styleName = column.getCellStyleName();
        BaseStyle style = workbook.getCellStyleByName(styleName);
        // When the style has rule entries, every cell given the column style is also recorded in
        // styledCells so the rules reach it in onParsingFinished.
        boolean checkPermission = style != null && styleEntriesByName.containsKey(style.getStyleName());
        int colIndex = col.getIndex();
        int repeatCount = column.getRepeatCount();
        int maxRowIndex = sheet.getRowCount();

        // Rows that were never created are skipped, and one Row object stands for all its repeats,
        // so the loop jumps past them at the end of each row.
        for (int rowIndex = 0; rowIndex < maxRowIndex; rowIndex++) {
            Row row = sheet.getExistingRow(rowIndex);
            if (row != null) {
                Cell cell = sheet.getCell(rowIndex, colIndex);
                int cellRepeatedCount = 0;
                // Walks the cells across the column's repeat span, summing each cell's offset;
                // e.g. repeat 4 with cells of offset 1 and 3 visits the cell at colIndex, then
                // colIndex+1, and stops when the sum reaches 4.
                while (cellRepeatedCount != repeatCount) {
                    cellRepeatedCount += cell.getOffset();
                    // When a cell's offset carries the sum past the span, getCell is called at the
                    // column just past the span and the sum is rebuilt from the previous total
                    // plus the offset the cell has after that call.
                    if (cellRepeatedCount > repeatCount) {
                        int previousCount = cellRepeatedCount - cell.getOffset();
                        int adjustedColumnIndex = column.getRepeatCount() + colIndex;
                        sheet.getCell(rowIndex, adjustedColumnIndex);
                        cellRepeatedCount = previousCount + cell.getOffset();
                    }
                    // An unstyled cell takes the column's style, while a cell explicitly set to
                    // "Default" has its style name cleared.
                    if (cell.getStyleName() == null) {
                        ((CellImpl) cell).setStyleNameOnly(styleName);
                        if (checkPermission) {
                            List styledCellList = (List) styledCells.get(sheet);
                            if (styledCellList == null) {
                                styledCellList = new ArrayList();
                                styledCells.put(sheet, styledCellList);
                            }
                            styledCellList.add(cell);
                        }
                    } else if (cell.getStyleName().equals("Default")) {
                        ((CellImpl) cell).setStyleNameOnly(null);
                    }
                    // Moves to the next cell only while the span is not yet covered, so the loop
                    // ends exactly when the sum equals repeatCount.
                    if (cellRepeatedCount < repeatCount) {
                        cell = sheet.getCell(rowIndex, colIndex + cellRepeatedCount);
                    }
                }
                // Skips the repeats of this row, which share the same Row object and cells.
                if (row.getRepeatCount() > 1) {
                    rowIndex += row.getRepeatCount() - 1;
                }
            }
        }

        // Once the style lives on the cells, the column becomes "Default" and leaves
        // protectedStyleCells, so onParsingFinished adds no whole-column rules for it.
        column.setCellStyleName("Default");
        var columnHeaders = (List) protectedStyleCells.get(sheet);
        if (columnHeaders != null && columnHeaders.contains(column)) {
            columnHeaders.remove(column);
        }
    }

    @Override
    public void onTable(TableStyle2 table) {
        workbook.addTable(table);
    }

    @Override
    public void onAttribute(String rowId, String cellReference) {
        Worksheet currentSheet = workbook.getSheetAt(sheetIndex);
        textFormulaTable.put(currentSheet, rowId, cellReference);
    }

    @Override
    public void onSheet(ColumnHeader column) {
        Worksheet currentSheet = workbook.getSheetAt(sheetIndex);
        currentSheet.setColumnInfo(spanIndex, column);
        spanIndex += column.getRepeatCount() - 1;
        spanIndex += 1;

        // Non-default cell style names are registered on the sheet; if the style also has rule
        // entries, the header is kept so its rules can later cover the whole column.
        String styleName = column.getCellStyleName();
        if (styleName != null && !"Default".equals(styleName)) {
            currentSheet.addCellStyleName(styleName);
            BaseStyle style = workbook.getCellStyleByName(styleName);
            if (style != null && styleEntriesByName.containsKey(style.getStyleName())) {
                var columnHeaders = (List) protectedStyleCells.get(currentSheet);
                if (columnHeaders == null) {
                    columnHeaders = new ArrayList();
                    protectedStyleCells.put(currentSheet, columnHeaders);
                }
                columnHeaders.add(column);
            }
        }

        // The column's own style name is registered unless it is "default_co".
        styleName = column.getStyleName();
        if (styleName != null && !"default_co".equals(styleName)) {
            currentSheet.addColumnStyleName(styleName);
        }
    }

    @Override
    public void onCellValue(String textSource, Cell target) {
        Worksheet currentSheet = workbook.getSheetAt(sheetIndex);
        Collection formulaCells = (Collection) cellFormulaTable.get(currentSheet, textSource);
        if (formulaCells == null) {
            formulaCells = new ArrayList();
            cellFormulaTable.put(currentSheet, textSource, formulaCells);
        }
        formulaCells.add(target);
    }

    @Override
    public void onDataSource(FontStyle style) {
        workbook.addFontStyle(style);
    }

    @Override
    public void onFormat(String groupId, String cellRefA, String selectionModeA, String editRestrictionA, String locationA, String actionA, String colorA) {
        try {
            Range2 protectedRange = new Range2(workbook, groupId, cellRefA, CellReference.ReferenceMode.A1, true);
            EnumMap accessMap = Protection.createAccessMap(OdsParser.parseStringSet(selectionModeA), OdsParser.parseStringSet(editRestrictionA), OdsParser.parseStringSet(locationA), OdsParser.parseStringSet(actionA), colorA == null ? null : Boolean.valueOf(Boolean.parseBoolean(colorA)));
            Protection key = new Protection(accessMap);
            List protectedRanges = (List) protectedRange.getSheet().getProtectedRanges().get(key);
            if (protectedRanges == null) {
                protectedRanges = new ArrayList();
                protectedRange.getSheet().getProtectedRanges().put(key, protectedRanges);
            }
            protectedRanges.add(protectedRange);
        } catch (InvalidRangeException re) {
            LOGGER.log(Level.INFO, "Unable to create the protected range {0} : with permissions: AUTHUSERS {1} , UNAUTHUSERS {2}, AUTHGROUPS {3}, UNAUTHGROUPS {4}", new Object[]{groupId, selectionModeA, editRestrictionA, locationA, actionA});
        }

    }

    @Override
    public void onLinkedValue(String rangeName, String A1ReferenceExpression, String A1CellReference, boolean global) {

        try {
            NamedFormulaRange nfRange = new NamedFormulaRange(workbook, rangeName, A1ReferenceExpression, A1CellReference, global, CellReference.ReferenceMode.A1);
            workbook.addNamedRangeRaw(nfRange);
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "********Error in creating NamedRange : {0} :: Expression : {1} :: BaseCellAddress : {2}", new Object[]{rangeName, A1ReferenceExpression, A1CellReference});
        }

    }

    @Override
    public void onCellExtent(Cell cell, int rowSpan, int columnSpan) {
        if (rowSpan <= 0 && columnSpan <= 0) {
            return;
        }
        cellSpanMap.put(cell, new int[]{rowSpan, columnSpan});
    }

    @Override
    public void onConditionalFormat(ConditionalFormatEntry.Entry_Type etype, String src, String iconSet, Integer iconSetIndex, String criterion) {

        ConditionalEntryTemp cfentry = new ConditionalEntryTemp(etype, src, iconSet, iconSetIndex, criterion);

        pendingConditionalEntries.add(cfentry);
    }

    @Override
    public void onDataBar(DataBar.Direction direction, DataBar.Type minType, String minValue, String minColor, DataBar.Type maxType, String maxValue, String maxColor, DataBar.Axis axisType, String axisColor, boolean isAutoColor, boolean isHideText) {

        ConditionalStyleTemp tempObj = new ConditionalStyleTemp(ConditionalStyleType.DATABAR, currentRanges, pendingConditionalEntries, direction, minType, minValue, minColor, maxType, maxValue, maxColor, axisType, axisColor, isAutoColor, isHideText);
        addConditionalStyle(tempObj);
        pendingConditionalEntries = new ArrayList();
    }

    @Override
    public void onLink(String nrName, String A1ReferenceExpression, String A1CellReference) {
        try {
            Range2 r2 = new Range2(workbook, A1ReferenceExpression, A1CellReference, CellReference.ReferenceMode.A1, true);
            r2.getSheet().getNamedRanges().put(nrName, r2);
        } catch (InvalidRangeException re) {
            LOGGER.log(Level.INFO, "********Error in creating NamedRange : {0} :: Expression : {1} :: BaseCellAddress : {2}", new Object[]{nrName, A1ReferenceExpression, A1CellReference});
        }
    }

    @Override
    public void onRowStyle(Row row) {
        Worksheet currentSheet = workbook.getSheetAt(sheetIndex);
        int repeatCount = row.getRepeatCount();
        if (!rowStartPending) {
            pendingRowStart = columnIndex + (repeatCount - 1);
            rowStartPending = true;
        }
        columnIndex += repeatCount;
        cellIndex = 0;

        // Row style names are registered unless they are "default_ro".
        String styleName = row.getStyleName();
        if (styleName != null && !"default_ro".equals(styleName)) {
            currentSheet.addRowStyleName(styleName);
        }
    }

    @Override
    public void onBorder(String styleName, boolean reverse, boolean showIcon, boolean isAutoColor, boolean hideText) {

        ConditionalStyleTemp obj = new ConditionalStyleTemp(ConditionalStyleType.ICONSET, currentRanges, pendingConditionalEntries, styleName, reverse, showIcon, isAutoColor, hideText);
        addConditionalStyle(obj);
        pendingConditionalEntries = new ArrayList();
    }

    @Override
    public void onImportError(String srcRanges, String index) throws InvalidRangeException {
        currentRanges = (List) rangesCache.get(srcRanges);

        if (currentRanges == null) {
            currentRanges = new ArrayList();
            // split on spaces that are outside single-quoted sheet names
            String[] rangeStrings = srcRanges.split(" +(?=(?:[^']*'[^']*')*[^']*$)");
            for (String range : rangeStrings) {
                // If a Range2 constructor throws, the exception reaches the caller and the partly
                // filled list stays in currentRanges without being cached.
                currentRanges.add(new Range2(workbook, range, null, CellReference.ReferenceMode.A1, true));
            }
            rangesCache.put(srcRanges, currentRanges);
        }
        // A missing index switches the whole document to reverse key order and uses the previous
        // index plus one, e.g. 5 becomes 6; a given index is parsed and used as is.
        useReverseOrder = useReverseOrder || (index == null ? true : false);
        conditionalRuleIndex = index == null ? conditionalRuleIndex + 1 : Integer.parseInt(index);
    }

    @Override
    public void onDocumentEnd() {

        Worksheet currentSheet = workbook.getSheetAt(sheetIndex);
        List currentSparklines = (List) sparklineGroups.get(currentSheet);

        if (currentSparklines == null) {
            currentSparklines = new ArrayList();
            sparklineGroups.put(currentSheet, currentSparklines);
        }


        SparklineSource sparkline = new SparklineSource();
        currentSparklines.add(sparkline);

    }

    @Override
    public void onStyle(NumberStyle style) {
        workbook.addNamedStyleObject(style);
    }

    @Override
    public void onCellSpan(Cell source, int rowSpan, int columnSpan) {
        if (rowSpan <= 1 && columnSpan <= 1) {
            return;
        }
        mergedCellSpans.put(source, new int[]{rowSpan, columnSpan});
    }

    @Override
    public void onDocumentStart() {
        hasConditionalStyleSheet = true;
    }

    /**
     * Must be called before any event; the designation argument is not used.
     */
    public void setWorkbook(Workbook workbook, String designation) {
        this.workbook = workbook;
    }

    /**
     * Sets the collected shared formulas on the cells that refer to them.
     */
    public void applyCellFormulas() {

        for (Worksheet currentSheet : workbook.getSheets()) {
            Map textFormulaSourceMap = textFormulaTable.row(currentSheet);
            Map formulaCellGroups = cellFormulaTable.row(currentSheet);

            for (var entry : (Set<Map.Entry>) textFormulaSourceMap.entrySet()) {
                String formulaString = (String) entry.getKey();
                String textFormula = (String) entry.getValue();

                Expression expr = workbook.getSheetCache().createExpression(workbook, textFormula, 0, 0, false, true, CellReference.ReferenceMode.R1C1);
                Collection cells = (Collection) formulaCellGroups.get(formulaString);

                if (cells != null) {
                    for (Cell targetCell : (Collection<Cell>) cells) {
                        targetCell.setExpression(expr, false);
                    }
                }
            }
        }
    }

    @Override
    public void onCell(Cell current) {
        Worksheet currentSheet = workbook.getSheetAt(sheetIndex);
        Row currentRow = currentSheet.getOrCreateRow(columnIndex);
        Column col = currentSheet.getOrCreateColumn(cellIndex);
        current.setRow(currentRow);
        current.setColumn(col);
        currentSheet.addCellToRow(current);

        if (current.isLocked()) {
            currentSheet.addDirtyCell(current);
        }

        // Number of columns this cell covers, used both to advance cellIndex and to size the
        // validation range.
        int columnSpan = current.getOffset();

        // A value or annotation marks the current row as used, which onRowStyle then records.
        if (current.getValue().getRawValue() != null || current.getAnnotation() != null) {
            rowStartPending = false;
        }

        // Tracks the last used column; e.g. a valued cell at cellIndex 2 with offset 3 raises
        // maxRowSpan to 4.
        if (maxRowSpan < (cellIndex + columnSpan - 1) && (current.getValue().getRawValue() != null || current.getAnnotation() != null)) {
            maxRowSpan = cellIndex + (columnSpan - 1);
        }

        cellIndex += columnSpan;

        // Cells that carry an expression are queued on the sheet.
        if (current.getExpression() != null) {
            currentSheet.addQueuedCell(current);
        }

        String styleName = current.getStyleName();
        if (styleName != null && !"Default".equals(styleName)) {
            currentSheet.addCellStyleName(styleName);
        }
        BaseStyle s = workbook.getCellStyleByName(styleName);
        // Cells whose style has rule entries are recorded so the rules can be applied to them in
        // onParsingFinished.
        if (s != null && styleEntriesByName.containsKey(s.getStyleName())) {
            List currentList = (List) styledCells.get(currentSheet);
            if (currentList == null) {
                currentList = new ArrayList();
                styledCells.put(currentSheet, currentList);
            }
            currentList.add(current);
        }

        // The cell's string value is used as a validation name; in-range cells add their area to
        // that name's ranges, and out-of-range cells have their validation name cleared.
        if (current.getStringValue() != null) {
            if (CellReferenceUtils.isValidRow(current.getRowIndex()) && CellReferenceUtils.isValidColumn(current.getColumnIndex())) {
                String validationName = current.getStringValue();
                currentSheet.addValidationName(validationName);
                Collection textRanges = (Collection) textCellRanges.get(currentSheet, validationName);
                if (textRanges == null) {
                    textRanges = new ArrayList();
                    textCellRanges.put(currentSheet, validationName, textRanges);
                }
                int firstRow = current.getRowIndex();
                int firstCol = current.getColumnIndex();
                // the range is clamped to the last row and column of the sheet
                int lastRow = Math.min(65535, firstRow + current.getRow().getRepeatCount() - 1);
                int lastCol = Math.min(255, firstCol + current.getOffset() - 1);
                // E.g. a cell at row 10, column 3 in a row repeated 5 times with offset 2 yields
                // rows 10 to 14 and columns 3 to 4.
                RangeUtil.SheetRange r = new RangeUtil.SheetRange(firstRow, firstCol, lastRow, lastCol);
                textRanges.add(r);

            } else {
                ((CellImpl) current).setValidationNameOnly(null);
            }
        }
    }

    /**
     * Applies everything deferred during parsing, in order: validations, text validation ranges,
     * style rules or conditional styles, merges, shared formulas, positions, array spans,
     * dependent updates and sparkline groups; call it once after the last event.
     */
    public void onParsingFinished() {
        // Each stored entry becomes a ContentValidation; an IllegalArgumentException skips only
        // that entry.
        for (String validationInstance : (Set<String>) validationEntries.keySet()) {
            try {
                ValidationEntry entry = (ValidationEntry) validationEntries.get(validationInstance);
                ContentValidation contentValidation = new ContentValidation(workbook, entry.listSource, entry.cellRangeAddress);
                contentValidation.setName(validationInstance);
                contentValidation.setAllowEmpty(entry.allowEmptyCell);
                if (entry.listDisplayType != null) {
                    // "SORT-ASCENDING" maps to SORT_ASCENDING; any other value is upper-cased and
                    // looked up by constant name, and an unknown name makes valueOf throw, so the
                    // validation is skipped.
                    ContentValidation.LIST_DISPLAY_TYPE listDisplayType = entry.listDisplayType.equalsIgnoreCase("SORT-ASCENDING") ? ContentValidation.LIST_DISPLAY_TYPE.SORT_ASCENDING : ContentValidation.LIST_DISPLAY_TYPE.valueOf(entry.listDisplayType.toUpperCase());
                    contentValidation.setListDisplayType(listDisplayType);
                }
                contentValidation.setCondition(entry.promptMessage);
                contentValidation.setInputMessage(entry.errorMessage);
                workbook.addValidation(contentValidation);
            } catch (IllegalArgumentException iae) {
                continue;
            }
        }

        // Merge text range for cells which has the same validation applied and apply text validation to the cells
        ((Map<Worksheet, Map<String, Collection>>) textCellRanges.rowMap()).entrySet().forEach(( entry) -> {
            Worksheet sheet = entry.getKey();
            Map<String, Collection> val_textCellRanges = entry.getValue();

            // For each validation name, MergedRangeBuilder combines that name's SheetRanges into
            // cell ranges, and the sheet receives the whole name-to-ranges map at once.
            Map c = val_textCellRanges.entrySet().stream().collect(Collectors.toMap((entry2) -> entry2.getKey(), (entry3) -> {
                RangeUtil.MergedRangeBuilder builder = new RangeUtil.MergedRangeBuilder(sheet, entry3.getValue());
                return builder.toCellRanges();
            }));
            sheet.applyValidationMap(c);
        });

        // collect the style rules of each cell style
        Map styleRuleToBrowserStyle = new HashMap();

        // Collects into styleRuleToBrowserStyle, keyed by cell style name, the
        // ConditionalFormatCompat objects built from each style's rule entries.
        for (String styleRuleName : (Set<String>) styleEntriesByName.keySet()) {
            List<StyleRangeEntry> styleRangeEntries = (List) styleEntriesByName.get(styleRuleName);
            if (styleRangeEntries == null) {
                continue;
            }

            // Entries are applied only on the style rule path, except that number-style entries
            // are applied on both paths; the size check keeps an empty list from failing on
            // get(0).
            if (!hasConditionalStyleSheet || (styleRangeEntries.size() > 0 && styleRangeEntries.get(0).style instanceof NumberStyle)) {
                for (StyleRangeEntry entry : styleRangeEntries) {
                    entry.applyStyle(styleRuleToBrowserStyle);
                }
            }
        }

        // Style rule path: rules go to the recorded cells first, then to the columns still in
        // protectedStyleCells.
        if (!hasConditionalStyleSheet) {
            for (Worksheet sheet : (Set<Worksheet>) styledCells.keySet()) {
                List cellsForStyle = (List) styledCells.get(sheet);
                sheet.applyStyleGroups(styleRuleToBrowserStyle, cellsForStyle);
            }
            for (Worksheet sheet : (Set<Worksheet>) protectedStyleCells.keySet()) {
                List columnHeaders = (List) protectedStyleCells.get(sheet);
                for (ColumnHeader column : (List<ColumnHeader>) columnHeaders) {
                    // Columns whose style produced no rules are skipped.
                    List styleRules = (List)styleRuleToBrowserStyle.get(workbook.getCellStyleByName(column.getCellStyleName()).getStyleName());

                    if (styleRules == null || styleRules.isEmpty()) {
                        continue;
                    }

                    Column col = column.getColumn();
                    int colBegin= col.getIndex();
                    int colLength = column.getRepeatCount();
                    int colEnd = colBegin + colLength - 1;

                    // Column ranges are clamped to column 255; e.g. colBegin 250 with repeat 10
                    // gives 259, which becomes 255, and the range covers rows 0 to 65535.
                    if (colEnd >= 256) {
                        colEnd = 255;
                    }
                    Range2 range = new Range2(sheet, 0, colBegin, 65535, colEnd);
                    List ranges = new ArrayList();
                    ranges.add(range);
                    for (ConditionalCellStyle rule : (List<ConditionalCellStyle>) styleRules) {
                        sheet.addStyleRule(ranges,rule);
                    }
                }
            }

        } else {
            // Conditional style path: each sheet's deferred styles are applied in key order,
            // ascending or descending depending on useReverseOrder, so their order on the sheet
            // follows the rule index.
            var iterator = conditionalStylesBySheet.entrySet().iterator();

            Map.Entry e;
            while (iterator.hasNext()) {
                e = (Map.Entry) iterator.next();
                Worksheet sheet = (Worksheet) e.getKey();
                Map sheetConditionalStyles = (Map) e.getValue();
                List keys = new ArrayList(sheetConditionalStyles.keySet());
                if (useReverseOrder) {
                    Collections.sort(keys, Collections.reverseOrder());
                } else {
                    Collections.sort(keys);
                }

                for (Integer nextKey : (List<Integer>) keys) {
                    ConditionalStyleTemp tempCS = (ConditionalStyleTemp) sheetConditionalStyles.get(nextKey);
                    tempCS.applyToSheet(sheet);
                }
            }

        }


        // Merges run here after all rows and cells exist, using the sheet that each cell's row
        // belongs to.
        for (Cell cellobj : (Set< Cell>) mergedCellSpans.keySet()) {
            int[] values = (int[]) mergedCellSpans.get(cellobj);
            cellobj.getRow().getSheet().mergeCell(cellobj, values[0], values[1]);
        }
        // Shared formulas are set after merges and before positions and array spans.
        applyCellFormulas();

        for (var entry : (Set<Map.Entry<Cell, int[]>>) cellSpanUpdates.entrySet()) {
            entry.getKey().setPosition(entry.getValue()[0], entry.getValue()[1]);
        }

        for (var entry : (Set<Map.Entry<Cell, int[]>>) cellSpanMap.entrySet()) {
            Cell cell = entry.getKey();
            int rowSpan = entry.getValue()[0];
            int columnSpan = entry.getValue()[1];
            ((CellImpl) cell).setArrayInternal(rowSpan, columnSpan, true);
        }

        // Dependents are updated only after expressions, positions and array spans have been set
        // on the cells.
        for (Cell pendingCell : (List<Cell>) pendingCells) {
            ((CellImpl) pendingCell).updateDependents();
        }

        // The three lists of each SparklineSource are read index by index as one source each; a
        // failing index is logged and skipped, and a group with no surviving source is dropped.
        for (var entry : (Set<Map.Entry<Worksheet, List<SparklineSource>>>) sparklineGroups.entrySet()) {

            for (SparklineSource sparklineSource : entry.getValue()) {

                int totalSources = sparklineSource.rangeAddresses.size();
                List sources = new ArrayList();

                for (int i = 0; i < totalSources; i++) {
                    try {
                        RangeUtil.SheetRange sr = RangeUtil.parseRangeString((String) sparklineSource.rangeAddresses.get(i));
                        Range2 destination = new Range2(entry.getKey(), sr.getStartRowIndex(), sr.getStartColIndex(), sr.getEndRowIndex(), sr.getEndCol());
                        // The orientation string must match a constant name exactly, otherwise
                        // valueOf throws and this index is skipped.
                        SparklinesGroup.SparklineOrientation srcOrientation = SparklinesGroup.SparklineOrientation.valueOf((String) sparklineSource.orientations.get(i));
                        SparklinesGroup.SparklineOrientation groupOrientation = WorkbookActionUtil.getSparklineOrientation(destination);
                        FormulaExpression source = new FormulaExpression(workbook, (String) sparklineSource.sourceFormulas.get(i), 0, 0, false, CellReference.ReferenceMode.R1C1);
                        SparklinesGroup.SparklineSource sparkline = new SparklinesGroup.SparklineSource(source, destination, srcOrientation, groupOrientation);
                        sources.add(sparkline);
                    } catch (Exception ex) {
                        LOGGER.log(Level.INFO, "Error while creating SparklinesGroups from XML >> " + ex);
                    }

                }
                if (sources.isEmpty()) {
                    continue;
                }
                SparklinesGroup group = new SparklinesGroup(sources, sparklineSource.options, sparklineSource.lineColor, sparklineSource.lineWidth);
                // The group is added to the sheet of the first surviving source's range.
                SparklinesGroup.SparklineSource prime = (SparklinesGroup.SparklineSource) sources.get(0);
                prime.getRange().getSheet().addSparklineGroup(group);
            }
        }

    }

    @Override
    public void onTextNode(String designation) {
        workbook.setDefaultColumnWidth(Integer.valueOf(designation));
    }

    @Override
    public void onNamedRange(String groupId, String cellRefA) {
        try {
            Range2 rangex = new Range2(workbook, groupId, cellRefA, CellReference.ReferenceMode.A1, true);
            RangeUtil.addMergedCellRange(rangex, rangex.getSheet().getPendingRanges());
        } catch (InvalidRangeException re) {
            LOGGER.log(Level.INFO, "Unable to create checkbox range {0} : ", new Object[]{groupId});
        }
    }

    @Override
    public void onSheetData(Worksheet sheet) {
        if (Arrays.asList(workbook.getSheetIds(true)).contains(sheet.getName())) {
            throw new IllegalStateException("Duplicate Sheets attempted to add: " + sheet.getName()); //NO18N
        }
        sheet.setWorkbook(workbook);
        workbook.addSheetAt(sheet, -1);
    }

    @Override
    public void onColumn(FormList ele) {
        Worksheet currentSheet = workbook.getSheetAt(sheetIndex);
        currentSheet.setFormControls(ele);
    }

    @Override
    public void onConditionalEntry(ConditionalFormatEntry.Entry_Type entry, String renderOptions) {
        ConditionalEntryTemp cfentry = new ConditionalEntryTemp(entry, renderOptions);
        pendingConditionalEntries.add(cfentry);
    }

    @Override
    public void onAutoStyle(CellStyle2 cs) {
        workbook.addCellStyleEntry(cs);
        if (cs.isModified()) {
            workbook.setStructureChanged(true);
        }
    }

    @Override
    public void onChart(String listSource, String cellRangeAddress, String validationName, boolean allowEmptyCell, String listDisplayType, HelpMessage promptMessage, ErrorMessage errorMessage) {
        ValidationEntry vEntry = new ValidationEntry(listSource, cellRangeAddress, validationName, allowEmptyCell, listDisplayType, promptMessage, errorMessage);
        validationEntries.put(validationName, vEntry);
    }

    @Override
    public void onProperty(String cellRangeAddress, String sheetId) {
        try {
            A1CellReference cellRange = new A1CellReference(workbook, cellRangeAddress, sheetId);
            cellRange.getSheet().setPrintArea(cellRange);
        } catch (InvalidRangeException re) {
            LOGGER.log(Level.INFO, "Unable to create the form range {0} : ", new Object[]{cellRangeAddress});
        }
    }

    @Override
    public void onConditionalRule(ConditionalFormatEntry.Entry_Type entryType, String src, String renderOptions) {

        ConditionalEntryTemp cfentry = new ConditionalEntryTemp(entryType, src, renderOptions);

        pendingConditionalEntries.add(cfentry);
    }

    @Override
    public void onPivotTable(PivotTable pt) {
        try {
            pt.resolveReferences(workbook);
            workbook.addPivotTable(pt);
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception ", ex);
        }
    }

    @Override
    public void onImage(String groupTo, String cellRangeRef, String groupTO, String lineColor, String lineWidth) {
        Worksheet currentSheet = workbook.getSheetAt(sheetIndex);
        List sparklineList = (List) sparklineGroups.get(currentSheet);
        SparklineSource currentSparkline = (SparklineSource) sparklineList.get(sparklineList.size() - 1);
        currentSparkline.sourceFormulas.add(groupTo);
        currentSparkline.rangeAddresses.add(cellRangeRef);
        currentSparkline.orientations.add(groupTO);
        currentSparkline.lineColor = Double.parseDouble(lineColor);
        currentSparkline.lineWidth = Double.parseDouble(lineWidth);
    }

    @Override
    public void onNote(String expression, String cellRangeAddress, String applyStyleName) {

        ConditionalStyleTemp obj = new ConditionalStyleTemp(ConditionalStyleType.CLASSIC, currentRanges, null, expression, cellRangeAddress, applyStyleName);

        addConditionalStyle(obj);
    }

    @Override
    public void onObject(TextStyle2 entry) {
        workbook.addTextStyle(entry);
    }

    @Override
    public void onPrintSettings(String type, String markers, boolean edgeScale, String lineColor, String negative_point, String highPoint, String firstPoint, String lowPoint, String lastPoint, String minAxisType, String maxAxisType, boolean rightToLeft, String dateAxis, String hiddenAndEmptyCells, boolean showAxis) {
        Worksheet currentSheet = workbook.getSheetAt(sheetIndex);
        List sparklineList = (List) sparklineGroups.get(currentSheet);
        SparklineSource currentSparkline = (SparklineSource) sparklineList.get(sparklineList.size() - 1);
        boolean showHigh = highPoint.equals("null") ? false : true;
        boolean showLow = lowPoint.equals("null") ? false : true;
        boolean showFirst = firstPoint.equals("null") ? false : true;
        boolean showLast = lastPoint.equals("null") ? false : true;
        boolean showNegative = negative_point.equals("null") ? false : true;
        // type is upper-cased before the enum lookup, the axis and empty-cell values must match
        // constant names exactly, and dateAxis is true only for "true" in any case.
        currentSparkline.options = new SparklinesGroup.SparklineOptions(SparklinesGroup.SparklineType.valueOf(type.toUpperCase()), showHigh, highPoint, showLow, lowPoint, showFirst, firstPoint, showLast, lastPoint, showNegative, negative_point, edgeScale, markers, lineColor, showAxis, SparklinesGroup.VerticalAxesValue.valueOf(maxAxisType), SparklinesGroup.VerticalAxesValue.valueOf(minAxisType), SparklinesGroup.EmptyCells.valueOf(hiddenAndEmptyCells), Boolean.valueOf(dateAxis), rightToLeft);
    }

    @Override
    public void onRowInfo(ColumnStyle cs) {
        workbook.addColumnStyle(cs);
    }

    @Override
    public void onColumnInfo(TableRowStyle cs) {
        workbook.addColumnCellStyle(cs);
    }

    @Override
    public void onRowFormat(Row row) {
        Worksheet currentSheet = workbook.getSheetAt(sheetIndex);
        row.setIndex(columnIndex);
        row.setSheet(currentSheet);
        currentSheet.addRow(row);
    }

    @Override
    public void onMerge(Cell source, int rowSpan, int columnSpan) {

        if (rowSpan <= 0 && columnSpan <= 0) {
            return;
        }

        cellSpanUpdates.put(source, new int[]{rowSpan, columnSpan});
    }

    @Override
    public void onSheetEnd(Worksheet sheet) {

        if (sheet.getRowCount() < 65536) {

            int maxColumnIndex = sheet.getColumnCount();
            ColumnHeader column;

            for (int ii = 0; ii < maxColumnIndex; ++ii) {
                column = sheet.getExistingColumnHeader(ii);
                if (column != null && !column.getCellStyleName().equals("Default")) {
                    resetColumnStyle(column, sheet);
                }
            }
        }


        // Moves the cursors to the next sheet and row 0, column 0.
        sheetIndex += 1;
        columnIndex = 0;
        cellIndex = 0;
        spanIndex = 0;

        //set the pending index to the sheet.
        sheet.setUsedRowIndex(pendingRowStart);
        pendingRowStart = 0;
        rowStartPending = true;


        // The largest used column found by onCell becomes the sheet's used column index.
        sheet.setUsedColumnIndex(maxRowSpan);
        maxRowSpan = 0;

        sheet.setLoading(false);
    }

    @Override
    public void onGridOptions(boolean autoColor, boolean hideText) {

        ConditionalStyleTemp obj = new ConditionalStyleTemp(ConditionalStyleType.COLORSCALE, currentRanges, pendingConditionalEntries, autoColor, hideText);
        addConditionalStyle(obj);
        pendingConditionalEntries = new ArrayList();

    }

    @Override
    public void onNamedExpression(AutoFilter currentFilter) {
        try {
            currentFilter.initRange(workbook);
            Range2 filterRange = currentFilter.getRange();
            Worksheet currentSheet = filterRange.getSheet();
            currentSheet.setAutoFilter(currentFilter);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Engine: Parsing... problem creating filter range ", e);
        }
    }

    @Override
    public void onFilter(ParagraphStyleProperties cs) {
        workbook.addParagraphStyle(cs);
    }

    @Override
    public void onFrame(Frame frame) {
        if (frame.getMedia() == null || frame.getMedia().getCenterText().equals("")) { //frame with no media content will be ignored
        } else {
            workbook.getSheetAt(sheetIndex).addFrame(frame);
        }
    }

    @Override
    public void onCellEnd(Cell cell) {
        pendingCells.add(cell);
    }

    @Override
    public void onSetting(String formula, String baseCellAddress, String applyStyleName, Object style) {
        StyleRangeEntry entry = new StyleRangeEntry(formula, baseCellAddress, applyStyleName, style);
        String styleName;
        if (style instanceof BaseStyle) {
            styleName = ((BaseStyle) style).getStyleName();
        } else {
            styleName = ((NumberStyle) style).getStyleName();
        }
        List styleEntries = (List) styleEntriesByName.get(styleName);
        if (styleEntries == null) {
            styleEntries = new ArrayList();
            styleEntriesByName.put(styleName, styleEntries);
        }
        styleEntries.add(entry);
    }

    /**
     * A conditional style held until onParsingFinished; type decides which fields matter: CLASSIC
     * uses styleName, rangeRef and formula, while the others build entries from csTempList plus
     * their own fields.
     */
    private class ConditionalStyleTemp {

        private final ConditionalStyleType type;
        /**
         * Shared reference to a cached range list, so styles declared over the same range string
         * use the same list instance.
         */
        private final List ranges;
        private final List csTempList;
        private DataBar.Direction direction;
        private DataBar.Type minType;
        private String minValue;
        private String minColor;
        private DataBar.Type maxType;
        private String maxValue;
        private String maxColor;
        private DataBar.Axis axis;
        private String axisColor;
        private String styleName;
        private String rangeRef;
        private String formula;
        private String iconSetName;
        private boolean reversed;
        private boolean iconOnly;
        private boolean autoColor;
        private boolean hideText;

        public ConditionalStyleTemp(ConditionalStyleType type, List ranges, List cscond_entries, String styleName, String rangeRef, String conditionCriteria) {
            this(type, ranges, cscond_entries);
            this.styleName = styleName;
            this.rangeRef = rangeRef;
            this.formula = conditionCriteria;
        }

        /**
         * Builds the style and adds it to the sheet over the stored ranges; an
         * IllegalArgumentException from building or adding drops this style without a log entry.
         */
        public void applyToSheet(Worksheet currentSheet) {
            ConditionalStyle cs;
            try {
                if (type.equals(ConditionalStyleType.CLASSIC)) {
                    cs = new ConditionalFormatCompat(workbook, rangeRef, formula, styleName, false);
                } else {
                    // Only non-CLASSIC styles reach this point, and those are always built with a
                    // non-null entry list.
                    List conditional_Entries = new ArrayList();
                    for (ConditionalEntryTemp entry : (List<ConditionalEntryTemp>) csTempList) {
                        conditional_Entries.add(entry.toConditionalFormatEntry());
                    }

                    switch (type) {
                        case COLORSCALE:
                            cs = new ColorScale(conditional_Entries);
                            break;
                        case ICONSET:
                            cs = new IconSetStyle2(iconSetName, conditional_Entries, reversed, iconOnly);
                            break;
                        // DATABAR falls to the default branch, since CLASSIC is handled above.
                        default:
                            cs = new DataBar(conditional_Entries, direction, minType, minValue, minColor, maxType, maxValue, maxColor, axis, axisColor);
                    }
                }
                currentSheet.addConditionalStyle(ranges, cs, ConditionalStyleObject.CONDITIONALSTYLE_THEME.NO_THEME, autoColor, hideText);
            } catch (IllegalArgumentException iae) {
            }

        }

        @Override
        public String toString() {
            return "ConditionalStyleTemp{" + "ranges=" + ranges + ", csTempList=" + csTempList + ", isAutoColor=" + autoColor + ", isHideText=" + hideText + '}';
        }

        /**
         * Used for COLORSCALE; also the base that the icon-set and data-bar constructors call
         * through.
         */
        public ConditionalStyleTemp(ConditionalStyleType type, List ranges, List cscond_entries, boolean isAutoColor, boolean isHideText) {
            this(type, ranges, cscond_entries);
            this.autoColor = isAutoColor;
            this.hideText = isHideText;
        }

        public ConditionalStyleTemp(ConditionalStyleType type, List ranges, List cscond_entries, String iconSet, boolean reverse, boolean showIcon, boolean isAutoColor, boolean isHideText) {
            this(type, ranges, cscond_entries, isAutoColor, isHideText);
            this.iconSetName = iconSet;
            this.reversed = reverse;
            this.iconOnly = showIcon;
        }

        public ConditionalStyleTemp(ConditionalStyleType type, List ranges, List cscond_entries, DataBar.Direction direction, DataBar.Type minType, String minValue, String minColor, DataBar.Type maxType, String maxValue, String maxColor, DataBar.Axis axis, String axisColor, boolean isAutoColor, boolean isHideText) {
            this(type, ranges, cscond_entries, isAutoColor, isHideText);
            this.direction = direction;
            this.minType = minType;
            this.minValue = minValue;
            this.minColor = minColor;
            this.maxType = maxType;
            this.maxValue = maxValue;
            this.maxColor = maxColor;
            this.axis = axis;
            this.axisColor = axisColor;
        }

        /**
         * Sets the fields shared by every type; autoColor and hideText stay false for CLASSIC
         * styles.
         */
        private ConditionalStyleTemp(ConditionalStyleType type, List ranges, List cscond_entries) {
            this.type = type;
            this.ranges = ranges;
            this.csTempList = cscond_entries;
        }
    }

    /**
     * One entry of a color-scale, icon-set or data-bar style; the constructor used sets type, and
     * type decides how payload is cast.
     */
    private class ConditionalEntryTemp {

        private final ConditionalStyleType type;
        private final ConditionalFormatEntry.Entry_Type entryType;
        private final String range;
        private Object payload;

        public ConditionalEntryTemp(ConditionalFormatEntry.Entry_Type entryType, String src, String renderOptions) {
            this.type = ConditionalStyleType.COLORSCALE;
            this.entryType = entryType;
            this.range = src;
            this.payload = new ConditionalFormatEntry.ColorScaleObj(renderOptions);
        }

        /**
         * A source starting with "=" is parsed as an A1 formula, e.g. "=$A$1" becomes a
         * FormulaExpression, while a plain value such as "50" stays a string.
         */
        public ConditionalFormatEntry toConditionalFormatEntry() {
            Object src_final = range.startsWith("=") ? FormulaExpression.fromFormulaWithReference(workbook, range, null, CellReference.ReferenceMode.A1) : range;
            switch (type) {
                case COLORSCALE:
                    return new ConditionalFormatEntry(entryType, src_final, ((ConditionalFormatEntry.ColorScaleObj) payload).getColor());
                case ICONSET:
                    ConditionalFormatEntry.IconSetObj iconSetObj = ((ConditionalFormatEntry.IconSetObj) payload);
                    return new ConditionalFormatEntry(entryType, src_final, iconSetObj.getName(), iconSetObj.getId(), iconSetObj.getIconCriteria().toString());
                // Data-bar entries have no payload, so only type and source are passed.
                default:
                    return new ConditionalFormatEntry(entryType, src_final);
            }
        }

        public ConditionalEntryTemp(ConditionalFormatEntry.Entry_Type entryType, String src, String iconSet, Integer iconSetIndex, String criterion) {
            this.type = ConditionalStyleType.ICONSET;
            this.entryType = entryType;
            this.range = src;
            this.payload = new ConditionalFormatEntry.IconSetObj(iconSet, iconSetIndex, criterion);
        }

        public ConditionalEntryTemp(ConditionalFormatEntry.Entry_Type entryType, String src) {
            this.type = ConditionalStyleType.DATABAR;
            this.entryType = entryType;
            this.range = src;
        }
    }

    public static enum ConditionalStyleType {

        CLASSIC,
        COLORSCALE,
        ICONSET,
        DATABAR
    }

    /**
     * One style rule from onSetting: a condition formula, its base cell, the name of the style to
     * apply and the style the rule belongs to.
     */
    private class StyleRangeEntry {

        private final String formula;
        private final String baseCellAddress;
        private String applyStyleName;
        private final Object style;

        StyleRangeEntry(String formula, String baseCellAddress, String applyStyleName, Object style) {
            this.formula = formula;
            this.baseCellAddress = baseCellAddress;
            this.applyStyleName = applyStyleName;
            this.style = style;
        }

        /**
         * For a number style, the rule becomes a condition on that style; for a cell style, it is
         * appended to the caller's map under the style's name; an IllegalArgumentException from
         * either path is logged and the rule is dropped.
         */
        private void applyStyle(Map styleRuleToBrowserStyle) {
            try {
                boolean isNumberStyle = style instanceof NumberStyle;
                ConditionalFormatCompat crf;
                if (isNumberStyle) {
                    try {
                        // If the applied style name cannot be resolved, the constructor throws,
                        // and the catch block registers a copy of this number style under that
                        // name before retrying.
                        crf = new ConditionalFormatCompat(workbook, formula, baseCellAddress, applyStyleName, isNumberStyle);
                    } catch (IllegalArgumentException iae) {
                        // register a copy of the number style under the applied name and retry
                        NumberStyle namedStyle = ((NumberStyle) style).copyWithWorkbook(workbook);
                        namedStyle.setStyleName(applyStyleName);
                        List tl = namedStyle.getTokens();
                        // If the copy's first token is the literal "-", it is removed, so the copy
                        // starts with the next token.
                        if (((NumberFormatProperties) tl.get(0)).getContent() != null
                                && ((NumberFormatProperties) tl.get(0)).getContent().equals("-")) {
                            tl.remove(0);
                        }
                        workbook.addNamedStyleObject(namedStyle);
                        crf = new ConditionalFormatCompat(workbook, formula, baseCellAddress, applyStyleName, isNumberStyle);
                    }
                    ((NumberStyle) style).addCondition(crf);
                } else {
                    crf = new ConditionalFormatCompat(workbook, formula, baseCellAddress, applyStyleName, isNumberStyle);
                    List currentList = (List) styleRuleToBrowserStyle.get(((CellStyle2) style).getStyleName());
                    if (currentList == null) {
                        currentList = new ArrayList();
                        styleRuleToBrowserStyle.put(((CellStyle2) style).getStyleName(), currentList);
                    }
                    currentList.add(crf);
                }
            } catch (IllegalArgumentException orfx) {
                LOGGER.log(Level.INFO, orfx.toString());
            }


        }

        @Override
        public String toString() {
            return formula + " : " + applyStyleName;
        }
    }

    /**
     * Data for one sparkline group; the three lists are index-aligned, with one entry per onImage
     * call, and options stays null unless onPrintSettings ran.
     */
    static class SparklineSource {

        SparklinesGroup.SparklineOptions options;
        double lineColor;
        double lineWidth;
        public List sourceFormulas = new ArrayList();
        public List rangeAddresses = new ArrayList();
        public List orientations = new ArrayList();
    }

    /**
     * Validation data kept from onChart until onParsingFinished builds the ContentValidation.
     */
    private class ValidationEntry {

        String listSource;
        String cellRangeAddress;
        String validationName;
        boolean allowEmptyCell;
        String listDisplayType;
        HelpMessage promptMessage;
        ErrorMessage errorMessage;

        ValidationEntry(String listSource, String cellRangeAddress, String validationName, boolean allowEmptyCell, String listDisplayType, HelpMessage promptMessage, ErrorMessage errorMessage) {
            this.listSource = listSource;
            this.cellRangeAddress = cellRangeAddress;
            this.validationName = validationName;
            this.allowEmptyCell = allowEmptyCell;
            // SORTED-ASCENDING is stored as SORT-ASCENDING
            this.listDisplayType = listDisplayType != null && listDisplayType.equalsIgnoreCase("SORTED-ASCENDING") ? "SORT-ASCENDING" : listDisplayType;
            this.promptMessage = promptMessage;
            this.errorMessage = errorMessage;
        }
    }
}
