package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.model.Settings

data class SettingsResponse (
    val data: SettingsResponseData,
): ApiError() {
    /**
     * Returns the attributes with zUid set from WorkDriveSdk.authHelper.getZUid(), so the
     * server's zUid value is never kept.
     */
    fun toDbModel() : Settings = data.attributes.copy(
        zUid = WorkDriveSdk.authHelper.getZUid()
    )

    data class SettingsResponseData (
        val id: String,
        val type: String = "settings",
        val attributes: Settings,
        val links: Links
    )
}
