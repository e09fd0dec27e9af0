package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

/** Where a blueprint state or the canvas sits in the blueprint chart. */
class ZDPosition {
    @SerializedName("x")
    var x: Double = 0.0

    @SerializedName("y")
    var y: Double = 0.0
}
