package com.zoho.searchsdk.util;

import android.text.Html;

/**
 * Prepares the HTML of a wiki or connector page for the callout's WebView, before the theme CSS is
 * wrapped around it.
 */
public final class WikiContentUtil {

    private WikiContentUtil() {
    }

    /**
     * The page's markup: null becomes empty, and markup that arrives entity-escaped (no tag, only
     * "&lt;") is unescaped once.
     */
    public static String getFinalHTMLContent(String content) {
        if (content == null) {
            return "";
        }
        if (content.indexOf('<') < 0 && content.contains("&lt;")) {
            return Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString();
        }
        return content;
    }

    /** Protocol-relative image sources ("//host/...") get https, which a page loaded from data lacks. */
    public static String returnValidImgSrc(String html) {
        if (html == null) {
            return null;
        }
        return html.replaceAll("(<img[^>]*\\ssrc\\s*=\\s*[\"'])//", "$1https://");
    }
}
