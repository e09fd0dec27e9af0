/*
 * Maps a response's feature_status and is_token_available keys to nullable flags, which stay null
 * when a key is absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeatureStatusResponse(
    @SerialName("feature_status") private val featureStatus: Boolean? = null,
    @SerialName("is_token_available") private val isTokenAvailable: Boolean? = null
) : BaseResponse()
