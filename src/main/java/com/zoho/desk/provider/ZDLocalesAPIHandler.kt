package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.locales.ZDCountries
import com.zoho.desk.provider.locales.ZDLanguages
import com.zoho.desk.provider.locales.ZDTimeZones
import com.zoho.desk.provider.respositorylayer.DeskRepository

/**
 * Each lookup needs only orgId; unlike most handlers here, none of these accepts optional
 * parameters.
 */
object ZDLocalesAPIHandler {
    private val repository = DeskRepository.create()

    fun listAllLanguages(callback: ZDCallback<ZDLanguages>, orgId: String) {
        repository.getTicketCount(callback, orgId)
    }

    fun listAllCountries(callback: ZDCallback<ZDCountries>, orgId: String) {
        repository.getSupportConfig(callback, orgId)
    }

    fun listAllTimeZones(callback: ZDCallback<ZDTimeZones>, orgId: String) {
        repository.getOrgCounts(callback, orgId)
    }
}
