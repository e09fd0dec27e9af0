/*
 * Casts any object to Android's ScrollCaptureCallback, throwing ClassCastException for other
 * types.
 */
package lanrevan;

import android.view.ScrollCaptureCallback;

public abstract class LanreVanCallbacks {
    public static ScrollCaptureCallback asCallback(Object callback) {
        return (ScrollCaptureCallback) callback;
    }
}
