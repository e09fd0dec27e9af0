/*
 * Builds the body for setting an integer status on files, with one "files" entry per id.
 */
package com.zoho.workdrive.webservice.data.request

/**
 * Request structure for file status updates
 */
data class FilesStatusRequest(
    val data: List<Data> = emptyList()
) {
    data class Data(
        val id: String,
        val attributes: Attributes,
        val type: String = "files"
    )
    
    data class Attributes(
        val status: Int
    )
}
