/*
 * A plain Gson model of one view, holding its id, name, display label, deprecated id and custom
 * flag. Unlike the field classes it is not Parcelable.
 */
package com.zoho.desk.provider.views

import com.google.gson.annotations.SerializedName

public open class ZDViews {

    @SerializedName("isCustomView")
    var isCustomView: Boolean = false

    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("displayLabel")
    var displayLabel: String = ""

    @SerializedName("deprecatedViewId")
    var deprecatedViewId: String = ""
}
