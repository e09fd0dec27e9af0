/*
 * Uploads a file as a multipart part named "file". Upload progress is reported through
 * uploadCallbacks, and the final result or any failure goes to callback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.uploads.ZDProgressRequestBody
import com.zoho.desk.provider.utils.addHeaderParams
import java.io.File
import okhttp3.MultipartBody

class UploadFileAction(private val file: File, private val uploadCallbacks: ZDProgressRequestBody.UploadCallbacks, private val repository: DeskRepository, private val callback: ZDCallback, private val orgId: String): (String, HashMap<String, Any>?) -> Unit {
    override fun invoke(token: String, properties: HashMap<String, Any>?) {

        val filteredHeaders = HashMap<String, Any>()

        filteredHeaders.addHeaderParams(token, properties, orgId)

        // A missing file fails at once with a ZDBaseException carrying code 1000, and nothing is
        // sent. Headers have already been built by this point.
        if (!file.exists()) {
            callback.onFailure(null, ZDBaseException("file Not Exist", 1000, "File Not Exist", null))
            return
        }
        // Any exception raised while building the progress body or the part, or while enqueueing,
        // is passed to callback.onFailure with a null first argument and is not rethrown.
        try {
            val requestFile = ZDProgressRequestBody(file, uploadCallbacks)
            // The part takes file.name as its filename and the progress-reporting body as its
            // content.
            val body =
                kotlin.run { MultipartBody.Part.createFormData("file", file.name, requestFile) }
            repository.getNetworkInterface().uploadFile(body, filteredHeaders).enqueue(callback)
        } catch (e: Exception) {
            callback.onFailure(null, e)
            return
        }
    }

}
