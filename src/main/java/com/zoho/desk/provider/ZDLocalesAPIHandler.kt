/*
 * Singleton that forwards each of its three calls, with only the callback and org id, to a
 * different method on the shared DeskRepository; none takes optional parameters or returns a
 * value.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.locales.ZDCountries
import com.zoho.desk.provider.locales.ZDLanguages
import com.zoho.desk.provider.locales.ZDTimeZones
import com.zoho.desk.provider.respositorylayer.DeskRepository

object ZDLocalesAPIHandler {
    private val repository = DeskRepository.instance

    fun listAllLanguages(callback: ZDCallback, orgId: String) {
        repository.getTicketCount(callback, orgId)
    }

    fun listAllCountries(callback: ZDCallback, orgId: String) {
        repository.getSupportConfig(callback, orgId)
    }

    fun listAllTimeZones(callback: ZDCallback, orgId: String) {
        repository.getOrgCounts(callback, orgId)
    }
}
