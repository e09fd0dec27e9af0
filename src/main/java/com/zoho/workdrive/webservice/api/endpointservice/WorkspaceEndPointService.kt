/*
 * Suspend Retrofit GETs returning workspace, permission and settings responses, each from a
 * caller-supplied URL.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.response.PermissionsResponse
import com.zoho.workdrive.webservice.data.response.SettingsResponse
import com.zoho.workdrive.webservice.data.response.WorkspaceResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface WorkspaceEndPointService {

    @GET
    suspend fun workspace(@Url url: String): WorkspaceResponse

    /**
     * Query values go out without URL encoding, so callers encode them first; Retrofit rejects
     * null values in the map.
     */
    @GET
    suspend fun permissions(@Url url: String, @QueryMap(encoded = true) query: Map<String, String?>): PermissionsResponse

    @GET
    suspend fun settings(@Url url: String): SettingsResponse
}
