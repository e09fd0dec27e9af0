package com.zoho.oneadmin.oneadminui.profilepictureupdate

/** Groups the callback lambdas for the profile photo screen into one object. */
data class PhotoCallbacks(
    val onDismissDropdown: () -> Unit,
    val onEditClick: () -> Unit,
    val onGenerateImage: () -> Unit,
    val onGallery: () -> Unit,
    val onCamera: () -> Unit,
    val onRemove: () -> Unit
)
