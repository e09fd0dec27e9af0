package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Fixed values of the SpreadsheetML format: the legacy indexed colour palette, the built-in
 * number formats by id, conditional-format rule types, drawing anchor kinds and the external
 * target mode of a relationship.
 */
public class XLSXMLDefaults {

    public static final String TARGET_MODE_EXTERNAL = "External";

    /** Colours 0-63 of the indexed palette, then the system foreground (64) and background (65). */
    public static final String[] INDEXED_COLORS = {
        "000000", "FFFFFF", "FF0000", "00FF00", "0000FF", "FFFF00", "FF00FF", "00FFFF",
        "000000", "FFFFFF", "FF0000", "00FF00", "0000FF", "FFFF00", "FF00FF", "00FFFF",
        "800000", "008000", "000080", "808000", "800080", "008080", "C0C0C0", "808080",
        "9999FF", "993366", "FFFFCC", "CCFFFF", "660066", "FF8080", "0066CC", "CCCCFF",
        "000080", "FF00FF", "FFFF00", "00FFFF", "800080", "800000", "008080", "0000FF",
        "00CCFF", "CCFFFF", "CCFFCC", "FFFF99", "99CCFF", "FF99CC", "CC99FF", "FFCC99",
        "3366FF", "33CCCC", "99CC00", "FFCC00", "FF9900", "FF6600", "666699", "969696",
        "003366", "339966", "003300", "333300", "993300", "993366", "333399", "333333",
        "000000", "FFFFFF"
    };

    public static final String[] indexedColors = INDEXED_COLORS;

    private static final Map BUILT_IN_FORMATS = new HashMap();

    static {
        String[][] formats = {
            {"0", "General"}, {"1", "0"}, {"2", "0.00"}, {"3", "#,##0"}, {"4", "#,##0.00"},
            {"9", "0%"}, {"10", "0.00%"}, {"11", "0.00E+00"}, {"12", "# ?/?"}, {"13", "# ??/??"},
            {"14", "mm-dd-yy"}, {"15", "d-mmm-yy"}, {"16", "d-mmm"}, {"17", "mmm-yy"},
            {"18", "h:mm AM/PM"}, {"19", "h:mm:ss AM/PM"}, {"20", "h:mm"}, {"21", "h:mm:ss"},
            {"22", "m/d/yy h:mm"}, {"37", "#,##0 ;(#,##0)"}, {"38", "#,##0 ;[Red](#,##0)"},
            {"39", "#,##0.00;(#,##0.00)"}, {"40", "#,##0.00;[Red](#,##0.00)"}, {"45", "mm:ss"},
            {"46", "[h]:mm:ss"}, {"47", "mmss.0"}, {"48", "##0.0E+0"}, {"49", "@"}
        };
        for (String[] f : formats) {
            BUILT_IN_FORMATS.put(f[0], f[1]);
        }
    }

    /** The format code of a built-in number format id; General for an id with none. */
    public static String expandFormat(String numFmtId) {
        String format = (String) BUILT_IN_FORMATS.get(numFmtId == null ? "0" : numFmtId.trim());
        return format != null ? format : "General";
    }

    /** The type attribute values of a conditional-formatting rule (cfRule). */
    public enum CFRuleType {
        EXPRESSION, CELLIS, COLORSCALE, DATABAR, ICONSET, TOP10, UNIQUEVALUES, DUPLICATEVALUES,
        CONTAINSTEXT, NOTCONTAINSTEXT, BEGINSWITH, ENDSWITH, CONTAINSBLANKS, NOTCONTAINSBLANKS,
        CONTAINSERRORS, NOTCONTAINSERRORS, TIMEPERIOD, ABOVEAVERAGE
    }

    public static CFRuleType toCFRuleType(String ruleType) throws XLSXException {
        try {
            return CFRuleType.valueOf(ruleType.toUpperCase(Locale.ROOT));
        } catch (RuntimeException e) {
            throw new XLSXException("Unknown conditional format rule type " + ruleType);
        }
    }

    /** The anchor elements of a drawing: xdr:twoCellAnchor, xdr:oneCellAnchor, xdr:absoluteAnchor. */
    public enum AnchorType {
        TWOCELLANCHOR, ONECELLACNCHOR, ABSOLUTEANCHOR
    }

    public static AnchorType getAnchorType(String type) throws XLSXException {
        String name = type == null ? "" : type.substring(type.indexOf(':') + 1).toLowerCase(Locale.ROOT);
        switch (name) {
            case "twocellanchor":
                return AnchorType.TWOCELLANCHOR;
            case "onecellanchor":
                return AnchorType.ONECELLACNCHOR;
            case "absoluteanchor":
                return AnchorType.ABSOLUTEANCHOR;
            default:
                throw new XLSXException("Unknown anchor type " + type);
        }
    }
}
