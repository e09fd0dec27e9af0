/*
 * Wraps one API comment record and flattens it and its replies into plain Comment models.
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.model.Comment

data class CommentResponse(
    val id: String = "",
    val type: String? = null,
    val attributes: Comment? = null,
    val links: Links? = null,
) {
    // The comment itself followed by its replies, which inherit its resolved state
    fun flattenList(): List<Comment> {
        val flattenedList = mutableListOf<Comment>()
        with(attributes) {
            if (this != null) {
                // Only the top-level comment takes the record's id as commentID; replies keep
                // their own.
                flattenedList.add(this.copy(commentID = this@CommentResponse.id))
                flattenedList.addAll((children ?: emptyList()).map {
                    // Inside with(attributes), this is the parent comment, so every reply copies
                    // the parent's resolved flag.
                    it.copy(resolved = this.resolved)
                })

            }
        }
        // Entries whose commentHTML is null are dropped, and null attributes yield an empty list.
        return flattenedList.filter { it.commentHTML != null }
    }
}
