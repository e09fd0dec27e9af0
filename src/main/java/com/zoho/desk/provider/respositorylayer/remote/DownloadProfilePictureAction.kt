/*
 * Downloads a user's profile photo at original size from a host derived from the configured server
 * URL. It adds only authorization headers, with no orgId, and enqueues the download so the result
 * reaches callback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.utils.addAuthorization
import deskconfig.DomainConfig

class DownloadProfilePictureAction(private val userId: String, private val repository: DeskRepository, private val callback: ZDCallback): (String, HashMap<String, Any>?) -> Unit {

    override fun invoke(token: String, properties: HashMap<String, Any>?) {

        val filteredHeaders = HashMap<String, Any>()

        filteredHeaders.addAuthorization(token, properties)

        val params = HashMap<String, Any>()
        params["photo_size"] = "original"

        val url =
            "${DomainConfig.getInstance().getServerUrl().replace("https://desk", "https://profile")}/api/v1/user/$userId/photo"

        repository.getNetworkInterface()
            .downloadProfilePicture(url, params, filteredHeaders)
            .enqueue(callback)
    }
}
