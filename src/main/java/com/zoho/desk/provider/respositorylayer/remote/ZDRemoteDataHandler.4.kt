package com.zoho.desk.provider.respositorylayer.remote

import com.google.gson.JsonObject
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.tickets.ZDTicketsList
import com.zoho.desk.provider.utils.addAttachments
import com.zoho.desk.provider.utils.addDepartment
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags
import com.zoho.desk.provider.utils.skipPlainTextConversion
import com.zoho.desk.provider.utils.oAuthTokenCheck

/**
 * Ticket operations: fetching, creating, updating, merging, moving, splitting
 * and commenting on tickets. Each one passes its request through the OAuth
 * token check and then enqueues the call on the network interface.
 */
class ZDRemoteDataHandler {

    fun getMostThreadedTickets(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            val params = HashMap<String, Any>()
            // Copying into a fresh map means getFeatureFlags writes into this local map rather
            // than the caller's.
            optionalParams?.let {operationalParam -> params.putAll(operationalParam) }
            getFeatureFlags(params, headerMap)
            getNetworkInterface().getMostThreadedTickets(params, headerMap).enqueue(callback)
        }
    }

    fun getTicketDetail(callback: ZDCallback, orgId: String, ticketId: String, params: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            // The caller's own map is handed on without copying, so anything getFeatureFlags
            // writes into it stays in the caller's map. When params is null this step is skipped
            // and an empty map is sent.
            params?.apply { getFeatureFlags(this, headerMap) }
            getNetworkInterface().getTicketDetail(ticketId, params ?: hashMapOf(), headerMap).enqueue(callback)
        }
    }

    fun batchCall(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            val params = HashMap<String, Any>()
            optionalParams?.let {operationalParam -> params.putAll(operationalParam) }
            // Unlike the fetch and update calls, getFeatureFlags is not applied to this request.
            getNetworkInterface().batchCall(params, headerMap).enqueue(callback)
        }
    }

    fun createTicket(callback: ZDCallback, orgId: String, departmentId: String, contactId: String, subject: String, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            val params = HashMap<String, Any>()
            addDepartment(params, departmentId)
            params["contactId"] = contactId
            params["subject"] = subject
            // This merges last, so optional "contactId" or "subject" keys replace the required
            // arguments, and the same holds for whatever addDepartment put in.
            optionalParams?.let {operationalParam -> params.putAll(operationalParam) }
            getNetworkInterface().createTicket(params, headerMap).enqueue(callback)
        }
    }

    fun updateTicket(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            // As in getTicketDetail, the caller's map is used directly, and a null optionalParams
            // skips getFeatureFlags and sends an empty map.
            optionalParams?.apply { getFeatureFlags(this, headerMap) }
            getNetworkInterface().updateTicket(ticketId, optionalParams ?: hashMapOf(), headerMap).enqueue(callback)
        }
    }

    fun mergeTwoTickets(callback: ZDCallback, orgId: String, ticketId: String, ticketIdsToBeMerged: ArrayList<String>, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            val params = HashMap<String, Any>()
            params["ids"] = ticketIdsToBeMerged
            // An optional "ids" key would replace ticketIdsToBeMerged, since putAll overwrites
            // existing keys.
            optionalParams?.let {operationalParam -> params.putAll(operationalParam) }
            getNetworkInterface().mergeTwoTickets(ticketId,params, headerMap).enqueue(callback)
        }
    }

    fun moveTicket(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            // optionalParams goes through unchanged and without getFeatureFlags; null becomes an
            // empty map.
            getNetworkInterface().moveTicket(ticketId, optionalParams ?: hashMapOf(), headerMap).enqueue(callback)
        }
    }

    fun splitTicket(callback: ZDCallback, orgId: String, ticketId: String, threadId: String, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            // Only the path ids and headers are sent; this call takes no query or body map.
            getNetworkInterface().splitTicket(ticketId, threadId, headerMap).enqueue(callback)
        }
    }

    fun updateManyTickets(callback: ZDCallback, orgId: String, fieldName: String, fieldValue: String, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            val params = HashMap<String, Any>()
            params["fieldName"] = fieldName
            params["fieldValue"] = fieldValue
            // An optional "fieldName" or "fieldValue" key would override the required arguments.
            optionalParams?.let {operationalParam -> params.putAll(operationalParam) }
            getNetworkInterface().updateManyTickets(params, headerMap).enqueue(callback)
        }
    }

    fun createTicketComment(callback: ZDCallback, orgId: String, ticketId: String, comment: String, attachmentIds: ArrayList<String>?, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            // This runs on the caller's optionalParams before they are merged into the body, so it
            // sees only the caller's keys and never "content" or the attachment entries.
            optionalParams?.apply { skipPlainTextConversion(this, headerMap) }
            val params = hashMapOf<String, Any>("content" to comment)
            attachmentIds?.apply { params.addAttachments(this) }
            // This merges after "content" and the attachments, so an optional "content" key, or
            // any key addAttachments wrote, replaces what the arguments supplied.
            optionalParams?.let {operationalParam -> params.putAll(operationalParam) }
            getNetworkInterface().createTicketComment(ticketId, params, headerMap).enqueue(callback)
        }
    }

    fun updateTicketComment(callback: ZDCallback, orgId: String, ticketId: String, commentId: String, comment: String, attachmentIds: ArrayList<String>?, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            optionalParams?.apply { skipPlainTextConversion(this, headerMap) }
            val params = hashMapOf<String, Any>("content" to comment)
            attachmentIds?.apply { params.addAttachments(this) }
            // The merge is last here too, so optionalParams can override "content" and the
            // attachment entries.
            optionalParams?.let {operationalParam -> params.putAll(operationalParam) }
            getNetworkInterface().updateTicketComment(ticketId, commentId, params, headerMap).enqueue(callback)
        }
    }

    fun deleteTicketComment(callback: ZDCallback, orgId: String, ticketId: String, commentId: String, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            getNetworkInterface().deleteTicketComment(ticketId, commentId, headerMap).enqueue(callback)
        }
    }

}
