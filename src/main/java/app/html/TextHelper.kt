package app.html

import android.util.Patterns
import java.io.File
import org.jsoup.Jsoup

/**
 * Text checks shared by the note editor and its link dialog.
 */
object TextHelper {

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** The visible text of an HTML fragment ("" for null). */
    @JvmStatic
    fun htmlToText(html: String?): String = if (html.isNullOrEmpty()) "" else Jsoup.parse(html).text()

    @JvmStatic
    fun isExistingFilePath(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    /** An http(s) address with a host, as the link dialog accepts it. */
    @JvmStatic
    fun isValidWebUrl(url: String?): Boolean =
        !url.isNullOrBlank() && Patterns.WEB_URL.matcher(url.trim()).matches()
}
