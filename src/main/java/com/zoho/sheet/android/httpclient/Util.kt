/*
 * Provides static helpers that turn parameter maps into OkHttp form bodies or query parameters,
 * read a whole response body into a StringBuffer, and convert dp to pixels.
 */
package com.zoho.sheet.android.httpclient

import android.content.Context
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Response
import java.io.BufferedReader
import kotlin.jvm.JvmStatic

object Util {

    @JvmStatic
    fun dptopx(context: Context, dp: Int): Float {
        val metrics = context.resources.displayMetrics
        // For example, 16 dp at a density of 2.0 gives 32.0 px.
        return dp * metrics.density
    }

    @JvmStatic
    fun getFormBody(params: Map<String, String>?): FormBody {
        val builder: FormBody.Builder = FormBody.Builder()
        if (params != null) {
            for (key in params.keys) {
                val value = params[key]
                // Entries whose value is null are skipped instead of being added as empty fields.
                if (value != null) {
                    builder.add(key, value)
                }
            }
        }
        return builder.build()
    }

    @JvmStatic
    fun getHttpUrl(urlstring: String?, params: Map<String, String>?): HttpUrl {
        // For an unparseable string, toHttpUrlOrNull returns null and the !! throws
        // NullPointerException. A null urlstring becomes the text "null", which takes the same
        // path.
        val url: HttpUrl = urlstring.toString().toHttpUrlOrNull()!!
        val builder: HttpUrl.Builder = url.newBuilder()
        if (params != null) {
            for ((key, value) in params) {
                // Parameters are appended after any query already present in urlstring, and OkHttp
                // encodes each key and value.
                builder.addQueryParameter(key, value)
            }
        }
        return builder.build()
    }

    @Throws(Exception::class)
    @JvmStatic
    fun getStringFromResponse(response: Response): StringBuffer {
        val stringBuffer = StringBuffer()
        // A response with no body makes the !! throw NullPointerException.
        val inputStream: BufferedReader = response.body?.charStream()!!.buffered()
        val chunk = CharArray(8192)
        var count: Int
        while (inputStream.read(chunk).also { count = it } != -1) {
            // Only count characters are appended, so a short final read does not copy stale
            // characters left from an earlier chunk.
            stringBuffer.append(chunk, 0, count)
        }
        return stringBuffer
    }
}
