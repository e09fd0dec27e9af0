package com.adventnet.zoho.websheet.model;

import app.sheet.CellReferenceUtils;

/**
 * Wrapper class for exposing cells in a two dimensional view.
 */
public class CellRange {

    /**
     * All fields are final and set once from the constructor with no checks, so a null cell or a
     * zero span is kept exactly as given.
     */
    private final Worksheet sheet;
    private final Cell cell;
    private final int column;
    private final int row;
    private final int columnSpan;
    private final int rowSpan;

    /**
     * Create a span with the given rowSpan & columnSpan values.
     * <p>
     *
     * @param sheet a sheet
     * @param cell a cell
     * @param column the column index
     * @param row the row index
     * @param columnSpan the column span
     * @param rowSpan the row span
     */
    public CellRange(Worksheet sheet, Cell cell, int column, int row, int columnSpan, int rowSpan) {
        this.sheet = sheet;
        this.cell = cell;
        this.column = column;
        this.row = row;
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
    }

    /**
     * Returns the cell in this expanded location.
     *
     * @return Returns the cell.
     */
    public Cell getCell() {
        return cell;
    }

    /**
     * Returns the row-index of the cell .
     *
     * @return Returns the row.
     */
    public int getRow() {
        return row;
    }

    /**
     * Returns the row span.
     *
     * @return Returns the rowSpan.
     */
    public int getRowSpan() {
        return rowSpan;
    }

    /**
     * Returns the column-index of this cell.
     *
     * @return Returns the column.
     */
    public int getColumn() {
        return column;
    }

    /**
     * Returns the column span.
     *
     * @return Returns the columnSpan.
     */
    public int getColumnSpan() {
        return columnSpan;
    }

    /**
     * Returns the sheet of this cell.
     *
     * @return a sheet
     */
    public Worksheet getSheet() {
        return sheet;
    }

    /**
     * Gives only the A1 address of the row and column; the sheet and both spans are left out of
     * the text.
     */
    public String toString() {
        return CellReferenceUtils.toA1Address(row, column);
    }
}
