/*
 * Holds string constants: keys for resource, user, auth, title, folder, service, document type,
 * device document, app link and WorkDrive external-link details, plus the values those keys carry
 * for service and document type. @JvmField exposes each companion val as a static field, so Java
 * reads EditorConstants.KEY_RESID directly rather than through a Companion getter.
 */
package com.zoho.sheet.android.reader

/**
 * Deprecation makes the compiler warn at every use, and the interface declares no members to
 * implement.
 */
@Deprecated("Will be moved to ZSheetConstants")
interface EditorConstants {
    companion object {
        @JvmField
        val KEY_RESID = "RESOURCE_ID"
        @JvmField
        val KEY_ZUID = "Z_USERID"
        @JvmField
        val AUTH_TOKEN = "authID"
        @JvmField
        val KEY_DOCUMENT_TITLE = "KEY_DOCUMENT_TITLE"
        @JvmField
        val KEY_FOLDER_ID = "FOLDER_ID"
        @JvmField
        val KEY_SERVICE_TYPE = "SERVICE_TYPE"
        /**
         * SERVICE_ZOHO_ANDROID is a value rather than a key, defined next to KEY_SERVICE_TYPE.
         */
        @JvmField
        val SERVICE_ZOHO_ANDROID = "ZOHO_ANDROID"
        @JvmField
        val KEY_DOCUMENT_TYPE = "DOCUMENT_TYPE"
        /**
         * DOCUMENT_TYPE_NATIVE and DOCUMENT_TYPE_NON_NATIVE are the two document-type values
         * defined beside KEY_DOCUMENT_TYPE.
         */
        @JvmField
        val DOCUMENT_TYPE_NATIVE = "NATIVE"
        @JvmField
        val DOCUMENT_TYPE_NON_NATIVE = "NON_NATIVE"
        /**
         * Name and string are spelled identically; changing the string alone would stop readers
         * written against the existing text from finding the value.
         */
        @JvmField
        val KEY_CALLING_PACAKGE = "KEY_CALLING_PACAKGE"
        @JvmField
        val WORKDRIVE_EXTERNAL_LINK = "WORKDRIVE_EXTERNAL"
        @JvmField
        val WORKDRIVE_EXTERNAL_LINK_LINKID = "WORKDRIVE_EXTERNAL_LINK_LINKID"
        @JvmField
        val WORKDRIVE_EXTERNAL_LINK_HOST = "WORKDRIVE_EXTERNAL_LINK_HOST"
        @JvmField
        val WORKDRIVE_EXTERNAL_LINK_COOKIE = "WORKDRIVE_EXTERNAL_LINK_COOKIE"
        @JvmField
        val WORKDRIVE_EXTERNAL_LINK_USERNAME = "WORKDRIVE_EXTERNAL_LINK_USERNAME"
        @JvmField
        val WORKDRIVE_EXTERNAL_LINK_USER_ID = "WORKDRIVE_EXTERNAL_LINK_USER_ID"
        @JvmField
        val WORKDRIVE_EXTERNAL_LINK_ACCESS = "WORKDRIVE_EXTERNAL_LINK_ACCESS"
        @JvmField
        val WORKDRIVE_EXTERNAL_LINK_DOWNLOAD_URL = "WORKDRIVE_EXTERNAL_LINK_DOWNLOAD_URL"
        @JvmField
        val KEY_ORIGIN_URL = "ORIGIN_URL"
        /**
         * These three keys use lowercase strings unlike the rest; string matching is
         * case-sensitive, so the exact case must be kept.
         */
        @JvmField
        val KEY_DEVICE_DOC_URI = "device_docs_uri"
        @JvmField
        val KEY_DEVICE_DOC_PATH = "device_docs_path_uri"
        @JvmField
        val KEY_DEVICE_DOCUMENT_CREATED_TIME = "device_docs_created_time"
        @JvmField
        val KEY_IS_APPLINK = "KEY_IS_APPLINK"
        @JvmField
        val IS_PUBLISHED_URL = "IS_PUBLISHED_URL"
        @JvmField
        val WORKDRIVE_EXTERNAL_LINK_BUNDLE = "WORKDRIVE_EXTERNAL_LINK_BUNDLE"
    }
}
