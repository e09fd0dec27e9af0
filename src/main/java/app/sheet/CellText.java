package app.sheet;

import java.text.DecimalFormat;
import java.util.logging.Logger;

public abstract class CellText {

    public static final Logger logger = Logger.getLogger(CellText.class.getName());
    public static final DecimalFormat inchFormat = new DecimalFormat("#.####in");

    public static String formatInches(String value, int max) {
        double numeric = parseValue(value, max);
        return inchFormat.format(numeric);
    }

    /**
     * A CSS length in inches: px (96 an inch), pt, pc, in, cm and mm; a bare number is pixels.
     * Text that is not a number throws NumberFormatException.
     */
    public static float toInches(String length) {
        String v = length.trim().toLowerCase();
        String[] units = {"px", "pt", "pc", "in", "cm", "mm"};
        double[] perInch = {96, 72, 6, 1, 2.54, 25.4};
        for (int i = 0; i < units.length; i++) {
            if (v.endsWith(units[i])) {
                return (float) (Double.parseDouble(v.substring(0, v.length() - 2)) / perInch[i]);
            }
        }
        return (float) (Double.parseDouble(v) / 96);
    }

    /**
     * The colour of a border given as "width style colour" (e.g. "0.74pt solid #000000"); null for
     * no border, "none", or a border without a colour.
     */
    public static String toColorCode(String border) {
        if (border == null || border.trim().isEmpty() || "none".equalsIgnoreCase(border.trim())) {
            return null;
        }
        String[] parts = border.trim().split("\\s+");
        String last = parts[parts.length - 1];
        return last.startsWith("#") ? last : null;
    }

    /** Text with the HTML special characters written as entities. */
    public static String escape(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Drops the last two characters whenever "px" appears, then divides by max. For example,
     * "96px" with max 96 gives 1.0, which is formatted as "1in".
     */
    private static double parseValue(String value, int max) {
        if (value.contains("px")) {
            value = value.substring(0, value.length() - 2);//No I18N
        }
        double num = Double.valueOf(value);
        // NaN and both infinities fail this test and raise IllegalArgumentException.
        if (num > Double.NEGATIVE_INFINITY && num < Double.POSITIVE_INFINITY) {
            return num / max;
        }
        throw new IllegalArgumentException("While converting to inches, Value Out of Bound for : " + value);//No I18N
    }
}
