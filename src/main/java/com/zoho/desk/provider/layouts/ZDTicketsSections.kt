/*
 * Describes one ticket layout section mapped by Gson from JSON. Unlike the other layout models, it
 * is not Parcelable, and each of its fields stays an untyped map.
 */
package com.zoho.desk.provider.layouts

import com.google.gson.annotations.SerializedName

open class ZDTicketsSections {
    @SerializedName("fields")
    var fields : ArrayList<HashMap<String, @JvmSuppressWildcards Any>> = ArrayList()

    @SerializedName("i18NLabel")
    var i18NLabel :String = ""

    @SerializedName("id")
    var id :String = ""

    @SerializedName("name")
    var name :String= ""

    @SerializedName("isCustomSection")
    var isCustomSection :Boolean = false
}
