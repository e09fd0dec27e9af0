/*
 * An image request that loads a bitmap from a file path. It answers straight from MediaStoreCache
 * when the cache holds the path, and otherwise posts a LoadFromPath runnable to a background
 * HandlerThread. The builder-style setters return the same object so calls can be chained before
 * into. On a cache hit, both into overloads remove the id from the shared request map themselves.
 * cancel only removes a runnable that into has posted and that is still pending.
 */
package com.zoho.sheet.android.graphite

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.LongSparseArray
import android.view.View
import android.widget.ImageView
import com.zoho.sheet.android.graphite.runnables.LoadFromPath
import java.lang.ref.WeakReference

class StorageRequest(override var id : Long, var path : String,
                     var rQ: LongSparseArray<ImageRequest>, var bgThread: HandlerThread?, var cache: MediaStoreCache) : ImageRequest {


    private var loadfrompath: Runnable? = null
    private var handler: Handler? = null

    private var loadIdentifier : WeakReference<MutableBoolean> ?= null
    /**
     * Held weakly so a queued load does not keep the ImageView alive; getImageView returns null
     * once the view has been collected.
     */
    private var viewref : WeakReference<ImageView>?=null
    private var progressView: WeakReference<View>? = null
    private var reqHeight : Int = 0
    private var reqWidth : Int = 0
    var skipCache = false


    override val type: Int get() = 2
    override val data: Any get() = path

    override fun into(width: Int, height: Int, imageView: ImageView): Long {
        reqWidth = width
        reqHeight = height
        viewref = WeakReference(imageView)

        // On a cache hit the request completes synchronously on the caller's thread, so it is
        // dropped from rQ here rather than by a runnable.
        val bitmap = cache.getBitmap(path)
        if (bitmap != null) {
            rQ.remove(id)
            viewref!!.get()?.setImageBitmap(bitmap)
        } else {
            loadfrompath = LoadFromPath(
                id,
                path,
                reqWidth, reqHeight,
                rQ,
                viewref,
                cache,
                skipCache
            )
            // bgThread must be non-null here. The handler is kept so that cancel can remove this
            // exact runnable.
            handler = Handler(bgThread!!.looper)
            handler!!.post(loadfrompath!!)
        }
        return id
    }

    override fun into(width: Int, height: Int, target: Target<Bitmap>): Long {
        reqHeight = height
        reqWidth = width
        // Same flow as the ImageView overload, but the result goes to the target callback and no
        // view reference is stored. getImageView then returns null unless an earlier call set a
        // view.
        val bitmap = cache.getBitmap(path)
        if (bitmap != null) {
            rQ.remove(id)
            target.onLoadFinished(bitmap)
        } else {
            loadfrompath = LoadFromPath(
                id,
                path,
                reqWidth, reqHeight,
                rQ,
                target,
                cache,
                skipCache
            )
            handler = Handler(bgThread!!.looper)
            handler!!.post(loadfrompath!!)
        }
        return id
    }

    /**
     * Request headers have no meaning for a local file path, so the map is ignored and the request
     * is returned for chaining.
     */
    override fun header(header: HashMap<String, String>): ImageRequest {
        //Nothing to do
        return this
    }

    override fun getImageView(): ImageView? { return viewref?.get() }

    override fun setProgressView(progressView: View): ImageRequest {
        this.progressView = WeakReference<View>(progressView)
        return this
    }

    override fun setOnLoadIdentifier(loadIdentifier: MutableBoolean): ImageRequest {
        this.loadIdentifier = WeakReference(loadIdentifier)
        return this
    }

    /**
     * Must be called before into, because the flag's value is copied into LoadFromPath when that
     * runnable is built.
     */
    override fun skipCache(): ImageRequest {
        skipCache = true
        return this
    }

    override fun cancel(){
        // Without a posted runnable there is nothing to remove, so cancel before into, or after a
        // cache hit, does nothing.
        if(loadfrompath!=null){
            handler?.removeCallbacks(loadfrompath!!)
            handler = null
        }
    }

    var freshLoad = false
    override fun freshLoad(value: Boolean): ImageRequest {
        freshLoad = value
        return this
    }
}
