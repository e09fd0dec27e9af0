/*
 * Decoded reply with an optional lock duration and current password, read from snake_case JSON
 * keys, null when absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExportPasswordResponse(
    @SerialName("lock_duration")
    val lockDuration: Int? = null,
    @SerialName("current_password")
    val currentPassword: String? = null,
): BaseResponse()
