package com.zoho.work.drive.kit.core.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class representing view preferences for sorting, layout and filtering.
 *
 * @property sortBy The field to sort by, null for default sorting.
 * @property sortOrder The sort direction, null for default.
 * @property layout The view layout mode, null for default.
 * @property filteredBy The filter applied to the view, null for no filter.
 */
@Parcelize
data class ViewPreference (
    val sortBy: String? = null, val sortOrder: String? = null, val layout: String? = null, val filteredBy : String? = null
): Parcelable
