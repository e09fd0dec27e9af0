package labels

import api.response.CustomSorting
import app.core.PelnoLorStrings
import org.jetbrains.compose.resources.StringResource

/**
 * Finds the smart-group label resource for a key that the conditions API sends (a criteria, a
 * parent criteria, an operator or a logic operand); null for a key it has no label for.
 */
object ResourceIndex {
    private val sorting = CustomSorting()

    fun find(key: String): StringResource? = with(PelnoLorStrings) {
        with(sorting) {
            when (key) {
                "name" -> getNameString()
                "email" -> getEmailString()
                "department" -> getDepartmentString()
                "designation" -> getDesignationString()
                "location" -> getLocationString()
                "status" -> getStatusString()
                "time_zone" -> getTimeZoneString()
                "country_code" -> getCountryCodeString()
                "language_code" -> getLanguageCodeString()
                "created_time" -> getCreatedTimeString()
                "group" -> getParentGroupString()
                "user" -> getParentUserString()
                "contains" -> getOpContainsString()
                "not_equals" -> getOpNotEqualsString()
                "equals" -> getOpEqualsString()
                "starts_with" -> getOpStartsWithString()
                "ends_with" -> getOpEndsWithString()
                "greater_than" -> getOpGreaterThanString()
                "less_than" -> getOpLessThanString()
                "between" -> getOpBetweenString()
                "not_between" -> getOpNotBetweenString()
                "is" -> getOpIsString()
                "and" -> getLogicAndString()
                "or" -> getLogicOrString()
                else -> null
            }
        }
    }
}
