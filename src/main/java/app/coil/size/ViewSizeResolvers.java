/*
 * Builds coil ViewSizeResolver instances bound to a view.
 */
package app.coil.size;

import android.view.View;

import coil.size.ViewSizeResolver;

public abstract class ViewSizeResolvers {

    public static final ViewSizeResolver create(View view, boolean z) {
        return new ViewBoundSizeResolver(view, z);
    }

    public static ViewSizeResolver createWithDefaults(View target, boolean subtractPadding, int mask, Object ignored) {
        // Bit value 2 in mask forces the flag to true; otherwise the caller's subtractPadding is
        // passed through.
        return create(target, (mask & 2) != 0 ? true : subtractPadding);
    }
}
