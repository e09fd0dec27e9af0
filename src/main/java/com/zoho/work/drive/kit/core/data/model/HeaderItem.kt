/*
 * Immutable header entry with an icon and position, parcelable so it can pass between Android
 * components.
 */
package com.zoho.work.drive.kit.core.data.model

import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeaderItem(
    val id: String,
    val name: String,
    @DrawableRes val imageResource: Int,
    val position: Int,
    val bgColor: Int = Color.WHITE,
    val isDefault: Boolean = false
): Parcelable
