/*
 * Retrofit endpoints that fetch a document by rid as a raw, unparsed body; each returns the whole
 * Response, so callers check the status and read the bytes themselves.
 */
package com.zoho.graphikos.slideshow.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NetworkRequestApi {
    @GET("/show/api/mobile/private/getmobiledocument")
    suspend fun fetchPrivateDocument(@Query("rid") rid: String): Response<ResponseBody>

    @GET("/show/api/mobile/public/getpublicmobiledocument")
    suspend fun fetchPublicDocument(@Query("rid") rid: String): Response<ResponseBody>

    /**
     * Sends service and respond-in-bytes as extra query parameters beside rid.
     */
    @GET("/showpreview/document")
    suspend fun fetchPPTDocument(
        @Query("rid") rid: String,
        @Query("service") service: String,
        @Query("respond-in-bytes") inBytes: Boolean
    ): Response<ResponseBody>
}
