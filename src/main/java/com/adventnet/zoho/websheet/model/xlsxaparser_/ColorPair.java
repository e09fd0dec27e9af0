/*
 * Mutable pair of Color2 values that FillParser fills from fgColor and bgColor children. A side
 * never set stays null, and toString prints it as null.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

class ColorPair {
    private Color2 fgColor;
    private Color2 bgColor;

    Color2 getBgColor() {
        return bgColor;
    }

    Color2 getFgColor() {
        return fgColor;
    }

    void setBgColor(Color2 bgColor) {
        this.bgColor = bgColor;
    }

    void setFgColor(Color2 fgColor) {
        this.fgColor = fgColor;
    }

    @Override
    public String toString() {
        return "fgColor :" + fgColor + ";bgColor :" + bgColor;
    }
}
