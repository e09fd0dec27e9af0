/*
 * Request body that Gson serializes to send a comment's new HTML, nested as data then attributes.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class EditCommentRequest(
    val data: Data
) {
    data class Data(
        val attributes: Attributes,
        val type: String = "comments"
    )
    
    data class Attributes(
        @SerializedName("comment_html")
        val commentHTML: String
    )
}
