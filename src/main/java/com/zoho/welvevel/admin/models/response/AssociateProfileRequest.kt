/*
 * Request body wrapping profile references in a "profiles_all" array for Gson.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName

class AssociateProfileRequest {
    @SerializedName("profiles_all")
    var profiles : List<AssociateProfile> ?= null
}
