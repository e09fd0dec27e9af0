/*
 * A process-wide registry of WorkbookContainer objects keyed by resource id, whose entries stay
 * until removed one by one or cleared together.
 */
package com.zoho.sheet.android.offline.data

import com.adventnet.zoho.websheet.model.WorkbookContainer

object ZSheetOfflineContainer {
    private val offlineWorkbookContainer = HashMap<String, WorkbookContainer>()

    /**
     * Throws NullPointerException if either argument is null, and replaces any existing entry for
     * the same id.
     */
    fun setOfflineWorkbookContainer(resourceId: String?, container: WorkbookContainer?) {
        offlineWorkbookContainer[resourceId!!] = container!!
    }

    fun getOfflineWorkbookContainer(resourceId: String?): WorkbookContainer? =
            offlineWorkbookContainer.get(resourceId)

    fun removeOfflineContainer() {
        offlineWorkbookContainer.clear()
    }

    fun removeOfflineWorkbookContainer(resourceId: String?) {
        if (offlineWorkbookContainer.containsKey(resourceId)) offlineWorkbookContainer.remove(resourceId)
    }
}
