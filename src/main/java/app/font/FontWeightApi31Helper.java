package app.font;

import android.content.Context;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.NotNull;

/**
 * Helper for API 31 to retrieve the font weight adjustment from the resource configuration.
 */
public final class FontWeightApi31Helper {
    public static final FontWeightApi31Helper INSTANCE = new FontWeightApi31Helper();

    private FontWeightApi31Helper() {
    }

    /**
     * Reads the fontWeightAdjustment from the context configuration.
     *
     * @param context The [Context] to use.
     *
     * @return The configuration fontWeightAdjustment.
     */
    @DoNotInline
    @RequiresApi(Build.VERSION_CODES.S)
    public final int readFontWeightAdjustment(@NotNull Context context) {
        // Callers must check SDK_INT >= S first, as FontWeightHelper does. @DoNotInline keeps this
        // API 31 field access inside this class rather than in callers.
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
