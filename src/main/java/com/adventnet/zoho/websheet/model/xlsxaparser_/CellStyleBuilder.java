/*
 * Plain mutable holder with one package-private getter and setter per field. Nothing is validated,
 * defaulted or copied, so each field reads null until its setter runs, and a later set replaces
 * the earlier value.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.Worksheet;

/**
 * Holds a name, a value and fill, border and font parts.
 */
class CellStyleBuilder {

    private String name;
    private String value;
    private Worksheet fill;
    private XLSXPart border;
    private ShapeBounds font;

    Worksheet getFill() {
        return fill;
    }

    String getName() {
        return name;
    }

    String getValue() {
        return value;
    }

    XLSXPart getBorder() {
        return border;
    }

    ShapeBounds getFont() {
        return font;
    }

    void setName(String name) {
        this.name = name;
    }

    void setValue(String value) {
        this.value = value;
    }

    void setFill(Worksheet fill) {
        this.fill = fill;
    }

    void setBorder(XLSXPart border) {
        this.border = border;
    }

    void setFont(ShapeBounds font) {
        this.font = font;
    }
}
