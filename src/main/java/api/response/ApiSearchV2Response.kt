/*
 * Holds a decoded search reply in which each resource entry is decoded through
 * ResourceSerializerSelector.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiSearchV2Response(
    var resources: List<@Serializable(with = ResourceSerializerSelector::class) SearchResource>? = null,
    @SerialName("migrated_resources")
    var migratedResources: Int? = null
) : BaseResponse() {
    /**
     * Fields print as null when the reply omitted them.
     */
    override fun toString(): String =
        "APISearchV2(resources=$resources, migratedResources=$migratedResources)"
}
