/*
 * Fetches group conditions from a repository and turns the outcome into a StatusResult. On
 * success, it converts each condition and its rules into display drafts with localized labels.
 * fetchGroups stores the payload through setResponse before calling buildMemberList, which reads
 * that stored field, so the two must run in that order. Rules are ordered by index, and a label
 * with no string resource falls back to its capitalized key.
 */
package app.pelnolor.members

import app.result.ApiResult
import app.result.PelnoLorRepository
import app.result.StatusResult
import app.ui.DateRangeFormatter
import com.zoho.oneadmin.oneadminsharedlogic.smartgroups.PelnoLorInterface
import labels.ResourceIndex
import org.jetbrains.compose.resources.getString
import pelnolor.model.ConditionDraft
import pelnolor.model.GroupRuleList
import pelnolor.model.RuleCondition
import pelnolor.model.PelnoLorConditionResponse
import pelnolor.model.PelnoLorRule

/**
 * Fetches smart group conditions and builds a [GroupRuleList] from the fetched
 * [PelnoLorConditionResponse], resolving labels through string resources.
 */
class PelnoLorMemberService : PelnoLorInterface {
    /**
     * Holds the last successful payload. It stays set across later calls, including failed
     * fetches, and buildMemberList returns an empty list while it is null.
     */
    private var response: PelnoLorConditionResponse? = null
    override suspend fun fetchGroups(
        baseUrl: String,
        portalId: String,
        groupId: String,
        header: Map<String, String>
    ): StatusResult<GroupRuleList> {
        val pelnoLorRepository = PelnoLorRepository()
        return when (val result = pelnoLorRepository.fetchPelnoLorConditions(
            queryId = baseUrl,
            dOrgId = portalId,
            custDomain = groupId,
            headers = header
        )) {
            is ApiResult.Error -> {
                StatusResult.Error(errorCode = result.errorCode, errorMessage = result.errorMessage)
            }

            is ApiResult.Exception -> {
                // Every exception gets the fixed error code "Exception", and a throwable with no
                // message gets a generic text.
                StatusResult.Error(
                    errorCode = "Exception",
                    errorMessage = result.throwable.message ?: "Unknown error occurred"
                )
            }

            is ApiResult.Success -> {
                setResponse(result.data)
                StatusResult.Success(buildMemberList())
            }
        }
    }

    suspend fun resolveLabel(key: String, lang: String = "en", fallback: String? = null): String {
        // Keys found in ResourceIndex resolve to their string resource. Any other key is returned
        // with its first character upper-cased, so "created_time" becomes "Created_time".
        return ResourceIndex.find(key)?.let { resourceIndex ->
            getString(resourceIndex)
        } ?: run {
            // Fallback: the key with its first character upper-cased.
            key.replaceFirstChar { it.uppercase() }
        }
    }

    fun setResponse(pelnoLorConditionResponse: PelnoLorConditionResponse) {
        this.response = pelnoLorConditionResponse
    }

    suspend fun buildMemberList(): GroupRuleList {
        val memberList = mutableListOf<ConditionDraft>()
        val resp = response ?: return GroupRuleList(memberList = memberList)
        for (condition in resp.conditions) {
            val member = ConditionDraft()

            member.name = condition.pattern

            // Only role 1 reads as Member, and every other value, such as 0 or 2, is shown as
            // Moderator. The status field keeps the raw number.
            val roleName = if (condition.participantsRole == 1) "Member" else "Moderator"
            member.status = condition.participantsRole
            member.description = roleName

            // Sorts ascending by index. sortedWith is stable, so rules with equal indices keep
            // their incoming order.
            val sortedRules = condition.rules.sortedWith(SortKeyComparator())

            for (rule in sortedRules) {
                val criteria = resolveLabel(rule.parentCriteria)
                val type = resolveLabel(rule.criteria)
                val operatorLabel = resolveLabel(rule.condition)
                val localizedOperand = resolveLabel(rule.logicOperand)

                // For the labels Device, Name and Contains, this yields "Device.Name Contains".
                val formattedCriteria = "$criteria.$type $operatorLabel"

                // A non-empty displayValue takes precedence. Otherwise a created_time rule formats
                // its raw value in the rule's timezone, which the !! requires to be present, and
                // any other rule shows its value, or "_" when that is null.
                val displayValue =
                    if (rule.displayValue.isNotEmpty()) rule.displayValue
                    else if (rule.criteria == "created_time") {
                        DateRangeFormatter.formatDates(
                            rule.value.toString(),
                            rule.timezone!!
                        )
                    } else rule.value ?: "_"


                member.items.add(
                    RuleCondition(
                        field = formattedCriteria,
                        value = displayValue,
                        condition = localizedOperand,
                        needToResolveConflict = rule.needToResolveConflict
                    )
                )
            }

            memberList.add(member)
        }
        return GroupRuleList(memberList = memberList)
    }

    class SortKeyComparator : Comparator<PelnoLorRule> {
        override fun compare(
            o1: PelnoLorRule,
            o2: PelnoLorRule
        ): Int {
            return compareValues(o1.index, o2.index)
        }
    }
}
