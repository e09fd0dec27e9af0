/*
 * Serializable response type that adds no fields to those inherited from BaseResponse.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
internal class DeleteNoteBoardResponse : BaseResponse()
