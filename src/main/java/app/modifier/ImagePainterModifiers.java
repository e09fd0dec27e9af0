/*
 * Appends an image painter element to a modifier chain, with a bridge that fills in defaults for
 * omitted arguments.
 */
package app.modifier;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.o_2;
import androidx.compose.ui.layout.ContentScale;

import app.painter.ImageSource;

public abstract class ImagePainterModifiers {
    public static final Modifier painter(Modifier $this$painter, ImageSource painter, boolean sizeToIntrinsics, Alignment alignment, ContentScale contentScale, float alpha, o_2 colorFilter) {
        return $this$painter.then(new ImagePainterElement(painter, sizeToIntrinsics, alignment, contentScale, alpha, colorFilter));
    }

    /**
     * Each set bit in mask marks an omitted argument to replace: 2 sizeToIntrinsics, 4 alignment,
     * 8 contentScale, 16 alpha, 32 colorFilter. For example, mask 18 resets sizeToIntrinsics to
     * true and alpha to 1.0 and keeps the rest. painter has no default, and marker is not read.
     */
    public static Modifier painter$default(Modifier modifier, ImageSource painter, boolean sizeToIntrinsics, Alignment alignment, ContentScale contentScale, float alpha, o_2 colorFilter, int mask, Object marker) {
        if ((mask & 2) != 0) {
            sizeToIntrinsics = true;
        }

        if ((mask & 4) != 0) {
            alignment = Alignment.a.e();
        }

        if ((mask & 8) != 0) {
            contentScale = ContentScale.a.d();
        }

        if ((mask & 16) != 0) {
            alpha = 1.0F;
        }

        if ((mask & 32) != 0) {
            colorFilter = null;
        }

        return painter(modifier, painter, sizeToIntrinsics, alignment, contentScale, alpha, colorFilter);
    }
}
