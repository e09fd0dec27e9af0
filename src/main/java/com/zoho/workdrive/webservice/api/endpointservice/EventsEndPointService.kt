/*
 * Declares Retrofit POST calls that report file-open and file-upload events to a URL given per
 * call, with each request body serialized by the configured converter.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.request.FileOpenEventRequest
import com.zoho.workdrive.webservice.data.request.FileUploadEventRequest
import com.zoho.workdrive.webservice.data.request.FilesOpenEventRequest
import com.zoho.workdrive.webservice.data.response.EventsListResponse
import com.zoho.workdrive.webservice.data.response.EventsResponse

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface EventsEndPointService {
    @POST
    suspend fun postFileOpenEvent(
        @Url url: String,
        @Body request: FileOpenEventRequest
    ): EventsResponse

    /**
     * Takes a batch request for several opened files and decodes a list response, unlike the
     * single-file call above.
     */
    @POST
    suspend fun postFilesOpenEvent(
        @Url url: String,
        @Body request: FilesOpenEventRequest
    ): EventsListResponse

    @POST
    suspend fun postFileUploadEvent(
        @Url url: String,
        @Body request: FileUploadEventRequest
    ): EventsResponse
}
