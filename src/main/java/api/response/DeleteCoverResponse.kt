/*
 * Adds no fields of its own, so a cover deletion reply decodes to BaseResponse content only.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
class DeleteCoverResponse : BaseResponse()
