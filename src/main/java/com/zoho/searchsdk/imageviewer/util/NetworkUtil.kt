/*
 * Opens a GET request and returns the response body stream only on HTTP 200, otherwise null. The
 * Authorization header and the SDK's configured request headers are added only when URLValidator
 * accepts the URL for the given context. Exceptions during the request are printed and turn into a
 * null result. A malformed URL or a failed openConnection throws before the try block and reaches
 * the caller.
 */
package com.zoho.searchsdk.imageviewer.util

import android.content.Context
import com.zoho.searchsdk.imageviewer.ImageViewerSDK
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

object NetworkUtil {
    @Throws(IOException::class)
    fun getHttpConnection(
        urlString: String,
        token: String,
        context: Context
    ): InputStream? {
        val url = URL(urlString)
        val urlConnection = url.openConnection()
        try {
            // A non-HTTP connection fails this cast; the ClassCastException is caught below,
            // giving null.
            val httpConnection = urlConnection as HttpURLConnection
            httpConnection.requestMethod = "GET"
            // The OAuth token and extra headers are only sent to trusted hosts
            if (URLValidator.isTrustedURL(urlString, context)) {
                httpConnection.addRequestProperty("Authorization", "Zoho-oauthtoken $token")
                val requestHeaders: Map<String, String>? =
                    ImageViewerSDK.getInstance(context).requestHeaders
                if (requestHeaders != null && requestHeaders.isNotEmpty()) {
                    for ((key, value) in requestHeaders) {
                        httpConnection.addRequestProperty(key, value)
                    }
                }
            }
            httpConnection.connect()
            if (httpConnection.responseCode == HttpURLConnection.HTTP_OK) {
                // The connection is not disconnected on this path, so closing the stream is left
                // to the caller.
                return httpConnection.inputStream
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (urlConnection as? HttpURLConnection)?.disconnect()
        return null
    }
}
