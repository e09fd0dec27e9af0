/*
 * Models the JSON body for a new comment: Data nests Attributes beside a type that defaults to
 * "comments", and Gson annotations set the snake_case keys.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class NewCommentRequest(
    val data: Data
) {
    data class Data(
        val attributes: Attributes,
        val type:String = "comments"
    )
    
    data class Attributes(
        @SerializedName("comment_html")
        val commentHTML: String,
        @SerializedName("resource_id")
        val resourceID:String
    )
}
