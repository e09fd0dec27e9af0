/*
 * Describes a resource path as a nested chain of name, type and id levels, ending where
 * child_resource is absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResourcePath(
    private val name: String,
    @SerialName("resource_type") private val resourceType: String,
    @SerialName("resource_id") private val resourceId: String,
    @SerialName("child_resource") private val childResource: ResourcePath? = null
)
