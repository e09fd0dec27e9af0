/*
 * Pairs an id with a name for one item that a blueprint action refers to.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBluePrintActionData {


        @SerializedName("name")
        var name: String = ""

        @SerializedName("id")
        var id: String = ""


}
