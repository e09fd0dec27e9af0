/*
 * Suspend Retrofit GET for search results, parsed into FileDataListResponse.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.response.FileDataListResponse
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface SearchEndPointService {

    /**
     * Query values are appended without URL encoding, so callers must encode them first; Retrofit
     * rejects a null value in either the query map or the header map.
     */
    @GET
    suspend fun getSearchItemList(
        @Url url: String,
        @QueryMap(encoded = true) query: Map<String, String?>,
        @HeaderMap headerMap: HashMap<String, String?>
    ): FileDataListResponse

}
