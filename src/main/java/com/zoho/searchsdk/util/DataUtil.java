package com.zoho.searchsdk.util;

import java.util.Collection;

/** Checks on values that come from the server, and the right-to-left wrapping of HTML bodies. */
public final class DataUtil {

    private DataUtil() {
    }

    /** A string that holds something other than blanks. */
    public static boolean isValid(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static boolean isValid(Collection<?> value) {
        return value != null && !value.isEmpty();
    }

    /** A valid string that is not the text "null" (as JSON's optString gives for a null field). */
    public static boolean isValidAndNotNull(String value) {
        return isValid(value) && notNull(value);
    }

    public static boolean notNull(String value) {
        return value != null && !"null".equalsIgnoreCase(value.trim());
    }

    /** Wraps an HTML body so that a web view lays each paragraph out in its own text direction. */
    public static String setRTLProperty(String html) {
        if (html == null) {
            return null;
        }
        return "<div dir=\"auto\">" + html + "</div>";
    }
}
