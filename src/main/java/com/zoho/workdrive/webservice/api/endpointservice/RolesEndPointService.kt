/*
 * One suspend Retrofit GET returning a RolesResponse parsed from whatever URL the caller passes.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.response.RolesResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface RolesEndPointService {

    @GET
    suspend fun roles(@Url url: String): RolesResponse
}
