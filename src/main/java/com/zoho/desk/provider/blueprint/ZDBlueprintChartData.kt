/*
 * Gson-mapped model of a blueprint chart layout: an optional canvas position plus lists of state
 * entries and connection entries, each filled from the JSON keys named in the annotations.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBlueprintChartData {

    /**
     * One connection drawn on the chart; each field keeps its default when the JSON omits that
     * key.
     */
    open class ConnectionDetail {
        @SerializedName("isAuto")
        var isAuto : Boolean = false

        @SerializedName("isCommTrans")
        var isCommTrans : Boolean = false

        @SerializedName("transName")
        var transName : String = ""

        @SerializedName("usedStates")
        var usedStates : List<String> = ArrayList()

        @SerializedName("fromToUuids")
        var fromToUuids : String = ""

        @SerializedName("connectionName")
        var connectionName: String = ""
    }


    /**
     * One state box; position stays null unless the JSON carries it, so readers must null-check
     * it.
     */
    open class StateDetail {
        @SerializedName("position")
        var position : ZDPosition? = null

        @SerializedName("stateName")
        var stateName : String = ""
    }

    /**
     * Null when the response has no canvas position.
     */
    @SerializedName("canvasPosition")
    var canvasPosition : ZDPosition? = null

    @SerializedName("connectionDetails")
    var connectionDetails : List<ConnectionDetail> = ArrayList()

    @SerializedName("stateDetails")
    var stateDetails : List<StateDetail> = ArrayList()
}
