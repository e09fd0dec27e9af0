/*
 * Carries a feature's metadata decoded by kotlinx.serialization, mapping snake_case keys such as
 * end_date to camelCase properties.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so absent keys still decode.
 */
@Serializable
data class FeatureMetaData(
    val description: String? = null,
    @SerialName("end_date")
    val endDate: Long? = null,
    @SerialName("grace_period")
    val gracePeriod: Long? = null,
    val limits: List<Limit>? = null,
    val source: String? = null,
    @SerialName("start_date")
    val startDate: Long? = null,
    val title: String? = null,
    val type: String? = null
)
