/*
 * Gson model for a comments list whose "data" entries each flatten into Comment rows.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.Comment

data class CommentsResponse(
    @SerializedName("data")
    val comments: List<CommentResponse>? = emptyList()
) : ApiError() {
    /**
     * Concatenates each entry's flattened list in response order; a null comments list gives an
     * empty result.
     */
    fun toDbList(): List<Comment> {
        val items = arrayListOf<Comment>()
        comments?.forEach {
            items.addAll(it.flattenList())
        }
        return items
    }
}
