/*
 * Immutable row data for a bottom sheet entry; icon defaults to null, both tints default to 0, and
 * item defaults to 1.
 */
package com.zoho.work.drive.kit.core.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class BottomSheetItemModel(
    val title: String,
    val description: String = "",
    @param:DrawableRes val icon: Int? = null,
    @param:ColorRes val iconTint: Int = 0,
    @param:ColorRes val titleTint: Int = 0,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true,
    val item: Any = 1
)
