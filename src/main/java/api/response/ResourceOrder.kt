/*
 * Pairs a resource id and type with two Double order values, decoded from snake_case JSON keys.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties are vars that default to null, so absent keys decode and values can change later.
 */
@Serializable
data class ResourceOrder(
    @SerialName("resource_id")
    var resourceId: String? = null,
    var order: Double? = null,
    @SerialName("all_notes_order")
    var allNotesOrder: Double? = null,
    @SerialName("resource_type")
    var resourceType: String? = null,
)
