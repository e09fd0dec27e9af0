/*
 * Turns timestamps into display text. relativeTimeAgo parses a string that carries an offset, and
 * daysSince counts whole days between that time and now. The day count then picks a clock time or
 * a count of days, weeks, months or years.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toKotlinInstant

fun formatTime(createdAt: Instant?): String {
    return try {
        val date = createdAt?.toJavaInstant()?.let { Date.from(it) }
        val sdf = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        date?.let { sdf.format(it) } ?: ""
    } catch (e: Exception) {
        ""
    }
}

fun daysSince(createdAt: Instant?): Int {
    // Null and unparseable input both give 0 days, so relativeTimeAgo then formats a null time as
    // an empty string.
    if (createdAt == null) return 0

    val now = Clock.System.now()

    val diff = (now - createdAt)
    val days = diff.inWholeDays

    // abs makes future timestamps count like past ones.
    return abs(days.toInt())
}

fun relativeTimeAgo(createdAtString: String?): String {
    val format = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ssZ",   // matches +0530
        Locale.getDefault()
    )

    val createdAt = createdAtString?.let {
        try {
            format.parse(it)?.toInstant()?.toKotlinInstant()
        } catch (e: Exception) {
            null
        }
    }

    val days = daysSince(createdAt)

    return when {
        days == 0 -> formatTime(createdAt)
        days <= 30 -> {
            // Any span of 7 to 30 days reads as weeks. For example, 15 days gives "2 week(s) ago".
            val weeks = days / 7
            if (weeks > 0) "$weeks week(s) ago"
            else if (days == 1) "Yesterday"
            else "$days days ago"
        }
        else -> {
            val months = days / 30
            val years = months / 12

            if (years > 0) "$years year(s) ago"
            else "$months month(s) ago"
        }
    }
}
