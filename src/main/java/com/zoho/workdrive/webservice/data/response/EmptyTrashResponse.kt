/*
 * Wraps a single data object in a response type extending ApiError.
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.data.ApiError

data class EmptyTrashResponse(
    val `data`: Data
): ApiError()
