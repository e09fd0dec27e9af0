/*
 * Collects string helpers for avatar initials and colors, display truncation, content-disposition
 * extensions, and Base64 and URL coding. The two avatar color functions look up two parallel lists
 * by input length. The lists hold the same colors in the same order, one as Compose colors and one
 * as hex strings, so the same text gets the same color in both forms.
 */
package com.zoho.work.drive.kit.core.utils

import android.os.Build
import android.util.Log
import androidx.compose.ui.graphics.Color
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Base64
import kotlin.text.Charsets

object StringUtil {

    private val avatarColors: List<Color> by lazy {
        listOf(
            Color(0xFFDC4242),
            Color(0xFF4990E2),
            Color(0xFF4AD4B6),
            Color(0xFFDA3549),
            Color(0xFFD5783B),
            Color(0xFF7D54D6),
            Color(0xFFE259A6),
            Color(0xFF50E3C2),
            Color(0xFFDB8D5A),
            Color(0xFFCEE14A),
        )
    }

    fun getInitials(name: String?): String = getInitialStrings(name)


    /**
     * Splits on single spaces. One word gives its first two characters ("alpha" -> "AL"). Several
     * words give the first letters of the first two non-empty pieces ("alpha  beta" -> "AB",
     * skipping the empty piece between the two spaces). Null or empty input gives an empty string.
     */
    fun getInitialStrings(
        nameString: String?
    ): String {
        return nameString
            ?.split(" ")
            ?.takeIf { it.isNotEmpty() }
            ?.let { names ->
                when (names.size) {
                    1 -> names.firstOrNull()?.take(2)
                    else -> names.mapNotNull { it.firstOrNull() }
                        .take(2)
                        .joinToString("")
                }
            }?.uppercase() ?: ""
    }
    /**
     * The index is length % 10, e.g. "AB" -> 2. With ten entries the index is always in range, so
     * the fallback color applies only to null or empty input.
     */
    fun avatarTextBackgroundColorValue(initials: String?): Color {
        val strInitial = initials.orEmpty()
        val color = when(strInitial.length){
            0 -> null
            else->{
                avatarColors.getOrNull((strInitial.length % 10))
            }
        }
        return color ?: Color(0xFF1C9F73)
    }

    private val colorArray:Array<String> by lazy {
        arrayOf(			"#dc4242",
            "#4990e2",
            "#4ad4b6",
            "#da3549",
            "#d5783b",
            "#7d54d6",
            "#e259a6",
            "#50e3c2",
            "#db8d5a",
            "#cee14a",)
    }
    /**
     * Same lookup as avatarTextBackgroundColorValue, e.g. a 7-character name -> index 7.
     */
    fun avatarTextColorValue(displayName: String?): String {
        val strInitial = displayName.orEmpty()
        return  (  when(strInitial.length){
            0 -> null
            else -> colorArray.getOrNull((strInitial.length % 10))
        } ?: "#1c9f73")
    }

    /**
     * Text over 22 characters keeps its first 15 and last 10 characters around "...", e.g. 30
     * characters -> 28.
     */
    fun truncate(str :String?)
    : String {
        str?.let {
            return if (it.length > 22) {
                it.take(15) + "..." + it.takeLast(10)
            } else {
                it
            }
        }
        return EMPTY_STRING
    }

    @Throws(UnsupportedEncodingException::class)
    fun getContentDispositionFileExtension(disposition: String?)
    : String {
        // Decoding comes first so that an encoded dot still counts; a malformed percent sequence
        // throws IllegalArgumentException.
        val contentDisposition = URLDecoder.decode(disposition.orEmpty(), "UTF-8")
        // For example "filename=report.pdf" -> "pdf"; a value with no dot gives an empty string.
        return contentDisposition.orEmpty().substringAfterLast(delimiter = '.',missingDelimiterValue = "")
    }

    fun decodeFromBase64(str: String)
    : String {
        val byteArray: ByteArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getDecoder().decode(str)
        } else {
            android.util.Base64.decode(str.toByteArray(Charsets.UTF_8), android.util.Base64.DEFAULT)
        }
        // The decoded bytes are read as UTF-8, matching encodeToBase64.
        return String(byteArray, Charsets.UTF_8)
    }

    fun encodeToBase64(str: String):String {
        val byteArray: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            byteArray = Base64.getEncoder().encodeToString(str.toByteArray(Charsets.UTF_8))
        } else {
            // android.util.Base64.NO_WRAP gives unwrapped output without a trailing newline, matching
            // the API 26+ path.
            byteArray = android.util.Base64.encodeToString(str.toByteArray(Charsets.UTF_8), android.util.Base64.NO_WRAP)
        }
        return byteArray
    }

    const val EMPTY_STRING: String =""

    /**
     * Null input is decoded as an empty string, so a null result only means the decode threw.
     */
    fun decodeUrl(str: String?): String? {
        return try {
            URLDecoder.decode(str ?: EMPTY_STRING, "UTF-8")
        } catch (e: Exception) {
            Logger.print("-----Check DocsUtil decodeUrl: ${e.localizedMessage}", StringUtil::class.java.simpleName, Log.DEBUG)
            null
        }
    }

    fun encodeUrl(str: String?): String? {
        return try {
            // Uses form encoding, so spaces become '+'; as in decodeUrl, a failure is logged and
            // returns null.
            URLEncoder.encode(str ?: EMPTY_STRING, "UTF-8")
        } catch (e: Exception) {
            Logger.print("-----Check DocsUtil encodeUrl: ${e.localizedMessage}", StringUtil::class.java.simpleName, Log.DEBUG)
            null
        }
    }
}
