/*
 * Bundles a sheet, a row, an index and a count into one value. The constructor sets all four and
 * only getters follow.
 */
package com.adventnet.zoho.websheet.model;

public class RowInfo {

    private Worksheet sheet;
    private Row row;
    private int index;
    private int count;

    public RowInfo(Worksheet sheet, Row row, int index, int count) {
        this.sheet = sheet;
        this.row = row;
        this.index = index;
        this.count = count;
    }

    public Row getRow() {
        return row;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public Worksheet getSheet() {
        return sheet;
    }
}
