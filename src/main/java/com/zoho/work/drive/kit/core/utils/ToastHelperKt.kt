/*
 * Shows a toast for an SDKException. It uses the mapped string resource when
 * getSDKExceptionErrorText returns anything but -1, and the exception title otherwise. Every
 * throwable is logged, but other types show no toast.
 */
package com.zoho.work.drive.kit.core.utils

import android.util.Log
import com.zoho.teamdrive.sdk.exception.SDKException
import com.zoho.work.drive.kit.core.InternalCoreModule

fun showExceptionMessage(e: Throwable) {
    Logger.print("showExceptionMessage() called with: e = $e", "==>", Log.DEBUG)
    when (e) {
        is SDKException -> {
            getSDKExceptionErrorText(e.id)
                .takeIf { it != -1 }
                ?.let { id ->
                    InternalCoreModule.applicationContext.getString(id)
                        .let {
                            Toasty.show(it)
                        }
                } ?: run {
                    Toasty.show(e.title)
                }
        }
    }
}
