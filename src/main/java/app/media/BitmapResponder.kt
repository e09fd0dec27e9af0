/*
 * Re-encodes a decoded Bitmap into an in-memory byte stream and wraps it as a WebView
 * WebResourceResponse. buildResponse picks a compression format from the URL text, then toStream
 * compresses the whole bitmap into memory; a null bitmap yields no response.
 */
package app.media

import android.graphics.Bitmap
import android.webkit.WebResourceResponse
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.Locale

object BitmapResponder {
    fun toStream(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat): InputStream {
        val stream = ByteArrayOutputStream()
        // Quality 80 affects JPEG and lossy WEBP, while PNG is lossless and ignores it.
        bitmap.compress(compressFormat, 80, stream)
        val bytes = stream.toByteArray()
        val byteArrayInputStream = ByteArrayInputStream(bytes)
        return byteArrayInputStream
    }

    fun buildResponse(
        url: String,
        bitmap: Bitmap?,
        mimeType: String?,
        encoding: String
    ): WebResourceResponse? {
        // The first extension found anywhere in the lowercased URL wins, so "a.PNG?x=.jpg" becomes
        // JPEG, and unknown extensions also fall back to JPEG.
        val bitmapFormat = if (url.lowercase(Locale.ROOT).contains(".jpg"))
            Bitmap.CompressFormat.JPEG
        else if (url.lowercase(Locale.ROOT).contains(".jpeg"))
            Bitmap.CompressFormat.JPEG
        else if (url.lowercase(Locale.ROOT).contains(".png"))
            Bitmap.CompressFormat.PNG
        else if (url.lowercase(Locale.ROOT).contains(".webp"))
            Bitmap.CompressFormat.WEBP
        else {
            Bitmap.CompressFormat.JPEG
        }
        if (bitmap != null) {
            val stream = toStream(
                bitmap, bitmapFormat
            )
            // mimeType is passed through as given and is not derived from the chosen format.
            return WebResourceResponse(mimeType, encoding, stream)
        }
        return null
    }
}
