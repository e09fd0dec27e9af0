/*
 * Decodes a JSON reply whose "download_server_domain" field is required, so decoding fails without
 * it.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UDSResponse(
  @SerialName("download_server_domain")
  val downloadServerDomain: String,
) : BaseResponse()
