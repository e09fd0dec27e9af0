package com.zoho.oneadmin.oneadminui.profilepictureupdate

import androidx.compose.ui.graphics.ImageBitmap

/** Bundles the photo-display data for the profile avatar into one object. */
data class PhotoData(
    val bitmap: ImageBitmap?,
    val displayName: String,
    val colorKey: Any? // source of the avatar background color
)
