/*
 * Returns the modifier unchanged when degrees equals 0, which also holds for -0.0f. Other values,
 * even 360, go to r_2.g.
 */
package app.modifier;

import androidx.compose.ui.Modifier;

public abstract class RotationModifiers {
    public static final Modifier withRotationZ(Modifier $this$rotate, float degrees) {
        return degrees == ((float)0) ? $this$rotate : androidx.compose.ui.graphics.r_2.g($this$rotate, ((float)0), ((float)0), ((float)0), ((float)0), 0.0f, 0.0f, ((float)0), ((float)0), degrees, 0.0f, 0L, null, false, null, 0L, 0L, 0, 0, null, 524031, null);
    }
}
