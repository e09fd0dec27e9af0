/*
 * Serializable response holding the list read from the JSON "users" key, with equality, hashing
 * and text form based on that list alone.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class CollaboratorsResponse(

    @SerialName("users")
    private val users: List<Collaborators>

) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollaboratorsResponse) return false
        // Lists compare element by element in order, so the same users in another order are not
        // equal.
        if (users != other.users) return false
        return true
    }

    override fun hashCode(): Int {
        return users.hashCode()
    }

    override fun toString(): String {
        return "CollaboratorsResponse(users=$users)"
    }
}
