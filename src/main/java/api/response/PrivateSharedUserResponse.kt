/*
 * Decodes the shared_list key into sharedList, which stays null when the key is missing.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PrivateSharedUserResponse : BaseResponse() {
    @SerialName("shared_list")
    val sharedList: List<UserData2>?=null
}
