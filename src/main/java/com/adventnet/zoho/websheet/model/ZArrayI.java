/*
 * Contract for a two-dimensional array of values read by row and column, with row and column
 * counts, a size and a bounds check.
 */
package com.adventnet.zoho.websheet.model;

/**
 * An interface that represents a 2d array
 */
public interface ZArrayI {

    boolean isInBounds(int row, int column);

    public int getSize();

    public int getRowCount();

    public int getColumnCount();

    public Object getValueAt(int row, int column);

    /**
     * The four defaults are aliases that forward to the methods above, so implementers only write
     * those methods.
     */
    default int getRowSize() { return getRowCount(); }

    default int getColSize() { return getColumnCount(); }

    default boolean isInRange(int row, int column) { return isInBounds(row, column); }

    default Object getValue(int row, int column) { return getValueAt(row, column); }
}
