/*
 * Declares one Retrofit GET that decodes a JSON array of user products from a URL given per call.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.model.UserProduct

import java.util.ArrayList

import retrofit2.http.GET
import retrofit2.http.Url

interface DocsEndPointService {

    @GET
    suspend fun userProducts(@Url url: String) : ArrayList<UserProduct>
}
