/*
 * Declares Retrofit calls to list, add, reply to, edit, resolve and delete comments. Each call
 * goes to a URL given per call and sends a header map the caller builds. The create, reply, edit
 * and resolve calls all decode a single-comment response. Delete instead returns the raw Response,
 * so its status stays readable even when it is not 2xx.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.request.CommentResolvedRequest
import com.zoho.workdrive.webservice.data.request.EditCommentRequest
import com.zoho.workdrive.webservice.data.request.NewCommentReplyRequest
import com.zoho.workdrive.webservice.data.request.NewCommentRequest
import com.zoho.workdrive.webservice.data.response.CommentsResponse
import com.zoho.workdrive.webservice.data.response.SingleCommentResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

interface CommentsEndPointService {
    @GET
    suspend fun getComments(
        @HeaderMap headers: Map<String, String>,
        @Url url: String
    ): CommentsResponse

    @POST
    suspend fun insertComment(
        @HeaderMap headers: Map<String, String>,
        @Url url: String,
        @Body request: NewCommentRequest
    ): SingleCommentResponse

    /**
     * Resolving a comment uses PATCH, while editing an existing comment goes through POST.
     */
    @PATCH
    suspend fun resolveComment(
        @HeaderMap headers: Map<String, String>,
        @Url url: String,
        @Body request: CommentResolvedRequest
    ): SingleCommentResponse

    @POST
    suspend fun insertCommentReply(
        @HeaderMap headers: Map<String, String>,
        @Url url: String,
        @Body request: NewCommentReplyRequest
    ): SingleCommentResponse

    @POST
    suspend fun editComment(
        @HeaderMap headers: Map<String, String>,
        @Url url: String,
        @Body request: EditCommentRequest
    ): SingleCommentResponse

    /**
     * Retrofit does not throw on an error status here, so the caller must check isSuccessful.
     */
    @DELETE
    suspend fun deleteComment(
        @HeaderMap headers: Map<String, String>,
        @Url url: String
    ): Response<ResponseBody>
}
