/*
 * Serializable filter model whose snake_case JSON keys map to camelCase properties, each nullable
 * and defaulting to null, so missing keys decode to null. equals, hashCode and toString are
 * written by hand over the same eleven properties, so two instances holding equal values compare
 * equal and hash alike.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All properties are mutable vars read by hashCode, so an instance must not be changed while it is
 * stored in a hash set or used as a map key.
 */
@Serializable
class FilterModel(


    @SerialName("boardlist_id")
    var boardListId: String? = null,

    @SerialName("created_time")
    var createdTime: Long? = null,


    @SerialName("criteria_id")
    var criteriaId: String? = null,

    @SerialName("filter_key")
    var filterKey: String? = null,

    @SerialName("filter_operator")
    var filterOperator: String? = null,

    @SerialName("filter_value")
    var filterValue: String? = null,

    @SerialName("shared_by")
    var sharedBy: String? = null,


    @SerialName("shared_to")
    var sharedTo: String? = null,

    @SerialName("collaborator")
    var collaborator: String? = null,

    @SerialName("collaborator_user_details")
    var collaboratorUserDetails: UserData2? = null,


    @SerialName("duration")
    var duration: String? = null
) {


    /**
     * Compares by value. A reference to the same object returns true at once, and a
     * non-FilterModel returns false. After that, each property is compared with ==, which treats
     * two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterModel) return false

        if (boardListId != other.boardListId) return false
        if (createdTime != other.createdTime) return false
        if (criteriaId != other.criteriaId) return false
        if (filterKey != other.filterKey) return false
        if (filterOperator != other.filterOperator) return false
        if (filterValue != other.filterValue) return false
        if (sharedBy != other.sharedBy) return false
        if (sharedTo != other.sharedTo) return false
        if (collaborator != other.collaborator) return false
        // The nested comparison uses UserData2's own equals.
        if (collaboratorUserDetails != other.collaboratorUserDetails) return false
        if (duration != other.duration) return false

        return true
    }

    /**
     * Combines the same properties that equals checks, in the same order, which keeps the
     * equals/hashCode contract. A null property contributes 0, so an all-null instance stays 0 at
     * every step and hashes to 0.
     */
    override fun hashCode(): Int {
        var result = boardListId?.hashCode() ?: 0
        result = 31 * result + (createdTime?.hashCode() ?: 0)
        result = 31 * result + (criteriaId?.hashCode() ?: 0)
        result = 31 * result + (filterKey?.hashCode() ?: 0)
        result = 31 * result + (filterOperator?.hashCode() ?: 0)
        result = 31 * result + (filterValue?.hashCode() ?: 0)
        result = 31 * result + (sharedBy?.hashCode() ?: 0)
        result = 31 * result + (sharedTo?.hashCode() ?: 0)
        result = 31 * result + (collaborator?.hashCode() ?: 0)
        result = 31 * result + (collaboratorUserDetails?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property in declaration order, and collaboratorUserDetails is rendered through
     * its own toString.
     */
    override fun toString(): String {
        return "FilterModel(boardListId=$boardListId, createdTime=$createdTime, criteriaId=$criteriaId, filterKey=$filterKey, filterOperator=$filterOperator, filterValue=$filterValue, sharedBy=$sharedBy, sharedTo=$sharedTo, collaborator=$collaborator, collaboratorUserDetails=$collaboratorUserDetails, duration=$duration)"
    }


}
