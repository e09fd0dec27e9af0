package com.zoho.searchsdk.zia.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.VolumeOff
import androidx.compose.material.icons.automirrored.outlined.VolumeUp
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The chat's action icons (copy, read aloud, stop reading), from the Material icon set.
 */
object ZiaIcons {
    val contentCopy: ImageVector get() = Icons.Outlined.ContentCopy
    val volumeUp: ImageVector get() = Icons.AutoMirrored.Outlined.VolumeUp
    val volumeOff: ImageVector get() = Icons.AutoMirrored.Outlined.VolumeOff
}
