package com.adventnet.zoho.websheet.model;

/**
 * The run of columns that one column header covers around an index: the header (null for
 * columns the sheet does not hold), the first index and how many columns it covers.
 */
public class ColumnInfo2 {

    private final Worksheet sheet;
    private final ColumnHeader header;
    private final int startIndex;
    private final int count;

    public ColumnInfo2(Worksheet sheet, ColumnHeader header, int startIndex, int count) {
        this.sheet = sheet;
        this.header = header;
        this.startIndex = startIndex;
        this.count = count;
    }

    public Worksheet getSheet() {
        return sheet;
    }

    public ColumnHeader getColumnHeader() {
        return header;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getRepeatCount() {
        return count;
    }
}
