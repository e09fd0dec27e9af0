/*
 * Serializable response type that declares no fields of its own.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
internal class NoteBoardReorderResponse(
) : BaseResponse()
