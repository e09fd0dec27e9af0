package logging

import android.util.Log

/**
 * Logs the note editor's handled errors; forTag gives a logger that writes under its own tag.
 */
object ErrorLogger {

    private const val TAG = "NoteEditor"

    val instance: ErrorLogger get() = this

    @JvmStatic
    fun logError(e: Throwable) {
        Log.e(TAG, e.message, e)
    }

    @JvmStatic
    fun logException(e: Throwable) {
        Log.e(TAG, e.message, e)
    }

    @JvmStatic
    fun logWarning(e: Throwable) {
        Log.w(TAG, e.message, e)
    }

    @JvmStatic
    fun forTag(tag: String): TaggedLogger = TaggedLogger(tag)

    class TaggedLogger(private val tag: String) {
        fun log(message: String) {
            Log.w(tag, message)
        }
    }
}
