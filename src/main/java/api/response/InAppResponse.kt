/*
 * Holds one in-app notification record decoded from JSON by kotlinx.serialization, with
 * @SerialName mapping snake_case keys onto camelCase properties. Every property has a default, so
 * a key missing from the payload decodes to null, 0 or false instead of failing. All properties
 * are private and the class declares no getters of its own. equals, hashCode and toString each
 * cover the same fourteen properties, which keeps equal instances hashing alike.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class InAppResponse(
    @SerialName("banner_url")
    private val bannerUrl: String? = null,
    @SerialName("country_code")
    private val countryCode: String? = null,
    @SerialName("cta_title")
    private val ctaTitle: String? = null,
    private val description: String? = null,
    @SerialName("expiry_time")
    private val expiryTime: Long = 0,
    private val frequency: Int = 0,
    @SerialName("icon_url")
    private val iconUrl: String? = null,
    @SerialName("in_app_notification_id")
    private val inAppNotificationId: String? = null,
    @SerialName("is_dismissable")
    private val isDismissable: Boolean = false,
    @SerialName("offer_code")
    private val offerCode: String? = null,
    private val platform: String? = null,
    private val title: String? = null,
    private val type: String? = null,
    @SerialName("version_code")
    private val versionCode: String? = null
) : BaseResponse() {

    /**
     * Compares all fourteen properties in turn and returns false at the first mismatch. The class
     * is final, so the is-check accepts only InAppResponse instances, and two null strings count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InAppResponse) return false

        if (bannerUrl != other.bannerUrl) return false
        if (countryCode != other.countryCode) return false
        if (ctaTitle != other.ctaTitle) return false
        if (description != other.description) return false
        if (expiryTime != other.expiryTime) return false
        if (frequency != other.frequency) return false
        if (iconUrl != other.iconUrl) return false
        if (inAppNotificationId != other.inAppNotificationId) return false
        if (isDismissable != other.isDismissable) return false
        if (offerCode != other.offerCode) return false
        if (platform != other.platform) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (versionCode != other.versionCode) return false

        return true
    }

    /**
     * Combines the properties in the same order as equals, multiplying by 31 at each step, and a
     * null string adds 0. Any property added to equals must also be added here, or equal objects
     * could land in different hash buckets.
     */
    override fun hashCode(): Int {
        var result = bannerUrl?.hashCode() ?: 0
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (ctaTitle?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        // Long.hashCode mixes the upper and lower 32 bits, so expiry values that differ only in
        // their high bits still hash differently.
        result = 31 * result + expiryTime.hashCode()
        result = 31 * result + frequency.hashCode()
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (inAppNotificationId?.hashCode() ?: 0)
        result = 31 * result + isDismissable.hashCode()
        result = 31 * result + (offerCode?.hashCode() ?: 0)
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (versionCode?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property by name, and null values print as the text null, so an unset field is
     * not mistaken for a missing one.
     */
    override fun toString(): String {
        return "InAppResponse(" +
                "bannerUrl=$bannerUrl, " +
                "countryCode=$countryCode, " +
                "ctaTitle=$ctaTitle, " +
                "description=$description, " +
                "expiryTime=$expiryTime, " +
                "frequency=$frequency, " +
                "iconUrl=$iconUrl, " +
                "inAppNotificationId=$inAppNotificationId, " +
                "isDismissable=$isDismissable, " +
                "offerCode=$offerCode, " +
                "platform=$platform, " +
                "title=$title, " +
                "type=$type, " +
                "versionCode=$versionCode)"
    }

}
