package app.sheet;

import java.text.DecimalFormat;
import java.util.logging.Logger;

public abstract class UnitConverter {

    public static final Logger logger = Logger.getLogger(CellText.class.getName());
    public static final DecimalFormat inchFormat = new DecimalFormat("#.####in");

    public static String formatInches(String value, int max) {
        double numeric = parseValue(value, max);
        return inchFormat.format(numeric);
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
