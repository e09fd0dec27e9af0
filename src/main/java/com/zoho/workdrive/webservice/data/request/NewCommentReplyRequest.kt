/*
 * Models the JSON body for a comment reply: Data wraps Attributes, and Gson annotations map the
 * fields to snake_case keys.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class NewCommentReplyRequest(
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
        val resourceID:String,
        @SerializedName("parent_comment_id")
        val parentCommentID: String?=null
    )
}
