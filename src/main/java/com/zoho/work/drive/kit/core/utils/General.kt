/*
 * Shared helpers cover Gson parsing that returns null on failure, avatar colors picked from a
 * ten-entry palette by name length, spinner index lookup, content-URI path and name queries
 * through the ContentResolver, and file attribute lookup by numeric code. The two avatar functions
 * use the same palette and fallback, one as hex strings and one as Compose colors, so a change to
 * one belongs in both. getDataColumn falls back to getNameFromURI when its query throws.
 */
package com.zoho.work.drive.kit.core.utils

import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.zoho.workdrive.webservice.data.model.FileInfo

object General {
    fun <T> parseResponseUsingGSON(response: String?, targetClass: Class<T>): T? {
        var responseInstance: T? = null
        try {
            // A Gson syntax or type error lands in the catch, so callers cannot tell malformed
            // input apart from a null result.
            responseInstance = Gson().fromJson(response, targetClass)
        } catch (e: Exception) {
            // An unparsable response yields null
        }
        return responseInstance
    }
    fun avatarTextColorValue(displayName: String?): String {
        val arrayColorIndex = (displayName ?: "").length
        // The color index is the name length modulo 10, so "Ann" (3) gives "#da3549". A null or
        // empty name gives "#1c9f73", the theme's primary color.
        val color = if (arrayColorIndex == 0) null else colorArray.getOrNull(arrayColorIndex % 10)
        return color ?: "#1c9f73"
    }
    private val colorArray : Array<String> by lazy {
        arrayOf("#dc4242", "#4990e2", "#4ad4b6", "#da3549", "#d5783b", "#7d54d6", "#e259a6",
            "#50e3c2", "#db8d5a", "#cee14a")
    }

    private val avatarColors : List<Color> by lazy { listOf(
            Color(0xFFDC4242),
            Color(0xFF4990E2),
            Color(0xFF4AD4B6),
            Color(0xFFDA3549),
            Color(0xFFD5783B),
            Color(0xFF7D54D6),
            Color(0xFFE259A6),
            Color(0xFF50E3C2),
            Color(0xFFDB8D5A),
            Color(0xFFCEE14A)
    )}

    fun avatarTextBackgroundColorValue(initials : String?) : Color {
        val length = (initials ?: "").length
        // This follows the same rule as avatarTextColorValue: lengths 1 to 9 pick that index, a
        // multiple of ten wraps to index 0, and an empty or null value falls back to the primary
        // color.
        val color = if (length == 0) null else avatarColors.getOrNull(length % 10)
        return color ?: Color(0xFF1C9F73)
    }

    fun setSpinnerDefaultValue(list: List<String>, compareString: String?): Int {
        // indexOf gives -1 for a missing or null string, and that is raised to 0 so the first
        // entry is selected.
        return list.indexOf(compareString).coerceAtLeast(0)
    }
    private fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String? = null,
        selectionArgs: Array<String>? = null
    ): String? {
        if (uri == null) return null
        var cursor: Cursor? = null
        val column = MediaStore.MediaColumns.DATA
        val projection = arrayOf(column)
        try {
            // Only the DATA column is requested. A null cursor, an empty result or a missing
            // column all give null, while a thrown exception switches to the display-name lookup.
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null) ?: return null
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(column)
                if(index >= 0) {
                    return cursor.getString(index)
                }
            }
        } catch (ex: Exception) {
            log("getDataColumn Exception:$ex", 3)
            return getNameFromURI(context,uri)
        } finally {
            // This also runs after the fallback call returns, so the cursor is closed on every
            // path.
            cursor?.close()
        }
        return null
    }
    private fun getNameFromURI(context: Context, contentUri: Uri?): String? {

        contentUri ?: return null

        // DISPLAY_NAME is first in the projection, which is why column 0 is read below; a null
        // cursor gives null.
        val returnCursor = context.contentResolver.query(contentUri, arrayOf(OpenableColumns.DISPLAY_NAME,OpenableColumns.SIZE), null, null, null) ?: return null
        var fileName : String? = null
        try {
            returnCursor.use {
                // The display name is the first column of the first row
                if(returnCursor.moveToFirst()) {
                    fileName = returnCursor.getString(0)
                }
            }
        } catch (ex: Exception) {
            log("getNameFromURI Exception:$ex", 3)
        } finally {
            returnCursor.close()
        }


        return fileName
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    fun getFileDate(info: FileInfo?, item : Int) : String {
        val attr = info?.fileAttributes
        // 4001 and 4002 each return one of the two user fields and fall back to the other when it
        // is empty, so a file with only a creator still shows a name. Other codes read a single
        // field, and any missing value ends as "".
        return when(item) {
            4001 -> {
               attr?.createdBy.orEmpty().ifEmpty {
                   attr?.modifiedBy
               }
            }
            4002 -> {
               attr?.modifiedBy.orEmpty().ifEmpty {
                   attr?.createdBy
               }

            }
            4003 -> {
                attr?.modifiedBy
            }
            4004 -> {
                attr?.createdTime
            }
            4005 -> {
                attr?.modifiedTime
            }
            else -> {
                attr?.createdBy
            }
        } ?: ""
    }

    private fun log(message: String, status: Int = 1) {
        Logger.print(message, General.javaClass.simpleName, status)
    }
    fun Fragment.isTablet() : Boolean {
        // Infix and binds tighter than >=, so the size bits are masked first and then compared,
        // which means large and xlarge layouts both count as tablets.
        val tabletSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        return tabletSize
    }
}
