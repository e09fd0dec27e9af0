/*
 * Decoded reply whose "resource_ids" array holds ReUploadResourceData entries, null when absent;
 * not a data class.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReUploadResourceResponse(
	@SerialName("resource_ids")
	val resourceIds: List<ReUploadResourceData>? = null,
): BaseResponse()
