/*
 * Pulls share identifiers out of a cookie string. extractIdsFromCookie walks the entries separated
 * by semicolons, looking for a "_user_uuid=" entry and an entry containing rid followed by '='.
 * extractLinkId instead matches rid, '=' and a run of letters, digits and hyphens anywhere in the
 * string, and returns the text after '='. Both return null for a null cookie.
 */
package com.zoho.sheet.android.reader.model.externalshare

import java.util.regex.Pattern
import kotlin.text.contains
import kotlin.text.lastIndexOf
import kotlin.text.split
import kotlin.text.substring

object ExternalShareUtil {

    private fun linkIdPattern(rid: String) : String{
        return "$rid=[a-zA-Z0-9-]+"
    }

    fun extractIdsFromCookie(cookie: String?, rid: String): Pair<String, String>? {
        var userId = ""
        var linkId = ""
        cookie?.let {
            val cookieValues: Array<String> = cookie.split(";").toTypedArray()
            for (cookieValue in cookieValues) {
                // The first entry containing "_user_uuid=" ends the search: " a_user_uuid=42"
                // returns (" a", "42"), keeping the leading space because entries are not trimmed.
                if(cookieValue.contains("_user_uuid=")){
                    val user_uuid: List<String>? = cookieValue.split("_user_uuid=").takeIf { it.size >= 2 }
                    user_uuid?.let {
                        return Pair(it[0],it[1])
                    }
                }
                else if (linkId.isEmpty() && cookieValue.contains("$rid=")) {
                    // Takes the text after the last '=', so "r=ab" with rid "r" gives "ab"; only
                    // the first matching entry is used.
                    linkId = cookieValue.substring(cookieValue.lastIndexOf("=")+1)
                } else if(userId.isEmpty() && linkId.length > 0 && cookieValue.contains("_user_uuid=")){
                    userId = cookieValue.substring(cookieValue.lastIndexOf("=")+1)
                }
                if (linkId.length > 0 && userId.length > 0) {
                    return Pair(linkId,userId)
                }
            }
        }
        return null
    }

    fun extractLinkId(cookie: String?, rid: String) : String?{
        cookie?.let {
            if(it.isNotEmpty()){
                var matcher = Pattern.compile(linkIdPattern(rid), Pattern.MULTILINE).matcher(it)
                // Only the first match counts: "x=1; r=ab-12; r=zz" with rid "r" gives "ab-12". An
                // empty cookie returns null.
                return if(matcher.find()) matcher.group()?.substringAfter('=') else null
            }
        }
        return null
    }



}
