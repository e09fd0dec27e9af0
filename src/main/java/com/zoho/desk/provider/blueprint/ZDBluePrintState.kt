/*
 * Gson model of one state: id, name, type, a businessHrId and a duration in minutes, plus the
 * escalation entries attached to it.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

class ZDBluePrintState {

    @SerializedName("id")
    var id: String = ""

    @SerializedName("businessHrId")
    var businessHrId: String = ""

    @SerializedName("timeInMins")
    var timeInMins: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("escalations")
    var escalations: List<ZDBluePrintEscalation> = arrayListOf()
}
