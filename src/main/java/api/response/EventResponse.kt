/*
 * Describes one decoded event record: which operation ran, when, on which resource, and its nested
 * properties.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a null default, so JSON lacking any key still decodes.
 */
@Serializable
class EventResponse(
    @SerialName("operation_name")
    var operationName: String? = null,
    @SerialName("operation_time")
    val operationTime: Long? = null,
    @SerialName("resource_type")
    val resourceType: String? = null,
    @SerialName("event_id")
    val eventId: String? = null,
    @SerialName("resource_name")
    val resourceName: String? = null,
    @SerialName("resource_id")
    val resourceId: String? = null,
    val properties: Properties2? = null,
)
