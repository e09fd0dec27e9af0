/*
 * Carries an upload id, an upload URL and several x-prefixed values decoded from JSON, each bound
 * to its exact key by @SerialName.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields are mutable var with null defaults, so missing keys decode to null and the values can be
 * reassigned after decoding.
 */
@Serializable
data class UploadIdResponse(
    @SerialName("upload_id")
    var uploadId: String? = null,
    @SerialName("upload_url")
    var uploadUrl: String? = null,
    @SerialName("x-service")
    var xService: String? = null,
    @SerialName("x-parent_id")
    var xParentId: String? = null,
    @SerialName("x-notify-to")
    var xNotifyTo: String? = null,
    @SerialName("x-cli-msg")
    var xCliMsg: String? = null,
    @SerialName("x-uploadto")
    var xUploadTo: String? = null,
    @SerialName("x-folderid")
    var xFolderId: String? = null
) : BaseResponse()
