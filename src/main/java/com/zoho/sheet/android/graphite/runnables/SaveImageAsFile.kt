/*
 * Writes an image into the app's private GraphiteCache directory as an encrypted file named
 * filename, in the same place and through the same EncryptedFileUtils that ReadImageFromFile reads
 * from. Raw bytes, when given, are written as they are; otherwise the bitmap is compressed to PNG.
 * File and I/O errors are swallowed, so the caller gets no signal of failure.
 */
package com.zoho.sheet.android.graphite.runnables

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class SaveImageAsFile:Runnable{
    var context:Context
    var filename:String
    var bitmap:Bitmap? = null
    var bytes:ByteArray? = null
    constructor(context:Context,filename:String, bytes:ByteArray?){
        this.context = context
        this.filename = filename
        this.bytes = bytes
    }
    constructor(context:Context,filename:String,bitmap:Bitmap?){
        this.context = context
        this.filename = filename
        this.bitmap = bitmap
    }
    override fun run() {
        var fos:FileOutputStream? = null
        try{
            var cacheDir:File = context.getDir("GraphiteCache", Context.MODE_PRIVATE)
            var file:File = File(cacheDir,filename)

            var encFile = EncryptedFileUtils.getOrCreateFile(context,file,null)
            fos = encFile.openFileOutput()
            if(fos != null){
                val bytes = this.bytes
                // Bytes take priority over the bitmap. PNG is lossless, so the quality value of
                // 100 has no effect on the output.
                if(bytes!=null){
                    fos.write(bytes)
                }else {
                    this.bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fos)
                }
                fos.flush()
            }
            fos?.close()

        }catch (ffe:FileNotFoundException){

        }catch (ioe:IOException){

        }finally {
            try {
                fos?.close()
            } catch (e: IOException) {
            }
        }
    }
}
