/*
 * Caches project module filter data for the whole process in a companion object. getModuleFilters
 * answers from the in-memory map when it can, and otherwise fetches through the widget data API
 * and caches the result before reporting it. The companion also holds a portal time zone flag,
 * read once from ZOSPrefManager when the companion initializes and afterwards changed only in
 * memory.
 */
package com.zoho.searchsdk.cache

import app.widgetdata.SearchError
import app.widgetdata.WidgetDataRequest
import app.widgetdata.WidgetDataResponse
import com.zoho.search.android.client.SearchClientSDK
import com.zoho.search.android.client.model.widgetdata.project.ProjectModule
import com.zoho.search.android.client.widgetdata.WidgetDataRequestCallBack
import com.zoho.searchsdk.data.ZOSPrefManager

class ProjectFilterRepo {
    companion object {

        /**
         * Keyed by createCustomModuleID of the project and module ids; the portal id is not part
         * of the key. Entries are never removed here, only replaced all at once through
         * setCustomModuleIDVsModuleMap.
         */
        private var customModuleIDVsModuleMap : MutableMap<String, ProjectModule> = mutableMapOf()
        private var isPortalTimeZone: Boolean = ZOSPrefManager().isProjectPortalTimeZone()

        /**
         * The two ids joined with a separator. For example, project "12" and module "34"
         * give "12_34".
         */
        private fun createCustomModuleID(projectId : String, moduleId : String) : String{
            return projectId.plus("_").plus(moduleId)
        }

        fun getModuleFilters(portalID: Long, projectID : Long, moduleID : Long, moduleCallBack: ModuleCallBack) {
            val customModuleID = createCustomModuleID(projectID.toString(), moduleID.toString())
            // On a hit, onSuccess runs synchronously before getModuleFilters returns. On a miss,
            // it runs later from the fetch callback, so callers must handle both timings.
            if (customModuleIDVsModuleMap.containsKey(customModuleID)) {
                moduleCallBack.onSuccess(customModuleIDVsModuleMap[customModuleID])
            } else {
                val req = WidgetDataRequest.ProjectsFilterBuilder()
                    .withProjectPortalId(portalID.toString())
                    .withProjectId(projectID.toString())
                    .withModule(moduleID.toString())
                    .setValue("getprojectsmoduledata")
                    .build()
                SearchClientSDK.getWidgetDataAPI().fetchWidgetData(req, object : WidgetDataRequestCallBack {

                    override fun onWidgetDataRequestCompleted(res: WidgetDataResponse?) {
                        // The module is cached even when res or serviceData is null, which leaves
                        // projectFilterList null. Later calls then return that cached module
                        // without fetching again.
                        val module = ProjectModule()
                        module.id = moduleID.toInt()
                        module.projectFilterList = res?.serviceData?.departments
                        customModuleIDVsModuleMap[customModuleID] = module
                        moduleCallBack.onSuccess(customModuleIDVsModuleMap[customModuleID])
                    }

                    fun onWidgetDataRequestReady() {

                    }

                    // Errors are not cached, so the next call for the same ids sends a new
                    // request.
                    override fun onWidgetDataRequestError(err: SearchError?) {
                        moduleCallBack.onFailure()
                    }
                })
            }
        }

        /**
         * setPortalTimeZone and applyPortalTimeZone write the same flag, and isPortalTimeZone and
         * isPortalTimeZoneApplied read it. None of them saves the flag back to preferences.
         */
        fun setPortalTimeZone(isPortalTimeZone: Boolean) {
            Companion.isPortalTimeZone = isPortalTimeZone
        }

        fun isPortalTimeZone(): Boolean {
            return isPortalTimeZone
        }

        fun isPortalTimeZoneApplied(): Boolean {
            return isPortalTimeZone
        }
        /**
         * Stores the given map itself as the cache, so later fetches add their entries to the
         * caller's map.
         */
        fun setCustomModuleIDVsModuleMap(customModuleIDVsModuleMap : MutableMap<String, ProjectModule>) {
            Companion.customModuleIDVsModuleMap = customModuleIDVsModuleMap
        }
        fun getCustomModuleIDVsModuleMap() = customModuleIDVsModuleMap
        fun applyPortalTimeZone(applyPrtTimeZn: Boolean) {
            isPortalTimeZone = applyPrtTimeZn
        }
    }
}
