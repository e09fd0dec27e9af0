/*
 * Wraps one share link reply on top of ApiError and converts it to the stored model.
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.ExternalShareLink

data class ExternalShareLinkResponse(
    val data: ExternalShareLinkData
):ApiError() {
    /**
     * Yields null when attributes are missing; otherwise it copies them, setting the outer id and
     * the zUid from authHelper.
     */
    fun toDbModel(): ExternalShareLink? {
        return data.attributes?.copy(
            id = data.id,
            zUid = WorkDriveSdk.authHelper.getZUid()
        )
    }
}
