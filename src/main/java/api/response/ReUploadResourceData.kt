/*
 * Pairs two optional resource ids, each null when its snake_case key is absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReUploadResourceData(
    @SerialName("nb_resource_id") val nbResourceId: String? = null,
    @SerialName("docs_resource_id") val docsResourceId: String? = null
)
