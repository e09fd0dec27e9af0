/*
 * Mutable holder for a column and a row index, each with an offset, filled through the setters and
 * read back through the getters. toString prints all four values on a new indented line.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

/**
 * class to hold the col,row and their offsets
 */
class ArrayResIds {
    private long col;
    private long colOffset;
    private long row;
    private long rowOffset;


    long getCol() {
        return col;
    }
    long getColOffset() {
        return colOffset;
    }

    long getRow() {
        return row;
    }
    long getRowOffset() {
        return rowOffset;
    }

    void setCol(long col) {
        this.col = col;
    }
    void setColOffset(long colOffset) {
        this.colOffset = colOffset;
    }

    void setRow(long row) {
        this.row = row;
    }
    void setRowOffset(long rowOffset) {
        this.rowOffset = rowOffset;
    }

    @Override
    public String toString(){
        return "\n   col :"+col+";colOff :"+colOffset+";row :"+row+";rowOff :"+rowOffset;
    }
}
