/*
 * Nests a favorite flag, false unless set, inside Data typed "files" by default.
 */
package com.zoho.workdrive.webservice.data.request

data class FileFavoriteRequest(
    val data: Data
) {
    data class Data(
        val attributes: Attributes,
        val type: String = "files"
    )

    data class Attributes(
        val favorite: Boolean = false
    )
}
