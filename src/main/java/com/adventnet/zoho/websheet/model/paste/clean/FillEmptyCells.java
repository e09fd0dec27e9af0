/*
 * Fills the blank cells of one column segment of a sheet, rows startRow through endRow inclusive,
 * with values from a ValueSupplier. The static factories choose the supplier: a constant from the
 * caller, the segment's average or most frequent value, or the nearest defined value above each
 * blank row. The average and most frequent value are computed once, by evaluating a built formula
 * when the object is created, so they reflect the column before any filling. fill then walks the
 * rows top to bottom, asks the supplier only for cells with no value, writes any result that is
 * not the undefined value, and records the written cell's position in a set.
 */
package com.adventnet.zoho.websheet.model.paste.clean;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.RangeIterator;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.Column;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.RangeValueIterator;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.parser.Node;

import java.util.Collection;
import java.util.HashSet;

import app.sheet.CellRange;
import app.sheet.CellPredicates;

public class FillEmptyCells {

    private final Collection changedRanges = new HashSet<>();
    private final String sheetName;
    private final int column;
    private final int startRow;
    private final int endRow;
    private final ValueSupplier valueSupplier;

    private FillEmptyCells(String sheetName, int column, int startRow, int endRow, ValueSupplier valueSupplier) {
        this.sheetName = sheetName;
        this.column = column;
        this.startRow = startRow;
        this.endRow = endRow;
        this.valueSupplier = valueSupplier;
    }

    public static FillEmptyCells createAverage(Workbook workbook, String sheetName, int column, int startRow, int endRow) {
        Node node = buildFormula(workbook, new CellRange(sheetName, startRow, column, endRow, column), Operation.AVERAGE);
        // The formula is evaluated once, against a cell at row 0, column 0 of the first sheet; for
        // the values 2, blank and 4 it gives 3, and every filled cell receives that 3.
        CellValue val = CellImpl.toValue(new ArrayFormulaEvaluator(false).evaluateNode(node, new CellImpl(new Row(workbook.getSheetAt(0), 0), new Column(workbook.getSheetAt(0), 0)), false, false));
        // An error result, such as AVERAGE over a segment with no numbers, becomes the undefined
        // value, which makes fill leave every blank cell untouched.
        val = val.getType() == Cell.Type.ERROR ? CellValue.undefinedValue : val;
        FixedValueSupplier valueSupplier = new FixedValueSupplier(val);
        return new FillEmptyCells(sheetName, column, startRow, endRow, valueSupplier);
    }

    public static FillEmptyCells createFixed(Workbook workbook, String sheetName, int column, int startRow, int endRow, CellValue toFill) {
        FixedValueSupplier valueSupplier = new FixedValueSupplier(toFill);
        return new FillEmptyCells(sheetName, column, startRow, endRow, valueSupplier);
    }

    public static FillEmptyCells createMode(Workbook workbook, String sheetName, int column, int startRow, int endRow) {
        Node node = buildFormula(workbook, new CellRange(sheetName, startRow, column, endRow, column), Operation.MODE);
        // Same one-time evaluation as the average factory; the result is shared by all blank cells
        // in the segment.
        CellValue val = CellImpl.toValue(new ArrayFormulaEvaluator(false).evaluateNode(node, new CellImpl(new Row(workbook.getSheetAt(0), 0), new Column(workbook.getSheetAt(0), 0)), false, false));
        // An error result, for example when there is nothing to count, becomes the undefined
        // value, so fill writes nothing.
        val = val.getType() == Cell.Type.ERROR ? CellValue.undefinedValue : val;
        FixedValueSupplier valueSupplier = new FixedValueSupplier(val);
        return new FillEmptyCells(sheetName, column, startRow, endRow, valueSupplier);
    }

    /**
     * No value is computed here; the supplier looks up a neighbour separately for each blank row
     * during fill.
     */
    public static FillEmptyCells createNeighbor(Workbook workbook, String sheetName, int column, int startRow, int endRow) {
        NeighborValueSupplier valueSupplier = new NeighborValueSupplier();
        return new FillEmptyCells(sheetName, column, startRow, endRow, valueSupplier);
    }

    private static Node buildFormula(Workbook workbook, CellRange cellRange, Operation operation) {
        // The same reference string appears in each formula, so each formula covers exactly the
        // rows being filled.
        String rangeRef = cellRange.toRangeModel(workbook).toReferenceString();
        StringBuilder formula = new StringBuilder();
        switch (operation) {
            // FILTER keeps the non-blank cells, MATCH with 0 maps each kept value to the position
            // of its first exact match, MODE picks the most common position, and INDEX returns
            // that cell; for A, B, A, blank the positions are 1, 2, 1, so the result is A.
            case MODE:
                // most frequent non-blank value of the range
                formula.append("=INDEX(")
                        .append(rangeRef)
                        .append(";MODE(MATCH(FILTER(")
                        .append(rangeRef)
                        .append(";NOT(ISBLANK(").append(rangeRef).append(")));")
                        .append(rangeRef).append(";0)))");
                break;

            case AVERAGE:
                formula.append("=AVERAGE(")
                        .append(rangeRef)
                        .append(")");
                break;

            // Only MODE and AVERAGE have a formula, so any other Operation is rejected.
            default:
                throw new IllegalArgumentException();
        }
        // The formula text is parsed in A1 notation relative to row 0, column 0, and only its
        // parsed node is kept for evaluation.
        return workbook.getSheetCache().createExpression(workbook, formula.toString(), 0, 0, false, true, CellReference.ReferenceMode.A1).getNode();
    }


    /**
     * Cells in the segment are created when absent, and only cells that have no value are asked
     * for a value, so cells with content are never overwritten.
     */
    public void fill(Workbook model) {
        Worksheet sheet = model.getSheetByRef(sheetName);
        for (int row = startRow; row <= endRow; row++) {
            Cell cell = sheet.getOrCreateCell(row, this.column);
            if (CellPredicates.noValueCell.test(cell)) {
                ValueSupplier supplier = this.valueSupplier;
                String name = this.sheetName;
                int startRow = this.startRow;
                int column = this.column;
                // The segment's first row is passed so the neighbour search stays inside the
                // segment instead of reading rows above it.
                CellValue value = supplier.supply(model, name, startRow, row, column);
                // The undefined value means the supplier has nothing to offer, so the cell stays
                // blank and is not recorded.
                if (!CellValue.undefinedValue.equals(value)) {
                    cell.setValue(value);
                    changedRanges.add(RangeUtil.CellPosition.fromCell(cell));
                }
            }
        }
    }

    /**
     * Supplies the nearest defined value above the given row, searching upwards to the start row.
     */
    private static class NeighborValueSupplier implements ValueSupplier {

        /**
         * Because fill moves top to bottom, any cell it wrote earlier in the same run lies inside
         * this search range.
         */
        @Override
        public CellValue supply(Workbook model, String sheetName, int startRow, int rowIdx, int column) {
            // The segment's first row has no rows above it inside the segment, so it is never
            // filled this way.
            if (startRow == rowIdx) {
                return CellValue.undefinedValue;
            }

            // The search covers startRow to rowIdx - 1 and starts from the bottom, so the nearest
            // row is checked first; with startRow 0, row 0 = 5 and rows 1 and 2 blank, row 2 looks
            // at row 1 before row 0.
            RangeValueIterator rangeIterator = new RangeValueIterator(model.getSheetByRef(sheetName), startRow, column, rowIdx - 1, column, RangeIterator.IterationStartPositionEnum.BOTTOM_RIGHT, false, true, false);
            while (rangeIterator.hasNext()) {
                CellValue value = rangeIterator.next();
                if (!CellValue.undefinedValue.equals(value)) {
                    return value;
                }
            }
            return CellValue.undefinedValue;
        }
    }


    private static class FixedValueSupplier implements ValueSupplier {

        private final CellValue value;

        private FixedValueSupplier(CellValue value) {
            this.value = value;
        }

        @Override
        public CellValue supply(Workbook model, String sheetName, int startRow, int rowIdx, int column) {
            // Every row gets the same value; an undefined value makes fill skip every blank cell.
            return value;
        }
    }

    /**
     * Picks which formula buildFormula writes.
     */
    private enum Operation {
        MODE,
        AVERAGE
    }
}
