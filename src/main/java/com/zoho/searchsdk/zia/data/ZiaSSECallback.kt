package com.zoho.searchsdk.zia.data

/**
 * Receives the outcome of an SSE request.
 */
interface ZiaSSECallback {

    /**
     * The result may be null.
     */
    fun onSuccess(result: String?)

    fun onFailure()

    /** Called after the SSE stream finishes. */
    fun onClosed()
}
