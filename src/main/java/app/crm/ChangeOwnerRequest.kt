/*
 * Sends a change-owner action for one CRM record and reports only whether it worked. Callers set
 * the inherited entity id and path, plus the module, owner id and portal id, before calling
 * changeOwner, which reads them all at that moment to build the URL. The reply goes to
 * ChangeOwnerCallback, which reduces it to a single boolean.
 */
package app.crm

import com.zoho.search.android.client.records.DataRequestCallBack
import com.zoho.search.android.client.model.widgetdata.crm.CRMOwner
import com.zoho.search.android.client.networks.NetworkRequestCallBack
import app.widgetdata.SearchResponseParser
import network.ErrorDetails
import network.ParamRequests
import org.json.JSONObject
import java.net.URLEncoder

internal class ChangeOwnerRequest : EntityRecordRequest("crm") {
    private var module: String? = null
    private var ownerId: String? = null
    private var portalId: String? = null
    private var enabled = false
    fun setModule(module: String?) {
        this.module = module
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setPortalId(portalId: String): ChangeOwnerRequest {
        this.portalId = portalId
        return this
    }

    fun setOwnerId(ownerId: String): ChangeOwnerRequest {
        this.ownerId = ownerId
        return this
    }

    fun changeOwner(callBack: DataRequestCallBack<CRMOwner>) {
        val actionObject = JSONObject().apply {
            put("ownerID", ownerId)
        }
        val dataObject = JSONObject().apply {
            put("module", module)
        }
        // Every piece starts with '&' because the base URL already ends with the entityId query
        // parameter. The JSON objects are form-encoded, so {"ownerID":"42"} becomes
        // %7B%22ownerID%22%3A%2242%22%7D.
        val url = super.buildUrl()
            .append("&actionObject=" + URLEncoder.encode(actionObject.toString(), "UTF-8"))
            .append("&dataObject=" + URLEncoder.encode(dataObject.toString(), "UTF-8"))
            .append("&portalId=$portalId")
            .append("&actionname=changeOwner").toString()
        ParamRequests.fetchStringWithParams(url, null,  ChangeOwnerCallback(callBack) )
    }

    /**
     * Only onActionRequestCompleted is called. A network failure reports false, and a reply
     * reports whatever isSuccess finds in the parsed response.
     */
    class ChangeOwnerCallback(val back: DataRequestCallBack<CRMOwner>) : NetworkRequestCallBack {
        override fun onFailure(response: ErrorDetails?) {
            back.onActionRequestCompleted(false)
        }

        override fun onSuccess(response: String?) {
            val parser = SearchResponseParser(response)
            back.onActionRequestCompleted(parser.isSuccess())
        }
    }


}
