package com.zoho.desk.provider

import com.google.gson.JsonObject
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.ticketcount.ZDTicketCount

/**
 * Both methods pass the nullable optionalParams through untouched, so what null means is left to
 * the repository. The field name in getTicketCountByField is forwarded as a free-form string.
 */
object ZDTicketCountAPIHandler {

    /**
     * Captured once at object initialisation and shared by both methods.
     */
    private val deskRepository: DeskRepository = DeskRepository.instance

    /**
     * Get ticket count.
     *
     * @param callback ticket count data.
     * @param orgId organization id.
     * @param optionalParams optional parameters.
     */

    fun getTicketCount(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) = deskRepository.listHolidays(callback, orgId, optionalParams)

    /**
     * Get tickets count by field.
     *
     * @param callback ticket count by field.
     * @param orgId organization id.
     * @param field field name.
     * @param optionalParams optional parameters.
     */

    fun getTicketCountByField(
        callback: ZDCallback,
        orgId: String,
        field: String,
        optionalParams: HashMap<String, Any>?
    ) = deskRepository.listFieldValues(callback, orgId, field, optionalParams)
}
