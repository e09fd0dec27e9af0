/*
 * Shared helpers that find an object of a given type on a fragment's host and that wipe cached
 * images, CacheManager contents and files in the attachments cache folder.
 */
package com.zoho.desksdkui

import android.content.Context
import androidx.fragment.app.Fragment
import app.holder.CacheManager
import com.zoho.desk.image.flushImageData
import java.io.File

val attachmentsFolder = "ZohoAttachments"

/**
 * The activity is checked first, so when both the activity and the parent fragment are of type T,
 * the activity is returned.
 */
inline fun <reified T> Fragment.getInstanceFromParent(): T? = when {
    requireActivity() is T ->  activity as T
    parentFragment is T ->  parentFragment as T
    else -> null
}

fun flushUserData(context: Context) {
    // Each step runs in order, and an exception in one step skips the steps after it.
    try {
        flushImageData(context)
        CacheManager.clear()
        val attachmentsDir = File(context.cacheDir, com.zoho.desksdkui.attachmentsFolder)
        if(attachmentsDir.listFiles() != null) {
            for (files in attachmentsDir.listFiles()) {
                files.delete()
            }
        }
    }catch (ex: Exception){
        // Clearing cached user data is best effort; failures are ignored.
    }
}
