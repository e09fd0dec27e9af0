/*
 * Pure string helpers that derive a MIME type, a base name and an extension from a file name, and
 * blank out characters that file paths reject.
 */
package com.zoho.work.drive.kit.core.utils

import android.webkit.MimeTypeMap

object FilePathUtils {

    fun getMimeTypeByExtn(extension: String) : String {
        return if (extension == "") {
            "*/*"
        } else {
            val mimeTypeMap = MimeTypeMap.getSingleton()
            mimeTypeMap.getMimeTypeFromExtension(extension) ?: "*/*"
        }
    }
    fun getNameWithoutExtension(fileName: String?): String {
        // The cut is at the last dot, so "a.tar.gz" gives "a.tar", and a name without a dot comes
        // back whole.
        return fileName?.substringBeforeLast(".") ?: ""
    }
    fun getExtensionFromName(fileName: String?): String {
        return fileName?.substringAfterLast(".", "") ?: ""
    }
    fun getValidFileName(fileName : String?) : String {
        // replace the file path not allowed characters with space
        return fileName?.replace(Regex("[/?:\"*|/\\\\<>]"), " ")?.trimEnd() ?: ""
    }
}
