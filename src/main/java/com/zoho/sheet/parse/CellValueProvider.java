/*
 * Declares one lookup that returns a cell's text given its row and column indexes.
 */
package com.zoho.sheet.parse;

public interface CellValueProvider {
    public String getText(int rowIndex, int colIndex);
}
