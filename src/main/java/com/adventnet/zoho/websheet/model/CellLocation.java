package com.adventnet.zoho.websheet.model;

/**
 * Where a cell stands: its sheet, row and column, and how many rows and columns the stored cell
 * covers from there (a repeated cell covers several). The cell view that Worksheet.getCellInfo
 * hands out.
 */
public class CellLocation extends CellRange {

    public CellLocation(Worksheet sheet, Cell cell, int row, int column, int rowSpan, int columnSpan) {
        super(sheet, cell, column, row, columnSpan, rowSpan);
    }

    public int getRowIndex() {
        return getRow();
    }

    public int getColumnIndex() {
        return getColumn();
    }

    public int getRowsRepeated() {
        return getRowSpan();
    }

    public int getColsRepeated() {
        return getColumnSpan();
    }
}
