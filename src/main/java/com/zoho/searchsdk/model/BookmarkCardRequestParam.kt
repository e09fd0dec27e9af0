/*
 * Builds a request URI from the parent class's base URI. Only when the action equals "savecard"
 * does it append a query string describing the card; any other or null action returns the base URI
 * unchanged.
 */
package com.zoho.searchsdk.model

import com.zoho.search.android.client.SearchRequestBase
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class BookmarkCardRequestParam constructor(
    apiPath: String?,
    var searchCard: SearchCard,
    var action: String?
) :
    SearchRequestBase(apiPath) {

    override fun toRequestURI(): String {
        val sb: StringBuilder = super.getRequestURI()
        if (action != null && action.equals("savecard")) {
            try {
                // Card name, description and config JSON are URL-encoded as UTF-8, the service
                // name is appended raw, and card type, category id and favorite type are fixed at
                // 3, 1 and 0.
                sb.append("?")
                    .append("action").append("=").append("savecard")
                    .append("&service").append("=").append(searchCard.serviceName)
                    .append("&cardname").append("=").append(URLEncoder.encode(searchCard.cardName, "UTF-8"))
                    .append("&carddescription").append("=").append(URLEncoder.encode(searchCard.description, "UTF-8"))
                    .append("&cardtype").append("=").append(3)
                    .append("&categoryid").append("=").append(1)
                    .append("&favoritetype").append("=").append(0)
                    .append("&previewcardconfig").append("=").append(URLEncoder.encode(searchCard.cardConfigJSONArray.toString(), "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                // Whatever was appended before the encoding failure stays in the builder and is
                // still returned.
                ExceptionLogger.logNonFatalException(e)
            }
        }
        return sb.toString()
    }


}
