/*
 * Maps one integration record's snake_case JSON keys to Kotlin properties for
 * kotlinx.serialization; service_type decodes into IntegrationServiceType.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys absent from the JSON decode as null rather than
 * failing.
 */
@Serializable
data class IntegrationModel(
    @SerialName("resource_id")
    var resourceId: String? = null,

    @SerialName("integration_id")
    var integrationId: String? = null,

    @SerialName("service_type")
    var serviceType: IntegrationServiceType? = null,

    @SerialName("integration_url")
    var integrationUrl: String? = null,

    @SerialName("integration_title")
    var integrationTitle: String? = null,

    @SerialName("integration_time")
    var integrationTime: String? = null,

    @SerialName("domain")
    var domain: String? = null,

    @SerialName("subdomain")
    var subdomain: String? = null

)
