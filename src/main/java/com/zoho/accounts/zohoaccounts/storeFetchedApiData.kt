/*
 * Stores a fetched response for the user through storeApiData.
 */
package com.zoho.accounts.zohoaccounts

import androidx.appcompat.app.AppCompatActivity
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

internal fun IAMOAuth2SDKImpl.storeFetchedApiData(
    response: IAMNetworkResponse?,
    context: AppCompatActivity,
    userData: UserData,
    callback: IAMTokenCallback?,
) {
    // A null response is dropped, and the callback is not invoked.
    if (response != null) {
        storeApiData(context, userData, response, callback)
    }
}
