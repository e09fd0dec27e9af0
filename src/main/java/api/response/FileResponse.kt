/*
 * Decodes file details from JSON, where every field here is nullable and defaults to null, so
 * missing keys do not fail decoding.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class FileResponse(
    val name: String? = null,
    @SerialName("resource_id")
    val resourceId: String? = null,
    val format: String? = null,
    @SerialName("file-size")
    val fileSize: Int? = null,
    @SerialName("docs_resource_id")
    val docsResourceId: String? = null,
) : BaseResponse()
