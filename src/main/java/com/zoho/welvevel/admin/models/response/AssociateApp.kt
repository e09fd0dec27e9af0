package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName

class AssociateApp {
    @SerializedName("app_id")
    var appId: String? = null
}
