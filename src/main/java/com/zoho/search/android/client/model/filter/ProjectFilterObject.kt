/*
 * Holds the selections of a project search filter (inherited portal, project, modules and custom
 * key/value filters) and turns them into a JSON array of filter entries. toJSONArray adds an entry
 * only for a selection that is present, and ends with the inherited date filter. isEmpty2 reports
 * whether any selection counts. clone gives the copy its own project object and its own lists, so
 * list edits on the copy leave the original alone.
 */
package com.zoho.search.android.client.model.filter

import app.search.util.FilterJson
import org.json.JSONArray

class ProjectFilterObject : AbstractFilter("projects") {
    /**
     * A null project, or one whose id is -1 or 0, adds no "project_id" entry and does not count in
     * isEmpty2.
     */
    var projectObject: ChildFilterObject? = null
    var moduleObjectList: MutableList<ChildFilterObject> = ArrayList()
    var customFilterList: MutableList<CustomFilter> = ArrayList()

    /**
     * super.clone() gives the base copy. projectObject gets its own copy, and each list
     * is replaced by a new list. The ChildFilterObject and CustomFilter entries inside those lists
     * are still shared with the original.
     */
    override fun clone(): ProjectFilterObject {
        val objectClone = super.clone() as ProjectFilterObject
        if (projectObject != null) {
            objectClone.projectObject = projectObject!!.copy()
        }
        if (moduleObjectList.isNotEmpty()) {
            objectClone.moduleObjectList = moduleObjectList.toMutableList()
        } else {
            objectClone.moduleObjectList = ArrayList()
        }
        if (customFilterList.isNotEmpty()) {
            objectClone.customFilterList = customFilterList.toMutableList()
        } else {
            objectClone.customFilterList = ArrayList()
        }
        return objectClone
    }

    override fun toJSONArray(): JSONArray {
        val jsonArray = JSONArray()
        // Ids -1 and 0 are both skipped. For example, a portal with id 0 adds nothing, while id 42
        // adds an "accounts_list" entry with value 42.
        if ((portalObject != null) && portalObject!!.id != -1L && portalObject!!.id != 0L) {
            jsonArray.put(FilterJson.longFilter("accounts_list", portalObject!!.id))
        }
        if ((projectObject != null) && projectObject!!.id != -1L && projectObject!!.id != 0L) {
            jsonArray.put(FilterJson.longFilter("project_id", projectObject!!.id))
        }
        if (moduleObjectList.isNotEmpty()) {
            // All modules go into one "module" array made from their labels. Module ids play no
            // part in the JSON.
            jsonArray.put(FilterJson.arrayFilter("module", FilterJson.collectLabels(moduleObjectList)))
        }
        for (filter in customFilterList) {
            // A custom filter with no values is left out, so its key never shows up with an empty
            // array.
            if (filter.provalueList.isNotEmpty()) {
                jsonArray.put(FilterJson.arrayFilter(filter.key, FilterJson.collectKeys(filter.provalueList)))
            }
        }
        // The date filter goes in after every other entry.
        addDateFilter(jsonArray)
        return jsonArray
    }

    /**
     * Every check sits inside the portalObject branch, so a null portal returns true even when a
     * project or modules are set. Example: one module with id 0 and no project gives true, while
     * two modules give false whatever their ids.
     */
    override fun isEmpty2(): Boolean {
        if (portalObject != null) {
            if (portalObject!!.id != 0L) {
                // A portal with a nonzero id counts only when isHasMultiPortal is set.
                if (isHasMultiPortal) {
                    return false
                }
            }
            if (projectObject != null) {
                if (projectObject!!.id != 0L && projectObject!!.id != -1L) {
                    return false
                }
            }
            if (moduleObjectList.size > 1) {
                return false
            } else if (moduleObjectList.size == 1) {
                if (moduleObjectList[0].id != 0L) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * key becomes the JSON filter name. The filter's values come from the keys of the entries in
     * provalueList.
     */
    class CustomFilter {
        var key: String = ""
        var provalueList: MutableList<SimpleFilterObject> = ArrayList()
        var onlyIDLoaded = false
    }

    fun addCustomFilter(customFilter: CustomFilter) {
        customFilterList.add(customFilter)
    }

    fun clearCustomFilters() {
        customFilterList.clear()
    }

    fun clearModuleObjects() {
        moduleObjectList.clear()
    }
}
