/*
 * Wraps the JSON data array of profiles and is empty by default.
 */
package com.zoho.desk.provider.profile

import com.google.gson.annotations.SerializedName

@Suppress("unused")
open class ZDProfileList {
    @SerializedName("data")
    var data:ArrayList<ZDProfile> = arrayListOf()
}
