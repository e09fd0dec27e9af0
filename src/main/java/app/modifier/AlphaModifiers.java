/*
 * Returns the modifier unchanged for an alpha of exactly 1. Any other value, including values
 * above 1, is passed to r_2.g.
 */
package app.modifier;

import androidx.compose.ui.Modifier;

public abstract class AlphaModifiers {
    public static final Modifier withAlpha(Modifier $this$alpha, float alpha) {
        return alpha == ((float)1) ? $this$alpha : androidx.compose.ui.graphics.r_2.g($this$alpha, ((float)0), ((float)0), alpha, ((float)0), 0.0f, 0.0f, ((float)0), ((float)0), ((float)0), ((float)0), 0L, null, true, null, 0L, 0L, 0, 0, null, 520187, null);
    }
}
