package app.font;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.PlatformResolveInterceptor;

import kotlin.ranges.RangesKt;

/**
 * Android-specific implementation of [androidx.compose.ui.text.font.PlatformResolveInterceptor].
 *
 * Resolve interceptor is used to intercept the font requests, so we can set the proper weight
 * for the font based on the user's font weight adjustment setting for the system.
 *
 * @param fontWeightAdjustment The adjustment (can be negative or positive) that should be
 * applied to the font's [FontWeight]
 */
public final class AndroidFontResolveInterceptor implements PlatformResolveInterceptor {
    private final int fontWeightAdjustment;

    public AndroidFontResolveInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    /**
     * Intercepts the font resolve request and apply the font weight adjustment to the font weight.
     *
     * @param fontWeight The font weight.
     *
     * @return The intercepted font weight.
     */
    @Override
    public FontWeight interceptFontWeight(FontWeight fontWeight) {
        // Zero leaves the weight unchanged, and Integer.MAX_VALUE is skipped too, which also keeps
        // the sum below from overflowing on that value.
        if (this.fontWeightAdjustment != 0 && this.fontWeightAdjustment != Integer.MAX_VALUE) {
            // Clamped to FontWeight's 1..1000 range. For example, 700 with +400 gives 1000, and
            // 300 with -400 gives 1.
            int newWeight = RangesKt.coerceIn(fontWeight.getWeight() + this.fontWeightAdjustment, 1, 1000);
            return new FontWeight(newWeight);
        }
        return fontWeight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AndroidFontResolveInterceptor)) return false;

        AndroidFontResolveInterceptor that = (AndroidFontResolveInterceptor) other;

        // Equality and hash depend only on the adjustment, so interceptors built from the same
        // setting compare equal.
        return fontWeightAdjustment == that.fontWeightAdjustment;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(fontWeightAdjustment);
    }

    @Override
    public String toString() {
        return "AndroidFontResolveInterceptor(fontWeightAdjustment=" + fontWeightAdjustment + ")";
    }
}
