/*
 * Shows toast messages from a string resource, a plain string or a UIString, and all three end in
 * the String overload, which posts the toast on the main dispatcher through GlobalScope. The
 * application context must be set first by calling Toasty(application). Until then the resource
 * and UIString overloads only write a debug log. Exceptions are caught and logged, never rethrown
 * to the caller.
 */
package com.zoho.work.drive.kit.core.utils

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.annotation.StringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Shows toast messages through the application context. */
internal object Toasty {

    /**
     * Set only by invoke and null before that, so every resolving overload depends on invoke
     * having run.
     */
    private var applicationContext: Context? = null

    /**
     * The operator lets callers write Toasty(application).
     */
    operator fun invoke(application: Application) {
        Toasty.applicationContext = application.applicationContext
    }

    fun show(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) {
        try {
            applicationContext?.getString(message)?.let {
                show(it, duration)
            } ?: let {
                // This throw is caught just below, so a missing context ends as a debug log entry
                // rather than a crash.
                throw NullPointerException("applicationContext is Null")
            }
        } catch (er: Exception) {
            Logger.print("Toasty show throws " + er.localizedMessage, Toasty::class.java.simpleName, Log.DEBUG)
        }
    }

    fun show(message: String, duration: Int = Toast.LENGTH_SHORT) {
        // Empty messages are dropped with no log. Any other message is shown on the main thread
        // whatever thread called this.
        if (message.isEmpty()) return else GlobalScope.launch(Dispatchers.Main) {
            try {
                Logger.print("Toasty shows message >> $message <<", this@Toasty::class.java.simpleName)
                Toast.makeText(applicationContext, message, duration).show()
            } catch (er: Exception) {
                Logger.print("Toasty show throws " + er.localizedMessage, this@Toasty::class.java.simpleName, Log.DEBUG)
            }
        }
    }

    fun show(uiString: UIString, duration: Int = Toast.LENGTH_SHORT){
        try {
            applicationContext?.let {
                val message = uiString.resolve(it)
                show(message, duration)
            }?: let {
                throw NullPointerException("applicationContext is Null")
            }
        } catch (er: Exception) {
            Logger.print("Toasty show throws " + er.localizedMessage, Toasty::class.java.simpleName, Log.DEBUG)
        }
    }

    fun debug(message: String, duration: Int = Toast.LENGTH_SHORT) {
    }

    fun debug(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) {
    }
}
