/*
 * Wraps the given payload under the top-level data field of the request body.
 */
package com.zoho.workdrive.webservice.data.request

data class ExternalShareDownloadRequest(
    val data: ExternalShareDownloadRequestData,
)
