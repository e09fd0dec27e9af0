/*
 * Pairs a cell with a column-absolute flag and a row-absolute flag, and renders them as a
 * reference string by joining a column part and a row part. Equality and hashing use the cell plus
 * both flags, and the deleted and out-of-range checks read the cell's current row and column
 * indices.
 */
package com.adventnet.zoho.websheet.model;

import app.sheet.CellReferenceUtils;

//shared reference for absolute and relative cells, patterns: a1, $a1, a$1, $a$1
public class CellReference {

    public enum ReferenceMode {

        A1, R1C1
    }
    private boolean columnAbsolute;
    private boolean rowAbsolute;
    /**
     * May be null, which isDeleted treats as deleted. The string methods call getCell() without a
     * null check, so they need a non-null cell.
     */
    private Cell cell;

    public CellReference(Cell cell, boolean columnAbsolute, boolean rowAbsolute) {
        this.cell = cell;
        this.columnAbsolute = columnAbsolute;
        this.rowAbsolute = rowAbsolute;
    }

    public Cell getCell() {
        return cell;
    }

    public String getColumnReference() {
        StringBuilder l_columnReferenceBuilder = new StringBuilder();
        if (!isColumnAbsolute()) {
            l_columnReferenceBuilder.append("$");
        }
        l_columnReferenceBuilder.append(CellReferenceUtils.toColumnLetters(getCell().getColumnIndex()));
        return l_columnReferenceBuilder.toString();
    }

    public String getReference() {
        return toString();
    }

    public String getRowReference() {
        StringBuilder l_rowReferenceBuilder = new StringBuilder();
        if (!isRowAbsolute()) {
            l_rowReferenceBuilder.append("$");
        }
        // Row indices are zero-based, so row index 0 prints as 1 and index 9 prints as 10.
        l_rowReferenceBuilder.append(getCell().getRowIndex() + 1);
        return l_rowReferenceBuilder.toString();
    }

    // A reference whose cell was removed with its row or column.
    public boolean isDeleted() {
        // A null cell or a negative row or column index, such as row -1, counts as deleted.
        return cell == null || cell.getRowIndex() < 0 || cell.getColumnIndex() < 0;
    }

    // A reference moved past the last row or column of a sheet.
    public boolean isOutOfRange() {
        // A null cell is never out of range. The test is strictly greater, so an index equal to
        // the maximum is still in range.
        return cell != null && (cell.getRowIndex() > Worksheet.MAX_ROW_INDEX
                || cell.getColumnIndex() > Worksheet.MAX_COLUMN_INDEX);
    }

    public boolean isColumnAbsolute() {
        return columnAbsolute;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final CellReference other = (CellReference) obj;
        // Compares by identity first, so two null cells match, and only then by equals.
        if (this.cell != other.cell && (this.cell == null || !this.cell.equals(other.cell))) {
            return false;
        }
        if (this.rowAbsolute != other.rowAbsolute) {
            return false;
        }
        if (this.columnAbsolute != other.columnAbsolute) {
            return false;
        }
        return true;
    }

    public boolean isRowAbsolute() {
        return rowAbsolute;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Worked example for a null cell with both flags true: 11*7+0 = 77, then 11*77+1 = 848,
        // then 11*848+1 = 9329.
        hash = 11 * hash + (this.cell != null ? this.cell.hashCode() : 0);
        hash = 11 * hash + (this.rowAbsolute ? 1 : 0);
        hash = 11 * hash + (this.columnAbsolute ? 1 : 0);
        return hash;
    }

    @Override
    public String toString() {
        // The column part always comes first and the row part second.
        return getColumnReference() + getRowReference(); //NO I18N
    }
}
