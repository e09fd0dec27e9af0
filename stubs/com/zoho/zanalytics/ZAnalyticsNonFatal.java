// Stand-in for the analytics SDK's non-fatal exception reporter (not served by any registry):
// it writes the exception to the log instead of sending it to an analytics server.
package com.zoho.zanalytics;

import android.util.Log;

public final class ZAnalyticsNonFatal {
    private ZAnalyticsNonFatal() {
    }

    public static void setNonFatalException(Throwable throwable) {
        Log.w("ZAnalyticsNonFatal", "non-fatal", throwable);
    }
}
