/*
 * Request body for a rename: the new name sits in attributes under data, whose type defaults to
 * "files".
 */
package com.zoho.workdrive.webservice.data.request

data class FileRenameRequest(val data: Data) {
    data class Attributes(
        val name: String
    )

    data class Data(val attributes: FileRenameRequest.Attributes, val type: String = "files")
}
