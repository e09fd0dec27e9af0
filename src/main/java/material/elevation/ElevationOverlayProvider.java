/*
 * Tints a color by elevation when the theme enables it. The first constructor reads the enabled
 * flag, the overlay, accent and surface colors, and the screen density. compositeSurface and
 * compositeOverlayIfNeeded tint only a color that matches the surface color. compositeOverlay
 * layers the overlay color at an elevation-derived alpha, then a faint accent, and restores the
 * input's alpha.
 */
package material.elevation;

import app.resources.AttrRes;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;

import material.resources.ThemeUtils;

public class ElevationOverlayProvider {
    // 2% of full alpha
    private static final int ACCENT_ALPHA = (int) Math.round(5.1000000000000005d);
    private final int accentColor;
    private final float displayDensity;
    private final boolean enabled;
    private final int overlayColor;
    private final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        this(ThemeUtils.resolveBoolean(context, AttrRes.elevationOverlayEnabled, false), MaterialColors.getColor(context, AttrRes.elevationOverlayColor, 0), MaterialColors.getColor(context, AttrRes.elevationOverlayAccentColor, 0), MaterialColors.getColor(context, AttrRes.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlayProvider(boolean z, int i, int i2, int i3, float f) {
        this.enabled = z;
        this.overlayColor = i;
        this.accentColor = i2;
        this.surfaceColor = i3;
        this.displayDensity = f;
    }

    /**
     * Alpha is forced opaque before comparing, so a translucent version of the surface color still
     * matches.
     */
    private boolean isSurfaceColor(int i) {
        return ColorUtils.setAlphaComponent(i, 255) == this.surfaceColor;
    }

    // Alpha grows logarithmically with the elevation in dp, capped at 1.
    public float calculateOverlayAlpha(float f) {
        float f2 = this.displayDensity;
        // Non-positive density would break the division below, so it gives no overlay, as does
        // non-positive elevation.
        if (f2 <= 0.0f || f <= 0.0f) {
            return 0.0f;
        }
        // Example: with density 1 and elevation 1, log1p(1) is about 0.693; times 4.5 plus 2 gives
        // about 5.12, and divided by 100 gives about 0.051.
        return Math.min(((((float) Math.log1p(f / f2)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
    }

    public int compositeOverlay(int i, float f) {
        float calculateOverlayAlpha = calculateOverlayAlpha(f);
        int alpha = Color.alpha(i);
        int k = MaterialColors.layer(ColorUtils.setAlphaComponent(i, 255), this.overlayColor, calculateOverlayAlpha);
        int i2;
        // The accent layer is skipped when the overlay alpha is zero or no accent color is set
        // (0).
        if (calculateOverlayAlpha > 0.0f && (i2 = this.accentColor) != 0) {
            k = MaterialColors.layer(k, ColorUtils.setAlphaComponent(i2, ACCENT_ALPHA));
        }
        return ColorUtils.setAlphaComponent(k, alpha);
    }

    public int compositeOverlayIfNeeded(int i, float f) {
        return (this.enabled && isSurfaceColor(i)) ? compositeOverlay(i, f) : i;
    }

    public int compositeSurface(float f) {
        return compositeOverlayIfNeeded(this.surfaceColor, f);
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
