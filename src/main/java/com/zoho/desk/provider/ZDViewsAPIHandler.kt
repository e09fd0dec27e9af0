package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.views.ZDAvailableFieldList
import com.zoho.desk.provider.views.ZDViewsList

/**
 * Both methods share one argument shape, with module as a free-form string. They differ only in
 * the result type delivered to the callback.
 */
object ZDViewsAPIHandler {

    /**
     * Captured once at object initialisation and shared by both view methods.
     */
    private val deskRepository: DeskRepository = DeskRepository.instance

    /**
     * Get list of views.
     *
     * @param callback list of views.
     * @param orgId organization id.
     * @param module module name.
     * @param optionalParams optional parameters.
     */

    fun listAllView(
        callback: ZDCallback,
        orgId: String,
        module: String,
        optionalParams: HashMap<String, Any>?
    ) = deskRepository.listModuleRecords(callback, orgId, module, optionalParams)

    /**
     * Get available field list.
     *
     * @param callback available field list.
     * @param orgId organization id.
     * @param module module name.
     * @param optionalParams optional parameters.
     */

    fun getAvailableFieldList(
        callback: ZDCallback,
        orgId: String,
        module: String,
        optionalParams: HashMap<String, Any>?
    ) = deskRepository.listModuleFields(callback, orgId, module, optionalParams)
}
