/*
 * Retrofit calls for labels and follow-notification preferences; every method receives its full
 * endpoint URL from the caller through @Url.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.request.CreateLabelRequest
import com.zoho.workdrive.webservice.data.request.EditLabelRequest
import com.zoho.workdrive.webservice.data.request.FollowUpdateRequest
import com.zoho.workdrive.webservice.data.request.UpdateLabelRequest
import com.zoho.workdrive.webservice.data.response.LabelListResponse
import com.zoho.workdrive.webservice.data.response.LabelResponse
import com.zoho.workdrive.webservice.data.response.UpdateNotificationPreferenceResponseModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

interface LabelEndPointService {
    /**
     * Unlike the other methods here this returns a Call, so no request goes out until the caller
     * runs execute or enqueue on it.
     */
    @PATCH
    fun updateNotificationPreference(
        @Url url: String,
        @Body followUpdateRequest: FollowUpdateRequest
    ): Call<UpdateNotificationPreferenceResponseModel>

    @GET
    suspend fun getLabels(@Url url: String): LabelListResponse

    @POST
    suspend fun createLabel(@Url url: String, @Body label: CreateLabelRequest): LabelResponse

    @PATCH
    suspend fun renameLabel(@Url url: String, @Body label: EditLabelRequest): LabelResponse

    /**
     * Returning Response lets the caller read the status of a failed delete instead of catching an
     * HttpException.
     */
    @DELETE
    suspend fun deleteLabel(@Url url: String): Response<ResponseBody>

    /**
     * Response<Void> carries only the status and headers; any response body is discarded.
     */
    @POST
    suspend fun addLabelStatus(
        @Url url: String, @Body updateLabelRequest: UpdateLabelRequest,
    ): Response<Void>

    @HTTP(method = "DELETE", hasBody = true)
    suspend fun removeLabelStatus(
        @Url url: String, @Body updateLabelRequest: UpdateLabelRequest,
    ): Response<Void>

}
