/*
 * Serializable response envelope mapping snake_case keys for a status code, a has-more flag and a
 * resource name.
 */
package pelnolor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only conditions is public, and it defaults to an empty list when the key is absent.
 */
@Serializable
@SerialName("com.zoho.oneadmin.oneadminsharedlogic.smartgroups.model.PelnoLorConditionResponse")
data class PelnoLorConditionResponse(
    @SerialName("status_code")
    private val statusCode: Int,
    @SerialName("has_more")
    private val hasMore: Boolean,
    @SerialName("resource_name")
    private val resourceName: String,
    val conditions: List<PelnoLorCondition> = emptyList(),
)
