/*
 * Declares one Retrofit GET for contacts; encoded = true sends the query map values as given,
 * without URL-encoding them again.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.response.ContactsResponse

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ContactEndPointService {
    @GET
    suspend fun getContacts(
        @Url url: String,
        @QueryMap(encoded = true) query: Map<String, String>
    ): ContactsResponse
}
