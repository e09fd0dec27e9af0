package com.zoho.desk.provider.respositorylayer.remote

import com.google.gson.JsonObject
import com.zoho.desk.provider.accounts.ZDAccountDetail
import com.zoho.desk.provider.accounts.ZDAccountsList
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.threads.ZDThreadAction
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags
import com.zoho.desk.provider.utils.oAuthTokenCheck
import com.zoho.desk.provider.utils.skipPlainTextConversion
import java.util.HashMap

// Each method wraps a network call in an OAuth token check.
class ZDRemoteDataHandler {

    fun sendReplyViaIntegratedCustomChannels(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) { oauthToken ->

            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, oauthToken, orgId)
            // A null optionalParams becomes an empty map, so the network interface never receives
            // null.
            getNetworkInterface().sendReplyViaIntegratedCustomChannels(ticketId, headerMap, optionalParams ?: HashMap())
                    .enqueue(callback)
        }
    }

    // Sets the channel on the caller's map (or a new one) and sends it as the draft body.
    fun draftFacebookReply(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) { oauthToken ->
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, oauthToken, orgId)
            val requestData = optionalParams ?: HashMap()
            requestData["channel"] = "FACEBOOK"
            getNetworkInterface().draftReply(ticketId, headerMap, requestData)
                .enqueue(callback)
        }
    }

    fun draftForumReply(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) { oauthToken ->
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, oauthToken, orgId)
            val requestData = optionalParams ?: HashMap()
            // When optionalParams is non-null this writes into the caller's own map, so the caller
            // sees the added key afterwards, and any "channel" it already held is overwritten with
            // "FORUMS".
            requestData["channel"] = "FORUMS"
            getNetworkInterface().draftReply(ticketId, headerMap, requestData)
                .enqueue(callback)
        }
    }

    fun updateDraft(callback: ZDCallback, orgId: String, ticketId: String, threadId: String, optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) { oauthToken ->
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, oauthToken, orgId)
            // A null optionalParams becomes an empty map, so the update is sent with an empty body
            // instead of null.
            getNetworkInterface().updateDraft(ticketId, threadId, headerMap, optionalParams ?: HashMap())
                .enqueue(callback)
        }
    }


    /**
     * The callback is typed Void because no response body is read.
     */
    fun deleteThreadAttachment(callback: ZDCallback, orgId: String, ticketId: String, threadId: String, attachmentId: String) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, oAuthToken, orgId)
            getNetworkInterface().deleteThreadAttachment(ticketId, threadId, attachmentId, headerMap)
                    .enqueue(callback)
        }

    }


    fun getAllConversation(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, oAuthToken, orgId)
            // This runs on optionalParams with headerMap before the copy below, so the query
            // carries the map exactly as this call leaves it.
            optionalParams?.skipPlainTextConversion(headerMap)
            val queryParams = HashMap<String, Any>()
            // The query is a fresh copy, so the network layer never holds the caller's map; a null
            // optionalParams gives an empty query.
            queryParams.putAll(optionalParams ?: HashMap())
            getNetworkInterface().getAllConversation(ticketId, queryParams, headerMap)
                    .enqueue(callback)
        }
    }

    fun getLatestThread(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, oAuthToken, orgId)
            // This runs on optionalParams with headerMap before the copy below, so the query
            // carries the map exactly as this call leaves it.
            optionalParams?.getFeatureFlags(headerMap)
            val queryParams = HashMap<String, Any>()
            queryParams.putAll(optionalParams ?: HashMap())
            getNetworkInterface().getLatestThread(ticketId, queryParams, headerMap)
                    .enqueue(callback)
        }
    }

    fun sendForumReply(
            callback: ZDCallback,
            orgId: String,
            ticketId: String,
            channel: String,
            content: String,
            optionalParams: HashMap<String, Any>?
    ) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, oAuthToken, orgId)
            val reqData = HashMap<String, Any>()
            reqData["channel"] = channel
            reqData["content"] = content
            // The caller's params are added last, so a "channel" or "content" key in
            // optionalParams replaces the value set from the arguments above.
            reqData.putAll(optionalParams ?: HashMap())
            getNetworkInterface().sendForumReply(ticketId, headerParams, reqData)
                    .enqueue(callback)
        }
    }

    fun deleteDraft(callback: ZDCallback, orgId: String, action: ZDThreadAction) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, oAuthToken, orgId)
            // The target comes from the action's href, not from org, ticket or thread ids, so the
            // action must come from an earlier response.
            getNetworkInterface().deleteDraft(action.href, headerParams)
                    .enqueue(callback)
        }
    }

    fun sendDraft(callback: ZDCallback, orgId: String, action: ZDThreadAction) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, oAuthToken, orgId)
            // Like deleteDraft, this sends to the action's href, so only an action taken from a
            // draft thread's response can be used here.
            getNetworkInterface().sendDraft(action.href, headerParams)
                    .enqueue(callback)
        }
    }

    fun sendForReview(callback: ZDCallback, orgId: String, ticketId: String, threadId: String) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, oAuthToken, orgId)
            getNetworkInterface().sendForReview(ticketId, threadId, headerParams)
                    .enqueue(callback)
        }
    }


    fun listAllAccounts(callback: ZDCallback, orgId: String, optionalParam: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, oAuthToken, orgId)
            val queryParams = HashMap<String, Any>()
            // The query is a fresh copy, so the caller's map is not handed on; a null
            // optionalParam gives an empty query.
            queryParams.putAll(optionalParam ?: HashMap())
            getNetworkInterface().listAllAccounts(queryParams, headerParams)
                    .enqueue(callback)
        }
    }

    fun getAccount(callback: ZDCallback, orgId: String, accountId: String) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, oAuthToken, orgId)
            getNetworkInterface().getAccount(accountId, headerParams)
                    .enqueue(callback)
        }
    }
}
