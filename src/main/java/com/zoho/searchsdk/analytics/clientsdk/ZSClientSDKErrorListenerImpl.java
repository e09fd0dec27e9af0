/*
 * Forwards each error the client library reports to ExceptionLogger, one overload per callback, so
 * client-side failures reach the SDK's non-fatal tracer; an invalid response format is logged as
 * an ordinary non-fatal exception.
 */
package com.zoho.searchsdk.analytics.clientsdk;

import com.zoho.search.android.client.analytics.ZSClientSDKErrorListener;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;

public class ZSClientSDKErrorListenerImpl implements ZSClientSDKErrorListener {

    @Override
    public void logInvalidResponseFormat(Exception exception) {
        ExceptionLogger.logNonFatalException(exception);
    }

    @Override
    public void logNonFatalException(String nonFatalException) {
        ExceptionLogger.logNonFatalException(nonFatalException);
    }

    @Override
    public void logNonFatalException(Exception exception) {
        ExceptionLogger.logNonFatalException(exception);
    }

    @Override
    public void logNonFatalException(Exception exception, String message) {
        // The message travels alongside the exception rather than replacing it.
        ExceptionLogger.logNonFatalException(exception, message);
    }

}
