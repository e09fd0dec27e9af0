/*
 * Turns a comma-separated list of epoch-millisecond strings into a readable date-time text for a
 * named zone. formatDates parses the instants and builds one label from the first instant's UTC
 * offset and the zone's names. It then prints the first one or two instants with formatDateTime.
 * Any parsing or zone failure yields an empty string.
 */
package app.ui

import app.pelnolor.members.TimeZoneNames
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt
import kotlinx.datetime.toLocalDateTime
import kotlin.math.abs
import kotlinx.datetime.Instant

object DateRangeFormatter {
    private val monthNames = arrayOf(
        "Jan", "Feb", "Mar", "Apr", "May", "Jun",
        "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    )

    private fun formatDateTime(millis: Long, zone: TimeZone): String {
        val dateTime = Instant.fromEpochMilliseconds(millis).toLocalDateTime(zone)
        val day = twoDigits(dateTime.dayOfMonth)
        val month = monthNames[dateTime.monthNumber - 1]
        val year = dateTime.year
        // Converts the 24-hour clock to a 12-hour one: hour 0 gives 12 AM, and hour 13 gives 1,
        // printed as 01 PM.
        val hour = if (dateTime.hour % 12 == 0) 12 else dateTime.hour % 12
        val minute = twoDigits(dateTime.minute)
        val amPm = if (dateTime.hour < 12) "AM" else "PM"
        return "$day $month $year ${twoDigits(hour)}:$minute $amPm"
    }

    private fun formatOffset(millis: Long, zone: TimeZone): String {
        val offsetSeconds = zone.offsetAt(Instant.fromEpochMilliseconds(millis)).totalSeconds
        val sign = if (offsetSeconds >= 0) "+" else "-"
        val absSeconds = abs(offsetSeconds)
        // Example: an offset of -19800 seconds gives absSeconds 19800, hours 5 and minutes 30, so
        // "-05:30".
        val hours = absSeconds / 3600
        val minutes = (absSeconds % 3600) / 60
        return "$sign${twoDigits(hours)}:${twoDigits(minutes)}"
    }

    private fun twoDigits(value: Int): String = if (value < 10) "0$value" else value.toString()

    fun formatDates(datesEpoch: String?, timezone: String): String {
        if (datesEpoch.isNullOrBlank()) return ""
        return try {
            val zone = TimeZone.of(timezone)
            // Entries that don't parse as Long are dropped, so "x, 1000" keeps only 1000.
            val dates = datesEpoch.split(",").mapNotNull { it.trim().toLongOrNull() }
            if (dates.isEmpty()) return ""

            // The label uses the offset at the first instant only.
            val offsetStr = formatOffset(dates.first(), zone)
            val tzLabel = "($offsetStr) ${TimeZoneNames.displayNameOf(timezone)} ($timezone)"

            // Times print in the given zone, matching the offset shown in the label.
            val localTz = zone
            // Only the first two instants are printed; any further entries are ignored.
            if (dates.size >= 2) {
                "${formatDateTime(dates[0], localTz)} and ${formatDateTime(dates[1], localTz)} $tzLabel"
            } else {
                "${formatDateTime(dates[0], localTz)} $tzLabel"
            }
        } catch (e: Exception) {
            ""
        }
    }
}
