/*
 * Decodes one offer from JSON with kotlinx.serialization, mapping snake_case keys onto these
 * properties through SerialName.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to null, or to zero for the discount and expiry time.
 */
@Serializable
data class Offer(
  @SerialName("banner_url")
  val bannerUrl: String? = null,
  @SerialName("country_code")
  val countryCode: String? = null,
  @SerialName("discount_percentage")
  val discountPercentage: Int = 0,
  @SerialName("expiry_time")
  val expiryTime: Long = 0,
  @SerialName("offer_code")
  val offerCode: String? = null,
  @SerialName("plan_platform_code")
  val planPlatformCode: String? = null,
  val platform: String? = null,
)
