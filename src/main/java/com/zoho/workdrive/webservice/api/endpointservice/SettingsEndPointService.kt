/*
 * One suspend Retrofit GET returning a SettingsResponse parsed from whatever URL the caller
 * passes.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.response.SettingsResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface SettingsEndPointService {

    @GET
    suspend fun settings(@Url url: String): SettingsResponse
}
