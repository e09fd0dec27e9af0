/*
 * Serializable condition holding a pattern, a list of rules that defaults to empty, a private
 * identifier and a participants role, each read from snake_case keys.
 */
package pelnolor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.oneadmin.oneadminsharedlogic.smartgroups.model.PelnoLorCondition")
data class PelnoLorCondition(
    val pattern: String,
    val rules: List<PelnoLorRule> = emptyList(),
    @SerialName("condition_id")
    private val conditionId: String,
    @SerialName("participants_role")
    val participantsRole: Int,
)
