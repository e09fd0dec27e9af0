/*
 * Holds an optional version string decoded from JSON.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.notebook_api_kit.response.Version")
data class Version2(val version: String? = null) {

    /**
     * Prints as Version, not Version2, matching the serial name.
     */
    override fun toString(): String = "Version(version=$version)"
}
