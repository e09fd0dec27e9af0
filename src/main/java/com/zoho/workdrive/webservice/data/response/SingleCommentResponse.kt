/*
 * Unwraps the comment under the JSON key data into Comment rows via flattenList; a missing comment
 * gives an empty list.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.Comment

data class SingleCommentResponse(
    @SerializedName("data")
    val comment: CommentResponse? = null
) : ApiError() {
    fun toDbList(): List<Comment> = comment?.flattenList() ?: emptyList()
}
