/*
 * Two suspend Retrofit GET calls, one parsing a NotificationListResponse and one a
 * SingleNotificationResponse, each from a caller-built URL.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import com.zoho.workdrive.webservice.data.response.NotificationListResponse
import com.zoho.workdrive.webservice.data.response.SingleNotificationResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface NotificationEndPointService {
    @GET
    suspend fun getNotifications(@Url url: String): NotificationListResponse

    @GET
    suspend fun getNotification(@Url url: String): SingleNotificationResponse
}
