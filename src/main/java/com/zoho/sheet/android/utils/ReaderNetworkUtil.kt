/*
 * Builds the web URLs used for sheet import, export, publishing, remote workbooks and static
 * assets, and reads identifiers and parameters out of incoming Uris. Most builders start from
 * getSheetsUrl or call getTransformedDomain directly, and that method picks the host. For
 * signed-in users IAMOAuthController rewrites the domain, and ".cn" is added for users located in
 * China; signed-out users whose locale country is in euCountries get ".com" swapped for ".eu".
 * Builders append CONTEXT_PATH-prefixed paths and query parameters to a new StringBuilder on each
 * call, so callers can extend a returned builder freely. The only state is the mutable isOnline
 * and euCountries fields of this singleton.
 */
package com.zoho.sheet.android.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.text.TextUtils
import androidx.core.os.ConfigurationCompat
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.reader.data.UserDataContainer
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

object ReaderNetworkUtil {
    var isOnline = false

    /**
     * Upper-case two-letter country codes that isEurope matches against the first configured
     * locale's country. A match sends signed-out users to the ".eu" host in getTransformedDomain.
     */
    var euCountries = Arrays.asList("BE", "GR", "LT", "PT", "BG", "ES", "LU", "RO", "CZ", "FR", "HU", "SI", "DK", "HR", "MT", "SK", "DE", "IT", "NL", "FI", "EE", "CY", "AT", "SE", "IE", "LV", "PL", "GB", "CH", "NO", "IS", "LI")

    /**
     * Counts the device as online when an active network exists and is connected or still
     * connecting. A null activeNetworkInfo, meaning no network, gives false.
     */
    @Deprecated("Use NetworkStateReceiverCallback")
    @JvmStatic
    fun isUserOnline(context: Context): Boolean {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        ZSLogger.LOGD("NetworkUtil", "Is User Online : " + (netInfo != null && netInfo.isConnectedOrConnecting))
        return netInfo != null && netInfo.isConnectedOrConnecting
    }

    /**
     * Read from the constant on every access. Every builder below prefixes its host with this
     * scheme and "://".
     */
    @JvmStatic
    val urlScheme: String
        get() = ZSheetConstants.URL_SCHEME

    fun getEncodedHtml(html: String?): String {
        return Uri.encode(html)
    }

    @JvmStatic
    fun getSheetsUrl(context: Context, zuid: String?): StringBuilder {
        return StringBuilder(getTransformedDomain(context, urlScheme + "://" + ReaderVariantConfig.SHEET_URL, zuid))
    }

    @JvmStatic
    fun getContactsUrl(context: Context, zuid: String?): StringBuilder {
        return StringBuilder(getTransformedDomain(context, urlScheme + "://" + ReaderVariantConfig.CONTACTS_URL, zuid))
    }

    @JvmStatic
    fun getCurrentDomain(context: Context, zuid: String?): String {
        val sheetsUrl = getSheetsUrl(context, zuid).toString()
        val newUrl = getTransformedDomain(context, sheetsUrl, zuid)
        return newUrl.substring(newUrl.lastIndexOf("."))
    }

    @JvmStatic
    fun getWMSDomainFetchUrl(context: Context, domain: String?, zuid: String?): String {
        ZSLogger.LOGD(ReaderNetworkUtil::class.java.simpleName, "getWMSDomainFetchUrl $domain")
        val domainURL = if (domain != null) {
            urlScheme + "://" + domain
        } else {
            getTransformedDomain(context, urlScheme + "://" + ReaderVariantConfig.SHEET_URL, zuid)
        }
        return StringBuilder(domainURL).append("/")
            .append(ZSheetConstants.WMS_DOMAIN_FETCH_URL_PATH).toString()
    }

    @JvmStatic
    fun getVersionInfoUrl(context: Context, zuid: String?): String {
        ZSLogger.LOGD(ReaderNetworkUtil::class.java.simpleName, "getVersionInfoUrl ")
        return StringBuilder(getTransformedDomain(context, urlScheme + "://" + ReaderVariantConfig.SHEET_URL, zuid)).append("/")
            .append(ZSheetConstants.VERSION_INFO_PATH_URL).append("?")
            .append(ZSheetConstants.VERSON_INFO_PARAM_MODE).append("=")
            .append(ZSheetConstants.VERSION_INFO_PARAM_MODE_VALUE).toString()
    }

    @JvmStatic
    fun getFallbackFontsListUrl(context: Context): String {
        ZSLogger.LOGD(ReaderNetworkUtil::class.java.simpleName, "getFallbackFontsListUrl ")
        // Passes no zuid, so the host does not depend on any particular account.
        return StringBuilder(getTransformedDomain(context, urlScheme + "://" + ReaderVariantConfig.SHEET_URL, null)).append("/")
            .append(ZSheetConstants.FALLBACK_FONTS_LIST_PATH_URL).toString()
    }

    @JvmStatic
    fun getImportUrl(context: Context, orgId: String?, zuid: String?): StringBuilder {
        val importUrl = getSheetsUrl(context, zuid)
        importUrl.append(ZSheetConstants.CONTEXT_PATH)
        importUrl.append("/import.do?proxyURL=newimport")
        importUrl.append("&a=774")
        // The org id is added only when it is non-empty, and it is appended without URL-encoding.
        if (orgId != null && orgId.isNotEmpty()) {
            importUrl.append("&orgId=")
            importUrl.append(orgId)
        }
        return importUrl
    }

    @JvmStatic
    fun getExportUrl(
        context: Context,
        rid: String?,
        extension: String?,
        zuid: String?
    ): StringBuilder {
        // Builds a separate URL only for logging. Each getSheetsUrl call returns a new builder, so
        // this does not touch the exportUrl built below.
        ZSLogger.LOGD(
            "exportUrl",
            " " + getSheetsUrl(context, zuid).append(ZSheetConstants.CONTEXT_PATH).append("/api/v2/download/")
                .append(rid).append("?format=").append(extension).append("&method=workbook.download")
        )
        val exportUrl = getSheetsUrl(context, zuid)

        exportUrl.append(ZSheetConstants.CONTEXT_PATH)
        exportUrl.append("/api/v2/download/")
        exportUrl.append(rid)
        exportUrl.append("?format=")
        exportUrl.append(extension)
        exportUrl.append("&method=workbook.download")
        // Matches "pdf" or ".pdf" in any letter case; a null extension matches neither. For PDF
        // exports the page settings JSON is sent URL-encoded as UTF-8, and the raw JSON is used
        // only if that encoding throws.
        if (extension.equals("pdf", true) || extension.equals(".pdf", true)) {
            val jsonObject = JSONObject().apply {
                put("printType", "WORKBOOK")
                put("Orientation", 0)
                put("addGridLines", false)
                put("addChart", true)
                put("addImage", true)
                put("addButton", true)
            }

            try {
                val result = URLEncoder.encode(jsonObject.toString(), "UTF-8")
                exportUrl.append("&page_settings=")
                exportUrl.append(result)
            } catch (e: UnsupportedEncodingException) {
                exportUrl.append("&page_settings=")
                exportUrl.append(jsonObject.toString())
            }
        }
        return exportUrl
    }

    @JvmStatic
    fun getPropertiesUrl(context: Context, resId: String, zuid: String?): String {
        // Appends SHEET_OPEN and the resource id straight after the host, with no CONTEXT_PATH in
        // between.
        val importUrl =
            getSheetsUrl(context, zuid).append(ZSheetConstants.SHEET_OPEN).append(resId)
        return importUrl.toString()
    }

    @JvmStatic
    fun getOneTimeImportUrl(context: Context, zuid: String?): StringBuilder {
        // Signed-in users get the authenticated remote-document endpoint on their own domain.
        // Everyone else gets the viewer import page on the host resolved with a null zuid.
        if (IAMOAuthController.getInstance().isUserSignedIn(zuid)) {
            val importUrl = getSheetsUrl(context, zuid)
            importUrl.append(ZSheetConstants.CONTEXT_PATH)
            importUrl.append("/authremotedoc.do?devicetype=handheld")
            return importUrl
        } else {
            val importUrl = getSheetsUrl(context, null)
            importUrl.append(ZSheetConstants.CONTEXT_PATH)
            importUrl.append("/importview.do?proxyURL=viewer&file=import&mode=handheld")
            return importUrl
        }
    }

    @JvmStatic
    fun getUrlImportUrl(context: Context, encodedXLSUrl: String, zuid: String?): StringBuilder? {
        if (!IAMOAuthController.getInstance().isUserSignedIn(zuid)) {
            val importUrl = getSheetsUrl(context, zuid)
            importUrl.append(ZSheetConstants.CONTEXT_PATH)
            importUrl.append("/importview.do?proxyURL=viewer&mode=handheld&url=")
            importUrl.append(encodedXLSUrl)
            return importUrl
        } else {
            val importUrl = getSheetsUrl(context, zuid)
            importUrl.append(ZSheetConstants.CONTEXT_PATH)
            importUrl.append("/authremotedoc.do?devicetype=handheld&xurl=")
            importUrl.append(encodedXLSUrl)
            return importUrl
        }
    }

    @JvmStatic
    fun getRemoteWorkbookUrl(context: Context, docId: String?, zuid: String?): String {
        // The account's zuid is used only when it is signed in; otherwise the host is resolved
        // with a null zuid and the unauthenticated path is used. A null docId is appended as the
        // text "null".
        if (IAMOAuthController.getInstance().isUserSignedIn(zuid)) {
            val importUrl = getSheetsUrl(context, zuid)
            importUrl.append(ZSheetConstants.CONTEXT_PATH)
            importUrl.append(ZSheetConstants.AUTHENTICATED_REMOTE_URL_PATH).append("/")
                .append(docId).append("?device=").append("android")
            return importUrl.toString()
        } else {
            val importUrl = getSheetsUrl(context, null)
            importUrl.append(ZSheetConstants.CONTEXT_PATH)
            importUrl.append(ZSheetConstants.UNAUTHENTICATED_REMOTE_URL_PATH).append("/")
                .append(docId).append("?device=").append("android")
            return importUrl.toString()
        }
    }

    @JvmStatic
    fun getStaticJSfileDownloadURL(context: Context, zuid: String?): String {
        // Starts from the static server path rather than the sheet URL. That path still passes
        // through the same domain transformation before the compressed file path is appended.
        val desktopModeURL = StringBuilder(
            getTransformedDomain(
                context,
                urlScheme + "://" + ZSheetConstants.STATIC_SERVER_PATH,
                zuid
            )
        )
        desktopModeURL.append(ZSheetConstants.COMPRESSED_FILE_PATH)
        return desktopModeURL.toString()
    }

    @JvmStatic
    fun getLoadChartUrl(context: Context, chartId: String?): String {
        return "file:///android_asset/Chart/ChartView.html"
    }

    @JvmStatic
    fun getTransformedDomain(context: Context, incomingDomain: String, zuid: String?): String {
        val iamOAuthController = IAMOAuthController.getInstance()
        ZSLogger.LOGD(
            ReaderNetworkUtil::class.java.simpleName,
            "getTransformedDomain incoming $incomingDomain " + iamOAuthController.isUserSignedIn(
                zuid
            )
        )
        return if (iamOAuthController.isUserSignedIn(zuid)) {
            // A null result from transformURL keeps the incoming URL unchanged.
            val domain = iamOAuthController.transformURL(zuid, incomingDomain) ?: incomingDomain
            if (iamOAuthController.currentUserLocation() != null && iamOAuthController.currentUserLocation()
                    .equals("cn", ignoreCase = true)
                && !domain.contains(".cn")
            )
                // This early return skips the debug log below.
                return "$domain.cn"
            ZSLogger.LOGD(
                ReaderNetworkUtil::class.java.simpleName,
                "getTransformedDomain converted $domain"
            )
            domain
        } else {
            // Signed-out users in Europe are pointed to the .eu data centre
            if (ReaderNetworkUtil.isEurope(context)) {
                if (incomingDomain.contains(".com")) {
                    // replace swaps every ".com" in the string, not just the first. The rewrite is
                    // also reported as an event together with the new URL.
                    val transformedDomain = incomingDomain.replace(".com", ".eu")
                    val map = HashMap<String, String>()
                    map["transformed domain "] = transformedDomain
                    JanalyticsEventUtil.addEvent("getTransformedDomain", "zsandroid_doclisting", map)
                    transformedDomain
                } else {
                    // A European user whose URL has no ".com" keeps it unchanged, and the URL is
                    // reported as an unknown domain.
                    val map = HashMap<String, String>()
                    map["domain"] = incomingDomain
                    JanalyticsEventUtil.addEvent("unknown domain", "zsandroid_doclisting", map)
                    incomingDomain
                }
            } else {
                incomingDomain
            }
        }
    }

    @JvmStatic
    fun getTransformedDomainUrl(url: String, domain: String?): String {
        ZSLogger.LOGD("NetworkUtil", "getTransformedDomainUrl : $domain")
        // Replaces the ".com" top-level domain in the URL. With "in", "sheet.example.com" becomes
        // "sheet.example.in"; with "cn" or "au" the suffix is added instead, giving
        // "sheet.example.com.au".
        if (url.contains(".com") && domain != null) {
            return if (domain != "cn" && domain != "au")
                url.replaceFirst(Regex("\\.com(?=[/:?#]|$)"), ".$domain")
            else
                url.replaceFirst(Regex("\\.com(?=[/:?#]|$)"), ".com.$domain")
        }
        return url
    }

    @JvmStatic
    @Throws(Exception::class)
    fun getRidFromUri(uri: Uri): String {
        // The "rid" query parameter takes priority. Without it the third path segment is used, so
        // "/a/b/r1" gives "r1". A URI with fewer than three segments throws.
        if (uri.getQueryParameter("rid") != null) {
            return uri.getQueryParameter("rid")!!
        }
        if(uri.pathSegments.size>2){
            return uri.pathSegments[2]
        }
        throw Exception("unable to find rid")
    }

    @JvmStatic
    @Throws(Exception::class)
    fun getAuthIdFromUri(uri: Uri): String {
        // Only the "authId" query parameter is read; there is no path fallback.
        if (uri.getQueryParameter("authId") != null)
            return uri.getQueryParameter("authId")!!
        throw Exception("unable to find authId")
    }

    @JvmStatic
    @Throws(Exception::class)
    fun getParamsFromUri(uri: Uri): HashMap<String, String>? {
        // Returns null rather than an empty map when no parameter has a value. A repeated key
        // keeps only the first value that getQueryParameter gives.
        var encodedParams: HashMap<String, String>? = null
        for(paramKey in uri.queryParameterNames){
            if(uri.getQueryParameter(paramKey)!=null){
                if(encodedParams == null) encodedParams = HashMap()
                encodedParams.put(paramKey, uri.getQueryParameter(paramKey)!!)
            }
        }
        return encodedParams
    }

    fun getLocaleAsString(locale: Locale): String {
        // Joins language and country with an underscore, so Locale("en", "US") gives "en_US" and a
        // locale without a country gives "en_".
        val languageWithLocale = locale.language + "_" + locale.country
        var hasDigits = false
        if (!TextUtils.isEmpty(languageWithLocale)) {
            for (c in languageWithLocale.toCharArray()) {
                if (Character.isDigit(c)) {
                    hasDigits = true
                    break
                }
            }
        }
        var language = languageWithLocale
        // Locales containing digits are replaced by a default one
        if (hasDigits)
            language = "en_US"

        ZSLogger.LOGD("NetworkUtil", "getLocaleAsString $language")
        return language
    }

    @JvmStatic
    fun isLanguageChinese(context: Context): Boolean {
        val locale = ConfigurationCompat.getLocales(context.resources.configuration).get(0)
        // Compares only the language code of the first configured locale, so Taiwanese Chinese
        // also counts as Chinese. A null locale gives false.
        return Locale.CHINA.language == locale?.language
    }

    @JvmStatic
    fun isChina(context: Context): Boolean {
        // The checks run in order: the default time zone's display name, then the first locale's
        // country (CN or TW), then its language. The first match wins, and an empty country or
        // language skips that check.
        if ("China Standard Time" == TimeZone.getDefault().displayName) {
            return true
        }

        val locales = context.resources.configuration.locales
        if (locales[0].country != "" && (Locale.CHINA.country == locales[0].country || Locale.TAIWAN.country == locales[0].country)) {
            return true
        }
        if (locales[0].language != "" && (Locale.CHINA.language == locales[0].language || Locale.TAIWAN.language == locales[0].language)) {
            return true
        }

        return false
    }

    fun isEurope(context: Context): Boolean {
        // The country code is upper-cased before lookup, so a lower-case code still matches. A
        // missing locale or country gives false.
        val locale = ConfigurationCompat.getLocales(context.resources.configuration).get(0)
        val country = locale?.country?.uppercase()
        return country != null && euCountries.contains(country)
    }

    fun getOAuthParams(): HashMap<String, String> {
        // Returns a new map on each call, so callers may add their own entries.
        val params = HashMap<String, String>()
        params["is_android"] = "true"
        return params
    }

    @JvmStatic
    fun getPublishedDocUrl(rid: String, host: String?): String {
       // The host is inserted as given, so a null host becomes the text "null" in the URL.
       return StringBuilder(urlScheme+"://"+host+ZSheetConstants.CONTEXT_PATH+ ZSheetConstants.PUBLISH_URL_PATH+"/"+rid).toString()
    }

    @JvmStatic
    fun getPublishedType(context: Context, referrer: String, rid: String?, zuid: String?): Int {
        // The sheet path is tested before the range path, and any referrer matching neither counts
        // as a whole published document.
        if (referrer.contains(ZSheetConstants.PUBLISHSHEET_URL)) return ZSheetConstants.PUBLISHED_SHEET
        else if (referrer.contains(ZSheetConstants.PUBLISHRANGE_URL)) return ZSheetConstants.PUBLISHED_RANGE
        else return ZSheetConstants.PUBLISHED_DOC
    }

    @JvmStatic
    fun getPublishedRangeUrl(rid: String, host: String?): String {
        return StringBuilder(urlScheme+"://"+host+ZSheetConstants.CONTEXT_PATH+ ZSheetConstants.PUBLISHRANGE_URL+"/"+rid).toString()
    }

    @JvmStatic
    fun getPublishedSheetUrl(rid: String, host: String?): String {
        return StringBuilder(urlScheme+"://"+host+ZSheetConstants.CONTEXT_PATH+ ZSheetConstants.PUBLISHSHEET_URL+"/"+rid).toString()
    }

    @JvmStatic
    fun getExternalShareUrl(rid: String?, host: String?): String {
        // A null host falls back to "share.example". The rid is not encoded, so a null rid appears
        // as "null".
        return StringBuilder("$urlScheme://${host ?: "share.example"}${ZSheetConstants.CONTEXT_PATH}${ZSheetConstants.COOKBOOK_URL_PATH}/$rid").toString()
    }

    @JvmStatic
    fun getCookbookUrl(context: Context, rid: String, sheetname: String?, range: String?, zuid: String?): String {
        var cookBookUrl = getSheetsUrl(context, zuid).toString()+ZSheetConstants.CONTEXT_PATH+ ZSheetConstants.COOKBOOK_URL_PATH+"/"+rid
        // The range is added only with a sheet name. Both values are appended URL-encoded.
        if (!TextUtils.isEmpty(sheetname)) {
            // For example, sheet "Q1 Sales" with range "A1:B2" adds
            // "?sheet=Q1%20Sales&range=A1%3AB2".
            cookBookUrl += "?sheet=" + Uri.encode(sheetname)
            if (!TextUtils.isEmpty(range)) {
                cookBookUrl += "&range=" + Uri.encode(range)
            }
        }
        return cookBookUrl
    }

    @JvmStatic
    fun getMExportUrl(
        context: Context,
        rid: String,
        extension: String?,
        externalShareHost: String? = null,
        cookie: String? = null,
        sheetname: String?,
        remoteZuid: String? = null,
        zuid: String?
    ): StringBuilder {
        var stringBuilder = StringBuilder()
        // An external share host takes priority over the user's cookbook URL. The cookbook URL is
        // built with no sheet or range, so it has no query yet and the "?" below starts the query
        // string.
        if (externalShareHost != null) {
            stringBuilder.append(getExternalShareUrl(rid, externalShareHost))
        } else {
            stringBuilder.append(getCookbookUrl(context, rid, null, null, zuid))
        }

        // Without a remote zuid the current user's zuid is used
        val new_remoteZuid = if (remoteZuid.isNullOrEmpty()) zuid else remoteZuid

        // The sheet name is encoded and sent under two parameter names, the extension is appended
        // unencoded, and "version" is sent with an empty value.
        stringBuilder.append("?")
            .append("currentSheet=").append(Uri.encode(sheetname))
            .append("&currSheetName=").append(Uri.encode(sheetname))
            .append("&ftype=").append(extension)
            .append("&version=")
            .append("&proxyURL=").append("mexport")
            .append("&action=").append("270")
            .append("&RMNAME=").append(new_remoteZuid)
            .append("&skipL7Check=").append("true")
            .append("&tabType=").append("cached")

        // Only whether a cookie is present matters: it decides whether the id goes out as "rid" or
        // "doc". The cookie value itself is never appended.
        if (cookie != null) {
            stringBuilder.append("&rid=").append(rid)
        } else {
            stringBuilder.append("&doc=").append(rid)
        }

        // The "rsid" parameter is added only when a raw client id is stored for the zuid resolved
        // above, and the lookup is repeated to read the value.
        if (UserDataContainer.getInstance()
                .getRawClientId(new_remoteZuid) != null
        ) {
            stringBuilder.append("&rsid=")
                .append(
                    UserDataContainer.getInstance()
                        .getRawClientId(new_remoteZuid)
                )
        }

        return stringBuilder
    }

}
