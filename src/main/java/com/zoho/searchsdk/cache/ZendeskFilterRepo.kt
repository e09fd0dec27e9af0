/*
 * Caches Zendesk module filter data for the whole process in a map keyed by module name alone. On
 * a miss it fetches through the widget data API using the connector id, module name and app id. A
 * fetched module is stored before onSuccess is called, and failures go to onFailure without being
 * cached.
 */
package com.zoho.searchsdk.cache

import com.zoho.search.android.client.model.widgetdata.zendesk.ZendeskFilterClass
import app.widgetdata.SearchError
import app.widgetdata.WidgetDataRequest
import app.widgetdata.WidgetDataResponse
import com.zoho.search.android.client.SearchClientSDK
import com.zoho.search.android.client.model.widgetdata.zendesk.ZendeskModule
import com.zoho.search.android.client.widgetdata.WidgetDataRequestCallBack

class ZendeskFilterRepo {
    companion object {

        private var moduleIDVsModuleMap : MutableMap<String, ZendeskModule> = mutableMapOf()

        fun getModuleFilters(portalID: Long, moduleName: String, appID : String, moduleCallBacks: ModuleCallBacks) {

            if (moduleIDVsModuleMap.containsKey(moduleName)) {
                // Map values are non-null, so a hit always calls onSuccess, synchronously and
                // before this method returns.
                moduleIDVsModuleMap[moduleName]?.let { moduleCallBacks.onSuccess(it) }
            } else {
                val req = WidgetDataRequest.ZendeskFilterBuilder()
                    .withConnectorId(portalID.toString())
                    .withZendeskModule(moduleName)
                    .withAppId(appID)
                    .setValue("getzendeskmoduledata")
                    .build()
                SearchClientSDK.getWidgetDataAPI().fetchWidgetData(req, object : WidgetDataRequestCallBack {

                    override fun onWidgetDataRequestCompleted(res: WidgetDataResponse?) {
                        val module = ZendeskModule()
                        module.name = moduleName
                        // A null response or serviceData leaves the list null. That module is
                        // still cached and returned on later calls for the same module name.
                        module.zendeskFilterList = res?.serviceData?.filters as MutableList<ZendeskFilterClass>?
                        moduleIDVsModuleMap[moduleName] = module
                        moduleIDVsModuleMap[moduleName]?.let { moduleCallBacks.onSuccess(it) }
                    }

                    fun onWidgetDataRequestReady() {

                    }

                    // Nothing is stored on error, so the next request for this module name fetches
                    // again.
                    override fun onWidgetDataRequestError(err: SearchError?) {
                        moduleCallBacks.onFailure()
                    }
                })
            }
        }

        /**
         * Replaces the cache with the given map object, which later fetches then modify directly.
         */
        fun setModuleIDVsModuleMap(moduleIDVsModuleMap : MutableMap<String, ZendeskModule>) {
            Companion.moduleIDVsModuleMap = moduleIDVsModuleMap
        }
        fun getModuleIDVsModuleMap() = moduleIDVsModuleMap
    }
}
