/*
 * String helpers for ticket text. isUnknownChannel compares a channel name with the known ticket
 * channels, ignoring case. summarizeEmails and extractEmails both scan text with the same
 * case-insensitive address regex: the first builds a "first & N others" label, and the second
 * builds a comma-separated list without repeats.
 */
package app.desk.util

import android.widget.TextView
import com.zoho.desk.ticket.utils.TicketChannel
import com.zoho.desksdkui.R
import java.util.Locale
import java.util.regex.Pattern

/**
 * A null name returns false; any other name returns true unless it matches one of nine channels
 * after lowercasing in the default locale.
 */
fun String?.isUnknownChannel(): Boolean {
    if (this == null) return false
    return !(this.lowercase(Locale.getDefault()) == TicketChannel.FACEBOOK.channel.lowercase(
        Locale.getDefault()
    ) ||
            this.lowercase(Locale.getDefault()) == TicketChannel.TWITTER.channel.lowercase(Locale.getDefault()) ||
            this.lowercase(Locale.getDefault()) == TicketChannel.TWITTER_DM.channel.lowercase(Locale.getDefault()) ||
            this.lowercase(Locale.getDefault()) == TicketChannel.CHAT.channel.lowercase(Locale.getDefault()) ||
            this.lowercase(Locale.getDefault()) == TicketChannel.FORUM.channel.lowercase(Locale.getDefault()) ||
            this.lowercase(Locale.getDefault()) == TicketChannel.WEB.channel.lowercase(Locale.getDefault()) ||
            this.lowercase(Locale.getDefault()) == TicketChannel.EMAIL.channel.lowercase(Locale.getDefault()) ||
            this.lowercase(Locale.getDefault()) == TicketChannel.PHONE.channel.lowercase(Locale.getDefault()) ||
            this.lowercase(Locale.getDefault()) == TicketChannel.FEEDBACK_WIDGET.channel.lowercase(
        Locale.getDefault()
    ))
}

fun String.summarizeEmails(mailId: TextView): String {
    val stringBuilder = StringBuilder()
    val pattern = "\\b[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,4}\\b"
    val r = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)
    val m = r.matcher(this)
    var i = -1
    while (m.find()) {
        if (stringBuilder.isEmpty()) {
            stringBuilder.append(m.group().trim())
        }
        i++
    }
    return if (i > 0) {
        stringBuilder.append(" & $i ${mailId.context.resources.getString(R.string.zd_others)}")
            .toString()
    } else {
        stringBuilder.toString()
    }
}

fun String.extractEmails(): String {
    val stringBuilder = StringBuilder()
    val pattern = "\\b[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,4}\\b"
    val r = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)
    val m = r.matcher(this)
    while (m.find()) {
        // A match already present as a substring of the list is skipped, so repeated addresses
        // appear once.
        if (!stringBuilder.contains(m.group())) {
            stringBuilder.append(m.group().trim())
            stringBuilder.append(", ")
        }
    }
    // Removes the trailing ", "; text with no matches yields an empty string.
    return stringBuilder.toString().trim(' ', ',')
}
