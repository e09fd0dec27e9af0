package com.zoho.zia.search.autosuggest.exceptions

/** Interface to capture SDK errors and forward them to a crash analytics setup. */
interface ContactsSDKExceptionTracker {

    /**
     * Records a non-fatal exception.
     *
     * @param exception The exception to record.
     */
    fun logNonFatalException(exception: Exception)

    /**
     * Records a non-fatal exception together with a description of what went wrong.
     *
     * @param exception The exception to record.
     * @param details A concise description of the problem.
     */
    fun logNonFatalException(exception: Exception, details: String)
}
