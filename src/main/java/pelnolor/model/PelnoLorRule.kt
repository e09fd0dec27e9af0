/*
 * Serializable rule whose condition, criteria, parent criteria, logic operand and index are
 * required, while the other fields have defaults.
 */
package pelnolor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name replaces the Kotlin class name wherever kotlinx.serialization
 * records the type.
 */
@Serializable
@SerialName("com.zoho.oneadmin.oneadminsharedlogic.smartgroups.model.Rule")
data class PelnoLorRule(
    val condition: String,
    val criteria: String,
    @SerialName("parent_criteria")
    val parentCriteria: String,
    @SerialName("logic_operand")
    val logicOperand: String,
    val index: Int,
    val value: String? = null,
    val timezone: String? = null,
    @SerialName("display_value")
    val displayValue: String = "",
    @SerialName("need_to_resolve_conflict")
    val needToResolveConflict: Boolean? = null,
) {
    /**
     * Labels the output Rule rather than PelnoLorRule and prints every property, so absent
     * nullable fields show as null.
     */
    override fun toString(): String =
        "Rule(condition=$condition, criteria=$criteria, parentCriteria=$parentCriteria, " +
            "logicOperand=$logicOperand, index=$index, value=$value, timezone=$timezone, " +
            "displayValue=$displayValue, needToResolveConflict=$needToResolveConflict)"
}
