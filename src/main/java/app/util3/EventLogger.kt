/*
 * Logs events by splitting or forwarding them to sendEvent, and only when the debug flag is true.
 * A failure while logging is passed back to sendEvent as an error event.
 */
package app.util3

import com.zoho.apptics.crash.AppticsNonFatals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex

object EventLogger {
    private val debug = false
    private val lock = Mutex()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    fun sendEvent(event: String? = null, eventGroup: String? = null, errorType: String? = null, errorMessage: String? = null) {
    }

    fun logProtocolEvent(eventProtocol: String) {
        // With debug false, nothing is parsed or sent.
        if (!debug) return
        try {
            // For example "login-success" sends event "login" in group "success"; parts after the
            // second are ignored, and a string without a dash sends nothing.
            eventProtocol.split("-").takeIf { it.size > 1 }?.let {
                sendEvent(it[0], it[1])
            }
        } catch (e: Exception) {
            AppticsNonFatals.recordException(e)
            e.printStackTrace()
            sendEvent(errorType = Unit.toString(), errorMessage = e.message)
        }

    }
    fun logEvent(event: String, eventGroup: String) {
        if (!debug) return
        try {
            sendEvent(event, eventGroup)
        } catch (e: Exception) {
            e.printStackTrace()
            sendEvent(errorType = Unit.toString(), errorMessage = e.message)
        }
    }
}
