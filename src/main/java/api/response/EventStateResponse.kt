/*
 * Holds an event state reply, a last event time and a registration id, both nullable and read from
 * snake_case keys, with hand-written equality, hashing and string form over those two properties.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.notebook_api_kit.response.EventStateResponse")
class EventStateResponse(
    @SerialName("last_event_time")
    var lastEventTime: Long? = null,
    @SerialName("registration_id")
    var registrationId: String? = null
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventStateResponse) return false

        if (lastEventTime != other.lastEventTime) return false
        if (registrationId != other.registrationId) return false

        return true
    }

    /**
     * With lastEventTime 5 and registrationId null, the hash is 31 * 5 + 0 = 155.
     */
    override fun hashCode(): Int {
        var result = lastEventTime?.hashCode() ?: 0
        result = 31 * result + (registrationId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventStateResponse(lastEventTime=$lastEventTime, registrationId=$registrationId)"
    }

}
