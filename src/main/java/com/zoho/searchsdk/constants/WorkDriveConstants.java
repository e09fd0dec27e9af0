/*
 * Collects the string values that WorkDrive items are compared against: a small set of document
 * type names and a long list of file extensions. Every value is lowercase, and extensions carry no
 * leading dot. A name like 'Report.PDF' must therefore be reduced to 'pdf' before a String.equals
 * match can succeed. Some text appears in both groups, so a matched value alone does not show
 * which group it came from.
 */
package com.zoho.searchsdk.constants;

public class WorkDriveConstants
{

    // Document Types
    public static final String DOCUMENT_TYPE_DOCS = "docs";
    public static final String DOCUMENT_TYPE_FOLDER = "folder";
    public static final String DOCUMENT_TYPE_IMAGE = "image";
    public static final String DOCUMENT_TYPE_PRESENTATION = "presentation";
    public static final String DOCUMENT_TYPE_HTML = "html";
    /**
     * 'show' and 'sheet' are also service name keys in ServiceNameConstants, so the same text can
     * stand for a document type or a service.
     */
    public static final String DOCUMENT_TYPE_SHOW = "show";
    public static final String DOCUMENT_TYPE_SHEET = "sheet";
    /**
     * Three spellings of the spreadsheet type are kept as separate constants. A check against one
     * will not match the other two, so it must list every spelling it accepts.
     */
    public static final String DOCUMENT_TYPE_SPREADSHEET = "spreadsheet";
    public static final String DOCUMENT_TYPE_SPREADSHEETS = "spreadsheets";
    /**
     * Same text as FILE_EXTENSION_ZOHO_WRITER, so comparing an incoming value alone cannot tell
     * this document type from that extension.
     */
    public static final String DOCUMENT_TYPE_WRITER = "writer";

    // File Extensions
    public static final String FILE_EXTENSION_PDF = "pdf";
    public static final String FILE_EXTENSION_PNG = "png";
    public static final String FILE_EXTENSION_GIF = "gif";
    public static final String FILE_EXTENSION_PSD = "psd";
    public static final String FILE_EXTENSION_MOV = "mov";
    public static final String FILE_EXTENSION_MKV = "mkv";
    public static final String FILE_EXTENSION_RTF = "rtf";
    /**
     * 'webmv' is its own exact value and does not match FILE_EXTENSION_WEBM ('webm') or
     * FILE_EXTENSION_WEBMA ('webma').
     */
    public static final String FILE_EXTENSION_WEBMV = "webmv";
    public static final String FILE_EXTENSION_OGV = "ogv";
    public static final String FILE_EXTENSION_OGA = "oga";
    public static final String FILE_EXTENSION_OPUS = "opus";
    public static final String FILE_EXTENSION_3G2 = "3g2";
    public static final String FILE_EXTENSION_VOB = "vob";
    public static final String FILE_EXTENSION_HEIC = "heic";
    public static final String FILE_EXTENSION_SVG = "svg";
    public static final String FILE_EXTENSION_SKETCH = "sketch";
    public static final String FILE_EXTENSION_WEBP = "webp";
    public static final String FILE_EXTENSION_ODT = "odt";
    public static final String FILE_EXTENSION_ODS = "ods";
    public static final String FILE_EXTENSION_ODP = "odp";
    public static final String FILE_EXTENSION_DOC = "doc";
    public static final String FILE_EXTENSION_XLS = "xls";
    public static final String FILE_EXTENSION_XLSM = "xlsm";
    public static final String FILE_EXTENSION_XLSX = "xlsx";
    public static final String FILE_EXTENSION_PPS = "pps";
    public static final String FILE_EXTENSION_POT = "pot";
    public static final String FILE_EXTENSION_PPT = "ppt";
    public static final String FILE_EXTENSION_EML = "eml";
    public static final String FILE_EXTENSION_TTF = "ttf";
    public static final String FILE_EXTENSION_AI = "ai";
    public static final String FILE_EXTENSION_TIFF = "tiff";
    public static final String FILE_EXTENSION_BMP = "bmp";
    /**
     * jpeg and jpg are two separate constants, so a check has to test both to accept either
     * spelling.
     */
    public static final String FILE_EXTENSION_JPEG = "jpeg";
    public static final String FILE_EXTENSION_JPG = "jpg";
    public static final String FILE_EXTENSION_AVI = "avi";
    public static final String FILE_EXTENSION_WMV = "wmv";
    public static final String FILE_EXTENSION_WAV = "wav";
    public static final String FILE_EXTENSION_WMA = "wma";
    public static final String FILE_EXTENSION_MP3 = "mp3";
    public static final String FILE_EXTENSION_CSV = "csv";
    public static final String FILE_EXTENSION_TSV = "tsv";
    public static final String FILE_EXTENSION_TXT = "txt";
    /**
     * mpeg and mpg are likewise separate values, and each must be tested on its own.
     */
    public static final String FILE_EXTENSION_MPEG = "mpeg";
    public static final String FILE_EXTENSION_MPG = "mpg";
    public static final String FILE_EXTENSION_MP4 = "mp4";
    public static final String FILE_EXTENSION_M4V = "m4v";
    public static final String FILE_EXTENSION_M4A = "m4a";
    public static final String FILE_EXTENSION_M4B = "m4b";
    public static final String FILE_EXTENSION_DOCX = "docx";
    public static final String FILE_EXTENSION_DOTX = "dotx";
    public static final String FILE_EXTENSION_DOCM = "docm";
    public static final String FILE_EXTENSION_PPTX = "pptx";
    public static final String FILE_EXTENSION_POTX = "potx";
    public static final String FILE_EXTENSION_POTM = "potm";
    public static final String FILE_EXTENSION_PPTM = "pptm";
    public static final String FILE_EXTENSION_PPSM = "ppsm";
    /**
     * 3gp and 3gpp are distinct strings. A value of '3gpp' does not equal '3gp', even though one
     * is a prefix of the other.
     */
    public static final String FILE_EXTENSION_3GP = "3gp";
    public static final String FILE_EXTENSION_3GPP = "3gpp";
    /**
     * 'audio' and 'video' are plain words, not suffixes. A value matches them only when it is
     * exactly that word.
     */
    public static final String FILE_EXTENSION_AUDIO = "audio";
    public static final String FILE_EXTENSION_VIDEO = "video";
    public static final String FILE_EXTENSION_EPUB = "epub";
    public static final String FILE_EXTENSION_ZIP = "zip";
    public static final String FILE_EXTENSION_APK = "apk";
    public static final String FILE_EXTENSION_MSG = "msg";
    public static final String FILE_EXTENSION_NUMBERS = "numbers";
    public static final String FILE_EXTENSION_PAGES = "pages";
    /**
     * 'key' is also an ordinary word, so any value of exactly 'key' matches this constant.
     */
    public static final String FILE_EXTENSION_KEY = "key";
    public static final String FILE_EXTENSION_WEBM = "webm";
    public static final String FILE_EXTENSION_WEBMA = "webma";
    public static final String FILE_EXTENSION_FLV = "flv";
    public static final String FILE_EXTENSION_OGG = "ogg";
    public static final String FILE_EXTENSION_ZSHEET = "zsheet";
    /**
     * The field name and its value differ: FILE_EXTENSION_SLIDES holds 'zslides'.
     */
    public static final String FILE_EXTENSION_SLIDES = "zslides";
    public static final String FILE_EXTENSION_WRITER_FILLABLE_DOC = "zfdoc";
    public static final String FILE_EXTENSION_ZOHO_SHEET = "zohosheet";
    public static final String FILE_EXTENSION_ZOHO_SHOW = "zohoshow";
    /**
     * Three writer-named constants follow with distinct values, 'writer', 'zwriter' and 'zw', so a
     * check for these must test all three.
     */
    public static final String FILE_EXTENSION_ZOHO_WRITER = "writer";
    public static final String FILE_EXTENSION_ZOHO_ZWRITER = "zwriter";
    public static final String FILE_EXTENSION_ZOHO_WRITER_ZW = "zw";

}
