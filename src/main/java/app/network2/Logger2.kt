package app.network2

import android.util.Log
import com.zoho.workdrive.webservice.WorkDriveSdk

object Logger2 {

    /**
     * Levels passed to log: 1 for info, 3 for error.
     */
    fun info(msg: String, tag: String) {
        log(msg, tag, 1)
    }

    /**
     * The stack trace follows the message on a new line.
     */
    fun logError(msg: String, throwable: Throwable, tag: String) {
        log(msg + "\n" + Log.getStackTraceString(throwable), tag, 3)
    }

    fun log(msg: String, tag: String, level: Int) {
        // Nothing is written out; only the debug flag and the tag are read.
        if (WorkDriveSdk.isDebug()) {
            tag.length
        }
    }
}
