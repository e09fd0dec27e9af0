/*
 * Declares Retrofit calls for a collection link: fetching the link, registering an external user,
 * and uploading a file through a servlet. Each method takes its full URL at call time through
 * @Url, so the Retrofit base URL only matters when a relative path is passed. The two suspend
 * calls return decoded bodies and throw on a non-2xx status. The upload methods return a Call that
 * the caller must execute or enqueue. A second upload method takes the same upload headers as the
 * first but no Cookie.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.model.CollectionLink
import com.zoho.workdrive.webservice.data.request.RegisterRequest
import com.zoho.workdrive.webservice.data.response.RegisterResponse

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface CollectionEndPointService {
    /**
     * Sends the given string as the Cookie header and decodes the response body into a
     * CollectionLink.
     */
    @GET
    suspend fun fetchCollectionLink(
        @Url url: String,
        @Header("Cookie") cookie: String
    ): CollectionLink

    /**
     * Serializes the RegisterRequest as the POST body with the configured converter, and sends the
     * cookie string the same way as the fetch call.
     */
    @POST
    suspend fun registerCollectionExternalUser(
        @Header("Cookie") cookie: String,
        @Url url: String,
        @Body registerRequest: RegisterRequest
    ): RegisterResponse

    @POST
    fun externalFileUploadUsingServlet(
        @Url url: String?,
        @Body body: RequestBody?,
        @Header("Cookie") cookie: String?,
        @Header("charset") charSet: String?,
        @Header("Connection") connection: String?,
        @Header("Content-Length") contentLength: String?,
        @Header("invoker") invoker: String?,
        @Header("upload-id") uploadID: String?,
        @Header("x-upload-id") xUploadID: String?,
        @Header("folderid") folderId: String?,
        @Header("x-content_type") contentType: String?,
        @Header("x-override-name-exist") overrideExistingName: String?,
        @Header("x-filename") fileName: String?,
        @Header("x-parent_id") parentId: String?,
        @Header("x-service") serviceType: String?,
        @Header("x-streammode") uploadXStreamMode: String?,
        @Header("x-uploadTo") uploadTo: String?,
        @Header("oauth-service") oAuthService: String?,
        @Header("oauth-scope") oAuthScope: String?,
        @Header("x-upload-agent") agent: String?
    ): Call<ResponseBody>?

    @POST
    fun internalFileUploadUsingServlet(
        @Url url: String?,
        @Body body: RequestBody?,
        @Header("charset") charSet: String?,
        @Header("Connection") connection: String?,
        @Header("Content-Length") contentLength: String?,
        @Header("invoker") invoker: String?,
        @Header("upload-id") uploadID: String?,
        @Header("x-upload-id") xUploadID: String?,
        @Header("folderid") folderId: String?,
        @Header("x-content_type") contentType: String?,
        @Header("x-override-name-exist") overrideExistingName: String?,
        @Header("x-filename") fileName: String?,
        @Header("x-parent_id") parentId: String?,
        @Header("x-service") serviceType: String?,
        @Header("x-streammode") uploadXStreamMode: String?,
        @Header("x-uploadTo") uploadTo: String?,
        @Header("oauth-service") oAuthService: String?,
        @Header("oauth-scope") oAuthScope: String?,
        @Header("x-upload-agent") agent: String?
    ): Call<ResponseBody>?
}
