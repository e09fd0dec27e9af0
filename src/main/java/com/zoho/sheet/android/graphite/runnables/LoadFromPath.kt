/*
 * Decodes an image file from a path on a background thread, downsampled when a size is requested,
 * stores the bitmap in a MediaStoreCache unless skipCache is set, and hands it back on the main
 * thread. One constructor takes a Target callback and the other a weak ImageView reference.
 * Delivery removes the request's entry from the shared rq array by id, then passes the bitmap to
 * the view or to the target.
 */
package com.zoho.sheet.android.graphite.runnables

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import android.widget.ImageView
import com.zoho.sheet.android.graphite.GraphiteUtil
import com.zoho.sheet.android.graphite.ImageRequest
import com.zoho.sheet.android.graphite.MediaStoreCache
import com.zoho.sheet.android.graphite.Target
import java.lang.ref.WeakReference

class LoadFromPath : Runnable{
    var id:Long = -1
    var path:String
    var reqWidth:Int = -1
    var reqHeight = -1
    var rq:LongSparseArray<ImageRequest>
    var target: Target<Bitmap>? = null
    var cache:MediaStoreCache
    var viewref:WeakReference<ImageView>? = null
    var skipCache = false

    constructor(id: Long, path:String, reqWidth:Int, reqHeight:Int, rq:LongSparseArray<ImageRequest>,target: Target<Bitmap>?,cache: MediaStoreCache,skipCache:Boolean){
        this.id = id
        this.path = path
        this.reqHeight = reqHeight
        this.reqWidth = reqWidth
        this.rq = rq
        this.target = target
        this.cache = cache
        this.skipCache = skipCache
    }

    constructor(id: Long, path:String, reqWidth:Int, reqHeight:Int, rq:LongSparseArray<ImageRequest>,viewref:WeakReference<ImageView>?,cache: MediaStoreCache,skipCache:Boolean){
        this.id = id
        this.path = path
        this.reqHeight = reqHeight
        this.reqWidth = reqWidth
        this.rq = rq
        this.viewref = viewref
        this.cache = cache
        this.skipCache = skipCache
    }


    override fun run() {
        var options:BitmapFactory.Options = BitmapFactory.Options()

        // A value of -1 for either dimension means no downsampling, so the file is decoded at full
        // size with default options.
        if(reqWidth != -1 && reqHeight != -1) {
            // This first decode only reads the image's dimensions into options, so the sample size
            // can be computed without allocating pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            options.inSampleSize = GraphiteUtil.calculateInSampleSize(options, reqWidth,reqHeight)
            options.inJustDecodeBounds = false
        }

        var bitmap = BitmapFactory.decodeFile(path, options)

        // A null bitmap, as when the file cannot be decoded, is never cached but is still
        // delivered below.
        if(!skipCache && bitmap != null) cache.store(path, bitmap)

        var handler:Handler = Handler(Looper.getMainLooper())

            // Deliver the result on the main thread: to the view if it is still alive, else to the target
            handler.post(Runnable {
                // The request's entry is removed from rq by id before delivery, even when the
                // bitmap is null.
                rq.remove(id)
                // If no view was given or it has been garbage collected, the target gets the
                // bitmap; when both are missing, nothing is delivered.
                if(viewref == null || viewref?.get()==null){
                    target?.onLoadFinished(bitmap)
                }else {
                    viewref?.get()!!.setImageBitmap(bitmap)
                }
            })


    }
}
