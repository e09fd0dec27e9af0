/*
 * Declares how endpoint URLs are built for resources, uploads, upload progress, avatars, PDF
 * downloads and external shares, and exposes a base URL, base domain and body string. Callers
 * choose URLs by integer type codes and optional flags whose defaults are declared here, so every
 * implementation inherits them. toTransformed adds a guarded rewrite on top of transformUrl. EMPTY
 * is a placeholder whose overrides all return blank strings.
 */
package com.zoho.work.drive.kit.common

import android.webkit.URLUtil

interface WorkDriveURLProvider {
    fun getTopLevelDomainFromURL(urlString: String?): String
    /**
     * Defaults on this declaration apply to every call through the interface type; overriding
     * functions cannot redeclare them, which is why EMPTY's overrides omit them.
     */
    fun getRequiredURL(
        urlType: Int,
        resourceId: String?,
        conversionEngineType: Int = 0,
        isFromExternalShare: Boolean = false
    ): String

    fun pdfDownloadUrlOf(
        resourceId: String,
        resourceType: Int,
        defaultDownloadUrl: String = ""
    ): String

    fun getAvatarURL(zUid: String?, isLocalSetup: Boolean = false): String

    fun getRequiredUploadURL(isLocalSetup: Boolean = false): String

    fun getRequiredExternalUploadURL(isLocalSetup: Boolean = false): String

    fun getRequiredUploadProgressURL(isLocalSetup: Boolean = false): String

    fun getExternalUploadURL(baseDomain: String, isLocalSetup: Boolean = false): String

    fun getExternalShareDownloadURL(
        externalShareBaseDomain: String?,
        fileResourceID: String
    ): String

    fun getBaseURLForExternalShareURL(baseDomain: String): String
    fun transformUrl(baseUrl: String): String

    /**
     * Rewrites the receiver with transformUrl but keeps the original when the result fails
     * URLUtil.isValidUrl, so an invalid rewrite is discarded. For example, if transformUrl
     * returned "not a url", the receiver comes back unchanged. As a member extension it can only
     * be called inside an implementation or a with(provider) scope.
     */
    fun String.toTransformed(): String {
        return transformUrl(this).takeIf { URLUtil.isValidUrl(it) } ?: this
    }

    val baseUrl: String
    val baseDomain: String
    val dclBody: String

    companion object {
        /**
         * Placeholder provider: every overridden method and property, transformUrl included,
         * returns a blank string.
         */
        val EMPTY = object : WorkDriveURLProvider {
            override fun getTopLevelDomainFromURL(urlString: String?): String {
                return ""
            }

            override fun getRequiredURL(
                urlType: Int,
                resourceId: String?,
                conversionEngineType: Int,
                isFromExternalShare: Boolean
            ): String {
                return ""
            }

            override fun pdfDownloadUrlOf(
                resourceId: String,
                resourceType: Int,
                defaultDownloadUrl: String
            ): String {
                return ""
            }

            override fun getAvatarURL(zUid: String?, isLocalSetup: Boolean): String {
                return ""
            }

            override fun getRequiredUploadURL(isLocalSetup: Boolean): String {
                return ""
            }

            override fun getRequiredExternalUploadURL(isLocalSetup: Boolean): String {
                return ""
            }

            override fun getRequiredUploadProgressURL(isLocalSetup: Boolean): String {
                return ""
            }

            override fun getExternalUploadURL(baseDomain: String, isLocalSetup: Boolean): String {
                return ""
            }

            override fun getExternalShareDownloadURL(
                externalShareBaseDomain: String?,
                fileResourceID: String
            ): String {
                return ""
            }

            override fun getBaseURLForExternalShareURL(baseDomain: String): String {
                return ""
            }

            override val baseUrl: String
                get() = ""
            override val baseDomain: String
                get() = ""
            override val dclBody: String
                get() = ""
            override fun transformUrl(baseUrl: String): String {
                return ""
            }

        }
    }
}
