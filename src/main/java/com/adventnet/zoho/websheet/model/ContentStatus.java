package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.Cell.Type;

public class ContentStatus {

    /**
     * Shared empty status: type UNDEFINED, index -1, and null value, formula and text.
     */
    public static final ContentStatus EMPTY = new ContentStatus();

    private final String value;
    private final String formula;
    private final Type type;
    private final int index;
    private final String text;

    /**
     * Private, so the empty state is reachable only through EMPTY.
     */
    private ContentStatus() {
        this.value = null;
        this.formula = null;
        this.type = Type.UNDEFINED;
        this.index = -1;
        text = null;
    }

    /**
     * Returns the formula
     *
     * @return the formula
     */
    public String getFormula() {
        return formula;
    }

    /**
     * Returns the value
     *
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the type
     *
     * @return the type
     */
    public Type getType() {
        return type;
    }

    /**
     * The text as shown in the cell: the display text when one is set, else the value.
     */
    public String getDisplayValue() {
        return text != null ? text : value;
    }

    public String getDisplayText() {
        return getDisplayValue();
    }

    public int getIndex() {
        return index;
    }

    /**
     * Index and text are not printed; a missing value or formula shows as "null".
     */
    public String toString() {
        return getType() + " : " + getValue() + " : " + getFormula();
    }

    public ContentStatus(String value, String formula, Type type, int index, String text) {
        this.value = value;
        this.formula = formula;
        this.type = type;
        this.index = index;
        this.text = text;
    }
}
