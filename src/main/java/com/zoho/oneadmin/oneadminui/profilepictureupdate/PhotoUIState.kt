/*
 * Immutable value bundling an action UiState, a ToastState and three boolean flags; change it by
 * copying.
 */
package com.zoho.oneadmin.oneadminui.profilepictureupdate

import app.ui.ToastState
import com.zoho.oneadmin.oneadminui.UiState

data class PhotoUIState (
    val actionState:UiState,
    val toastState: ToastState,
    val showDropdown: Boolean,
    val showRemove: Boolean,
    val canGenerateImage: Boolean
)
