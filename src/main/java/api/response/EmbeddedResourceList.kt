/*
 * Decodes the list found under the JSON key embed_resources, and leaves it empty when that key is
 * absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EmbeddedResourceList(
    @SerialName("embed_resources")
    var resources: List<EmbeddedResourceResponse> = emptyList()
) : BaseResponse() {
}
