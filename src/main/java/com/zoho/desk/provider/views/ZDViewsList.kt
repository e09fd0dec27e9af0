/*
 * Wraps the list of views that Gson reads from the JSON key "data".
 */
package com.zoho.desk.provider.views

import com.google.gson.annotations.SerializedName

open class ZDViewsList {
    @SerializedName("data")
    public var data: ArrayList<ZDViews> = ArrayList()
}
