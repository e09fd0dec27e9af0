/*
 * Records how a listing is sorted, filtered and laid out, as strings that Gson maps from JSON.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Properties are var, so callers can change a preference in place.
 */
@Parcelize
data class ViewPreference(
    @SerializedName("sort_by")
    var sortBy: String? = null,

    @SerializedName("sort_order")
    var sortOrder: String? = null,

    @SerializedName("filtered_by")
    var filteredBy: String? = null,

    @SerializedName("layout")
    var layout: String? = null

) : Parcelable
