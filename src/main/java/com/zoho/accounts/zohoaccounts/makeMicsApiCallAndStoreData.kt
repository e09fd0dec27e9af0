/*
 * Checks a request header, then either fetches a response and stores it, or reports the header's
 * error to the callback; callback-facing work runs on the main dispatcher.
 */
package com.zoho.accounts.zohoaccounts

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

private suspend fun IAMOAuth2SDKImpl.makeMicsApiCallAndStoreData(
    header: MutableMap<String, String>,
    url: String,
    context: AppCompatActivity,
    userData: UserData,
    callback: IAMTokenCallback?,
) {
    coroutineScope {
        if (Util.isValidHeader(header)) {
            // async inherits the caller's dispatcher here, since no IO dispatcher is given.
            val getResponse = async {
                fetchNetworkResponse(url, header)
            }
            val iamResponse = getResponse.await()

            withContext(Dispatchers.Main) {
                storeFetchedApiData(iamResponse, context, userData, callback)
            }
        } else {
            // An invalid header skips the network call entirely.
            withContext(Dispatchers.Main) {
                reportHeaderError(callback, header)
            }
        }
    }
}
