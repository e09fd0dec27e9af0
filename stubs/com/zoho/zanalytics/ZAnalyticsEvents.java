package com.zoho.zanalytics;

import com.zoho.apptics.analytics.AppticsEvents;

/**
 * Stand-in (older analytics SDK, outside code): its event recorder, handed on to the newer SDK's
 * (AppticsEvents), which does that work here.
 */
public final class ZAnalyticsEvents {

    private ZAnalyticsEvents() {
    }

    public static void addEvent(String action, String category) {
        AppticsEvents.INSTANCE.addEvent(action, category);
    }
}
