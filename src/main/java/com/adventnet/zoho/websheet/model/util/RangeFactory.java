package com.adventnet.zoho.websheet.model.util;

/**
 * The "v" of a format range in an action response (ActionResponse.appendFormatEntry): the style
 * property value that the run of cells shares, none being an empty text.
 */
public final class RangeFactory {

    private RangeFactory() {
    }

    public static String create(String value, int actionCode) {
        return value != null ? value : "";
    }
}
