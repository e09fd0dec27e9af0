/*
 * Handles header callbacks for a request. Errors go to the session's auth callback. When headers
 * arrive, it POSTs a handshake to the current user's URL for the service. The response, or null,
 * goes to the session holder's deliverResponse under the stored zuid and service.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResponseHeaderHandler(
    private val service: String,
    private val sessionHolder: SdkSessionHolder,
    private val zuid: String,
) : HeaderHandler {

    override fun onError(errorCode: IAMErrorCodes) {
        SdkSessionHolder.session.authCallback?.onError(errorCode)
    }

    override fun onHeaders(headers: MutableMap<String, String>) {
        val params = HashMap<String, String>()
        params["new_verify"] = "true"

        val data = SdkSessionHolder.session
        // SSO accounts also send the configured client id, written into the caller's headers map
        // in place.
        if (data.userData != null && data.userData!!.isSSOAccount) {
            headers["X-Client-Id"] = SdkConfig.getInstance().cid
        }

        // With no signed-in user nothing is posted, but a null response is still delivered so the
        // waiting caller hears back.
        val userData = data.userData ?: run {
            sessionHolder.deliverResponse(zuid, service, null)
            return
        }
        val url = UrlBuilder.buildHandshakeUrl(userData.meltaLorURL, service)

        // On the main thread the POST runs on IO in a GlobalScope coroutine and is delivered back
        // on Main; on any other thread it runs and delivers on the calling thread.
        if (SsoUtils.isMainThread()) {
            GlobalScope.launch(Dispatchers.IO) {
                val response = NetworkingUtil.getInstance(sessionHolder.context)?.postForm(url, params, headers)
                withContext(Dispatchers.Main) { sessionHolder.deliverResponse(zuid, service, response) }
            }
        } else {
            val response = NetworkingUtil.getInstance(sessionHolder.context)?.postForm(url, params, headers)
            sessionHolder.deliverResponse(zuid, service, response)
        }
    }

}
