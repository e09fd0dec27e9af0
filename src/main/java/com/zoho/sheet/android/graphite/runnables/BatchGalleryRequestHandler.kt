/*
 * A Handler on a given looper that turns messages carrying an id and an image Uri into bitmaps for
 * registered ImageViews. Callers first register a view and its target size with addViewToMap. They
 * then send a message whose what is 2695, with the extras ID and IMAGE. The bitmap is read through
 * the ContentResolver on this handler's thread and set on the view from the main thread, scaled
 * when it is larger than the target.
 */
package com.zoho.sheet.android.graphite.runnables

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.util.LongSparseArray
import android.widget.ImageView
import java.io.IOException
import java.lang.ref.WeakReference

class BatchGalleryRequestHandler(looper: Looper, cr : ContentResolver) : Handler(looper){
    var cr : ContentResolver = cr
    inner class IData(viewref: WeakReference<ImageView>, width: Int, height: Int){
        var viewref : WeakReference<ImageView> = viewref
        var width : Int = width
        var height : Int = height
    }

    var viewrefs = LongSparseArray<IData>()

    fun addViewToMap(id: Long, viewref: WeakReference<ImageView>, width:Int, height:Int){
        viewrefs.put(id,IData(viewref, width, height))
    }

    override fun handleMessage(msg: Message) {
        if(msg.what == 2695){
            val id = msg.data.getLong("ID")
            val uri = msg.data.getParcelable("IMAGE") as Uri?
            val data = viewrefs[id]
            var bitmap: Bitmap
            try {
                bitmap = MediaStore.Images.Media.getBitmap(cr, Uri.parse("file://$uri"))
                if (data.viewref.get() != null && bitmap != null) {
                    Handler(Looper.getMainLooper()).post {
                        // Scaling happens only when the bitmap exceeds the target in either
                        // dimension. For example, a 400x300 bitmap for a 200x200 target becomes
                        // exactly 200x200, ignoring aspect ratio.
                        if(data.height >= bitmap.height && data.width >= bitmap.width)
                            data.viewref.get()?.setImageBitmap(bitmap)
                        else{
                            val scaled = Bitmap.createScaledBitmap(bitmap,data.width, data.height, false);
                            data.viewref.get()?.setImageBitmap(scaled)
                        }
                    }
                }
            } catch (e: IOException) {
            }
        }
    }
}
