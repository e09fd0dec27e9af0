/*
 * Blends two font weights by fraction t and clamps the result to 1..1000; 400 and 700 give 550 at
 * t 0.5 and 1000 at t 2.
 */
package app.font;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.ranges.RangesKt;

import androidx.compose.ui.util.MathHelpersKt;

public abstract class FontWeightUtilsKt {
    public static final FontWeight lerpFontWeight(FontWeight a, FontWeight b, float t) {
        int newWeight = RangesKt.coerceIn(MathHelpersKt.lerp(a.getWeight(), b.getWeight(), t), 1, 1000);
        return new FontWeight(newWeight);
    }
}
