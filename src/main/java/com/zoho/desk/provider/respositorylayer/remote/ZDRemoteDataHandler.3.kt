package com.zoho.desk.provider.respositorylayer.remote

import com.google.gson.JsonObject
import com.zoho.desk.provider.accounts.ZDAccountDetail
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.search.ZDSearchAccountsList
import com.zoho.desk.provider.search.ZDSearchContactsList
import com.zoho.desk.provider.search.ZDSearchTasksList
import com.zoho.desk.provider.search.ZDSearchTicketsList
import com.zoho.desk.provider.search.ZDSecondaryContactPermissionList
import com.zoho.desk.provider.tickets.ZDAttachmentsList
import com.zoho.desk.provider.tickets.ZDTicketsList
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.addModule
import com.zoho.desk.provider.utils.addSearchString
import com.zoho.desk.provider.utils.getFeatureFlags
import com.zoho.desk.provider.utils.oAuthTokenCheck

import java.io.File
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/*
 * Sends requests to the Desk remote API.
 * Each request method checks the OAuth token, then calls the network interface with the prepared parameters.
 */
class ZDRemoteDataHandler {

    /**
     * Creates an account named accountName. The result or error is delivered only through
     * callback.
     */
    fun createAccount(callback: ZDCallback, orgId: String,
                      accountName: String, optionalParam: HashMap<String, Any>?) {

        // The request is built only inside the block given to oAuthTokenCheck. The value the block
        // receives is passed to addHeaderParams together with orgId.
        oAuthTokenCheck(callback) {

            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            val params = HashMap<String, Any>()
            params["accountName"] = accountName
            // Extras are copied after accountName, so an "accountName" key in optionalParam
            // replaces the required value. A null map adds nothing.
            params.putAll(optionalParam ?: HashMap())

            getNetworkInterface().createAccount(headerParams, params).enqueue(callback)
        }
    }

    fun updateAccount(callback: ZDCallback, orgId: String,
                      accountId: String, optionalParam: HashMap<String, Any>) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)
            // optionalParam is non-null here and is passed through as is, without the defensive
            // copy the other methods make.
            getNetworkInterface().updateAccount(accountId, headerParams, optionalParam).enqueue(callback)
        }
    }

    fun getTicketsByAccount(callback: ZDCallback, orgId: String,
                            accountId: String, optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)
            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())

            // This call takes params before headerParams, the reverse of createAccount's order.
            // Keep each call's argument order matched to its interface method.
            getNetworkInterface().getTicketsByAccount(accountId, params, headerParams).enqueue(callback)
        }
    }

    fun listAllAccountAttachments(callback: ZDCallback, orgId: String,
                                  accountId: String, optionalParam: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)
            val params = HashMap<String, Any>()
            params.putAll(optionalParam ?: HashMap())

            getNetworkInterface().listAllAccountAttachments(accountId, params, headerParams).enqueue(callback)
        }
    }

    /**
     * Uploads a local file as an attachment on the account. The existence check runs after the
     * token check, so a missing file is reported only once that block runs.
     */
    fun createAccountAttachment(callback: ZDCallback, orgId: String,
                                accountId: String, file: File) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            if (file.exists()) {
                val requestFile = RequestBody.create(MediaType.parse(file.name), file)
                // The multipart part is sent under the form field name "file", with the file's own
                // name as its filename.
                val body = MultipartBody.Part.createFormData("file", file.getName(), requestFile)

                getNetworkInterface().createAccountAttachment(accountId, body, headerParams).enqueue(callback)
            } else {
                // A missing file fails through the callback with code 1000, and no request is
                // sent.
                callback.onFailure(null, ZDBaseException("File Not Exist", 1000, "File Not Exist", null))
            }
        }
    }

    fun deleteAccountAttachment(callback: ZDCallback, orgId: String,
                                accountId: String, attachmentId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            getNetworkInterface().deleteAccountAttachment(accountId, attachmentId, headerParams).enqueue(callback)
        }
    }

    fun searchAcrossEntities(callback: ZDCallback, orgId: String,
                             searchString: String, module: String?, optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            // Feature flags are read from the caller's map into the headers first. The same map is
            // still copied whole into the query params below.
            optionalParams?.let {
                getFeatureFlags(it, headerParams)
            }

            val params = HashMap<String, Any>()

            module?.let {
                addModule(params, module)
            }
            // The module and search string go in before the extras, so an optional entry with the
            // same key overrides them.
            addSearchString(params, searchString)
            params.putAll(optionalParams ?: HashMap())
            getNetworkInterface().searchAcrossEntities(params, headerParams).enqueue(callback)
        }
    }

    fun searchTickets(callback: ZDCallback, orgId: String,
                      optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())

            getNetworkInterface().searchTickets(params, headerParams).enqueue(callback)
        }
    }

    fun secondaryContactsPermission(callback: ZDCallback, orgId: String,
                      optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())

            getNetworkInterface().secondaryContactsPermission(params, headerParams).enqueue(callback)
        }
    }

    fun searchAccounts(callback: ZDCallback, orgId: String,
                      optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())

            getNetworkInterface().searchAccounts(params, headerParams).enqueue(callback)
        }
    }

    fun searchContacts(callback: ZDCallback, orgId: String,
                       optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())

            getNetworkInterface().searchContacts(params, headerParams).enqueue(callback)
        }
    }

    fun searchTasks(callback: ZDCallback, orgId: String,
                    optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())

            getNetworkInterface().searchTasks(params, headerParams).enqueue(callback)
        }
    }

    fun getAllTickets(callback: ZDCallback, orgId: String,
                    optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)
            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())
            // This runs on the merged copy, which holds exactly the caller's entries, so the
            // headers get the same flags as reading optionalParams directly.
            getFeatureFlags(params, headerParams)

            getNetworkInterface().getAllTickets(params, headerParams).enqueue(callback)
        }
    }

}
