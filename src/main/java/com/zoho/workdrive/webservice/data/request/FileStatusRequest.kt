/*
 * Request body that sends an integer status for a file, nested as data.attributes, with type
 * defaulting to "files".
 */
package com.zoho.workdrive.webservice.data.request

data class FileStatusRequest(val data: Data) {
    data class Attributes(
        val status: Int
    )

    data class Data(val attributes: FileStatusRequest.Attributes, val type: String = "files")
}
