/*
 * Holds the fields of one project search hit and passes its four constructor arguments to
 * AbstractSearchResult unchanged. All fields start as null, false or an empty list until the
 * caller fills them. Owner data exists twice: as a single ownerZuid/ownerName pair and as
 * ownerList of ProjectContact.
 */
package com.zoho.search.android.client.model.search.results

import com.zoho.search.android.client.model.callout.ProjectContact

@Suppress("UNUSED")
class ProjectResult(serviceName: String?,
        portalID: String?, positionIndex: Int, entityID: String?
) : AbstractSearchResult(serviceName, portalID, positionIndex, entityID) {
    var title: String? = null
    var taskId: String? = null
    var taskListId : String? = null
    var bugId: String? = null
    var projectName: String? = null
    var projectId: String? = null
    var moduleID: Int? = null
    var moduleName: String? = null
    var milestone: String? = null
    var status: String? = null
    var isRecurrence = false
    /**
     * The update time is stored as a String in milliseconds plus a formatted String, while the due
     * date uses a Long in milliseconds.
     */
    var updatedTimeMS: String? = null
    var updatedTimeFormatted: String? = null
    var dueDateMS: Long? = null
    var dueDateFormatted: String? = null
    var ownerZuid: String? = null
    var ownerName: String? = null
    var ownerList: MutableList<ProjectContact> = ArrayList()
    var flag: String? = null
    var statusColorCodeString: String? = null
    var milestoneId: String? = null
    var category: String? = null

}
