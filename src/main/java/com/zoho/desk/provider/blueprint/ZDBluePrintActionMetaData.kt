/*
 * Groups the ZDBluePrintActionData entries that belong to one blueprint action under its actionId.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBluePrintActionMetaData {


        @SerializedName("ids")
        var ids: List<ZDBluePrintActionData> = arrayListOf()

        @SerializedName("actionId")
        var actionId: String = ""

    }
