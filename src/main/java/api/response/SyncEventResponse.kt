/*
 * Carries one sync batch of events with the last event id and last operation time.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is null when its JSON key is absent, and the two snake_case keys map to the
 * camelCase properties.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.SyncEventResponse")
class SyncEventResponse(

    @SerialName("last_event_id_injson")
    val lastEventIdInJson: Long? = null,

    @SerialName("last_operation_time_injson")
    val lastOperationTimeInJson: Long? = null,

    val events: List<EventResponse>? = null

) : BaseResponse()
