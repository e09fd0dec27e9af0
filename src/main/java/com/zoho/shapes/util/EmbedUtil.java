/*
 * Turns an embed file proto into a URL string. getembedURL uses the YouTube or Dailymotion builder
 * when a site is set, and the generic iframe builder when it is not. A site that is neither of the
 * two returns null. All three builders rebuild scheme, host and path from the URL proto,
 * lowercasing enum names and turning underscores into dots.
 */
package com.zoho.shapes.util;

import com.zoho.common.URLProtos;
import com.zoho.shapes.NonVisualPropsProtos;

public class EmbedUtil {
    private static String getDailyMotionEmbed(URLProtos.URL url) {
        String scheme = url.getScheme().toString().toLowerCase();
        String domain = null;
        if (url.getDomain().hasMain()) {
            // An enum name such as EXAMPLE_COM becomes example.com; when there is no subdomain,
            // www is prefixed.
            domain = url.getDomain().getMain().toString().toLowerCase().replace("_", ".");
            if (url.getDomain().hasSub()) {
                domain = url.getDomain().getSub().toLowerCase() + "." + domain;
            } else {
                domain = "www." + domain;
            }
        }
        String path = "";
        if (url.hasPath()) {
            path = url.getPath();
        }
        String embedUrl = scheme + "://" + domain + path;
        // Adds queue-enable=false once, with ? when split finds no query and & otherwise; a URL
        // that already names the parameter is left as is.
        if (!embedUrl.contains("queue-enable")) {
            if (embedUrl.split("\\?").length == 1) {
                embedUrl += "?queue-enable=false";
            } else {
                embedUrl += "&queue-enable=false";
            }
        }
        return embedUrl;
    }

    private static String getIFrameUrl(NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedObject embedObject) {
        URLProtos.URL url = embedObject.getUrl();
        String path = url.getPath();
        URLProtos.URL.DomainName domainName = url.getDomain();
        // Unlike the site builders, this adds no www when the subdomain is missing, and it reads
        // the path without a hasPath check.
        String subDomain = domainName.hasSub() ? domainName.getSub() + "." : "";
        String domainURL = domainName.getMain().toString().toLowerCase().replace("_",".");
        return url.getScheme().toString().toLowerCase() + "://" + subDomain + domainURL + path;
    }

    private static String getYoutubeEmbed(URLProtos.URL url) {
        String scheme = url.getScheme().toString().toLowerCase();
        String domain = null;
        if (url.getDomain().hasMain()) {
            domain = url.getDomain().getMain().toString().toLowerCase().replace("_", ".");
            if (url.getDomain().hasSub()) {
                domain = url.getDomain().getSub().toLowerCase() + "." + domain;
            } else {
                domain = "www." + domain;
            }
        }
        String path = "";
        if (url.hasPath()) {
            path = url.getPath();
        }

        return scheme + "://" + domain + path;
    }

    public static String getembedURL(NonVisualPropsProtos.NonVisualProps.EmbedFile embedFile) {
        NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedObject embedObject = embedFile.getEmbedObject();
        if (embedFile.hasSite()) {
            NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbeddedSite embeddedSite = embedFile.getSite();
            if(embeddedSite.equals(NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbeddedSite.YOUTUBE)) {
                return getYoutubeEmbed(embedObject.getUrl());
            } else if(embeddedSite.equals(NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbeddedSite.DAILYMOTION)) {
                return getDailyMotionEmbed(embedObject.getUrl());
            }
        } else {
            return getIFrameUrl(embedObject);
        }
        return null;
    }
}
