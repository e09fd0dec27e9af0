package com.adventnet.zoho.websheet.model.ext;

/**
 * A cell's text value with a flag: quoted is set when the text was entered with a leading
 * apostrophe (or must stay text), so that it is never read as a number or date again. It prints
 * as its text.
 */
public class FlaggedString {

    private final String text;
    private final boolean quoted;

    public FlaggedString(String text, boolean quoted) {
        this.text = text;
        this.quoted = quoted;
    }

    public String getText() {
        return text;
    }

    public boolean isQuoted() {
        return quoted;
    }

    /** Orders texts as a sheet does: ignoring case, then by case. */
    public int compareText(FlaggedString other) {
        int c = String.CASE_INSENSITIVE_ORDER.compare(text, other.text);
        return c != 0 ? c : text.compareTo(other.text);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FlaggedString && text.equals(((FlaggedString) o).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
