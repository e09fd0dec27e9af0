package com.zoho.sheet.util.textimport;

/**
 * Receives the cells of pasted text as ContentParser splits it: each cell's text in order, a call
 * at each row end, and one at the end of the text.
 */
public interface RangeListener {

    void newCell(String data);

    void newRow();

    void end();
}
