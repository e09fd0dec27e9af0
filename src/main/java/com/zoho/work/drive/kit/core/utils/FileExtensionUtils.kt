/*
 * Maps file type names and extensions to integer file-kind codes in the 3000s, to MIME types, and
 * to Office-style file names for the zsheet, zwriter and zslides extensions. The FileInfo overload
 * of getFileExtensionType unwraps the attributes into the two-string overload. That overload
 * checks the lowercased extension first and uses the type only when the extension yields no code.
 * Both getFileMIMEType and the kind-code logic fall back to the lazily parsed developer-file table
 * for extensions they don't otherwise recognise. The only state is constants plus that table,
 * which is built once on first use, so the methods can be called in any order.
 */
package com.zoho.work.drive.kit.core.utils

import android.webkit.MimeTypeMap
import com.zoho.teamdrive.sdk.model.Files
import com.zoho.workdrive.webservice.data.model.FileInfo
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * A stateless singleton: apart from the lazy developer table, every method works only from its
 * arguments.
 */
object FileExtensionUtils {
    /**
     * Shared by three MIME map keys (pptx, zslides, zohoshow), so all three resolve to the same
     * Office presentation type.
     */
    private const val PPTX_MIME_TYPE: String = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    private const val XLSX_MIME_TYPE: String = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    /**
     * Public so callers can pass it as the file type; an exact lowercase match on this value is
     * what unlocks the apk, zip, jar, aar, epub and flac codes.
     */
    const val DOCS_FILE_TYPE_FILE: String = "file"


    /**
     * Forwards the message to Logger.print with this object's simple class name and the given
     * level; the default is 1, getFileExtension logs at 0 and the exception paths log at 3.
     */
    private fun log(key: String, logVerboseLevel: Int = 1) {
        Logger.print(key, this::class.java.simpleName, logVerboseLevel)
    }

    /**
     * Returns the type of the file described by the attributes of [fileInfo].
     */
    fun getFileExtensionType(fileInfo: FileInfo?): Int {
        // A null FileInfo and null attributes both give 3999, the same code the string overload
        // returns when nothing matches; type and extension pass through unchanged, because
        // lowercasing happens in the overload.
        return if (fileInfo != null && fileInfo.fileAttributes != null) {
            getFileExtensionType(
                fileInfo.fileAttributes?.type,
                fileInfo.fileAttributes?.extn
            )
        } else 3999
    }

    /**
     * For zsheet, zwriter and zslides this returns an Office extension string, so "zsheet" gives
     * "xlsx". Any other non-null value goes to Android's MimeTypeMap, which returns a MIME type,
     * or null for an extension it doesn't know. Matching is case-sensitive, so "ZSHEET" is sent to
     * MimeTypeMap.
     */
    fun getFileExtension(fileExtension: String?): String? {
        log("getFileExtension() called with: fileExtension = $fileExtension", 0)
        return when (fileExtension) {
            null -> null
            "zsheet" -> "xlsx"
            "zwriter" -> "docx"
            "zslides" -> "pptx"
            else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        }
    }

    /**
     * Returns the MIME type for the given file type or extension, falling back to "application/json".
     */
    fun getFileMIMEType(fileType: String?, fileExtension: String?): String {
        // Lookups are case-sensitive and the file type is tried before the extension. For example,
        // type "presentation" with extension "pptx" returns application/vnd.ms-powerpoint, not the
        // pptx type, because the type key matches first.
        log("getFileMIMEType() called with: fileType = $fileType, fileExtension = $fileExtension")
        // Only the case where both inputs are missing stops here; if either one is present, the
        // lookup continues.
        if (fileType.isNullOrEmpty() && fileExtension.isNullOrEmpty()) {
            return "application/json"
        }
        // The table is rebuilt as a local HashMap on every call. Its keys mix extensions such as
        // pdf with type names such as presentation, document and docs, because the same map serves
        // both arguments.
        val mimeMap = HashMap<String, String>()
        mimeMap["html"] = "text/html"
        mimeMap["htm"] = "text/html"
        mimeMap["xml"] = "text/xml"
        mimeMap["mht"] = "multipart/related"

        // docx
        mimeMap["doc"] = "application/msword"
        mimeMap["odt"] = "application/x-vnd.oasis.opendocument.text"
        mimeMap["rtf"] = "application/rtf"
        mimeMap["txt"] = "text/plain"
        mimeMap["java"] = "text/plain"
        mimeMap["vcf"] = "text/plain"
        mimeMap["pdf"] = "application/pdf"
        // image
        mimeMap["gif"] = "image/gif"
        mimeMap["png"] = "image/png"
        // heic shares the PNG MIME type in this table.
        mimeMap["heic"] = "image/png"
        mimeMap["jpeg"] = "image/jpeg"
        mimeMap["jpg"] = "image/jpeg"
        mimeMap["bmp"] = "image/bmp"
        mimeMap["tif"] = "image/tiff"
        mimeMap["tiff"] = "image/tiff"
        // video
        mimeMap["mov"] = "video/quicktime"
        mimeMap["flv"] = "video/x-flv"
        mimeMap["mp3"] = "audio/mpeg"
        mimeMap["mpeg"] = "video/mpeg"
        mimeMap["wav"] = "audio/wav"
        mimeMap["wmv"] = "video/x-ms-wmv"
        mimeMap["m4a"] = "audio/mp4"
        mimeMap["ogv"] = "video/ogg"
        mimeMap["weba"] = "audio/webm"
        mimeMap["webm"] = "video/webm"
        mimeMap["webmv"] = "video/webm"
        // spreadsheet
        mimeMap["sxc"] = "application/nd.sun.xml.calc"
        mimeMap["tsv"] = "text/tab-separated-values"
        mimeMap["csv"] = "text/comma-separated-values"
        mimeMap["ods"] = "application/vnd.oasis.opendocument.spreadsheet"
        // presentation
        mimeMap["ppt"] = "application/vnd.ms-powerpoint"
        mimeMap["pps"] = "application/vnd.ms-powerpoint"
        mimeMap["presentation"] = "application/vnd.ms-powerpoint"
        mimeMap["odp"] = "application/x-vnd.oasis.opendocument.presentation"
        mimeMap["sxi"] = "application/vnd.sun.xml.impress"
        mimeMap["document"] = "application/msword"
        mimeMap["docs"] = "application/msword"
        mimeMap["ppsx"] = "application/vnd.openxmlformats-officedocument.presentationml.slideshow"
        // Docx
        mimeMap["docx"] = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        //zip
        mimeMap["zip"] = "application/zip"
        //mpd
        mimeMap["mpd"] = "application/dash+xml"
        // Spreadsheet
        mimeMap["xls"] = "application/vnd.ms-excel"
        mimeMap["xlsx"] = XLSX_MIME_TYPE
        mimeMap["xlsm"] = "application/vnd.ms-excel.sheet.macroEnabled.12"
        // presentation
        mimeMap["pptx"] = PPTX_MIME_TYPE
        // Native presentation extensions and type names are reported with the PPTX MIME type.
        mimeMap["zslides"] = PPTX_MIME_TYPE
        mimeMap["zohoshow"] = PPTX_MIME_TYPE
        val mimeType: String?
        mimeType = if (fileType != null && fileType.isNotEmpty() && mimeMap.containsKey(fileType)) {
            mimeMap[fileType]
        } else if (fileExtension != null && fileExtension.isNotEmpty() && mimeMap.containsKey(
                fileExtension
            )
        ) {
            mimeMap[fileExtension]
        } else {
            // This fallback returns the value stored in the developer table, so extension "py"
            // gives "python". A null extension becomes an empty key, which is absent, so it gets
            // the application/json default, as does any unknown extension.
            getSupportedDevFiles().optString(
                fileExtension ?: "", "application/json"
            )
        }
        // The elvis covers the nullable result type of the map reads, even though both branches
        // checked containsKey first.
        return mimeType ?: "application/json"
    }

    /**
     * Returns the file name with the matching Office extension for Zoho document types,
     * otherwise the file name unchanged.
     */
    fun getFileNameWithExtension(mFileObject: Files?): String? {
        // A null object yields null before any field is read.
        if (mFileObject == null) {
            return null
        }
        // When there is no extension, the stored name is returned as it is, or null if the name is
        // missing too.
        val mFileExtn = mFileObject.extn ?: return mFileObject.name ?: return null
        var mFileNameWithExtension: String? = mFileObject.name
        // Only an exact, case-sensitive match rewrites the name: the result of
        // FilePathUtils.getNameWithoutExtension on the name, plus the Office suffix. Any other
        // extension, including "ZSHEET", keeps the stored name.
        when (mFileExtn) {
            "zsheet" -> mFileNameWithExtension =
                FilePathUtils.getNameWithoutExtension(mFileObject.name) + "." + "xlsx"

            "zwriter" -> mFileNameWithExtension =
                FilePathUtils.getNameWithoutExtension(mFileObject.name) + "." + "docx"

            "zslides" -> mFileNameWithExtension =
                FilePathUtils.getNameWithoutExtension(mFileObject.name) + "." + "pptx"
        }
        // Returns either the rewritten name or the untouched original.
        return mFileNameWithExtension
    }

    /**
     * Returns the file name with the matching Office extension for Zoho document types,
     * otherwise the file name unchanged.
     */
    fun getFileNameWithExtension(mFileName: String?, fileExtension: String?): String? {
        // Same mapping as the Files overload but from plain strings. A null extension matches no
        // branch, so the name comes back unchanged.
        log("getFileNameWithExtension() called with: mFileName = $mFileName, fileExtension = $fileExtension")
        if (mFileName == null) {
            return null
        }
        var mFileNameWithExtension: String? = mFileName
        // For example, extension "zwriter" gives getNameWithoutExtension(name) + ".docx";
        // extension "docx" leaves the name as passed.
        when (fileExtension) {
            "zsheet" -> mFileNameWithExtension =
                FilePathUtils.getNameWithoutExtension(mFileName) + "." + "xlsx"

            "zwriter" -> mFileNameWithExtension =
                FilePathUtils.getNameWithoutExtension(mFileName) + "." + "docx"

            "zslides" -> mFileNameWithExtension =
                FilePathUtils.getNameWithoutExtension(mFileName) + "." + "pptx"
        }
        return mFileNameWithExtension
    }

    /***
     * Extensions treated as developer (source code) files, mapped to their language.
     */
    private val supportedDevFilesJson: JSONObject by lazy {
        // Parsed once, on first access, by lazy, whose default mode is synchronized, so concurrent
        // first callers share one instance. Every key is lowercase and each value is a language
        // name. xml, html, htm, mht and java also appear in the MIME map, so getFileMIMEType
        // answers those from the map before reaching this table.
        JSONObject(
            "{\n" +
                    "    \"gms\": \"gms\",\n" +
                    "    \"py\": \"python\",\n" +
                    "    \"profile\": \"profile\",\n" +
                    "    \"ruby\": \"ruby\",\n" +
                    "    \"rb\": \"ruby\",\n" +
                    "    \"irb\": \"ruby\",\n" +
                    "    \"rbw\": \"ruby\",\n" +
                    "    \"haml\": \"haml\",\n" +
                    "    \"pl\": \"perl\",\n" +
                    "    \"perl\": \"perl\",\n" +

                    "    \"php\": \"php\",\n" +
                    "    \"php3\": \"php\",\n" +
                    "    \"php4\": \"php\",\n" +
                    "    \"php5\": \"php\",\n" +
                    "    \"php6\": \"php\",\n" +

                    "    \"scala\": \"scala\",\n" +

                    "    \"groovy\": \"groovy\",\n" +
                    "    \"gvy\": \"groovy\",\n" +
                    "    \"gy\": \"groovy\",\n" +
                    "    \"gsh\": \"groovy\",\n" +

                    "    \"go\": \"go\",\n" +
                    "    \"golo\": \"golo\",\n" +
                    "    \"gradle\": \"gradle\",\n" +
                    // xml --
                    "    \"xml\": \"xml\",\n" +
                    "    \"xhtml\": \"xhtml\",\n" +
                    "    \"rss\": \"xml\",\n" +
                    "    \"atom\": \"xml\",\n" +
                    "    \"xsl\": \"xml\",\n" +
                    "    \"plist\": \"xml\",\n" +

                    "    \"lasso\": \"lasso\",\n" +

                    // css, less and other lang --
                    "    \"css\": \"css\",\n" +
                    "    \"scss\": \"scss\",\n" +
                    "    \"less\": \"less\",\n" +
                    "    \"styl\": \"stylus\",\n" +

                    // markdown-- //
                    "    \"md\": \"markdown\",\n" +
                    "    \"mkdown\": \"markdown\",\n" +
                    "    \"mkd\": \"markdown\",\n" +
                    "    \"adoc\": \"asciidoc\",\n" +
                    "    \"asciidoc\": \"asciidoc\",\n" +

                    "    \"twig\": \"twig\",\n" +

                    // handlesbars -- //
                    "    \"hbs\": \"handlebars\",\n" +
                    "    \"handlebars\": \"handlebars\",\n" +

                    // dust --
                    "    \"dust\": \"dust\",\n" +
                    "    \"dst\": \"dust\",\n" +

                    //JSON --//
                    "    \"json\": \"json\",\n" +

                    "    \"nb\": \"mathematica\",\n" +
                    "    \"mma\": \"mathematica\",\n" +

                    "    \"typescript\": \"typescript\",\n" +
                    "    \"ts\": \"typescript\",\n" +

                    "    \"coffeescript\": \"coffeescript\",\n" +
                    "    \"coffee\": \"coffeescript\",\n" +
                    "    \"cson\": \"coffeescript\",\n" +
                    "    \"iced\": \"iced\",\n" +

                    "    \"js\": \"javascript\",\n" +

                    "    \"dart\": \"dart\",\n" +

                    "    \"ls\": \"livescript\",\n" +
                    "    \"livescript\": \"livescript\",\n" +

                    "    \"as\": \"actionscript\",\n" +

                    "    \"hx\": \"haxe\",\n" +
                    "    \"haxe\": \"haxe\",\n" +

                    "    \"vbs\": \"vbscript\",\n" +
                    "    \"vb\": \"vbnet\",\n" +

                    "    \"proto\": \"protobuf\",\n" +
                    "    \"capnp\": \"capnproto\",\n" +
                    "    \"thrift\": \"thrift\",\n" +

                    "    \"lua\": \"lua\",\n" +

                    "    \"delphi\": \"delphi\",\n" +

                    "    \"oxygene\": \"oxygene\",\n" +

                    "    \"java\": \"java\",\n" +

                    "    \"jsp\": \"jsp\",\n" +
                    "    \"jspf\": \"jsp\",\n" +

                    "    \"pde\": \"processing\",\n" +

                    "    \"aj\": \"aspectj\",\n" +

                    "    \"f90\": \"fortran\",\n" +
                    "    \"f95\": \"fortran\",\n" +

                    "    \"irpf90\": \"irpf90\",\n" +

                    "    \"cpp\": \"cpp\",\n" +
                    "    \"c\": \"cpp\",\n" +
                    "    \"cc\": \"cpp\",\n" +
                    "    \"h\": \"cpp\",\n" +
                    "    \"c++\": \"cpp\",\n" +
                    "    \"h++\": \"cpp\",\n" +
                    "    \"hpp\": \"cpp\",\n" +

                    "    \"mm\": \"objectivec\",\n" +
                    "    \"objc\": \"objectivec\",\n" +

                    "    \"vala\": \"vala\",\n" +

                    "    \"cs\": \"csharp\",\n" +

                    "    \"fs\": \"fsharp\",\n" +

                    "    \"ml\": \"ocaml\",\n" +
                    "    \"mli\": \"ocaml\",\n" +

                    "    \"d\": \"d\",\n" +

                    "    \"rsl\": \"rsl\",\n" +

                    "    \"rib\": \"rib\",\n" +

                    "    \"mel\": \"mel\",\n" +

                    "    \"sql\": \"sql\",\n" +

                    "    \"st\": \"smalltalk\",\n" +

                    "    \"lisp\": \"lisp\",\n" +

                    "    \"clj\": \"clojure\",\n" +

                    "    \"scm\": \"scheme\",\n" +
                    "    \"ss\": \"scheme\",\n" +

                    "    \"ini\": \"ini\",\n" +

                    "    \"diff\": \"diff\",\n" +

                    "    \"dos\": \"dos\",\n" +
                    "    \"bat\": \"bat\",\n" +
                    "    \"cmd\": \"cmd\",\n" +

                    "    \"sh\": \"bash\",\n" +
                    "    \"bash\": \"bash\",\n" +
                    "    \"zsh\": \"bash\",\n" +

                    "    \"mk\": \"makefile\",\n" +
                    "    \"mak\": \"makefile\",\n" +

                    "    \"nsis\": \"nsis\",\n" +
                    "    \"nsi\": \"nsis\",\n" +

                    "    \"1c\": \"1c\",\n" +

                    "    \"tex\": \"tex\",\n" +

                    "    \"hs\": \"haskell\",\n" +

                    "    \"elm\": \"elm\",\n" +

                    "    \"erl\": \"erlang\",\n" +

                    "    \"rs\": \"rust\",\n" +

                    "    \"glsl\": \"glsl\",\n" +

                    "    \"applescript\": \"applescript\",\n" +
                    "    \"scpt\": \"applescript\",\n" +

                    "    \"vim\": \"vim\",\n" +

                    "    \"bf\": \"brainfuck\",\n" +

                    "    \"ahk\": \"autohotkey\",\n" +

                    "    \"swift\": \"swift\",\n" +

                    "    \"nc\": \"gcode\",\n" +

                    "    \"v\": \"verilog\",\n" +

                    "    \"xq\": \"xpath\",\n" +
                    "    \"xpath\": \"xpath\",\n" +

                    "    \"log\": \"accesslog\",\n" +

                    "    \"prop\": \"prolog\",\n" +

                    "    \"ceylon\": \"ceylon\",\n" +

                    "    \"scad\": \"openscad\",\n" +

                    "    \"armasm\": \"armasm\",\n" +

                    "    \"au3\": \"autoit\",\n" +

                    "    \"cr\": \"crystal\",\n" +

                    "    \"properties\": \"apache\",\n" +
                    "    \"conf\": \"apache\",\n" +

                    "    \"al\": \"deluge-ng\",\n" +
                    "    \"alf\": \"deluge-ng\",\n" +
                    "    \"ald\": \"deluge-ng\",\n" +

                    "    \"html\": \"html\",\n" +
                    "    \"htm\": \"html\",\n" +
                    "    \"mht\": \"html\",\n" +
                    "    \"xsd\": \"xsd\"\n" +
                    "}"
        )
    }

    /**
     * Returns the supported developer file extensions.
     */
    fun getSupportedDevFiles(): JSONObject {
        // Returns the same shared JSONObject each time. Adding or removing keys on it changes the
        // results of getFileMIMEType, isDeveloperFiles and getFileExtensionType for every caller.
        return supportedDevFilesJson
    }

    /**
     * Checks whether the given extension is a supported developer file.
     */
    fun isDeveloperFiles(key: String?): Boolean {
        // The key is not lowercased here, so "PY" gives false. getFileExtensionType, in contrast,
        // lowercases before its own table check.
        try {
            return getSupportedDevFiles().has(key)
        } catch (e: JSONException) {
            log("isDeveloperFiles throws: $e", 3)
        }
        // Reached only when the membership check threw; the failure is logged at level 3 and
        // treated as not a developer file.
        return false
    }

    /**
     * Method which returns type of file
     */
    fun getFileExtensionType(fileType: String?, fileExtn: String?): Int {
        // Extension-specific codes win over type-based ones; the type switch runs only when the
        // extension switch produced null.
        log("getFileExtensionType() called with: fileType = $fileType, fileExtn = $fileExtn")
        // Stays 3999 when both inputs are null or empty; the method then returns it without
        // touching either table.
        var type: Int = 3999
        if ((fileExtn != null && fileExtn.isNotEmpty()) || (fileType != null && fileType.isNotEmpty())) {
            // Locale.ROOT makes the lowercasing independent of the device locale, so the
            // comparisons against the lowercase literals behave the same everywhere.
            val lowerFileType = (fileType ?: "").lowercase(Locale.ROOT);
            val lowerFileExt = (fileExtn ?: "").lowercase(Locale.ROOT);
            // Type decided by the extension; null falls back to the file type
            val extnType: Int? = when (lowerFileExt) {

                // Excel Types
                "xlsx", "xlsm", "xls", "tsv", "ods", "zsheet", "sxc" -> 3001
                "csv" -> if (lowerFileType == "zohosheet") 3019 else 3001

                // Presentation types
                "pps", "ppt", "potm", "potx", "pptm", "ppsm", "odp", "show", "pot" -> 3003
                "pptx" -> if (lowerFileType == "presentation") 3003 else null
                "zslides" -> if (lowerFileType == "zohoshow") 3003 else null

                //Txt types
                "txt" -> if (lowerFileType == "writer"
                )
                    // A txt extension is always resolved here, giving 3002 for writer and 3011
                    // otherwise, so the type switch is never consulted for txt.
                    3002 else 3011

                // HTML type
                "html" -> if (lowerFileType == "writer"
                )
                    // html gives 3021 only for writer; otherwise the type decides, and because
                    // html is in the developer table, type "file" with extension "html" ends at
                    // 3004.
                    3021 else null

                "doc", "docx", "dotx", "zfdoc", "zw" -> 3002
                "zwriter" -> if (lowerFileType == "writer") 3002 else null
                "rtf" -> {
                    // rtf gets 3018 only with type docs or writer; any other type falls through to
                    // the type switch.
                    if (lowerFileType == "docs" || lowerFileType == "writer") 3018
                    else null
                }

                "odt" -> 3022

                "eps" -> 3999

                "heic" -> 3006

                "tif", "tiff" -> 3020

                "apk" -> {
                    // The archive and package codes need the type to be exactly "file" after
                    // lowercasing. Otherwise the type switch runs, and for apk with type "other"
                    // it ends at the developer-table check, which gives 3999.
                    if (lowerFileType == DOCS_FILE_TYPE_FILE) 3016
                    else null
                }

                "zip" -> {
                    if (lowerFileType == DOCS_FILE_TYPE_FILE) 3015
                    else null
                }

                "jar" -> {
                    if (lowerFileType == DOCS_FILE_TYPE_FILE) 3017
                    else null
                }

                "aar" -> {
                    if (lowerFileType == DOCS_FILE_TYPE_FILE) 3009
                    else null
                }

                "epub" -> {
                    if (lowerFileType == DOCS_FILE_TYPE_FILE) 3024
                    else null
                }

                "flac" -> {
                    if (lowerFileType == DOCS_FILE_TYPE_FILE) 3023
                    else null
                }

                "m4a" -> if (lowerFileType == "audio") 3023 else null

                "m4b", "wma" -> 3023

                "eml" -> 3025

                "msg" -> 3026

                "key" -> 3028

                "numbers" -> 3029

                "pages" -> 3027

                "sketch" -> 3030

                "opus" -> 3031

                else -> null
            }
            // A non-null extension code ends the decision. That includes eps, which yields 3999
            // here, so type "eps" with extension "eps" never reaches 3005. By contrast, extension
            // "pptx" with type "zohoshow" gives null above, and the type switch then returns 3003.
            type = extnType ?: when (lowerFileType) {
                "spreadsheet", "zohosheet" -> 3001
                "writer" -> 3002
                "folder" -> 3014

                "mp4", "3gp", "avi", "flv", "mkv", "video", "m4p" -> 3007

                "jpeg", "jpg", "png", "gif", "image" -> 3006

                "audio", "mp3", "mid", "ra", "wav", "wma" -> 3008

                "pdf", "ps", "eps" -> 3005

                "txt" -> 3011

                "presentation", "zohoshow" -> if (fileExtn == "txt") 3010 else 3003

                else -> {
                    // Reached only for a type name not listed above; a lowercased extension found
                    // in the developer table gives 3004, so extension "PY" with type "file"
                    // becomes "py" and is classified as 3004.
                    try {
                        // The lowercased extension is used here, matching the lowercase table keys.
                        if (getSupportedDevFiles().has(lowerFileExt)) 3004 else 3999
                    } catch (e: JSONException) {
                        // Any JSON failure here is logged at level 3 and the file is classed as
                        // unknown rather than propagating the exception.
                        log("getFileExtensionType isDeveloperFiles throws: $e", 3)
                        3999
                    }
                }
            }
        }
        // The result is always either a code between 3001 and 3031 or 3999.
        return type;
    }

}
