/*
 * Wraps one add-on id; NewAddUser sends a list of these as "licenses".
 */
package com.zoho.welvevel.admin.models.request

import com.google.gson.annotations.SerializedName

data class AddOnReq(
    @SerializedName("addon_id")
    var addOnId : String
) {
}
