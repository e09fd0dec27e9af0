/*
 * One suspend Retrofit GET returning a UsersResponse from the URL the caller passes.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.response.UsersResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface UsersEndPointService {

    @GET
    suspend fun me(@Url url: String) : UsersResponse
}
