/*
 * Keeps images as files in a private app directory. Reads and writes run as tasks posted to one
 * shared handler thread, while deletes run directly on the caller's thread. Read results come back
 * through OnReadComplete. Cleaning is handed to StorageCleaner on the same thread.
 */
package com.zoho.sheet.android.graphite

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import com.zoho.sheet.android.graphite.runnables.ReadImageFromFile
import com.zoho.sheet.android.graphite.runnables.SaveImageAsFile

class InternalStorage(context: Context, thread: HandlerThread) {

    companion object {
        @JvmField  val GRAPHITE_DIRECTORY_NAME  : String =  "GraphiteCache"
                   val TAG: String = InternalStorage::class.java.simpleName
    }

    var handlerThread  : HandlerThread
    var context        : Context

    /**
     * called once the image is read from internal storage
     */
    interface OnReadComplete {
        fun onRead(bitmap: Bitmap?)
    }

    init {
        // The application context is kept, so tasks posted later hold no activity.
        this.context = context.applicationContext
        handlerThread = thread
    }

    fun read(filename: String?, reqwidth: Int, reqheight: Int, onReadComplete: OnReadComplete?) {
            // The shared thread is started on the first read if not yet alive. Filename and
            // callback are force-unwrapped, so passing null for either throws.
            if(!handlerThread.isAlive)
                    handlerThread.start()
            Handler(handlerThread.looper).post(ReadImageFromFile(context, filename!!, onReadComplete!!, reqwidth, reqheight))
    }

    /**
     * call when need to clear up storage.
     *
     * @param activity
     *
     * @param maxStorageLimit - user's provided max storage space
     */

    fun clean(activity: Activity?, maxStorageLimit: Int) {
        StorageCleaner(activity, maxStorageLimit, handlerThread).checkIfImagesDoesNotExceedLimit()
    }

    fun delete(filename: String) {
        // Only files whose name equals filename exactly are listed, so at most one matches. If
        // there is no match or the directory cannot be listed, nothing is deleted.
        val targetedFile = context.getDir(GRAPHITE_DIRECTORY_NAME, Context.MODE_PRIVATE).listFiles { _, name -> filename == name }
        if(targetedFile != null && targetedFile.isNotEmpty()) {
            targetedFile[0].delete()
        }
    }

    fun store(filename: String?, bitmap: Bitmap?) {
        val saveImageTask : Runnable = SaveImageAsFile(context, filename!!, bitmap)
        Handler(handlerThread.looper).post(saveImageTask)
    }

    fun store(filename: String?, bytes: ByteArray?) {
        val saveImageTask : Runnable = SaveImageAsFile(context, filename!!, bytes)
        Handler(handlerThread.looper).post(saveImageTask)
    }

    fun deleteAllFiles() {
        // listFiles returns null if the directory cannot be read, and then nothing is deleted.
        context.getDir(GRAPHITE_DIRECTORY_NAME, Context.MODE_PRIVATE).listFiles()?.forEach { file -> file.delete() }
    }

}
