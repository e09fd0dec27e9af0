/*
 * Holds one parsed color as plain fields: an auto flag, an rgb string, and optional indexed, theme
 * and tint values. Each optional value has its own set flag, which its setter turns on and nothing
 * turns off, because 0 is a possible index, theme or tint and primitive fields cannot be null.
 * toString always prints auto and rgb, and prints the optional values only when their flag is set.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

class Color2 {

    private boolean auto = false;
    /**
     * These flags tell "not given" apart from a given 0; for example, tint 0.0 with tintSet false
     * means no tint was read.
     */
    private boolean indexedSet = false, themeSet = false, tintSet = false;
    private int indexed, theme;
    private double tint;
    private String rgb;

    int getIndexed() {
        return indexed;
    }

    String getRgb() {
        return rgb;
    }

    int getTheme() {
        return theme;
    }

    double getTint() {
        return tint;
    }

    boolean isAuto() {
        return auto;
    }

    boolean isIndexedSet() {
        return indexedSet;
    }

    boolean isThemeSet() {
        return themeSet;
    }

    boolean isTintSet() {
        return tintSet;
    }

    void setIndexed(int indexed) {
        this.indexedSet = true;
        this.indexed = indexed;
    }

    void setAuto(boolean auto) {
        this.auto = auto;
    }

    void setRgb(String rgb) {
        this.rgb = rgb;
    }

    void setTheme(int theme) {
        this.themeSet = true;
        this.theme = theme;
    }

    void setTint(double tint) {
        this.tintSet = true;
        this.tint = tint;
    }

    @Override
    public String toString() {
        StringBuilder build = new StringBuilder();
        build.append("isAuto :").append(auto); //NO I18N
        if (indexedSet) {
            build.append(";indexed :").append(indexed); //NO I18N
        }
        build.append(";rgb :").append(rgb); //NO I18N
        if (themeSet) {
            build.append("; theme :").append(theme); //NO I18N
        }
        if (tintSet) {
            build.append("; tint :").append(tint); //NO I18N
        }

        return build.toString();
    }
}
