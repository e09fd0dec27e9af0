/*
 * Holds a serializable contact of three optional strings, with hand-written equality and hashing
 * so that two instances with the same field values compare equal.
 */
package api.response

import kotlinx.serialization.Serializable

@Suppress("RedundantSuppression")
@Serializable
class Contact2(
    val email: String? = null,
    val name: String? = null,
    val zuid: String? = null
) {
    override fun equals(other: Any?) = (this === other) ||
            (other is Contact2) &&
            (this.email == other.email) &&
            (this.name == other.name) &&
            (this.zuid == other.zuid)
    /**
     * Each null field contributes 0 and the running value is multiplied by 31 per step, so a
     * contact with all fields null hashes to 0.
     */
    override fun hashCode() = ((this.email?.hashCode() ?: 0) * 31 + (this.name?.hashCode() ?: 0)) * 31 +
            (this.zuid?.hashCode() ?: 0)
    override fun toString() = "Contact(email=${this.email}, name=${this.name}, zuid=${this.zuid})"
}
