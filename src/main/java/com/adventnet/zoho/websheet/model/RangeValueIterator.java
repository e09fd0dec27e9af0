/*
 * Walks a block of cells with a RangeIterator and returns each location's CellValue instead of the
 * location. A null location, or a location without a cell, yields null, so an empty position and a
 * missing one look the same to callers.
 */
package com.adventnet.zoho.websheet.model;

import java.util.Iterator;

public class RangeValueIterator implements Iterator {

    RangeIterator rangeIterator;

    public RangeValueIterator(Range2 range, RangeIterator.IterationStartPositionEnum startPosition, boolean goDownWard, boolean returnLockedCells, boolean ignoreevent) {
        rangeIterator = new RangeIterator(range, startPosition, goDownWard, false, false, returnLockedCells, ignoreevent);
    }

    public RangeValueIterator(Worksheet sheet, int fromRow, int fromColumn, int toRow, int toColumn, RangeIterator.IterationStartPositionEnum startPosition, boolean goDownWard, boolean resetSubColumnsLocation, boolean ignoreEvent) {
        rangeIterator = new RangeIterator(sheet, fromRow, fromColumn, toRow, toColumn, startPosition, goDownWard, false, false, resetSubColumnsLocation, ignoreEvent);
    }

    @Override
    public boolean hasNext() {
        return rangeIterator.hasNext();
    }

    /**
     * A null result is a value, not an end signal; only hasNext tells when iteration stops.
     */
    @Override
    public CellValue next() {
        CellLocation location = rangeIterator.next();
        Cell cell = location != null ? location.getCell() : null;
        return cell != null ? cell.getValue() : null;
    }
}
