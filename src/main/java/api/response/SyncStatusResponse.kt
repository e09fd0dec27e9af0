/*
 * Carries the sync_status JSON value, which stays null when the key is absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SyncStatusResponse(
    @SerialName("sync_status") val syncStatus: String? = null
) : BaseResponse()
