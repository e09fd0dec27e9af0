/*
 * Adds the parsed preview to ApiError. The data field stays null when no preview is present.
 */
package com.zoho.workdrive.webservice.data.model

import com.zoho.workdrive.webservice.data.ApiError

data class PreviewInfoResponse(
    val data: PreviewInfo? = null,
) : ApiError()
