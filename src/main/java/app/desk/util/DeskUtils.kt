/*
 * Date, file and icon helpers for the desk screens. ISO-8601 UTC strings are parsed to epoch
 * millis by parseDate, which formatTimeAgoFromString feeds into formatRelativeTime to build an
 * overdue or time-left phrase. The two formatCreatedTime variants turn the same kind of string
 * into a short display label. Attachments are streamed from an HTTP body into one folder under the
 * app's internal files directory. saveAttachmentFile writes into that folder and
 * getAttachmentFolder exposes its name, so both refer to the same location.
 */
package app.desk.util

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import android.webkit.MimeTypeMap
import android.widget.ImageView
import attachment.utils.getDefaultLocale
import com.zoho.desksdkui.R
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

private var isoDatePattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
private val displayDateFormat = SimpleDateFormat("dd MMM yyyy hh:mm a", getDefaultLocale())

/**
 * The pattern is read in GMT, so a trailing 'Z' timestamp becomes correct epoch millis whatever
 * the device zone. Text that doesn't match from its start makes SimpleDateFormat.parse throw
 * ParseException, and that exception reaches the caller.
 */
internal fun parseDate(dateValue: String, dateFormat: String = isoDatePattern): Long {
    val dateFormatUTC = SimpleDateFormat(dateFormat, getDefaultLocale())
    dateFormatUTC.timeZone = TimeZone.getTimeZone("GMT")
    return dateFormatUTC.parse(dateValue).time
}

/**
 * This is the inverse of parseDate with the default pattern. For example, 0 gives
 * "1970-01-01T00:00:00.000Z".
 */
internal fun formatIsoTimestamp(timestamp: Long): String {
    val format = SimpleDateFormat(isoDatePattern, getDefaultLocale())
    format.timeZone = TimeZone.getTimeZone("GMT")
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp
    return format.format(calendar.time)
}

/**
 * The attachment id is prefixed so that files with the same name from different attachments get
 * distinct names. For example, id "42" and "report.pdf" give "42_report.pdf".
 */
internal fun attachmentFileName(attachmentId: String, fileName: String) = "${attachmentId}_${fileName}"

private val attachmentFolder = "ZohoAttachments"

/**
 * The channel and direction are compared in lowercase, so "Email" and "IN" still match. Inside
 * each channel a draft wins over a forward and over any direction. The web channel has no outgoing
 * icon. Any unknown channel gets the web icons.
 */
internal fun ImageView.setChannelIcon(channel: String, isDraft: Boolean, isForwarded: Boolean, direction: String) {
    val drawableId = when (channel.lowercase()) {
        "email" -> when {
            isDraft -> R.drawable.z_ch_draft
            isForwarded -> R.drawable.z_ch_mail_fwd
            direction.lowercase() == "in" -> R.drawable.z_ch_mail_in
            direction.lowercase() == "out" -> R.drawable.z_ch_mail_out
            else -> R.drawable.z_ch_mail
        }

        "forums" -> when {
            isDraft -> R.drawable.z_ch_draft
            direction.lowercase() == "in" -> R.drawable.z_ch_forums_in
            direction.lowercase() == "out" -> R.drawable.z_ch_forums_out
            else -> R.drawable.z_ch_forums
        }

        "chat" -> R.drawable.z_ch_chat

        "twitter" -> when {
            isDraft -> R.drawable.z_ch_draft
            direction.lowercase() == "in" -> R.drawable.z_ch_twitter_in
            direction.lowercase() == "out" -> R.drawable.z_ch_twitter_out
            else -> R.drawable.z_ch_twitter
        }

        "twitter_dm" -> when {
            isDraft -> R.drawable.z_ch_draft
            direction.lowercase() == "in" -> R.drawable.z_ch_twitter_in
            direction.lowercase() == "out" -> R.drawable.z_ch_twitter_out
            else -> R.drawable.z_ch_twitter
        }

        "phone" -> when {
            isDraft -> R.drawable.z_ch_draft
            direction.lowercase() == "in" -> R.drawable.z_ch_phone_in
            direction.lowercase() == "out" -> R.drawable.z_ch_phone_out
            else -> R.drawable.z_ch_phone
        }

        "web" -> when {
            isDraft -> R.drawable.z_ch_draft
            direction.lowercase() == "in" -> R.drawable.z_ch_web_in
            else -> R.drawable.z_ch_web
        }

        "facebook" -> when {
            isDraft -> R.drawable.z_ch_draft
            direction.lowercase() == "in" -> R.drawable.z_ch_facebook_in
            direction.lowercase() == "out" -> R.drawable.z_ch_facebook_out
            else -> R.drawable.z_ch_facebook
        }

        "feedback" -> when {
            isDraft -> R.drawable.z_ch_draft
            else -> R.drawable.z_ch_feedback
        }

        "feedback widget" -> R.drawable.z_ch_feedback_widget

        "offline_chat" -> R.drawable.z_ch_chat_miss

        "online_chat" -> R.drawable.z_ch_chat_in

        else -> when {
            isDraft -> R.drawable.z_ch_draft
            direction.lowercase() == "in" -> R.drawable.z_ch_web_in
            else -> R.drawable.z_ch_web
        }
    }

    this.setImageResource(drawableId)
}

/**
 * The timestamp is parsed as UTC, but the calendars use the device zone, so the day comparison is
 * made in local time. For example, created on local day 100 with now on day 101 of the same year
 * gives "Yesterday 03:15 PM". Older times in the same year show day and month, and other years
 * show only the date.
 */
fun formatCreatedTime(createdTime: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    inputFormat.timeZone = TimeZone.getTimeZone("UTC")
    val createdDate = inputFormat.parse(createdTime)

    val createdCalendar = Calendar.getInstance()
    createdCalendar.time = createdDate
    val currentCalendar = Calendar.getInstance()

    val sameYear = currentCalendar.get(Calendar.YEAR) == createdCalendar.get(Calendar.YEAR)
    // This is a difference of day-of-year numbers, not elapsed hours. Something created at 23:59
    // counts as one day ago at 00:01.
    val daysAgo = currentCalendar.get(Calendar.DAY_OF_YEAR) - createdCalendar.get(Calendar.DAY_OF_YEAR)

    val formatResult = when {
        sameYear && daysAgo == 0 -> {
            DateFormat.format("hh:mm aa", createdCalendar).toString()
        }
        sameYear && daysAgo == 1 -> {
            "Yesterday ${DateFormat.format("hh:mm aa", createdCalendar)}"
        }
        sameYear -> {
            DateFormat.format("dd MMM hh:mm aa", createdCalendar).toString()
        }
        else -> {
            DateFormat.format("dd MMM yyyy", createdCalendar).toString()
        }
    }

    return formatResult
}

fun formatTimeAgoFromString(context: Context, dateValue: String, shortFormat: Boolean): String {
    val dateLong = parseDate(dateValue)
    return formatRelativeTime(context, dateLong, shortFormat)
}


/**
 * This works like formatCreatedTime but without the "Yesterday" case. Anything from an earlier day
 * this year falls through to the day-and-month form.
 */
fun formatCreatedTimeShort(createdTime: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    inputFormat.timeZone = TimeZone.getTimeZone("UTC")
    val createdDate = inputFormat.parse(createdTime)

    val createdCalendar = Calendar.getInstance()
    createdCalendar.time = createdDate
    val currentCalendar = Calendar.getInstance()

    val sameYear = currentCalendar.get(Calendar.YEAR) == createdCalendar.get(Calendar.YEAR)

    val formatResult = when {
        sameYear && currentCalendar.get(Calendar.DAY_OF_YEAR) == createdCalendar.get(Calendar.DAY_OF_YEAR) -> {
            DateFormat.format("hh:mm aa", createdCalendar).toString()
        }

        sameYear -> {
            DateFormat.format("dd MMM hh:mm aa", createdCalendar).toString()
        }

        else -> {
            DateFormat.format("dd MMM yyyy", createdCalendar).toString()
        }
    }

    return formatResult
}

/**
 * Epoch millis don't depend on the time zone, so the comparison holds in any device zone.
 */
fun isInPast(timeStamp: Long): Boolean {
    val timeInUTC = Calendar.getInstance().timeInMillis
    return timeStamp < timeInUTC
}

/**
 * The phrase uses the absolute distance between now and the given time, and isFuture records which
 * side the time lies on. Only the largest non-zero unit is shown. In short format, hours are
 * followed by leftover minutes, so 2 h 5 min gives "2 hours 5 minutes". When the times are equal
 * to the second, the result is an empty string.
 */
fun formatRelativeTime(context: Context, milliseconds: Long, shortFormat: Boolean): String {
    val formattedTime = StringBuilder()
    val currentTime = Calendar.getInstance().timeInMillis
    var isFuture = false
    var timeDuration = currentTime-milliseconds
    if (milliseconds > currentTime) {
        timeDuration = milliseconds-currentTime
        isFuture = true
    }
    // Convert milliseconds to seconds, minutes, hours, days, months, and years
    val seconds = TimeUnit.MILLISECONDS.toSeconds(timeDuration)
    // Minutes and hours are taken modulo their next unit, so each holds only the remainder shown
    // next to the larger unit.
    val minutes = TimeUnit.MILLISECONDS.toMinutes(timeDuration) % 60
    val hours = TimeUnit.MILLISECONDS.toHours(timeDuration) % 24
    val days = TimeUnit.MILLISECONDS.toDays(timeDuration)
    // A month is treated as 30 days and a year as 12 such months, so 360 days already reads as one
    // year.
    val months = days / 30
    val years = months / 12
    fun getPlural(resId: Int, pluralResId: Int, value: Long): String {
        // The plural string is used only for values above 1, so 1 gives the singular form.
        val resource = if (value > 1L) pluralResId else resId
        return context.getString(resource)
    }
    // Determine the most appropriate time unit
    var timeAgo = ""
    when {
        years > 0 -> {
            timeAgo = "$years ${getPlural(R.string.zd_year,R.string.zd_years,years)} "
        }

        months > 0 -> {
            timeAgo = "$months ${getPlural(R.string.zd_month,R.string.zd_months,months)} "
        }

        days > 0 -> {
            timeAgo = "$days ${getPlural(R.string.zd_day,R.string.zd_days,days)} "
        }

        hours > 0 -> {
            if (shortFormat) {
                val hoursPlural = getPlural(R.string.zd_hour,R.string.zd_hours,hours)
                timeAgo = "$hours $hoursPlural "
                if (minutes > 0) {
                    val minutesPlural = getPlural(R.string.zd_minute,R.string.zd_minutes,minutes)
                    timeAgo += "$minutes $minutesPlural "
                }
            } else {
                timeAgo = "$hours ${getPlural(R.string.zd_hour,R.string.zd_hours,hours)} "
            }
        }

        minutes > 0 -> {
            timeAgo = "$minutes ${getPlural(R.string.zd_minute,R.string.zd_minutes,minutes)} "
        }

        seconds > 0 -> {
            timeAgo = "$seconds ${getPlural(R.string.zd_second,R.string.zd_seconds,seconds)} "
        }
    }
    // The text is built only when some unit was non-zero. Otherwise the returned builder is empty.
    if (timeAgo.trim().isNotEmpty()) {
        // A past time is overdue, a future one still has time left
        if (!isFuture) {
            formattedTime.append(context.getString(R.string.zd_late_by)).append(" ")
            formattedTime.append(timeAgo)
        } else {
            formattedTime.append(timeAgo).append(" ")
            formattedTime.append(context.getString(R.string.zd_left))
        }
    }

    return formattedTime.toString()
}

internal fun getAttachmentFolder(): String {
    return attachmentFolder
}

/**
 * The copy runs in 4096-byte chunks. The absolute path of the target is returned whether or not
 * the copy succeeded.
 */
fun saveAttachmentFile(context: Context, fileName: String, body: ResponseBody): String {
    body.contentType()
    val folder = File(context.filesDir, attachmentFolder)
    if (!folder.exists()) {
        // mkdir creates a single level, which is enough here because filesDir is the parent.
        folder.mkdir()
    }
    val file = File(folder, fileName)
    File(fileName)
    var inputStream: InputStream? = null
    var outputStream: FileOutputStream? = null
    var checked = false
    try {
        val fileReader = ByteArray(4096)
        // Canonical paths resolve ".." and links. A name such as "../x" resolves outside the
        // folder and is rejected before any file is created.
        if (!file.canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
            throw IOException("Attachment path outside of attachment folder: $fileName")
        }
        // This flag lets the catch block delete only a file that passed the folder check. Without
        // it, a failed check could still delete the path it rejected.
        checked = true
        file.createNewFile()
        inputStream = body.byteStream()
        outputStream = FileOutputStream(file)
        while (true) {
            val read = inputStream!!.read(fileReader)
            if (read == -1) {
                break
            }
            outputStream.write(fileReader, 0, read)
        }
        outputStream.flush()
    } catch (e: Exception) {
        e.printStackTrace()
        // Deleting here keeps a partly written file from remaining in the folder after a failed
        // copy.
        if (checked) file.delete()
    } finally {
        // Each stream is closed on its own, so a failure closing the input still lets the output
        // close.
        if (inputStream != null) {
            try {
                inputStream.close()
            } catch (e: IOException) {
            }
        }
        if (outputStream != null) {
            try {
                outputStream.close()
            } catch (e: IOException) {
            }
        }
    }
    return file.absolutePath
}

/**
 * A null URL or an unknown extension gives an empty string.
 */
fun getMimeType(url: String?): String {
    url ?: return ""
    var encodedUrl = url
    try {
        // The URL is encoded so that spaces and other characters don't stop
        // getFileExtensionFromUrl from finding the extension. URLEncoder turns a space into "+",
        // which is rewritten as "%20". For example, "My File.PDF" becomes "My%20File.PDF", which
        // yields "PDF".
        encodedUrl = URLEncoder.encode(encodedUrl, "UTF-8").replace("+", "%20")
    } catch (ignored: UnsupportedEncodingException) {
    }
    val extension = MimeTypeMap.getFileExtensionFromUrl(encodedUrl)
    // The extension is lowercased because MimeTypeMap keys are lowercase. For example, "PDF"
    // becomes "pdf", which maps to "application/pdf".
    val lowercaseExtension = if (TextUtils.isEmpty(extension)) extension else extension.lowercase()
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowercaseExtension)
    return mimeType ?: ""
}
