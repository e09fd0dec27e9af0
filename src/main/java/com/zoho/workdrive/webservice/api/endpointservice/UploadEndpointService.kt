/*
 * Retrofit calls for uploading files: creating an upload session, sending the file whole or in
 * Content-Range chunks, polling progress, committing, auditing and debug reporting. Most steps
 * have a plain variant and an external one that adds a Cookie header. Session, chunk and progress
 * calls return UploadSession, commits return UploadCommitSession, and progress and commit calls
 * name the session by its upload_id query. Null @Query, @Field or @Header values are left out of
 * the request; Call-returning methods send nothing until executed or enqueued;
 * checkUploadFileNames alone resolves a fixed path against the Retrofit base URL.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.model.UploadCommitSession
import com.zoho.workdrive.webservice.data.model.UploadSession
import com.zoho.workdrive.webservice.data.response.CheckFileNameResponse
import com.zoho.workdrive.webservice.data.response.UploadAuditResponse
import com.zoho.workdrive.webservice.data.response.UploadResponse
import java.util.HashMap
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Stops Kotlin from writing wildcard generic types into these signatures, so Retrofit reflects on
 * the parameter types as declared.
 */
@JvmSuppressWildcards
interface UploadEndpointService {

    //region create upload session
    @POST
    suspend fun createSession(
        @Url url: String?,
        @Query("parent_id") parentId: String?,
        @Query("size") contentLength: String?,
        @Query("file_name") fileName: String?,
        @Query("name_conflict") nameConflict: String?,
    ): UploadSession

    /**
     * The cookie is non-null here, unlike in the other external calls, so this request always
     * carries a Cookie header, with the header map merged in beside it. A null parent_id, size,
     * file_name or name_conflict is dropped from the query string.
     */
    @POST
    suspend fun createExternalSession(
        @Url url: String?,
        @Header("Cookie") cookie: String,
        @Query("parent_id") parentId: String?,
        @Query("size") contentLength: String?,
        @Query("file_name") fileName: String?,
        @Query("name_conflict") nameConflict: String?,
        @HeaderMap headerMap: HashMap<String, String?>
    ): UploadSession
    //endregion


    @GET
    suspend fun uploadSessionProgress(
        @Url url: String?,
        @Query("upload_id") uploadId: String?
    ): UploadSession


    //region external progress

    /**
     *
     * parentId = FolderId
     */
    @GET
    suspend fun externalUploadSessionProgress(
        @Url url: String?,
        @Header("Cookie") cookie: String?,
        @Query("upload_id") uploadId: String?,
        @Query("parent_id") parentId: String?
    ): UploadSession
    //endregion

    @POST
    fun fileUpload(
        @Url url: String?,
        @HeaderMap headerMap: HashMap<String, String?>,
        @Body body: RequestBody?
    ): Call<UploadResponse>?

    @POST
    fun externalFileUpload(
        @Url url: String?,
        @Header("Cookie") cookie: String?,
        @HeaderMap headerMap: HashMap<String, String?>,
        @Body body: RequestBody?
    ): Call<UploadResponse>?

    //region Upload Chunk


    @POST
    suspend fun fileChunkExternalUpload(
        @Url url: String?,
        @Header("Cookie") cookie: String?,
        @Header("Content-Range") contentRange: String?,
        @HeaderMap headerMap: HashMap<String, String?>,
        @Body body: RequestBody?
    ): UploadSession

    // Chunking
    @POST
    suspend fun fileChunkUpload(
        @Url url: String?,
        @Header("Content-Range") contentRange: String?,
        @HeaderMap headerMap: HashMap<String, String?>,
        @Body body: RequestBody?
    ): UploadSession

    //endregion


    //region Commit Session
    @POST
    suspend fun commitSession(
        @Url url: String?,
        @Query("upload_id") uploadId: String?,
        @Query("parent_id") parentId: String?,
        @Query("file_name") fileName: String?,
        @Query("name_conflict") nameConflict: String?,

        ): UploadCommitSession

    /**
     * Mirrors commitSession with an added Cookie header; a null cookie leaves the header out. The
     * audit calls below use the query names uploadid and folderid, not upload_id and parent_id.
     */
    @POST
    suspend fun commitExternalSession(
        @Url url: String?,
        @Header("Cookie") cookie: String?,
        @Query("upload_id") uploadId: String?,
        @Query("parent_id") parentId: String?,
        @Query("file_name") fileName: String?,
        @Query("name_conflict") nameConflict: String?,
    ): UploadCommitSession
    //endregion

    //region upload audit
    @GET
    fun uploadAudit(
        @Url url: String?,
        @Query("uploadid") uploadId: String?,
        @Query("folderid") folderId: String?
    ): Call<UploadAuditResponse>?

    @GET
    fun externalUploadAudit(
        @Header("Cookie") cookie: String?,
        @Url url: String?,
        @Query("uploadid") uploadId: String?,
        @Query("folderid") folderId: String?
    ): Call<UploadAuditResponse>?
    //endregion

    //region debug
    @FormUrlEncoded
    @POST
    suspend fun uploadDebug(
        @Field("parent_id") parentId: String?,
        @Field("uploadjson") uploadJson: String?,
        @Url url: String
    ): ResponseBody
    //endregion
    @FormUrlEncoded
    @POST("checkfilename")
    suspend fun checkUploadFileNames(
        @Field("parent_id") title: String?
    ): CheckFileNameResponse
}
