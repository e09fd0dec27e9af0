package com.zoho.zia.search.autosuggest.util

import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK

/**
 * Internal utility class for network-related helper functions.
 */
internal object NetworkUtil {

    /**
     * Builds a map of HTTP headers required for API authentication.
     *
     * The generated headers include:
     * - Authorization: the OAuth token
     * - User-Agent: Application identification string
     * - Accept-Encoding: "gzip" for compressed responses
     * - any additional request headers configured on the SDK
     *
     * @param token The OAuth token used for API authentication.
     * @return A map of HTTP header key-value pairs ready for use with network requests.
     */
    @JvmStatic
    fun buildHeaders(token: String): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        // The token follows the fixed scheme prefix, e.g. token abc gives "Zoho-oauthtoken abc".
        headers["Authorization"] = "Zoho-oauthtoken $token"
        val userAgent = UserAgentHelper.getUserAgent()
        headers["User-Agent"] = userAgent
        headers["Accept-Encoding"] = "gzip"
        // Added last, so SDK headers with the same exact key replace the defaults above. Null or
        // empty input keeps the defaults.
        val inputHeaders = ZiaContactAutoSuggestSDK.getRequestHeaders()
        if (inputHeaders?.isNotEmpty() == true) {
            headers.putAll(inputHeaders)
        }
        return headers
    }
}
