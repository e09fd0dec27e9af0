/*
 * Room row that places a comment's annotation on a file page as a rectangle, with its type and
 * file kind.
 */
package com.zoho.workdrive.webservice.data.model

import androidx.room.Entity
import com.zoho.workdrive.webservice.AnnotationType
import com.zoho.workdrive.webservice.FileType

/**
 * The composite key lets one comment own several rows, one per refId.
 */
@Entity(primaryKeys = ["commentId", "refId"])
data class FileAnnotation(
    val commentId: String = "",
    val refId: Int = 0,
    val type: AnnotationType = AnnotationType.Region,
    val fileType: FileType = FileType.IMAGE,
    val page: Int = 1,
    val x: Float = 0f,
    val y: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f
)
