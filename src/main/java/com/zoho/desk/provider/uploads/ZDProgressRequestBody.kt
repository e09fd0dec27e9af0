/*
 * Streams a file into an OkHttp request in chunks and tells the listener the percentage written
 * after each chunk. It calls onFinish once the whole file has been copied, or onError when reading
 * or writing fails.
 */
package com.zoho.desk.provider.uploads

import java.io.File
import java.io.IOException
import java.net.URLConnection
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/** A file upload body that reports how much of the file has been written. */
class ZDProgressRequestBody(private val file: File, private val listener: UploadCallbacks) : RequestBody() {

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()
    }

    /**
     * The type is guessed from the file name's extension, and a name with no known extension is
     * sent as binary octet-stream.
     */
    override fun contentType(): MediaType? =
        (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = file.length()
        var written = 0L
        try {
            file.source().use { source ->
                val buffer = okio.Buffer()
                while (true) {
                    // Reads at most 8192 bytes per step. sink.write moves them out of the buffer,
                    // so each loop starts with an empty buffer.
                    val read = source.read(buffer, 8192)
                    if (read == -1L) break
                    sink.write(buffer, read)
                    written += read
                    // For example, a 20000-byte file reports 40, 81 and then 100. The zero-length
                    // check keeps the division from dividing by zero.
                    listener.onProgressUpdate(if (total == 0L) 100 else (written * 100 / total).toInt())
                }
            }
            listener.onFinish()
        } catch (e: IOException) {
            listener.onError()
            // Rethrown after the listener hears of it, so the request itself fails as well.
            throw e
        }
    }
}
