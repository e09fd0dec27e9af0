/*
 * Builds the endpoint URLs used for downloads, previews, uploads, sharing and a few account calls,
 * choosing a host from a region key. There are two region keys, and both come from baseUrl.
 * baseDomain keeps the last two or three host labels, and dclBody keeps only the last label
 * through getTopLevelDomainFromURL. Some methods take the key as an argument instead. Nothing is
 * cached, so each call rereads baseUrl and follows whatever host the injected OauthHelper's
 * mapping produces at that moment.
 */
package com.zoho.work.drive.kit.zoho

import com.zoho.work.drive.kit.common.OauthHelper
import com.zoho.work.drive.kit.common.WorkDriveURLProvider
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.appendDownloadUserAgent
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

/**
 * Maps logical URL types and region codes to concrete endpoints. Region lookups are derived from
 * the host returned by baseUrl, so they follow whatever that call resolves to.
 */
class WorkDriveURLProviderImpl(private val oauthHelper: OauthHelper) : WorkDriveURLProvider {

    /**
     * Uses the local or the production contacts host, passed through transformUrl. A null zUid
     * becomes an empty ID parameter rather than the text "null". The query matches the one built
     * for urlType 123 in getRequiredURL, but only this method honours isLocalSetup.
     */
    override fun getAvatarURL(zUid: String?, isLocalSetup: Boolean): String {
        val baseUrl = if (isLocalSetup) transformUrl("https://contacts.localzoho.com") else transformUrl("https://contacts.zoho.com")
        return "${baseUrl}/file/download?t=user&ID=${zUid ?: ""}&fs=thumb&nps=404"
    }


    /**
     * Recomputed on every read. The result is compared against exact "zoho.*" strings in
     * getRequiredURL, so a suffix not listed there falls to the else branches, which build hosts
     * such as "download-accl.<baseDomain>".
     */
    override val baseDomain: String
        get() = try {
            val url = baseUrl
            val domainParts = URL(url).host.split(".")
            // Keeps the last two host labels, or three when the suffix is "com.xx". For example,
            // "workdrive.zoho.eu" gives "zoho.eu" and "workdrive.zoho.com.au" gives "zoho.com.au". A
            // host with fewer than two labels falls back to "zoho.com".
            domainParts.takeIf { it.size >= 2 }
                ?.takeLast(if (domainParts.size >= 3 && domainParts[domainParts.size - 2] == "com") 3 else 2)
                ?.joinToString(".")
                ?: "zoho.com"
        } catch (e: MalformedURLException) {
            // A malformed baseUrl logs the exception and returns the same default used for hosts
            // with fewer than two labels, so callers always get a usable domain.
            Logger.print("baseDomain throws", e, WorkDriveURLProviderImpl::class.java.simpleName)
            "zoho.com"
        }

    /**
     * Lowercasing with Locale.ENGLISH keeps the match independent of the device locale. Under a
     * Turkish default, for example, "IN" would lowercase to a dotless form and miss "in". Both
     * "ca" and "zoho.ca" are accepted. Every other key, including "jp" and "com", gets the
     * external default host.
     */
    override fun getBaseURLForExternalShareURL(baseDomain: String): String {
        return when (baseDomain.lowercase(Locale.ENGLISH)) {
            "au" -> "https://workdrive.zohopublic.com.au"
            "ca" -> "https://ca1-files.zohopublic.ca"
            "zoho.ca" -> "https://ca1-files.zohopublic.ca"
            "cn" -> "https://workdrive.zohopublic.com.cn"
            "eu" -> "https://workdrive.zohopublic.eu"
            "in" -> "https://workdrive.zohopublic.in"
            else -> "https://workdrive.zohoexternal.com"
        }
    }

    /**
     * The single source for every region decision in this class. Changing the default host or what
     * toTransformed returns shifts baseDomain, dclBody and all the URLs chosen from them.
     */
    override val baseUrl: String
        get() = "https://workdrive.zoho.com".toTransformed()

    override val dclBody: String
        get() = getTopLevelDomainFromURL(baseUrl)

    /**
     * A null key becomes "" and so lands in the else branch. That branch uses a different host and
     * the "workdrive-external" path segment instead of "workdrive-public".
     */
    override fun getExternalShareDownloadURL(externalShareBaseDomain: String?, fileResourceID: String): String {
        val baseDomain = externalShareBaseDomain ?: ""
        return when (baseDomain.lowercase(Locale.ENGLISH)) {
            "eu" -> "https://download.zohopublic.eu/public/workdrive-public/download/$fileResourceID"
            "in" -> "https://download.zohopublic.in/public/workdrive-public/download/$fileResourceID"
            "jp" -> "https://download.zohopublic.jp/public/workdrive-public/download/$fileResourceID"
            "au" -> "https://files.zohopublic.com.au/public/workdrive-public/download/$fileResourceID"
            "cn" -> "https://files.zohopublic.com.cn/public/workdrive-public/download/$fileResourceID"
            else -> "https://files.zohoexternal.com/public/workdrive-external/download/$fileResourceID"
        }
    }

    /**
     * The key is supplied by the caller rather than derived from baseUrl. isLocalSetup is read
     * only when no region matches, where it picks between the local and production default hosts.
     */
    override fun getExternalUploadURL(baseDomain: String, isLocalSetup: Boolean): String {
        return when (baseDomain.lowercase(Locale.ENGLISH)) {
            "eu" -> "https://files-accl.zohopublic.eu/WD-Chunk-Public/v2/stream/publicupload"
            "in" -> "https://files-accl.zohopublic.in/WD-Chunk-Public/v2/stream/publicupload"
            "jp" -> "https://files.zohoexternal.jp/WD-Chunk-Public/v2/stream/publicupload"
            "au" -> "https://files.zohopublic.com.au/WD-Chunk-Public/v2/stream/publicupload"
            "cn" -> "https://files.zohopublic.com.cn/WD-Chunk-Public/v2/stream/publicupload"
            "ca" -> "https://ca1-files.zohopublic.ca"
            "zoho.ca" -> "https://ca1-files.zohopublic.ca"
            else -> if (isLocalSetup) "https://upload.localzohopublic.com/Syncdocs-Public/v2/stream/publicupload" else "https://files-accl.zohoexternal.com/WD-Chunk-Public/v2/stream/publicupload"
        }
    }


    /**
     * The key is dclBody, so it is a bare top-level label such as "au" or "eu". "com" and any
     * unlisted label reach the else branch, where isLocalSetup chooses the host.
     */
    override fun getRequiredExternalUploadURL(isLocalSetup: Boolean): String {
        return when (dclBody.lowercase(Locale.ENGLISH)) {
            "au" -> "https://files.zohopublic.com.au/WD-Chunk-Public/v2/stream/publicupload"
            "ca" -> "https://ca1-files.zohopublic.ca"
            "cn" -> "https://files.zohopublic.com.cn/WD-Chunk-Public/v2/stream/publicupload"
            "eu" -> "https://files-accl.zohopublic.eu/WD-Chunk-Public/v2/stream/publicupload"
            "in" -> "https://files-accl.zohopublic.in/WD-Chunk-Public/v2/stream/publicupload"
            "jp" -> "https://files.zohoexternal.jp/WD-Chunk-Public/v2/stream/publicupload"
            else -> if (isLocalSetup) "https://files.localzohoexternal.com/WD-Chunk-Public/v2/stream/publicupload" else "https://files-accl.zohoexternal.com/WD-Chunk-Public/v2/stream/publicupload"
        }
    }

    /**
     * Dispatches on urlType and returns the built URL, logging both the inputs and the result.
     * resourceId goes into string templates as-is, so a null resourceId appears as the literal
     * text "null". Any urlType not listed falls back to baseUrl plus "/previewdata/".
     */
    override fun getRequiredURL(
        urlType: Int,
        resourceId: String?,
        conversionEngineType: Int,
        isFromExternalShare: Boolean,
    ): String {
        Logger.print(
            "getRequiredURL urlType = [$urlType], resourceId = [$resourceId], " +
                    "conversionEngineType = [$conversionEngineType], isFromExternalShare = [$isFromExternalShare]",
            WorkDriveURLProviderImpl::class.java.simpleName
        )
        val url = when (urlType) {
            108 -> {
                "${baseUrl}/writer/api/v1/documents/$resourceId?format=pdf"
            }
            // The download user agent is appended with false here and in 3008, while the
            // baseDomain-based download branches use the default argument.
            116 -> {
                "${"https://downloadserver.zoho.com".toTransformed()}/v1/workdrive/previewdata/$resourceId".appendDownloadUserAgent(false)
            }
            // Reads baseDomain once into a local, so a single branch sees one consistent domain.
            508 -> {
                val baseDomain = baseDomain
                when (baseDomain) {
                    "zoho.eu" -> "https://download.zoho.eu/v1/workdrive/download/$resourceId?orig=true"
                    "zoho.in" -> "https://download.zoho.in/v1/workdrive/download/$resourceId?orig=true"
                    "zoho.jp" -> "https://download.zoho.jp/v1/workdrive/download/$resourceId?orig=true"
                    "zoho.com" -> "https://download-accl.$baseDomain/v1/workdrive/download/$resourceId?orig=true"
                    "zoho.com.au" -> "https://download.zoho.com.au/v1/workdrive/download/$resourceId?orig=true"
                    "zoho.com.cn" -> "https://download.zoho.com.cn/v1/workdrive/download/$resourceId?orig=true"
                    else -> "https://download-accl.$baseDomain/v1/workdrive/download/$resourceId?orig=true"
                }.let { it.appendDownloadUserAgent() }
            }
            3007 -> {
                "${"https://downloadserver.zoho.com".toTransformed()}/workdrive/previewdata/$resourceId"
            }
            3008 -> {
                "${"https://download.zoho.com".toTransformed()}/v1/workdrive/previewdata/$resourceId".appendDownloadUserAgent(false)
            }
            // These types use the previewengine "/pdf/WD/" path. The exceptions are "zoho.eu" and
            // "zoho.com.cn", which use the download host's previewdata path instead.
            3025, 3026 -> {
                val baseDomain = baseDomain
                when (baseDomain) {
                    "zoho.eu" -> "https://download.zoho.eu/v1/workdrive/previewdata/$resourceId"
                    "zoho.in" -> "https://previewengine.zoho.in/pdf/WD/$resourceId"
                    "zoho.jp" -> "https://previewengine.zoho.jp/pdf/WD/$resourceId"
                    "zoho.com" -> "https://previewengine-accl.$baseDomain/pdf/WD/$resourceId"
                    "zoho.com.au" -> "https://previewengine.zoho.com.au/pdf/WD/$resourceId"
                    "zoho.com.cn" -> "https://download.zoho.com.cn/v1/workdrive/previewdata/$resourceId"
                    else -> "https://previewengine-accl.$baseDomain/pdf/WD/$resourceId"
                }
            }
            // Same host choice as 3025 and 3026, but the previewengine path is "/image/WD/".
            // "zoho.eu" and "zoho.com.cn" again use previewdata.
            3027, 3028, 3029, 3030 -> {
                val baseDomain = baseDomain
                when (baseDomain) {
                    "zoho.eu" -> "https://download.zoho.eu/v1/workdrive/previewdata/$resourceId"
                    "zoho.in" -> "https://previewengine.zoho.in/image/WD/$resourceId"
                    "zoho.jp" -> "https://previewengine.zoho.jp/image/WD/$resourceId"
                    "zoho.com" -> "https://previewengine-accl.$baseDomain/image/WD/$resourceId"
                    "zoho.com.au" -> "https://previewengine.zoho.com.au/image/WD/$resourceId"
                    "zoho.com.cn" -> "https://download.zoho.com.cn/v1/workdrive/previewdata/$resourceId"
                    else -> "https://previewengine-accl.$baseDomain/image/WD/$resourceId"
                }
            }
            // Follows the same host table as 508, using the previewdata path with orig=true, and
            // then appends the download user agent.
            504, 122, 3009 -> {
                var baseDomain = baseDomain
                when (baseDomain) {
                    "zoho.eu" -> "https://download.zoho.eu/v1/workdrive/previewdata/$resourceId?orig=true"
                    "zoho.in" -> "https://download.zoho.in/v1/workdrive/previewdata/$resourceId?orig=true"
                    "zoho.jp" -> "https://download.zoho.jp/v1/workdrive/previewdata/$resourceId?orig=true"
                    "zoho.com" -> "https://download-accl.$baseDomain/v1/workdrive/previewdata/$resourceId?orig=true"
                    "zoho.com.au" -> "https://download.zoho.com.au/v1/workdrive/previewdata/$resourceId?orig=true"
                    "zoho.com.cn" -> "https://download.zoho.com.cn/v1/workdrive/previewdata/$resourceId?orig=true"
                    else -> "https://download-accl.$baseDomain/v1/workdrive/previewdata/$resourceId?orig=true"
                }.let { it.appendDownloadUserAgent() }
            }
            // Both types build the same contacts download URL. Unlike 123, there are no thumbnail
            // parameters.
            118, 119 -> {
                "https://contacts.zoho.com".toTransformed()+"/file/download?ID=$resourceId"
            }
            120 -> {
                "${baseUrl}/pushnotification/getinsid"
            }
            121 -> {
                "${baseUrl}/pushnotification/registration"
            }
            124 -> {
                "${baseUrl}/download/$resourceId"
            }
            123 -> {
                "${"https://contacts.zoho.com".toTransformed()}/file/download?t=user&ID=$resourceId&fs=thumb&nps=404"
            }
            554 -> {
                "${baseUrl}/getappproperty.do?prop_key=OFFLINE_ENABLED_TEAMIDS"
            }
            550 -> {
                "${baseUrl}/api/v1/roles"
            }
            else -> {
                "${baseUrl}/previewdata/$resourceId"
            }
        } ?: ""

        // Logs the final URL so it can be matched with the input line logged at the start.
        Logger.print("getRequiredURL: urlType: $urlType returns $url", WorkDriveURLProviderImpl::class.java.simpleName)

        return url
    }

    override fun getRequiredUploadProgressURL(isLocalSetup: Boolean): String {
        return when (dclBody.lowercase(Locale.ENGLISH)) {
            "zoho.sa" -> "https://workdrive.zoho.sa/uploadprogress"
            "zoho.ca" -> "https://workdrive.zohocloud.ca/uploadprogress"
            "zoho.eu" -> "https://workdrive.zoho.eu/uploadprogress"
            "zoho.in" -> "https://workdrive.zoho.in/uploadprogress"
            "zoho.jp" -> "https://workdrive.zoho.jp/uploadprogress"
            "sa" -> "https://workdrive.zoho.sa/uploadprogress"
            "au" -> "https://workdrive.zoho.com.au/uploadprogress"
            "cn" -> "https://workdrive.zoho.com.cn/uploadprogress"
            "zoho.com.au" -> "https://workdrive.zoho.com.au/uploadprogress"
            "zoho.com.cn" -> "https://workdrive.zoho.com.cn/uploadprogress"
            "ca" -> "https://workdrive.zohocloud.ca/uploadprogress"
            "eu" -> "https://workdrive.zoho.eu/uploadprogress"
            "in" -> "https://workdrive.zoho.in/uploadprogress"
            "jp" -> "https://workdrive.zoho.jp/uploadprogress"
            else -> "https://workdrive.zoho.com/uploadprogress"
        }
    }

    /**
     * Same key handling as the progress URL. isLocalSetup matters only in the else branch, where a
     * local setup switches to a different host and the "TD1" path.
     */
    override fun getRequiredUploadURL(isLocalSetup: Boolean): String {
        return when (dclBody.lowercase(Locale.ENGLISH)) {
            "zoho.sa" -> "https://files.zoho.sa/WD/v1/stream/upload"
            "zoho.ca" -> "https://upload.zohocloud.ca/WD/v1/stream/upload"
            "zoho.eu" -> "https://upload-accl.zoho.eu/WD/v1/stream/upload"
            "zoho.in" -> "https://upload-accl.zoho.in/WD/v1/stream/upload"
            "zoho.jp" -> "https://upload.zoho.jp/WD/v1/stream/upload"
            "sa" -> "https://files.zoho.sa/WD/v1/stream/upload"
            "au" -> "https://upload.zoho.com.au/WD/v1/stream/upload"
            "cn" -> "https://upload.zoho.com.cn/WD/v1/stream/upload"
            "zoho.com.au" -> "https://upload.zoho.com.au/WD/v1/stream/upload"
            "zoho.com.cn" -> "https://upload.zoho.com.cn/WD/v1/stream/upload"
            "ca" -> "https://upload.zohocloud.ca/WD/v1/stream/upload"
            "eu" -> "https://upload-accl.zoho.eu/WD/v1/stream/upload"
            "in" -> "https://upload-accl.zoho.in/WD/v1/stream/upload"
            "jp" -> "https://upload.zoho.jp/WD/v1/stream/upload"
            else -> if (isLocalSetup) "https://uploadserver.localzoho.com/TD1/v1/stream/upload" else "https://upload-accl.zoho.com/WD/v1/stream/upload"
        }
    }

    /**
     * Returns the text after the last dot of the host. A null input becomes "", which URL rejects
     * with MalformedURLException, so the result is "com". A URL with an empty host, such as a file
     * URL, splits to a single empty string, so the result is "".
     */
    override fun getTopLevelDomainFromURL(urlString: String?): String {
        return try {
            val host = URL(urlString ?: "").host
            host.split(".").last()
        } catch (e: MalformedURLException) {
            Logger.print("getTopLevelDomainFromURL throws", e, WorkDriveURLProviderImpl::class.java.simpleName)
            "com"
        }
    }

    /**
     * Picks an export route by resourceType. Types not listed return defaultDownloadUrl unchanged,
     * so callers always get a URL back.
     */
    override fun pdfDownloadUrlOf(
        resourceId: String,
        resourceType: Int,
        defaultDownloadUrl: String
    ): String {
        return when (resourceType) {
            2002 -> {
                //writer
                "${baseUrl}/writer/api/v1/documents/$resourceId?format=pdf"
            }
            // Uses a fixed host that does not pass through baseUrl or transformUrl. The page
            // settings are sent as a single percent-encoded query value.
            2102 -> {
                //sheet
                "https://sheet.zoho.com/sheet/api/v2/download/$resourceId?format=pdf&method=workbook.download&page_settings=%7B%22printType%22%3A%22WORKBOOK%22%2C%22Orientation%22%3A0%2C%22addGridLines%22%3Afalse%2C%22addChart%22%3Atrue%2C%22addImage%22%3Atrue%2C%22addButton%22%3Atrue%7D"
            }
            // All six types share the generic export endpoint under baseUrl, with extension=pdf.
            2001,
            2022,
            2030,
            2032,
            2201,
            2101 -> {
                "${baseUrl}/api/v1/export/$resourceId?extension=pdf"
            }
            else -> {
                defaultDownloadUrl
            }
        }
    }
    /**
     * Every transformation is delegated to the OauthHelper given to the constructor. getAvatarURL
     * calls this method directly.
     */
    override fun transformUrl(baseUrl: String): String {
        return oauthHelper.transformUrl(baseUrl)
    }
}
