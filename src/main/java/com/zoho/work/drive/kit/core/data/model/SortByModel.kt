/*
 * Sort option whose server label is turned into a snake_case sort key, with its selection and
 * direction flags kept as changeable state.
 */
package com.zoho.work.drive.kit.core.data.model

data class SortByModel(val mSortByName: String, var isSelected: Boolean = false, var isAscending: Boolean = false, val mSortByServerName: String) {
    fun getTeamDriveSDKConstant(): String {
        // Default for labels that match no branch; matching is exact and case-sensitive, so "name"
        // returns last_modified.
        var sortByValue = "last_modified"
        when (mSortByServerName) {
            "Name" -> {
                sortByValue = "name"
            }
            "Created Time" -> {
                sortByValue = "created_time"
            }
            "Last Modified" -> {
                sortByValue = "last_modified"
            }
            "Shared Time" -> {
                sortByValue = "shared_time"
            }
        }
        return sortByValue
    }
}
