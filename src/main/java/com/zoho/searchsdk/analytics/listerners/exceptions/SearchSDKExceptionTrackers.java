package com.zoho.searchsdk.analytics.listerners.exceptions;

/**
 * Holds the tracer used to log non fatal exceptions.
 */
public class SearchSDKExceptionTrackers {

    /**
     * Null until it is set. ExceptionLogger checks for null and skips logging, so leaving it unset
     * turns off non-fatal reporting.
     */
    private SearchSDKNonFatalTracer sdkNonFatalTracer;


    /**
     * Gets the non fatal exception tracer.
     *
     * @return the non fatal exception tracer
     */
    public SearchSDKNonFatalTracer getSdkNonFatalTracer() {
        return sdkNonFatalTracer;
    }

    /**
     * Sets the non fatal exception tracer.
     *
     * @param sdkNonFatalTracer the non fatal exception tracer
     */
    public void setSdkNonFatalTracer(SearchSDKNonFatalTracer sdkNonFatalTracer) {
        this.sdkNonFatalTracer = sdkNonFatalTracer;
    }


}
