/*
 * Decodes a note card's sharing details from JSON, mapping snake_case keys to properties; any
 * absent field stays null.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoteCardSharingResponse(
    @SerialName("shared_time") var sharedTime: Long? = null,
    @SerialName("expiry_time") var expiryTime: Long? = null,
    var permission: String? = null,
    @SerialName("public_shared_url") var publicSharedUrl: String? = null
) : BaseResponse()
