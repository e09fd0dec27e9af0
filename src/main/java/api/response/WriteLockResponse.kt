/*
 * Decodes write-lock user and client details and an allowed size, extending BaseResponse.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so absent keys still decode.
 */
@Serializable
data class WriteLockResponse(
    @SerialName("writelock_user_details") val writeLockUserDetails: WriteLockUserDetails? = null,
    @SerialName("writelock_client_details") val writeLockClientDetails: WriteLockClientDetails? = null,
    @SerialName("allowed_size") val allowedSize: Long? = null
): BaseResponse()
