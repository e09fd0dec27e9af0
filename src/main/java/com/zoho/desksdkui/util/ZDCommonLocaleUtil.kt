/*
 * Converts server timestamps, parsed as UTC in a fixed US-locale pattern, into display strings,
 * and builds display formatters in the locale returned by getDefaultLocale.
 */
package com.zoho.desksdkui.util

import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

const val defaultDisplayDateFormatPattern = "dd MMM yyyy hh:mm a"
const val serverDateFormatPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
const val zdReplyEditorForwardMessageInfoDateFormatPattern = "EEE dd MMM yyyy HH:mm:ss zzz"
/**
 * Parsing with Locale.US and UTC keeps the literal 'Z' pattern and digit reading independent of
 * the device's locale and time zone settings.
 */
private val zdServerDateFormat = SimpleDateFormat(serverDateFormatPattern, Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC")}

fun getSimpleDataFormat(pattern : String = defaultDisplayDateFormatPattern) : SimpleDateFormat {
    return SimpleDateFormat(pattern, getDefaultLocale())
}

@Throws(ParseException::class)
fun String.getDisplayDateFromServerFormatPattern(displayDatePattern : String) : String {
    val calendar = Calendar.getInstance()
    // Throws ParseException when the string does not match serverDateFormatPattern; the returned
    // string is rendered in the device time zone, which Calendar.getInstance() uses.
    calendar.time = zdServerDateFormat.parse(this)
    return DateFormat.format(displayDatePattern,calendar).toString()
}
