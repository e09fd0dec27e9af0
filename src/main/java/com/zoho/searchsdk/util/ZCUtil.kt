/*
 * Static helpers used across the SDK: they convert any object to a boolean, number or string and
 * fall back to a default instead of throwing, encode and decode HTML entities, look up values in a
 * colon-separated info string, show and hide the soft keyboard through the SDK application
 * context, trim newlines around styled text, and format a count of seconds as a clock-style
 * duration with a localized unit. getDurationText is the only caller here of the private getHours,
 * getMinutes and getSeconds. Each of these passes its field's text on to the next, so a field's
 * padding depends on whether a larger unit is shown.
 */
package com.zoho.searchsdk.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import kotlin.math.ceil

object ZCUtil {

    /**
     * Returns null for null input. Otherwise it escapes the five characters &, <, >, double quote
     * and single quote, so a<b becomes a&lt;b.
     */
    @JvmStatic
    fun encodeHtml(encodetext: String?): String? {

        var encodetext = encodetext

        if (encodetext == null) {
            return encodetext
        }

        // "&" must be replaced first, or the ampersands added by later steps get encoded again
        // ("<" would become "&amp;lt;").
        encodetext = encodetext.replace("&".toRegex(), "&amp;")
        encodetext = encodetext.replace("<".toRegex(), "&lt;")
        encodetext = encodetext.replace(">".toRegex(), "&gt;")
        encodetext = encodetext.replace("\"".toRegex(), "&quot;")
        encodetext = encodetext.replace("'".toRegex(), "&apos;")

        return encodetext
    }

    /**
     * Joining with "" turns null into "null", so null and any text other than true, in any case,
     * give false.
     */
    @JvmStatic
    fun getBoolean(obj: Any?): Boolean {
        try {
            return java.lang.Boolean.parseBoolean("" + obj)
        } catch (ex: Exception) {
        }

        return false
    }

    /**
     * Any value whose text is not a valid double, null included, gives 0.0.
     */
    @JvmStatic
    fun getDouble(obj: Any?): Double {
        try {
            return java.lang.Double.parseDouble("" + obj)
        } catch (ex: Exception) {
        }

        return 0.0
    }

    /**
     * Returns null below one hour, so getDurationText leaves out the hours field.
     */
    private fun getHours(hrs: Int): String? {
        if (hrs < 1) {
            return null
        }
        return hrs.toString()
    }

    /**
     * Parses the object's text as an Int. Null, non-numeric text and values beyond the Int range
     * give defaultValue, so "12" gives 12 and "12.5" gives the default.
     */
    @JvmStatic
    @JvmOverloads
    fun getInteger(obj: Any?, defaultValue: Int = 0): Int {
        try {
            return Integer.parseInt("" + obj)
        } catch (ex: Exception) {
        }

        return defaultValue
    }

    /**
     * Follows the same rule as getInteger, but always falls back to 0.
     */
    @JvmStatic
    fun getLong(obj: Any?): Long {
        try {
            return java.lang.Long.parseLong("" + obj)
        } catch (ex: Exception) {
        }

        return 0
    }

    /**
     * When an hours field exists, minutes are always two digits: 0 gives "00" and 7 gives "07".
     * Without hours, 0 gives null, so no minutes field is shown.
     */
    private fun getMinutes(minutes: Int, hours: String?): String? {
        if (minutes < 1) {
            return if (hours != null && hours.isNotEmpty()) "00" else null
        } else if (minutes < 10 && hours != null && hours.isNotEmpty()) {
            return "0$minutes"
        }
        return minutes.toString()
    }

    /**
     * Never returns null. Seconds are padded to two digits after a minutes field and shown as a
     * bare "0" when nothing larger comes before them.
     */
    private fun getSeconds(seconds: Int, minutes: String?): String? {
        if (seconds < 1) {
            return if (minutes != null && minutes.isNotEmpty()) "00" else "0"
        } else if (seconds < 10 && minutes != null && minutes.isNotEmpty()) {
            return "0$seconds"
        }
        return seconds.toString()
    }

    /**
     * Only null maps to defaultstr. Any other object, including an empty string, is returned as
     * its toString text.
     */
    @JvmStatic
    @JvmOverloads
    fun getString(obj: Any?, defaultstr: String? = ""): String? {
        return if (obj != null) {
            "" + obj
        } else {
            defaultstr
        }
    }

    /**
     * Returns the element right after the first one that equals key, ignoring case, wherever that
     * element sits. For example, "type:mail:id:42" with key "ID" gives "42". Returns null if
     * either argument is null, the key is absent or the key is the last element.
     */
    @JvmStatic
    fun getValueforaddInfo(addinfo: String?, key: String?): String? {

        if (addinfo != null && key != null) {

            try {
                val list = addinfo.split(":".toRegex()).toTypedArray()

                var found = false
                for (value in list) {
                    if (found) return value
                    if (value.equals(key, ignoreCase = true)) {
                        found = true
                    }

                }
            } catch (ex: Exception) {
            }

        }

        return null
    }

    /**
     * Does nothing for a null view. The view only supplies the window token, and any failure is
     * printed rather than thrown.
     */
    @JvmStatic
    fun hideKeyBoard(view: View?) {

        if (view != null) {
            try {
                val mgr = ZohoOneSearchSDK.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                mgr.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Takes no view because it toggles the input method through the SDK application context;
     * failures are printed.
     */
    @JvmStatic
    fun showKeyboard() {
        try {
            val mgr = ZohoOneSearchSDK.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Removes leading and trailing newline characters in place and returns the same builder,
     * keeping spans on the remaining text. For example, "\n\nab\n" gives trimStart 2 and trimEnd
     * 1, leaving "ab".
     */
    @JvmStatic
    fun trimSpannable(spannable: SpannableStringBuilder): SpannableStringBuilder {
        var trimmedString = spannable.toString()
        var trimStart = 0
        var trimEnd = 0

        while (trimmedString.isNotEmpty() && trimmedString.startsWith("\n")) {
            trimmedString = trimmedString.substring(1)
            trimStart++
        }

        // Counts on the text already trimmed at the start, so an all-newline string is counted
        // entirely in trimStart and trimEnd stays 0.
        while (trimmedString.isNotEmpty() && trimmedString.endsWith("\n")) {
            trimmedString = trimmedString.substring(0, trimmedString.length - 1)
            trimEnd++
        }

        // The second delete reads length after the first delete has run, so both ranges refer to
        // the shortened text.
        return spannable.delete(0, trimStart).delete(
                spannable.length - trimEnd,
                spannable.length)
    }


    /**
     * Returns null for null input. Otherwise it turns the five named entities and the numeric
     * apostrophe entity back into characters.
     */
    @JvmStatic
    fun unescapeHtml(escapedtext: String?): String? {

        var escapedtext = escapedtext

        if (escapedtext == null) {
            return escapedtext
        }


        escapedtext = escapedtext.replace("&lt;".toRegex(), "<")
        escapedtext = escapedtext.replace("&gt;".toRegex(), ">")
        escapedtext = escapedtext.replace("&quot;".toRegex(), "\"")
        escapedtext = escapedtext.replace("&apos;".toRegex(), "'")

        // "&amp;" is decoded after the other entities, so "&amp;lt;" yields "&lt;", not "<".
        escapedtext = escapedtext.replace("&amp;".toRegex(), "&")

        escapedtext = escapedtext.replace("&#39;".toRegex(), "'")


        return escapedtext
    }

    /**
     * time duration text
     */
    fun getDurationText(duration: Long, context: Context): String {

        // Splits a duration in seconds into fields. For example, 3725 gives hr 1.03, mn 2.08 and
        // sc 5, producing "1:02:05 " plus the hour plural chosen with ceil(1.03) = 2. An input of
        // 45 gives just "45 " with the seconds plural for 45.
        val timeBuilder = StringBuilder()

        val hr = duration.toDouble() / 3600
        // Gives the minutes within the hour: 3725 / 60 = 62.08, and modulo 60 that is 2.08, which
        // is truncated later.
        val mn = duration.toDouble() / 60 % 60
        val sc = (duration % 60).toInt()

        val sHours = getHours(hr.toInt())
        if (sHours != null && sHours.isNotEmpty()) {
            timeBuilder.append("$sHours:")
        }

        val sMinutes = getMinutes(mn.toInt(), sHours)
        if (sMinutes != null && sMinutes.isNotEmpty()) {
            timeBuilder.append("$sMinutes:")
        }

        timeBuilder.append(getSeconds(sc, sMinutes) + " ")
        // The unit follows the largest field shown. Its plural count rounds fractional hours or
        // minutes up, while seconds use the exact count.
        if (sHours != null && sHours.isNotEmpty()) {
            timeBuilder.append(context.resources.getQuantityString(R.plurals.searchsdk_cliq_hr_shortend, ceil(hr).toInt()) + " ")
        } else if (sMinutes != null && sMinutes.isNotEmpty()) {
            timeBuilder.append(context.resources.getQuantityString(R.plurals.searchsdk_cliq_min, ceil(mn).toInt()) + " ")
        } else {

            timeBuilder.append(context.resources.getQuantityString(R.plurals.searchsdk_cliq_sec, sc) + " ")
        }

        return timeBuilder.toString()
    }
}
