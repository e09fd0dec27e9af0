package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.contacts.ZDAccountList
import com.zoho.desk.provider.contacts.ZDContactStatistics
import com.zoho.desk.provider.contacts.ZDContactsHelpCenterList
import com.zoho.desk.provider.contacts.ZDContactsList
import com.zoho.desk.provider.contracts.ZDContractDetail
import com.zoho.desk.provider.contracts.ZDContractList
import com.zoho.desk.provider.mail.ZDMailReplyAddressList
import com.zoho.desk.provider.tickets.ZDTicketsList
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags
import com.zoho.desk.provider.utils.oAuthTokenCheck
import com.zoho.desk.provider.views.ZDViewsList

/*
 * Remote calls that attach the OAuth token and organisation header and the
 * optional parameters to a request, covering mail reply addresses, views,
 * tickets, contacts, accounts and contracts.
 */
class ZDRemoteDataHandler {

    fun getMailReplyList(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?) {

        return oAuthTokenCheck(callback) { oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val params = hashMapOf<String, Any>()
            params.getFeatureFlags(headerParams)
            params.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().getMailReplyList(params, headerParams).enqueue(callback)
        }
    }

    fun listAllView(callback: ZDCallback, orgId: String, module: String, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) {oauthToken ->
            val headerParam = hashMapOf<String, Any>()
            headerParam.addHeaderParams(oauthToken, orgId)
            optionalParams?.getFeatureFlags(headerParam)

            val requestParam = hashMapOf<String, Any>()
            requestParam["module"] = module
            requestParam.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().listAllView(requestParam, headerParam).enqueue(callback)
        }
    }

    fun markTicketAsSpam(callback: ZDCallback, orgId: String, isSpam: Boolean, ticketIds: List<String>, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) { oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val params = hashMapOf<String, Any>()
            params["ids"] = ticketIds
            params["isSpam"] = isSpam
            params.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().markTicketAsSpam(params, headerParams).enqueue(callback)
        }
    }

    fun getTicketsByContact(callback: ZDCallback, orgId: String, contactId: String, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) { oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val params = hashMapOf<String, Any>()
            params.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().getTicketsByContact(contactId, params, headerParams).enqueue(callback)
        }
    }

    fun getStatisticsByContact(callback: ZDCallback, orgId: String, contactId: String, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) {oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val params = hashMapOf<String, Any>()
            params.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().getStatisticsByContact(contactId, params, headerParams).enqueue(callback)
        }
    }

    fun getHelpCenterByContact(callback: ZDCallback, orgId: String, contactId: String, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) {oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val params = hashMapOf<String, Any>()
            params.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().getHelpCenterByContact(contactId, params, headerParams).enqueue(callback)
        }
    }

    fun getAccountsByContact(callback: ZDCallback, orgId: String, contactId: String, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) {oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val params = hashMapOf<String, Any>()
            params.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().getAccountsByContact(contactId, params, headerParams).enqueue(callback)
        }
    }

    fun deleteContact(callback: ZDCallback, orgId: String, contactIds: List<String>) {
        return oAuthTokenCheck(callback) { oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val requestData = hashMapOf<String, Any>()
            requestData["contactIds"] = contactIds
            getNetworkInterface().deleteContact(requestData, headerParams).enqueue(callback)
        }
    }

    fun markContactAsSpam(callback: ZDCallback, orgId: String, isSpam: Boolean, contactIds: List<String>, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) {oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val requestParam = hashMapOf<String, Any>()
            requestParam["ids"] = contactIds
            requestParam["isSpam"] = isSpam
            requestParam.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().markContactAsSpam(requestParam, headerParams).enqueue(callback)
        }
    }

    fun inviteAsEndUser(callback: ZDCallback, orgId: String, contactId: String, helpCenterId: String, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) {oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val requestParam = hashMapOf<String, Any>()
            requestParam["helpCenterId"] = helpCenterId
            requestParam.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().inviteAsEndUser(contactId, requestParam, headerParams).enqueue(callback)
        }
    }

    fun listContactsByIds(callback: ZDCallback, orgId: String, ids: ArrayList<String>, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) { oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val requestParams = hashMapOf<String, Any>()
            requestParams["ids"] = ids.toString().trim(*charArrayOf()).trim(*charArrayOf()).replace(" ", "")
            requestParams.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().listContactsByIds(requestParams, headerParams).enqueue(callback)
        }
    }

    fun getContract(callback: ZDCallback, orgId: String, contractId: String) {
        return oAuthTokenCheck(callback) { oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)
            getNetworkInterface().getContract(contractId, headerParams).enqueue(callback)
        }
    }

    fun listAllContracts(callback: ZDCallback, orgId: String, optionalParam: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) {oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val params = hashMapOf<String, Any>()
            params.putAll(optionalParam ?: hashMapOf())

            getNetworkInterface().listAllContracts(params, headerParams).enqueue(callback)
        }
    }
}
