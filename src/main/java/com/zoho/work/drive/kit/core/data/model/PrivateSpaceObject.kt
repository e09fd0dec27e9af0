/*
 * Parcelable private-space entry where every field is fixed except tintColor, which can change
 * after construction.
 */
package com.zoho.work.drive.kit.core.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrivateSpaceObject(
    val privateSpaceName: String,
    val privateSpaceID: String,
    val imageResource: Int,
    val intItemType: Int,
    val bgColor: Int,
    var tintColor: Int
): Parcelable
