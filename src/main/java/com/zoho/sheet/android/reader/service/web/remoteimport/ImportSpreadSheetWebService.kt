/*
 * Uploads a local spreadsheet file or content URI to a server import endpoint and reports the
 * outcome to one subscriber. A caller passes the inputs to create, then subscribe runs execute at
 * once. execute checks the format and network, validates the size, reads the whole file into
 * memory and passes the bytes to importWebRequest. importWebRequest builds a multipart POST and
 * adds auth headers, either directly or inside a token callback, and sendImportRequest enqueues it
 * on OkHttp. Outcomes end in callOnComplete, which stores the result and notifies the subscriber.
 */
package com.zoho.sheet.android.reader.service.web.remoteimport

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

import com.zoho.sheet.android.httpclient.IAMTokenFetchCallback
import com.zoho.sheet.android.httpclient.NetworkClient
import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.integration.ReaderContainer
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

open class ImportSpreadSheetWebService : AbstractBaseService<ImportSpreadSheetWebService.ImportSpreadSheetServiceSubscriber>(), BaseService<ImportSpreadSheetWebService.ImportSpreadSheetServiceResource> {
    /**
     * Assigned by create. It must be set before subscribe, because execute reads it at once and an
     * unset lateinit property throws.
     */
    lateinit var resource: ImportSpreadSheetServiceResource
    /**
     * The latest enqueued call, kept so terminateService can cancel it. It stays null until a
     * request is sent.
     */
    private var requestcall: Call? = null
    private var result: ImportSpreadSheetResult? = null

    abstract class ImportSpreadSheetServiceSubscriber: AbstractBaseService.Subscription<ImportSpreadSheetResult>()

    /**
     * When uri is non-null, it is used for both sizing and reading, and path is then ignored.
     */
    abstract class ImportSpreadSheetServiceResource: AbstractBaseService.ServiceResource() {
        abstract fun context(): Context
        abstract fun zuid(): String
        abstract fun uri(): Uri?
        abstract fun fileName(): String?
        abstract fun path(): String?
        abstract fun password(): String?
        abstract fun extension(): String
    }

    /**
     * resultCode is -1 for errors and 200 otherwise. response holds an error key, a document id, a
     * token taken from a URL, or null.
     */
    abstract class ImportSpreadSheetResult: AbstractBaseService.ServiceResult() {
        abstract fun response(): String?
        abstract fun wrongPwd(): Boolean
    }

    /**
     * A missing row, a missing column or a read error yields 0, and a null size keeps 0, so
     * sizeValidation reports each of these as a size error. A null cursor throws at the !! and is
     * caught in execute.
     */
    private fun contentUriSize(appContext: Context, uri: Uri): Float {
        val returnCursor = appContext.getContentResolver().query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)!!
        val sizeIndex: Int
        var filesize: Float = 0.0f
        /*
         * Get the column index of the size in the Cursor,
         * move to the first row in the Cursor and read the size.
         */
        returnCursor.moveToFirst()
        try {
            sizeIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.SIZE)

                    filesize = if (returnCursor.isNull(sizeIndex)) {
                        filesize
                    } else {
                        returnCursor.getFloat(sizeIndex)
                    }
        } catch (c: Exception) {
            filesize = 0.0f
        } finally {
            returnCursor.close()
        }
        return filesize
    }

    /**
     * Only stores the inputs. Nothing runs until subscribe.
     */
    override fun create(data: ImportSpreadSheetServiceResource): ImportSpreadSheetWebService {
        this.resource = data
        return this
    }


    /**
     * Runs on the thread that called subscribe, so early errors reach the subscriber there. Server
     * outcomes arrive later on an OkHttp callback thread.
     */
    private fun execute() {
        var inputStream: InputStream? = null
        var filesize: Float
        var bytes: ByteArray
        // If any of the three checks fails, including being offline, the subscriber gets
        // unsupported_file_format.
        if(!ReaderContainer.isNICSetup() && ReaderNetworkUtil.isOnline && isSupportedFileFormat(resource.extension())) {
            try {
                val uri: Uri? = resource.uri()
                // With neither a path nor a uri this becomes File(""), whose length of 0 fails the
                // size check.
                val filepath = resource.path() ?: (uri?.path ?: "")
                val file = File(filepath)
                filesize = if(uri != null) contentUriSize(resource.context(), uri) else file.length().toFloat()

                if(!sizeValidation(filesize)) {
                    importError(true)
                    return
                }
                // openInputStream may return null. The loop below then reads nothing and an empty
                // body is uploaded.
                inputStream =
                    if (uri == null) FileInputStream(file) else uri.let { resource.context().getContentResolver().openInputStream(it) }

                var byteBuffer = ByteArrayOutputStream()

                // The reported size only sets the chunk length. The loop reads until read returns
                // -1 or 0, so the collected bytes follow the real stream length.
                val buffersize: Int = filesize.toInt()
                bytes = ByteArray(buffersize)

                var len: Int = inputStream?.read(bytes) ?: 0
                while (len > 0) {
                    byteBuffer.write(bytes, 0, len)
                    len = inputStream?.read(bytes) ?: 0
                }
                bytes = byteBuffer.toByteArray()
                importWebRequest(bytes)
            } catch (e: Exception) {
                ZSLogger.LOGD("NativeEngineImport","WEB CATCH>> $e")
                importError()
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                }
            }
        }else {
            importError(false,true)
        }
    }

    /**
     * A size error takes priority over a format error. The default arguments give
     * document_corrupted_or_parsing_exception.
     */
    private fun importError(isSizeExceed: Boolean = false, isUnsupportedFormat: Boolean = false) {
        callOnComplete(true,if(isSizeExceed) "import_exceeds_max_size_limit" else (if(isUnsupportedFormat) "unsupported_file_format" else "document_corrupted_or_parsing_exception"))

    }


    private fun importWebRequest(bytes: ByteArray) {
        var url: String = ReaderNetworkUtil.getOneTimeImportUrl(resource.context(),
            resource.zuid()
        ).toString()
        // A null or empty password adds nothing. Otherwise it is URI-encoded, so "a b" becomes
        // a%20b.
        if (!resource.password().isNullOrEmpty()) {
            url = StringBuilder(url).append("&password=").append(Uri.encode(resource.password())).toString()
        }

        // The password is kept out of the log
        ZSLogger.LOGD("NativeEngineImport","importWebRequest>>[${bytes.size}] ${url.substringBefore("&password=")}")

        try {
            // Dotted and bare forms are both mapped. Anything else, including xls and xlsm, is
            // sent with the xlsx MIME type.
            var MIME_TYPE: String
            when (resource.extension()) {
                ".csv" -> MIME_TYPE = "text/csv"
                ".tsv" -> MIME_TYPE = "text/tab-separated-values"
                ".ods" -> MIME_TYPE = "application/vnd.oasis.opendocument.spreadsheet"
                ".pdf" -> MIME_TYPE = "application/pdf"
                "csv" -> MIME_TYPE = "text/csv"
                "tsv" -> MIME_TYPE = "text/tab-separated-values"
                "ods" -> MIME_TYPE = "application/vnd.oasis.opendocument.spreadsheet"
                "pdf" -> MIME_TYPE = "application/pdf"
                else -> MIME_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            }
            val requestBody: RequestBody =
                bytes.toRequestBody(MIME_TYPE.toMediaTypeOrNull())

            // The whole file goes in one form field named content, with fileName as the part's
            // filename.
            val multiPartBody : MultipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("content", resource.fileName(), requestBody).build()

            val request = Request.Builder().url(url).post(multiPartBody)
            val oAuthController = IAMOAuthController.getInstance()
            // For a signed-in user, the headers are added and the request is sent from inside the
            // token callback, using the token read back through getToken.
            if(oAuthController.isUserSignedIn(resource.zuid())) {
                oAuthController.getToken(resource.zuid(), object : IAMTokenFetchCallback() {
                    override fun onTokenFetchComplete(iamToken: String?, expiresIn: Long) {
                        super.onTokenFetchComplete(iamToken, expiresIn)
                        val token = super.getToken();
                        val authHeaderMap = OkHttpRequest.getAuthTokenHeaderMap(resource.zuid(), token)
                        for (headerMapEntry in authHeaderMap.entries.iterator()) {
                            request.addHeader(headerMapEntry.key, headerMapEntry.value)
                        }
                        val requestObj = request.build()
                        sendImportRequest(requestObj)
                    }
                })
            } else {
                // Without a signed-in user, the header map is built from the zuid alone, without a
                // token.
                val authHeaderMap = OkHttpRequest.getAuthTokenHeaderMap(resource.zuid())
                for (headerMapEntry in authHeaderMap.entries.iterator()) {
                    request.addHeader(headerMapEntry.key, headerMapEntry.value)
                }
                sendImportRequest(request.build())
            }
        } catch (c: Exception) {
            ZSLogger.LOGD("NativeEngineImport","importWebRequest CATCH>> $c")
            importError()
        }
    }

    /**
     * Compares exact strings with no leading dot: xlsx passes, while .xlsx, XLSX and pdf do not.
     */
    private fun isSupportedFileFormat(extn: String): Boolean {
        val exts = arrayOf("tsv", "ods", "csv", "xlsx", "xlsm", "xls")
        return exts.contains(extn)
    }

    private fun sendImportRequest(request: Request) {
        ZSLogger.LOGD("NativeEngineImport","sendImportRequest ")
        val okHttpClient = NetworkClient.getOkHttpClient(resource.context(),null)!!
        // Stored before enqueue so it can be cancelled. OkHttp reports a cancelled enqueued call
        // through onFailure, which becomes an error result here.
        requestcall = okHttpClient.newCall(request)
        requestcall?.enqueue(object: Callback {
            override fun onFailure(callback: Call, e: IOException) {
                importError()
            }

            // The keys are checked in the order em, url, doc, and the first one present decides
            // the outcome.
            override fun onResponse(call: Call, response: Response) {
                val responseState: JSONObject
                try {
                    // A missing body becomes the text "null", which JSONObject rejects, so it ends
                    // in the JSONException branch.
                    val com_response = response.body?.string().toString()
                    ZSLogger.LOGD("NativeEngineImport","WEB onResponse >> ${com_response} ")
                    responseState = JSONObject(com_response)
                    if (responseState.has("em")) {
                        // em "-2" is delivered with resultCode 200, a null response and wrongPwd
                        // false.
                        if (responseState.getString("em") == "-2") {
                            callOnComplete(false, null, false)
                            return
                        } else if (responseState.getString("em") == "103") {
                            callOnComplete(false, null, true)
                            return
                        }
                        else{
                            importError()
                            return
                        }

                    } else if (responseState.has("url")) {
                        val url = responseState.getString("url")
                        if (url != null) {
                            // Keeps the text after the last slash, so a url ending in /open/abc123
                            // gives abc123. With no slash, lastIndexOf returns -1 and the whole
                            // string is kept.
                            val spreadsheetToken = url.substring(url.lastIndexOf("/") + 1)
                            callOnComplete(false, spreadsheetToken, false)
                        }
                        return
                    } else if (!responseState.has("doc")) {
                        importError()
                        return
                    }
                    // Logged only for responses carrying doc, before the id is delivered below.
                    JanalyticsEventUtil.addEvent("IMPORT_SPREADSHEET","zsandroid_documentactions")
                }catch (e : JSONException){
                    JanalyticsEventUtil.addEvent("IMPORT_SPREADSHEET_EXCEPTION","zsandroid_documentactions")
                    importError()
                    return
                }catch (e : IOException){
                    JanalyticsEventUtil.addEvent("IMPORT_SPREADSHEET_EXCEPTION","zsandroid_documentactions")
                    importError()
                    return
                }

                try {
                    // Reached only when doc is present. Its string value becomes the response,
                    // with resultCode 200.
                    if (responseState.has("doc")) {
                        val doc = responseState.getString("doc")
                        ZSLogger.LOGD("LoadRemoteWorkbookTask"," import service onResponse: "
                                + " : " + doc + "    ")
                        callOnComplete(false, doc, false)
                    }
                } catch (e: Exception) {
                    try {
                        importError()
                    } catch (e1: JSONException) {
                        JanalyticsEventUtil.addEvent("IMPORT_SPREADSHEET_EXCEPTION","zsandroid_documentactions")
                        importError()
                    } catch (ex: IOException) {
                        JanalyticsEventUtil.addEvent("IMPORT_SPREADSHEET_EXCEPTION","zsandroid_documentactions")
                        importError()
                    }
                }

            }
        })
    }

    /**
     * Replaces result and, if a subscriber is set, passes it to onComplete. With no subscriber,
     * the result is only stored.
     */
    fun callOnComplete(isError: Boolean, response: String?, pwdError: Boolean = false) {

        this.result = object : ImportSpreadSheetResult() {
            override val resultCode: Int get() { return if(isError) -1 else 200 }
            override fun response(): String? { return response }
            override fun wrongPwd(): Boolean { return pwdError }
        }
        super.subscriber?.onComplete(result!!)
    }

    override fun subscribe(subscription: ImportSpreadSheetServiceSubscriber): ImportSpreadSheetWebService {
        // Set before execute because execute can report an error synchronously, before subscribe
        // returns.
        super.subscriber = subscription
        execute()
        return this
    }

    fun terminateService() {
        // Affects only a call already enqueued by sendImportRequest. While requestcall is null,
        // this does nothing.
        requestcall?.cancel()
    }


    // Accepts files larger than 0 MB and up to 25 MB
    private fun sizeValidation(filesize: Float): Boolean {
        // 1048576 bytes make one MB. For example, 26,214,400 bytes give exactly 25.0 and pass,
        // while 31,457,280 bytes give 30.0 and fail.
        val filesizeinMB = (filesize / 1048576.0)
        if(filesizeinMB <= 0 || filesizeinMB > 25.0){
            return false;
        }
        return true
    }
}
