package com.zoho.search.android.client.networks

import network.ErrorDetails

/**
 * Receives a streamed request's events: each event's data, a failure, and the stream's end.
 */
interface SSENetworkRequestCallBack {
    fun onSuccess(result: String?)
    fun onFailure(networkRequestError: ErrorDetails)
    fun onClosed()
}
