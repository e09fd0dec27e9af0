/*
 * Decodes a resource's id and size from JSON, each null when absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResourceSizeResponse(
  @SerialName("resource_id")
  val resourceId: String? = null,
  val size: Int? = null,
)
