/*
 * Decides whether a URL points to an allowed host. It compares the URL's host, ignoring case, with
 * the host of each entry in a fixed list, after passing that entry through the SDK's URL
 * transformation. It returns true on the first match and false for malformed input or when nothing
 * matches.
 */
package com.zoho.searchsdk.imageviewer.util;

import android.content.Context;

import com.zoho.searchsdk.imageviewer.ImageViewerSDK;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class URLValidator {

    /**
     * Bare host names without a scheme; new URL accepts them only after getTransformedUrl turns
     * them into full URLs.
     */
    private static final String[] TRUSTED_URLS = {"contacts.vendor.example", "connect.vendor.example", "people.vendor.example", "zmail.vendor-cn.example",
            "mail.vendor.example", "search.vendor.example", "previewengine-accl.vendor.example", "files.vendorpublic.example", "cliq.vendor.example"};
    private static List<String> validURLs;
    /**
     * Needs ImageViewerSDK to have an auth adapter loaded, since each list entry is transformed
     * through it.
     */
    public static boolean isTrustedURL(String url, Context activity){
            try {
                URL urlObject = new URL(url);
                String domain = urlObject.getHost();
                if(TRUSTED_URLS.length > 0) {
                    for(int i = 0; i < TRUSTED_URLS.length; i++) {
                        String baseDomainTransformed = ImageViewerSDK.getInstance(activity).getTransformedUrl(TRUSTED_URLS[i]);
                        // A malformed transformed entry throws to the outer catch, ending the
                        // whole check with false instead of trying the remaining entries.
                        URL trustedUrlObject = new URL(baseDomainTransformed);
                        String trustedDomain = trustedUrlObject.getHost();
                        // Only an exact host match counts, so a subdomain of a listed host does
                        // not match.
                        if (domain.equalsIgnoreCase(trustedDomain)) {
                            return true;
                        }
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        return false;
    }
}
