package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.tickettemplate.ZDTicketTemplateDetail
import com.zoho.desk.provider.tickettemplate.ZDTicketTemplateList

/**
 * getTemplateDetail takes optionalParams before templateId, matching the repository call's
 * argument order. Callers using positional arguments must keep that order.
 */
object ZDTicketTemplateAPIHandler {

    /**
     * Captured once at object initialisation and shared by both template methods.
     */
    private val deskRepository: DeskRepository = DeskRepository.instance

    /**
     * Get list of ticket templates.
     *
     * @param callback list of ticket templates.
     * @param orgId organization id.
     * @param optionalParams optional parameters.
     */

    fun getTicketTemplateList(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) = deskRepository.listSla(callback, orgId, optionalParams)

    /**
     * getDetails ticket template
     *
     * @param callback ticket template information.
     * @param orgId organization id.
     * @param optionalParams optional parameters.
     * @param templateId template id.
     */

    fun getTemplateDetail(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?,
        templateId: String
    ) = deskRepository.getTemplate(callback, orgId, optionalParams, templateId)
}
