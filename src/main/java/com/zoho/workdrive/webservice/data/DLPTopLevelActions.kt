/*
 * Holds three optional download and share restriction flags that Gson reads from JSON, made
 * Parcelable so Android components can pass them along.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A key missing from the JSON leaves its flag null rather than false.
 */
@Parcelize
data class DLPTopLevelActions(
    @SerializedName("can_restrict_download")
    var canRestrictDownload: Boolean? = null,
    @SerializedName("can_restrict_share")
    var canRestrictShare: Boolean? = null,
    @SerializedName("can_warn_on_share")
    var canWarnOnShare: Boolean? = null
) : Parcelable
