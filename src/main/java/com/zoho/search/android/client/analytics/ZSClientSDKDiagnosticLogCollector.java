/*
 * Lets the host app collect SDK log lines. Each ZSClientSDKLogType constant holds the matching
 * android.util.Log priority, so getValue() can be passed straight to Log.println.
 */
package com.zoho.search.android.client.analytics;

import android.util.Log;

public interface ZSClientSDKDiagnosticLogCollector  {

    enum ZSClientSDKLogType {
        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARNING(Log.WARN),
        ERROR(Log.ERROR);
        private final int value;
        ZSClientSDKLogType(int value) {
            this.value = value;
        }
        public int getValue() { return value; }
    }


    void logMessage(String message, ZSClientSDKLogType logType);
}
