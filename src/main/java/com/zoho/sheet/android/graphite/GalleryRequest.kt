/*
 * Loads one image by content uri. It serves a cached copy when one is large enough, and otherwise
 * runs a background fetch task that calls back into afterLoad. Each into overload records its
 * destination and then calls load. afterLoad removes the request from the shared queue, caches the
 * bitmap, sets the load flag, fills the view, hides the progress view and notifies the target.
 * Call the chaining setters before into, because load reads freshLoad and afterLoad reads
 * skipCache.
 */
package com.zoho.sheet.android.graphite

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.util.LongSparseArray
import android.view.View
import android.widget.ImageView
import com.zoho.sheet.android.graphite.runnables.FetchSingleImageTask
import java.lang.ref.WeakReference

class GalleryRequest : ImageRequest , FetchSingleImageTask.AfterLoad {

    override val type: Int
        get() = ImageRequest.TYPE_MEDIASTORE

    override fun header(header: HashMap<String, String>): ImageRequest {
        return this
    }

    override val id: Long
        get() = reqid
    override val data: Any
        get() = imageuri
    var width = 0
    var height = 0

    /**
     * Views and the load flag are held weakly, so a pending request does not keep them from being
     * collected.
     */
    private var viewref : WeakReference<ImageView>? = null
    private var progressref : WeakReference<View>? = null
    private var loadIdentifierRef: WeakReference<MutableBoolean>? = null
    private var target: Target<Bitmap>? = null

    private val contentResolver  : ContentResolver
    private val reqid    : Long
    private val imageuri : Uri
    private var filename : String
    private val cache    : MediaStoreCache
    private var task : FetchSingleImageTask? = null
    private var skipCache = false
    private var freshLoad = false
    private val requestQueue : LongSparseArray<ImageRequest>

    constructor(reqid : Long ,
                contentResolver : ContentResolver,
                imageuri : Uri, cache :MediaStoreCache,
                requestQueue : LongSparseArray<ImageRequest>
    ) {
        this.reqid              = reqid
        this.contentResolver    = contentResolver
        this.imageuri           = imageuri
        this.cache              = cache
        // The cache key is the uri's text with a fixed prefix, so every request for the same uri
        // shares one cache entry.
        this.filename           = "GalleryImage" + imageuri
        this.requestQueue       = requestQueue
    }

    private fun load(width: Int, height: Int): Long {

        this.width  = width
        this.height = height

        val bitmap = cache.getBitmap(filename)

        // Both dimensions must be strictly larger than requested. For example, a cached 400x300
        // bitmap fails a 400x200 request because its width is not greater, so a fresh fetch runs.
        if(!freshLoad && bitmap != null && bitmap.height > height && bitmap.width > width) {
            afterLoad(bitmap)
        } else {
            task = FetchSingleImageTask(this,contentResolver,imageuri)
            task?.execute()
        }

        return reqid
    }

    override fun into(width: Int, height: Int, imageView: ImageView) : Long {
        viewref = WeakReference(imageView)
        return load(width, height)
    }

    override fun into(width: Int, height: Int, target: Target<Bitmap>): Long {
        this.target = target
        return load(width, height)
    }

    override fun afterLoad(bitmap: Bitmap?) {
        // The request leaves the queue even when the bitmap is null, so failed loads do not stay
        // queued.
        requestQueue.remove(reqid)

        bitmap?.let {
            if(!skipCache) cache.store(filename,it)
            loadIdentifierRef?.get()?.value = true
            viewref?.get()?.setImageBitmap(it)
        }

        // The progress view is hidden and the target is notified on failure too; the target then
        // receives null.
        progressref?.get()?.visibility = View.GONE
        target?.onLoadFinished(bitmap)
    }

    override fun cancel() {
        task!!.cancel(true)
    }

    override fun setOnLoadIdentifier(loadIdentifier: MutableBoolean): ImageRequest {
        loadIdentifierRef = WeakReference(loadIdentifier)
        return this
    }

    override fun setProgressView(progressView: View): ImageRequest {
        progressref = WeakReference(progressView)
        return this
    }

    override fun freshLoad(value: Boolean): ImageRequest {
        freshLoad = value
        return this
    }

    override fun getImageView(): ImageView? = viewref?.get()

    override fun skipCache(): ImageRequest {
        skipCache = true
        return this
    }

    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class QueryOn

    companion object {

        @QueryOn const val INTERNAL_STORAGE = 0
        @QueryOn const val EXTERNAL_STORAGE = 1

        val TAG : String = GalleryRequest::class.java.simpleName
    }
}
