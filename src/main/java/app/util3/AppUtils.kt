/*
 * Stateless Android helpers for screen size checks, reading a content URI's display name, size and
 * stream, collecting app names from services, and reading a whole stream into bytes. The content
 * URI helpers query the ContentResolver and read only the first row of the cursor it returns.
 */
package app.util3

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import com.zoho.welvevel.admin.models.response.Service
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream

object AppUtils {
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE


    fun bytesToMb(size: Long): Long {
        // Integer division truncates: 1,572,864 bytes gives 1, and anything under 1,048,576 bytes
        // gives 0.
        return size / 1024 / 1024
    }

    fun getFileName(context: Context, uri: Uri): String {
        val returnCursor = context.contentResolver.query(uri, null, null, null, null)
        // use closes the cursor, and a null cursor or one with no rows falls back to the default
        // name.
        returnCursor?.use {
            if (it.moveToFirst()) {
                val idx = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                return it.getString(idx)
            }
        } ?: return "applogo.jpg"
        return "applogo.jpg"
    }

    fun getFileSize(uri: Uri?, context: Context): Long {
        // A null uri throws here, and an empty cursor or a missing size column leaves size at 0.
        val returnCursor = context.contentResolver.query(uri!!, null, null, null, null)
        var size = 0L
        if (returnCursor != null && returnCursor.moveToFirst()) {
            val index = returnCursor.getColumnIndex(OpenableColumns.SIZE)
            size = if (index != -1) returnCursor.getLong(index) else 0L
        }
        returnCursor?.close()
        // The result is in whole megabytes, not bytes.
        return bytesToMb(size)
    }

    fun openInputStream2(uri: Uri, context: Context): InputStream? {
        // Returns null instead of throwing when the provider cannot open the uri, and the caller
        // must close any stream it gets.
        return try {
            context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    fun getAppNames(services: List<Service>?): List<String?> {
        val appNames: MutableList<String?> = ArrayList<String?>()
        // A null list yields an empty list; otherwise there is one entry per service in order,
        // with null names kept.
        if (services == null)
            return emptyList()
        for (service in services) {
            appNames.add(service.app_name)
        }
        return appNames
    }

    @Throws(java.io.IOException::class)
    fun readBytes(inputStream: InputStream): ByteArray {
        // Android 13 and later use readAllBytes, while earlier versions copy in 1024-byte chunks
        // until read returns -1. The stream is not closed here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            inputStream.readAllBytes()
        } else {
            val outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var length: Int
            while (inputStream.read(buffer).also { length = it } != -1) {
                outputStream.write(buffer, 0, length)
            }
            outputStream.toByteArray()
        }
    }
}
