/*
 * Retrofit calls that create, change, read and remove share permissions; every suspend method
 * takes a caller-built URL and, except delete, parses the body into PermissionResponse or
 * PermissionsResponse.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.request.ChangeExpirationRequest
import com.zoho.workdrive.webservice.data.request.ShareMultipleRequest
import com.zoho.workdrive.webservice.data.request.ShareOrganizationRequest
import com.zoho.workdrive.webservice.data.request.SharePatchRequest
import com.zoho.workdrive.webservice.data.request.ShareRequest
import com.zoho.workdrive.webservice.data.request.ShareSupportRequest
import com.zoho.workdrive.webservice.data.response.PermissionResponse
import com.zoho.workdrive.webservice.data.response.PermissionsResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

interface ShareEndPointService {

    @PATCH
    suspend fun updateShare(@Url url: String, @Body request: SharePatchRequest) : PermissionResponse

    @PATCH
    suspend fun changeExpiration(@Url url: String, @Body request: ChangeExpirationRequest) : PermissionResponse

    /**
     * Response<ResponseBody> hands back the status and raw body without throwing on a non-2xx
     * status, and the caller is responsible for closing that body.
     */
    @DELETE
    suspend fun delete(@Url url: String,) : Response<ResponseBody>

    @POST
    suspend fun share(@Url url: String,@Body request: ShareRequest) : PermissionResponse

    /**
     * Sends several shares in one request and returns PermissionsResponse, unlike the single-share
     * calls that return PermissionResponse.
     */
    @POST
    suspend fun shareMultiple(@Url url: String,@Body request: ShareMultipleRequest) : PermissionsResponse

    @POST
    suspend fun toSupport(@Url url: String,@Body request: ShareSupportRequest) : PermissionResponse

    @POST
    suspend fun organization(@Url url: String,@Body request: ShareOrganizationRequest) : PermissionResponse

    /**
     * Read-only counterpart to the calls above: a GET that sends no request body.
     */
    @GET
    suspend fun collaborationInfo(@Url url: String) : PermissionResponse

}
