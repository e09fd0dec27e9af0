/*
 * Describes one board list record decoded by kotlinx.serialization, each nullable property bound
 * to a snake_case key so an absent key leaves null. Value equality, hashing and a readable string
 * are written by hand over all nine properties, and equals and hashCode must keep covering the
 * same set.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName replaces the fully qualified Kotlin name as this type's serial name,
 * which polymorphic serialization writes as the type discriminator.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.BoardListsModel")
class BoardListsModel(
    @SerialName("boardlist_id")
    var boardListId: String? = null,
    @SerialName("boardlist_type")
    var boardListType: String? = null,
    @SerialName("created_time_long")
    var createdTimeLong: Long? = null,
    @SerialName("filter_expression")
    var filterExpression: String? = null,
    @SerialName("filters")
    var filters: List<FilterModel>? = null,
    @SerialName("modified_time_long")
    var modifiedTimeLong: Long? = null,
    @SerialName("name")
    var name: String? = null,
    @SerialName("noteboard_id")
    var noteboardId: String? = null,
    @SerialName("sort_column")
    var sortColumn: String? = null
) : BaseResponse() {
    /**
     * Equal only when all nine properties match; two nulls count as equal, and filters are
     * compared element by element through the elements' equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoardListsModel) return false

        if (boardListId != other.boardListId) return false
        if (boardListType != other.boardListType) return false
        if (createdTimeLong != other.createdTimeLong) return false
        if (filterExpression != other.filterExpression) return false
        if (filters != other.filters) return false
        if (modifiedTimeLong != other.modifiedTimeLong) return false
        if (name != other.name) return false
        if (noteboardId != other.noteboardId) return false
        if (sortColumn != other.sortColumn) return false

        return true
    }

    /**
     * Folds properties in declaration order as 31 * result + h, using 0 for null, so an instance
     * with every property null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = boardListId?.hashCode() ?: 0
        result = 31 * result + (boardListType?.hashCode() ?: 0)
        result = 31 * result + (createdTimeLong?.hashCode() ?: 0)
        result = 31 * result + (filterExpression?.hashCode() ?: 0)
        result = 31 * result + (filters?.hashCode() ?: 0)
        result = 31 * result + (modifiedTimeLong?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (noteboardId?.hashCode() ?: 0)
        result = 31 * result + (sortColumn?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BoardListsModel(boardListId=$boardListId, boardListType=$boardListType, createdTimeLong=$createdTimeLong, filterExpression=$filterExpression, filters=$filters, modifiedTimeLong=$modifiedTimeLong, name=$name, noteboardId=$noteboardId, sortColumn=$sortColumn)"
    }


}
