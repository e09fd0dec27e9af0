/*
 * Wraps runtime permission checks for one caller at a time. setListener stores a single shared
 * listener, and checkPermissionWithoutAlert either reports a grant, asks the host to show its own
 * rationale alert, or starts the system request. The host must pass its permission result to
 * onRequestPermissionResult, which then calls the stored listener.
 */
package com.zoho.work.drive.kit.core.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHandler {

    private var mPermissionHandleListener: PermissionHandleListener? = null
    interface PermissionHandleListener {
        fun onPermissionGranted(requestCode: Int)
        fun onPermissionDenied(requestCode: Int, shouldShowRationale : Boolean)
    }

    interface PermissionGrantListener {
        fun onGrantPermission()
    }

    fun interface PermissionHandlerAlertListener {
        fun onShowCustomAlert()
    }

    /**
     * Holds the rationale answer from the most recent check that found the permission missing.
     * onRequestPermissionResult passes it on when reporting a denial, so a request started only
     * through requestNeededPermission reports a stale value.
     */
    private var shouldShowRationale: Boolean=false

    fun checkPermissionWithoutAlert(activity: Activity, permission: String, requestCode: Int,permissionHandlerAlertListener: PermissionHandlerAlertListener) {
        // On Q and later this permission is reported as granted without any check. The comparison
        // ignores case.
        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, ignoreCase = true)
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Grants are reported only when a listener is set. Without one, the check gives no
            // result to anyone.
            mPermissionHandleListener?.onPermissionGranted(requestCode)
        } else {
            val fnPermission = ContextCompat.checkSelfPermission(activity, permission)
            if (fnPermission != PackageManager.PERMISSION_GRANTED) {
                shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                if (shouldShowRationale) {
                    // When a rationale is due, no request is made here. The host is expected to
                    // show its alert and then call requestNeededPermission.
                    permissionHandlerAlertListener.onShowCustomAlert()
                } else {
                    requestNeededPermission(activity, permission, requestCode)
                }
            } else {
                mPermissionHandleListener?.onPermissionGranted(requestCode)
            }
        }
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun onRequestPermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        mPermissionHandleListener?.let {
            // Only the first result is read, because each request carries one permission. An empty
            // array, as when the request is cancelled, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                it.onPermissionGranted(requestCode)
            } else {
                it.onPermissionDenied(requestCode, shouldShowRationale)
            }
        }
    }

    /**
     * Replaces any earlier listener, and null clears it. Returning the object lets a check call be
     * chained directly.
     */
    fun setListener(
        permissionHandleListener: PermissionHandleListener?
    ): PermissionHandler {
        mPermissionHandleListener=permissionHandleListener
        return this
    }

    fun requestNeededPermission(activity: Activity, permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }
}
