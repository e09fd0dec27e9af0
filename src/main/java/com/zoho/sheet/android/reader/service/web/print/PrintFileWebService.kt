/*
 * Downloads a workbook from a URL into app-private storage as an encrypted file for printing, then
 * tells a subscriber whether it worked. Callers must call create before subscribe, because
 * serviceResource is lateinit and subscribe starts the work at once. The work runs in a coroutine
 * on the main dispatcher that hands the file steps to the IO dispatcher. Those steps clear old
 * print files, build auth headers from a cookie or an OAuth token, and stream the response body
 * into the encrypted file. The boolean result is then passed to onComplete back on the main
 * thread.
 */
package com.zoho.sheet.android.reader.service.web.print

import android.content.Context
import com.zoho.sheet.android.graphite.runnables.EncryptedFileUtils
import com.zoho.sheet.android.httpclient.IAMTokenFetchCallback
import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PrintFileWebService : AbstractBaseService<PrintFileWebService.PrintFileWebServiceSubscription>(), BaseService<PrintFileWebService.PrintFileWebServiceResource> {

    /**
     * Results built by this service always report resultCode 200, so the real outcome is carried
     * in isSucess.
     */
    abstract class PrintFileWebServiceResult : AbstractBaseService.ServiceResult() {
        abstract override val resultCode: Int

        var isSucess: Boolean = false
    }

    abstract class PrintFileWebServiceResource : AbstractBaseService.ServiceResource() {
        abstract val url: String

        abstract val zuid: String?

        abstract val cookie: String?

        abstract val workbookName: String

        abstract val context: Context
    }

    abstract class PrintFileWebServiceSubscription : AbstractBaseService.Subscription<PrintFileWebServiceResult>() {

        abstract override fun onComplete(serviceResult: PrintFileWebServiceResult)
    }

    /**
     * Set only by create; reading it before create throws UninitializedPropertyAccessException.
     */
    lateinit var serviceResource: PrintFileWebServiceResource

    private val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main)
    }


    /**
     * Deletes each direct entry of the PrintFiles directory so a new download replaces earlier
     * ones. File.delete returns false for a non-empty subdirectory and leaves it in place.
     */
    internal fun deleteOldPrintFiles() {
        val file = File(getInternalStoragePrintDir())
        if(file.exists() && file.isDirectory && file.listFiles().size != 0) {
            file.listFiles().forEach {
                if (it.exists()) {
                    it.delete()
                }
            }

        }
    }

    /**
     * Returns true only when writeToPrintFile reported success; any exception thrown here turns
     * the result into false.
     */
    internal fun downloadFile(path: String, fileName: String) : Boolean {
        ZSLogger.LOGD("PrintView", "downloadFile : $path")
        var isComplete = false
        try {
            // A cookie session is used directly; otherwise an OAuth token is fetched for the user.
            if(serviceResource.cookie != null) {
                // With a cookie session, no token fetch is done and the cookie alone builds the
                // header map.
                isComplete = writeToPrintFile(path, fileName, OkHttpRequest.getAuthTokenHeaderMap(cookie = serviceResource.cookie.toString()))
            }
            else {
                IAMOAuthController.getInstance().getToken(serviceResource.zuid,
                    object : IAMTokenFetchCallback() {
                        override fun onTokenFetchComplete(
                            iamToken: String?,
                            expiresIn: Long
                        ) {
                            super.onTokenFetchComplete(iamToken, expiresIn)
                            // The header uses the value from super.getToken() after the super
                            // call, not the iamToken parameter directly.
                            val headerToken = super.getToken()
                            // isComplete is assigned inside the callback, so the value returned is
                            // whatever it holds when getToken returns.
                            isComplete = writeToPrintFile(path, fileName, OkHttpRequest.getAuthTokenHeaderMap(serviceResource.zuid, headerToken))
                        }

                    }
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
            isComplete = false
        }
        return isComplete
    }

    private fun executePrintFileAction() {
        // Launched on Dispatchers.Main, so code after await runs on the main thread.
        coroutineScope.launch {
                val isCompleteDeferred = async(Dispatchers.IO) {
                    val workbookName = serviceResource.workbookName
                    // Old files are cleared before the download, so the directory holds only the
                    // newest print file afterwards.
                    deleteOldPrintFiles()
                    downloadFile(serviceResource.url, workbookName)
                }

                // Suspends the main coroutine without blocking the thread until the IO work
                // finishes.
                val isCompleted = isCompleteDeferred.await()

                val printFileWebServiceResult : PrintFileWebServiceResult = object : PrintFileWebServiceResult() {
                    override val resultCode: Int get() {
                        return 200
                    }
                }

                printFileWebServiceResult.isSucess = isCompleted
                // subscriber is set by subscribe just before this coroutine starts.
                subscriber!!.onComplete(printFileWebServiceResult)
        }
    }

    private fun getInternalStorageDirOfFile(fileName: String): String {
        return getInternalStoragePrintDir() + "/" + fileName
    }

    /**
     * Resolves to filesDir/PrintFiles and creates it when missing; the result of mkdir is not
     * checked.
     */
    private fun getInternalStoragePrintDir(): String {
        val fileLocation = File(serviceResource.context.filesDir.absolutePath + "/" + "PrintFiles")
        if (!fileLocation.exists()) {
            fileLocation.mkdir()
        }
        return fileLocation.absolutePath
    }

    /**
     * Streams the body at fileLink into an encrypted file, sending each header entry as a request
     * property. It returns false on a non-200 status or any exception.
     */
    internal fun writeToPrintFile(fileLink: String, fileName: String, header: Map<String, String>): Boolean {


        var urlConnection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        try {
            val fetchedHeaderMap: Map<String,String> = header
            val url = URL(fileLink)
            urlConnection = url.openConnection() as HttpURLConnection
            for(key in fetchedHeaderMap.keys) {
                urlConnection.setRequestProperty(key, fetchedHeaderMap[key]);
            }
            // Reading content makes the connection perform the request before responseCode is
            // logged and checked.
            urlConnection.content
            ZSLogger.LOGD(
                "PrintView",
                "writeToPrintFile : ${urlConnection.responseCode}"
            )

            // Only exactly 200 is accepted; other 2xx codes such as 206 return false.
            if(urlConnection.responseCode != 200) {
                return false
            }
            inputStream = urlConnection.inputStream
            val bis = BufferedInputStream(inputStream, 5 * 1024)

            // For fileName "Book.xlsx" the target is filesDir/PrintFiles/encrypted_Book.xlsx.
            val file = File(getInternalStorageDirOfFile("encrypted_"+fileName))
            // An existing file is removed first so getOrCreateFile starts from an empty file.
            if(file.exists()) {
                file.delete()
            }

            val encryptedFile = EncryptedFileUtils.getOrCreateFile(serviceResource.context, file, null)
            ZSLogger.LOGD(
                "PrintView",
                "writeToPrintFile : createdNewFile >${file.exists()} "
            )
            val bArr = ByteArray(5 * 1024)
            val fos = encryptedFile.openFileOutput()
            fos.use {
                var read: Int
                // Copies up to 5 KB per read until read returns -1 at end of stream.
                do {
                    read = bis.read(bArr)
                    if (read != -1 && fos != null) {
                        fos.write(bArr, 0, read)
                    }
                } while (read != -1)
                fos.flush()
            }
            fos.flush()
            fos.close()
            bis.close()

            return true
        } catch (e: Exception) {
            ZSLogger.LOGD(
                "PrintView",
                "writeToPrintFile : error >$e "
            )
            e.printStackTrace()
            return false
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
            }
            urlConnection?.disconnect()
        }


    }

    /**
     * Stores the resource and returns this so subscribe can be chained.
     */
    override fun create(data: PrintFileWebServiceResource): PrintFileWebService {
        serviceResource = data

        return this
    }

    /**
     * Each call replaces the subscriber and starts a new download immediately.
     */
    override fun subscribe(subscription: PrintFileWebServiceSubscription): PrintFileWebService {
        subscriber = subscription
        executePrintFileAction()
        return this
    }
}
