/*
 * Decodes an organization's three sharing-permission flags from snake_case JSON keys into a
 * BaseResponse subtype.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key missing from the payload leaves its flag false.
 */
@Serializable
data class OrgPreferenceResponse(
    @SerialName("can_share_outside_org")
    val canShareOutsideOrg: Boolean = false,
    @SerialName("can_share_public")
    val canSharePublic: Boolean = false,
    @SerialName("can_share_to_org")
    val canShareToOrg: Boolean = false
) : BaseResponse()
