/*
 * Declares the Retrofit calls for files and folders. They fetch one file or a list; change status,
 * favorite, lock, read, final, bookmark, name and customization; move, copy and empty trash; and
 * handle metadata templates, previews, collaborators and share links. Several names are
 * overloaded, and Kotlin picks the overload from the argument types, so the request class passed
 * decides whether a single-file or a list response comes back. Calls that take a HashMap add its
 * entries as request headers, while the x-auth-id and Cookie variants send the given token or
 * cookie as one named header. Only the two getFileList overloads return a Call that must be
 * executed; every other method suspends.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.model.CustomFields
import com.zoho.workdrive.webservice.data.model.PreviewInfoResponse
import com.zoho.workdrive.webservice.data.request.AddOrRemoveCustomization
import com.zoho.workdrive.webservice.data.request.AssociateDataTemplateRequest
import com.zoho.workdrive.webservice.data.request.CopyFileRequest
import com.zoho.workdrive.webservice.data.request.CopyFilesRequest
import com.zoho.workdrive.webservice.data.request.CreateRequest
import com.zoho.workdrive.webservice.data.request.EmptyTrashRequest
import com.zoho.workdrive.webservice.data.request.FileCheckInRequest
import com.zoho.workdrive.webservice.data.request.FileFavoriteRequest
import com.zoho.workdrive.webservice.data.request.FileRenameRequest
import com.zoho.workdrive.webservice.data.request.FileStatusRequest
import com.zoho.workdrive.webservice.data.request.FilesFavoriteRequest
import com.zoho.workdrive.webservice.data.request.FilesStatusRequest
import com.zoho.workdrive.webservice.data.request.MarkAsFinal
import com.zoho.workdrive.webservice.data.request.MarkAsReadRequest
import com.zoho.workdrive.webservice.data.request.MoveFileRequest
import com.zoho.workdrive.webservice.data.request.MoveFilesRequest
import com.zoho.workdrive.webservice.data.request.UpdateBookmark
import com.zoho.workdrive.webservice.data.response.AppdataResponse
import com.zoho.workdrive.webservice.data.response.AssociateDataTemplateResponse
import com.zoho.workdrive.webservice.data.response.BreadcrumbsResponse
import com.zoho.workdrive.webservice.data.response.CollaboratorListResponse
import com.zoho.workdrive.webservice.data.response.EmptyTrashResponse
import com.zoho.workdrive.webservice.data.response.ExternalShareLinksResponse
import com.zoho.workdrive.webservice.data.response.FileDataListResponse
import com.zoho.workdrive.webservice.data.response.FileDataResponse
import com.zoho.workdrive.webservice.data.response.PermissionsResponse

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface FileEndPointService {

    @GET
    suspend fun getFile(
        @Url url: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): FileDataResponse

    /**
     * Unlike getFilesList, this returns an unexecuted Call, so the caller chooses execute for a
     * blocking result or enqueue for a callback.
     */
    @GET
    fun getFileList(
        @Url url: String,
        @QueryMap(encoded = true) query: Map<String, String>
    ): Call<FileDataListResponse>

    /**
     * Sends the same request with no query map, so any query parameters must already be part of
     * the URL.
     */
    @GET
    fun getFileList(
        @Url url: String,
    ): Call<FileDataListResponse>

    /**
     * Query keys and values are appended without further encoding, so the caller must
     * percent-encode them first.
     */
    @GET
    suspend fun getFilesList(
        @Url url: String,
        @QueryMap(encoded = true) query: Map<String, String>,
        @HeaderMap headerMap: HashMap<String, String>
    ): FileDataListResponse

    @GET
    suspend fun getFilesList(
        @Url url: String,
    ): FileDataListResponse

    /**
     * Passing a FilesStatusRequest picks this overload and a list response; passing a
     * FileStatusRequest picks the next one and a single-file response.
     */
    @PATCH
    suspend fun changeStatus(
        @Url url: String,
        @Body request: FilesStatusRequest
    ): FileDataListResponse

    @PATCH
    suspend fun changeStatus(
        @Url url: String,
        @Body request: FileStatusRequest
    ): FileDataResponse

    @PATCH
    suspend fun changeFavorite(
        @Url url: String,
        @Body request: FileFavoriteRequest
    ): FileDataResponse

    @PATCH
    suspend fun changeFavorite(
        @Url url: String,
        @Body request: FilesFavoriteRequest
    ): FileDataListResponse

    @GET
    suspend fun breadcrumbs(
        @Url url: String
    ): BreadcrumbsResponse

    @GET
    suspend fun sharedUsers(
        @Url url: String,
        @QueryMap(encoded = true) query: Map<String, String>
    ): PermissionsResponse

    /**
     * Posts the CreateRequest body with the caller's extra headers and decodes the created item as
     * a single-file response.
     */
    @POST
    suspend fun createFile(
        @Url url: String,
        @Body body: CreateRequest,
        @HeaderMap headerMap: HashMap<String,String>
    ): FileDataResponse

    @PATCH
    suspend fun rename(
        @Url url: String,
        @Body request: FileRenameRequest
    ): FileDataResponse

    @PATCH
    suspend fun lockStatus(
        @Url url: String,
        @Body request: FileCheckInRequest
    ): FileDataResponse

    @PATCH
    suspend fun makeAsRead(
        @Url url: String,
        @Body request: MarkAsReadRequest
    ): FileDataResponse

    @PATCH
    suspend fun markAsFinal(
        @Url url: String,
        @Body request: MarkAsFinal
    ): FileDataResponse

    @PATCH
    suspend fun updateBookmark(
        @Url url: String,
        @Body request: UpdateBookmark
    ): FileDataResponse


    /**
     * Both move calls decode a FileDataListResponse, so moving one file returns the same response
     * type as the bulk move.
     */
    @PATCH
    suspend fun moveFile(
        @Url url: String,
        @Body file: MoveFileRequest
    ): FileDataListResponse

    @PATCH
    suspend fun moveFiles(
        @Url url: String,
        @Body files: MoveFilesRequest
    ): FileDataListResponse

    /**
     * Copying uses POST, unlike the PATCH used for moving, and also returns the list response type
     * for one file or many.
     */
    @POST
    suspend fun copyFile(
        @Url url: String,
        @Body file: CopyFileRequest
    ): FileDataListResponse

    @POST
    suspend fun copyFiles(
        @Url url: String,
        @Body files: CopyFilesRequest
    ): FileDataListResponse

    @GET
    suspend fun getAppdata(
        @Url url: String
    ): AppdataResponse

    @POST
    suspend fun associateMetaData(
        @Url url: String,
        @Body request: AssociateDataTemplateRequest
    ): AssociateDataTemplateResponse

    /**
     * Returns the raw Response, so a non-2xx status is not thrown and the caller must inspect it.
     */
    @DELETE
    suspend fun dissociateMetaData(
        @Url url: String
    ): Response<ResponseBody>


    @GET
    suspend fun getFilePreview(
        @Header("Cookie") cookie: String,
        @Url url: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): PreviewInfoResponse

    /**
     * Overloads the earlier getFile, but sends the token as the x-auth-id header instead of taking
     * a header map.
     */
    @GET
    suspend fun getFile(
        @Header("x-auth-id") projectToken: String,
        @Url url: String
    ): FileDataResponse

    /**
     * Same as the cookie-based preview call, except that it sends the token as the x-auth-id
     * header and no other headers.
     */
    @GET
    suspend fun getFilePreview(
        @Header("x-auth-id") projectToken: String,
        @Url url: String
    ): PreviewInfoResponse

    @POST
    suspend fun emptyTrashList(
        @Url url: String,
        @Body trashRequest: EmptyTrashRequest
    ): EmptyTrashResponse

    /**
     * The header map defaults to an empty HashMap, so Kotlin callers may leave it out and send no
     * extra headers.
     */
    @PATCH
    suspend fun changeFileCustomization(
        @Url url: String,
        @Body body: AddOrRemoveCustomization,
        @HeaderMap headerMap: HashMap<String,String> = HashMap()
    ): FileDataResponse

    @GET
    suspend fun getCollaborators(
        @Url url: String,
        @QueryMap(encoded = true) query: Map<String, String>
    ): CollaboratorListResponse

    @GET
    suspend fun externalShareLinks(
        @Url url: String,
        @QueryMap(encoded = true) query: Map<String, String>
    ): ExternalShareLinksResponse

    @GET
    suspend fun dataTemplates(
        @Url url: String
    ): CustomFields

    /**
     * Unlike the two-argument rename, this also sends a Cookie header and the extra headers from
     * the map along with the rename body.
     */
    @PATCH
    suspend fun rename(
        @Header("Cookie") cookie: String,
        @Url url: String,
        @Body request: FileRenameRequest,
        @HeaderMap headerMap: HashMap<String,String>
    ): FileDataResponse
}
