/*
 * Carries used and allowed storage counts on top of BaseResponse; either is null when missing.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StorageResponse(
    @SerialName("used_storage")
    val usedStorage: Long? = null,
    @SerialName("allowed_storage")
    val allowedStorage: Long? = null,
): BaseResponse()
