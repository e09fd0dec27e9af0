/*
 * Carries an optional access token and lock duration, each null when its key is absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class VerifyPasswordResponse(
    @SerialName("access_token")
    val accessToken: String? = null,
    @SerialName("lock_duration")
    val lockDuration: Int? = null
) : BaseResponse()
