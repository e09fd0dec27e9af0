/*
 * Extension functions share a File through a FileProvider content URI in a chooser, and top-level
 * helpers split and sanitize file names. emailAsAttachment depends on toContentUri and shows a
 * toast instead of opening the chooser when no URI can be made.
 */
package com.zoho.work.drive.kit.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.R
import java.io.File

private const val VALID_FAT_FILE_NAME_REGEX = "[/?:\"*|/\\\\<>]"

fun File.emailAsAttachment(activity: Activity) {
    val contentUri = this.toContentUri(activity) ?: run {
        Toasty.show(R.string.wd_share_fail)
        return
    }
    val shareIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_STREAM, contentUri)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.wd_email_as_attachment_send_via)))
}

fun File.print(resourceType: Int = 2505, activity: Activity) {
    // No-op: printing is not implemented
}

/**
 * The authority is the app id plus ".fileprovider". FileProvider throws for a mismatched authority
 * or for a file outside its configured paths, and any such exception yields null.
 */
fun File.toContentUri(context: Context): Uri? {
    return try {
        val applicationIdentifier = InternalCoreModule.applicationId
        // Get a URI for the File and Share
        FileProvider.getUriForFile(context,applicationIdentifier.plus(".fileprovider"), this)
    } catch (e: Exception) {
        null
    }
}

fun getExtensionFromFileName(name : String?) : String {
    return (name ?: "").substringAfterLast(".","")
}
fun getFileNameWithOutExtension(name : String?) : String {
    return if((name ?: "").contains(".")) {
        (name ?: "").substringBeforeLast(".","")
    } else {
        (name ?: "")
    }
}

fun getValidFilePathName(fileName : String?) : String {
    // Above API level 29, replace the file path not allowed characters with space(" ").
    // Then trim and remove the trailing period (".")
    var finalName = fileName
    // Only API 30 and up get the replacement, so on API 29 "a:b." becomes "a:b". Trimming runs
    // first so a trailing space cannot hide the final period, and removeSuffix drops one period
    // only: "doc.." gives "doc.".
    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        finalName = finalName?.replace(Regex(VALID_FAT_FILE_NAME_REGEX)," ")
    }
    finalName = finalName?.trim()
    return finalName?.removeSuffix(".") ?: ""
}
