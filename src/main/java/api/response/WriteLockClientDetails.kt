/*
 * Names the device and platform of a write-lock client, decoded from JSON; either may be null.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.notebook_api_kit.response.WriteLockClientDetails")
data class WriteLockClientDetails(
    val deviceName: String? = null,
    val platformName: String? = null
)
