/*
 * Maps a file extension to a coarse type name such as "image", "sheet" or "video", with "unknown"
 * for anything not listed. Matching is exact and case-sensitive. Only "JPG" has an uppercase
 * variant, so "PNG" gives "unknown".
 */
package com.zoho.searchsdk.util;

public class ExtensionUtil {

    /**
     * Despite the parameter name, pass the bare extension, such as the result of
     * DownloadUtil.getFileExtension: "docx" gives "word", while a full URL gives "unknown". A null
     * value throws NullPointerException.
     */
    public static String getExtensionType(String url) {

        switch(url){
            case "bmp" :
            case "png" :
            case "gif" :
            case "jpg" :
            case "jpeg" :
            case "JPG" :
            case "ttf" :
            case "heic" :
            case "ai" :
                return "image";
            case "pdf" :
                return "pdf";
            case "zip" :
                return "zip";
            case "js" :
            case "css" :
            case "sql" :
            case "htm" :
            case "html" :
            case "xml" :
            case "php" :
            case "jspf" :
            case "jsp" :
                return "code";

            case "txt" :
                return "text";

            case "csv" :
            case "tsv" :
            case "xls" :
            case "xlsx" :
            case "ods" :
            case "xlsm" :
            case "sxc" :
                return "sheet";

            case "ppt" :
            case "pptx" :
            case "pps" :
            case "ppsx" :
            case "sxi" :
            case "odp" :

                return "powerpoint";

            case "doc" :
            case "dot" :
            case "rtf" :
            case "docx" :
            case "docm" :
            case "dotx" :
            case "dotm" :
            case "ds" :
            case "tex" :
            case "odt" :
            case "sxw" :
                return "word";

            case "mp3" :
            case "wav" :
            case "ogg" :
            case "oga" :
            case "m4a" :
            case "webma" :
                return "music";

            case "mkv" :
            case "mp4" :
            case "mov" :
            case "m4v" :
            case "webm" :
            case "3gp" :
            case "3g2":
                return "video";

            default:
                return "unknown";
        }
    }
}
