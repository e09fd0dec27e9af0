package com.zoho.welvevel.admin.utils

import com.zoho.apptics.crash.AppticsNonFatals

/**
 * To capture and report exceptions to crash reporting SDK
 */
abstract class CrashReporting {
    companion object Reporter {

        /**
         * Report an exception
         */
        fun report(e: Throwable?) {
            // A null argument throws NullPointerException here instead of being recorded.
            AppticsNonFatals.recordException(e!!)
        }
    }
}
