/*
 * Static helpers that read the context's configuration and the platform's resources.
 */
package com.zoho.searchsdk.util;

import android.content.Context;
import android.content.res.Configuration;

/** Facts about the device's screen that the search screens lay out by. */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static boolean isDarkMode(Context context) {
        if (context == null) {
            return false;
        }
        // Masking keeps only the night bits, so an undefined or "no" night mode counts as light.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimen by name; an id of 0 means it is absent, which gives a
        // height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
