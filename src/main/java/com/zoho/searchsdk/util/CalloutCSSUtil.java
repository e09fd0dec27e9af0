/*
 * Wraps a callout's HTML fragment in a full page with an inline style sheet, in four variants:
 * Connect or wiki callouts, each in light or dark mode. All four share the selection highlight,
 * images scaled down to fit the width, and a div around the fragment. The Connect variants add a
 * styled blockquote, and the dark variants set light body text, a dark background and a link
 * colour.
 */
package com.zoho.searchsdk.util;

public class CalloutCSSUtil {

    /**
     * The fragment is concatenated unchanged, so it must already be HTML; a null fragment is
     * inserted as the text null. The body is white and keeps the default text colour.
     */
    public static String applyCSSToConnectCallout(String calloutString){
        return "<html>" +
                "<head>" +
                "<style>" +
                "::selection {" +
                "  background: #acd6f7;" +
                "}" +
                "blockquote {" +
                "  color: #585F5D;" +
                "  border-radius: 3px;" +
                "  position: relative;" +
                "  font-style: italic;" +
                "  background: #f1fbf9;" +
                "  margin: 8px 0px 8px 10px;" +
                "  padding: 10px 20px 10px 15px;" +
                "  border-left: 4px solid #9FCAC1;" +
                "}" +
                "/*To make inline images mobile friendly*/" +
                "img {" +
                "    width: auto;" +
                "    max-width: 100% ;" +
                "    height: auto;" +
                "}" +
                "body {" +
                "  background-color: #ffffff;" +
                "}" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<div>" +
                calloutString +
                "</div>" +
                "</body>" +
                "</html>";
    }

    /**
     * The same page as the Connect variant without the blockquote rule, so quoted text keeps the
     * WebView's default look.
     */
    public static String applyCSSToWikiCallOut(String calloutString){
        return "<html>" +
                "<head>" +
                "<style>" +
                "::selection {" +
                "  background: #acd6f7;" +
                "}" +
                "/*To make inline images mobile friendly*/" +
                "img {" +
                "    width: auto;" +
                "    max-width: 100% ;" +
                "    height: auto;" +
                "}" +
                "body {" +
                "  background-color: #ffffff;" +
                "}" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<div>" +
                calloutString +
                "</div>" +
                "</body>" +
                "</html>";
    }

    /**
     * Keeps the light blockquote colours, so quotes show as a light box with dark grey text on the
     * dark page, while body text and links are recoloured.
     */
    public static String applyDarkModeCSSToConnectCallout(String calloutString){
        return "<html>" +
                "<head>" +
                "<style>" +
                "::selection {" +
                "  background: #acd6f7;" +
                "}" +
                "blockquote {" +
                "  color: #585F5D;" +
                "  border-radius: 3px;" +
                "  position: relative;" +
                "  font-style: italic;" +
                "  background: #f1fbf9;" +
                "  margin: 8px 0px 8px 10px;" +
                "  padding: 10px 20px 10px 15px;" +
                "  border-left: 4px solid #9FCAC1;" +
                "}" +
                "a {" +
                "  color: #a77116;" +
                "}" +
                "/*To make inline images mobile friendly*/" +
                "img {" +
                "    width: auto;" +
                "    max-width: 100% ;" +
                "    height: auto;" +
                "}" +
                "body {" +
                "  color: #DFDFDF;" +
                "  background-color: #0F0F0F;" +
                "}" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<div>" +
                calloutString +
                "</div>" +
                "</body>" +
                "</html>";
    }

    /**
     * The wiki rules plus the dark body and link colours; the selection highlight stays the same
     * light blue as in light mode.
     */
    public static String applyDarkModeCSSToWikiCallout(String calloutString)
    {
        return "<html>" +
                "<head>" +
                "<style>" +
                "::selection {" +
                "  background: #acd6f7;" +
                "}" +
                "/*To make inline images mobile friendly*/" +
                "img {" +
                "    width: auto;" +
                "    max-width: 100% ;" +
                "    height: auto;" +
                "}" +
                "a {" +
                "  color: #a77116;" +
                "}" +
                "body {" +
                "  color: #DFDFDF;" +
                "  background-color: #0F0F0F;" +
                "}" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<div>" +
                calloutString +
                "</div>" +
                "</body>" +
                "</html>";
    }
}
