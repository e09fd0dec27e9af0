package com.zoho.search.android.client.networks

/**
 * Declares no members, so implementers have nothing to override.
 */
interface SSENetworkRequestCallBack {
}
