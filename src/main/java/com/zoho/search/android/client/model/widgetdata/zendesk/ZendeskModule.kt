/*
 * Describes a module by its name, a private type that starts as UNKNOWN, and an ordered, initially
 * null filter list.
 */
package com.zoho.search.android.client.model.widgetdata.zendesk

import com.zoho.search.android.client.model.search.results.ZendeskResult

class ZendeskModule {
    var name: String? = null
    private var type: ZendeskResult.ZendeskModuleType = ZendeskResult.ZendeskModuleType.UNKNOWN
    var zendeskFilterList:MutableList<ZendeskFilterClass>? = null

    /**
     * Inserts at index 0, so the filter comes first, and does nothing while the list is null.
     */
    fun addFilterAtFront(zendeskFilterClass: ZendeskFilterClass) {
        zendeskFilterList?.add(0,zendeskFilterClass)
    }
}
