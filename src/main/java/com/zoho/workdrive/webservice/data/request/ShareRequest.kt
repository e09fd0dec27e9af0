/*
 * Wraps ShareRequestData as the top-level data field of the body.
 */
package com.zoho.workdrive.webservice.data.request

data class ShareRequest(
    val data: ShareRequestData
)
