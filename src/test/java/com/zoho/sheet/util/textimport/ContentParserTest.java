/*
 * Each test hands text to a ContentParser, collects the rows through a PasteTextListener, and
 * compares that listener's JSON text with expected rows built as JSON arrays.
 */
package com.zoho.sheet.util.textimport;

import static org.junit.Assert.assertEquals;

import net.sf.json.JSONArray;

import org.junit.Test;

/** Pasted or imported text split into rows and cells, as the paste-text action reads it. */
public class ContentParserTest {

    /**
     * A fresh listener is registered on each call, so only this text's rows come back, as JSON
     * text.
     */
    private static String parse(ContentParser parser, String text) {
        PasteTextListener listener = new PasteTextListener();
        parser.addListener(listener);
        parser.parseContent(text);
        return listener.getParsedDataAsJSON().toString();
    }

    /**
     * Expected cells pass through getEncodedString, so both sides of each comparison are encoded
     * alike.
     */
    private static String rows(String[][] cells) {
        JSONArray rows = new JSONArray();
        for (String[] row : cells) {
            JSONArray r = new JSONArray();
            for (String c : row) r.put(PasteTextListener.getEncodedString(c));
            rows.put(r);
        }
        return rows.toString();
    }

    @Test
    public void splitsDelimitedRowsAndUnwrapsQuotedCells() {
        // Both "\r\n" and "\n" end a row, doubled quotes inside a quoted cell become one quote,
        // and "3," ends in an empty cell.
        String text = "a,b\r\n\"x,y\",\"say \"\"hi\"\"\"\n3,";
        assertEquals(rows(new String[][] {{"a", "b"}, {"x,y", "say \"hi\""}, {"3", ""}}),
                parse(new ContentParser(new char[] {','}, '"', false), text));
    }

    @Test
    public void lastLineOfOneDelimiterKeepsBothCellsAndTrailingBlankLinesAddNoRows() {
        assertEquals(rows(new String[][] {{"a", "b"}, {"", ""}}),
                parse(new ContentParser(new char[] {','}, '"', false), "a,b\n,\n\n"));
    }

    @Test
    public void mergedDelimitersDropEmptyCells() {
        // With the last argument true, the three spaces between 1 and 2 count as one delimiter.
        assertEquals(rows(new String[][] {{"1", "2", "3"}}),
                parse(new ContentParser(new char[] {' '}, '"', true), "1   2 3"));
    }
}
