package com.adventnet.zoho.websheet.model;

/**
 * The run of rows that one stored row covers around an index: the row (null for rows the sheet
 * does not hold), its first index and how many rows it covers.
 */
public class RowPlacement extends RowInfo {

    public RowPlacement(Worksheet sheet, Row row, int index, int count) {
        super(sheet, row, index, count);
    }

    public int getStartRow() {
        return getIndex();
    }

    public int getRowSpan() {
        return getCount();
    }

    /** The row's visibility; rows the sheet does not hold are visible. */
    public String getVisibility() {
        return getRow() == null || getRow().getVisibility() == null ? "visible" : getRow().getVisibility();
    }
}
