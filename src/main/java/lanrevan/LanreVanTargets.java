/*
 * Static factory that builds a ScrollCaptureTarget from a view, its scroll bounds, a position
 * point and the capture callback.
 */
package lanrevan;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public abstract class LanreVanTargets {
    public static ScrollCaptureTarget createTarget(View view, Rect scrollBounds, Point pos, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(view, scrollBounds, pos, callback);
    }
}
