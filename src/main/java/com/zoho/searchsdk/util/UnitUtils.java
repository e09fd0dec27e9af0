package com.zoho.searchsdk.util;

import android.content.Context;
import android.util.TypedValue;

/** Conversions between dp and pixels on the current screen. */
public final class UnitUtils {

    private UnitUtils() {
    }

    /** dp in pixels. */
    public static int getInt(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** dp in pixels at the device's density. */
    public static int getInt(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, android.content.res.Resources.getSystem().getDisplayMetrics()));
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** The screen's width in dp. */
    public static float getWidthInDP(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
    }
}
