/*
 * Handles a finished WMS domain fetch task and starts a PEX connection through the view model when
 * one is needed. It continues only for a completed task (status 1) with HTTP 200 and a response
 * JSON that has both "domain" and "subdomain" keys. If PostOfficeApi already reports the user as
 * connected, it only logs. Otherwise it records an analytics event and passes the domain and
 * subdomain to establishPexConnection.
 */
package com.zoho.sheet.android.reader.feature.docload

import postoffice.PostOfficeApi

import com.zoho.sheet.android.reader.task.wms.FetchWMSDomainTask
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger

import java.net.HttpURLConnection

internal class WmsDomainFetchHandler(val userId: String,
                                     val isAuthConnection: Boolean,
                                     val domain: String?,
                                     private val model: ReaderLoadViewModel) :
    (FetchWMSDomainTask) -> Unit {
    override fun invoke(t: FetchWMSDomainTask) {
        ZSLogger.LOGD("ReaderLoadViewModel ", "fetchWMSDomainTask result ${t.taskStatus}")

        if (t.taskStatus == 1 && t.taskResult.serviceResultCode == HttpURLConnection.HTTP_OK) {

            val responseJson = t.taskResult.responseObj
            // A null body or a missing key ends the handler with just a log line, so no connection
            // is attempted.
            if (responseJson == null || !(responseJson.has("domain") && responseJson.has("subdomain"))) {
                ZSLogger.LOGD("ReaderLoadViewModel ", "Domain fetch failed ")
                return
            }

            if(!PostOfficeApi.isConnected(userId)) {
                try {
                    // A null domain is reported in the event as the literal "empty"; any exception
                    // here is swallowed so the connection call below still runs.
                    JanalyticsEventUtil.addEvent(
                        "PEX_CONNECTION_SETUP_FROM_EDITOR", "zsandroid_pex",
                        hashMapOf(
                            "is_connected" to "false",
                            "isAuthConnection" to isAuthConnection.toString(),
                            "domain" to (domain ?: "empty")
                        )
                    )
                } catch (e: Exception) {
                    // analytics failures must not block the connection setup
                }
                val wmsDomain =  responseJson.getString("domain")
                val wmsSubdomain =  responseJson.getString("subdomain")
                model.establishPexConnection(userId, isAuthConnection, wmsDomain, wmsSubdomain)
            }else{
                ZSLogger.LOGD("ReaderLoadViewModel ", "Pex already connected ")
            }

        }

    }
}
