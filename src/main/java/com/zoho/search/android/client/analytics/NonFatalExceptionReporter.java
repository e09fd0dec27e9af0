/*
 * Forwards handled exceptions and error messages from the SDK to the error listener of the
 * Analytics object kept by ClientSDKRegistry. Every static method fetches that object again on
 * each call. When that object or its error listener is null, the report is dropped without any
 * signal, so reports made before an app registers a listener are lost.
 */
package com.zoho.search.android.client.analytics;

import com.zoho.search.android.client.ClientSDKRegistry;
import searchanalytics.Analytics;

/**
 * Report handled exceptions to calling application.
 */
public abstract class NonFatalExceptionReporter {

    public static void reportNonFatal(Exception exception) {
        Analytics sdkAnalytics = ClientSDKRegistry.getSdkAnalytics();

        if( ( sdkAnalytics  !=  null  ) && ( sdkAnalytics.getErrorListener() !=  null ) ){
            sdkAnalytics.getErrorListener().logNonFatalException(exception);
        }

    }

    public static void reportNonFatalWithMessage(Exception exception, String message) {
        Analytics sdkAnalytics = ClientSDKRegistry.getSdkAnalytics();

        if( ( sdkAnalytics  !=  null  ) && ( sdkAnalytics.getErrorListener() !=  null ) ){
            sdkAnalytics.getErrorListener().logNonFatalException(exception, message);
        }

    }

    public static void reportNonFatalMessage(String message){
        Analytics sdkAnalytics = ClientSDKRegistry.getSdkAnalytics();

        if( ( sdkAnalytics  !=  null  ) && ( sdkAnalytics.getErrorListener() !=  null ) ){
            sdkAnalytics.getErrorListener().logNonFatalException(message);
        }
    }

    /**
     * Uses the listener's invalid-response hook instead of the non-fatal one, so the app can tell
     * malformed server replies apart from other errors.
     */
    public static void reportInvalidResponse(Exception exception) {
        Analytics sdkAnalytics = ClientSDKRegistry.getSdkAnalytics();

        if( ( sdkAnalytics  !=  null  ) && ( sdkAnalytics.getErrorListener() !=  null ) ){
            sdkAnalytics.getErrorListener().logInvalidResponseFormat(exception);
        }
    }


}
