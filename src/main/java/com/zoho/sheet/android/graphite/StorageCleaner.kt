/*
 * Trims a private app directory of cached images down to a byte budget by deleting the
 * oldest-modified files first. The directory listing is captured once, when the object is built.
 * checkIfImagesDoesNotExceedLimit waits about one second on the main looper, then hands the work
 * to the supplied HandlerThread so that file deletion runs off the main thread.
 */
package com.zoho.sheet.android.graphite

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.io.File

class StorageCleaner(activity: Activity?, storageLimitInMb : Int, var thread : HandlerThread){
    var graphiteDir : File ?= activity?.getDir("GraphiteCache",Context.MODE_PRIVATE);
    var files : Array<File> ?= graphiteDir?.listFiles()
    /**
     * Budget in bytes; for example, 5 MB becomes 5 * 1024 * 1024 = 5242880.
     */
    private var limit = storageLimitInMb * 1024 * 1024L

    fun checkIfImagesDoesNotExceedLimit(){
        Handler(Looper.getMainLooper()).postDelayed({
            Handler(thread.looper).post{
                // The work is skipped if the background thread has already ended by the time the
                // delayed post runs.
                if(thread.isAlive)
                    if(files!=null) {
                        var len = files!!.size
                        var size : Long = files!!.sumOf { it.length() }
                        if(size > limit) {
                            // Delete the least recently modified file until the cache is within the limit
                            while (size > limit && len > 0) {
                                var file: File? = null
                                var index = 0
                                // Linear scan for the smallest lastModified among the first len
                                // entries; for example, times [30, 10, 20] pick index 1.
                                var latest = files!![0].lastModified()
                                file = files!![0]
                                for (i in 1 until len) {
                                    if(files!![i].lastModified() < latest){
                                        latest = files!![i].lastModified()
                                        file = files!![i]
                                        index = i
                                    }
                                }
                                // The chosen file is always taken out of consideration so the loop advances.
                                size -= file!!.length()
                                file.delete()
                                // Shifts later entries left to close the gap, so the live range
                                // stays files[0 until len]. With [30, 10, 20] the first two
                                // entries become [30, 20] and len drops to 2.
                                for (i in index until len - 1) {
                                    files!![i] = files!![i + 1]
                                }
                                len = len - 1
                            }
                        }
                    }
            }
        },1000)
    }
}
