/*
 * Gathers device details, and optionally app and storage details, into a JSONObject, then passes
 * it with the throwable to the SDK callback. If no callback is registered, nothing is built. A
 * JSONException stops the remaining puts, but the fields already added are still reported.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.os.Build
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays

object ErrorReporter {

    private fun createDeviceInfo(): JSONObject {
        val info = JSONObject()
        try {
            // Model and brand are joined with no separator, e.g. "Pixel 7" and "google" give
            // "Pixel 7google".
            info.put("deviceModel", Build.MODEL + Build.BRAND)
            info.put("timestamp", System.currentTimeMillis())
            info.put("cpuArch", System.getProperty("os.arch"))
            info.put("supportedCpu", Arrays.toString(Build.SUPPORTED_ABIS))
        } catch (ignored: JSONException) {
        }
        return info
    }

    private fun createContextInfo(context: Context?): JSONObject {
        val ret = createDeviceInfo()
        // A null context still yields the device-only fields.
        if(context == null) return ret

        try {
            ret.put("packageName", context.packageName)
            ret.put("storageInfo", SsoUtils.getStorageLocation(context))
            ret.put("availableStorage", SsoUtils.describeMemory(context))
            ret.put("is_db_encrypted", SsoUtils.isDbEncrypted(context))
        } catch (ignored: JSONException) {
        }
        return ret
    }

    @JvmStatic
    fun logError(ex: Throwable) {
        // The report is created only when a callback exists, so without one the error is dropped
        // quietly.
        val sdkCallback = SdkSessionHolder.getSdkCallback()
        if(sdkCallback != null) {
            sdkCallback.log(
                ErrorReport(
                    createDeviceInfo(),
                    ex
                )
            )
        }
    }

    @JvmStatic
    fun logErrorWithContext(ex: Throwable, context: Context?) {
        // The same path as logError, but with the package and storage fields added.
        val sdkCallback = SdkSessionHolder.getSdkCallback()
        if(sdkCallback != null) {
            sdkCallback.log(
                ErrorReport(
                    createContextInfo(context),
                    ex
                )
            )
        }
    }


}
