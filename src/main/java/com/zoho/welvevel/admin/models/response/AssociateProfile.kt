/*
 * Single profile reference, serialized by Gson as a "profile_id" field.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName

class AssociateProfile {
    @SerializedName("profile_id")
    var profileId : String ?= null
}
