/*
 * Decides whether a URL points at a trusted host by comparing its host, ignoring case, with the
 * host of each entry in the SDK's trusted URL resource array after getTransformedURl.
 */
package com.zoho.searchsdk.util;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public class URLValidator {
    /**
     * Loaded from resources on first use and kept for the rest of the process.
     */
    private static List<String> validURLs;

    /**
     * Only hosts are compared, so scheme, port and path are ignored. A null or malformed url, an
     * empty list, or a malformed trusted entry reached before a match all give false.
     */
    public static boolean isTrustedURL(String url) {
        try {
            URL validUrl = new URL(url);
            String baseUrl = validUrl.getHost();

            if(validURLs == null){
                validURLs = Arrays.asList(ZohoOneSearchSDK.getApplicationContext().getResources().getStringArray(R.array.searchsdk_trusted_urls));
            }

            if (validURLs.size() > 0) {
                for (int i = 0; i < validURLs.size(); i++) {
                    String modifiedURL = ZohoOneSearchSDK.getTransformedURl(validURLs.get(i));
                    URL trustURL = new URL(modifiedURL);
                    String trustLink = trustURL.getHost();

                    if (baseUrl.equalsIgnoreCase(trustLink)) {
                        return true;
                    }
                }
            }

        } catch (MalformedURLException ex) {
            ZOSLogger.w(URLValidator.class.getSimpleName(), "Malformed URL");
        }
        return false;
    }
}
