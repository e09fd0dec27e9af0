package com.adventnet.zoho.websheet.model.parser;

import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellRange;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.Worksheet;

/**
 * Exports a block of a sheet (rows rowStart..rowEnd, columns colStart..colEnd) as text: render
 * walks the rows, hands each cell run of a row to measureCell, which writes it and returns how many
 * columns it covered, and ends with getText. The writers fill buffer.
 */
public abstract class TextRangeExporter {

    protected Worksheet sheet;
    protected StringBuilder buffer = new StringBuilder();
    protected int rowStart;
    protected int colStart;
    protected int rowEnd;
    protected int colEnd;

    protected TextRangeExporter(Worksheet sheet, int rowStart, int colStart, int rowEnd, int colEnd) {
        this.sheet = sheet;
        this.rowStart = rowStart;
        this.colStart = colStart;
        this.rowEnd = rowEnd;
        this.colEnd = colEnd;
    }

    /** Tab-separated text when asText is set, else a styled HTML table. */
    public static TextRangeExporter create(Worksheet sheet, int startRow, int startCol, int endRow, int endCol, boolean asText) {
        if (asText) {
            return new TextTableWriter(sheet, startRow, startCol, endRow, endCol);
        }
        return new HtmlTableWriter(sheet, startRow, startCol, endRow, endCol);
    }

    /**
     * The cell run handed to measureCell is seen column-wise: its getRow() is the column index and
     * getRowSpan() the number of columns the run covers (its getColumn() is the row index); the
     * two numbers after it are the rows and columns the cell is merged over ({1, 1} if none).
     */
    public String render() {
        for (int row = rowStart; row <= rowEnd; row++) {
            startRow(sheet.getRowAt(row));
            int col = colStart;
            while (col <= colEnd) {
                CellLocation info = sheet.getCellInfo(row, col);
                int[] merge = info.getCell() != null ? sheet.getMergeSpan(info.getCell()) : new int[] {1, 1};
                int span = measureCell(new CellRange(sheet, info.getCell(), row, col, info.getRowsRepeated(), info.getColsRepeated()), merge[0], merge[1]);
                col += Math.max(span, 1);
            }
            endRow(row == rowEnd);
        }
        return getText();
    }

    public String getText() {
        return buffer.toString();
    }

    /** Writes the document's name where the format has a place for it. */
    public abstract void appendText(String docName);

    public abstract void startRow(Row row);

    protected abstract int measureCell(CellRange cell, int rowSpan, int colSpan);

    public abstract void endCell(boolean lastCell);

    public abstract void endRow(boolean lastRow);
}
