// Replacement for the chart library (not on Maven Central): the SDK level the chart code checks.
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {
    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /** The number rounded to digitCount decimals, with thousands separated by commas if asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        java.text.DecimalFormat f = new java.text.DecimalFormat(separateThousands ? "#,##0" : "0");
        f.setMinimumFractionDigits(digitCount);
        f.setMaximumFractionDigits(digitCount);
        f.setDecimalFormatSymbols(java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ENGLISH));
        return f.format(number);
    }
}
