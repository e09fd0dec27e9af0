/*
 * Single suspend Retrofit GET that fetches data classification labels from a caller-supplied URL
 * and parses them as DataTemplatesResponse.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.response.DataTemplatesResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface OrganizationEndPointService {

    @GET
    suspend fun fetchDataClassificationLabels(@Url url: String): DataTemplatesResponse

}
