/*
 * Decides whether a URL's host matches the host of any entry in a string-array resource, after
 * each entry is passed through the auth adapter's URL transformation. The list is read once
 * through MailDetailsSDK's stored context and cached, so MailDetailsSDK must be initialized first.
 */
package com.zoho.searchsdk.maildetails.util;

import com.zoho.searchsdk.maildetails.MailDetailsSDK;
import com.zoho.searchsdk.maildetails.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public class URLValidator {

    private static List<String> validURLs;
    public static boolean isTrustedURL(String url) {
        try {
            URL urlVal = new URL(url);
            String host = urlVal.getHost();
            boolean isSafeUrl=false;
            if(validURLs == null){
                validURLs= Arrays.asList(MailDetailsSDK.getApplicationContext().getResources().getStringArray(R.array.mail_view_sdk_trusted_urls));
            }
            if(validURLs.size()> 0){
                int domainCount=validURLs.size();
                for(int i=0;i<domainCount;i++){
                    String validatingUrl= MailDetailsSDK.getTransformedUrl(validURLs.get(i));
                    String tempHost = new URL(validatingUrl).getHost();
                    // Exact, case-insensitive host comparison: ports and paths are ignored, and a
                    // subdomain does not match its parent.
                    isSafeUrl=(host.equalsIgnoreCase(tempHost));
                    if(isSafeUrl){
                        return true;
                    }
                }
            }

        } catch (MalformedURLException e) {
                   // A malformed input URL, or a malformed transformed entry, ends the check here,
                   // so later entries are never tried and the result is false.
                   e.printStackTrace();
        }
        return false;
    }

}
