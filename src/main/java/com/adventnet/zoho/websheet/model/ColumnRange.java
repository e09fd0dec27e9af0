/*
 * Gives a column run extra accessor names, each of which forwards to the ColumnInfo2 getter, so
 * getCount and getSpan both return the same repeat count.
 */
package com.adventnet.zoho.websheet.model;

/**
 * A column run as Worksheet.getColumnRange hands it out.
 */
public class ColumnRange extends ColumnInfo2 {

    public ColumnRange(Worksheet sheet, ColumnHeader header, int startIndex, int count) {
        super(sheet, header, startIndex, count);
    }

    public ColumnHeader getHeader() {
        return getColumnHeader();
    }

    public int getCount() {
        return getRepeatCount();
    }

    public int getSpan() {
        return getRepeatCount();
    }
}
