/*
 * Issues a GET with the given headers through NetworkingUtil.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil

internal fun IAMOAuth2SDKImpl.fetchNetworkResponse(url: String, header: MutableMap<String, String>): IAMNetworkResponse? {
    // Yields null when getInstance returns no instance.
    return NetworkingUtil.getInstance(mContext)?.get(url, header)
}
