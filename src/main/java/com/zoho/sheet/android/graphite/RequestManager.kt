/*
 * Creates image requests for URLs, gallery URIs and file paths, giving each a new id from one
 * counter and sharing one pending-request queue among them. A background HandlerThread is started
 * on demand before any request or clean, and the storage built in init is handed that thread.
 * Network requests add themselves to the queue, while gallery and storage requests are put there
 * here; the batch gallery request is one shared, lazily created instance.
 */
package com.zoho.sheet.android.graphite

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.HandlerThread
import android.util.LongSparseArray
import kotlin.jvm.JvmField

class  RequestManager(context: Context?) {
    private val requestqueue = LongSparseArray<ImageRequest>()
    private val networkCache: NetworkCache
    var thread: HandlerThread? = HandlerThread("IMAGE_BACKGROUND_THREAD")
    @JvmField
    var internalStorage: InternalStorage
    private val mscache: MediaStoreCache
    private var batchRequest: BatchGalleryRequest? = null

    /**
     * A HandlerThread can be started only once, so destroyLiveThreads, which quits it and nulls
     * the field, must come after the last request or clean.
     */
    private fun checkIfThreadIsRunning() {
        if (!thread!!.isAlive) {
            thread!!.start()
        }
    }

    fun cancel(id: Long){
        val imageRequest = requestqueue[id]
        imageRequest?.cancel()

    }
    fun cancelAllOngoingRequests() {
        // Cancels each queued request but leaves it in the queue.
        for (i in 0 until requestqueue.size()) {
            val k = requestqueue.keyAt(i)
            requestqueue[k].cancel()
        }
        if(batchRequest!=null)
        batchRequest!!.cancel()
    }


    fun cancelBatchRequest(){
        if(batchRequest!=null)
            batchRequest!!.cancel()
    }

    fun clean(activity: Activity?, maxStorageLimitInMb: Int) {
        checkIfThreadIsRunning()
        internalStorage.clean(activity, maxStorageLimitInMb)
    }

    fun deleteFromMediaStoreCache(filename: String?) {
        mscache.removeFromCache(filename!!)
    }

    fun destroyLiveThreads() {
        thread!!.quitSafely()
        thread = null
    }

    operator fun get(url: String?, adjustResolution: Boolean): NetworkRequest {
        checkIfThreadIsRunning()
        requestCounter += 1
        // The NetworkRequest is not queued here; it queues itself once it sends or parks behind a
        // same-URL request.
        return NetworkRequest(requestCounter, url!!, networkCache, requestqueue).also { it.adjustResolution = adjustResolution }
    }

    fun getBatchLoadRequest(cr: ContentResolver?, uri: Uri?): BatchGalleryRequest{
        checkIfThreadIsRunning()
        requestCounter += 1
        if(batchRequest==null)
            batchRequest = BatchGalleryRequest(cr,mscache)
        return batchRequest!!.addToQueue(requestCounter,uri)
    }

    fun writeToSharedPreferences() {
        networkCache.writeUrlFilenameMap()
    }

    operator fun get(cr:ContentResolver?,uri:Uri?):GalleryRequest{
        checkIfThreadIsRunning()
        requestCounter+=1
        val request = GalleryRequest(requestCounter,cr!!,uri!!,mscache,requestqueue)
        requestqueue.put(requestCounter,request)
        return request
    }

    operator fun get(path: StringBuilder):StorageRequest{
        checkIfThreadIsRunning()
        requestCounter+=1
        val request = StorageRequest(requestCounter,path.toString(),requestqueue, thread, mscache)
        requestqueue.put(requestCounter,request)
        return request
    }

    companion object {
        /**
         * Shared by all RequestManager instances and starting at -1, so the first request gets id
         * 0 and ids stay unique across managers.
         */
        private var requestCounter = -1L
    }

    init {
        // The thread is handed to InternalStorage before it has started; checkIfThreadIsRunning
        // starts it later.
        internalStorage = InternalStorage(context!!, thread!!)
        networkCache = NetworkCache(context, internalStorage)
        mscache = MediaStoreCache(context)
    }
}
