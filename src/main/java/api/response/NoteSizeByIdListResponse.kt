/*
 * Wraps a response whose resources list of size entries stays null when the key is absent.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class NoteSizeByIdListResponse(
    private val resources: List<ResourceSizeResponse>? = null
) : BaseResponse()
