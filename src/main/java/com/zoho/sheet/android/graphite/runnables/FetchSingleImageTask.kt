/*
 * An AsyncTask that decodes one image from a content Uri on a background thread and rotates it to
 * match its EXIF orientation. It then passes the result to an AfterLoad callback on the main
 * thread in onPostExecute. The bitmap field carries the result between the two steps and stays
 * null if decoding throws IOException.
 */
package com.zoho.sheet.android.graphite.runnables

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.MediaStore
import com.zoho.sheet.android.graphite.GraphiteUtil
import java.io.IOException

class FetchSingleImageTask(afterLoad: AfterLoad,
                           cr : ContentResolver, uri : Uri) : AsyncTask<Void,Void,Void>() {
    var bitmap : Bitmap?= null
    var afterLoad = afterLoad
    var cr = cr
    var uri = uri

    override fun doInBackground(vararg voids: Void?): Void? {
            try {
                // Below API 28 the older MediaStore call is used, because ImageDecoder exists only
                // from API 28.
                bitmap = if(android.os.Build.VERSION.SDK_INT < 28) MediaStore.Images.Media.getBitmap(cr, uri)
                else ImageDecoder.decodeBitmap(ImageDecoder.createSource(cr, uri))
                // EXIF is read by treating the Uri's path as a filesystem path. An IOException
                // here leaves the bitmap decoded but unrotated.
                val ei = ExifInterface(uri.path.toString())
                var orientation: Int
                orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                val degrees = GraphiteUtil.exifToDegrees(orientation)

                bitmap = GraphiteUtil.getRotatedBitmap(bitmap!!, degrees)
            } catch (e: IOException) {
            }
        return null
    }

    interface AfterLoad{
        fun afterLoad(bitmap: Bitmap?)
    }

    override fun onPostExecute(aVoid: Void?) {
        afterLoad.afterLoad(bitmap)
    }
}
