/*
 * Decodes the optional "client_zid" JSON field into clientZID, which is left null when absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZUIDForFeatureResponse(
  @SerialName("client_zid")
  val clientZID: String? = null,
) : BaseResponse()
