package com.zoho.apptics.core.exceptions

/**
 * Stand-in (analytics SDK core, outside code): told of an uncaught exception before the app's
 * previous handler runs.
 */
interface AppticsCrashCallback {
    fun onCrash(thread: Thread, throwable: Throwable)
}

enum class PlatformCrashType { JAVA_CRASH, JS_CRASH, FLUTTER_CRASH }
