/*
 * Decodes a reply holding an optional list of email addresses under the JSON key email_addresses.
 * Equality, hashing and text form rest on that one list.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EmailListResponse(@SerialName("email_addresses") private val emailAddresses: List<EmailAddress>? = null): BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EmailListResponse) {
            return false
        }

        // Lists compare element by element in order, and two null lists count as equal.
        if (emailAddresses != other.emailAddresses) return false
        return true
    }
    override fun hashCode(): Int {
        var result = emailAddresses?.hashCode() ?: 0
        return result
    }
    override fun toString(): String {
        return "EmailListResponse(emailAddresses=$emailAddresses)"
    }
}
