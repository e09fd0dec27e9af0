package app.font;

import android.content.Context;
import android.os.Build;

/**
 * Helper for manipulating and retrieving the font weight.
 */
public final class FontWeightHelper {
    public static final FontWeightHelper INSTANCE = new FontWeightHelper();

    private FontWeightHelper() {
    }

    /**
     * Read the fontWeightAdjustment from the context configuration.
     *
     * @param context The [Context] to use.
     *
     * @return The configuration fontWeightAdjustment.
     */
    public final int fontWeightAdjustment(Context context) {
        // Configuration.fontWeightAdjustment exists only from API 31 (S). Older versions never
        // reach that helper and get 0, meaning no adjustment.
        boolean isApi31Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        return isApi31Plus ? FontWeightApi31Helper.INSTANCE.readFontWeightAdjustment(context) : 0;
    }
}
