/*
 * Holds the JSON "data" array as ZDTask items, empty when absent.
 */
package com.zoho.desk.provider.tasks

import com.google.gson.annotations.SerializedName

open class ZDTaskList {
    @SerializedName("data")
    var data: ArrayList<ZDTask> = arrayListOf()
}
