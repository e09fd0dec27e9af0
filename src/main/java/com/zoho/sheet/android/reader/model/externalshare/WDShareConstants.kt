/*
 * String constants for external share requests. They cover the URL scheme and path parts, the API
 * paths for link info, user registration and password checks, and the share host names.
 * WDShareUtil starts with EXTERNAL_URL as its host and keeps a list of these host names to compare
 * against.
 */
package com.zoho.sheet.android.reader.model.externalshare

interface WDShareConstants {

    companion object{
        const val WD_URL_PATH: String = "external"
        const val WD_URL_INFO : String = "/api/v1/links/"
        const val WD_URL_SCHEME : String = "https"
        const val EXTERNAL_URL= "workdrive.zohoexternal.com"
        const val WD_RESOUCE_INFO : String = "links/"
        const val WD_USER_REGISTRATION_URL = "/api/v1/register"
        const val WD_PASSWORD_VERIFICATION_URL = "/api/password"
        const val WD_LOCALZOHO : String = "workdrive.localzohopublic.com"
        const val WD_IN_URL : String = "workdrive.zohopublic.in"
        const val WD_EU_URL : String = "workdrive.zohopublic.eu"
        const val WD_CN_URL : String = "workdrive.zohopublic.com.cn"
    }
}
