/*
 * Holds the grant status of one Android runtime permission as Compose-observable state and can
 * start a request for it. The status is computed at construction: Granted if the context reports
 * the permission held, otherwise Denied carrying whether the activity should show a rationale.
 * Callers must supply a launcher through setLauncher before requesting, and call
 * refreshPermissionStatus or setStatus afterwards so observers see the new value.
 */
package com.google.accompanist.permissions

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf

@ExperimentalPermissionsApi
class a_2(
    private val permissionName: String,
    private val context: Context,
    private val activity: Activity
) : PermissionState {

    val permission: String
        get() = permissionName

    private var launcher: ActivityResultLauncher<String>? = null
    private val statusState = mutableStateOf(computeStatus())

    override val status: PermissionStatus
        get() = statusState.value

    private fun computeStatus(): PermissionStatus =
        if (context.isPermissionGranted(permission)) {
            PermissionStatus.Granted
        } else {
            PermissionStatus.Denied(
                activity.shouldShowRationale(permission)
            )
        }

    override fun launchPermissionRequest() {
        // Throws IllegalStateException when setLauncher has not stored a non-null launcher.
        checkNotNull(launcher) {
            "ActivityResultLauncher cannot be null"
        }.launch(permissionName)
    }

    fun refreshPermissionStatus() = setStatus(computeStatus())

    fun setStatus(status: PermissionStatus) {
        statusState.value = status
    }

    fun setLauncher(launcher: ActivityResultLauncher<String>?) {
        this.launcher = launcher
    }
}
