/*
 * Serializable holder of an optional id read from "resource_id", with equality and hashing on that
 * id only.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FailedResource(

    @SerialName("resource_id")
    private val resourceId: String? = null

) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedResource) return false
        if (resourceId != other.resourceId) return false
        return true
    }

    override fun hashCode(): Int {
        // A missing id hashes to 0, and two instances both lacking an id are equal.
        return resourceId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FailedResource(resource_id=$resourceId)"
    }
}
