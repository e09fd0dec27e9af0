/*
 * Singleton that routes five calls to the shared DeskRepository, each to a different repository
 * method with its arguments unchanged; every method returns Unit, so callers depend on the
 * callback for outcomes.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.layouts.ZDLayoutList
import com.zoho.desk.provider.layouts.ZDLookupDataList
import com.zoho.desk.provider.layouts.ZDLookupList
import com.zoho.desk.provider.layouts.ZDMyLayoutList
import com.zoho.desk.provider.respositorylayer.DeskRepository

import java.util.HashMap

object ZDLayoutsAPIHandler {


    /**
     * Declared var, unlike the val in the other handlers, so it can be reassigned inside this
     * object; every method reads it at call time.
     */
    private var repository: DeskRepository = DeskRepository.instance

    fun getMyForm(
        callback: ZDCallback,
        orgId: String,
        layoutId: String?,
        module: String?,
        optionalParam: HashMap<String, Any>?
    ) {
        // layoutId and module are nullable and reach listCustomReports without a null check.
        repository.listCustomReports(callback, orgId, layoutId, module, optionalParam)
    }


    fun getMyLayouts(
        callback: ZDCallback,
        orgId: String,
        moduleName: String,
        optionalParams: HashMap<String, Any>?
    ) {
        repository.getModuleRecords(callback, orgId, moduleName, optionalParams)
    }


    fun getLookupList(
        callback: ZDCallback,
        orgId: String,
        layoutId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        // Passes layoutId to getLayoutDetails as given.
        repository.getLayoutDetails(callback, orgId, layoutId, optionalParams)
    }

    fun getLayouts(
        callback: ZDCallback,
        orgId: String,
        moduleName: String, optionalParams: HashMap<String, Any>?
    ) {
        repository.getModuleFields(callback, orgId, moduleName, optionalParams)
    }

    fun getLookupDataList(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        // Forwards to listArticleCategories; no layout or module id is sent.
        repository.listArticleCategories(
            callback, orgId, optionalParams
        )
    }

}
