/*
 * Declares no properties of its own, so decoding fills only inherited BaseResponse state.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
class NetworkResponse2(
) : BaseResponse()
