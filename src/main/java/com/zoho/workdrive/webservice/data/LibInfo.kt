/*
 * Holds library metadata read from JSON by Gson, and is Parcelable so it can travel in Android
 * bundles.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both boolean flags start as false, not null, when not given.
 */
@Parcelize
data class LibInfo(
    @SerializedName("name") val name: String? = null,
    @SerializedName("is_public_within_team") val isPublicWithInTeam: Boolean? = false,
    @SerializedName("is_org_team_folder") val isOrgTeamFolder: Boolean? = false,
    @SerializedName("res_type") val resType: String? = null
) : Parcelable
