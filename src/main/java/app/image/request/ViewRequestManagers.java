/*
 * Lazily attaches one ViewRequestManager per View as a tag under the coil3_request_manager key,
 * using double-checked locking on the view so that concurrent callers get the same instance.
 */
package app.image.request;

import android.view.View;

public abstract class ViewRequestManagers {

    public static final ViewRequestManager getRequestManager(View view) {
        int resId = app.coil.resources.CoilResourceIds.coil3_request_manager;
        Object tag = view.getTag(resId);
        // A tag of another type under this key counts as absent and gets overwritten.
        ViewRequestManager manager = tag instanceof ViewRequestManager ? (ViewRequestManager) tag : null;
        if (manager == null) {
            synchronized (view) {
                Object tag2 = view.getTag(resId);
                ViewRequestManager manager2 = tag2 instanceof ViewRequestManager ? (ViewRequestManager) tag2 : null;
                if (manager2 == null) {
                    manager2 = new ViewRequestManager(view);
                    view.addOnAttachStateChangeListener(manager2);
                    view.setTag(resId, manager2);
                }
                return manager2;
            }
        } else {
            return manager;
        }
    }
}
