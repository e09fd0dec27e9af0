/*
 * Static entry points that send non-fatal errors to the tracer in the SDK's exception-tracker
 * holder, fetched anew on every call. When the holder or its tracer is null the call does nothing,
 * so errors logged before a tracer is set are lost rather than raising.
 */
package com.zoho.searchsdk.analytics.listerners.exceptions;

import com.zoho.searchsdk.ZohoOneSearchSDK;

public class ExceptionLogger {

    /**
     * The three overloads repeat the same guard and differ only in the arguments they pass on.
     */
    public static void logNonFatalException(String exception) {
        SearchSDKExceptionTrackers exceptionTrackers = ZohoOneSearchSDK.getSearchSDKExceptionTrackers();
        if (exceptionTrackers != null && exceptionTrackers.getSdkNonFatalTracer() != null) {
            exceptionTrackers.getSdkNonFatalTracer().logNonFatalException(exception);
        }
    }

    public static void logNonFatalException(Exception exception) {
        SearchSDKExceptionTrackers exceptionTrackers = ZohoOneSearchSDK.getSearchSDKExceptionTrackers();
        if (exceptionTrackers != null && exceptionTrackers.getSdkNonFatalTracer() != null) {
            exceptionTrackers.getSdkNonFatalTracer().logNonFatalException(exception);
        }
    }

    public static void logNonFatalException(Exception exception, String message) {
        SearchSDKExceptionTrackers exceptionTrackers = ZohoOneSearchSDK.getSearchSDKExceptionTrackers();
        if (exceptionTrackers != null && exceptionTrackers.getSdkNonFatalTracer() != null) {
            exceptionTrackers.getSdkNonFatalTracer().logNonFatalException(exception, message);
        }
    }

}
