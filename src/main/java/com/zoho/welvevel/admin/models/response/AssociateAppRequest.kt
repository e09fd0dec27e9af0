/*
 * Request body that Gson serializes with its app list under "apps_all".
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName

class AssociateAppRequest {
    @SerializedName("apps_all")
    var apps : List<AssociateApp> ?= null
}
