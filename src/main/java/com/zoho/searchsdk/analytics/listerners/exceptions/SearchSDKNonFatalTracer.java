package com.zoho.searchsdk.analytics.listerners.exceptions;

/**
 * Registered through SearchSDKExceptionTrackers. ExceptionLogger calls these methods only when an
 * instance has been set, and never with a missing tracer.
 */
public interface SearchSDKNonFatalTracer {

    /**
     * Log non fatal Exception
     *
     * @param nonFatalExceptionMessage - Non fatal exception message
     */
    void logNonFatalException(String nonFatalExceptionMessage);

    /**
     * Log non fatal Exception
     *
     * @param exception - Non fatal exceptions
     */
    void logNonFatalException(Exception exception);

    /**
     * Log non fatal Exception
     *
     * @param exception              -  Non fatal exceptions
     * @param exceptionAdditionalMsg - Additional message for the exception
     */
    void logNonFatalException(Exception exception, String exceptionAdditionalMsg);

}
