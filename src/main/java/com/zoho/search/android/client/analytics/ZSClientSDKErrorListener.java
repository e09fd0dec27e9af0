/*
 * Callbacks the host app implements; each of NonFatalExceptionReporter's four static methods calls
 * exactly one of these four.
 */
package com.zoho.search.android.client.analytics;

public interface ZSClientSDKErrorListener {
    void logNonFatalException(Exception exception);

    void logNonFatalException(Exception exception, String message);

    void logNonFatalException(String message);

    void logInvalidResponseFormat(Exception exception);

}
