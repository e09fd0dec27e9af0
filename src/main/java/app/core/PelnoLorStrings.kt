/*
 * Supplies Compose string resources for smart-group criteria, parent links, comparison operators
 * and logic joins, each built once on first use. Private build functions create a StringResource
 * pointing at one entry of a strings .cvr file, lazy fields cache those objects, and CustomSorting
 * extension getters hand out the cached values. The StringResource and ResourceItem constructors
 * are marked InternalResourceApi, so this file-wide opt-in is what lets them compile here.
 */
@file:OptIn(InternalResourceApi::class)

package app.core

import api.response.CustomSorting
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Holds twenty-four resources, each flowing from build function to lazy field to getter; the three
 * lists must stay in step, since a getter wired to the wrong field shows the wrong label with no
 * error.
 */
object PelnoLorStrings {

    /**
     * lazy uses the default synchronized mode, so each StringResource is built at most once even
     * if two threads read it first at the same moment, and every later read returns that same
     * instance.
     */
    private val pelnoLorCriteriaName                  = lazy { buildNameString() }
    private val pelnoLorCriteriaEmail                 = lazy { buildEmailString() }
    private val pelnoLorCriteriaDepartment            = lazy { buildDepartmentString() }
    private val pelnoLorCriteriaDesignation           = lazy { buildDesignationString() }
    private val pelnoLorCriteriaLocation              = lazy { buildLocationString() }
    private val pelnoLorCriteriaStatus                = lazy { buildStatusString() }
    private val pelnoLorCriteriaTimeZone              = lazy { buildTimeZoneString() }
    private val pelnoLorCriteriaCountryCode           = lazy { buildCountryCodeString() }
    private val pelnoLorCriteriaLanguageCode          = lazy { buildLanguageCodeString() }
    private val pelnoLorCriteriaCreatedTime           = lazy { buildCreatedTimeString() }
    /**
     * The parent group and parent user keys have no criteria segment (smart_group_parent_group,
     * smart_group_parent_user), unlike the fields above.
     */
    private val pelnoLorParentGroup                   = lazy { buildParentGroupString() }
    private val pelnoLorParentUser                    = lazy { buildParentUserString() }
    /**
     * Operator labels; each field, build function and key share the same Op suffix, which is how
     * the three lists line up.
     */
    private val pelnoLorOpContains                    = lazy { buildOpContainsString() }
    private val pelnoLorOpNotEquals                   = lazy { buildOpNotEqualsString() }
    private val pelnoLorOpEquals                      = lazy { buildOpEqualsString() }
    private val pelnoLorOpStartsWith                  = lazy { buildOpStartsWithString() }
    private val pelnoLorOpEndsWith                    = lazy { buildOpEndsWithString() }
    private val pelnoLorOpGreaterThan                 = lazy { buildOpGreaterThanString() }
    private val pelnoLorOpLessThan                    = lazy { buildOpLessThanString() }
    private val pelnoLorOpBetween                     = lazy { buildOpBetweenString() }
    private val pelnoLorOpNotBetween                  = lazy { buildOpNotBetweenString() }
    private val pelnoLorOpIs                          = lazy { buildOpIsString() }
    /**
     * Labels for joining conditions with and or or.
     */
    private val pelnoLorLogicAnd                      = lazy { buildLogicAndString() }
    private val pelnoLorLogicOr                       = lazy { buildLogicOrString() }

    /**
     * Member extensions like this are callable only where PelnoLorStrings is the dispatch
     * receiver, such as inside with(PelnoLorStrings) or after importing the function from the
     * object. The result does not depend on which CustomSorting is the receiver. Example: the
     * first getNameString call runs buildNameString, giving key smart_group_criteria_name with an
     * entry at offset 391 and size 41; later calls return that cached object without building
     * again.
     */
    fun CustomSorting.getNameString()                   = pelnoLorCriteriaName.value
    fun CustomSorting.getEmailString()                  = pelnoLorCriteriaEmail.value
    fun CustomSorting.getDepartmentString()             = pelnoLorCriteriaDepartment.value
    fun CustomSorting.getDesignationString()            = pelnoLorCriteriaDesignation.value
    fun CustomSorting.getLocationString()               = pelnoLorCriteriaLocation.value
    fun CustomSorting.getStatusString()                 = pelnoLorCriteriaStatus.value
    fun CustomSorting.getTimeZoneString()               = pelnoLorCriteriaTimeZone.value
    fun CustomSorting.getCountryCodeString()            = pelnoLorCriteriaCountryCode.value
    fun CustomSorting.getLanguageCodeString()           = pelnoLorCriteriaLanguageCode.value
    fun CustomSorting.getCreatedTimeString()            = pelnoLorCriteriaCreatedTime.value
    /**
     * These two return the parent-link labels rather than a filter criterion.
     */
    fun CustomSorting.getParentGroupString()            = pelnoLorParentGroup.value
    fun CustomSorting.getParentUserString()             = pelnoLorParentUser.value
    /**
     * Operator getters return only a label resource and perform no comparison themselves.
     */
    fun CustomSorting.getOpContainsString()             = pelnoLorOpContains.value
    fun CustomSorting.getOpNotEqualsString()            = pelnoLorOpNotEquals.value
    fun CustomSorting.getOpEqualsString()               = pelnoLorOpEquals.value
    fun CustomSorting.getOpStartsWithString()           = pelnoLorOpStartsWith.value
    fun CustomSorting.getOpEndsWithString()             = pelnoLorOpEndsWith.value
    fun CustomSorting.getOpGreaterThanString()          = pelnoLorOpGreaterThan.value
    fun CustomSorting.getOpLessThanString()             = pelnoLorOpLessThan.value
    fun CustomSorting.getOpBetweenString()              = pelnoLorOpBetween.value
    fun CustomSorting.getOpNotBetweenString()           = pelnoLorOpNotBetween.value
    fun CustomSorting.getOpIsString()                   = pelnoLorOpIs.value
    /**
     * Logic-join getters follow the same pattern as above.
     */
    fun CustomSorting.getLogicAndString()               = pelnoLorLogicAnd.value
    fun CustomSorting.getLogicOrString()                = pelnoLorLogicOr.value


    /**
     * Each builder passes the id as string: plus the key, then the key itself, then one
     * ResourceItem with no qualifiers, so every locale and theme resolves to that single entry.
     * The two numbers are the entry's offset and size inside strings.commonMain.cvr and must match
     * that file exactly, or the wrong slice of it is read as the text.
     */
    private fun buildNameString()              = StringResource("string:smart_group_criteria_name", "smart_group_criteria_name", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 391, 41)))
    private fun buildEmailString()             = StringResource("string:smart_group_criteria_email", "smart_group_criteria_email", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 235, 50)))
    private fun buildDepartmentString()        = StringResource("string:smart_group_criteria_department", "smart_group_criteria_department", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 122, 55)))
    private fun buildDesignationString()       = StringResource("string:smart_group_criteria_designation", "smart_group_criteria_designation", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 178, 56)))
    private fun buildLocationString()          = StringResource("string:smart_group_criteria_location", "smart_group_criteria_location", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 341, 49)))
    private fun buildStatusString()            = StringResource("string:smart_group_criteria_status", "smart_group_criteria_status", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 433, 43)))
    /**
     * Offsets follow alphabetical key order, not the order of these functions, and each entry
     * starts one past the end of the previous: country code ends at 10 + 53 = 63 and created time
     * starts at 64. Inserting or lengthening a string therefore shifts the offset of every key
     * that sorts after it.
     */
    private fun buildTimeZoneString()          = StringResource("string:smart_group_criteria_time_zone", "smart_group_criteria_time_zone", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 477, 50)))
    private fun buildCountryCodeString()       = StringResource("string:smart_group_criteria_country_code", "smart_group_criteria_country_code", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 10, 53)))
    private fun buildLanguageCodeString()      = StringResource("string:smart_group_criteria_language_code", "smart_group_criteria_language_code", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 286, 54)))
    private fun buildCreatedTimeString()       = StringResource("string:smart_group_criteria_created_time", "smart_group_criteria_created_time", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 64, 57)))
    /**
     * Parent keys sort after every op key, so they hold the largest offsets; 1020 + 40 = 1060, one
     * before 1061 where parent user begins.
     */
    private fun buildParentGroupString()       = StringResource("string:smart_group_parent_group", "smart_group_parent_group", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 1020, 40)))
    private fun buildParentUserString()        = StringResource("string:smart_group_parent_user", "smart_group_parent_user", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 1061, 39)))
    /**
     * Operator entries follow the logic ones: logic_or ends at 562 + 32 = 594, op_between starts
     * at 595 and op_contains at 638.
     */
    private fun buildOpContainsString()        = StringResource("string:smart_group_op_contains", "smart_group_op_contains", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 638, 43)))
    private fun buildOpNotEqualsString()       = StringResource("string:smart_group_op_not_equals", "smart_group_op_not_equals", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 927, 41)))
    private fun buildOpEqualsString()          = StringResource("string:smart_group_op_equals", "smart_group_op_equals", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 727, 33)))
    private fun buildOpStartsWithString()      = StringResource("string:smart_group_op_starts_with", "smart_group_op_starts_with", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 969, 50)))
    private fun buildOpEndsWithString()        = StringResource("string:smart_group_op_ends_with", "smart_group_op_ends_with", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 682, 44)))
    private fun buildOpGreaterThanString()     = StringResource("string:smart_group_op_greater_than", "smart_group_op_greater_than", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 761, 43)))
    private fun buildOpLessThanString()        = StringResource("string:smart_group_op_less_than", "smart_group_op_less_than", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 835, 40)))
    private fun buildOpBetweenString()         = StringResource("string:smart_group_op_between", "smart_group_op_between", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 595, 42)))
    private fun buildOpNotBetweenString()      = StringResource("string:smart_group_op_not_between", "smart_group_op_not_between", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 876, 50)))
    /**
     * smart_group_op_is at 805 sits between greater_than (761 + 43 = 804) and less_than at 835,
     * again by key order.
     */
    private fun buildOpIsString()              = StringResource("string:smart_group_op_is", "smart_group_op_is", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 805, 29)))
    private fun buildLogicAndString()          = StringResource("string:smart_group_logic_and", "smart_group_logic_and", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 528, 33)))
    /**
     * This entry ends at 562 + 32 = 594, directly before op_between at 595.
     */
    private fun buildLogicOrString()           = StringResource("string:smart_group_logic_or", "smart_group_logic_or", setOf(ResourceItem(emptySet(), "composeResources/com.zoho.oneadmin.oneadminsharedlogic/values/strings.commonMain.cvr", 562, 32)))

}
