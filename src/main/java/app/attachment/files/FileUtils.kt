/*
 * Turns picked or captured content into local attachment records, checks them against configured
 * size and count limits, and saves downloaded or copied bytes under an attachments folder in
 * internal storage. A URI is resolved to a file path through resolveRealPath and queryFilePath. If
 * no path comes back, createAttachmentFromUri copies the stream into filesDir/<attachments tag>
 * through writeStreamToFile. Then it reads the size and name from the file. saveResponseBody,
 * copyFileToInternal and writeStreamToFile all write into that same tagged folder, and
 * getInternalFilePath rebuilds paths that point into it.
 */
package app.attachment.files

import android.content.ClipData
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.FileProvider
import app.util4.copyStream
import app.util4.orFalse
import com.zoho.desk.core.util.orZero
import attachment.utils.getDefaultLocale
import com.zoho.desk.attachment.utils.SIZE
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desksdkui.AttachmentsTagHolder
import com.zoho.desksdkui.StringResources
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.math.pow
import okhttp3.ResponseBody

/**
 * Runs three checks in a fixed order and stops at the first failure, showing a toast for it: first
 * the single file against the threshold, then the running total against the limit, then the count.
 * For example, with a 10 MB threshold a 12 MB file gets the size toast even when the count is also
 * full. With count 5 and five files already in the list, 5 + 1 > 5 rejects the sixth file.
 */
fun isWithinLimits(context: Context, config: AttachmentConfig,size: Long, fileList: ArrayList<ZDAttachment>): Boolean {
    val totalSize = totalSizeInBytes(fileList)
    val addingSize = convertToBytes(size,SIZE.BYTE)

    // The new file is measured in bytes, so threshold and limit are converted from the config's
    // unit before they are compared.
    if(addingSize > convertToBytes(config.threshold,config.unit)) {
        showToast(context, StringResources.zd_file_size_exceeded)
        return false
    }

    if ((addingSize+totalSize) > convertToBytes(config.limit,config.unit)) {
        showToast(context, StringResources.zd_file_size_exceeded)
        return false
    }

    if ((fileList.size + 1) > config.count) {
        showToast(context, StringResources.zd_file_count_exceeded)
        return false
    }

    return true
}

/**
 * Uses binary multiples, each a factor of 1024. For example, 2 MB gives 2 × 1024 × 1024 =
 * 2,097,152 bytes. The product is worked out in Long before it is wrapped in BigDecimal.
 */
fun convertToBytes(size: Long, sizeIn: SIZE): BigDecimal {
    return when (sizeIn) {
        SIZE.BYTE -> {
            BigDecimal(size)
        }
        SIZE.KB -> {
            BigDecimal(size * 1024)
        }
        SIZE.MB -> {
            BigDecimal(size * 1024 * 1024)
        }
        SIZE.GB -> {
            BigDecimal(size * 1024 * 1024 * 1024)
        }
        SIZE.TB -> {
            BigDecimal(size * 1024 * 1024 * 1024 * 1024)
        }
    }
}


/**
 * Builds a timestamped file name such as IMG-20240101_120000.jpg in the app's pictures folder and
 * exposes it through this package's FileProvider authority, so a camera app can write to it. Only
 * the URI is made here; no file is created.
 */
fun createCaptureUri(context: Context, isVideo: Boolean = false): Uri {
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", getDefaultLocale()).format(Date().time)
    val fileName = if (isVideo) "VID-${timeStamp}.mp4" else "IMG-${timeStamp}.jpg"
    val outputFile = File(getPicturesDirectory(context) + fileName)
    return FileProvider.getUriForFile(
        context,
        context.packageName+".provider", outputFile
    )
}

/**
 * Reads the "_data" column from the first matching row. It returns null when there is no row, when
 * the cursor is null or when the query throws. The cursor is closed on every path.
 */
private fun queryFilePath(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
    var cursor: Cursor? = null
    val column = "_data"
    val projection = arrayOf(column)
    try {
        cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndexOrThrow(column)
            return cursor.getString(columnIndex)
        }
    } catch (e: Exception) {
        return null
    } finally {
        cursor?.close()
    }
    return null
}

/**
 * Uses the app-specific external pictures folder and creates it when it is missing. The trailing
 * slash lets callers append a bare file name.
 */
fun getPicturesDirectory(context: Context): String {
    val sharedPictureFile =
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    if (!sharedPictureFile?.exists().orFalse() && sharedPictureFile != null) {
        sharedPictureFile.mkdirs()
    }

    return "${sharedPictureFile?.absolutePath}/"
}

/**
 * Returns an empty string whenever no path can be derived. callers treat "" as the signal to fall
 * back to copying the content.
 */
fun resolveRealPath(context: Context, uri: Uri): String {
    var filePath: String = ""
    if (DocumentsContract.isDocumentUri(context, uri)) {
        if (isExternalStorageDocument(uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // A document id such as "primary:Download/a.pdf" gives the type "primary" and the
            // relative path "Download/a.pdf". Ids for other volumes leave the path empty.
            val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val type = split[0]
            if ("primary".equals(type, ignoreCase = true)) {
                filePath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }
        } else if (isDownloadsDocument(uri)) {
            var id = DocumentsContract.getDocumentId(uri)
            if (!TextUtils.isEmpty(id)) {
                // A "raw:" id already carries an absolute path after its prefix.
                if (id.startsWith("raw:")) {
                    id = id.replaceFirst("raw:", "")
                    filePath = id
                } else {
                    try {
                        val contentUri: Uri = if (id.startsWith("msf:")) {
                            val split = id.split(":")
                            ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), split[1].toLong())
                        } else {
                            ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLong())
                        }
                        filePath = queryFilePath(context, contentUri, null, null) ?: ""
                    } catch (ignored: NumberFormatException) {
                    }
                }
            }
        } else if (isMediaDocument(uri)) {
            // An id such as "image:17" selects the image collection and looks up the row whose _id
            // is 17.
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val fileName = split[1]
            val contentUri = when (split[0]) {
                "image" -> {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                "video" -> {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
                "audio" -> {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                else -> {
                    null
                }
            }
            val selectionArgs = arrayOf(fileName)
            return if (contentUri != null) {
                queryFilePath(context, contentUri, "_id=?", selectionArgs) ?: ""
            } else ""
        }
    } else if ("content".equals(uri.scheme, ignoreCase = true)) {
        filePath = queryFilePath(context, uri, null, null) ?: ""
    } else if ("file".equals(uri.scheme, ignoreCase = true)) {
        filePath = uri.path ?: ""
    }
    return filePath
}


fun createMediaFileUri(context: Context, isVideo:Boolean): Uri {
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", getDefaultLocale()).format(Date().time)
    val fileName = if (isVideo) "VID-${timeStamp}.mp4" else "IMG-${timeStamp}.jpg"
    val outputFile = File(getPicturesDirectory(context) + fileName)
    return FileProvider.getUriForFile(
        context,
        context.packageName+".provider", outputFile
    )
}

/**
 * Sums each attachment's size, which is treated as bytes, so the total can be compared with
 * convertToBytes results.
 */
private fun totalSizeInBytes(list: ArrayList<ZDAttachment>): BigDecimal {
    var totalSizeInBytes = BigDecimal(0.0)
    list.forEach {
        totalSizeInBytes += BigDecimal(it.size.toDouble())
    }
    return totalSizeInBytes
}

/**
 * Points to the same filesDir/<attachments tag> folder that writeStreamToFile writes into, so the
 * two must keep using the same tag.
 */
fun getInternalFilePath(context: Context, fileName: String): String {
    return "${context.filesDir}${File.separator}${AttachmentsTagHolder.getAttachmentsTag()}${File.separator}${fileName}"
}

private fun isDownloadsDocument(uri: Uri): Boolean { return "com.android.providers.downloads.documents" == uri.authority }

private fun isExternalStorageDocument(uri: Uri): Boolean { return "com.android.externalstorage.documents" == uri.authority }

private fun isMediaDocument(uri: Uri): Boolean { return "com.android.providers.media.documents" == uri.authority }

/**
 * Items with no URI, or that createAttachmentFromUri cannot turn into a file, are skipped, so the
 * list can be shorter than itemCount or empty when data is null.
 */
fun getAttachmentsFromClipData(data: ClipData?,context: Context): ArrayList<com.zoho.desk.attachment.utils.ZDAttachment> {
    val attachments = arrayListOf<com.zoho.desk.attachment.utils.ZDAttachment>()
    data?.let { clipData ->
        (0 until clipData.itemCount).forEach { index ->
            val uri = clipData.getItemAt(index).uri
            uri?.let {
                val attachment = createAttachmentFromUri(it,context)
                attachment?.let { att ->
                    attachments.add(att)
                }
            }
        }
    }
    return attachments
}

/**
 * Returns null for a null URI, for a path whose file does not exist, or when an exception is
 * thrown. On success the attachment carries the resolved path, file name and length, and is marked
 * selected.
 */
fun createAttachmentFromUri(uri: Uri?,context: Context): com.zoho.desk.attachment.utils.ZDAttachment? {
    uri?.let { u ->
        val isFileScheme = u.scheme == "file"
        var filePath = if(isFileScheme) {
            u.path ?: ""
        }
        else {
            resolveRealPath(context, u)
        }
        // No real path known: copy the content into internal storage under its display name
        if(!isFileScheme && filePath.length == 0) {
            val projection = arrayOf(OpenableColumns.DISPLAY_NAME,  // name
                OpenableColumns.SIZE,          // size
                MediaStore.Images.Media.DATA)  // data
            var cursor = context.contentResolver.query(
                u, projection,  /// Which columns to return
                null,       /// Which rows to return (all rows)
                null,       /// Selection arguments (none)
                null        /// Ordering
            )
            // With a null cursor the index falls back to 0. An empty cursor leaves the name empty.
            val columnIndex = cursor?.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME).orZero()
            // Only the last path segment of the display name is kept, so a name containing
            // directories is reduced to its final part.
            var name = if (cursor?.moveToFirst() == true) File(cursor?.getString(columnIndex).orEmpty()).name else ""
            cursor?.close()

            try {
                val stream = context.contentResolver.openInputStream(u)
                if(stream != null) {
                    // With an empty or escaping name, writeStreamToFile refuses to write. The
                    // isFile check then fails, filePath stays empty, and the method ends with
                    // null.
                    writeStreamToFile(context.filesDir,name,stream)
                    val internalPath = getInternalFilePath(context,name)
                    if (File(internalPath).isFile) filePath = internalPath
                }
            } catch (ignored: FileNotFoundException) { }
        }
        try {
            val file = File(filePath)
            if (file.exists()) {
                val fileSize = file.length()
                val fileName = file.name
                return com.zoho.desk.attachment.utils.ZDAttachment().also {
                    it.attachmentUrl = filePath
                    it.name  = fileName
                    it.size = fileSize
                    it.isSelected = true
                }
            }
        } catch (e: Exception) { }
    }
    return null
}

/**
 * Picks the unit from the base-1024 logarithm. For example, 1536 gives log10(1536)/log10(1024) ≈
 * 1.06, which truncates to 1, so 1536/1024 = 1.5 and the result is "1.5 kB". Zero and negative
 * sizes return "0".
 */
fun formatFileSize(sizeInBytes: Long): String {
    if (sizeInBytes <= 0) return "0"
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    val digitGroups = (Math.log10(sizeInBytes.toDouble()) / Math.log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(sizeInBytes / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
}

/**
 * An existing file of the same name is returned without reading the body, so a file already saved
 * under that name is reused. If copying fails, the partial file is deleted, but its path is still
 * returned.
 */
fun saveResponseBody(context: Context, fileName: String, body: ResponseBody): String {
    body.contentType()
    var input: InputStream? = null
    var output: OutputStream? = null
    val docsDir = File(context.filesDir, AttachmentsTagHolder.getAttachmentsTag())
    if (!docsDir.exists()) docsDir.mkdir()
    val newFile = File(docsDir.absolutePath, fileName)
    if(newFile.exists()) {
        return newFile.absolutePath
    }
    try {
        newFile.createNewFile()
        input = body.byteStream()
        output = FileOutputStream(newFile)
        output.copyStream(input)
    } catch (e: Exception) {
        e.printStackTrace()
        newFile.delete()
    } finally {
        // Each stream is closed on its own, so an IOException from the input does not stop the
        // output from being closed.
        input?.let {
            try {
                it.close()
            } catch (ignored: IOException) {

            }
        }
        output?.let {
            try {
                it.close()
            } catch (ignored: IOException) {

            }
        }
    }
    return newFile.absolutePath
}

fun showToast(context: Context, message: Int) {
    Toast.makeText(context, context.getString(message), Toast.LENGTH_SHORT).show()
}

/**
 * Copies into the tagged attachments folder. createNewFile leaves an existing target in place, and
 * FileOutputStream then truncates it, so a file of the same name is overwritten. Errors are only
 * printed, and a partly written target is left in place.
 */
fun copyFileToInternal(context: Context, fileName: String, file: File) {
    var input: InputStream? = null
    var output: OutputStream? = null
    val docsDir = File(context.filesDir, AttachmentsTagHolder.getAttachmentsTag())
    if (!docsDir.exists()) docsDir.mkdir()
    val targetFile = File(docsDir.absolutePath, fileName)
    try {
        targetFile.createNewFile()
        input = FileInputStream(file)
        output = FileOutputStream(targetFile)
        output.copyStream(input)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        input?.let {
            try {
                it.close()
            } catch (ignored: IOException) {

            }
        }
        output?.let {
            try {
                it.close()
            } catch (ignored: IOException) {

            }
        }
    }
}

/**
 * Always closes the given stream, so the caller must not reuse it.
 */
fun writeStreamToFile(rootDir: File?, fileName: String, body: InputStream) {
    val docsDir = File(rootDir, AttachmentsTagHolder.getAttachmentsTag())
    if (!docsDir.exists()) docsDir.mkdir()
    val file = File(docsDir, fileName)
    var output: OutputStream? = null
    var checked = false
    try {
        // Rejects names whose canonical path does not resolve to a child of docsDir. This covers
        // names like "../x" and the empty name, which resolves to docsDir itself.
        if (!file.canonicalPath.startsWith(docsDir.canonicalPath + File.separator)) {
            throw IOException("Invalid file name: $fileName")
        }
        // The flag ensures that delete only runs on a path that has passed the containment check.
        checked = true
        file.createNewFile()
        output = FileOutputStream(file)
        output.copyStream(body)
    } catch (e: Exception) {
        e.printStackTrace()
        if (checked) file.delete()
    } finally {
        try {
            body.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            output?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
