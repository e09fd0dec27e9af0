/*
 * Represents a rectangular block of one worksheet through two cell references, start and end. Its
 * bounds are read from those references' cells on each call, so they follow the cells. A range can
 * be built from indexes, cells, references, or a text address parsed as a formula. As a ZArrayI,
 * getValueAt and isInBounds take offsets from the top-left corner, while getValueAt2 and isInRange
 * take sheet positions. Other methods walk the block to collect cells, dependents, values, chart
 * updates or a property grid, and the static helpers copy a cell and rewrite its formula
 * references when a range moves.
 */
package com.adventnet.zoho.websheet.model;

import ast.StringNode;

import app.formula.ast.RangeNode;
import app.paste.ClipboardCellPaste;
import app.paste.ClipboardColumnPaste;
import app.sheet.CellRange;
import app.sheet.CellReferenceUtils;

import com.adventnet.zoho.websheet.model.ext.functions.GcdLcmFunction;
import com.adventnet.zoho.websheet.model.ext.functions.RangeFunctions;
import com.adventnet.zoho.websheet.model.paste.CutPaste;
import com.adventnet.zoho.websheet.model.paste.pastetype.PasteExceptFormulaAndBorder;
import com.adventnet.zoho.websheet.model.util.ComponentFactory;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.singularsys.jep.parser.Node;
import com.zoho.sheet.chart.CellProperties;
import com.zoho.sheet.chart.Chart;
import com.zoho.sheet.chart.ChartUtils;

import app.range.InvalidRangeException;

import functions.AddOperator;
import functions.MultiplyOperator;

import sheet.functions.FunctionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.formula.engine.EvalSkipException;
import app.formula.FormulaException;

public class Range2 implements ZArrayI, Iterable {

    public static final Logger LOGGER = Logger.getLogger(Range2.class.getName());

    protected boolean modified = false;
    /**
     * Kept apart from the bounds: addCell and removeCell change this set and getCellSet hands it
     * out, while the bounds come only from the two references.
     */
    private Set cells = new HashSet();
    private Worksheet sheet;
    /**
     * Set together by setMinMax and only handed back by the getters; nothing in this class
     * computes them.
     */
    private Double min;
    private Double max;
    private CellReference startReference = null;
    private CellReference endReference = null;

    /**
     * Cached evaluation context, reused or rebuilt by getReEvaluator.
     */
    private ReEvaluate.EvaluationContext reEvaluator;

    /**
     * Only the two corner cells are fetched, and each is created in the sheet if it is absent.
     */
    public Range2(Worksheet sheet,
                  int rowFrom, int columnFrom,
                  int rowTo, int columnTo) {
        this.sheet = sheet;
        this.startReference = new CellReference(sheet.getOrCreateCell(rowFrom, columnFrom), true, true);
        this.endReference = new CellReference(sheet.getOrCreateCell(rowTo, columnTo), true, true);
    }

    public Range2(Worksheet sheet, Cell from, Cell to) {
        this(sheet, new CellReference(from, true, true), new CellReference(to, true, true));
    }

    public Range2(Worksheet sheet, CellReference startReference, CellReference endReference) {
        this.sheet = sheet;
        this.startReference = startReference;
        this.endReference = endReference;
    }

    public Range2(Workbook workbook, String ref, String baseRelRef) throws InvalidRangeException {
        this(workbook, ref, baseRelRef, CellReference.ReferenceMode.A1, false);
    }

    /**
     * Parses ref as an A1 formula relative to the base cell named in baseRelRef, and that text
     * also fixes the sheet used for a ref without its own sheet. A range node gives both corners.
     * A single-reference node gives a one-cell range whose start and end share one reference. Any
     * other node, or a FormulaException, becomes an InvalidRangeException.
     */
    public Range2(Workbook workbook,
                  String ref,
                  String baseRelRef,
                  CellReference.ReferenceMode funcRefMode,
                  boolean absOnA1) throws InvalidRangeException {
        Worksheet sheet = null;
        // Without baseRelRef the base is row 0, column 0, and no sheet is known yet.
        int baseRow = 0, baseCol = 0;
        try {
            if (baseRelRef != null) {
                String sheetAndRangeSpec[] = CellReferenceUtils.splitSheetAndRange(baseRelRef);
                sheet = workbook.getSheetByName(sheetAndRangeSpec[0]);
                String baseRef = sheetAndRangeSpec[1];
                baseRow = CellReferenceUtils.parseRow(baseRef);
                baseCol = CellReferenceUtils.parseColumn(baseRef);
            }
            String sheetAndRefSpec[] = CellReferenceUtils.splitSheetAndRange(ref);
            String refSheetName = sheetAndRefSpec[0];

            ref = sheetAndRefSpec[1];
            // The sheet name is put back in front of the address in quoted form, with each
            // apostrophe doubled first, so a name such as it's stays one token.
            if (refSheetName != null) {
                refSheetName = refSheetName.replace("'", "''");
                refSheetName = CellReferenceUtils.quoteSheetName(refSheetName);
                ref = refSheetName + "." + ref;
            }

            Node node = FormulaExpression.parseFormula(workbook, ref, baseRow, baseCol, false, absOnA1, CellReference.ReferenceMode.A1);
            if (node instanceof RangeNode) {
                // With no base sheet, a node whose isUnnamed is true is rejected; otherwise the
                // workbook's first sheet becomes the context for resolving.
                if (sheet == null) {
                    if (((RangeNode) node).isUnnamed()) {
                        LOGGER.log(Level.INFO, "The specified sheet in range is invalid : sheetName : {0}", ref);
                        throw new InvalidRangeException("The specified sheet in range is invalid : sheetName : " + ref);
                    }
                    sheet = workbook.getSheetAt(0);
                }
                // The resolved range's sheet and both references are copied over, so this object
                // equals the resolved one.
                Range2 range = CellReferenceUtils.resolveRange((RangeNode) node, sheet, baseRow, baseCol);
                this.sheet = range.getSheet();
                this.startReference = range.startReference;
                this.endReference = range.endReference;
            } else if (node instanceof StringNode) {
                if (sheet == null) {
                    if (((StringNode) node).isUnnamed()) {
                        LOGGER.log(Level.INFO, "The specified sheet in range is invalid : sheetName : {0}", ref);
                        throw new InvalidRangeException("The specified sheet in range is invalid : sheetName : " + ref);
                    }
                    sheet = workbook.getSheetAt(0);
                }
                // The node's resolve picks the sheet, which can differ from the context sheet
                // passed in.
                Worksheet s = ((StringNode) node).resolve(sheet);
                this.sheet = s;
                this.startReference = ((StringNode) node).toReference(s, baseRow, baseCol);
                this.endReference = this.startReference;
            } else {
                throw new InvalidRangeException("Invalid range address" + ref);
            }
        } catch (FormulaException e) {
            throw new InvalidRangeException("Invalid range expression " + ref, e);
        }
    }

    /**
     * Folds one more value into a running aggregate; value1 is a fragment's value and value2 the
     * total so far. With no total yet, value1 starts it, except a CellValue holding null, which
     * yields null. An unhandled type returns null.
     */
    public static Object aggregate(RangeFunctions.RangeValType type, Object value1, Object value2, Locale locale) throws FormulaException {
        if (value2 == null) {
            if (value1 instanceof CellValue) {
                if (((CellValue) value1).getValue() == null) return null;
            }
            return value1;
        }
        switch (type) {
            // The counting kinds fall through to SUM, so fragment counts are added: 3 and 4 give
            // 7.
            case COUNT:
            case COUNTA:
            case COUNTBLANK:
            // For SUMOFSQ, value1 is a fragment's sum of squares, already squared, so it is added
            // as it is: fragments of 9 and 16 give 25.
            case SUM:
            case SUMOFSQ: {
                return new AddOperator().add(value1, value2, locale);
            }
            // MIN and MAX turn both sides into doubles through FunctionUtil.toNumber and return a
            // boxed Double, so 2 and 5 give 2.0 for MIN. A null fragment leaves the total
            // unchanged.
            case MIN:
            case MINA: {
                if (value1 == null) {
                    return value2;
                }
                return Math.min(FunctionUtil.toNumber(value2).doubleValue(), FunctionUtil.toNumber(value1).doubleValue());
            }
            case MAX:
            case MAXA: {
                if (value1 == null) {
                    return value2;
                }
                return Math.max(FunctionUtil.toNumber(value2).doubleValue(), FunctionUtil.toNumber(value1).doubleValue());
            }
            case PRODUCT: {
                MultiplyOperator mo = new MultiplyOperator();
                if (value1 == null) {
                    return value2;
                }
                return mo.multiply(value1, value2, locale);
            }
            // GCD and LCM each build a GcdLcmFunction with its own constructor argument and let
            // combine fold the fragment into the total. Unlike MIN, MAX and PRODUCT, a null value1
            // is handed to combine as it is.
            case GCD: {
                GcdLcmFunction gcd = new GcdLcmFunction(1);
                return gcd.combine(value1, value2, locale);
            }
            case LCM: {
                GcdLcmFunction gcd = new GcdLcmFunction(2);
                return gcd.combine(value1, value2, locale);
            }
        }
        return null;
    }

    /**
     * Returns the range's cells row by row, clipped to the sheet. By default the clip is
     * getRowLimit() minus one and getLastColumn() minus one; with includeAllCells it is
     * getRowCount() and getColumnCount(). With existingOnly, positions without a cell stay null;
     * otherwise missing cells are created. For example, rows 0 to 10 and columns 0 to 1 with a row
     * clip of 4 give a 10-element array.
     */
    private Cell[] collectCells(boolean existingOnly, boolean includeAllCells) {
        int startRow = getStartRow();
        int startCol = getStartColumn();
        int endRow = getEndRow();
        int endCol = getEndColumn();
        int maxRow = getSheet().getRowLimit() - 1;
        int maxCol = getSheet().getLastColumn() - 1;

        if (includeAllCells) {
            maxRow = getSheet().getRowCount();
            maxCol = getSheet().getColumnCount();
        }

        // Only the end is clipped, so a start beyond the limit leaves start greater than end and
        // returns the empty array below.
        if (endRow > maxRow) endRow = maxRow;
        if (endCol > maxCol) endCol = maxCol;
        int index = 0;
        if (startRow > endRow || startCol > endCol) {
            // range lies outside the sheet's limits
            return new Cell[0];
        }
        Cell[] array = new Cell[(endRow - startRow + 1) * (endCol - startCol + 1)];
        for (int row = startRow; row <= endRow; row++) {
            for (int col = startCol; col <= endCol; col++) {
                if (existingOnly) {
                    array[index] = sheet.findCell(row, col);
                } else {
                    array[index] = sheet.getOrCreateCell(row, col);
                }
                index++;
            }
        }
        return array;
    }

    /**
     * Works on a cloned node, so the source expression keeps its old references; the result is a
     * new FormulaExpression.
     */
    public static Expression updateExpression(Expression e, Range2 oldR, Range2 newR, Cell from, Cell to) throws FormulaException {
        Node node = Workbook.getCellFunctionContext().cloneNode(e.getNode());
        updateReferences(node, oldR, newR, from, to);
        return new FormulaExpression(node);
    }

    /**
     * Pastes srcCell's content into destCell without formula or border. If the source has no style
     * name or getPattern(1) returns null, it pastes again from the source column's range. For a
     * cell whose isLocked is true, the formula is then copied with its references shifted from
     * oldRange to newRange. Any exception there is logged, and the expression is not set.
     */
    public static void copyCellTo(Range2 oldRange, Range2 newRange, Cell srcCell, Cell destCell) {
        new PasteExceptFormulaAndBorder(
                new ClipboardCellPaste(new CellLocation(srcCell.getRow().getSheet(),
                        srcCell, srcCell.getColumnIndex(), srcCell.getRowIndex(),
                        srcCell.getRow().getRepeatCount(), srcCell.getOffset()), destCell)).apply();
        if (srcCell.getStyleName() == null || ((CellImpl) srcCell).getPattern(1) == null) {
            new PasteExceptFormulaAndBorder(
                    new ClipboardColumnPaste(srcCell.getRow().getSheet().getColumnRange(srcCell.getColumnIndex()), destCell, srcCell)).apply();
        }
        if (srcCell.isLocked()) {
            try {
                Expression expr1 = updateExpression(srcCell.getExpression(), oldRange, newRange, srcCell, destCell);
                destCell.setExpression(expr1, true);
            } catch (Exception ex) {
                LOGGER.log(Level.INFO, "################ JepException in formula : ", ex);
            }
        }
    }

    /**
     * Rewrites references inside a formula tree in place, relative to from and the move from oldR
     * to newR. A single reference goes to CutPaste.adjustReferenceNode and a range to
     * adjustRangeFunction. For any other node, the method recurses into each node returned by b
     * for indexes below g().
     */
    public static void updateReferences(Node node, Range2 oldR, Range2 newR, Cell from, Cell to) throws FormulaException {
        if (node instanceof StringNode) {
            CutPaste.adjustReferenceNode((StringNode) node, from, oldR, newR, false, false);
        } else if (node instanceof RangeNode) {
            CutPaste.adjustRangeFunction((RangeNode) node, from, oldR, newR, false, false);
        } else {
            for (int i = 0; i < node.g(); i++) {
                Node nch = node.b(i);
                try {
                    updateReferences(nch, oldR, newR, from, to);
                } catch (FormulaException e) {
                    // a child that cannot be adjusted is left unchanged
                }
            }
        }
    }

    Set getCellSet() {
        return cells;
    }

    /**
     * Lists the pivot cells the workbook reports for this range first, then the dependents of each
     * existing cell in the block. A cell is listed when skipSelf is false, when it lies outside
     * the range, or when its evaluatingPattern flag is already set. Listing a cell sets its flag,
     * so it appears again each time another dependents collection names it.
     */
    public List getDependentCells(boolean skipSelf, boolean addHidden) {
        List dependentCells = new ArrayList();
        List<Cell> pivots = (List<Cell>) this.getSheet().getWorkbook().getPivotCellsInRange(this);
        for (Cell pivotCell : pivots) {
            CellImpl modPivotCell = (CellImpl) pivotCell;
            if (modPivotCell.evaluatingPattern || !skipSelf || !this.containsCell(pivotCell)) {
                modPivotCell.evaluatingPattern = true;
                dependentCells.add(pivotCell);
            }
        }
        int rowFrom = getStartRow();
        int columnFrom = getStartColumn();
        int rowTo = getEndRow();
        int columnTo = getEndColumn();
        for (int row = rowFrom; row <= rowTo; row++) {
            for (int column = columnFrom; column <= columnTo; column++) {
                Cell cell = getSheet().getExistingCell(row, column);
                if (cell != null) {
                	Collection<Cell> set = (Collection<Cell>) cell.getDependents();
					for (Cell cellD : set) {
						CellImpl modCell = (CellImpl) cellD;
						if (modCell.evaluatingPattern || !skipSelf || !this.containsCell(cellD)) {
							modCell.evaluatingPattern = true;
							dependentCells.add(cellD);
						}
					}
                }
            }
        }
        // Clears the flag on each listed cell, including flags that were already set before the
        // call, so these cells start the next walk unmarked.
        for (Cell cell : (List<Cell>) dependentCells) {
            CellImpl modCell = (CellImpl) cell;
            modCell.evaluatingPattern = false;
        }

        return dependentCells;
    }

    public int getEndColumn() {
        return this.endReference.getCell().getColumnIndex();
    }

    public int getEndRow() {
        return this.endReference.getCell().getRowIndex();
    }

    /**
     * Same walk with skipSelf on, so a cell inside the range is listed only while its flag is set.
     */
    public List getFilteredDependentCells(boolean addHidden) {
        return getDependentCells(true, addHidden);
    }

    /**
     * The sheet name, with apostrophes doubled and then quoted, is written before both ends,
     * giving name.start:name.end.
     */
    public String toQualifiedString() {
        String sheetName = CellReferenceUtils.quoteSheetName(sheet.getName().replace("'", "''"));
        return sheetName + "." + getStartReference().getReference()
                + ":" + sheetName + "." + getEndReference().getReference();
    }

    /**
     * Clips to the sheet's row limit and last column, and creates any missing cell instead of
     * leaving a gap.
     */
    public Cell[] getCellArray() {
        return collectCells(false, false);
    }

    /**
     * Reuses the cached context only while it wraps the workbook's current ReEvaluate. A missing
     * context, one with no ReEvaluate, or one built for a different ReEvaluate is rebuilt and
     * cached.
     */
    public ReEvaluate.EvaluationContext getReEvaluator() {
        ReEvaluate.EvaluationContext reevaluator = this.reEvaluator;
        if (reevaluator == null || reevaluator.getReEvaluate() == null || this.reEvaluator.getReEvaluate() != this.getSheet().getWorkbook().getReEvaluate()) {
            reevaluator = new ReEvaluate.EvaluationContext(this.getSheet().getWorkbook().getReEvaluate());
            this.reEvaluator = reevaluator;
        }
        return this.reEvaluator;
    }

    public String toAddressString() {
        return getStartReference().getReference() + ":" + getEndReference().getReference();
    }

    /**
     * A range covering rows 0 to 65535 is written as a span of columns, and one covering columns 0
     * to 255 as a span of rows. The row test comes first, so a range meeting both is written by
     * columns. Any other range uses the two cell addresses.
     */
    public String getSheetAddress() {
        StringBuilder sb = new StringBuilder();
        sb.append(CellReferenceUtils.quoteSheetName(sheet.getName().replace("'", "''")));
        sb.append(".");
        if (getStartRow() == 0 && getEndRow() == (1 << 16) - 1) {
            sb.append(getStartReference().getColumnReference());
            sb.append(":");
            sb.append(getEndReference().getColumnReference());
        } else if (getStartColumn() == 0 && getEndColumn() == (1 << 8) - 1) {
            sb.append(getStartReference().getRowReference());
            sb.append(":");
            sb.append(getEndReference().getRowReference());
        } else {
            sb.append(toAddressString());
        }

        return sb.toString();
    }

    /**
     * Returns a list of columns, each a list of CellProperties with one entry per row. Returns
     * null when the start lies beyond the sheet's row or column count.
     */
    public List getCellPropertiesGrid(boolean goDownWard, boolean addToGridEvenIfEmpty) {
        if (!(getStartRow() <= getSheet().getRowCount() && getStartColumn() <= getSheet().getColumnCount())) {
            return null;
        }
        List<List<CellProperties>> grid = new ArrayList<List<CellProperties>>();
        int prevCol = getStartColumn() - 1;
        RangeIterator iterator = new RangeIterator(this, RangeIterator.IterationStartPositionEnum.TOP_LEFT, !goDownWard, addToGridEvenIfEmpty, false, true, false);
        int insertedAtIndex = 0;
        while (iterator.hasNext()) {
            CellLocation cellLocation = iterator.next();
            // Columns the iterator skips would leave holes, so their count is added to
            // insertedAtIndex and taken off the grid index. With the range starting at column 2, a
            // location at column 2 lands at index 0; a next location at column 5 adds 2 and lands
            // at index 1.
            if (cellLocation.getColumn() - prevCol > 1) {
                insertedAtIndex += cellLocation.getColumn() - prevCol - 1;
            }
            // prevCol becomes the last column the location covers, so a merged cell over columns 3
            // and 4 sets it to 4.
            prevCol = cellLocation.getColumn() + cellLocation.getColumnSpan() - 1;
            // Locations without a cell share the EMPTYCELLPROPERTIES instance.
            CellProperties resut = CellProperties.EMPTYCELLPROPERTIES;
            Cell cell = cellLocation.getCell();
            if (cell != null) {
                int columnMergeSpan = cellLocation.getSheet().getMergeSpan(cell)[0];
                int rowMergeSpan = cellLocation.getSheet().getMergeSpan(cell)[1];
                // Slot 0 holds the value and slot 1 the content. Slot 2 holds "%" for percentages,
                // the format's currency symbol for currencies, and "" otherwise. Slot 3 is whether
                // the merge spans more than one column, slots 4 and 6 are the column and row spans
                // from getMergeSpan, and slot 5 is the content type.
                resut = new CellProperties();
                resut.set(0, cell.getValue().getValue());
                resut.set(1, cell.getContent());
                resut.set(2, cell.getContentType() == Cell.Type.PERCENTAGE ? "%" : (cell.getContentType() == Cell.Type.CURRENCY ? ComponentFactory.currencySymbol(cell.getFormatCode()) : ""));
                resut.set(3, columnMergeSpan > 1);
                resut.set(4, columnMergeSpan);
                resut.set(5, cell.getContentType());
                resut.set(6, rowMergeSpan);
            }
            // Despite its name, this variable is the grid's column index.
            int row = cellLocation.getColumn() - getStartColumn() - insertedAtIndex;
            // A location spanning several columns adds the same properties object to each of those
            // columns' lists, once per spanned row. A 2x2 merged cell therefore fills two entries
            // in each of two lists.
            for (int i = 0; i < cellLocation.getColumnSpan(); i++) {
                List<CellProperties> colList = null;
                if (grid.size() > row && grid.get(row) != null) {
                    colList = grid.get(row);
                } else {
                    colList = new ArrayList<CellProperties>();
                }
                for (int j = 0; j < cellLocation.getRowSpan(); j++) {
                    colList.add(resut);
                }
                // A list is appended only when the grid is not yet that long; an existing list was
                // already filled in place above.
                if (grid.size() <= row) {
                    grid.add(colList);
                }
                row++;
            }
        }
        return grid;
    }

    public Worksheet getSheet() {
        return this.sheet;
    }

    /**
     * Joins start row, start column, end row and end column with colons; the sheet is not part of
     * the key.
     */
    public String getBoundsKey() {
        return getStartRow() + ":" + getStartColumn() + ":" + getEndRow() + ":" + getEndColumn();
    }

    /**
     * Read from the reference's cell on each call rather than stored.
     */
    public int getStartRow() {
        return this.startReference.getCell().getRowIndex();
    }

    public int getStartColumn() {
        return this.startReference.getCell().getColumnIndex();
    }

    public CellReference getStartReference() {
        return this.startReference;
    }

    /**
     * Takes sheet positions: with the range starting at row 3, sheet row 5 reads offset 2.
     */
    public Object getValueAt2(int rowIndex, int colIndex) {
        return getValueAt(
                rowIndex - getStartRow(),
                colIndex - getStartColumn());
    }

    public boolean isInRange(int rowIndex, int colIndex) {
        return isInBounds(
                rowIndex - getStartRow(), colIndex - getStartColumn());
    }

    public boolean hasContent() {
        return !RangeUtil.hasNoValues(getSheet(), getStartRow(), getStartColumn(), getEndRow(), getEndColumn(), true);
    }

    public boolean containsCell(Cell c) {
        return containsCellAt(c.getRow().getSheet(), c.getRowIndex(), c.getColumnIndex());
    }

    /**
     * Compares the sheet by identity, then both indexes against the inclusive bounds.
     */
    public boolean containsCellAt(Worksheet sheet, int rowIndex, int columnIndex) {
        return (sheet == this.getSheet())
                && (rowIndex >= getStartRow())
                && (rowIndex <= getEndRow())
                && (columnIndex >= getStartColumn())
                && (columnIndex <= getEndColumn());
    }

    /**
     * Passes goDownWard as given and puts addToGridEvenIfEmpty sixth in RangeIterator's arguments.
     * getCellPropertiesGrid instead negates goDownWard and puts addToGridEvenIfEmpty fourth.
     */
    public Iterator iterate(RangeIterator.IterationStartPositionEnum startPosition, boolean goDownWard, boolean addToGridEvenIfEmpty, boolean skipHiddenCells) {
        return new RangeIterator(this, startPosition, goDownWard, false, false, addToGridEvenIfEmpty, skipHiddenCells);
    }

    void removeCell(Cell c) {
        cells.remove(c);
    }

    @Override
    public int getColumnCount() {
        return getEndColumn() - getStartColumn() + 1;
    }

    public void setMinMax(Double min, Double max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Built from the sheet key and the four current bounds; updateCharts uses it to test chart
     * data ranges.
     */
    public CellRange toReference() {
        return new CellRange(this.getSheet().getSheetKey(), this.getStartRow(), this.getStartColumn(), this.getEndRow(), this.getEndColumn());
    }

    /**
     * Compares sheets by identity and the four bounds by value, so ranges built in different ways
     * over the same block are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Range2)) {
            return false;
        }
        Range2 range = (Range2) obj;
        if (this.getSheet() == range.getSheet()
                && (this.getStartRow() == range.getStartRow())
                && (this.getStartColumn() == range.getStartColumn())
                && (this.getEndColumn() == range.getEndColumn())
                && (this.getEndRow() == range.getEndRow())) {
            return true;
        }
        return false;
    }

    @Override
    public int getRowCount() {
        return getEndRow() - getStartRow() + 1;
    }

    /**
     * Walks the chart map of each sheet in the workbook and flags for regeneration each chart
     * whose data ranges include this block. With excludePrintCharts, charts whose
     * getisIncludeHiddenCells is true are left alone. A published chart is also pushed through
     * ChartUtils.updateChartsGodown, and a failure there is logged without stopping the loop. A
     * missing workbook or chart map ends the call at once.
     */
    public void updateCharts(boolean excludePrintCharts) {
        Workbook workbook = this.getSheet().getWorkbook();
        if (workbook == null) {
            return;
        }
        Map sheetMap = workbook.getChartMap();
        if (sheetMap == null) {
            return;
        }
        CellRange cellRef = this.toReference();
        Worksheet[] sheets = workbook.getSheets();
        for (Worksheet sheet : sheets) {
            Map chartMap = (Map) sheetMap.get(sheet.getSheetKey());
            if (chartMap != null) {
                for (Object object : chartMap.values()) {
                    Chart chart = (Chart) object;
                    if (chart == null) {
                        continue;
                    }
                    if (!chart.isInDataRanges(cellRef)) {
                        continue;
                    }
                    if (excludePrintCharts) {
                        if (chart.getisIncludeHiddenCells()) {
                            continue;
                        }
                    }
                    chart.setReGenRequired(true);
                    if (ChartUtils.isChartPublished(chart.getChartId())) {
                        try {
                            ChartUtils.updateChartsGodown(chart.getDocumentId(), chart.getSheetName(), chart.getChartId(), chart.getPublicChartName());
                        } catch (Exception exception) {
                            LOGGER.log(Level.INFO, "[CHART] Exception in updating charts godown {0}", exception);
                        }
                    }

                }
            }
        }
    }

    @Override
    public int getSize() {
        return getRowCount() * getColumnCount();
    }

    /**
     * Offsets count from the top-left corner. Out of bounds, the result is an error CellValue with
     * the text for Cell.Error.VALUE. A found cell yields the value inside its CellValue, not the
     * CellValue itself.
     */
    @Override
    public Object getValueAt(int rowIndex, int colIndex) {
        if (isInBounds(rowIndex, colIndex)) {
            Cell cell = null;
            int sRow = getStartRow() + rowIndex;
            int sCol = getStartColumn() + colIndex;
            // A position past the sheet's row or column count, or one with no cell, returns null
            // without a lookup for a value.
            if (sRow <= this.getSheet().getRowCount() && sCol <= this.getSheet().getColumnCount()) {
                cell = getSheet().getCellInfo(sRow, sCol).getCell();
            }
            return cell != null ? cell.getValue().getValue() : null;
        }
        return CellValue.of(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.VALUE)));//No I18n
    }

    /**
     * Mixes the sheet's hash with the two corner cells' hashes, multiplying by 53 at each step.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 53 * hash + sheet.hashCode();
        hash = 53 * hash + this.startReference.getCell().hashCode();
        hash = 53 * hash + this.endReference.getCell().hashCode();

        return hash;
    }

    /**
     * Starts at the top-left, with goDownWard false and addToGridEvenIfEmpty true.
     */
    @Override
    public Iterator iterator() {
        return iterate(RangeIterator.IterationStartPositionEnum.TOP_LEFT, false, true, false);
    }

    /**
     * Offsets are relative to the top-left corner. For rows 3 to 5, offset 2 maps to row 5 and is
     * inside, offset 3 maps to row 6 and is not, and a negative offset falls before the start.
     */
    @Override
    public boolean isInBounds(int rowIndex, int colIndex) {
        int sRow = getStartRow() + rowIndex;
        int sCol = getStartColumn() + colIndex;
        return sCol >= this.getStartColumn() && sCol <= this.getEndColumn() && sRow >= this.getStartRow() && sRow <= this.getEndRow();
    }

    void addCell(Cell c) {
        this.cells.add(c);
    }

    /**
     * The sheet's frozen cache is keyed by this range through equals and hashCode, and the list of
     * FragmentRange objects is created on first use.
     */
    public void registerListener(FragmentRange fragmentRange) {
        List ranges = (List) sheet.getFrozenCache().get(this);
        if (ranges == null) {
            ranges = new ArrayList();
            sheet.getFrozenCache().put(this, ranges);
        }
        ranges.add(fragmentRange);
    }

    /**
     * Pushes the CellValue itself, or null for a location without a cell, once for each cell the
     * location covers. A merged block of two rows by three columns pushes the same value six
     * times.
     */
    public void pushValues(Stack funcArgs) {
        RangeIterator iterator = new RangeIterator(this, RangeIterator.IterationStartPositionEnum.TOP_LEFT, false, false, false, true, false);
        while (iterator.hasNext()) {
            CellLocation cell = iterator.next();
            Cell cell1 = cell.getCell();
            CellValue cellValue = cell1 == null ? null : cell1.getValue();
            for (int column = 0; column < cell.getColumnSpan(); column++) {
                for (int row = 0; row < cell.getRowSpan(); row++) {
                    funcArgs.push(cellValue);
                }
            }
        }
    }

    public CellReference getEndReference() {
        return this.endReference;
    }

    @Override
    public String toString() {
        return this.startReference.getReference() + ":" + getEndReference().getReference();
    }

    /**
     * Starts with "$" and the quoted sheet name, then the start reference's toString, then ":."
     * and the end reference's toString.
     */
    public String toFullReferenceString() {
        return "$"
                + CellReferenceUtils.quoteSheetName(getSheet().getName().replace("'", "''"))
                + "." + getStartReference().toString()
                + ":." + getEndReference().toString();
    }

    /**
     * Like toQualifiedString, but names the sheet only once, before the start.
     */
    public String getQualifiedAddress() {
        return CellReferenceUtils.quoteSheetName(this.sheet.getName().replace("'", "''")) + "." + toAddressString();
    }

    public Double getMax() {
        return this.max;
    }

    public Double getMin() {
        return this.min;
    }

    // The same bounds under the names other callers use.

    public int getStartRowIndex() { return getStartRow(); }

    public int getStartCol() { return getStartColumn(); }

    public int getStartColIndex() { return getStartColumn(); }

    public int getEndRowIndex() { return getEndRow(); }

    public int getEndCol() { return getEndColumn(); }

    public int getEndColIndex() { return getEndColumn(); }

    public int getRowSize() { return getRowCount(); }

    public int getNumberOfRows() { return getRowCount(); }

    public int getNumberOfColumns() { return getColumnCount(); }

    public int getRowSpan() { return getRowCount(); }

    public int getHeight() { return getRowCount(); }

    public int getColSize() { return getColumnCount(); }

    public int getColSpan() { return getColumnCount(); }

    public int getColumnSpan() { return getColumnCount(); }

    public int getWidth() { return getColumnCount(); }

    /**
     * The cell count, rows times columns.
     */
    public int getLength() { return getSize(); }

    /** One past the last row. */
    public int getMaxRow() { return getEndRow() + 1; }

    /**
     * Whatever setMinMax last stored, which may be null.
     */
    public Double getMinValue() { return getMin(); }

    public Double getMaxValue() { return getMax(); }

    public Object getValue(int rowIndex, int colIndex) { return getValueAt(rowIndex, colIndex); }

    public CellReference getStart() { return getStartReference(); }

    public CellRange toCellRange() { return toReference(); }

    public String getRangeAddress() { return getQualifiedAddress(); }

    public String getRangeString() { return getQualifiedAddress(); }

    public String toReferenceString() { return getQualifiedAddress(); }

    /** The last row of the range. */
    public CellRange getEndRowRange() {
        // Spans the full width on the end row: rows 3 to 5 and columns 1 to 4 give row 5, columns
        // 1 to 4.
        return new CellRange(getSheet().getSheetKey(), getEndRow(), getStartColumn(), getEndRow(), getEndColumn());
    }

    /** Marks the range's cells to be refreshed. */
    public void refresh(boolean notify) {
        // Hands the whole range to the sheet's applyRangeChange, with notify passed through.
        getSheet().applyRangeChange(this, false, notify);
    }
}
