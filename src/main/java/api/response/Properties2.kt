/*
 * Holds one decoded JSON "properties" object for kotlinx.serialization, with each snake_case key
 * mapped onto a camelCase constructor property. Every property has a default, so a key missing
 * from the input leaves null, false or an empty array rather than failing decoding. The nested
 * extra_settings and version_notes objects are decoded into their own types, so those types must
 * also be serializable. The class holds only data and no behaviour of its own.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.notebook_api_kit.response.Properties")
class Properties2(
    @SerialName("notecard_id") val noteCardId: String? = null,
    @SerialName("notebook_id") val notebookId: String? = null,
    @SerialName("collection_id") val collectionId: String? = null,
    @SerialName("parent_id") val parentId: String? = null,
    @SerialName("smart_id") val smartId: String? = null,
    @SerialName("upload_id") val uploadId: String? = null,
    @SerialName("parent_type") val parentType: String? = null,
    @SerialName("destination_type") val destinationType: String? = null,
    @SerialName("destination_id") val destinationId: String? = null,
    @SerialName("source_type") val sourceType: String? = null,
    @SerialName("source_id") val sourceId: String? = null,
    @SerialName("default_notebook_id") val defaultNotebookId: String? = null,
    @SerialName("default_notecard_color") val defaultNoteCardColor: String? = null,
    @SerialName("default_notebook_cover_image_id") val defaultNotebookCoverImageId: String? = null,
    @SerialName("default_cover_image_id") val defaultCoverImageId: String? = null,
    @SerialName("extra_settings") val extraSettings: ExtraSettings? = null,
    @SerialName("created_time") val createdTime: String? = null,
    @SerialName("cover_image_id") val coverImageId: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("latitude") val latitude: String? = null,
    @SerialName("longitude") val longitude: String? = null,
    @SerialName("location") val location: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("reminder_time") val reminderTime: String? = null,
    @SerialName("is_reminder_read") val isReminderRead: Int? = null,
    @SerialName("modified_time") val modifiedTime: String? = null,
    @SerialName("reminder_type") val reminderType: String? = null,
    @SerialName("completed_status") val completedStatus: Int? = null,
    @SerialName("read_status") val readStatus: Int? = null,
    @SerialName("is_locked") val isLocked: Boolean = false,
    @SerialName("tag_id") val tagId: String? = null,
    @SerialName("temporary_id") val temporaryId: String? = null,
    @SerialName("is_shared_private") val isSharedPrivate: Boolean = false,
    @SerialName("is_shared_public") val isSharedPublic: Boolean = false,
    @SerialName("edited_by") val editedBy: String? = null,
    @SerialName("color") val color: String? = null,
    @SerialName("type") val type: String? = null,
    @SerialName("suggested_parent_ids") val suggestedParentIds: Array<String> = arrayOf(),
    @SerialName("version_notes") val versionNote: VersionNote? = null,
    @SerialName("service") val service: String? = null
)
