package com.zoho.search.android.client.zia.network

import network.ErrorDetails

/**
 * onFailure carries error details; onClosed carries none.
 */
interface ZiaRequestCallBack {
    fun onFailure(networkRequestError: ErrorDetails)
    fun onClosed()
}
