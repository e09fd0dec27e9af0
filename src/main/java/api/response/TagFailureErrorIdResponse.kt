/*
 * Serializable numeric code and string id, both optional, not derived from BaseResponse.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
class TagFailureErrorIdResponse(
    val code: Int? = null,
    val id: String? = null
)
