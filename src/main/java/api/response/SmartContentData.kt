/*
 * Decodes a smart item's id, content and reminder flag from snake_case keys.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null, not an error.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.SmartContentData")
data class SmartContentData(
    @SerialName("smart_id") val smartId: String? = null,
    @SerialName("smart_content") val smartContent: SmartContent? = null,
    @SerialName("reminder_available") val reminderAvailable: Boolean? = null,
) : BaseResponse()
