/*
 * Decodes a version-check reply from the JSON keys appid, platform and latest_version, all
 * optional. Equality, hashing and text form use all three fields.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AppVersionResponse(@SerialName("appid") private val appId: String? = null,
                         private val platform: String? = null,
                         @SerialName("latest_version") private val latestVersion: String? = null): BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AppVersionResponse) {
            return false
        }

        if (appId != other.appId) return false
        if (platform != other.platform) return false
        if (latestVersion != other.latestVersion) return false
        return true
    }
    override fun hashCode(): Int {
        // A null field hashes as 0, and each later field is folded in as 31 * result + hash, so
        // field order changes the result.
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (latestVersion?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "AppVersionResponse(appId=$appId, platform=$platform, latestVersion=$latestVersion)"
    }
}
