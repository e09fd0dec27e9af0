/*
 * Maps a reminder JSON object onto a mutable data class through kotlinx.serialization, renaming
 * snake_case keys to camelCase properties.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the input decodes to null, or false for
 * emailEnabled. The keys type, rrule and notecard match their property names. The class-level
 * SerialName is the name the serializer reports for this type.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.ZNReminder")
data class ZNReminder(
    @SerialName("created_time")
    var createdTime: String? = null,
    @SerialName("email_enabled")
    var emailEnabled: Boolean = false,
    @SerialName("is_reminder_completed")
    var isReminderCompleted: Int? = null,
    @SerialName("is_reminder_read")
    var isReminderRead: Int? = null,
    @SerialName("modified_time")
    var modifiedTime: String? = null,
    @SerialName("next_reminder_time")
    var nextReminderTime: Long? = null,
    @SerialName("notebook_id")
    var notebookId: String? = null,
    @SerialName("notecard_id")
    var notecardId: String? = null,
    @SerialName("parent_type")
    var parentType: String? = null,
    @SerialName("reminder_id")
    var reminderId: String? = null,
    @SerialName("reminder_time")
    var reminderTime: Long? = null,
    @SerialName("resource_id")
    var resourceId: String? = null,
    var type: String? = null,
    var rrule: String? = null,
    var notecard: ZNNoteCard? = null,
    @SerialName("completed_due_time")
    var completedDueTime: Long? = null
) : BaseResponse() {
}
