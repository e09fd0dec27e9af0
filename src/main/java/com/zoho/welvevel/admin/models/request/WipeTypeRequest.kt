/*
 * Open Gson body that holds the wipe type, empty by default.
 */
package com.zoho.welvevel.admin.models.request

import com.google.gson.annotations.SerializedName

open class WipeTypeRequest {

    @SerializedName("wipe_type")
    var wipeType: String = ""
}
