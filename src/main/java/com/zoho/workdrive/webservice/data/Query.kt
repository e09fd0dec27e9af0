/*
 * Carries filter, sort, paging, include and scope parameters for a request as a Parcelable value,
 * with flags reporting which groups are set.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Query(
    var filterType: List<String>? = emptyList(),
    var filterValue: List<String>? = emptyList(),
    var sortType: String? = null,
    var sortOrder: String? = null,
    var searchKey:String = "all",
    var searchValue:String? = null,
    var offset: Int = -1,
    var limit: Int = -1,
    var includeValue: String? = null,
    var sharedBy:String?=null,
    var labelId:String?=null,
    var organizationId:String? = null
) : Parcelable {
    val hasSort: Boolean get() = !sortOrder.isNullOrEmpty() && !sortType.isNullOrEmpty()
    /**
     * Needs filter types whose count matches the values; two types and one value gives false.
     */
    val hasFilter: Boolean get() = !filterType.isNullOrEmpty() && (filterType?: emptyList()).size == (filterValue?: emptyList()).size
    val hasLimit: Boolean get() = limit > 0
    /**
     * Offset defaults to -1 as unset; 0 counts as set, unlike limit.
     */
    val hasOffset: Boolean get() = offset >= 0
    val hasInclude : Boolean get() = !includeValue.isNullOrEmpty()

    override fun toString(): String {
        return ""
    }

    companion object {
        val empty = Query()
    }
}
