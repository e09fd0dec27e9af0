/*
 * Process-wide entry point that builds one RequestManager and forwards each load, cancel, cache
 * and preference call to it. The first call to getInstance or initWith creates the instance.
 * Contexts passed to later calls are ignored.
 */
package com.zoho.sheet.android.graphite

import android.app.Activity
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class Graphite {

    private constructor(context: Context) {
        // The manager gets the application context, so the singleton holds no reference to an
        // activity passed in.
        this.requestManager     = RequestManager(context.applicationContext)
    }

    /**
     * adjustResolution defaults to true; RequestManager decides what it changes.
     */
    fun loadFromUrl(url: String, adjustResolution: Boolean = true) : ImageRequest = requestManager.get(url, adjustResolution)

    fun loadFromInternalStorage(path: String) : ImageRequest = requestManager.get(StringBuilder(path))

    fun loadFromMediaStore(cr : ContentResolver , uri : Uri) : ImageRequest = requestManager.get(cr,uri)

    fun performBatchLoadFromMediaStore( cr : ContentResolver, uri : Uri) : BatchGalleryRequest = requestManager.getBatchLoadRequest(cr,uri)

    fun cancelRequest(id : Long) = requestManager.cancel(id)

    fun cancelAllOngoingRequests() = requestManager.cancelAllOngoingRequests()

    fun cancelBatchLoadRequest() = requestManager.cancelBatchRequest()

    fun cleanStorage(activity: Activity, maxStorageLimitInMb: Int) = requestManager.clean(activity, maxStorageLimitInMb)

    fun flushHardCache() = requestManager.internalStorage.deleteAllFiles()

    fun deleteFromMediaStoreCache(filename: String) = requestManager.deleteFromMediaStoreCache(filename)

    @Throws(UnsupportedEncodingException::class)
    fun storeImageUnderUrl(url: String, bitmap: Bitmap) {
        // The url is URL-encoded as UTF-8 to form the file name, so separators become escapes. For
        // example, "a/b" is stored as "a%2Fb".
        requestManager.internalStorage.store(URLEncoder.encode(url, "UTF-8"),bitmap )
    }

    private val requestManager: RequestManager

    fun writeToPreferences() = requestManager.writeToSharedPreferences()

    companion object {
        val GRAPHITE_EVENT_GROUP : String = "GRAPHITE_EVENT_GROUP"
        @JvmStatic private var instance: Graphite? = null

        @JvmStatic fun getInstance(context: Context) : Graphite {
                if (instance == null)
                    instance = Graphite(context)

            return instance!!
        }

        @JvmStatic fun initWith(application: Application) {
            if (instance == null)
                instance = Graphite(application)
        }
    }

}
