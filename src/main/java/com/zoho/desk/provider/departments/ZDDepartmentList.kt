/*
 * Wraps the departments that Gson reads from the JSON "data" key.
 */
package com.zoho.desk.provider.departments

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDDepartmentList {
    @SerializedName("data")
    var data: ArrayList<ZDDepartment> = arrayListOf()
}
