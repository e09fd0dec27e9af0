/*
 * Declares Retrofit calls that manage one external share link: create it, read its info, change
 * its password, expiry or download setting, request a download link, and delete it. Each call
 * takes its full URL at call time. Every call except delete decodes the same link response, so
 * callers read the updated link state after each change.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.request.ExternalShareDownloadPatchRequest
import com.zoho.workdrive.webservice.data.request.ExternalShareDownloadRequest
import com.zoho.workdrive.webservice.data.request.ExternalShareExpiryPatchRequest
import com.zoho.workdrive.webservice.data.request.ExternalSharePasswordPatchRequest
import com.zoho.workdrive.webservice.data.request.ExternalShareRequest
import com.zoho.workdrive.webservice.data.response.ExternalShareLinkResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

interface ExternalShareEndPointService {
    @POST
    suspend fun externalShare(
        @Url url: String,
        @Body request: ExternalShareRequest
    ): ExternalShareLinkResponse

    @GET
    suspend fun info(
        @Url url: String
    ): ExternalShareLinkResponse

    @PATCH
    suspend fun updatePassword(
        @Url url: String,
        @Body request: ExternalSharePasswordPatchRequest
    ): ExternalShareLinkResponse

    @PATCH
    suspend fun updateExpiry(
        @Url url: String,
        @Body request: ExternalShareExpiryPatchRequest
    ): ExternalShareLinkResponse

    @POST
    suspend fun downloadLink(
        @Url url: String,
        @Body request: ExternalShareDownloadRequest
    ): ExternalShareLinkResponse

    @PATCH
    suspend fun updateDownload(
        @Url url: String,
        @Body request: ExternalShareDownloadPatchRequest
    ): ExternalShareLinkResponse

    /**
     * Returns the raw Response instead of throwing on a non-2xx status, so the caller checks the
     * code; the body is not decoded.
     */
    @DELETE
    suspend fun delete(
        @Url url: String
    ): Response<ResponseBody>
}
