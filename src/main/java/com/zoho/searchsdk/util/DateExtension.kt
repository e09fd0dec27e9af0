/*
 * Formats a Date with the given formatter, in the given time zone, or in the JVM default zone when
 * none is passed.
 */
package com.zoho.searchsdk.util

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

fun Date.string(formatter: DateTimeFormatter, timezone: TimeZone? = null): String {
    return if (timezone != null) {
        formatter.format(toInstant().atZone(timezone.toZoneId()))
    } else {
        formatter.format(toInstant().atZone(ZoneId.systemDefault()))
    }
}
