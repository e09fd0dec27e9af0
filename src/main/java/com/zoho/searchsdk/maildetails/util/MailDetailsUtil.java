/*
 * Helpers for showing a mail body in a web view: reading the system font scale as a percentage,
 * flattening a JSON array string into a comma list, rewriting image endpoint paths in HTML,
 * opening links in another app, and building light and dark HTML page shells. Both shells load a
 * font and a script from the app's assets. They emit empty mailcontentid and blockcontent elements
 * with no mail content in them. Each builder also stores its latest result in a static field.
 */
package com.zoho.searchsdk.maildetails.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import org.json.JSONArray;
import org.json.JSONException;

public class MailDetailsUtil {

    public static void enableWebContentDebugging() {
    }

    /**
     * Overwritten on every call of getDetailHtml and getDetailHtmlForDark respectively; each keeps
     * only the most recent page.
     */
    private static String mailDetailHtml;
    private static String mailDetailHtmlDark;

    /**
     * Returns Settings.System.FONT_SCALE as a whole percentage. A missing setting or a null
     * context (the NullPointerException is caught) leaves 0, and 0 or less is treated as scale 1.
     * Example: scale 1.5 gives (int)(1.5 * 100) = 150, and a missing setting gives 100.
     */
    public static int getSystemFontSize(Context mContext) {
        float fontSize = 0;
        try {
            fontSize = android.provider.Settings.System.getFloat(mContext.getContentResolver(), Settings.System.FONT_SCALE);
        } catch (Settings.SettingNotFoundException | NullPointerException e) {
                    }

        if(fontSize <= 0){
            fontSize =1;
        }
        return (int)(fontSize*100);
    }

    /**
     * Parses a JSON array string and joins each element's toString with commas; for example
     * ["a",2] gives "a,2". Null input returns null. Input that fails to parse comes back
     * unchanged, and so does an empty array, because its builder stays empty.
     */
    public static String convertImgArraytoString(String imgBlockedArryString) {
        if (imgBlockedArryString == null) {
            return null;
        }
        String imgBlockedString = imgBlockedArryString;
        try {
            JSONArray imgArray = new JSONArray(imgBlockedString);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < imgArray.length(); i++) {
                stringBuilder.append(imgArray.get(i).toString()).append(",");
            }
            imgBlockedString = stringBuilder.toString();
            // Drops the trailing comma added after the last element. A one-element array such as
            // [""] builds just ",", which fails this length check, so the original input is
            // returned instead.
            if (imgBlockedString.length() > 1) {
                return imgBlockedString.substring(0, imgBlockedString.length() - 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return imgBlockedArryString;
    }

    /**
     * Rewrites every occurrence of the /mail/ and /zm/ ImageDisplay paths to their ForMobile
     * forms; the second argument is ignored and content must be non-null.
     */
    public static String replaceImageDisplay(String content, String unused) {
        return content.replace("/mail/ImageDisplay?", "/mail/ImageDisplayForMobile?").replace("/zm/ImageDisplay?", "/zm/ImageDisplayForMobile?");
    }
    /**
     * Same pattern for ImageSignature paths, which become ImageSignatureForAPI; the second
     * argument is again ignored.
     */
    public static String replaceImageSignature(String content, String unused) {
        return content.replace("/mail/ImageSignature?", "/mail/ImageSignatureForAPI?").replace("/zm/ImageSignature?", "/zm/ImageSignatureForAPI?");
    }


    /**
     * Hands the URL to whatever app handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException when no app does.
     */
    public static void overrideUrlLoading(Context mContext, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mContext.startActivity(intent);
    }
    /**
     * Builds the light-theme page shell. dirVal, such as "rtl" or "ltr", goes into both the html
     * dir attribute and the body's CSS direction. fontAsset is a file name under the assets fonts
     * folder, registered as the family sans-serif-light that the rules below use.
     */
    public static String getDetailHtml(String fontAsset, String dirVal) {
        StringBuilder sb = new StringBuilder(1024);
        sb.append("<!DOCTYPE html>");
        sb.append("<html dir=\""+ dirVal +"\" lang=" + "\"" + "" + "\"" + ">");
        sb.append("<head id=\"headId\">");
        sb.append("<meta name=\"viewport\" content=\"user-scalable=yes, width=1, initial-scale=1\">");
        sb.append("<meta http-equiv=" + "\"" + "Content-Type" + "\"" + " content=" + "\"" + "text/html charset=utf-8" + "\"" + ">");
        sb.append("<style type=\"text/css\">");
        sb.append("::selection { background: #acd6f7; }");
        sb.append("@font-face {font-family: "+"sans-serif-light"+";"+"src: "+"url('file:///android_asset/fonts/"+fontAsset+"');}");
        sb.append("a:link { text-decoration: none; color: rgb(32, 132, 243) ; word-wrap: break-word !important;}");
        sb.append("blockquote { border-left: 1px solid #BFBFBF !important; padding-left: 6px; margin-left: 10px; }");
        sb.append("div { display: block; word-wrap: break-word !important; visibility: visible; font-family: "+"sans-serif-light"+"; }");
        sb.append(".dotoption { width: 150px !important; color: #404040; vertical-align: middle; text-align: left; font-size: 36px !important; }");
        sb.append("img {max-width: 100%; height: auto !important;}");
        sb.append("font, span, p, body, head, div, table, pre {line-height: normal !important; white-space: normal !important;}");
        // Forces that family and 16px on every element with !important, overriding the sizes and
        // fonts set inline by the mail's own markup.
        sb.append("html * {  font-family: " +"sans-serif-light"+ " !important; font-size: 16px !important; }");
        sb.append("</style>");
        // No other script appears in this markup, so showOrHideBlockContent, used by the
        // msgviewoption div, is not defined in the page itself.
        sb.append("<script src=\"file:///android_asset/zmaildetailscript.js\"></script>");
        sb.append("</head>");
        sb.append("<body style='visibility: visible; display: block; direction:"+ dirVal +"; position: relative; margin: 0; padding: 0;'>");
        sb.append("<div id='mailcontentid'" + "style='display: block; position: relative; background-color: white; padding: 0px; marign-top: 1px'" + "class=\"content\"></div>");
        // Hidden by display:none; tapping it calls showOrHideBlockContent.
        sb.append("<div id=\"msgviewoption\"" + "style='color: #" + "#FF669900" + ";display:none;'" + "class=\"dotoption\" onclick=\"showOrHideBlockContent()\">...</div>");
        sb.append("<div id=\"blockcontent\"" + "style='display: block;'>");
        sb.append("</div>");
        sb.append("</br>");
        sb.append("</body>");
        sb.append("</html>");
        mailDetailHtml = sb.toString();
        return mailDetailHtml;
    }


    /**
     * Dark variant with the same body and script as getDetailHtml. Its viewport uses device-width
     * with no initial scale. The stylesheet forces a #0F0F0F background and #CFCACA text with
     * !important on common text and table elements, so the mail's own colors cannot override them.
     */
    public static String getDetailHtmlForDark(String fontAsset, String dirVal) {

        StringBuilder sb = new StringBuilder(1024);
        sb.append("<!DOCTYPE html>");
        sb.append("<html dir=\"" + dirVal + "\" lang=" + "\"" + "" + "\"" + ">");
        sb.append("<head id=\"headId\">");
        sb.append("<meta name=\"viewport\" content=\"user-scalable=yes, width=device-width\">");
        sb.append("<meta http-equiv=" + "\"" + "Content-Type" + "\"" + " content=" + "\"" + "text/html charset=utf-8" + "\"" + ">");
        sb.append("<style type=\"text/css\">");
        sb.append("body{background-color:#0F0F0F; color:#CFCACA;}");
        sb.append("html{background-color:#0F0F0F !important; color:#CFCACA !important;}");
        sb.append("tr{background-color: #0F0F0F !important; color:#CFCACA !important;}");
        sb.append("td{background-color:#0F0F0F !important; color:#CFCACA !important;}");
        // Within one rule the later declaration wins, so links show in rgb(230, 130, 88) rather
        // than the blue listed first.
        sb.append("a:link {text-decoration: none; color: rgb(32, 132, 243); color:rgb(230, 130, 88); word-wrap: break-word !important;}");
        // List items get white text, unlike the #CFCACA used on other elements.
        sb.append("li{color:#FFFFFF !important;}");
        sb.append("div{background-color:#0F0F0F !important; color:#CFCACA !important;}");
        sb.append("pre{background-color:#0F0F0F !important; color:#CFCACA !important;}");
        sb.append("p{background-color:#0F0F0F !important; color:#CFCACA !important;}");
        sb.append("blockquote{background-color:#0F0F0F !important; color:#CFCACA !important;}");
        sb.append("ul{background-color:#0F0F0F !important; color:#CFCACA !important;}");
        sb.append("span{background-color:#0F0F0F !important; color:#CFCACA !important;}");
        sb.append("tbody{background-color:#0F0F0F !important; color:#CFCACA !important;}");
        sb.append("table{background-color:#0F0F0F !important; color:#CFCACA !important;}");
        sb.append("font{background-color:#0F0F0F !important; color:#CFCACA !important;}");
        sb.append("img {max-width: 100%; height: auto !important;}");
        sb.append(".imgLoading {\n" + "  width: auto !important;\n" + "  height: auto !important;\n" + "}");
        sb.append("@font-face {font-family: " + "sans-serif-light" + ";" + "src: " + "url('file:///android_asset/fonts/" + fontAsset + "');}");
        sb.append("blockquote { border-left: 1px solid #BFBFBF !important; padding-left: 6px; margin-left: 10px; }");
        sb.append("div { display: block; word-wrap: break-word !important; visibility: visible; font-family: " + "sans-serif-light" + "; }");
        sb.append(".dotoption { width: 150px !important; color: #404040; vertical-align: middle; text-align: left; font-size: 36px !important; }");
        sb.append("font, span, p, body, head, div, table, pre {line-height: normal !important; white-space: normal !important;}");
        sb.append("html * {  font-family: " + "sans-serif-light" + "</style>");
        sb.append("<script src=\"file:///android_asset/zmaildetailscript.js\"></script>");
        sb.append("</head>");
        sb.append("<body style='visibility: visible; display: block; direction:" + dirVal + "; position: relative; margin: 0; padding: 0;'>");
        // The inline white background is outweighed by the stylesheet's !important div rule,
        // because important declarations outrank non-important inline styles.
        sb.append("<div id='mailcontentid'" + "style='display: block; position: relative; background-color: white; padding: 0px; marign-top: 1px'" + "class=\"content\"></div>");
        sb.append("<div id=\"msgviewoption\"" + "style='color: #" + "#FF669900" + ";display:none;'" + "class=\"dotoption\" onclick=\"showOrHideBlockContent()\">...</div>");
        sb.append("<div id=\"blockcontent\"" + "style='display: block;'>");
        sb.append("</div>");
        sb.append("</br>");
        sb.append("</body>");
        sb.append("</html>");
        mailDetailHtmlDark = sb.toString();
        return mailDetailHtmlDark;

    }
}
