/*
 * Decodes a rating object, taking its type from the "@type" key and its count from "ratingCount".
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewRating(
    @SerialName("@type") val type: String? =null,
    val ratingValue: Double? = null,
    @SerialName("ratingCount") val reviewCount: Int? = null
)
