/*
 * Uploads a spreadsheet to the server's one-time import endpoint and reports the outcome to a
 * subscriber. The caller must call create with the input data and then subscribe, which starts the
 * import at once on the calling thread. import reads the whole document into memory, newImport
 * wraps it in a multipart POST with auth headers, and sendImportRequest enqueues that POST on
 * OkHttp and reads the JSON reply. Results reach the subscriber through onComplete, either as a
 * success object with resultCode 200 or through importError with resultCode -1. terminateService
 * cancels the pending call and stops its failure from being reported.
 */
package com.zoho.sheet.android.offline.service

import android.content.Context
import android.net.Uri
import com.zoho.sheet.android.httpclient.IAMTokenFetchCallback
import com.zoho.sheet.android.httpclient.NetworkClient
import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class ImportRemoteDocWebService() : AbstractBaseService<ImportRemoteDocWebService.ImportRemoteDocWebServiceSubscription>(), BaseService<ImportRemoteDocWebService.ImportRemoteDocWebServiceData> {

    /**
     * Set by subscribe just before execute runs; any onComplete call made before subscribe would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var subscription: ImportRemoteDocWebServiceSubscription

    /**
     * Set only by create; execute reads it, so create has to be called before subscribe.
     */
    lateinit var res: ImportRemoteDocWebServiceData

    lateinit var result: ImportRemoteDocWebServiceResult

    /**
     * Holds the enqueued call so terminateService can cancel it; it stays null until
     * sendImportRequest runs.
     */
    private var requestcall : Call? = null

    /**
     * Becomes true only in terminateService, so a failure caused by that cancellation is not
     * reported as an import error.
     */
    private var isNotRequestFailure = false

    /**
     * Input for one import: a content URI string, a file path used for the size check and as a
     * fallback source, the upload file name, its MIME type, an optional password and the account
     * zuid.
     */
    abstract class ImportRemoteDocWebServiceData : AbstractBaseService.ServiceResource() {
        abstract fun context(): Context

        abstract fun URI(): String

        abstract fun path(): String

        abstract fun fileName(): String

        abstract fun type(): String

        /**
         * A null or empty password means none is sent, and it also decides isWrongPassword for the
         * server's "-2" reply.
         */
        abstract fun password(): String?

        abstract fun zuid() : String?
    }

    /**
     * errorInt is a numeric error code and exception is a string resource id for the message.
     * resultCode is 200 for replies built from a server response and -1 for errors raised through
     * importError.
     */
    abstract class ImportRemoteDocWebServiceResult : AbstractBaseService.ServiceResult() {
        abstract fun errorInt(): Int?

        abstract fun exception(): Int?

        abstract fun errorFormatArgs(): Array<Any>?

        abstract fun docId(): String?

        abstract fun isWrongPassword(): Boolean

    }

    /**
     * onComplete may run on OkHttp's background callback thread rather than the main thread.
     */
    abstract class ImportRemoteDocWebServiceSubscription : AbstractBaseService.Subscription<ImportRemoteDocWebServiceResult>() {

        abstract override fun onComplete(serviceResult: ImportRemoteDocWebServiceResult)
    }

    /**
     * Only stores the data; no work starts until subscribe.
     */
    override fun create(data: ImportRemoteDocWebServiceData): ImportRemoteDocWebService {
        res = data
        return this
    }

    /**
     * Starts the import right away, so the file read and size check run on whichever thread calls
     * subscribe.
     */
    override fun subscribe(subscription: ImportRemoteDocWebServiceSubscription): ImportRemoteDocWebService {
        this.subscription = subscription
        execute()
        return this
    }

    private fun execute() {
        import(res.URI(), res.path(), res.fileName(), res.type(), res.password())
    }

    /**
     * Loads the whole document into a byte array before uploading, so memory use grows with file
     * size, which sizeValidation caps at 25 MB.
     */
    fun import(dataUri: String, path: String, filename: String, type: String, password: String?) {
        var fis: InputStream? = null
        try {
            val spreadSheetUri = Uri.parse(dataUri)
            val file = File(path)
            ZSLogger.LOGD("ImportDoc", "path : " + path + " > name: " + filename + " > pass:" + (if (password.isNullOrEmpty()) "" else "****"))
            // sizeValidation has already reported the error to the subscriber, so returning here
            // is enough.
            if (!sizeValidation(file))
                return
            // The content URI is tried first, and the file at path is used only when the resolver
            // returns no stream or cannot open one. The size check above always looks at the file at path.
            fis = (try {
                res.context().contentResolver.openInputStream(spreadSheetUri)
            } catch (e: Exception) {
                null
            }) ?: FileInputStream(file)
            // Copies the stream in 4096-byte chunks until read returns -1; for example, a
            // 10,000-byte file is read as 4096, 4096 and 1808 bytes.
            val bos = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            var readNum: Int = fis.read(buffer)
            while (readNum > 0) {
                //Writes len bytes from the specified byte array starting at offset off to this byte array output stream.
                bos.write(buffer, 0, readNum)
                readNum = fis.read(buffer)
            }
            val bBytes = bos.toByteArray()
            newImport(filename, type, bBytes, password)
        } catch (e: Exception) {
            // Any failure, including a FileNotFoundException when neither the URI nor the path can
            // be opened, is reported as -4 with the corrupted-document message.
            importError(-4, R.string.document_corrupted_or_parsing_exception)
        } finally {
            // The stream is closed on every path, including early failures after it was opened.
            if (fis != null) {
                try {
                    fis.close()
                } catch (e: IOException) {
                    // failure to close is ignored
                }

            }
        }
    }

    private fun newImport(fileName: String, mimeType: String, b: ByteArray, password: String?) {
        val SUPPORTED_FILE_EXTENSIONS = arrayOf("tsv", "ods", "csv", "xls", "xlsx", "xlsm")
        val fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1)
        var extension: String
        extension = ""
        for (i in SUPPORTED_FILE_EXTENSIONS) {

            if (fileExtension.contains(i)) {
                extension = i

            }
        }
        ZSLogger.LOGD("ImportCheck", "zuid: " + res.zuid())
        // The base URL is built from the account's zuid. Uri.encode escapes characters such as &
        // or spaces in the password, so they cannot break the query string.
        var uRL = ReaderNetworkUtil.getOneTimeImportUrl(res.context(), res.zuid()).toString()
        if (!password.isNullOrEmpty()) {
            uRL = StringBuilder(uRL)
                    .append("&password=")
                    .append(Uri.encode(password))
                    .toString()
        }
        try {

            // The whole file goes into the body with the caller's MIME type; if that type can't be
            // parsed, toMediaTypeOrNull gives null and the part has no content type.
            val body = b.toRequestBody(mimeType.toMediaTypeOrNull(), 0, b.size)

            // The file is sent as a single form part named "content" that carries the file name.
            val multiPartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("content", fileName, body)
                    .build()

            val builder: Request.Builder = Request.Builder()
                    .url(uRL)
                    .post(multiPartBody)
            // For a signed-in account the token is fetched asynchronously and the request is built
            // and sent only inside onTokenFetchComplete; otherwise the headers are built without a
            // token and the request is sent at once.
            val iamController = IAMOAuthController.getInstance()
            if (iamController.isUserSignedIn(res.zuid())) {
                iamController.getToken(res.zuid(), object : IAMTokenFetchCallback() {
                    override fun onTokenFetchComplete(iamToken: String?, expiresIn: Long) {
                        super.onTokenFetchComplete(iamToken, expiresIn)
                        val authTokenHeaderMap = OkHttpRequest.getAuthTokenHeaderMap(res.zuid(), getToken())
                        for (entry in authTokenHeaderMap.entries) {
                            builder.addHeader(entry.key, entry.value)
                        }
                        val request: Request = builder.build()
                        sendImportRequest(request)
                    }
                })
            } else {
                val authTokenHeaderMap = OkHttpRequest.getAuthTokenHeaderMap(res.zuid())
                for (entry in authTokenHeaderMap.entries) {
                    builder.addHeader(entry.key, entry.value)
                }
                val request: Request = builder.build()
                sendImportRequest(request)
            }
        } catch (e: Exception) {
            ZSLogger.LOGD("ImportDoc", "error :  $e")
            importError(-2, R.string.error_during_import_spreadsheet)
        }

    }

    /**
     * Enqueues the call so it runs off the calling thread; the reply is handled in the OkHttp
     * callbacks below.
     */
    private fun sendImportRequest(request: Request) {
        val client: OkHttpClient? = NetworkClient.getOkHttpClient(res.context(), null)
        if (res != null) {
            requestcall = client!!.newCall(request)
            if(requestcall != null){
                requestcall!!.enqueue(object : Callback {
                    // OkHttp calls this both for network errors and for a call cancelled by
                    // terminateService; only the first case is reported, as -5.
                    override fun onFailure(call: Call, exception: IOException) {
                        if (!isNotRequestFailure) {
                            importError(-5, R.string.failure_in_opening_app_link)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // A missing body becomes the text "null", which JSONObject rejects, so the
                        // JSONException branch reports -5.
                        val s = response.body?.string().toString()
                        ZSLogger.LOGD("NEWIMPORT", "response :- $s ")
                        var json: JSONObject? = null
                        try {
                            json = JSONObject(s)
                            // An "em" key marks a server-side error. "-2" completes with
                            // resultCode 200, no docId and isWrongPassword true only if a password
                            // was sent. "103" completes with errorInt 402 and isWrongPassword
                            // true. Any other code becomes a 402 error with a mapped message, so
                            // "-7" gives the rows-exceeded message.
                            if (json!!.has("em")) {
                                if (json!!.getString("em") == "-2") {
                                    subscription.onComplete(object : ImportRemoteDocWebServiceResult() {
                                        override fun isWrongPassword(): Boolean {
                                            return !res.password().isNullOrEmpty()
                                        }

                                        override fun errorInt(): Int? = null
                                        override fun exception(): Int? = null
                                        override fun errorFormatArgs(): Array<Any>? = null
                                        override fun docId(): String? = null
                                        override val resultCode: Int get() = 200

                                    })
                                } else if (json!!.getString("em") == "103") {
                                    subscription.onComplete(object : ImportRemoteDocWebServiceResult() {
                                        override fun isWrongPassword(): Boolean {
                                            return true
                                        }

                                        override fun errorInt(): Int? {
                                            return 402
                                        }

                                        override fun exception(): Int? = null
                                        override fun errorFormatArgs(): Array<Any>? = null
                                        override fun docId(): String? = null
                                        override val resultCode: Int get() = 200

                                    })
                                } else {
                                    importError(402, getErrorMessage(json!!.getString("em")))
                                }
                                return
                            } else if (json!!.has("url")) {
                                val url = json!!.getString("url")
                                if (url != null) {
                                    // The document id is the last path segment of the returned
                                    // URL, so a URL ending in "/open/abc" gives "abc".
                                    val docId = url.substring(url.lastIndexOf("/") + 1)
                                    subscription.onComplete(object : ImportRemoteDocWebServiceResult() {
                                        override fun isWrongPassword(): Boolean = false
                                        override fun errorInt(): Int? = null
                                        override fun exception(): Int? = null
                                        override fun errorFormatArgs(): Array<Any>? = null
                                        override fun docId(): String? = docId
                                        override val resultCode: Int get() = 200

                                    })
                                }
                                return
                            } else if (json!!.has("doc")) {
                                // For the "doc" key only the analytics event is logged here; the
                                // doc id is delivered in the second try block below.
                                JanalyticsEventUtil.addEvent("IMPORT_SPREADSHEET", "zsandroid_documentactions")
                            } else {
                                // A reply with none of the keys "em", "url" or "doc" counts as an
                                // import failure.
                                importError(-5, R.string.error_during_import_spreadsheet)
                                return
                            }
                        } catch (e: JSONException) {
                            // A malformed JSON reply is logged as an analytics exception event and
                            // reported as -5.
                            JanalyticsEventUtil.addEvent("IMPORT_SPREADSHEET_EXCEPTION", "zsandroid_documentactions")
                            importError(-5, R.string.error_during_import_spreadsheet)
                            return
                        } catch (e: IOException) {
                            JanalyticsEventUtil.addEvent("IMPORT_SPREADSHEET_EXCEPTION", "zsandroid_documentactions")
                            importError(-5, R.string.error_during_import_spreadsheet)
                            return
                        }

                        try {
                            // Only the "doc" case reaches this point, because every other branch
                            // above has already returned.
                            if (json!!.has("doc")) {
                                var docId = json!!.getString("doc")
                                ZSLogger.LOGD("LoadRemoteWorkbookTask", " import service onResponse:  : $docId    ")
                                subscription.onComplete(object : ImportRemoteDocWebServiceResult(){
                                    override fun exception(): Int? =null
                                    override fun errorInt(): Int? = null
                                    override fun errorFormatArgs(): Array<Any>? = null
                                    override fun docId(): String? = docId
                                    override fun isWrongPassword(): Boolean = false
                                    override val resultCode: Int get() = 200

                                })
                            }
                        } catch (e: Exception) {
                            // Any exception while delivering the doc id, including one thrown by
                            // the subscriber's onComplete, is reported as a -5 error.
                            try {
                                importError(-5, R.string.error_during_import_spreadsheet)
                            } catch (e1: JSONException) {
                                JanalyticsEventUtil.addEvent("IMPORT_SPREADSHEET_EXCEPTION", "zsandroid_documentactions")
                                importError(-5, R.string.error_during_import_spreadsheet)
                            } catch (e1: IOException) {
                                JanalyticsEventUtil.addEvent("IMPORT_SPREADSHEET_EXCEPTION", "zsandroid_documentactions")
                                importError(-5, R.string.error_during_import_spreadsheet)
                            }
                        }

                    }
                })
            }
        }
    }

    /**
     * Wraps a numeric code, a string resource id and optional format arguments into a result with
     * resultCode -1, and delivers it on the current thread.
     */
    private fun importError(errorInt: Int, exceptionMSg: Int, errorFormatArgs: Array<Any>? = null) {
        val result : ImportRemoteDocWebServiceResult = object : ImportRemoteDocWebServiceResult(){
            override fun isWrongPassword(): Boolean = false
            override fun errorInt(): Int? = errorInt
            override fun exception(): Int? = exceptionMSg
            override fun errorFormatArgs(): Array<Any>? = errorFormatArgs
            override fun docId(): String? = null
            override val resultCode: Int get() = -1

        }
        subscription.onComplete(result)
    }

    private fun sizeValidation(file: File): Boolean {
        // Converts bytes to MiB; 26,214,400 bytes gives exactly 25.0 and passes.
        val fileSize = file.length().toFloat() / (1024 * 1024).toDouble()
        // Accepts only sizes above 0 and at most 25 MiB. An empty file fails too, and so does a
        // missing one, because File.length returns 0 for it; both get the size-limit message.
        if (!(fileSize <= 0) && !(fileSize > 25)) {
            return true
        }
        // "25" is passed as the format argument so the message can show the limit.
        importError(-5, R.string.import_exceeds_max_size_limit, arrayOf("25"))
        return false
    }

    // Maps the server's import error codes to messages
    private fun getErrorMessage(em: String): Int = when (em) {
        "-6" -> R.string.import_failure_no_of_columns_exceeded
        "-7" -> R.string.import_failure_no_of_rows_exceeded
        "-8" -> R.string.import_failure_no_of_cells_exceeded
        else -> R.string.error_during_import_spreadsheet
    }

    /**
     * Sets the flag before cancelling so the onFailure raised by the cancellation sees it. If no
     * call has been enqueued yet, for example while a token fetch is still pending, nothing is
     * cancelled and the upload can still go ahead.
     */
    fun terminateService() {
        requestcall?.let {
            isNotRequestFailure = true
            it.cancel()
        }
    }

}
