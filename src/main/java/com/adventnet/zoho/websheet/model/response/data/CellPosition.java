/*
 * Holds a row and column with an index that stays -1 until setIndex assigns one.
 */
package com.adventnet.zoho.websheet.model.response.data;

public class CellPosition {
    private int index;
    private int row;
    private int column;

    public CellPosition(int row, int column) {
        this.index = -1;
        this.row = row;
        this.column = column;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
