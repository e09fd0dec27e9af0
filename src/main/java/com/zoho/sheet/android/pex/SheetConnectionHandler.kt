/*
 * Supplies connection settings and reacts to connection life-cycle callbacks for the PEX link. The
 * domain getters return values given to the constructor, and the request headers come from the
 * auth token header map. Each life-cycle callback logs, runs the base adapter and records an
 * analytics event. Connect, disconnect, network-up and reconnect are also forwarded to the shared
 * PexConnectionListeners, which turns them into join requests.
 */
package com.zoho.sheet.android.pex

import android.content.Context
import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger
import java.util.HashMap
import java.util.Hashtable
import listeners.ConnectionEventAdapter

class SheetConnectionHandler(val context: Context, private val pexConnectionListeners: PexConnectionListeners, val domainValue: String, val subdomainValue: String?) : ConnectionEventAdapter() {

    override fun getDomain(): String {
        ZSLogger.LOGD("SConnectionhand", "getDomain $subdomainValue")
        JanalyticsEventUtil.addEvent("READ_DOMAIN", "zsandroid_pex")
        // getDomain answers with subdomainValue and getSubDomain with domainValue; the !! throws
        // NullPointerException if the handler was built with a null subdomainValue.
        return subdomainValue!!
    }

    override fun getRequestConnectionHeaders(): HashMap<String, String> {
        // A fresh map is filled from getAuthTokenHeaderMap on every call, so edits made by the
        // caller stay in this copy.
        val requestHeaderMap = HashMap<String, String>()
        requestHeaderMap.putAll(OkHttpRequest.getAuthTokenHeaderMap())
        return requestHeaderMap
    }

    override fun getSubDomain(): String {
        ZSLogger.LOGD("SConnectionhand", "getSubDomain  " + " " + domainValue)
        JanalyticsEventUtil.addEvent("READ_SUBDOMAIN", "zsandroid_pex")
        return domainValue
    }

    override fun onBeforeconnect() {
        ZSLogger.LOGD("SConnectionhand", "befoerconnect")
        super.onBeforeconnect()
        JanalyticsEventUtil.addEvent("ONBEFORECONNECT", "zsandroid_pex")
    }

    override fun onConnect(
        wmsid: String,
        orgid: String,
        rsid: String,
        sid: String,
        xa: String,
        addinfo: Hashtable<*, *>
    ) {
        // Order is the base adapter, then the analytics event, then the listeners, which store the
        // client ids and post the join events.
        super.onConnect(wmsid, orgid, rsid, sid, xa, addinfo)
        JanalyticsEventUtil.addEvent("ONCONNECT", "zsandroid_pex")
        // The application context is passed on because the listeners use it later, from a task
        // posted to the main thread.
        pexConnectionListeners.onConnect(context.applicationContext, wmsid, orgid, rsid, sid, xa, addinfo)
        ZSLogger.LOGD(
            "SConnectionhand", "onConnect " + "wmsid " + wmsid + " rsid " + rsid + " orgid "
                    + orgid + " xa " + xa + "  addinfo " + addinfo
        )
    }

    override fun onDisconnect(isforcedisconnect: Boolean) {
        ZSLogger.LOGD("SConnectionhand", "onDisconnect  isforcedisconnect $isforcedisconnect")
        super.onDisconnect(isforcedisconnect)
        JanalyticsEventUtil.addEvent("ONDISCONNECT", "zsandroid_pex")
        // The listener's onDisconnect has an empty body, so a disconnect is only logged and
        // counted.
        pexConnectionListeners.onDisconnect()
    }


    override fun onNetworkUp(addinfo: Hashtable<*, *>?) {
        ZSLogger.LOGD("SConnectionhand", "onNetworkUp")
        super.onNetworkUp(addinfo)
        JanalyticsEventUtil.addEvent("ONNETWORKUP", "zsandroid_pex")
        // Rejoins using the client id stored at the last connect.
        pexConnectionListeners.onNetworkUp(context.applicationContext)
    }

    override fun onOpen() {
        ZSLogger.LOGD("SConnectionhand", "onOpen ")
        super.onOpen()
        JanalyticsEventUtil.addEvent("ONOPEN", "zsandroid_pex")
    }

    override fun onReconnect(addinfo: Hashtable<*, *>?) {
        ZSLogger.LOGD("SConnectionhand", "onReconnect")
        super.onReconnect(addinfo)
        JanalyticsEventUtil.addEvent("ONRECONNECT", "zsandroid_pex")
        // Takes the same path as onNetworkUp.
        pexConnectionListeners.onReconnect(context.applicationContext)
    }


}
