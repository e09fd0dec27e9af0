/*
 * Holds the list Gson reads from the "data" key, empty when that key is absent.
 */
package com.zoho.desk.provider.agents

import com.google.gson.annotations.SerializedName

open class ZDAgentList {
    @SerializedName("data")
    var data: ArrayList<ZDAgent> = arrayListOf()
}
