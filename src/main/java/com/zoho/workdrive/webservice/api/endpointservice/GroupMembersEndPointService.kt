/*
 * Declares Retrofit calls to list, add, update and remove group members at a URL given per call.
 * Adding decodes the whole member list response, and updating decodes a single-member response.
 * Deleting returns the raw Response, so the caller must check its status code.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.request.GroupMemberAddRequest
import com.zoho.workdrive.webservice.data.request.GroupMemberUpdateRequest
import com.zoho.workdrive.webservice.data.response.GroupMembersResponse
import com.zoho.workdrive.webservice.data.response.SingleGroupMembersResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface GroupMembersEndPointService {
    /**
     * Query values are sent without further encoding, so they must already be percent-encoded.
     */
    @GET
    suspend fun getGroupMembers(
        @Url url: String,
        @QueryMap(encoded = true) query: Map<String, String>
    ): GroupMembersResponse

    @POST
    suspend fun insertGroupMembers(
        @Url url: String,
        @Body request: GroupMemberAddRequest
    ): GroupMembersResponse

    @PATCH
    suspend fun updateGroupMembers(
        @Url url: String,
        @Body request: GroupMemberUpdateRequest
    ): SingleGroupMembersResponse

    @DELETE
    suspend fun deleteGroupMembers(
        @Url url: String
    ): Response<ResponseBody>
}
