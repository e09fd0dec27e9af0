package com.zoho.workdrive.webservice.data.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.AnnotationType
import com.zoho.workdrive.webservice.FileType

/**
 * Stored with commentID as primary key and the capabilities fields flattened into the same row.
 * annotationData and children are never stored, so they exist only on objects parsed from JSON.
 */
@Entity
data class Comment(
    @SerializedName("comment_id")
    @PrimaryKey
    var commentID: String = "",

    @SerializedName("parent_comment_id")
    var parentCommentID: String? = null,

    @SerializedName("commented_by")
    var commentedBy: String? = null,

    @SerializedName("modified_by_zuid")
    var modifiedByZuid: String? = null,

    @SerializedName("created_time")
    var createdTime: String? = null,

    @Embedded
    var capabilities: CommentCapabilities? = null,

    @SerializedName("modified_email_id")
    var modifiedEmailID: String? = null,

    @SerializedName("commented_email_id")
    var commentedEmailID: String? = null,

    @SerializedName("comment_html")
    var commentHTML: String? = "",

    var version: String = "",

    @Ignore
    @SerializedName("annotation_data")
    var annotationData: AnnotationData? = null,

    @SerializedName("modified_time")
    var modifiedTime: String? = null,

    @SerializedName("commented_by_zuid")
    var commentedByZuid: String? = null,

    @SerializedName("modified_by")
    var modifiedBy: String? = null,

    @SerializedName("contacts_url")
    var contactsURL: String? = null,

    @SerializedName("resource_id")
    var resourceID: String? = null,

    @SerializedName("created_time_in_millis")
    var createdTimeInMillis: Long? = null,

    @SerializedName("modified_time_in_millis")
    var modifiedTimeInMillis: Long? = null,

    var resolved: Boolean = false,

    @SerializedName("top_version")
    var topVersion: Boolean? = false,

    @SerializedName("allow_noncollaborator_mentions")
    var allowNonCollaboratorMentions: Boolean? = false,

    @Ignore
    var children: List<Comment>? = emptyList()

) {

    // Leaves out the two @Ignore fields so Room can build a Comment from table columns alone. Rows
    // read this way always have null annotationData and empty children.
    constructor(
        commentID: String,
        parentCommentID: String?,
        commentedBy: String?,
        modifiedByZuid: String?,
        createdTime: String?,
        capabilities: CommentCapabilities?,
        modifiedEmailID: String?,
        commentedEmailID: String?,
        commentHTML: String?,
        version: String,
        modifiedTime: String?,
        commentedByZuid: String?,
        modifiedBy: String?,
        contactsURL: String?,
        resourceID: String?,
        createdTimeInMillis: Long?,
        modifiedTimeInMillis: Long?,
        resolved: Boolean,
        topVersion: Boolean?,
        allowNonCollaboratorMentions: Boolean?
    ) : this(
        commentID,
        parentCommentID,
        commentedBy,
        modifiedByZuid,
        createdTime,
        capabilities,
        modifiedEmailID,
        commentedEmailID,
        commentHTML,
        version,
        null,
        modifiedTime,
        commentedByZuid,
        modifiedBy,
        contactsURL,
        resourceID,
        createdTimeInMillis,
        modifiedTimeInMillis,
        resolved,
        topVersion,
        allowNonCollaboratorMentions,
        emptyList()
    )

    /**
     * This class defines the structure for representing
     * the annotation data for a comment on a file.
     *
     * Inputs:
     * - type: Type of the annotation.
     * - fileType: The type of the file.
     * - page: The page of the file which has the annotation.
     * - locations: Locations of the annotation in the file.
     */
    data class AnnotationData(

        @SerializedName("type")
        val type: String? = "",

        @SerializedName("file_type")
        val fileType: String? = "",

        @SerializedName("page")
        val page: Long = 0,

        @SerializedName("locations")
        val locations: List<Location> = emptyList()

    ) {

        /**
         * This class defines the structure for representing
         * the location of an annotation in a file
         *
         * Inputs:
         * - x: The x-axis of the annotation.
         * - y: The y-axis of the annotation.
         * - width: The width of the annotation.
         * - height: The height of the annotation.
         */
        data class Location(
            val x: Float = 0f,
            val y: Float = 0f,
            val width: Float = 0f,
            val height: Float = 0f
        )

    }

    /*
    * Builds one FileAnnotation per annotation location, falling back to
    * Region and IMAGE when the type keys are unknown.
    * */

    fun fileAnnotations() = annotationData?.let {

        val type = AnnotationType.values().find { type -> type.key == it.type }
            ?: AnnotationType.Region

        val fileType = FileType.values().find { type -> type.key == it.fileType }
            ?: FileType.IMAGE

        // Each location becomes its own FileAnnotation sharing this commentID, told apart by its
        // list position. All of them share one type, file type and page. No locations gives an
        // empty list.
        it.locations.mapIndexed { index, location ->
            FileAnnotation(
                commentID,
                index,
                type,
                fileType,
                it.page.toInt(),
                x = location.x,
                y = location.y,
                width = location.width,
                height = location.height
            )
        }

    } ?: emptyList()

    // Counts locations, so it equals the size of fileAnnotations(). For example, three locations
    // give 3, and a null annotationData gives 0.
    val annotationCount: Int get() = annotationData?.locations?.size ?: 0

    // A relative link with no host. For example, resourceID "abc" and commentID "42" give
    // "file/abc?module=comment&aid=42".
    val linkWithOutHost: String get() = "file/$resourceID?module=comment&aid=$commentID"

    // Any non-null parent ID counts, even an empty string.
    val isReply: Boolean get() = parentCommentID != null

}
