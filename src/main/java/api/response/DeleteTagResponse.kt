/*
 * Adds no fields, so decoding fills only what BaseResponse declares.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
class DeleteTagResponse : BaseResponse()
