/*
 * Gates log output behind a switch that starts off, rewrites the http and https scheme markers in
 * messages on newer API levels, and forwards the result to a swappable LoggerInterface. The
 * message overloads each check isLoggingEnabled first, so enableLogging(true) must be called
 * before anything reaches the implementation.
 */
package com.zoho.work.drive.kit.core.utils

import android.os.Build
import android.util.Log
import androidx.annotation.IntRange

object Logger {
    private var isLoggingEnabled = false
    private var loggerImplementation: LoggerInterface = DefaultLogger()

    private fun sanitizeMessage(message: String): String {
        // Schemes are rewritten only above Android R (API 30); older releases log messages
        // unchanged.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            message
                .replace("http://", "Protocol: Http, DomainPath:")
                .replace("https://", "Protocol: Https, DomainPath:")
        } else {
            message
        }
    }

    fun enableLogging(enable: Boolean) {
        isLoggingEnabled = enable
    }

    fun setLoggerImplementation(implementation: LoggerInterface) {
        loggerImplementation = implementation
    }

    fun resetToDefaultLogger() {
        loggerImplementation = DefaultLogger()
    }

    fun print(tag: String = "-----LOG----", content: () -> Any) {
    }

    /**
     * Priorities 0 to 3 map to verbose, info, warning and error; any other value logs nothing. An
     * empty tag becomes the default tag.
     */
    fun print(msg: String, tag: String = "", @IntRange(from = 0, to = 3) priority: Int = 1) {
        if (isLoggingEnabled) {
            val finalTag = tag.ifEmpty { "-----LOG----" }
            val sanitizedMsg = sanitizeMessage(msg)
            when (priority) {
                0 -> loggerImplementation.verbose(sanitizedMsg, finalTag)
                1 -> loggerImplementation.info(sanitizedMsg, finalTag)
                2 -> loggerImplementation.warning(sanitizedMsg, finalTag)
                3 -> loggerImplementation.error(sanitizedMsg, finalTag, null)
            }
        }
    }

    fun print(msg: String) {
        print(msg, "-----LOG----", 1)
    }

    fun print(msg: String, tag: String) {
        print(msg, tag, 1)
    }

    fun print(msg: String, throwable: Throwable?, tag: String = "-----LOG----") {
        if (isLoggingEnabled) {
            // The stack trace string is appended before sanitising, so URLs in it are rewritten
            // too. Unlike the priority overload, this one passes an empty tag on unchanged.
            val fullMessage = sanitizeMessage(msg + "\n" + Log.getStackTraceString(throwable))
            if (throwable != null) {
                loggerImplementation.error(fullMessage, tag, throwable)
            } else {
                loggerImplementation.info(fullMessage, tag)
            }
        }
    }

}
