/*
 * Holds the shared vocabulary of the spreadsheet code: string keys, view and format names, file
 * extensions, spreadsheet function names, plus a set of process-wide mutable fields. Most members
 * are compile-time string constants that callers use by value, so two constants with the same text
 * are interchangeable wherever they are compared or used as keys. A block near the end is computed
 * once, while the class initializes, from PropertyStore local properties and JVM system
 * properties, in textual order, so later flags build on earlier ones. The mutable static lists,
 * maps and JSON objects are shared by every caller in the same class loader and carry no locking
 * of their own.
 */
package app.sheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.sf.json.JSONObject;

/**
 * Declared abstract and given only static members, so it is never instantiated; members are
 * reached through the class name, e.g. SheetConstants.VIEW.
 */
public abstract class SheetConstants {

    public static final String ROWAPPENDFLAG = "ROWAPPENDFLAG";

    public static final String GUEST_VIEW = "GUEST_VIEW";

    public static final String PUBLIC_VIEW = "PUBLIC_VIEW";

    public static final String PRINT_PREVIEW = "PRINT_PREVIEW";

    /**
     * The text is "OPEN_VIEW", not "OPEN_DOC_VIEW", so any code that compares the raw string must
     * use the shorter form.
     */
    public static final String OPEN_DOC_VIEW = "OPEN_VIEW";

    public static final String INTERNAL_VIEW = "INTERNAL_VIEW";

    public static final String SHARE_VIEW = "SHARE_VIEW";

    public static final String THROWAWAY_VIEW = "THROWAWAY_VIEW";

    /**
     * As with OPEN_DOC_VIEW, the value "NEW_VIEW" drops the DOC part of the field name.
     */
    public static final String NEW_DOC_VIEW = "NEW_VIEW";

    public static final String VERSION_VIEW = "VERSION_VIEW";

    public static final String GDRIVE_VIEW = "GDRIVE_VIEW";

    public static final String VIEW = "VIEW";

    public static final String REMOTE_VIEW = "REMOTE_VIEW";

    public static final String SCROLLTYPE = "SCROLLTYPE";

    /**
     * CURRENTSHEETNAME further down holds this same text, so a value stored under either constant
     * is read back under the other.
     */
    public static final String ACTIVESHEETNAME = "ACTIVESHEETNAME";

    public static final String ACTIVESHEETINDEX = "ACTIVESHEETINDEX";

    public static final String HTMLSTRING = "HTMLSTRING";

    public static final String AUTHORIZED = "AUTHORIZED";

    public static final String NOT_AUTHORIZED = "NOT_AUTHORIZED";

    public static final String SHEETNAMES = "SHEETNAMES";

    public static final String ROWSARY = "ROWSARY";

    public static final String ENDROWARRAY = "ENDROWARRAY";

    public static final String TOTALENDROWARRAY = "TOTALENDROWARRAY";

    public static final String ENDCOLARRAY = "ENDCOLARRAY";

    public static final String TOTAL_ENDROW = "TOTAL_ENDROW";

    public static final String ENDCOL = "ENDCOL";

    public static final String ENDROW = "ENDROW";

    public static final String STARTCOL = "STARTCOL";

    public static final String STARTROW = "STARTROW";

    /**
     * The value has no underscore ("STARTROWTOP"), unlike the field name; match on the value.
     */
    public static final String STARTROW_TOP = "STARTROWTOP";

    public static final String SHEETNAME = "SHEETNAME";

    public static final String SHEETFORMULAS = "SHEETFORMULAS";

    public static final String SHEETVALUES = "SHEETVALUES";

    public static final String SHEETANNOTS = "SHEETANNOTS";

    public static final String SHEETSTYLES = "SHEETSTYLES";

    public static final String COLSPAN = "COLSPAN";

    public static final String ROWSPAN = "ROWSPAN";

    public static final String LITERALROWSPAN = "LITERALROWSPAN";

    public static final String LITERALCOLSPAN = "LITERALCOLSPAN";

    public static final String CUSTOM = "CUSTOM";

    public static final String TEXT = "TEXT";

    public static final String NUMBER = "NUMBER";

    public static final String SPECIAL = "SPECIAL";

    public static final String OTHERS = "OTHERS";

    public static final String CELL_HYPERLINKS = "CELL_HYPERLINKS";

    public static final String PWPROTECTED = "PWPROTECTED";

    public static final String OOLOADED = "OOLOADED";

    /**
     * These three values are lowercase, unlike most keys here, and string comparison is
     * case-sensitive, so "TOP" would not match.
     */
    public static final String VALIGN_TOP = "top";

    public static final String VALIGN_MIDDLE = "middle";

    public static final String VALIGN_BOTTOM = "bottom";

    /**
     * "nW" ends with the value of WRAP, so a contains or endsWith test for WRAP also matches
     * NOWRAP; compare the whole value with equals.
     */
    public static final String NOWRAP = "nW";

    public static final String WRAP = "W";

    /**
     * Mixed-case value; a lookup with "ISPUBLISHED" would miss it because keys match
     * case-sensitively.
     */
    public static final String ISPUBLISHED = "isPublished";

    public static final String ROWHEIGHT = "ROWHEIGHT";

    public static final String HGT_CHANGED_ROWS = "HGT_CHANGED_ROWS";

    public static final String COLUMNWIDTH = "COLUMNWIDTH";

    public static final String BRIDGENO = "BRIDGENO";

    public static final String LIBOHOST = "LIBOHOST";

    public static final String USEDROW = "USEDROW";

    public static final String USEDCOL = "USEDCOL";

    public static final String DEFAULTFONTNAME = "DEFAULTFONTNAME";

    public static final String DEFAULTFONTSIZE = "DEFAULTFONTSIZE";

    public static final String DEFAULTCOLUMNWIDTH = "DEFAULTCOLUMNWIDTH";

    public static final String DEFAULTROWHEIGHT = "DEFAULTROWHEIGHT";

    public static final String SHOWGRID = "SHOWGRID";

    public static final String SHOWFORMULAS = "SHOWFORMULAS";

    public static final String AUTHREMOTELOCATION = "AuthRemoteLocation";

    public static final String PRINT_KEY = "PRINT_KEY";

    public static final String COLLAB_ID = "COLLAB_ID";

    public static final String LISTOFCOLLABIDS = "LISTOFCOLLABIDS";

    public static final String CELLRIGHTBORDERS = "CELLRIGHTBORDERS";

    public static final String CELLLEFTBORDERS = "CELLLEFTBORDERS";

    public static final String CELLTOPBORDERS = "CELLTOPBORDERS";

    public static final String CELLBOTTOMBORDERS = "CELLBOTTOMBORDERS";

    /**
     * Same text as ACTIVESHEETNAME, so the two constants name one and the same entry.
     */
    public static final String CURRENTSHEETNAME = "ACTIVESHEETNAME";

    public static final String SCROLLSTATUS = "SCROLLSTATUS";

    public static final String MASHUP = "MASHUP";

    public static final String CSV_MASHUP = "CSV_MASHUP";

    public static final String EDITORTHEME = "EDITORTHEME";

    /**
     * "grey" is themeNames[1], so the default is always one of the listed themes.
     */
    public static final String DEFAULTTHEME = "grey";

    /**
     * The fallback for BRANDNAME and the test in isCustomBrand write "acme" as their own literal
     * rather than reading this constant, so changing only this value leaves them unchanged.
     */
    public static final String DEFAULT_BRAND_NAME = "acme";

    /**
     * File-format constants carry their leading dot, e.g. "budget" + DEFAULT_FILE_FORMAT gives
     * "budget.sxc".
     */
    public static final String DEFAULT_FILE_FORMAT = ".sxc";

    public static final String REMOTE_API = "remoteapi";

    public static final String JSON_COL_NAME = "name";

    public static final String JSON_COL_LOCK = "readonly";

    public static final String JSON_COL_IS_PK = "isprimarykey";

    public static final String JSON_COL_IS_TEXT = "istext";

    public static final String JSON_COL_HEADERS = "headers";

    public static final String JSON_SUB_HEADERS = "subheaders";

    public static final String JSON_VALUES = "values";

    public static final String JSON_COL_PATTERN = "pattern";

    public static final String SHEET_DIR = "SHEET_DIR";

    public static final String CALLED_FROM_URL = "CALLED_FROM_URL";

    public static final String CORPORATEDBPREFIX = "";

    public static final String RESOURCE_ID = "RESOURCE_ID";

    public static final String DOC_CONTEXT_BASE_PATH = "h";

    public static final String SHEET_CONTEXT_BASE_PATH = "sheet";

    public static final String PUBLIC_DOC_CONTEXT_BASE_PATH = "published";

    /**
     * Appended after another extension it stacks, e.g. "book" + CSV_FILE_FORMAT +
     * COMPRESSED_FILE_FORMAT gives "book.csv.gz".
     */
    public static final String COMPRESSED_FILE_FORMAT = ".gz";

    public static final String EXEC_ACTION_ID_KEY = "EXEC_ACTION_ID_KEY";

    /**
     * Unlike IMAGE_EXTENSION, these two carry no leading dot, so callers add the "." themselves.
     */
    public static final String IMAGE_EXTN_JPG = "jpg";

    public static final String IMAGE_EXTN_PNG = "png";

    public static final String LOCKED = "LOCKED";

    public static final String LOCKED_USER = "LOCKED_USER";

    public static final String EDITORTAGS = "EDITORTAGS";

    public static final String EDITORACTION = "EDITORACTION";

    public static final String LOCATION = "/";

    public static final String PM_FORMAT = "PM_FORMAT";

    public static final String AM_FORMAT = "AM_FORMAT";

    public static final String HOUR_FORMAT = "HOUR_FORMAT";

    public static final String GOOGLE_DOC_FOLDER_ID = "GDOC_FOLDER_ID";

    public static final String LOCK = "LOCK";

    public static final String TABLEWIDTH = "TABLEWIDTH";

    public static final String TABLEHEIGHT = "TABLEHEIGHT";

    public static final String HASHTABLE = "HASHTABLE";

    public static final String CHARTSDO = "CHARTSDO";

    public static final String SYSTEM_VERSION_NAME = "System";

    public static final String CSV_FILE_FORMAT = ".csv";

    public static final String TSV_FILE_FORMAT = ".tsv";

    public static final String ERRORIMPORT = "ERRORIMPORT";

    public static final String FILE_STORE_CONF = "Spreadsheets";

    public static final String COPY_DOCUMENT = "duplicate";

    /**
     * Held as text, not a number; callers parse it, e.g. Integer.parseInt gives 10. No unit is
     * fixed here.
     */
    public static final String ALLOWED_FILE_SIZE = "10";

    public static final String ALLOW_TO_COMMENT = "ALLOW_TO_COMMENT";

    public static final String ALLOW_TO_WRITE = "ALLOW_TO_WRITE";

    public static final String DOCUMENT_CATEGORY = "DOCUMENT_CATEGORY";

    public static final String TIME = "TIME";

    public static final String CURRENTTIME = "CURRENTTIME";

    public static final String DATE = "DATE";

    public static final String DATETIME = "DATETIME";

    public static final String CURRENCY = "CURRENCY";

    public static final String PERCENTAGE = "PERCENTAGE";

    public static final String ACCOUNTING = "ACCOUNTING";

    public static final String FRACTION = "FRACTION";

    public static final String SCIENTIFIC = "SCIENTIFIC";

    public static final String REGIONAL = "REGIONAL";

    public static final String JSON_ERROR_DENOTATION = "errors";

    /**
     * Starts with '#', as the returned marker text for a formula that could not be used.
     */
    public static final String FORMULA_ERROR = "#Invalid Formula!";

    // spreadsheet function names
    public static final String F_AVG = "AVERAGE";
    public static final String F_CORREL = "CORREL";
    public static final String F_COUNT = "COUNT";
    /**
     * The value "UNIQUE" differs from the field name, so compare against the value.
     */
    public static final String F_DISTINCT = "UNIQUE";
    public static final String F_MAX = "MAX";
    public static final String F_MIN = "MIN";
    /**
     * Same text as the PERCENTAGE format constant, so a bare string cannot tell which of the two
     * it came from.
     */
    public static final String F_PERCENT = "PERCENTAGE";
    public static final String F_SUM = "SUM";

    public static final String COLUMN_DETAILS = "COLUMNDETAILS";

    public static final String ROW_DETAILS = "ROWDETAILS";

    public static final String TRANMAIL_ATTACH_ENCODE_METHODE = "ENCODE";

    public static final String TRANMAIL_ATTACH_UPLOAD_METHODE = "UPLOAD";

    public static final String FILE_FORMAT = "FILE_FORMAT";

    public static final String SHEET_BASED_SHARE = "SHEET_BASED_SHARE";

    public static final String CONDITIONAL_FORMAT = "CONDITIONAL_FORMAT";

    public static final String CELL_RANGE_DETAIL = "HtmlRange";

    public static final String REMOTE_SAVE_VIEW = "REMOTE_SAVE_VIEW";

    public static final String FORM_RID = "FORM_RID";

    public static final String DESTINATION_FORMAT = "DESTINATION_FORMAT";

    public static final String API_KEY_ID = "API_KEY_ID";

    public static final String PUBLISH_RANGE_VIEW = "PUBLISH_RANGE_VIEW";

    public static final String DOCUMENT_LOCALE = "DOC_LOCALE";

    public static final String DOCUMENT_TIMEZONE = "DOC_TIMEZONE";

    public static final String SHARED_READ_WRITE = "SHARED_READ_WRITE";

    public static final String SHEET_SHARED_READ_WRITE = "SHEET_SHARED_READ_WRITE";

    public static final String SHARED_READ_ONLY = "SHARED_READ_ONLY";

    public static final String SHEET_SHARED_READ_ONLY = "SHEET_SHARED_READ_ONLY";

    public static final String IS_BROWSER_IE = "IS_BROWSER_IE";

    public static final String DOC_AUTHOR_ID = "DOC_AUTHOR_ID";

    public static final String DOC_AUTHOR_NAME = "DOC_AUTHOR_NAME";

    public static final String IS_TOOLBAR_HIDE = "IS_TOOLBAR_HIDE";

    public static final String IS_TEAM_RESOURCE = "IS_TEAM_RESOURCE";

    public static final String IS_CO_OWNER = "IS_CO_OWNER";

    public static final String IS_INTEGRATION = "IS_INTEGRATION";

    public static final String DOCS_SPACE_ID = "DOCS_SPACE_ID";

    public static final String CAPABILITIES = "CAPABILITIES";

    public static final String DOCUMENT_VIEW = "DOC_VIEW";

    public static final String DOCUMENT_ID = "DOCUMENT_ID";

    public static final String DOCUMENT_NAME = "DOCUMENT_NAME";

    public static final String NO_OF_COLUMNS = "NO_OF_COLUMNS";

    public static final String COLLABORATOR = "COLLABORATOR";

    public static final String VIEWER = "VIEWER";

    public static final String ISDOCUMENT_OWNER = "ISDOCUMENT_OWNER";

    public static final String PUBLISHEDTHEME = "publishedTheme";

    public static final String TRANSIENT = "transient";

    public static final String INTEGRATION_AUTO_COMPLETE = "INTEGRATION_AUTO_COMPLETE";

    public static final String INTEGRATION_DATE_PICKER = "INTEGRATION_DATE_PICKER";

    public static final String AUTOMATIC = "AUTOMATIC";

    public static final String ORDERED_USERS_LIST = "ORDERED_USERS_LIST";

    public static final String COMMENTS_COUNT = "COMMENTS_COUNT";

    public static final String LOAD_WORD_FORMS = "loadWordForms";

    public static final String WORD_FORMS_BIN = "wordforms.bin";

    public static final String NLP_OPERATIONS = "operations";

    public static final String OPERATION_TYPE = "type";

    public static final String OPERATION_ON = "on";

    public static final String PUB_ENC_URL = "PUB_ENC_URL";

    public static final String PUB_RANGE = "PUB_RANGE";

    public static final String PUB_SHEETS = "PUB_SHEETS";

    public static final String PUB_DATE = "PUB_DATE";

    public static final String PUB_RANGE_SROW = "PUB_RANGE_SROW";
    public static final String PUB_RANGE_EROW = "PUB_RANGE_EROW";
    public static final String PUB_RANGE_SCOL = "PUB_RANGE_SCOL";
    public static final String PUB_RANGE_ECOL = "PUB_RANGE_ECOL";
    public static final String NO_OF_ROWS = "NO_OF_ROWS";
    public static final String NO_OF_CELLS = "NO_OF_CELLS";
    /**
     * Carries a leading dot, unlike IMAGE_EXTN_JPG, which holds the same extension without it.
     */
    public static final String IMAGE_EXTENSION = ".jpg";
    /**
     * Parsed once while the class initializes; if the property text is not a decimal long,
     * Long.parseLong throws NumberFormatException and the class fails to initialize, so no member
     * here can be used.
     */
    public static final long listenerWaitingTime = Long.parseLong(PropertyStore.getLocalProperty("LISTENER_WAITING_TIME"));
    /**
     * Starts empty; any loading happens elsewhere, and every caller sees the same instance.
     */
    public static Properties properties = new Properties();

    /**
     * jsonData and the collections below are single shared instances; ArrayList and HashMap do not
     * synchronize, so callers that use them from several threads must coordinate themselves.
     */
    public static JSONObject jsonData = new JSONObject();

    /**
     * 20 is only the starting capacity; the list grows past it as items are added.
     */
    public static List sessionList = new ArrayList(20);

    public static String currentKey = "";

    public static HashMap lookupMap = new HashMap();

    public static Map registry = new HashMap();

    public static List pendingItems = new ArrayList();

    public static List activeItems = new ArrayList();

    public static List savedItems = new ArrayList();

    public static List sharedItems = new ArrayList();

    public static List publishedItems = new ArrayList();

    public static List recentItems = new ArrayList();

    public static List favoriteItems = new ArrayList();

    public static List archivedItems = new ArrayList();

    public static List trashedItems = new ArrayList();

    public static List queuedItems = new ArrayList();

    /**
     * Starts as an empty string rather than null, so string methods on it do not throw before
     * anything is assigned.
     */
    public static String lastError = "";

    // regex character class of characters not allowed in names
    public static String invalidNameChars = "['\"<>#?/%&*\\\\]";
    /**
     * True only for the exact text "true"; "TRUE" or "yes" give false. The null check comes first
     * so equals is never called on null.
     */
    public static final boolean searchGridEnabled = (PropertyStore
            .getLocalProperty("EnableSearchGrid") != null)
            && (PropertyStore.getLocalProperty("EnableSearchGrid").equals("true"));
    /**
     * The property value is joined as given, so it must end with its own separator, e.g. "/data/"
     * gives "/data/publicgraphs/".
     */
    public static final String PUBLICGRAPH_LOCATION = PropertyStore
            .getLocalProperty("WebsheetFilesLocation") + "publicgraphs/";
    /**
     * Like the other mode flags, read once when the class initializes; setting server.mode later
     * has no effect on it.
     */
    public static final boolean facebookMode = (System.getProperty("server.mode")) != null
            && (System.getProperty("server.mode")).equals("facebook");

    /**
     * Boolean.valueOf ignores case, so "TRUE" gives true, while "1" or "yes" give false; a missing
     * property also gives false.
     */
    public static final boolean readOnlyMode = System.getProperty("app.readonly.mode") != null
            ? Boolean.valueOf(System.getProperty("app.readonly.mode")) : false;

    /**
     * Falls back to "acme" when server.mode is unset; otherwise the raw property text is used,
     * e.g. "contoso".
     */
    public static final String BRANDNAME = System.getProperty("server.mode") != null
            ? System.getProperty("server.mode") : "acme";

    /**
     * Must stay below BRANDNAME, because a static initializer may not refer by simple name to a
     * field declared later. Example: server.mode unset gives "acme" and false; server.mode
     * "contoso" gives true.
     */
    public static final boolean isCustomBrand = !"acme".equals(BRANDNAME);

    /**
     * Each mode flag compares the one server.mode value with a different literal, so at most one
     * of these flags is true at a time.
     */
    public static final boolean northwindMode = (System.getProperty("server.mode")) != null
            && (System.getProperty("server.mode").equals("northwind"));

    public static final boolean contosoMode = (System.getProperty("server.mode")) != null
            && (System.getProperty("server.mode").equals("contoso"));

    public static final boolean fabrikamMode = (System.getProperty("server.mode")) != null
            && (System.getProperty("server.mode").equals("fabrikam"));

    public static final boolean tailspinMode = (System.getProperty("server.mode")) != null
            && (System.getProperty("server.mode").equals("tailspin"));

    /**
     * Derived from tailspinMode, so it has to stay below it; true whenever server.mode is unset or
     * anything but "tailspin".
     */
    public static final boolean notTailspinMode = !tailspinMode;

    /**
     * final fixes only the array reference; its entries can still be overwritten, and every reader
     * would see the change.
     */
    public static final String[] themeNames = { "green", "grey", "blue" };
    /**
     * Chosen from northwindMode, which must already be initialized above: northwind gives "PCcD",
     * any other mode gives "PcD".
     */
    public static final String PREVIEW_DEFAULT_CLASS_NAME = (northwindMode) ? "PCcD" : "PcD";
    /**
     * Read once at class initialization, like the next two; later changes to the properties are
     * not seen.
     */
    public static final String PUBLIC_USER = PropertyStore.getLocalProperty("PublicUserName");
    public static final String PUBLIC_SPACE = PropertyStore.getLocalProperty("PublicSpaceName");
    public static final String ZS_REMOTE_APIKEYID = PropertyStore
            .getLocalProperty("ZS_REMOTE_APIKEYID");
    // hex colour codes
    public static final String[] colorPalette = { "ae3800", "f8a657", "4b10ac", "e93862", "005eff",
            "620f6d", "9b8c2b", "056493", "668ed0", "0d6856", "646464", "3dc34b", "a47d7c",
            "9258f1", "c52119", "d91997", "7b9191", "d87d34", "547724", "1dadba", "ce990a",
            "3fd3b6", "e43e29", "1692cf", "347c85", "866817", "d27960", "5a64cc", "504367",
            "852630", "93d21c", "9f5e4d", "730451", "dcb907", "0dcb7d", "f76605", "a05ea8",
            "166dbf", "576d77", "3c0479", "479b8c", "9d6d88", "65765a", "f61111", "417663",
            "c0504d", "f5cf0e", "9bbb59", "4a452a", "ff8500" };

    public static final String XLS_FILE_FORMAT = ".xls";
    public static final String XLSX_FILE_FORMAT = ".xlsx";
    public static final String ODS_FILE_FORMAT = ".ods";

    public static final String PROMPT_PASSWORD = "promptpassword";

    /**
     * Compare PREVIEW_DEFAULT_CLASS_NAME, which holds one of two other values depending on
     * northwindMode.
     */
    public static final String DEFAULT_CLASS_NAME = "cD";
    public static final String SSWIDTH = "100%";
    public static final String SSHEIGHT = "100%";

    /**
     * Starts as null and nothing here assigns it, so readers must handle null.
     */
    public static JSONObject cachedJson = null;
    /**
     * new Long makes a distinct object, so an == test against another Long holding -2 is false;
     * compare with equals or longValue.
     */
    public static final Long defaultId = new Long(-2);

    public static List itemList = new ArrayList();

    public static final String TRASH_VIEW = "TRASH_VIEW";

    /**
     * The marker contains no regex metacharacters, so it can be passed to String.split as it is,
     * e.g. "a<!---tileSep--->b" splits into "a" and "b".
     */
    public static final String TILE_SEPERATOR = "<!---tileSep--->";

    public static final String SSSERVER = "acmesheet";

    public static final String NON_LOGEDIN_COLLAB_USER_NAME = "Guest";

    public static final String VERIFY_ACCOUNT = "verifyAccount";

    public static final String SAVEAS_NEW_DOCUMENT = "saveAs";

    /**
     * The value "enableSaveToAcmeSheet" does not follow the field name; match on the value.
     */
    public static final String ENABLE_SAVE_TO_ZOHO_SHEET = "enableSaveToAcmeSheet";

    public static final String AUTHENTICATE_SAVE_TO_MYACCOUNT = "authenticatesavetomyaccount";


    /** The build's Combinations.json settings, loaded by ClientUtils.loadCombinationsFile. */
    public static JSONObject jsonSettings;
}
