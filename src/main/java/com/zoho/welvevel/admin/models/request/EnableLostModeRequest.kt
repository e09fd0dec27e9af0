/*
 * Wraps an EnableLostMode payload under "enablelostmode"; it is null until assigned.
 */
package com.zoho.welvevel.admin.models.request

import com.google.gson.annotations.SerializedName

class EnableLostModeRequest {

    @SerializedName("enablelostmode")
    var request : EnableLostMode ?= null
}
