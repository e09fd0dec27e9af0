/*
 * Bundles an app's name, type, installation key, description and numeric service org type ID, each
 * nullable and defaulting to null.
 */
package com.zoho.workdrive.webservice.data.attributes

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code from these constructor properties.
 */
@Parcelize
data class AppdataAttributes(
    @SerializedName("app_name")
    var appName: String? = null,
    @SerializedName("app_type")
    var appType: String? = null,
    @SerializedName("installation_key")
    var installationKey: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("service_org_type_id")
    var serviceOrgTypeID: Int? = null
) : Parcelable
