/*
 * Decodes a phone number and its toll-free flag on top of BaseResponse; absent keys stay null.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumberResponse(
    @SerialName("phone_number")
    val phoneNumber: String? = null,

    @SerialName("is_toll_free_number")
    val isTollFreeNumber: Boolean? = null
) : BaseResponse()
