/*
 * Decodes a resource type and zuid on top of BaseResponse, comparing instances by those two fields
 * only.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserForIdResponse(
    @SerialName("resource_type")
    val resourceType: Int = 0,
    val zuid: String? = null,
) : BaseResponse() {

    /**
     * Inherited BaseResponse state is not compared, so responses differing only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserForIdResponse) return false

        if (resourceType != other.resourceType) return false
        if (zuid != other.zuid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resourceType.hashCode()
        // A null zuid contributes 0, matching equals, which treats two null zuids as equal.
        result = 31 * result + (zuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserForIdResponse(resourceType=$resourceType, zuid=$zuid)"
    }
}
