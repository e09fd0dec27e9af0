/*
 * Wraps the link payload under a top-level data key in the request body.
 */
package com.zoho.workdrive.webservice.data.request

data class ExternalShareRequest(val data: ExternalShareRequestData)
