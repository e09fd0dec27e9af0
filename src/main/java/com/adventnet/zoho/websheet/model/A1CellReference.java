/*
 * Builds a Range2 either by parsing start and end reference text in A1 mode, which may throw
 * InvalidRangeException, or from a sheet and its row and column bounds.
 */
package com.adventnet.zoho.websheet.model;

import app.range.InvalidRangeException;

/**
 * An extension of Range that uses A1 mode
 */
public class A1CellReference extends Range2 {

    public A1CellReference(Workbook wb, String refStartText, String refEndText) throws InvalidRangeException {
        super(wb, refStartText, refEndText, CellReference.ReferenceMode.A1, false);
    }

    protected A1CellReference(Worksheet sheet, int startRow, int startCol, int endRow, int endCol) {
        super(sheet, startRow, startCol, endRow, endCol);
    }
}
