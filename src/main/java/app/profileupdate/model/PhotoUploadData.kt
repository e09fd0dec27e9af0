package app.profileupdate.model

import kotlinx.serialization.Serializable

/** The stored photo named in an upload response; a missing href decodes as "". */
@Serializable
data class PhotoUploadData(
    val href: String = ""
)
