package com.zoho.workdrive.webservice.data.request

/**
 * Request structure for updating the favorite flag on files.
 */
data class FilesFavoriteRequest(
    val data: List<Data> = emptyList()
) {
    data class Data(
        val id: String,
        val attributes: Attributes,
        val type: String = "files"
    )

    /**
     * A default Attributes sends favorite false, so leaving it out clears the flag.
     */
    data class Attributes(
        val favorite: Boolean = false
    )
}
