/*
 * Carries a serialized list of contacts, with equality, hashing and string form all driven by that
 * list alone.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.notebook_api_kit.response.ContactListResponse")
class ContactListResponse(
    val contacts: List<Contact2>? = null
) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactListResponse) return false
        return contacts == other.contacts
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, which agrees with equals treating two null lists as equal.
        return contacts.hashCode()
    }

    override fun toString(): String {
        return "ContactListResponse(contacts=$contacts)"
    }
}
