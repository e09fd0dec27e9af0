/*
 * Drives an Android runtime permission request from Compose. One composable remembers the
 * permission state. When show is true, it either reports the current status or launches the system
 * prompt, and the prompt's result callback reports the outcome and then calls resetRequest. When
 * show and isDialog are both false, a lifecycle observer re-checks the status on each resume, so a
 * permission changed in system settings still reaches the callbacks.
 */
package com.zoho.sheet.android.reader.feature.permissionrequests

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.zoho.sheet.android.utils.ZSLogger

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun CheckForPermission(
    show:Boolean,
    isDialog: Boolean = false,
    onPermissionGranted: () -> Unit = { },
    onPermissionDenied: () -> Unit = { },
    permission:String,
    resetRequest: () -> Unit = {  },
    hideSnackBar :() -> Unit = {  }
){
    // This lambda runs only when a launched request returns, and resetRequest follows either
    // outcome so the caller can clear show.
    val state = rememberPermissionState(permission) { isGranted ->
        if(isGranted){
            ZSLogger.LOGD("PermissionState", "Permission for $permission Granted")
            onPermissionGranted()
        }else{
            ZSLogger.LOGD("PermissionState", "Permission for $permission Denied")
            onPermissionDenied()
        }
        resetRequest()
    }
    if(!isDialog) {
        if (!show) {
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the lifecycle owner, so the observer is re-registered for a new owner and
            // removed on dispose rather than piling up.
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            ZSLogger.LOGD(
                                "PermissionState",
                                "On Resume -> $permission \n${state.status.isGranted}"
                            )
                            if (state.status.isGranted) {
                                onPermissionGranted()
                            } else if (!state.status.isGranted) {
                                onPermissionDenied()
                            }
                        }
                        else -> {}
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)

                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
        }
    }
    // The status callbacks run again on every recomposition while show stays true, until the
    // caller clears it through resetRequest.
    if(show) {
        hideSnackBar()
        if(state.status.isGranted) {
            onPermissionGranted()
            resetRequest()
        }
        else if(!state.status.isGranted){
            // When a rationale is due, denial is reported at once instead of prompting again.
            if(state.status.shouldShowRationale){
                onPermissionDenied()
                resetRequest()
            } else {
                // Defers the launch until the composition is committed rather than running it
                // during composition.
                SideEffect {
                    state.launchPermissionRequest()
                }
            }
        }
    }
}
