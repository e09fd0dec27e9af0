package com.zoho.searchsdk.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date

val String.iCalDate: Date?
    get() {
        // Exactly 8 characters is taken as a date-only value and becomes midnight UTC; anything
        // that fails to parse throws DateTimeParseException, so the getter never returns null.
        return if (this.length == 8) {
            val localDate = LocalDate.parse(this, DateFormatter.yearMonthDay)
            Date.from(localDate.atStartOfDay(ZoneOffset.UTC).toInstant())
        } else if (this.endsWith("Z")) {
            val localDateTime = LocalDateTime.parse(this, DateFormatter.iCalDateTimeFormatZ)
            Date.from(localDateTime.atZone(ZoneId.of("UTC")).toInstant())
        } else {
            val localDateTime = LocalDateTime.parse(this, DateFormatter.iCalDateTimeFormat)
            Date.from(localDateTime.atZone(ZoneId.of("UTC")).toInstant())
        }
    }
