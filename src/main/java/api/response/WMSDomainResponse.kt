/*
 * Carries a domain and subdomain pair read from a response, compared and hashed by both fields
 * together.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.notebook_api_kit.response.WMSDomainResponse")
class WMSDomainResponse(
    val domain: String? = null,
    val subdomain: String? = null
) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WMSDomainResponse) return false
        if (domain != other.domain) return false
        return subdomain == other.subdomain
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so two nulls give 0, and a null subdomain leaves the domain's
        // hash times 31.
        return domain.hashCode() * 31 + subdomain.hashCode()
    }

    override fun toString(): String {
        return "WMSDomainResponse(domain=$domain, subdomain=$subdomain)"
    }
}
