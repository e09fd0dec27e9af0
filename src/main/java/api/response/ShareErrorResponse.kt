/*
 * Decodes a JSON reply whose optional "email_id" field is left null when absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ShareErrorResponse(
  @SerialName("email_id")
  val emailId: String? = null,
) : BaseResponse()
