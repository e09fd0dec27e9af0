/*
 * Serializable model pairing an optional resource id and type with an optional reminder list; with
 * no explicit name, the list comes from the "reminders" key, and each field falls back to null
 * when its key is absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ReminderListModel(

    @SerialName("resource_id")
    private var resourceId: String? = null,
    @SerialName("resource_type")
    private var resourceType: String? = null,
    var reminders: List<ZNReminder>? = null

) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReminderListModel) return false
        // Fields are compared one by one, and two nulls count as a match.
        if (resourceId != other.resourceId) return false
        if (resourceType != other.resourceType) return false
        if (reminders != other.reminders) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, so with all three null the result is 31*(31*0+0)+0 = 0.
        var result = resourceId?.hashCode() ?: 0
        result = 31 * result + (resourceType?.hashCode() ?: 0)
        result = 31 * result + (reminders?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReminderListModel(resourceId=$resourceId, resourceType=$resourceType, reminders=$reminders)"
    }
}
