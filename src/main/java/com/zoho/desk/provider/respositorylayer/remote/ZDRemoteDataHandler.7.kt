package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.contacts.ZDPortalUsers
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.tasks.ZDTaskList
import com.zoho.desk.provider.tasks.ZDTasksDetail
import com.zoho.desk.provider.tickets.ZDAttachmentsList
import com.zoho.desk.provider.uploads.ZDProgressRequestBody
import com.zoho.desk.provider.utils.addDepartment
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.oAuthTokenCheck

import java.io.File
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Callback

class ZDRemoteDataHandler {

    /**
     * Updates one portal user; the response or failure reaches the same callback.
     */
    fun updatePortalUser(
        callback: ZDCallback,
        orgId: String,
        userId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        // The request is queued only inside this block, so nothing is sent unless a token is
        // handed to it.
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            // Headers are rebuilt for every call so each request carries the token passed in by
            // this check and the given orgId.
            headers.addHeaderParams(token, orgId)
            // A null map is sent as an empty body, not as null.
            networkInterface.updatePortalUser(userId, optionalParams
                ?: hashMapOf(), headers).enqueue(callback as Callback<ZDPortalUsers>)
        }
    }

    fun listAllContactAttachments(
        callback: ZDCallback,
        orgId: String,
        contactId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            val queryParams = hashMapOf<String, Any>()
            // The caller's map is copied into a fresh one, and a null map sends no query
            // parameters.
            queryParams.putAll(optionalParam ?: hashMapOf())

            networkInterface.listAllContactAttachments(contactId, queryParams, headers)
                .enqueue(callback as Callback<ZDAttachmentsList>)

        }

    }

    fun createContactAttachment(
        callback: ZDCallback,
        orgId: String,
        contactId: String,
        file: File
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            // The file is checked only after the token check succeeds, so a missing file is
            // reported with a valid token in hand and no request is sent.
            if (file.exists()) {
                val imageBody = RequestBody.create(MediaType.parse(file.name), file)
                val uploadfile = MultipartBody.Part.createFormData("file", file.name, imageBody)
                networkInterface.createContactAttachment(contactId, uploadfile, headers)
                    .enqueue(callback as Callback<ZDAttachment>)
            } else {
                // The failure has no call object, so a null first argument separates this local
                // error (code 1000) from a network failure.
                callback.onFailure(
                    null,
                    ZDBaseException(
                        "File Not Exist",
                        1000,
                        "File Not Exist",
                        null
                    )
                )
            }
        }
    }

    fun deleteContactAttachment(
        callback: ZDCallback,
        orgId: String,
        contactId: String,
        attachmentId: String
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            networkInterface.deleteContactAttachment(contactId, attachmentId, headers)
                .enqueue(callback as Callback<Void>)
        }
    }

    fun listAllTasks(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {

        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            val queryParams = hashMapOf<String, Any>()
            // A null map lists tasks with no query parameters.
            queryParams.putAll(optionalParams ?: hashMapOf())
            networkInterface.listAllTasks(queryParams, headers).enqueue(callback as Callback<ZDTaskList>)
        }

    }

    fun getTask(
        callback: ZDCallback,
        orgId: String,
        taskId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            networkInterface.getTask(taskId, optionalParams
                ?: hashMapOf(), headers).enqueue(callback as Callback<ZDTasksDetail>)
        }
    }


    fun createTask(
        callback: ZDCallback,
        orgId: String,
        departmentId: String,
        subject: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            val bodyValues = hashMapOf<String, Any>()
            // The department and subject go into the request body, not the query, and are always
            // present before the optional params are merged.
            bodyValues.addDepartment(departmentId)
            bodyValues["subject"] = subject
            // Optional params are merged last, so a "subject" key or a department key set by
            // addDepartment in them overrides the values set just above.
            bodyValues.putAll(optionalParams ?: hashMapOf())
            networkInterface.createTask(bodyValues, headers).enqueue(callback as Callback<ZDTasksDetail>)
        }
    }

    fun updateTask(
        callback: ZDCallback, orgId: String,
        taskId: String, optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback) { oauth ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(oauth, orgId)
            networkInterface.updateTask(taskId, optionalParams
                ?: hashMapOf(), headers).enqueue(callback as Callback<ZDTasksDetail>)
        }
    }

    fun getTicketTasksList(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?,
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            val queryParams = hashMapOf<String, Any>()
            queryParams.putAll(optionalParams ?: hashMapOf())
            networkInterface.getTicketTasksList(ticketId, queryParams, headers)
                .enqueue(callback as Callback<ZDTaskList>)
        }
    }

    fun listAllTaskAttachments(
        callback: ZDCallback,
        orgId: String,
        taskId: String,
        optionalParams: HashMap<String, Any>?,
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            val queryParams = hashMapOf<String, Any>()
            queryParams.putAll(optionalParams ?: hashMapOf())

            networkInterface.listAllTaskAttachments(taskId, queryParams, headers)
                .enqueue(callback as Callback<ZDAttachmentsList>)

        }

    }

    fun createTaskAttachment(
        callback: ZDCallback,
        orgId: String,
        taskId: String,
        file: File
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            // As with contact attachments, a missing file fails through the callback with code
            // 1000 and never reaches the network.
            if (file.exists()) {
                val imageBody = RequestBody.create(MediaType.parse(file.name), file)
                val uploadfile = MultipartBody.Part.createFormData("file", file.name, imageBody)
                networkInterface.createTaskAttachment(taskId, uploadfile, headers)
                    .enqueue(callback as Callback<ZDAttachment>)
            } else {
                callback.onFailure(
                    null,
                    ZDBaseException(
                        "File Not Exist",
                        1000,
                        "File Not Exist",
                        null
                    )
                )
            }
        }
    }

    fun deleteTaskAttachment(
        callback: ZDCallback,
        orgId: String,
        taskId: String,
        attachmentId: String,
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)

            networkInterface.deleteTaskAttachment(taskId, attachmentId, headers)
                .enqueue(callback as Callback<Void>)

        }
    }

    fun uploadFile(
        callback: ZDCallback,
        orgId: String,
        file: File,
        listener: ZDProgressRequestBody.UploadCallbacks
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            if (file.exists()) {
                // Any exception while building the progress body or the multipart part goes to the
                // callback as a failure instead of escaping to the caller.
                try {
                    // The progress body reports upload progress to the listener as the file is
                    // written to the request.
                    val requestFile = ZDProgressRequestBody(file, listener)
                    // The multipart field name "file" and the file's own name are sent as the form
                    // part, the same as the attachment uploads.
                    val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

                    networkInterface.uploadFile(body, headers).enqueue(callback as Callback<ZDAttachment>)
                } catch (ex: Exception) {
                    callback.onFailure(null, Throwable("File not exist"))
                }
            } else {
                callback.onFailure(
                    null,
                    ZDBaseException(
                        "file Not Exist",
                        1000,
                        "File Not Exist",
                        null
                    )
                )
            }

        }
    }
}
