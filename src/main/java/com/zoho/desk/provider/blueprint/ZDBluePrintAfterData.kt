/*
 * Collects the action metadata for alert, custom function, field update and task actions. Each one
 * is a ZDBluePrintActionMetaData that stays null when its key is absent from the JSON.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBluePrintAfterData {
        @SerializedName("alert")
        var alert: ZDBluePrintActionMetaData? = null

        @SerializedName("customFunction")
        var customFunction: ZDBluePrintActionMetaData? = null

        @SerializedName("fieldUpdate")
        var fieldUpdate: ZDBluePrintActionMetaData? = null

        @SerializedName("task")
        var task: ZDBluePrintActionMetaData? = null
    }
