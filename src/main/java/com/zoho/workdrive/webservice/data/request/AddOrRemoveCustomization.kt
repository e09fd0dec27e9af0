/*
 * Builds a Gson request body: one "data" object carrying an id, a type and attributes.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class AddOrRemoveCustomization(
    @SerializedName(value = "data")
    var data:Data = Data()

) {
    data class Data(
        var attributes: Attributes?=null,
        var id:String ?=null,
        var type:String ?="files"
    ) {
        data class Attributes(
            var customized:Boolean ?=null
        )
    }
}
