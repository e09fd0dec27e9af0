/*
 * Singleton that exposes one fixed 700 dp dimension, converted once when the class loads.
 */
package app.ui;

import androidx.compose.ui.unit.DpKt;

public final class Dimens {
    public final static Dimens Instance = new Dimens();
    private static final float dimension = DpKt.getDp(700);

    private Dimens() {
    }

    public final float getDimension() {
        return dimension;
    }
}
