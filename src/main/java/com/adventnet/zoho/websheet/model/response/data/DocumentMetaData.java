package com.adventnet.zoho.websheet.model.response.data;

/**
 * Which parts of the document's metadata a response carries: the sheet view, grid, locale and
 * formula settings. PlaceholderDataExtractor asks for all of them when a request names no action.
 */
public class DocumentMetaData {

    private final boolean all;

    public DocumentMetaData(boolean all) {
        this.all = all;
    }

    public boolean includeSheetView() {
        return all;
    }

    public boolean includeGridSettings() {
        return all;
    }

    public boolean includeLocaleSettings() {
        return all;
    }

    public boolean includeFormulaSettings() {
        return all;
    }
}
