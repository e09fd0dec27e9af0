/*
 * Holds the selections of a Zendesk search filter (inherited portal, organizations, one module,
 * custom filters and an app id) and turns them into a JSON array of filter entries. clone gives
 * the copy new lists, but the copy still holds the same entries. isEmpty2 looks only at the
 * organization list.
 */
package com.zoho.search.android.client.model.filter

import app.search.util.FilterJson
import org.json.JSONArray

class ZendeskFilterObject : AbstractFilter("zendesk") {
    var orgObjectList: MutableList<ChildFilterObject> = ArrayList()
    var moduleObject: ChildFilterObject? = null
    /**
     * When set, this adds an "app_id" entry as the last item of the array, after the date filter.
     */
    var appID : String? = null

    var customFilterList: MutableList<CustomFilter> = ArrayList()
    /**
     * Both lists are replaced by new lists. moduleObject and appID are left as super.clone() set
     * them.
     */
    override fun clone(): ZendeskFilterObject {
        val objectClone = super.clone() as ZendeskFilterObject
        objectClone.orgObjectList = orgObjectList.toMutableList()
        objectClone.customFilterList = customFilterList.toMutableList()
        return objectClone
    }

    override fun toJSONArray(): JSONArray {
        val jsonArray = JSONArray()
        if ((portalObject != null) && portalObject!!.id != -1L && portalObject!!.id != 0L) {
            jsonArray.put(FilterJson.longFilter("accounts_list", portalObject!!.id))
        }
        if (orgObjectList.isNotEmpty()) {
            jsonArray.put(FilterJson.arrayFilter("organization", FilterJson.collectLabels(orgObjectList)))
        }
        // A module named "all" adds nothing. Any other name adds a single "module" string entry.
        if (moduleObject != null && moduleObject?.name != "all") {
            jsonArray.put(FilterJson.stringFilter("module", moduleObject?.name))
        }
        for (filter in customFilterList) {
            if (filter.proValueList.isNotEmpty()) {
                // Custom values go through typedArrayFilter with a fixed extra argument of 2,
                // while organizations use a plain arrayFilter.
                jsonArray.put(FilterJson.typedArrayFilter(filter.key, FilterJson.collectKeys(filter.proValueList), 2))
            }
        }
        addDateFilter(jsonArray)
        if(appID != null){
            jsonArray.put(FilterJson.stringFilter("app_id", appID.toString()))
        }
        return jsonArray
    }

    /**
     * Portal, module, custom filters and appID are ignored here. Example: no organizations gives
     * true, one organization with id 0 gives true, and two organizations give false.
     */
    override fun isEmpty2(): Boolean {
        if (orgObjectList.size > 1) {
            return false
        } else if (orgObjectList.size == 1) {
            return orgObjectList[0].id == 0L
        }
        return true
    }

    class CustomFilter {
        var key: String = ""
        var proValueList: MutableList<SimpleFilterObject> = ArrayList()
        var onlyIDLoaded = false
    }

    fun addCustomFilter(customFilter: CustomFilter) {
        customFilterList.add(customFilter)
    }

    fun clearCustomFilters() {
        customFilterList.clear()
    }

    fun clearOrgObjects() {
        orgObjectList.clear()
    }
}
