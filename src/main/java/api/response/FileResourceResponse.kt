/*
 * Maps a file-resource JSON payload onto nullable Kotlin properties extending BaseResponse.
 * SerialName binds each property to its wire key, including the hyphenated file-size and the
 * underscored docs_version_id and download_url.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that omits any key still decodes, and callers must
 * null-check each field.
 */
@Serializable
data class FileResourceResponse(
   @SerialName("docs_version_id")
   val docsVersionId: String? = null,
   @SerialName("download_url")
   val downloadUrl: String? = null,
   @SerialName("file-size")
   val fileSize: Int? = null,
   @SerialName("isdeleted")
   val isdeleted: Boolean? = null,
   @SerialName("isedited")
   val isedited: Boolean? = null,
   @SerialName("isrenamed")
   val isrenamed: Boolean? = null,
   @SerialName("istrashed")
   val istrashed: Boolean? = null,
   @SerialName("name")
   val name: String? = null
) : BaseResponse()
