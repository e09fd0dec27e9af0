/*
 * Defines the shapes that entries of a search response decode into: one sealed base with three
 * subtypes, Notebook, Collection and Notecard. Every property is nullable or has a default, so a
 * key missing from the JSON leaves null or that default in place. @SerialName maps the snake_case
 * keys to camelCase properties, while unannotated properties such as znmlVersion, size, type and
 * typeVersion are read under their own names. Collection and Notecard share the same fields,
 * except that Collection alone has resourcePath and the two differ in their default for
 * isCollection. Notebook stores latitude and longitude as String, whereas the other two store them
 * as Double.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ResourceSerializerSelector::class)
sealed class SearchResource {

    /**
     *  Notebook entry of a search result
     */
    @Serializable
    data class Notebook(
        @SerialName("notebook_id") val notebookId: String? = null,
        val name: String? = null,
        val description: String? = null,
        val location: String? = null,
        val latitude: String? = null,
        val longitude: String? = null,
        @SerialName("cover_image_id") val coverImageId: String? = null,
        @SerialName("created_time") val createdTime: String? = null,
        @SerialName("modified_time") val modifiedTime: String? = null,
        @SerialName("last_accessed_time") val lastAccessedTime: String? = null,
        @SerialName("resource_type") val resourceType: String? = null,
        val order: Double? = null,
        @SerialName("is_default") val isDefault: Boolean? = null,
        @SerialName("shared_types") val sharedTypes: List<String>? = null,
        @SerialName("notecards_count") val noteCardsCount: Int? = null,
        @SerialName("is_trashed") val isTrashed: Boolean? = null,
        @SerialName("is_locked") val isLocked: Boolean? = null,
        @SerialName("parent_id") val parentId: String? = null
    ) : SearchResource()

    /**
     *  Collection entry of a search result
     */
    @Serializable
    data class Collection(
        @SerialName("notebook_id") val notebookId: String? = null,
        @SerialName("collection_id") val collectionId: String? = null,
        val color: String? = null,
        @SerialName("created_time") val createdTime: String? = null,
        @SerialName("delete_collection_ids") val deletedCollectionIds: List<String>? = null,
        val description: String? = null,
        @SerialName("embed_resources") val embedResources: List<EmbeddedResourceResponse>? = null,
        @SerialName("smart_embed_resources") val smartEmbedResources: List<SmartEmbeddedResourceResponse>? = null,
        @SerialName("is_smartcontent_available") val isSmartContentAvailable: Boolean? = null,
        @SerialName("reminder_available") val reminderAvailable: Boolean? = null,
        @SerialName("smart_details") val smartDetails: List<SmartType>? = null,
        @SerialName("smart_type") val smartType: String? = null,
        @SerialName("notecard_ids") val noteCardIds: List<String>? = null,
        @SerialName("collection_ids") val collectionIds: List<String>? = null,
        @SerialName("is_collection") val isCollection: Boolean = true,
        @SerialName("is_parsable") val isParsable: Boolean = false,
        @SerialName("is_parent_trashed") val isParentTrashed: Boolean? = null,
        @SerialName("last_accessed_time") val lastAccessedTime: String? = null,
        val latitude: Double? = null,
        val location: String? = null,
        val longitude: Double? = null,
        @SerialName("modified_time") val modifiedTime: String? = null,
        val name: String? = null,
        @SerialName("notecard_id") val notecardId: String? = null,
        @SerialName("is_tagged") val isTagged: Boolean? = null,
        val znmlVersion: Int? = null,
        val size: Int? = null,
        @SerialName("reader_content_available") val readerContentAvailable: Boolean? = null,
        val type: String? = null,
        val typeVersion: String? = null,
        @SerialName("resource_type") val resourceType: String? = null,
        @SerialName("save_offline") val saveOffline: Boolean? = null,
        @SerialName("shared_list") val sharedList: List<UserData2>? = null,
        @SerialName("is_trashed") val isTrashed: Boolean? = null,
        val integrations: List<IntegrationModel>? = null,
        @SerialName("is_locked") val isLocked: Boolean? = null,
        @SerialName("is_conflict") val isConflict: Boolean? = null,
        val favorite: Boolean? = null,
        @SerialName("shared_types") val sharedTypes: List<String>? = null,
        @SerialName("parent_id") val parentId: String? = null,
        @SerialName("is_shared_public") val isSharedPublic: Boolean? = null,
        @SerialName("share_expiry_time") val shareExpiryTime: String? = null,
        @SerialName("shared_by") val sharedBy: UserData2? = null,
        @SerialName("shared_by_user_details") val sharedByUserDetails: ShareUser? = null,
        @SerialName("owner_user_details") val ownerUserDetails: ShareUser? = null,
        @SerialName("share_permission") val sharedPermission: UserData2? = null,
        @SerialName("data_conflict") val dataConflict: Boolean? = null,
        @SerialName("cover_image_id") val coverImageId: String? = null,
        val order: Double? = null,
        @SerialName("all_notes_order") val allNotesOrder: Double? = null,
        @SerialName("entity_id") val entityId: String? = null,
        @SerialName("resource_path") val resourcePath: ResourcePath? = null
    ) : SearchResource()

    /**
     *  Notecard entry of a search result
     */
    @Serializable
    data class Notecard(
        @SerialName("notebook_id") val notebookId: String? = null,
        @SerialName("collection_id") val collectionId: String? = null,
        val color: String? = null,
        @SerialName("created_time") val createdTime: String? = null,
        @SerialName("delete_collection_ids") val deletedCollectionIds: List<String>? = null,
        val description: String? = null,
        @SerialName("embed_resources") val embedResources: List<EmbeddedResourceResponse>? = null,
        @SerialName("smart_embed_resources") val smartEmbedResources: List<SmartEmbeddedResourceResponse>? = null,
        @SerialName("is_smartcontent_available") val isSmartContentAvailable: Boolean? = null,
        @SerialName("reminder_available") val reminderAvailable: Boolean? = null,
        @SerialName("smart_details") val smartDetails: List<SmartType>? = null,
        @SerialName("smart_type") val smartType: String? = null,
        @SerialName("notecard_ids") val noteCardIds: List<String>? = null,
        @SerialName("collection_ids") val collectionIds: List<String>? = null,
        @SerialName("is_collection") val isCollection: Boolean = false,
        @SerialName("is_parsable") val isParsable: Boolean = false,
        @SerialName("is_parent_trashed") val isParentTrashed: Boolean? = null,
        @SerialName("last_accessed_time") val lastAccessedTime: String? = null,
        val latitude: Double? = null,
        val location: String? = null,
        val longitude: Double? = null,
        @SerialName("modified_time") val modifiedTime: String? = null,
        val name: String? = null,
        @SerialName("notecard_id") val notecardId: String? = null,
        @SerialName("is_tagged") val isTagged: Boolean? = null,
        val znmlVersion: Int? = null,
        val size: Int? = null,
        @SerialName("reader_content_available") val readerContentAvailable: Boolean? = null,
        val type: String? = null,
        val typeVersion: String? = null,
        @SerialName("resource_type") val resourceType: String? = null,
        @SerialName("save_offline") val saveOffline: Boolean? = null,
        @SerialName("shared_list") val sharedList: List<UserData2>? = null,
        @SerialName("is_trashed") val isTrashed: Boolean? = null,
        val integrations: List<IntegrationModel>? = null,
        @SerialName("is_locked") val isLocked: Boolean? = null,
        @SerialName("is_conflict") val isConflict: Boolean? = null,
        val favorite: Boolean? = null,
        @SerialName("shared_types") val sharedTypes: List<String>? = null,
        @SerialName("parent_id") val parentId: String? = null,
        @SerialName("is_shared_public") val isSharedPublic: Boolean? = null,
        @SerialName("share_expiry_time") val shareExpiryTime: String? = null,
        @SerialName("shared_by") val sharedBy: UserData2? = null,
        @SerialName("shared_by_user_details") val sharedByUserDetails: ShareUser? = null,
        @SerialName("owner_user_details") val ownerUserDetails: ShareUser? = null,
        @SerialName("share_permission") val sharedPermission: UserData2? = null,
        @SerialName("data_conflict") val dataConflict: Boolean? = null,
        @SerialName("cover_image_id") val coverImageId: String? = null,
        val order: Double? = null,
        @SerialName("all_notes_order") val allNotesOrder: Double? = null,
        @SerialName("entity_id") val entityId: String? = null

    ) : SearchResource()
}
