/*
 * Models a blueprint as Gson deserializes it: its states, the transitions and connections between
 * them, optional criteria and chart data, and creator, modifier and timestamp fields. It is not
 * Parcelable, so it moves only as JSON or as objects in memory. Any field missing from the JSON
 * keeps its default: an empty string or list, false, 0 or null.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBluePrint {
    @SerializedName("active")
    var active: Boolean = false

    @SerializedName("chartData")
    var chartData: ZDBlueprintChartData? = null

    @SerializedName("criteria")
    var criteria: ZDBluePrintCriteria? = null

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("orderNumber")
    var orderNumber: Int = 0

    @SerializedName("module")
    var module: String = ""

    @SerializedName("departmentId")
    var departmentId: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("transitions")
    var transitions: List<ZDBlueprintTransition> = arrayListOf()

    @SerializedName("type")
    var type: String = ""

    @SerializedName("layoutId")
    var layoutId: String = ""

    @SerializedName("states")
    var states: List<ZDBluePrintState> = arrayListOf()

    @SerializedName("createdBy")
    var createdBy: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("modifiedBy")
    var modifiedBy: String = ""

    @SerializedName("id")
    var id: String = ""

    /**
     * Kept as a String rather than a number, as the JSON field is mapped.
     */
    @SerializedName("modifiedTimeInMillis")
    var modifiedTimeInMillis: String = ""

    @SerializedName("connections")
    var connections: List<ZDBlueprintConnection> = arrayListOf()

    @SerializedName("createdTimeInMillis")
    var createdTimeInMillis: String = ""

    @SerializedName("fieldId")
    var fieldId: String = ""
}
