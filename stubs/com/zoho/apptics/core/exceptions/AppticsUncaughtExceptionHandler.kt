package com.zoho.apptics.core.exceptions

/**
 * Stand-in (analytics SDK core, outside code): the process's uncaught-exception handler while a
 * crash listener is registered; it tells each listener, then hands the exception on to the
 * handler that was there before.
 */
class AppticsUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {

    private val listeners = LinkedHashSet<AppticsCrashCallback>()
    private var previous: Thread.UncaughtExceptionHandler? = null
    private var installed = false

    @Synchronized
    fun addCrashListener(listener: AppticsCrashCallback) {
        listeners.add(listener)
        if (!installed) {
            previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
            installed = true
        }
    }

    @Synchronized
    fun removeCrashListener(listener: AppticsCrashCallback) {
        listeners.remove(listener)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val current = synchronized(this) { listeners.toList() }
        current.forEach {
            try {
                it.onCrash(thread, throwable)
            } catch (_: Throwable) {
            }
        }
        previous?.uncaughtException(thread, throwable)
    }
}
