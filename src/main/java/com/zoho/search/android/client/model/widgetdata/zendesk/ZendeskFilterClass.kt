/*
 * Pairs a filter's display name and key with its selectable values, each starting empty.
 */
package com.zoho.search.android.client.model.widgetdata.zendesk

import com.zoho.search.android.client.model.filter.SimpleFilterObject

class ZendeskFilterClass {
    var displayName: String = ""
    var key:String = ""
    var valueList:List<SimpleFilterObject> = ArrayList()
}
