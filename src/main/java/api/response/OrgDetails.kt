/*
 * Maps organization JSON onto mutable properties through kotlinx.serialization. Each field
 * defaults to null, so missing keys decode as null.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * zsoid has no SerialName, so its JSON key is the property name itself.
 */
@Serializable
class OrgDetails(
    @SerialName("created_by") var createdBy: String? = null,
    @SerialName("created_time") var createdTime: String? = null,
    @SerialName("is_admin") var isAdmin: Boolean? = null,
    @SerialName("is_multi_user_org") var isMultiUserOrg: Boolean? = null,
    @SerialName("zoho_store_service_id") var storeServiceId: String? = null,
    var zsoid: String? = null,
    @SerialName("is_payload_encryption_enabled") var isPayloadEncryptionEnabled: Boolean? = null,
)
