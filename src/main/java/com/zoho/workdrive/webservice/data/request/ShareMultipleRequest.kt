/*
 * Request body that holds a list of ShareRequestData entries in a single data field.
 */
package com.zoho.workdrive.webservice.data.request

data class ShareMultipleRequest(
    val data: List<ShareRequestData>
)
