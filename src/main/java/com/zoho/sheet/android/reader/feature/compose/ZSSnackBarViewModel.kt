/*
 * Keeps at most one snack bar running: showSnackBar launches a coroutine in the caller's scope
 * that suspends on the Compose host state until the snack bar closes, and stores its Job so a
 * later call or dismissSnackBar can cancel it. Action and dismissal are reported by setting a code
 * on the shared ZSSnackBarEvents and emitting it through the panel event handler.
 */
package com.zoho.sheet.android.reader.feature.compose

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.LiveData
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@ViewModelScope
class ZSSnackBarViewModel @Inject constructor() : ZSBaseViewModel() {

    @Inject
    lateinit var zsSnackBarViewState: ZSSnackBarViewState

    @Inject
    lateinit var zsPanelUIEventHandler: ZSPanelUIEventHandler

    lateinit var snackBarData: LiveData<ZSSnackBarData?>

    var snackBarEvents: ZSSnackBarEvents? = null

    private var snackBarJob: Job? = null

    init {
        snackBarEvents = ZSSnackBarEvents()
        cancelCurrentJob()
    }

    /**
     * Does nothing when no job is stored, so onDismiss runs only for a live one; clearing the
     * field sends the next showSnackBar down its fresh-launch path.
     */
    private fun cancelCurrentJob(onDismiss: () -> Unit = {}) {
        snackBarJob?.let {
            onDismiss()
            it.cancel()
            snackBarJob = null
        }
    }

    fun dismissSnackBar() {
        cancelCurrentJob()
    }

    /**
     * JSR-330 injects methods after fields, so zsSnackBarViewState is already set here, and
     * snackBarData becomes the same LiveData object.
     */
    @Inject
    fun injectLiveData() {
        snackBarData = zsSnackBarViewState.snackBarState
    }

    fun onSnackBarAction() {
        snackBarEvents?.let {
            ZSLogger.LOGD("SBCheck", "Event : ${it::class.java.canonicalName}  Action Performed")
            // 0 marks the snack bar action as performed
            it.event = 0
            zsPanelUIEventHandler.emit(it)
        }
    }

    fun onSnackBarDismiss() {
        snackBarEvents?.let {
            // 1 marks the snack bar as dismissed
            it.event = 1
            zsPanelUIEventHandler.emit(it)
        }
    }

    fun showSnackBar(
        scope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration,
        onDismiss: () -> Unit = {}
    ) {
        if (snackBarJob == null) {
            snackBarJob = scope.launch {
                snackbarHostState.showSnackbar(
                    message = message,
                    actionLabel = actionLabel,
                    duration = duration
                )
                // Reached only once showSnackbar returns; this calls onDismiss and clears the
                // field.
                cancelCurrentJob(onDismiss)
            }
        } else {
            // Cancelling the running job ends its pending showSnackbar and skips that earlier
            // call's onDismiss, since the default empty lambda is passed here.
            cancelCurrentJob()
            snackBarJob = scope.launch {
                snackbarHostState.showSnackbar(
                    message = message,
                    actionLabel = actionLabel,
                    duration = duration
                )
                cancelCurrentJob(onDismiss)
            }
        }
    }

    /**
     * Writes back a copy of the current data with its first two properties replaced; a null value
     * stays null.
     */
    fun updateSnackBarDataUponDismiss() {
        zsSnackBarViewState.snackBarState.setValue(
            snackBarData.value?.copy("", "")
        )
    }
}
