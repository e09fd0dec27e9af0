package com.zoho.searchsdk.util

import java.time.format.DateTimeFormatter
import java.util.Locale

object DateFormatter {

    val YearMonthDay: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)
    }

    /**
     * HH is the 0-23 hour, so midnight prints as 00. The Z is literal, so callers must pass a
     * UTC-zoned value.
     */
    val iCalDateTimeFormatZ: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'", Locale.US)
    }

    val iCalDateTimeFormat: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss", Locale.US)
    }
    val month: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("MM", java.util.Locale.US)
    }
    /**
     * A new formatter is built on each call, and month names follow the given locale.
     */
    fun getDateFormatWithSpace(locale: Locale): DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", locale)
}
