/*
 * Fetches the signed-in user's profile from the WorkDrive users endpoint through a
 * UsersEndPointService obtained per call.
 */
package app.files

import app.network.RetrofitClient
import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.api.endpointservice.UsersEndPointService

object UsersRepository {

    private fun getUsersUrl(): String {
        return WorkDriveSdk.urlProvider.baseUrl + "/api/v1/users"
    }

    /**
     * This API lets you retrieve the information about current user.
     */
    suspend fun getCurrentUser(): com.zoho.workdrive.webservice.data.model.User? {
        // Returns null with no request when RetrofitClient yields no service.
        val endPoint = RetrofitClient.create(UsersEndPointService::class.java) ?: return null
        val url = "${getUsersUrl()}/me"
        // The user comes from data.attributes, and a null response, data or attributes all give
        // null.
        return endPoint.me(url)?.data?.attributes
    }

}
