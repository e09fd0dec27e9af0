/*
 * Parcelable workflow instance holding an id and a journey id read by Gson; either may be null.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveWorkflowInstance(
    @SerializedName("journey_id")
    var journeyID: String? = null,
    @SerializedName("id")
    var id: String? = null,
) : Parcelable
