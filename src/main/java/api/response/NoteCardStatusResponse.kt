/*
 * Declares a serializable response type that adds no properties beyond those of BaseResponse.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
class NoteCardStatusResponse : BaseResponse()
