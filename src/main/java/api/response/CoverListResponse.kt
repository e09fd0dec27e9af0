/*
 * Carries a serializable list of covers, empty when the payload omits it.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class CoverListResponse(
    var covers: List<CoverResponse> = emptyList(),
) : BaseResponse()
