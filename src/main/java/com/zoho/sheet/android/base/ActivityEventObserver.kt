/*
 * Declares the callbacks an activity-event observer receives: restored state, activity results,
 * permission results, and network connect and disconnect changes, delivered by the
 * ActivityEventOwner it registers with.
 */
package com.zoho.sheet.android.base

import android.content.Intent
import android.os.Bundle

/**
 * Observer should implement this interface to register for the [ActivityEventOwner.addObserver]
 */
interface ActivityEventObserver {
    fun onRestoreInstanceState(state: Bundle?)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onRequestPermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    )

    fun onNetworkConnected()
    fun onNetworkDisconnected()
}
