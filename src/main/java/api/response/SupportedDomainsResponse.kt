/*
 * Carries an optional list of domain strings decoded with kotlinx.serialization, and compares
 * instances by that list alone.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
internal class SupportedDomainsResponse(
    val domains: List<String>? = null
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the exact same runtime class keeps subclass instances from counting as equal,
        // and it guarantees that the cast below succeeds.
        if (other == null || this::class != other::class) return false

        other as SupportedDomainsResponse

        return domains == other.domains
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, which stays consistent with equals treating two null lists as
        // equal.
        return domains?.hashCode() ?: 0
    }

    override fun toString() = "SupportedDomainsResponse(domains=$domains)"
}
