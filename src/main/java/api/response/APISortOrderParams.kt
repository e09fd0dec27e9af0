/*
 * Carries ordering values for one resource as a serializable data class.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let JSON that omits any key still decode.
 */
@Serializable
@SerialName(value = "com.zoho.notebook_api_kit.response.APISortOrderParams")
data class APISortOrderParams(
    val resource_id: String? = null,
    val parent_id: String? = null,
    val order: Double? = null,
    val all_notes_order: Double? = null,
    val resource_type: String? = null,
)
