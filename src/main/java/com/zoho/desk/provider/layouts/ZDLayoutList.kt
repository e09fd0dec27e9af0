package com.zoho.desk.provider.layouts

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for the data array of layouts; empty when the key is absent.
 */
open class ZDLayoutList {
    /** List of objects that contains details of all layouts.*/
    @SerializedName("data")
    var data : ArrayList<ZDLayouts> = arrayListOf()

}
