/*
 * Represents a notebook read from or written to JSON through kotlinx.serialization, as a subclass
 * of BaseResponse; @SerialName maps snake_case keys onto camelCase properties, and every property
 * is a mutable nullable var defaulting to null.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName names this type in polymorphic serialization rather than acting as a
 * JSON key; properties without their own SerialName, such as name and order, use their Kotlin
 * names as keys.
 */
@Serializable
@SerialName(value = "com.zoho.notebook_api_kit.response.ZNNotebook")
class ZNNotebook(
    var name: String? = null,

    @SerialName(value = "notebook_id")
    var notebookId: String? = null,
    @SerialName(value = "is_default")
    var isDefault: Boolean? = null,
    var description: String? = null,
    var location: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    @SerialName(value = "cover_image_id")
    var coverImageId: String? = null,
    @SerialName(value = "created_time")
    var createdTime: String? = null,
    @SerialName(value = "modified_time")
    var modifiedTime: String? = null,
    @SerialName(value = "last_accessed_time")
    var lastAccessedTime: String? = null,

    @SerialName(value = "shared_types")
    var sharedTypes: List<String>? = null,
    @SerialName(value = "notecards_count")
    var noteCardsCount: Int? = null,
    @SerialName(value = "is_trashed")
    var isTrashed: Boolean? = null,
    @SerialName(value = "is_locked")
    var isLocked: Boolean? = null,
    @SerialName(value = "resource_type")
    var resourceType: String? = null,

    @SerialName(value = "parent_id")
    var parentId: String? = null,
    var order: Double? = null

): BaseResponse()
