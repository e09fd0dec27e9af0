package com.zoho.zanalytics;

import com.zoho.apptics.crash.AppticsNonFatals;

import org.json.JSONObject;

/**
 * Stand-in (older analytics SDK, outside code): its non-fatal recorder, handed on to the newer
 * SDK's (AppticsNonFatals), which does that work here.
 */
public final class ZAnalyticsNonFatal {

    private ZAnalyticsNonFatal() {
    }

    public static void setNonFatalException(Throwable throwable) {
        AppticsNonFatals.recordException(throwable, null);
    }

    public static void setNonFatalException(Throwable throwable, JSONObject details) {
        AppticsNonFatals.recordException(throwable, details);
    }
}
