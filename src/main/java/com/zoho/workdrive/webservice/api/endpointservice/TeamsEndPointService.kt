/*
 * One suspend Retrofit GET that parses its response into SettingsResponse, the same type the
 * settings and workspace services return.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.response.SettingsResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface TeamsEndPointService {

    @GET
    suspend fun settings(@Url url: String,) : SettingsResponse

}
