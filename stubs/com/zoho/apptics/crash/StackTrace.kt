package com.zoho.apptics.crash

import android.app.ApplicationExitInfo
import android.os.Build
import androidx.annotation.RequiresApi
import com.zoho.apptics.core.exceptions.PlatformCrashType
import org.json.JSONObject

/**
 * Stand-in (crash SDK, outside code): the JSON form of crashes, non-fatals and ANRs as the core
 * keeps them.
 */
internal object StackTrace {

    fun buildNonFatal(throwable: Throwable, customProperties: JSONObject?, screen: String): JSONObject =
        JSONObject()
            .put("issuename", throwable.javaClass.name)
            .put("message", throwable.message)
            .put("stacktrace", throwable.stackTraceToString())
            .put("screen", screen)
            .put("customproperties", customProperties)
            .put("happenedat", System.currentTimeMillis())

    fun buildCrash(thread: Thread, throwable: Throwable, screen: String): JSONObject =
        buildNonFatal(throwable, null, screen)
            .put("threadname", thread.name)
            .put("type", PlatformCrashType.JAVA_CRASH.name)

    fun buildException(name: String, stacktrace: String, type: PlatformCrashType): JSONObject =
        JSONObject()
            .put("issuename", name)
            .put("stacktrace", stacktrace)
            .put("type", type.name)
            .put("happenedat", System.currentTimeMillis())

    @RequiresApi(Build.VERSION_CODES.R)
    fun buildANR(exit: ApplicationExitInfo, timestamp: Long, description: String?): JSONObject? =
        JSONObject()
            .put("issuename", "ANR")
            .put("description", description)
            .put("importance", exit.importance)
            .put("happenedat", timestamp)
}
