/*
 * Declares no fields of its own beyond those inherited from BaseResponse.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
class ResourceStatusResponse : BaseResponse()
