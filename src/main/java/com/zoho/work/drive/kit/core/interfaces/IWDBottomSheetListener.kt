/*
 * Callback contract for a bottom sheet that loads teams and team folders, reports picks and
 * clicks, and toggles loading UI.
 */
package com.zoho.work.drive.kit.core.interfaces

import com.zoho.teamdrive.sdk.model.Team
import com.zoho.teamdrive.sdk.model.Workspace

interface IWDBottomSheetListener {
    fun onLoadTeamsList(teamsList: List<Team>, isFromDB: Boolean)

    fun onLoadTeamFolderList(
        teamFolderList: List<Workspace>,
        teamObject: Team,
        isFromDB: Boolean
    )

    /**
     * Reports a pick with the new and last parent ids and an int item type.
     */
    fun onDocumentSelected(
        selectedObject: Any?,
        newParentId: String,
        lastParentID: String,
        itemType: Int
    )

    /**
     * model defaults to null, so Kotlin callers may omit it.
     */
    fun onBottomSheetItemClicked(position: Int, itemId: Int, selectedObject: Any?, model: Any? = null)

    fun isToShowLoadingUI(isToShowLoading: Boolean)
}
