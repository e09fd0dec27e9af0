/*
 * Adds a shadow element to a modifier chain unless it would do nothing, with a bridge that fills
 * in omitted arguments.
 */
package app.modifier;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.s_2;
import androidx.compose.ui.graphics.z_2;

import app.unit.DensityUnits;

public abstract class ShadowModifiers {
    public static final Modifier shadow(Modifier $this$shadow, float elevation, Shape shape, boolean clip, long ambientColor, long spotColor) {
        // The element is skipped only when elevation is at most 0 and clip is false; zero
        // elevation with clip true still adds it.
        return DensityUnits.compare(elevation, DensityUnits.of(0)) <= 0 && !clip ? $this$shadow : $this$shadow.then(new ShadowElement(elevation, shape, clip, ambientColor, spotColor, null));
    }

    public static Modifier shadow$default(Modifier modifier, float elevation, Shape shape, boolean clip, long ambientColor, long spotColor, int mask, Object marker) {
        if ((mask & 2) != 0) {
            shape = z_2.a();
        }

        if ((mask & 4) != 0) {
            // The default clip follows elevation: 4 gives true and 0 gives false, and with 0
            // shadow then returns the receiver unchanged.
            clip = DensityUnits.compare(elevation, DensityUnits.of(0)) > 0;
        }

        if ((mask & 8) != 0) {
            ambientColor = s_2.a();
        }

        if ((mask & 16) != 0) {
            spotColor = s_2.a();
        }

        return shadow(modifier, elevation, shape, clip, ambientColor, spotColor);
    }
}
