/*
 * Neither field has a default, so decoding fails when either key is absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartEmbeddedResourceResponse(
    @SerialName("resource_id")
    var resourceId: String,
    var format: String,
)
