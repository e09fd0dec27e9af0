/*
 * Holds decoded sharing state; every field is nullable and defaults to null, so absent keys still
 * decode.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isOrgShared and expiryTime can still be changed after decoding.
 */
@Serializable
data class OrgShareModel(
    @SerialName("is_org_shared") var isOrgShared: Boolean? = null,
    @SerialName("shared_time") val sharedTime: Long? = null,
    @SerialName("expiry_time") var expiryTime: Long? = null,
    val permission: String? = null
) : BaseResponse()
