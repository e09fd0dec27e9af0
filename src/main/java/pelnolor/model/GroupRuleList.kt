package pelnolor.model

/**
 * The smart-group conditions of one group as the rules screen shows them: one draft per condition
 * pattern, each holding its rule rows.
 */
class GroupRuleList(val memberList: List<ConditionDraft>) {
    val rules: List<ConditionDraft> get() = memberList
}
