/*
 * Holds fields that Gson writes under snake_case keys; parentId and name are non-null and default
 * to empty strings, while customized and urlLink accept null.
 */
package com.zoho.workdrive.webservice.data.attributes

import com.google.gson.annotations.SerializedName

data class CreateRequestAttribute(
    @SerializedName("parent_id")
    var parentId : String = "",
    @SerializedName("name")
    var name : String = "",
    @SerializedName("customized")
    var customized : Boolean? = false,
    @SerializedName("url_link")
    var urlLink: String? = ""
)
