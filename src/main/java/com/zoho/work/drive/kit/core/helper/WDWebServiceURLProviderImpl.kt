/*
 * Forwards every URL query to InternalCoreModule.urlProvider, so callers can reach that provider
 * through one object. It holds no state of its own. Each function and property looks up
 * urlProvider at call time, so a replaced provider takes effect on the next call. Results, nulls
 * and exceptions come straight from the provider.
 */
package com.zoho.work.drive.kit.core.helper

import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.workdrive.webservice.api.WDWebServiceURLProvider

@StabilityInferred(parameters = 0)
object WDWebServiceURLProviderImpl : WDWebServiceURLProvider {
    fun getBaseURLForExternalShareURL(baseDomain: String): String {
        return InternalCoreModule.urlProvider.getBaseURLForExternalShareURL(baseDomain)
    }

    /**
     * This is the only member marked override; the other members are plain functions of this
     * object.
     */
    override val baseUrl: String
        get() = InternalCoreModule.urlProvider.baseUrl

    val dclBody: String
        get() = InternalCoreModule.urlProvider.dclBody

    fun getExternalUploadURL(baseDomain: String, isLocalSetup: Boolean): String {
        return InternalCoreModule.urlProvider.getExternalUploadURL(baseDomain, isLocalSetup)
    }

    fun getRequiredExternalUploadURL(isLocalSetup: Boolean): String {
        return InternalCoreModule.urlProvider.getRequiredExternalUploadURL(isLocalSetup)
    }

    fun getRequiredUploadProgressURL(isLocalSetup: Boolean): String {
        return InternalCoreModule.urlProvider.getRequiredUploadProgressURL(isLocalSetup)
    }

    fun getRequiredUploadURL(isLocalSetup: Boolean): String {
        return InternalCoreModule.urlProvider.getRequiredUploadURL(isLocalSetup)
    }

    /**
     * The nullable argument is passed through unchanged.
     */
    fun getTopLevelDomainFromURL(urlString: String?): String {
        return InternalCoreModule.urlProvider.getTopLevelDomainFromURL(urlString)
    }

    fun transformUrl(baseUrl: String): String {
        return InternalCoreModule.urlProvider.transformUrl(baseUrl)
    }
}
