/*
 * Adapts the client library's diagnostic logging to the SDK's event tracker: each message goes to
 * EventTracker.logMessage with its log type translated to the view SDK's type.
 */
package com.zoho.searchsdk.analytics.clientsdk;

import com.zoho.search.android.client.analytics.ZSClientSDKDiagnosticLogCollector;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.analytics.listerners.debug.ZSViewSDKDiagnosticLogCollector;

public class ZSClientSDKDiagnosticLogCollectorImpl implements ZSClientSDKDiagnosticLogCollector {

    @Override
    public void logMessage(String message, ZSClientSDKLogType logType) {
        EventTracker.logMessage(message,getViewSDKLogType(logType));
    }

    private ZSViewSDKDiagnosticLogCollector.ViewSDKLogType getViewSDKLogType(ZSClientSDKLogType logType) {

        // Every client log type is reported as a debug message
        switch (logType) {
            case DEBUG:
            // Sharing the DEBUG branch with default gives the method a return for every constant;
            // a null type throws at the switch.
            default:
                return ZSViewSDKDiagnosticLogCollector.ViewSDKLogType.DEBUG;
        }

    }
}
