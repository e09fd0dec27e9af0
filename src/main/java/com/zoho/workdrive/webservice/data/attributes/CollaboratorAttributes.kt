/*
 * Describes a collaborator by email, avatar URL, name and two integer type codes, all nullable so
 * that absent JSON fields stay null.
 */
package com.zoho.workdrive.webservice.data.attributes

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable lets instances be put into an Intent or Bundle.
 */
@Parcelize
data class CollaboratorAttributes (
    @SerializedName("email_id")
    var emailId : String? = null,
    @SerializedName("avatar_url")
    var avatarUrl : String? = null,
    @SerializedName("name")
    var name : String? = null,
    @SerializedName("type")
    var type : Int? = null,
    @SerializedName("shared_by_type")
    var sharedByType : Int? = null
) : Parcelable
