/*
 * Parcelable search filter whose selection and divider flags can change and both default to false.
 */
package com.zoho.work.drive.kit.core.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchFilter(
    val filterName: String,
    val filterType: Int,
    var isSelected: Boolean = false,
    var isToShowDivider: Boolean = false
): Parcelable
