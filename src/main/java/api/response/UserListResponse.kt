/*
 * Holds a response's users list and its error_response list; either stays null when its JSON key
 * is missing.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UserListResponse(
    private var users: List<UserData2>? = null,
    @SerialName("error_response")
    private var shareErrorResponse: List<ShareErrorResponse>? = null
) : BaseResponse() {
    fun getUserData() = users

    fun getErrorResponse() = shareErrorResponse
}
