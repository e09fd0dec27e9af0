/*
 * Request body marking a comment resolved or not; resolved defaults to false.
 */
package com.zoho.workdrive.webservice.data.request

data class CommentResolvedRequest(
    val data: Data
) {
    data class Attributes(
        val resolved:Boolean = false
    )

    data class Data(
        val attributes: Attributes,
        val type:String="comments"
    )
}
