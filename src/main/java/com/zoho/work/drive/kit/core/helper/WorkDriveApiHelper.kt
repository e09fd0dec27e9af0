/*
 * Supplies API connectors for WorkDrive requests. getWorkDriveConnector keeps one cached
 * connector, built on first use from the provider's base URL, and rewrites its auth headers on
 * each call. removeTeamDriveAPIConnector drops that cache, so the next call builds a fresh
 * connector. getWorkDriveExternalConnector instead builds a new cookie-based connector every time.
 * All three functions are synchronized on the object, so creation, header updates and clearing do
 * not interleave.
 */
package com.zoho.work.drive.kit.core.helper

import androidx.compose.runtime.internal.StabilityInferred
import app.network.AuthCredentials2
import com.zoho.teamdrive.sdk.client.ZTeamDriveAPIConnector
import com.zoho.teamdrive.sdk.client.ZTeamDriveAPIRequest
import com.zoho.teamdrive.sdk.util.HeaderParam
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.utils.DeviceUtils
import com.zoho.work.drive.kit.core.utils.Logger

@StabilityInferred(parameters = 8)
object WorkDriveApiHelper {
    private var teamDriveAPIConnector: ZTeamDriveAPIConnector? = null

    @Synchronized
    fun getWorkDriveConnector(credentials: AuthCredentials2): ZTeamDriveAPIConnector {
        if (teamDriveAPIConnector == null) {
            teamDriveAPIConnector = ZTeamDriveAPIConnector(
                ZTeamDriveAPIRequest(
                    InternalCoreModule.urlProvider.baseUrl.removeSuffix("/"), "Referer",
                    "Android", DeviceUtils.userAgent
                )
            )
        }
        teamDriveAPIConnector?.setHeaders(ArrayList<HeaderParam>())
        val headerParamList: MutableList<HeaderParam> = ArrayList()
        // Authorization comes first, then one header per iamHashMap entry, so a map with two
        // entries yields three headers.
        headerParamList.add(HeaderParam("Authorization", credentials.oAuthToken))
        headerParamList.addAll(credentials.iamHashMap.map { (key, value) -> HeaderParam(key, value) })
        teamDriveAPIConnector?.setHeaders(headerParamList)
        // This cannot be null here: the field was set above, and the lock keeps
        // removeTeamDriveAPIConnector from clearing it in between.
        return teamDriveAPIConnector!!
    }

    @Synchronized
    fun getWorkDriveExternalConnector(baseUrl: String, cookie: String): ZTeamDriveAPIConnector? {
        // Any exception while building is logged and turned into a null result.
        return try {
            val zTeamDriveAPIRequest = ZTeamDriveAPIRequest()
            zTeamDriveAPIRequest.setHeaderName("Cookie")
            zTeamDriveAPIRequest.setHeaderValue(cookie)
            zTeamDriveAPIRequest.setUserAgent(DeviceUtils.userAgent)
            zTeamDriveAPIRequest.setDomainUrl(InternalCoreModule.urlProvider.transformUrl(baseUrl))
            ZTeamDriveAPIConnector(
                zTeamDriveAPIRequest,
                InternalCoreModule.authHelper.certificatePinnerPins
            )
        } catch (e: Exception) {
            Logger.print("getWorkDriveExternalConnector throws", e, WorkDriveApiHelper::class.java.simpleName)
            null
        }
    }

    @Synchronized
    fun removeTeamDriveAPIConnector() {
        Logger.print("removeTeamDriveAPIConnector() called", WorkDriveApiHelper::class.java.simpleName)
        teamDriveAPIConnector = null
    }
}
