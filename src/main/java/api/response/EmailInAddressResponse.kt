/*
 * Wraps one email string; a missing email key decodes to null.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class EmailInAddressResponse(
    val email: String? = null
): BaseResponse()
