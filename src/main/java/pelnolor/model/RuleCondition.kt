package pelnolor.model

/** One rule row of a condition: "criteria.type operator", its value and the joining operand. */
data class RuleCondition(
    val field: String,
    val value: String,
    val condition: String,
    val needToResolveConflict: Boolean?,
)

typealias ConditionItemDraft = RuleCondition
