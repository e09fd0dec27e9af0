package com.zoho.searchsdk.zia.compose.components.results

import androidx.compose.ui.graphics.Color

/**
 * Data for one attendee chip.
 *
 * @property statusIconRes Status icon resource (0 when not set).
 * @property tint Optional tint color.
 */
data class AttendeeChipData(
    val photoUrl: String?,
    val statusIconRes: Int = 0,
    val isHost: Boolean = false,
    val tint: Color? = null
)
