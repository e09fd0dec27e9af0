/*
 * Holds one resource record decoded through kotlinx.serialization. Each constructor property maps
 * to an input key, mostly snake_case names given by @SerialName. Every property has a default, so
 * keys missing from the input decode to null, or to 0 and false for the two non-null fields.
 * Nested lists reuse the other response types for embedded resources, smart details and sharing
 * users. Because this is a plain class rather than a data class, equals, hashCode and toString are
 * written out below, and all three must cover the same properties in the same order.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.notebook_api_kit.response.ResourceResponse")
class ResourceResponse(
    val name: String? = null,
    @SerialName("notebook_id")
    val notebookId: String? = null,
    @SerialName("cover_image_id")
    val coverImageId: String? = null,
    @SerialName("created_time")
    val createdTime: String? = null,
    @SerialName("modified_time")
    val modifiedTime: String? = null,
    @SerialName("last_accessed_time")
    val lastAccessedTime: String? = null,
    @SerialName("resource_type")
    val resourceType: String? = null,
    @SerialName("notecard_id")
    val notecardId: String? = null,
    val color: String? = null,
    val type: String? = null,
    val description: String? = null,
    val size: Int? = null,
    @SerialName("is_smartcontent_available")
    val isSmartContentAvailable: Boolean? = null,
    @SerialName("embed_resources")
    val embedResources: List<EmbeddedResourceResponse>? = null,
    @SerialName("smart_embed_resources")
    val smartEmbedResources: List<SmartEmbeddedResourceResponse>? = null,
    @SerialName("smart_type")
    val smartType: String? = null,
    @SerialName("reminder_available")
    val reminderAvailable: Boolean? = null,
    @SerialName("is_tagged")
    val isTagged: Boolean? = null,
    @SerialName("file-size")
    val fileSize: Int = 0,
    val format: String? = null,
    @SerialName("resource_id")
    val resourceId: String? = null,
    @SerialName("shared_types")
    val sharedTypes: List<String>? = null,
    val location: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerialName("is_collection")
    val isCollection: Boolean? = null,
    val typeVersion: Int? = null,
    @SerialName("collection_id")
    val collectionId: String? = null,
    @SerialName("smart_details")
    val smartDetails: List<SmartType>? = null,
    @SerialName("is_parsable")
    val isParsable: Boolean = false,
    @SerialName("save_offline")
    val saveOffline: Boolean? = null,
    @SerialName("shared_by_user_details")
    val sharedList: List<UserData2>? = null,
    val znmlVersion: Int? = null,
    @SerialName("is_locked")
    val isLocked: Boolean? = null,
    @SerialName("is_conflict")
    val isConflict: Boolean? = null,
    val favorite: Boolean? = null,
    @SerialName("parent_id")
    val parentId: String? = null,
    @SerialName("is_shared_public")
    val isSharedPublic: Boolean? = null,
    @SerialName("share_expiry_time")
    val shareExpiryTime: String? = null,
    @SerialName("is_trashed")
    val isTrashed: Boolean? = null,
    @SerialName("is_parent_trashed")
    val isParentTrashed: Boolean? = null
) : BaseResponse() {
    // Checks the properties one by one and returns false at the first mismatch. It compares only
    // the constructor properties and never calls super.equals, so any state held in BaseResponse
    // plays no part in equality.
    override fun equals(other: Any?): Boolean {
        // Identity short-cut: the same instance is equal without walking all the fields.
        if (this === other) return true
        // Also covers a null argument, since null is not a ResourceResponse. The class is final,
        // so no subclass instance can reach the field checks.
        if (other !is ResourceResponse) return false

        // On nullable types, != is null-safe: two null names count as equal, and a null name never
        // equals a non-null one.
        if (name != other.name) return false
        if (notebookId != other.notebookId) return false
        if (coverImageId != other.coverImageId) return false
        if (createdTime != other.createdTime) return false
        if (modifiedTime != other.modifiedTime) return false
        if (lastAccessedTime != other.lastAccessedTime) return false
        if (resourceType != other.resourceType) return false
        if (notecardId != other.notecardId) return false
        if (color != other.color) return false
        if (type != other.type) return false
        if (description != other.description) return false
        // For the boxed Int? this is value equality, not reference equality, so two separately
        // decoded sizes of 5 match.
        if (size != other.size) return false
        if (isSmartContentAvailable != other.isSmartContentAvailable) return false
        // List inequality compares size and elements in order. The result therefore depends on how
        // the element types define equals, and list order matters.
        if (embedResources != other.embedResources) return false
        if (smartEmbedResources != other.smartEmbedResources) return false
        if (smartType != other.smartType) return false
        if (reminderAvailable != other.reminderAvailable) return false
        if (isTagged != other.isTagged) return false
        // fileSize defaults to 0, so a missing file-size key and an explicit 0 give equal objects.
        if (fileSize != other.fileSize) return false
        if (format != other.format) return false
        if (resourceId != other.resourceId) return false
        if (sharedTypes != other.sharedTypes) return false
        if (location != other.location) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (isCollection != other.isCollection) return false
        if (typeVersion != other.typeVersion) return false
        if (collectionId != other.collectionId) return false
        if (smartDetails != other.smartDetails) return false
        // isParsable is non-null with a false default, so a missing key and an explicit false
        // compare equal.
        if (isParsable != other.isParsable) return false
        if (saveOffline != other.saveOffline) return false
        // sharedList is the property decoded from the shared_by_user_details key.
        if (sharedList != other.sharedList) return false
        if (znmlVersion != other.znmlVersion) return false
        if (isLocked != other.isLocked) return false
        if (isConflict != other.isConflict) return false
        if (favorite != other.favorite) return false
        if (parentId != other.parentId) return false
        if (isSharedPublic != other.isSharedPublic) return false
        if (shareExpiryTime != other.shareExpiryTime) return false
        if (isTrashed != other.isTrashed) return false
        if (isParentTrashed != other.isParentTrashed) return false

        // Reached only when all 41 properties match.
        return true
    }

    // Folds the same 41 properties as equals, in declaration order, with the usual multiply-by-31
    // scheme, so equal objects produce equal hashes. Int arithmetic wraps on overflow without
    // error.
    override fun hashCode(): Int {
        // A null name seeds the hash with 0, and each later null field also adds 0.
        var result = name?.hashCode() ?: 0
        // Worked example: if name is "a" (hash 97) and notebookId is null, the result here becomes
        // 31 * 97 + 0 = 3007.
        result = 31 * result + (notebookId?.hashCode() ?: 0)
        result = 31 * result + (coverImageId?.hashCode() ?: 0)
        result = 31 * result + (createdTime?.hashCode() ?: 0)
        result = 31 * result + (modifiedTime?.hashCode() ?: 0)
        result = 31 * result + (lastAccessedTime?.hashCode() ?: 0)
        result = 31 * result + (resourceType?.hashCode() ?: 0)
        result = 31 * result + (notecardId?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (isSmartContentAvailable?.hashCode() ?: 0)
        result = 31 * result + (embedResources?.hashCode() ?: 0)
        result = 31 * result + (smartEmbedResources?.hashCode() ?: 0)
        result = 31 * result + (smartType?.hashCode() ?: 0)
        result = 31 * result + (reminderAvailable?.hashCode() ?: 0)
        result = 31 * result + (isTagged?.hashCode() ?: 0)
        // fileSize is a non-null Int, so it is added directly: an Int's hash is its own value.
        result = 31 * result + fileSize
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        result = 31 * result + (sharedTypes?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (isCollection?.hashCode() ?: 0)
        result = 31 * result + (typeVersion?.hashCode() ?: 0)
        result = 31 * result + (collectionId?.hashCode() ?: 0)
        result = 31 * result + (smartDetails?.hashCode() ?: 0)
        // isParsable cannot be null, so no null fallback is needed.
        result = 31 * result + isParsable.hashCode()
        result = 31 * result + (saveOffline?.hashCode() ?: 0)
        result = 31 * result + (sharedList?.hashCode() ?: 0)
        result = 31 * result + (znmlVersion?.hashCode() ?: 0)
        result = 31 * result + (isLocked?.hashCode() ?: 0)
        result = 31 * result + (isConflict?.hashCode() ?: 0)
        result = 31 * result + (favorite?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (isSharedPublic?.hashCode() ?: 0)
        result = 31 * result + (shareExpiryTime?.hashCode() ?: 0)
        result = 31 * result + (isTrashed?.hashCode() ?: 0)
        result = 31 * result + (isParentTrashed?.hashCode() ?: 0)
        // Adding a new constructor property means adding it here, in equals and in toString, or
        // the equality contract and the debug output drift apart.
        return result
    }

    // Builds a data-class-style text listing every property in declaration order. Nested lists
    // print through their elements' own toString.
    override fun toString(): String {
        // Nulls print as the text null, so a missing key and an explicit null look the same.
        // Free-text fields such as description and location are printed in full.
        return "ResourceResponse(name=$name, notebookId=$notebookId, coverImageId=$coverImageId, createdTime=$createdTime, modifiedTime=$modifiedTime, lastAccessedTime=$lastAccessedTime, resourceType=$resourceType, notecardId=$notecardId, color=$color, type=$type, description=$description, size=$size, isSmartContentAvailable=$isSmartContentAvailable, embedResources=$embedResources, smartEmbedResources=$smartEmbedResources, smartType=$smartType, reminderAvailable=$reminderAvailable, isTagged=$isTagged, fileSize=$fileSize, format=$format, resourceId=$resourceId, sharedTypes=$sharedTypes, location=$location, latitude=$latitude, longitude=$longitude, isCollection=$isCollection, typeVersion=$typeVersion, collectionId=$collectionId, smartDetails=$smartDetails, isParsable=$isParsable, saveOffline=$saveOffline, sharedList=$sharedList, znmlVersion=$znmlVersion, isLocked=$isLocked, isConflict=$isConflict, favorite=$favorite, parentId=$parentId, isSharedPublic=$isSharedPublic, shareExpiryTime=$shareExpiryTime, isTrashed=$isTrashed, isParentTrashed=$isParentTrashed)"
    }
}
