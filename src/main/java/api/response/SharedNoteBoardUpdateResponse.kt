/*
 * Declares a serializable response type that adds no fields of its own, so its content comes
 * wholly from BaseResponse.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
class SharedNoteBoardUpdateResponse : BaseResponse()
