// Stand-in for the analytics SDK's non-fatal crash recorder (not served by any registry):
// it writes the exception to the log instead of sending it to a crash server.
package com.zoho.apptics.crash;

import android.util.Log;

public final class AppticsNonFatals {
    private AppticsNonFatals() {
    }

    public static void recordException(Throwable throwable) {
        Log.w("AppticsNonFatals", "non-fatal", throwable);
    }
}
