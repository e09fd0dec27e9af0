package com.zoho.oneadmin.oneadminui.profilepictureupdate

import androidx.compose.runtime.Composable

/** Image Playground picker; does nothing on Android. */
@Composable
fun ImagePlaygroundPicker(
    enabled: Boolean,
    onResult: (ImagePickerResult?) -> Unit,
    onDismiss: () -> Unit
) {
}
