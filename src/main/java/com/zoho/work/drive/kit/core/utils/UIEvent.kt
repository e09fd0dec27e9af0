/*
 * One-off UI requests (snackbar, navigate up, toast) that carry UIString text, so the receiver
 * resolves it with its own Context.
 */
package com.zoho.work.drive.kit.core.utils

import android.widget.Toast

sealed class UIEvent {
    data class ShowSnackBar(
        val message: UIString
    ) : UIEvent()
    data class NavigateUp(val up: Int = 1) : UIEvent()
    data class ShowToast(val message: UIString, val duration: Int = Toast.LENGTH_SHORT) : UIEvent()
}
