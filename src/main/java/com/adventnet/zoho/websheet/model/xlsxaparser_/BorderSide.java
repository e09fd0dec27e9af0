/*
 * Holds the line style and colour of one border edge; style stays null until set, and toString
 * prints both values together for debugging.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

@SuppressWarnings("unused")
class BorderSide {

    private String style = null;
    private Color2 color;

    String getStyle() {
        return style;
    }

    Color2 getColor() {
        return color;
    }

    void setStyle(String style) {
        this.style = style;
    }

    void setColor(Color2 color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return "borderStyle :" + this.style + "color :" + color;
    }
}
