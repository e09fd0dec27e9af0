/*
 * Reads an encrypted image from the app's private GraphiteCache directory by exact file name,
 * decodes it with optional downsampling, rotates it to match its EXIF orientation and passes the
 * bitmap to an InternalStorage.OnReadComplete listener. The whole file is buffered into memory
 * first, because the bytes are decoded twice and then read again for EXIF. A missing file or any
 * exception reports null to the listener. Everything runs on whichever thread calls run.
 */
package com.zoho.sheet.android.graphite.runnables

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import androidx.security.crypto.EncryptedFile
import com.zoho.sheet.android.graphite.GraphiteUtil
import com.zoho.sheet.android.graphite.InternalStorage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FilenameFilter
import java.io.IOException

class ReadImageFromFile : Runnable {


    var context:Context
    var filename:String
    var listener:InternalStorage.OnReadComplete
    var reqwidth:Int = -1
    var reqheight:Int = -1

    constructor(context: Context,filename:String,listener:InternalStorage.OnReadComplete,reqwidth:Int,reqheight:Int){
        this.context = context
        this.filename = filename
        this.listener = listener
        this.reqwidth = reqwidth
        this.reqheight = reqheight
    }

    override fun run(){

        var input: FileInputStream? = null
        try {
            var cacheDir: File = context.getDir("GraphiteCache", Context.MODE_PRIVATE)
            var file: File? = File(cacheDir.absolutePath)
            // FileNameChecker matches names exactly, so at most one file can match. A null listing
            // makes the !! below throw, and the general catch then reports null.
            var imgfiles: Array<File?>? = file?.listFiles(FileNameChecker(filename))
            if (imgfiles?.size!! > 0) {
                var fl = imgfiles[0]
                var encryptedFile: EncryptedFile = EncryptedFileUtils.getOrCreateFile(context, fl!!, null)
                var baos: ByteArrayOutputStream = ByteArrayOutputStream()
                var buffer: ByteArray = ByteArray(4096)
                input = encryptedFile.openFileInput()
                if (input != null) {
                    var count: Int
                    // Copies in 4096-byte chunks until read returns -1 at end of stream; a
                    // zero-length read would also stop the loop.
                    while ((input.read(buffer).also { count = it }) > 0) {
                        baos.write(buffer, 0, count)
                    }
                    input.close()

                    var bArray: ByteArray = baos.toByteArray()

                    var options: BitmapFactory.Options? = BitmapFactory.Options()
                    options!!.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(bArray, 0, bArray.size, options)
                    // Sizes of zero or below, such as the -1 defaults, leave inSampleSize at 1, so
                    // the image decodes at full resolution.
                    if (reqwidth > 0 && reqheight > 0) {
                        options?.inSampleSize = GraphiteUtil.calculateInSampleSize(options, reqwidth, reqheight);
                    } else {
                        options?.inSampleSize = 1
                    }

                    options!!.inJustDecodeBounds = false;
                    var bitmap: Bitmap? = BitmapFactory.decodeByteArray(bArray, 0, bArray.size, options);
                    // EXIF is read from the original bytes because the decoded bitmap carries no
                    // orientation tag; exifToDegrees turns the orientation code into a rotation
                    // angle.
                    var imageExif: ExifInterface = ExifInterface(ByteArrayInputStream(bArray))
                    var rotate: Int = imageExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    rotate = GraphiteUtil.exifToDegrees(rotate)
                    if (bitmap != null) {
                        bitmap = GraphiteUtil.getRotatedBitmap(bitmap, rotate)
                    }

                    // The listener gets null here if the bytes did not decode to a bitmap.
                    listener.onRead(bitmap)
                }

            } else {
                listener.onRead(null)
            }
        }catch (ffe:FileNotFoundException){
            listener.onRead(null)
        }catch (ioe:IOException){
            listener.onRead(null)
        }catch (e:Exception){
            listener.onRead(null)
        }finally {
            try {
                input?.close()
            } catch (e: IOException) {
            }
        }

    }
    /**
     * Filter for listFiles that accepts only an entry whose name equals filename exactly, case
     * included.
     */
    class FileNameChecker(var filename: String) : FilenameFilter {

        override fun accept(dir: File, name: String): Boolean {
            return filename == name
        }
    }
}
