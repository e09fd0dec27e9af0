/*
 * Creates one gesture data handler and one data update handler for each instance. The getters
 * return those same objects every time, so callers that share a GridHandlers also share its
 * handlers.
 */
package app.grid4;

import com.zoho.grid.android.zgridview.controller.GridDataUpdateHandler;
import com.zoho.grid.android.zgridview.grid.gesture.GridGestureDataHandler;

public final class GridHandlers {
    private final GridGestureDataHandler gestureDataHandler = new GridGestureDataHandler();
    private final GridDataUpdateHandler dataUpdateHandler = new GridDataUpdateHandler();

    public final GridDataUpdateHandler getDataUpdateHandler() {
        return this.dataUpdateHandler;
    }

    public final GridGestureDataHandler getGestureDataHandler() {
        return this.gestureDataHandler;
    }
}
