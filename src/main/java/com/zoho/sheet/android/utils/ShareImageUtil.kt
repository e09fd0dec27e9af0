package com.zoho.sheet.android.utils

import android.content.Context
import java.io.File

class ShareImageUtil private constructor() {

    /**
     * A singleton instance of ShareImageUtil class
     */
    companion object {
        val instance = ShareImageUtil()
    }

    /**
     * Delete any leftover files in the cache directory
     */
    fun deleteLeftoverFiles(context: Context) {
        // Only direct children of the cache "ZS" folder are deleted. The folder itself stays.
        val leftoverDir = File("${context.cacheDir}${File.separator}ZS/")
        if (leftoverDir.exists()) {
            // listFiles returns null on an I/O error, and then nothing is deleted.
            leftoverDir.listFiles()?.forEach {
                val status = it.delete()
                ZSLogger.LOGD("SHAREIMAGEUTIL", "${it.name} status - $status")
            }
        }
    }
}
