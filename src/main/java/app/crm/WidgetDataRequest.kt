/*
 * Fetches the list of CRM owners for a portal. buildUrl adds portalId to the paged URL from the
 * base class, and fetch hands that URL to an OAuth client. WidgetDataCallback then turns the reply
 * into either owner records or a SearchError.
 */
package app.crm

import com.zoho.search.android.client.APIRequestErrorCode
import com.zoho.search.android.client.networks.NetworkRequestCallBack
import com.zoho.search.android.client.records.DataRequestCallBack
import com.zoho.search.android.client.model.widgetdata.crm.CRMOwner
import app.widgetdata.SearchError
import app.widgetdata.SearchResponseParser
import network.ErrorDetails
import network.OAuthRequestClient

internal class WidgetDataRequest : PagedRecordRequest("crm") {
    private var portalId: String? = null

    override fun buildUrl(): StringBuilder {
        // With the path "crm" the URL ends in crm?entityToFetch=…&page=1&portalId=…, and a
        // portalId that was never set is written as "null".
        return super.buildUrl()
            .append("&portalId=$portalId")
    }

    fun fetch(callBack: DataRequestCallBack<CRMOwner>) {
        OAuthRequestClient().fetch(
            this.buildUrl().toString(),
            "widgetdatarequest",
            WidgetDataCallback(callBack)
        )
    }

    fun setPortalId(portalId: String?): WidgetDataRequest {
        this.portalId = portalId
        return this
    }

    class WidgetDataCallback(val back: DataRequestCallBack<CRMOwner>) : NetworkRequestCallBack {
        override fun onFailure(error: ErrorDetails) {
            var code = APIRequestErrorCode.UNKNOWN_ERROR
            // Status codes are mapped coarsely: 503 gives SERVER_ERROR, 401 gives
            // UNAUTHORIZED_ACCESS, and any other code, such as 404, gives UNKNOWN_ERROR.
            if (error.statusCode >= 500) {
                code = APIRequestErrorCode.SERVER_ERROR
            } else if (error.statusCode == 401) {
                code = APIRequestErrorCode.UNAUTHORIZED_ACCESS
            }
            back.onDataRequestError(SearchError(code, error.message))
        }

        override fun onSuccess(response: String) {
            val parser = SearchResponseParser(response)
            back.onDataRequestCompleted(
                parser.parseCrmOwners().filterIsInstance<CRMOwner>()
            )
        }
    }
}
