/*
 * Carries one bottom-sheet entry's display data as an Android Parcelable value.
 */
package com.zoho.work.drive.kit.core.data.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomSheet(
    var title : String? = null,
    @DrawableRes var image: Int = 0,
    var position:Int = 0,
    var imageColorCode: Int = 0,
    var isSelected : Boolean = false
): Parcelable
