/*
 * Reads color attributes into a Color2 and turns such specs into "#rrggbb" strings. startElement
 * fills the spec from the attributes of color-like elements. resolveColor then picks one source in
 * a fixed priority: auto first, then theme, then indexed, then rgb. It looks the value up in the
 * lists it is given, applies any tint channel by channel, and prefixes "#". A null spec, a theme
 * index past the end of its list, or an empty theme list where one is needed each yield null.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.List;

/**
 *
 * A utility parser for color information
 *
 */
class ColorParser extends BaseParser implements XMLParser {

    /**
     * One spec serves the whole parser: every matching element writes into the same object, so
     * later attributes overwrite earlier ones and unset ones keep their earlier values.
     */
    private final Color2 colorSpec = new Color2();

    ColorParser(XmlReader reader, List errors) {
        super(reader, errors);
    }

    @Override
    public void endDocument() {

    }

    private static int applyTint(int c, Double tint) {
        // A negative tint darkens the channel toward 0: c=200 with tint=-0.25 gives
        // round(150)=150. A positive tint lightens it toward 255, because the formula reduces to
        // c*(1-tint)+255*tint: c=100 with tint=0.5 gives round(177.5)=178.
        if (tint < 0) {
            return (int) Math.round(c * (1.0 + tint));
        }
        return (int) Math.round(c * (1.0 - tint) + 255.0 - (1.0 - tint) * 255.0);
    }

    private void readColorAttributes() {
        String auto = reader.getAttribute("auto");
        String indexed = reader.getAttribute("indexed");
        String rgb = reader.getAttribute("rgb");
        String theme = reader.getAttribute("theme");
        String tint = reader.getAttribute("tint");
        // Only "1" sets auto; any other value leaves the flag as it was. The numeric attributes
        // below throw NumberFormatException on text that is not a number.
        if (auto != null && auto.equals("1")) {
            colorSpec.setAuto(true);
        }
        if (indexed != null) {
            colorSpec.setIndexed(Integer.valueOf(indexed));
        }
        if (rgb != null) {
            colorSpec.setRgb(rgb);
        }
        if (theme != null) {
            colorSpec.setTheme(Integer.valueOf(theme));
        }
        if (tint != null) {
            colorSpec.setTint(Double.valueOf(tint));
        }
    }

    /**
     *
     * converts theme,tint,indexed color to rgb along with its tint value
     *
     * @param colorSpec
     * @param themeColors
     * @param indexedColors
     * @return
     * colorValue
     */
    static String resolveColor(Color2 colorSpec, List themeColors, List indexedColors) {
        if (colorSpec == null) {
            return null;
        }
        String result = null;
        if (colorSpec.isAuto()) {
            if (themeColors.isEmpty()) {
                return null;
            }
            // An auto color takes the first theme color.
            result = (String) themeColors.get(0);
        } else if (colorSpec.isThemeSet()) {
            int index = colorSpec.getTheme();
            int themeIndex;
            // swaps theme indices 0 <-> 1 and 2 <-> 3
            switch (index) {
                case 0:
                    themeIndex = 1;
                    break;
                case 1:
                    themeIndex = 0;
                    break;
                case 2:
                    themeIndex = 3;
                    break;
                case 3:
                    themeIndex = 2;
                    break;
                default:
                    themeIndex = index;
            }
            // A theme index past the end of the list, for example 5 with four colors, gives null
            // rather than an exception.
            if (themeColors.size() <= themeIndex) {
                return null;
            }
            result = (String) themeColors.get(themeIndex);
        } else if (colorSpec.isIndexedSet()) {
            int index = colorSpec.getIndexed();
            // An index past the end of the list, or a null entry, falls back to the first theme
            // color, or to null when there are no theme colors.
            if (index < indexedColors.size()) {
                result = (String) indexedColors.get(index);
            }
            if (result == null) {
                if (themeColors.isEmpty()) {
                    return null;
                }
                result = (String) themeColors.get(0);
            }
        } else if (colorSpec.getRgb() != null) {
            // Drops the first two characters, so "FF336699" becomes "336699".
            result = colorSpec.getRgb().substring(2);
        }

        if (colorSpec.isTintSet()) {
            // The tint applies to colors from every source; a null result stays null and is
            // returned as null below.
            result = applyTintToHex(result, colorSpec.getTint());
        }
        if (result == null) {
            return null;
        }
        return "#".concat(result);
    }

    /**
     * Converts color code to rgb compatible form
     *
     * @param result
     * @param tint
     * @return
     * converted colorCode
     */
    private static String applyTintToHex(String result, Double tint) {
        if (result == null) {
            return null;
        }
        int i;
        String val;
        String r = "";
        // i takes the values 0, 2 and 4, so three two-digit hex pairs are read and any characters
        // after the sixth are dropped. Each adjusted value is padded back to two digits, for
        // example 10 becomes "0a".
        for (i = 0; i < 5; i += 2) {
            val = result.substring(i, i + 2);
            int d = Integer.parseInt(val, 16);
            d = applyTint(d, tint);
            val = Integer.toHexString(d);
            if (val.length() == 1) {
                val = "0" + val;
            }
            r = r + val;
        }
        return r;
    }

    @Override
    public void startDocument() {

    }

    @Override
    public void startElement(String name) {
        int type = reader.getEventType();
        switch (type) {
            case 2: { // start of an element
                switch (name) {
                    // All four element names share one attribute reader, so they all fill the same
                    // spec.
                    case "fgColor":
                    case "bgColor":
                    case "color":
                    case "tabColor": // read the same way as 'color'
                        readColorAttributes();
                        break;
                }
                break;
            }
        }
    }

    Color2 getColorSpec() {
        return colorSpec;
    }

}
