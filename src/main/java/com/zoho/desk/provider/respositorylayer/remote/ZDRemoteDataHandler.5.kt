package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.comments.ZDTicketCommentsList
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.provider.tickets.ZDAttachmentsList
import com.zoho.desk.provider.tickets.ZDTicketTimeEntry
import com.zoho.desk.provider.tickets.ZDTicketTimeEntryList
import com.zoho.desk.provider.tickettemplate.ZDTicketTemplateDetail
import com.zoho.desk.provider.tickettemplate.ZDTicketTemplateList
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags
import com.zoho.desk.provider.utils.oAuthTokenCheck
import com.zoho.desk.provider.utils.skipPlainTextConversion

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every method builds fresh header and parameter maps per call and reports results only through
 * the given callback, via enqueue or onFailure.
 */
class ZDRemoteDataHandler {

    /**
     * Without optionalParams, no plain-text header is added and an empty map is sent as the query
     * parameters.
     */
    fun getTicketComment(callback: ZDCallback, orgId:String, ticketId:String, commentId:String, optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            if(optionalParams!=null){
                optionalParams.skipPlainTextConversion(headers)
            }
            getNetworkInterface().getTicketComment(ticketId, commentId, optionalParams
                    ?: HashMap(), headers)
                    .enqueue(callback)
        }
    }

    fun getTicketCommentsList(callback: ZDCallback, orgId:String, ticketId:String, optionalParams: HashMap<String, Any>?) {
        // Headers are built inside this block because they need the value it supplies. An
        // optionalParams of null skips both header helpers.
        oAuthTokenCheck(callback) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            if(optionalParams!=null){
                optionalParams.getFeatureFlags(headers)
            }
            if(optionalParams!=null){
                optionalParams.skipPlainTextConversion(headers)
            }
            val params = HashMap<String, Any>()
            // The network call gets a copy of optionalParams, so the caller's map is never handed
            // to it directly.
            params.putAll(optionalParams ?: HashMap())
            getNetworkInterface().getTicketCommentsList(ticketId, params, headers)
                    .enqueue(callback)
        }
    }

    fun getTicketTemplateList(callback: ZDCallback, orgId:String, optionalParams:HashMap<String, Any>?){
        oAuthTokenCheck(callback) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())
            getNetworkInterface().getTicketTemplateList(params, headers)
                    .enqueue(callback)
        }
    }

    fun getTemplateDetail(callback: ZDCallback, orgId:String, optionalParams:HashMap<String, Any>?, templateId:String){
        oAuthTokenCheck(callback) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())
            getNetworkInterface().getTemplateDetail(templateId, params, headers)
                    .enqueue(callback)
        }
    }

    fun listAllAttachments(callback: ZDCallback, orgId:String, ticketId:String, optionalParams:HashMap<String, String>?){
        oAuthTokenCheck(callback) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            val params = HashMap<String, Any>()
            // This copies String values into a map of Any, which matches the other list calls.
            params.putAll(optionalParams ?: HashMap())
            getNetworkInterface().listAllAttachments(ticketId, params, headers)
                    .enqueue(callback)
        }
    }

    fun createAttachment(callback: ZDCallback, orgId:String, ticketId:String, isPublic:Boolean, file:File){
        oAuthTokenCheck(callback) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            val params = HashMap<String, Any>()
            // isPublic travels as a separate parameter, not as a multipart form field.
            params["isPublic"] = isPublic
            // The check runs inside the token-check block, so a missing file is reported only
            // after the token step has reached this block.
            if (file.exists()) {
                val requestFile = RequestBody.create(MediaType.parse(file.name), file)
                val body =
                        MultipartBody.Part.createFormData("file", file.name, requestFile)
                getNetworkInterface().createAttachment(ticketId, body, params, headers)
                        .enqueue(callback)
            } else {
                // No request is sent when the file is missing. The failure goes to the same
                // callback with no call object and code 1000.
                callback.onFailure(null, ZDBaseException("File Not Exist", 1000, "File Not Exist", null))
            }
        }
    }

    fun updateAttachment(callback: ZDCallback, orgId: String, ticketId: String, attachmentId: String, optionalParams: HashMap<String, Any>?){
        oAuthTokenCheck(callback){
            val headers=HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            // A null optionalParams is sent as an empty map, not a copy.
            getNetworkInterface().updateAttachment(ticketId, attachmentId, optionalParams?: HashMap(), headers).enqueue(callback)
        }
    }

    /**
     * The callback is typed Void because the delete returns no body.
     */
    fun deleteAttachment(callback: ZDCallback, orgId: String, ticketId: String, attachmentId: String){
        oAuthTokenCheck(callback){
            val headers=HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            getNetworkInterface().deleteAttachment(ticketId, attachmentId, headers).enqueue(callback)
        }
    }

    fun getTicketTimeEntryList(callback: ZDCallback, orgId: String, ticketId: String, optionalParam: HashMap<String, Any>?){
        oAuthTokenCheck(callback){
            val headers=HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            val params=HashMap<String, Any>()
            params.putAll(optionalParam?: HashMap())
            getNetworkInterface().getTicketTimeEntryList(ticketId, params, headers).enqueue(callback)
        }
    }

    fun getTicketTimeEntry(callback: ZDCallback, orgId: String, ticketId: String, timeEntryId:String, optionalParam: HashMap<String, Any>?){
        oAuthTokenCheck(callback){
            val headers=HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            getNetworkInterface().getTicketTimeEntry(ticketId, timeEntryId, optionalParam?: HashMap(), headers).enqueue(callback)
        }
    }

    fun addNewTicketTimeEntry(callback: ZDCallback, orgId:String, ticketId:String, requestChargeType:String, optionalParams: HashMap<String, Any>?){
        oAuthTokenCheck(callback) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            if(optionalParams!=null){
                optionalParams.getFeatureFlags(headers)
            }
            val params=HashMap<String, Any>()
            // optionalParams is merged after this, so a "requestChargeType" key in optionalParams
            // replaces the requestChargeType argument.
            params["requestChargeType"]=requestChargeType
            params.putAll(optionalParams ?: HashMap())
            getNetworkInterface().addNewTicketTimeEntry(ticketId, params, headers)
                    .enqueue(callback)
        }
    }


}
