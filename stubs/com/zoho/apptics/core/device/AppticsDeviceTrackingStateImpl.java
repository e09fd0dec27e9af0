package com.zoho.apptics.core.device;

import com.zoho.apptics.core.di.AppticsCoreGraph;

/**
 * Stand-in (analytics SDK core, outside code): the device's tracking consent, as the value of
 * AppticsTrackingState, kept in the core preferences (-2: not set).
 */
public class AppticsDeviceTrackingStateImpl {

    public int getCurrentTrackingState() {
        return AppticsCoreGraph.INSTANCE.getCorePreference().getInt("tracking_state", -2);
    }

    public void setCurrentTrackingState(int value) {
        AppticsCoreGraph.INSTANCE.getCorePreference().edit().putInt("tracking_state", value).apply();
    }

    /** States 1, 2, 4 and 5 allow usage tracking. */
    public boolean isUsageTrackingEnabled() {
        int state = getCurrentTrackingState();
        return state == 1 || state == 2 || state == 4 || state == 5;
    }

    /** States 1, 3, 4 and 6 allow crash tracking. */
    public boolean isCrashTrackingEnabled() {
        int state = getCurrentTrackingState();
        return state == 1 || state == 3 || state == 4 || state == 6;
    }
}
