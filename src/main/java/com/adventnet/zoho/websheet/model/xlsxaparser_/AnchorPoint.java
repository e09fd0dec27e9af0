package com.adventnet.zoho.websheet.model.xlsxaparser_;

/**
 * A corner of a drawing anchor (xdr:from or xdr:to): the cell's column and row, and the offsets
 * into that cell in EMUs.
 */
class AnchorPoint {

    private Long col = 0L;
    private Long colOffset = 0L;
    private Long row = 0L;
    private Long rowOffset = 0L;

    Long getCol() {
        return col;
    }

    void setCol(Long col) {
        this.col = col;
    }

    Long getColOffset() {
        return colOffset;
    }

    void setColOffset(Long colOffset) {
        this.colOffset = colOffset;
    }

    Long getRow() {
        return row;
    }

    void setRow(Long row) {
        this.row = row;
    }

    Long getRowOffset() {
        return rowOffset;
    }

    void setRowOffset(Long rowOffset) {
        this.rowOffset = rowOffset;
    }
}
