/*
 * Formats dates with a fresh SimpleDateFormat on each call, so no formatter instance is shared
 * between threads.
 */
package app.media

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    fun formatIso8601(date: Date?): String? {
        // Z prints the offset without a colon, e.g. "+0530", and Locale.ENGLISH keeps the digits
        // ASCII.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(date)
    }

    fun formatDate(date: Date?): String {
        return SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date)
    }

    fun formatTime(date: Date?, use24Hour: Boolean): String {
        // In 12-hour form, 14:05 becomes "2:05 PM" in English locales.
        val pattern = if (use24Hour) "HH:mm" else "h:mm a"
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
}
