/*
 * Defines the callback through which a host app receives diagnostic messages from the search
 * screens, each tagged with a severity. The five severities map one-to-one onto android.util.Log
 * priority constants.
 */
package com.zoho.searchsdk.analytics.listerners.debug;

import android.util.Log;

/** The host's collector of the search screens' diagnostic messages. */
public interface ZSViewSDKDiagnosticLogCollector {

    enum ViewSDKLogType {
        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARNING(Log.WARN),
        ERROR(Log.ERROR);
        private final int value;

        ViewSDKLogType(int value) {
            this.value = value;
        }

        /**
         * Returns the matching android.util.Log priority, e.g. WARNING gives Log.WARN, so a
         * collector can pass it to Log.println.
         */
        public int getValue() {
            return value;
        }
    }

    void logMessage(String message, ViewSDKLogType logType);
}
