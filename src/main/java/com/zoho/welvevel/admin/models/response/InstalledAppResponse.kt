/*
 * Response with two app lists: installed apps under "apps" and apps to distribute under "dmapps",
 * each null if missing.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse

class InstalledAppResponse : CommonResponse() {
    @SerializedName("apps")
    var mdmApps : ArrayList<MDMApps>? = null

    @SerializedName("dmapps")
    var appsToBeDistributed : List<MDMApps> ?= null
}
