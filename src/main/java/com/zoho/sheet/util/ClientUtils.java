/*
 * Static helpers for a spreadsheet web client. They classify a cell's number, date and text format
 * as one of the predefined kinds the code checks for, or as custom. They convert formula and range
 * text to the semicolon-and-dot reference style and merge adjacent cell references. They build
 * JSON for filters, fonts, regional formats, paging and viewport rows. A group of load methods
 * reads configuration files from paths built from AppResources properties and keeps the results in
 * static SheetConstants fields: loadRebrandMessagesPath sets the currentKey that
 * loadSupportedLocales puts into its file path, and getSupportedLocales loads lazily while the
 * shared locale list is empty.
 */
package com.zoho.sheet.util;

import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.Expression;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.TabInfo;
import com.adventnet.zoho.websheet.model.UserProfile;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.LocaleFractionParser;
import com.adventnet.zoho.websheet.model.ext.SpecialFormat;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.adventnet.zoho.websheet.model.util.ComponentFactory;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;

import app.sheet.CellRange;
import app.sheet.CellReferenceUtils;
import app.sheet.CellText;
import app.sheet.DateTimeFormats;
import app.sheet.SheetConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class ClientUtils {

    public static Logger logger=Logger.getLogger(ClientUtils.class.getName());
    private static int usecounter = 0;
    /**
     * Starts empty; nothing in this class writes to it.
     */
    public static  Map <ResourceType,String> resourceLocationInfo = new EnumMap<>(ResourceType.class);
    /**
     * Package-visible list that the static block below fills once, at class load, with the two
     * menutab HTML resource types.
     */
    final static List <ResourceType> APPSERVER_RESOURCES_LIST=new ArrayList <>();

    static {
        APPSERVER_RESOURCES_LIST.add(ResourceType.MENUTAB_HTML); 
        APPSERVER_RESOURCES_LIST.add(ResourceType.MENUTAB_HTML_NEW);
    }

    public enum JsViewType {
        SHEET,
        SHEETSCRATCH,
        DEFER,
        SHEETSCRATCH_DEFER;
    }

    /**
     * Resource kinds, used as the key type of resourceLocationInfo and the element type of
     * APPSERVER_RESOURCES_LIST.
     */
    public enum ResourceType {
        JS,
        UNCOMPRESSED_JS,
        DOCS_JS,
        COMPONENT_JS,
        FRAMEWORK_JS,
        WMS_JS,
        FEATURE_COMPONENTS_JS,
        FEATURE_COMPONENTS_CSS,
        APPSHEET_FEATURE_COMPONENTS_JS,
        APPSHEET_FEATURE_COMPONENTS_CSS,
        CSS,
        COMMON_CSS,
        DOCS_CSS,
        WMS_CSS ,
        IMAGE,
        COMMON_IMAGE,
        MENUTAB_HTML,
        MENUTAB_HTML_NEW,
        I18N_JS,
        APPSHEET_I18N_JS,
        APPSHEET_JS,
        APPSHEET_CSS,
        APPSHEET_HTML,
        APPSHEET,
        APPSHEET_JSON,
        APPSHEET_INCLUDES,
        SHEET,
        LISTINGPAGE_JS,
        LISTINGPAGE_CSS,
        DELUGE,
        SECURITY_JS;
    }

    /**
     * Builds a raw HashMap of string keys. User keys are added only when userProfile is non-null,
     * the sheet name only when selectedTab resolves to a sheet, the selection only when startRow
     * is not -1, and the container keys always. If the sheet lookup throws, the failure is logged
     * at INFO and the map is built without sheet and selection.
     */
    public static Map constructMacroInterfaceProps(WorkbookContainer workbookContainer, UserProfile userProfile,String userName,int startRow,int startColumn,int endRow,int endColumn,String selectedTab){
        HashMap initParams=new HashMap();
        Worksheet worksheetobj = null;
        Object cellRange = null;
        if(selectedTab!=null) {
            try {
                worksheetobj = workbookContainer.getWorkbook(userName).getSheetByRef(selectedTab);
                if(startRow!=-1){
                    // A startRow of -1 means there is no selection, and the other three bounds are
                    // then ignored; the CellRange object itself, not a string, is what ends up
                    // under currentSelection.
                    cellRange=new CellRange(worksheetobj.getSheetKey(), startRow, startColumn, endRow, endColumn);
                }
            } catch (Exception e) {
                logger.log(Level.INFO,null,e);
            }
        }

        if(userProfile != null) {
            initParams.put("loginName", userProfile.getUserName());
            initParams.put("zuid", userProfile.getZuid());
            initParams.put("userEmailId", userProfile.getDomain());  
            initParams.put("userFullName", userProfile.getEmail());
        }


        if(worksheetobj != null) {
            initParams.put("currentSheetName",worksheetobj.getName());
            
        }
        if(cellRange != null) {
            initParams.put("currentSelection",cellRange);
        }

        // These container keys are added whatever the user or selection, so workbookContainer must
        // be non-null.
        initParams.put("docOwner", workbookContainer.getFileName());
        initParams.put("creatorEmailId", workbookContainer.getOwner());
        initParams.put("creatorFullName", workbookContainer.getCreator());
        initParams.put("docId", workbookContainer.getId());
        initParams.put("docName", workbookContainer.getName());

        return initParams;
    }


    /**
     * Rewrites Excel-style separators outside quoted text: each ',' becomes ';' and each '!'
     * becomes '.', so =SUM(Sheet1!A1,"a,b") becomes =SUM(Sheet1.A1;"a,b"). A formula that is null,
     * empty or has neither character is returned unchanged and skips the error-text step.
     */
    public static String convertExcelStyleFormulaToOO(String formula){
        if(formula != null && !"".equals(formula) && (formula.contains(",") || formula.contains("!"))){
            StringBuilder sb = new StringBuilder(formula.length());
            //This logic is needed to keep the characters inside quotes unvaried which is used in string manipulation
            int length = formula.length();
            char[] ostring = new char[length];
            formula.getChars(0, formula.length(), ostring, 0);
            // A single quote toggles its flag only outside double quotes, and the other way round,
            // so the apostrophe in "it's" does not end the string; the quote character itself is
            // copied unchanged in either branch.
            boolean singleQuotesFlag = false;
            boolean doubleQuotesFlag = false;
            char eachCharacter;
            for (int index = 0; index < length; index++) {
                eachCharacter = ostring[index];
                if (eachCharacter == '\'' && !doubleQuotesFlag) {
                    singleQuotesFlag = !singleQuotesFlag;
                } else if (eachCharacter == '\"' && !singleQuotesFlag) {
                    doubleQuotesFlag = !doubleQuotesFlag;
                }
                if ((!singleQuotesFlag && !doubleQuotesFlag)) {
                    if (eachCharacter == ',') {
                        sb.append(";");
                    } else if (eachCharacter == '!') {
                        sb.append(".");
                    } else {
                        sb.append(eachCharacter);
                    }
                } else {
                    sb.append(eachCharacter);
                }
            }
            // After the swap an Excel #REF! reads #REF., and the unescaped '.' in the regex
            // matches that or any other last character; the classes [N,n] and [A,a] also admit a
            // comma. Matches become the error text CellReferenceUtils gives, and this pass also
            // runs over quoted text.
            formula = (sb.toString()).replaceAll("#REF.",CellReferenceUtils.getErrorText(Cell.Error.REF)).replaceAll("#[N,n]/[A,a].",CellReferenceUtils.getErrorText(Cell.Error.NA));
        }
        return formula;
    }

    /**
     * Appends toString() of each element followed by the delimiter, so [a, b] with "," gives
     * "a,b," with a trailing delimiter, and an empty list gives "". A null list or delimiter gives
     * null.
     */
    public static String convertListtoString(List list, String delimiter){

        if (list == null || delimiter == null) {
            return null;
        }

        StringBuilder commaList = new StringBuilder();
        for (Object temp : list) {
            commaList.append(temp.toString()).append(delimiter);
        }

        return commaList.toString();


    }

    /**
     * StringTokenizer treats delimiters as a set of single characters; each piece is trimmed and
     * lower-cased and empty ones are dropped, so " A, ,B " with "," gives [a, b]. Null input
     * returns the shared immutable Collections.EMPTY_LIST, which callers must not add to.
     */
    public static List convertStringToList(String str, String delimiters){

        if (str == null || delimiters == null) {
            return Collections.EMPTY_LIST;
        }

        List fields = new ArrayList();
        StringTokenizer st = new StringTokenizer(str, delimiters);

        while (st.hasMoreTokens()) {
            String columnKey = st.nextToken().trim();
            if(columnKey.length() > 0) {
                fields.add(columnKey.toLowerCase());
            }
        }
        return fields;
    }

    /**
     * URLEncoder writes spaces as '+' and a literal '+' as %2B, so turning '+' back into a space
     * only touches original spaces: "my file+1.xls" gives "my file%2B1.xls", and the MSIE form
     * "my%20file%2B1.xls". If encoding throws, for example on a null name, it is logged and null
     * is returned.
     */
    public static String encodeFileName(String fileName, String userAgent) {
        String suffix=null;
        String suffix2 = null;
        try {
            suffix = URLEncoder.encode(fileName, "UTF-8");
            suffix = suffix.replace("+", " ");
            suffix2=suffix.replace(" ", "%20");
        } catch (Exception e) {
            logger.log(Level.WARNING,"Exception while encoding file name",e);
        }
        // Only an agent containing "MSIE" gets the %20 form; a null agent falls through to the
        // form with spaces.
        if (userAgent!=null) {
            if (userAgent.indexOf("MSIE") != -1) {
                return suffix2;
            }
        }
        return suffix;
    }

    /**
     * Classifies one cell's format into a map keyed by FormatProps. FORMATTYPE is "" with no
     * pattern and "UNDEFINED" for an undefined type or the default float pattern. Otherwise it
     * starts as "CUSTOM" and is replaced by the type name, "REGIONAL" or "DURATION" only when the
     * format matches a predefined shape checked below. ISCUSTOM is false in those matched cases
     * and in the first two. The arguments reach getCellInfo in the order (startCol, startRow).
     */
    public static HashMap<FormatProps, Object> extractCellFormatInFo(Workbook workbook, Worksheet ws, int startCol, int startRow) throws Exception {
        CellLocation cellLoc =  ws.getCellInfo(startCol, startRow); 
        Pattern pattern = null;
        if(cellLoc != null) {
            Cell cell=cellLoc.getCell();
            if(cell != null) {
                // The pattern comes from the cell's getPattern(2); a missing location or cell
                // leaves pattern null and selects the empty result.
                pattern=((CellImpl)cell).getPattern(2);
            }
        }
        HashMap<FormatProps, Object> returnMap=new HashMap<>();
        if(pattern == null){
            returnMap.put(FormatProps.FORMATTYPE, "");
            returnMap.put(FormatProps.FORMATSTRING , "");
            returnMap.put(FormatProps.ISCUSTOM,false);	
        } else if(pattern.getType() == Cell.Type.UNDEFINED || (pattern.getType() == Cell.Type.FLOAT && Pattern.isDefaultFor(pattern))){
            returnMap.put(FormatProps.FORMATTYPE, "UNDEFINED");
            returnMap.put(FormatProps.FORMATSTRING, "");
            returnMap.put(FormatProps.ISCUSTOM,false);
        } else {
            // Defaults for every typed format: CUSTOM with the raw format code. Any break below
            // that comes before a match leaves these defaults and isCustom true.
            String formatString = pattern.getFormatCode();
            Cell.Type type=pattern.getType();
            String formatType=type.toString();
            Format formatter = pattern.getFormatter();
            Locale locale=pattern.getLocale();
            returnMap.put(FormatProps.FORMATTYPE,"CUSTOM");
            returnMap.put(FormatProps.FORMATSTRING , formatString);
            boolean isCustom=true;
            switch (type){
                case PERCENTAGE:
                case SCIENTIFIC:
                case FLOAT:
                case CURRENCY:{
                    // Locale fields are recorded for all four numeric types before any check, so
                    // formats that end up CUSTOM still carry LANGUAGE and COUNTRY.
                    returnMap.put(FormatProps.LANGUAGE,locale.getLanguage());
                    returnMap.put(FormatProps.COUNTRY , locale.getCountry());
                    if(type == Cell.Type.FLOAT){
                        // A float with a regional type other than NONE is reported as REGIONAL
                        // with that type's string, and the decimal details below are not added.
                        Pattern.RegionalType regionalType=pattern.getRegionalType();
                        if(!regionalType.equals(Pattern.RegionalType.NONE)){
                            returnMap.put(FormatProps.FORMATTYPE,"REGIONAL");
                            returnMap.put(FormatProps.REGIONALTYPE, regionalType.getString());
                            isCustom=false;
                            break;
                        }
                    }
                    SpecialFormat sf=null;
                    Format numberFormatter=formatter;
                    // A SpecialFormat with digit positions, repeat characters, or a divisor above
                    // 1 cannot match a predefined number format, so the case ends as CUSTOM with
                    // no digit fields. The same holds for a custom pattern without conditions that
                    // has any prefix, or a suffix other than "%". Otherwise its inner
                    // DecimalFormat is inspected.
                    if(formatter instanceof SpecialFormat){
                        sf=(SpecialFormat)formatter;
                        if(sf.getDigitPositions()!=null && !sf.getDigitPositions().isEmpty()){
                            break;
                        } else if((sf.getRepeatMap()!=null && !sf.getRepeatMap().isEmpty())){
                            break;
                        } else if(sf.getDivisor() > 1.0d){
                            break;
                        } else if(pattern.isCustom() && !pattern.hasConditions()) {
                            boolean hasPrefix = (sf.getPrefix()!=null) ? true : false;
                            boolean hasSuffix = (sf.getSuffix()!=null) ? true : false;
                            if(hasPrefix || (hasSuffix && !sf.getSuffix().equals("%"))) {//only a '%' suffix is allowed
                                break;
                            }
                        }
                        numberFormatter=sf.getDecimalFormat();
                    }
                    // With no DecimalFormat to read, the format stays CUSTOM without the digit
                    // fields.
                    if(numberFormatter==null)
                        break;

                    // These three settings are what the predefined number formats differ by: a
                    // pattern 0.00 gives DECIMALS 2, LEADINGZEROES 1 and ISGROUPINGUSED false.
                    DecimalFormat decimalFormat=(DecimalFormat)numberFormatter;
                    int decimals=decimalFormat.getMinimumFractionDigits();
                    int leadingZeroes=decimalFormat.getMinimumIntegerDigits();
                    boolean isGroupingUsed=decimalFormat.isGroupingUsed();
                    returnMap.put(FormatProps.DECIMALS, decimals);
                    returnMap.put(FormatProps.LEADINGZEROES, leadingZeroes);
                    returnMap.put(FormatProps.ISGROUPINGUSED, isGroupingUsed);
                    // With no conditions and no format text, a float always counts as predefined.
                    // Percentage and scientific count only with no grouping and exactly one
                    // leading zero, and percentage also needs no repeat map. Currency has no case
                    // here and stays CUSTOM on this path.
                    if(!pattern.hasConditions() && pattern.getFormatText()==null){
                        switch(type){
                            case PERCENTAGE:{
                                if(!isGroupingUsed && leadingZeroes==1 && sf.getRepeatMap()==null){
                                    returnMap.put(FormatProps.FORMATTYPE,formatType);
                                    isCustom=false;
                                } else
                                    break;
                                break;
                            }
                            case SCIENTIFIC:{
                                if(!isGroupingUsed && leadingZeroes==1){
                                    returnMap.put(FormatProps.FORMATTYPE,formatType);
                                    isCustom=false;
                                } else
                                    break;
                                break;
                            }
                            case FLOAT:{
                                returnMap.put(FormatProps.FORMATTYPE,formatType);
                                isCustom=false;
                                break;
                            }
                            default:{
                                break;
                            }
                        }
                    } else if(type == Cell.Type.FLOAT || type == Cell.Type.CURRENCY){
                        // A float or currency with conditions or format text is checked against
                        // the predefined negative-number formats. It needs at most one conditional
                        // sub-pattern, of the same type, whose decimals, leading zeroes and
                        // grouping equal the main pattern's. Only then is the format string
                        // compared by isOfPreDefinedConditionalPatternNew, whose true result
                        // clears isCustom.
                        Map<Expression,Pattern> conditionals=pattern.getConditionals();/*Checking for predefined negative formats*/
                        if(conditionals.size() <= 1){
                            Pattern neg_pattern=conditionals.values().iterator().next();/*Only one conditional format needed*/
                            Format negFormatter=neg_pattern.getFormatter();
                            if(type != neg_pattern.getType())
                                break; // none of the below case has mixed formatter type.
                            // The sub-pattern's SpecialFormat is unwrapped to its DecimalFormat
                            // only when it has neither digit positions nor a repeat map; otherwise
                            // the format stays CUSTOM.
                            if(negFormatter instanceof SpecialFormat){
                                SpecialFormat negSf=(SpecialFormat)negFormatter;
                                if((negSf.getDigitPositions()==null || negSf.getDigitPositions().isEmpty())&&
                                        (negSf.getRepeatMap()==null || negSf.getRepeatMap().isEmpty())){
                                    negFormatter=negSf.getDecimalFormat();
                                } else
                                    break;
                            }
                            if (negFormatter == null) {
                                break;
                            }
                            DecimalFormat neg_decimal_format= (DecimalFormat) negFormatter;
                            int neg_decimals=neg_decimal_format.getMinimumFractionDigits();
                            int neg_leadingzeroes=neg_decimal_format.getMinimumIntegerDigits();
                            boolean neg_isGroupingUsed=neg_decimal_format.isGroupingUsed();

                            if(neg_decimals == decimals && neg_leadingzeroes == leadingZeroes && isGroupingUsed == neg_isGroupingUsed){
                                isCustom=!isOfPreDefinedConditionalPatternNew(formatString,type,formatter,returnMap,pattern.isCustom());
                            }
                        }
                    } 
                    break;	
                }
                case DATE:
                case TIME:
                case DATETIME:{
                    if(!pattern.hasConditions()) {

                        // Date and time formats without conditions are matched against the lists
                        // for the workbook's locale, not the pattern's. A TIME format in the
                        // duration list becomes DURATION, and a DATE or TIME format found in its
                        // own list becomes the type name.
                        Locale workbookLocale = workbook.getLocale();
                        List dateFormats = JSONArray.toList(DateTimeFormats.getDatePatterns(workbookLocale));
                        List timeFormats = JSONArray.toList(DateTimeFormats.getTimePatterns(workbookLocale));
                        List durationFormats = DateTimeFormats.getDurationPatterns();

                        if(type == Cell.Type.TIME && durationFormats.contains(formatString))	
                        {
                            returnMap.put(FormatProps.FORMATTYPE, "DURATION");
                            isCustom = false;
                        }
                        else if(type == Cell.Type.DATE && dateFormats.contains(formatString) || (type == Cell.Type.TIME && timeFormats.contains(formatString))) {			
                            returnMap.put(FormatProps.FORMATTYPE, formatType);
                            isCustom = false;
                        }

                        else if(type == Cell.Type.DATETIME) {

                            // A DATETIME code is cut at the first of these markers it contains,
                            // tried in this order, and the one character before the marker is
                            // dropped as the separator. For "dd/MM/yyyy HH:mm" no lowercase marker
                            // matches and "H" is found at index 11, so the date part is
                            // "dd/MM/yyyy" and the time part "HH:mm".
                            String timeCharacters[] = {"z h", "ah", "a h", "'kl", "h", "H"};
                            String datePattern = "";
                            String timePattern = "";
                            for(int i =0; i < timeCharacters.length; i++) {
                                if(formatString.contains(timeCharacters[i])) {
                                    datePattern = formatString.substring(0, formatString.indexOf(timeCharacters[i])-1);
                                    timePattern = formatString.substring(formatString.indexOf(timeCharacters[i]));
                                    break;
                                }
                            }

                            datePattern = datePattern.trim();
                            timePattern = timePattern.trim();

                            // Both halves must be predefined for DATETIME to be reported; with no
                            // marker found both halves stay empty.
                            if(dateFormats.contains(datePattern) && timeFormats.contains(timePattern))
                            {

                                returnMap.put(FormatProps.FORMATTYPE, formatType);
                                returnMap.put(FormatProps.DATEFORMAT, datePattern);
                                returnMap.put(FormatProps.TIMEFORMAT, timePattern);

                                isCustom=false;

                            }

                        }
                    }
                    break;
                }
                case STRING:{
                    // Text formats count as predefined only when the pattern is not marked custom.
                    if(!pattern.isCustom()){
                        returnMap.put(FormatProps.FORMATTYPE,formatType);
                        isCustom=false;
                    }
                    break;
                }
                case FRACTION:{
                    if(!pattern.hasConditions()){
                        // The formatter is cast to LocaleFractionParser. Up to three denominator
                        // digits count as a predefined fraction, and that digit count goes into
                        // FRACTIONDIGITS.
                        LocaleFractionParser fractionFormat = (LocaleFractionParser)formatter;
                        if(fractionFormat.getDenominatorDigits() <= 3){
                            returnMap.put(FormatProps.FORMATTYPE, formatType);
                            returnMap.put(FormatProps.FRACTIONDIGITS, fractionFormat.getDenominatorDigits());
                            isCustom=false;
                        }
                    }
                    break;
                }
            }
            returnMap.put(FormatProps.ISCUSTOM,isCustom);
        }
        return returnMap;
    }

    /**
     * Parses a non-null user agent into Name, Version (an int), FlexBox, Mobile, iPad, iPhone and
     * Android. The device flags exclude one another and are checked in the order iPad, iPhone,
     * Android (which Dalvik also sets), while Mobile is tested on its own.
     */
    public static HashMap<String, Object> extractWebBrowserInfo(String userAgent){
        String browserInfo[] = null;
        String browserName = null;String version ="";
        HashMap<String, Object> map = new HashMap<>();
        boolean  isMobile = userAgent.contains("Mobile");
        boolean isIpad =false,isIphone =false,isAndroid=false;
        if (userAgent.contains("iPad")) {
            isIpad=true;
        }
        else if(userAgent.contains("iPhone")) {
            isIphone =true;
        }
        else if(userAgent.contains("Android") || userAgent.contains("Dalvik")) {
            isAndroid=true;
        }
        // Order matters: a Chrome agent also contains Safari and Mozilla, and a Firefox agent
        // contains Mozilla, so the first name found in this list wins and Mozilla is the last
        // resort.
        String []browsers={"Firefox","Chrome","Opera","Safari","AppleWebKit","Mozilla"};
        int browserVersion;
        if(!userAgent.contains("MSIE")){
            for (int i = 0; i < 6; i++){
                if(userAgent.contains(browsers[i])){
                    browserInfo = userAgent.substring(userAgent.indexOf(browsers[i])).split(" ")[0].split("/");
                    browserName = browserInfo[0];
                    version = browserInfo[1].substring(0, 2);
                    if(browserName.equals("Safari")){
                        version = browserInfo[1].substring(0, 1);
                    }
                    break;
                }else{
                    // Reset after each miss, so when no name matches the name stays empty and
                    // browserVersion is 0.
                    browserName = "";
                    version = "";              
                }
            }
            browserVersion=!"".equals(browserName)? Integer.parseInt(version.split("\\.")[0]) : 0;
        }else {
            // For MSIE the name comes from the text before the first ';', split at spaces: "MSIE
            // 10.0" gives name MSIE.
            browserInfo = userAgent.substring(userAgent.indexOf("MSIE")).split(";")[0].split(" ");
            browserName = browserInfo[0];
            browserInfo[1].replace(".", "").substring(0,1);
            // the MSIE version is not parsed
            browserVersion = 0;
        }	

        // FlexBox is true only above a per-browser threshold on the parsed major number; Mozilla
        // and an empty name always get false.
        if (((browserName.equals("AppleWebKit") || browserName.equals("Safari")) && browserVersion > 4) || 
                (browserName.equals("MSIE") && browserVersion > 8 ) ||
                (browserName.equals("Opera") && browserVersion > 12) ||
                (browserName.equals("Firefox") && browserVersion > 8) || 
                (browserName.equals("Chrome") && browserVersion > 10) ){
            map.put("FlexBox", true);
        }
        else{
            map.put("FlexBox", false);
        }
        map.put("Name",browserName);
        map.put("Version",browserVersion);
        map.put("Mobile",isMobile);
        map.put("iPad",isIpad);
        map.put("iPhone",isIphone);
        map.put("Android",isAndroid);
        return map;
    }

    /**
     * Maps the codes eq, !eq, gt, lt, lte and gte to their operator symbols. Any other value, and
     * null, is returned unchanged; findFilterOperatorString goes the other way.
     */
    public static String findFilterOperator(String crit) {
        if(crit != null) {
            switch(crit) {
            case "eq":
                crit = "=";
                break;
            case "!eq":
                crit = "!=";
                break;
            case "gt":
                crit = ">";
                break;
            case "lt" :
                crit = "<";
                break;
            case "lte":
                crit = "<=";
                break;
            case "gte":
                crit = ">=";
                break;
            }
        }
        return crit;
    }

    /**
     * Inverse of findFilterOperator, with other strings returned unchanged. Unlike that method it
     * needs a non-null argument, since it calls equals on it.
     */
    public static String findFilterOperatorString(String crit) {

        if(crit.equals("=")) {
            crit = "eq";	
        }else if(crit.equals("!=")) {
            crit = "!eq";
        }else if(crit.equals("<")) {
            crit = "lt";
        }else if(crit.equals(">")) {
            crit = "gt";
        }else if(crit.equals("<=")) {
            crit = "lte";
        }else if(crit.equals(">=")) {
            crit = "gte";
        }
        return crit;
    }

    /**
     * A random UUID string directly followed by the current time in milliseconds, with no
     * separator: 36 characters plus the digits of the timestamp.
     */
    public static String generateUniqueTabID() {
        return UUID.randomUUID().toString() + System.currentTimeMillis();
    }
    /**
     * Divides by 100 and by 25.4, the millimetres in an inch, then scales by 90 when defin is
     * exactly "Column" and by 100 otherwise, rounding to the nearest whole number. For 2540 the
     * quotient is 1.0, giving 90 for a column and 100 otherwise. defin must be non-null.
     */
    public static long getActualWidthHeight(int intrepDim,String defin){
        double actualdim =intrepDim/100.0/25.4;
        if(defin.equals("Column")) {
            actualdim*=90;
        }
        else {
            actualdim*=100;
        }
        return Math.round(actualdim);
    }
    /**
     * Ordinal suffix for a day number: 1, 21 and 31 give st; 2 and 22 give nd; 3 and 23 give rd;
     * every other number, 11 to 13 included, gives th. Text that is not a whole number, or null,
     * gives an empty string because the parse failure is caught.
     */
    public static String getAppendStringforDate(String date){
        try {
            long value = Long.valueOf(date);
            if(value == 1 || value == 21 || value == 31) {
                return "st";
            }
            else if (value == 2 || value == 22) {
                return "nd";
            }
            else if (value == 3 || value == 23){
                return "rd";
            }
            else {
                return "th";
            }
        }
        catch(Exception e) {
            return "";
        }
    }

    /**
     * Sums the char codes of all characters; for the one-letter strings getCellPosByLabel passes,
     * this is just the letter's code, e.g. 'B' gives 66.
     */
    private static int getAsciiValue(String st){
        int d;
        int value=0;
        for (int i = 0; i < st.length(); i++)
        {
            d=st.charAt(i);
            value+=d;
        }
        return value;
    }

    /**
     * Picks a prefix by viewType. With componentUI the name is
     * zcomponents/<prefix>ui_<fileName>.css. Otherwise OPEN_VIEW puts "pivot_" before the file
     * name, except for "defer" when defer is true or "load" when it is false. Other views use the
     * file name as given. (OPEN_VIEW, grid, false, false) gives openview_pivot_grid.css.
     * componentUI must be non-null, and so must defer when componentUI is false, since both are
     * unboxed.
     */
    public static String getCSSName(String viewType, String fileName, Boolean componentUI,Boolean defer) {
        JSONObject json = new JSONObject();
        json.put("OPEN_VIEW", "openview_");
        json.put("PUBLIC_VIEW","publishview_");
        json.put("PUBLIC_VIEW_EMBED","embedview_");
        json.put("REMOTE_VIEW_ONLY","remote_view_only_");
        json.put("REMOTE_VIEW","scratchview_");
        json.put("THROWAWAY_VIEW","gadgetview_"); 
        String returnStr = (String) json.get(viewType);
        if(componentUI) {
            returnStr = "zcomponents/" + returnStr + "ui_" + fileName; 
        }
        else{
            if(defer){
                if(!fileName.equals("defer") && viewType.equals("OPEN_VIEW")){
                    returnStr+="pivot_" + fileName;
                }else{
                    returnStr+=fileName;
                }
            } else {
                if(!fileName.equals("load") && viewType.equals("OPEN_VIEW")){
                    returnStr+="pivot_" + fileName;
                }else{
                    returnStr+=fileName;
                }
            }

        }       
        return returnStr + ".css"; 


    }

    /**
     * Same classification as extractCellFormatInFo, but with plain string keys. The sheet comes
     * from workbook.getSheetCount(tab) and the cell from getCellInfo(row, col).
     */
    public static HashMap<String, Object> getCellFormatInfo(Workbook workbook,String tab,int freezeStartRow,int freezeStartColumn,int freezeEndRow,int freezeEndColumn,int row, int col, boolean isMobile) throws Exception
    {
        Worksheet ws = workbook.getSheetCount(tab);
        CellLocation cellLoc =  ws.getCellInfo(row, col ); 
        Pattern pattern = null;
        if(cellLoc != null) {
            Cell cell=cellLoc.getCell();
            if(cell != null) {
                pattern=((CellImpl)cell).getPattern(2);
            }
        }
        HashMap<String, Object> returnMap=new HashMap<>();
        if(pattern == null){
            returnMap.put("FORMATTYPE", "");
            returnMap.put("FORMATSTRING" , "");
            returnMap.put("ISCUSTOM", false);	
        } else if(pattern.getType() == Cell.Type.UNDEFINED || (pattern.getType() == Cell.Type.FLOAT && Pattern.isDefaultFor(pattern))){
            returnMap.put("FORMATTYPE", "UNDEFINED");
            returnMap.put("FORMATSTRING", "");
            returnMap.put("ISCUSTOM", false);
        } else {
            String formatString = pattern.getFormatCode();
            Cell.Type type=pattern.getType();
            String formatType=type.toString();
            Format formatter = pattern.getFormatter();
            Locale locale=pattern.getLocale();
            returnMap.put("FORMATTYPE","CUSTOM");
            returnMap.put("FORMATSTRING" , formatString);
            boolean isCustom=true;
            switch (type){
            case PERCENTAGE:
            case SCIENTIFIC:
            case FLOAT:
            case CURRENCY:{
                returnMap.put("LANGUAGE",locale.getLanguage());
                returnMap.put("COUNTRY" , locale.getCountry());
                if(type == Cell.Type.FLOAT){
                    Pattern.RegionalType regionalType=pattern.getRegionalType();
                    if(!regionalType.equals(Pattern.RegionalType.NONE)){
                        returnMap.put("FORMATTYPE","REGIONAL");
                        returnMap.put("REGIONALTYPE", regionalType.getString());
                        isCustom=false;
                        break;
                    }
                }
                SpecialFormat sf=null;
                Format numberFormatter=formatter;
                if(formatter instanceof SpecialFormat){
                    sf=(SpecialFormat)formatter;
                    if(sf.getDigitPositions()!=null && !sf.getDigitPositions().isEmpty())
                        break;
                    else if((sf.getRepeatMap()!=null && !sf.getRepeatMap().isEmpty()))
                        break;
                    else if(sf.getDivisor() > 1.0d)
                        break;
                    else if(pattern.isCustom() && !pattern.hasConditions()) {
                        boolean hasPrefix = (sf.getPrefix()!=null) ? true : false;
                        boolean hasSuffix = (sf.getSuffix()!=null) ? true : false;
                        if(hasPrefix || (hasSuffix && !sf.getSuffix().equals("%"))) {//only a '%' suffix is allowed
                            break;
                        }
                    }
                    numberFormatter=sf.getDecimalFormat();
                }
                if(numberFormatter==null)
                    break;

                DecimalFormat decimalFormat=(DecimalFormat)numberFormatter;
                int decimals=decimalFormat.getMinimumFractionDigits();
                int leadingZeroes=decimalFormat.getMinimumIntegerDigits();
                boolean isGroupingUsed=decimalFormat.isGroupingUsed();
                returnMap.put("DECIMALS", decimals);
                returnMap.put("LEADINGZEROES", leadingZeroes);
                returnMap.put("ISGROUPINGUSED", isGroupingUsed);
                // The predefined rules for numbers without conditions are the same as in
                // extractCellFormatInFo.
                if(!pattern.hasConditions() && pattern.getFormatText()==null){
                    switch(type){
                    case PERCENTAGE:{
                        if(!isGroupingUsed && leadingZeroes==1 && sf.getRepeatMap()==null){
                            returnMap.put("FORMATTYPE",formatType);
                            isCustom=false;
                        } else
                            break;
                        break;
                    }
                    case SCIENTIFIC:{
                        if(!isGroupingUsed && leadingZeroes==1){
                            returnMap.put("FORMATTYPE",formatType);
                            isCustom=false;
                        } else
                            break;
                        break;
                    }
                    case FLOAT:{
                        returnMap.put("FORMATTYPE",formatType);
                        isCustom=false;
                        break;
                    }
                    default:{
                        break;
                    }
                    }
                } else if(type == Cell.Type.FLOAT || type == Cell.Type.CURRENCY){
                    Map<Expression,Pattern> conditionals=pattern.getConditionals();/*Checking for predefined negative formats*/
                    if(conditionals.size() <= 1){
                        Pattern neg_pattern=conditionals.values().iterator().next();/*Only one conditional format needed*/
                        Format negFormatter=neg_pattern.getFormatter();
                        if(type != neg_pattern.getType())
                            break; // none of the below case has mixed formatter type.
                        if(negFormatter instanceof SpecialFormat){
                            SpecialFormat negSf=(SpecialFormat)negFormatter;
                            if((negSf.getDigitPositions()==null || negSf.getDigitPositions().isEmpty())&&
                                    (negSf.getRepeatMap()==null || negSf.getRepeatMap().isEmpty())){
                                negFormatter=negSf.getDecimalFormat();
                            } else
                                break;
                        }
                        if (negFormatter == null) {
                            break;
                        }
                        DecimalFormat neg_decimal_format= (DecimalFormat) negFormatter;
                        int neg_decimals=neg_decimal_format.getMinimumFractionDigits();
                        int neg_leadingzeroes=neg_decimal_format.getMinimumIntegerDigits();
                        boolean neg_isGroupingUsed=neg_decimal_format.isGroupingUsed();

                        if(neg_decimals == decimals && neg_leadingzeroes == leadingZeroes && isGroupingUsed == neg_isGroupingUsed){
                            // The string-keyed variant is used here, so a matched negative
                            // format's index lands under NEGATIVEFRMT.
                            isCustom=!isOfPreDefinedConditionalPattern(formatString,type,formatter,returnMap,pattern.isCustom());
                        }
                    }
                } 
                break;	
            }
            case DATE:
            case TIME:
            case DATETIME:{
                if(!pattern.hasConditions()) {

                    Locale workbookLocale = workbook.getLocale();
                    List dateFormats = JSONArray.toList(DateTimeFormats.getDatePatterns(workbookLocale));
                    List timeFormats = JSONArray.toList(DateTimeFormats.getTimePatterns(workbookLocale));
                    List durationFormats = DateTimeFormats.getDurationPatterns();

                    if(type == Cell.Type.TIME && durationFormats.contains(formatString))	
                    {
                        returnMap.put("FORMATTYPE", "DURATION");
                        isCustom = false;
                    }	
                    else if(type == Cell.Type.DATE && dateFormats.contains(formatString) || (type == Cell.Type.TIME && timeFormats.contains(formatString))) {			
                        returnMap.put("FORMATTYPE", formatType);
                        isCustom = false;
                    }

                    else if(type == Cell.Type.DATETIME) {

                        String timeCharacters[] = {"z h", "ah", "a h", "'kl", "h", "H"};
                        String datePattern = "";
                        String timePattern = "";
                        for(int i =0; i < timeCharacters.length; i++) {
                            if(formatString.contains(timeCharacters[i])) {
                                datePattern = formatString.substring(0, formatString.indexOf(timeCharacters[i])-1);
                                timePattern = formatString.substring(formatString.indexOf(timeCharacters[i]));
                                break;
                            }
                        }

                        datePattern = datePattern.trim();
                        timePattern = timePattern.trim();

                        if(dateFormats.contains(datePattern) && timeFormats.contains(timePattern))
                        {

                            returnMap.put("FORMATTYPE", formatType);
                            // The date and time halves go under DATEFMRT and TIMEFMRT, not under
                            // the FormatProps names.
                            returnMap.put("DATEFMRT", datePattern);
                            returnMap.put("TIMEFMRT", timePattern);

                            isCustom=false;

                        }

                    }
                }
                break;
            }
            case STRING:{
                if(!pattern.isCustom()){
                    returnMap.put("FORMATTYPE",formatType);
                    isCustom=false;
                }
                break;
            }
            case FRACTION:{
                if(!pattern.hasConditions()){
                    LocaleFractionParser fractionFormat = (LocaleFractionParser) formatter;
                    // Unlike extractCellFormatInFo, the denominator digit count is not put in the
                    // map.
                    if(fractionFormat.getDenominatorDigits() <= 3){
                        returnMap.put("FORMATTYPE", formatType);
                        isCustom=false;
                    }
                }
                break;

            }
            }
            returnMap.put("ISCUSTOM",isCustom);
        }

        return returnMap;
    }

    /**
     * Turns a label of one or two column letters followed by digits, with no sheet prefix or '$',
     * into zero-based {column, row}. The first parse only tests whether the second character is a
     * digit: "B12" gives column B, row 12, so {1, 11}. For "AB3" the 'B' fails and the two-letter
     * branch reads row 3. The letters fold as 0*26+65-64=1 and then 1*26+66-64=28, so the result
     * is {27, 2}.
     */
    public static Integer[] getCellPosByLabel(String cellLabel){
        /*Process the cellLabel passed and identify Row and Column*/
        String column = "";
        int row = 0;
        try {
            row = Integer.parseInt(cellLabel.substring(1, 2));
            column = cellLabel.substring(0, 1).toUpperCase();
            row = Integer.parseInt(cellLabel.substring(1, cellLabel.length()));
        } catch(NumberFormatException nfe) {
            column = cellLabel.substring(0, 2).toUpperCase();
            row = Integer.parseInt(cellLabel.substring(2, cellLabel.length()));
        }
        //Find the corresponding column number
        int d;
        int value=0;
        for (int i = 0; i < column.length(); i++)
        {           
            d=getAsciiValue(column.substring(i, (i + 1)));
            value=value*26 + d - 64;
        }       
        return new Integer[]{value-1, row-1};
    }

    /**
     * Normalises a list of references with convertExcelStyleFormulaToOO and splits it at ';'. It
     * rebuilds the list with single cells merged into adjacent ranges in the same column and with
     * covered references dropped. A token without a sheet prefix before '.' counts as being on
     * selTab. A failure in normalising returns the input, and any later exception returns the
     * normalised text.
     */
    public static String getCompressedRange(String rangeStr, String selTab) {
        String origInput = rangeStr;
        String rangeStrTemp = origInput;
        try {
            rangeStrTemp = convertExcelStyleFormulaToOO(rangeStrTemp);
        } catch(Exception ex) {
            return rangeStr;
        }

        try {
            StringTokenizer st = new StringTokenizer(rangeStrTemp, ";");
            int len = st.countTokens();

            String[] sheetname = new String[len];
            String[] rangename = new String[len];
            int[] keptIndex = new int[len];
            // For token i, prevRowArr[i] holds its start and end row and prevColArr[i] its start
            // and end column. keptIndex[i] is its slot in rangename, or -1 when it was merged or
            // dropped, and j counts kept tokens.
            Integer[][] prevRowArr = new Integer[len][2], prevColArr = new Integer[len][2];//used to collect compression data
            String tRangeName = "";
            String ret = "", tTmpSheetName = "";
            boolean isSheetnameSame = true, isRangeCompressed = false;
            Integer[] currentSCellRef, currentECellRef, tSCellRef, tECellRef;
            int j = 0;
            for (int i = 0, k = 0; st.hasMoreTokens(); i++) {

                String token = st.nextToken();
                tRangeName = token;
                tTmpSheetName = selTab;//Assume that the current token belongs to the current selected tab

                if (tRangeName.contains(".")) {
                    //Sheet is given in the token
                    tTmpSheetName = sheetname[i] = tRangeName.substring(0, tRangeName.indexOf("."));//Definitely the current range belongs to the sheet mentioned in the token
                    tRangeName = tRangeName.substring(tRangeName.indexOf(".") + 1, tRangeName.length());
                } else {//Otherwise the current range belongs to the current selected tab
                    sheetname[i] = selTab;
                }

                //Check whether the range is of type E1:B2 or B3
                if (tRangeName.contains(":")) {
                    String[] arr = tRangeName.split(":");

                    tSCellRef = ClientUtils.getCellPosByLabel(arr[0]);
                    currentSCellRef = new Integer[]{tSCellRef[0], tSCellRef[1]};

                    tECellRef = ClientUtils.getCellPosByLabel(arr[1]);
                    currentECellRef = new Integer[]{tECellRef[0], tECellRef[1]};

                } else {//Only cell reference is specified inside the token

                    tSCellRef = ClientUtils.getCellPosByLabel(tRangeName);
                    currentSCellRef = new Integer[]{tSCellRef[0], tSCellRef[1]};
                    tECellRef = currentECellRef = new Integer[]{tSCellRef[0], tSCellRef[1]};

                }
                boolean isTokenProcessed = false;

                // k counts the tokens already read, so the first token is never compared.
                if (k > 0) {

                    Integer[] tmpPrevRowArr, tmpPrevColArr;

                    for (int l = 0; l < i; l++) {

                        tmpPrevRowArr = prevRowArr[l];
                        tmpPrevColArr = prevColArr[l];

                        //Try to apply compression logic
                        if ((currentSCellRef[1].intValue() == currentECellRef[1].intValue()) && (currentSCellRef[0].intValue() == currentECellRef[0].intValue())
                                && (tmpPrevColArr[0].intValue() == currentSCellRef[0].intValue()
                                && (sheetname[l].equalsIgnoreCase(tTmpSheetName))) && keptIndex[l] >= 0) {
                            // Only a single cell whose column equals the start column of an
                            // earlier kept token on the same sheet can merge. Directly above that
                            // token, it replaces the token's start; directly below, it replaces
                            // the end. In "A1:A2;A3", A3 is row 2, one past end row 1, so slot 0
                            // becomes A1:A3.
                            if (tmpPrevRowArr[0].intValue() - 1 == currentSCellRef[1].intValue()) {
                                            //Compressible by merging at the top
                                            String tmpscellref = rangename[keptIndex[l]].split(":")[1];
                                            // For a single-cell token, split at ':' yields the
                                            // whole cell text, including any sheet prefix.
                                            rangename[keptIndex[l]] = token.split(":")[0] + ":" + tmpscellref;
                                            isRangeCompressed = isTokenProcessed = true;
                                        }

                                        if (tmpPrevRowArr[1].intValue() + 1 == currentSCellRef[1].intValue()) {
                                            //Compressible by merging at the bottom
                                            String tmpscellref = rangename[keptIndex[l]].split(":")[0];
                                            String[] temp = tRangeName.split(":");
                                            rangename[keptIndex[l]] = tmpscellref;
                                            if (temp.length > 1) {
                                                rangename[keptIndex[l]] += ":" + temp[1];
                                            } else {
                                                rangename[keptIndex[l]] += ":" + temp[0];
                                            }

                                            isRangeCompressed = isTokenProcessed = true;
                                        }
                        }

                        //Try to identify redundant range
                        if ((tmpPrevColArr[0].intValue() <= currentSCellRef[0].intValue()) && (tmpPrevColArr[1].intValue() >= currentECellRef[0].intValue())) {
                            // A token whose rows and columns lie inside an earlier token's on the
                            // same sheet adds nothing and is dropped, e.g. B2 after A1:C3; earlier
                            // tokens are checked even when they were merged away themselves.
                            if ((tmpPrevRowArr[0].intValue() <= currentSCellRef[1].intValue()) && (tmpPrevRowArr[1].intValue() >= tECellRef[1].intValue()) && (sheetname[l].equalsIgnoreCase(tTmpSheetName))) {
                                //This has no effect
                                isTokenProcessed = true;
                            }
                        }

                    }
                }

                k++;
                //Store the previous reference info
                prevRowArr[i][0] = currentSCellRef[1];
                prevRowArr[i][1] = currentECellRef[1];

                prevColArr[i][0] = currentSCellRef[0];
                prevColArr[i][1] = currentECellRef[0];

                keptIndex[i] = isTokenProcessed ? -1 : j;
                if (!isTokenProcessed) {
                    if (isSheetnameSame) {
                        rangename[j] = token;
                        isSheetnameSame = false;
                    } else {
                        rangename[j] = token;
                    }
    
                    j++;
    
                }
            }

            ret = "";
            for (int m = 0; m < j; m++) {
                if (m != 0) {
                    ret += ";";
                }
                ret += rangename[m];
            }
            // A merge can create new neighbours, so the rebuilt list is compressed again. Every
            // merge drops a token, so each call gets fewer tokens and the recursion ends with the
            // first pass that merges nothing.
            if (isRangeCompressed) {
                return getCompressedRange(ret, selTab);
            } else {
                return ret;
            }
        } catch (Exception ex) {
            return rangeStrTemp;
        }
    }
    /**
     * Chooses label1 for values below 2, with 0 and negatives included since ChoiceFormat uses its
     * first choice below the lowest limit, and label2 from 2 up. The pattern {0} prints only the
     * chosen label; a label that contains {0} gets the number filled in by MessageFormat.
     */
    private static String getDurationString (String label1,String label2, long value) 
    {
        double[] filelimits = {1, 2};
        String[] lables = {label1, label2};
        MessageFormat mfmr = new MessageFormat("{0}");
        ChoiceFormat cfmr = new ChoiceFormat(filelimits, lables);
        mfmr.setFormatByArgumentIndex(0, cfmr);

        Object args[] = { new Long(value) };
        return mfmr.format(args);
    }

    /**
     * When the sheet has an autofilter, the range, sheet name and filter JSON from
     * getFilterRangeJSON are kept and hf is true; otherwise a fresh object gets hf false. The keys
     * a, DU and sn are set the same way in both cases.
     */
    public static JSONObject getFilterDetails(Worksheet worksheet) {
        JSONObject filterObj = getFilterRangeJSON(worksheet);        		 
        if(filterObj != null) {
            filterObj.put("a", 265);
            filterObj.put("DU", true);
            filterObj.put("hf", true);
            filterObj.put("sn",worksheet.getName());
        }else {
            filterObj = new JSONObject();
            filterObj.put("a", 265);
            filterObj.put("DU", true);
            filterObj.put("hf", false);
            filterObj.put("sn",worksheet.getName());	
        }

        return filterObj;
    }

    /**
     * Flat filter summary for the sheet getSheetCount(tabId) returns, and an empty object when
     * there is no autofilter. isCriteriaApplied, sr and er are the keys getViewPortRows reads from
     * its appliedCriteria argument.
     */
    public static JSONObject getFilterMetaInfo(Workbook workbook, String tabId) throws Exception {
        Worksheet worksheet = workbook.getSheetCount(tabId);
        JSONObject filterObj = new JSONObject();
        AutoFilter autoFilter = worksheet.getAutoFilter();
        if(autoFilter != null) {

            Range2 filterRange = autoFilter.getRange();

            filterObj.put("sr" , filterRange.getStartRow());
            filterObj.put("er", filterRange.getEndRow());
            filterObj.put("sc", filterRange.getStartColumn());
            filterObj.put("ec", filterRange.getEndColumn());

            filterObj.put("isCriteriaApplied", autoFilter.getFilter()!=null ? true : false);

            filterObj.put("fc", WorkbookActionUtil.toJsonString(autoFilter) );
        }

        return filterObj;
    }

    /**
     * Unlike getFilterMetaInfo, nests the bounds under range and takes sn from the range's own
     * sheet; returns null rather than an empty object when there is no autofilter.
     */
    public static JSONObject getFilterRangeJSON(Worksheet worksheet) {
        AutoFilter autoFilter = worksheet.getAutoFilter();
        if(autoFilter != null) {
            Range2 filterRange = autoFilter.getRange();
            JSONObject filterObj = new JSONObject();
            JSONObject rangeInfo = new JSONObject();

            rangeInfo.put("sr", filterRange.getStartRow() );
            rangeInfo.put("sc", filterRange.getStartColumn());
            rangeInfo.put("er", filterRange.getEndRow());
            rangeInfo.put("ec", filterRange.getEndColumn());
            filterObj.put("sn",filterRange.getSheet().getName());	
            filterObj.put("range", rangeInfo);
            filterObj.put("fc", WorkbookActionUtil.toJsonString(autoFilter));


            return filterObj;
        }
        return null;
    }

    /**
     * Builds {data, default} from SheetConstants.properties, where SupportedFonts names further
     * properties, each a comma list. The ZH, TA and JA lists are used only when LocaleMsg reports
     * the matching language or defaultFontLang names that list. Every other listed property is
     * always used. Each list's item count must be a multiple of three.
     */
    public static JSONObject getI18NFontDetails()    
    {
        JSONObject returnObj = new JSONObject();
        Properties properties=SheetConstants.properties;
        String defaultFont = properties.getProperty("defaultFont");
        String defaultFontLang = properties.getProperty("defaultFontLang");
        String fontList = properties.getProperty("SupportedFonts");
        JSONArray fontArr = new JSONArray();
        if(fontList != null){
            String[] fontLang = fontList.split(",");
            for(int i=0;i<fontLang.length;i++){
                String propertyData = properties.getProperty(fontLang[i]);
                JSONArray tempArr = new JSONArray();
                if(propertyData != null){
                    if(("ZHfontDetails".equals(fontLang[i]) && "zh".equals(LocaleMsg.getLanguage())) || ("TAfontDetails".equals(fontLang[i]) && "ta".equals(LocaleMsg.getLanguage())) || ("JAfontDetails".equals(fontLang[i]) && "ja".equals(LocaleMsg.getLanguage())) || fontLang[i].equals(defaultFontLang)){
                        String[] tempStr = propertyData.split(",");
                        // k starts at the current length, so arrays from several properties are
                        // appended one after another: "a,b,c,d,e,f" adds [a,b,c] and then [d,e,f].
                        for(int j=0,k=fontArr.length(); j<tempStr.length;j=j+3,k++){
                            tempArr.put(tempStr[j]);
                            tempArr.put(tempStr[j+1]);
                            tempArr.put(tempStr[j+2]);                                
                            fontArr.put(k,tempArr);
                            tempArr = new JSONArray();
                        }
                    }else if(("ZHfontDetails".equals(fontLang[i]) || "TAfontDetails".equals(fontLang[i]) || "JAfontDetails".equals(fontLang[i]))){
                        //nothing to be added.
                    }else{
                        String[] tempStr = propertyData.split(",");
                        for(int j=0,k=fontArr.length(); j<tempStr.length;j=j+3,k++){
                            tempArr.put(tempStr[j]);
                            tempArr.put(tempStr[j+1]);
                            tempArr.put(tempStr[j+2]);
                            fontArr.put(k,tempArr);  
                            tempArr = new JSONArray();
                        }
                    }
                }
            }
        }
        returnObj.put("data", fontArr);
        returnObj.put("default",defaultFont );
        return returnObj;

    }

    /**
     * Splits a comma list into a new list, while null and the literal text "null" give null.
     * String.split drops trailing empty pieces, so ",," gives no pieces and therefore null, while
     * "" gives one empty string and a one-element list.
     */
    public static List getListFromString(String format){
        try {
            if (format != null && !format.equals("null")){
                List list = new ArrayList();
                String str[] = format.split(",");
                for (String s : str){
                    list.add(s);
                }
                if (list.isEmpty())
                    return null;
                else {
                    return list;
                }
            }
        } catch (Exception e) {
            logger.log(Level.WARNING,null,e);
        }
        return null;
    }

    /**
     * Returns {cursor, countedPrev, prev, next, countedNext}. countedNext is the last position of
     * the chunk starting at cursor, capped at totalresults, and countedPrev is the first position
     * of the last chunk. For cursor 11, total 25 and size 10: countedNext 20, remainder 5 so
     * countedPrev 21, next 21, prev 1. With totalresults not above chunksize, countedNext is the
     * total and countedPrev 0.
     */
    public  static int[] getPaginationValues(int cursor, int totalresults, int chunksize) {

        int chunkstartindex = cursor;
        int prev = 0;
        int next = 0; 
        int countedPrev = 0;
        int countedNext = 0;

        int extrachunksize=chunksize-1;
        if( totalresults > chunksize ){ 
            countedNext=cursor+extrachunksize;
            if(countedNext>totalresults)
                countedNext=totalresults;
            // When the total is an exact multiple, e.g. 30 with size 10, countedPrev is 30-9=21,
            // the same kind of start a remainder gives.
            int rem = totalresults % (chunksize);
            if(rem>0)
                countedPrev= totalresults-rem +1;
            else if(rem==0)
                countedPrev= totalresults-extrachunksize;
        } else{
            countedNext=totalresults;
        }

        // next becomes 0 once it would pass the total, and prev stays 0 unless cursor is more than
        // one chunk in.
        if(cursor>=0){
            next=cursor+chunksize;
            if(next>totalresults)                                                                                       //handle cursor is exceeding row ranges
                next=0;
            if((cursor-chunksize)>0)
                prev=cursor-chunksize;                                                                                      //handle cursor is prior to values less than minimum
        }else{
            // A negative cursor leaves prev at 0 and points next at chunksize+1 when there is more
            // than one chunk.
            if(totalresults > chunksize)                                                                                    //handle cursor is exceeding row ranges
                next= chunksize+1;
        }
        return new int[]{chunkstartindex, countedPrev, prev, next, countedNext};

    }

    /**
     * Returns the full locale string such as fr_CA if it is supported, else its language alone,
     * fr, if that is supported, else "en".
     */
    public static String getSupportedLocale(Locale locale) {
        String zsLocale = locale.toString();
        List<String> zsLocaleList = getSupportedLocales();
        if(zsLocaleList.indexOf(zsLocale) != -1) {
            return zsLocale;
        } else if(zsLocaleList.indexOf(locale.getLanguage()) != -1) {
            return locale.getLanguage();
        } else {
            return "en";
        }
    }

    /**
     * Returns the shared SheetConstants.sessionList itself, filling it from file on first use. If
     * loading adds nothing, it stays empty and the next call tries again.
     */
    public static List<String> getSupportedLocales(){
        List<String> list=SheetConstants.sessionList;
        if(list.isEmpty()){
            loadSupportedLocales();
        }
        return list;
    }

    /**
     * Only the exact string "cached" gives CACHED; anything else, null included, gives NON_CACHED.
     */
    public static TabInfo.TabType getTabType(String type) {

        if("cached".equals(type)) {
            return TabInfo.TabType.CACHED;
        }else {
            return TabInfo.TabType.NON_CACHED;
        }
    }

    /**
     * Shifts the current instant by the difference between the default zone's offset and tzId's,
     * so Date.toString, which prints in the default zone, shows tzId's wall-clock time under the
     * default zone's label. With a UTC default and a +05:30 zone the difference is -5.5 hours, so
     * 5.5 hours are added. An unknown tzId falls back to GMT, as TimeZone.getTimeZone does.
     */
    public static String getTime_UserTimeZone(String tzId){
        TimeZone localTZ = TimeZone.getTimeZone(tzId);
        Calendar calendar = Calendar.getInstance();
        long timeMillis = calendar.getTimeInMillis();
        long localOffset = calendar.getTimeZone().getOffset(timeMillis) - localTZ.getOffset(timeMillis);
        calendar.setTimeInMillis(timeMillis - localOffset);
        return calendar.getTime().toString();
    }

    /**
     * params must hold the Locale at index 0 and the TimeZone at index 1.
     */
    public static  String getUserTimeZoneTime(long time,Object cell, Object[] params) throws Exception
    {
        TimeZone tz =(TimeZone) params[1];
        return getUserTimeZoneTime1(time,(Locale) params[0], tz);
    }
    /**
     * Formats with the locale's FULL date and MEDIUM time styles in the given zone. The cast
     * expects DateFormat to return a SimpleDateFormat; any failure is printed and an empty string
     * returned.
     */
    public static  String getUserTimeZoneTime1(long time,Locale cellLoc, TimeZone tz){

        SimpleDateFormat shortFormat;
        try {
            shortFormat = (SimpleDateFormat)  DateFormat.getDateTimeInstance(DateFormat.FULL,DateFormat.MEDIUM,cellLoc);
            Date date=new Date(time);
            shortFormat.setTimeZone(tz);
            return shortFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Collects the row indexes for a viewport. rowbands holds JSON strings with sr, er and v, and
     * each row taken adds its band's v to a running total until that total reaches the integer in
     * viewPortSize. Rows in a band with v 0 add nothing to the total. When appliedCriteria reports
     * applied criteria, those rows are taken only outside its sr to er span.
     */
    public static List<Integer> getViewPortRows(String viewPortSize ,JSONArray rowbands,JSONObject appliedCriteria) {
        String vrows = viewPortSize;
        List<Integer> visibleRows = new ArrayList<>();
        boolean isFilterRow = false;
        int f_s = -1, f_e = -1;


        if(appliedCriteria != null && appliedCriteria.has("isCriteriaApplied") && appliedCriteria.getBoolean("isCriteriaApplied")) {
            isFilterRow = true;
            f_s = appliedCriteria.getInt("sr");
            f_e = appliedCriteria.getInt("er");
        }
        // viewPortSize must be an integer string, or Integer.valueOf throws.
        int rows = Integer.valueOf(vrows);

        int inc = 0;
        int end ,stro=0,cro= 0;
        int tsro = 0; 
        int remRows=0;
        boolean isLimitReached = false;

        for(int i=0; i < rowbands.length(); i++) {

            JSONObject band = new JSONObject(rowbands.getString(i));

            // sr, er and v must be stored as Integers, as the casts require.
            inc = (Integer) band.get("v");
            stro = (Integer) band.get("sr");
            end = (Integer) band.get("er");

            cro = stro;
            if(remRows==0){
                while(cro <= end) {
                    if(tsro < rows ) {
                        // && binds tighter than ||, so a row is taken when v is above 0, or v is 0
                        // and either no filter applies or the row is outside the filter rows.
                        if(inc>0 ||(inc==0 && (!isFilterRow || (cro<f_s || cro>f_e) && isFilterRow))){
                            visibleRows.add(cro);
                            tsro += inc;
                        }
                    }else {
                        // viewport is full; keep adding rows until the allowed size is reached
                        int totRowCount=visibleRows.size();
                        // Once the total is reached, CellText decides whether the count so far is
                        // allowed. If not, remRows becomes the gap to CellText.getMaxSize and
                        // taking resumes from the current row. If it is allowed, remRows stays 0
                        // and the outer loop stops after this band.
                        if(!CellText.isSizeAllowed(totRowCount)){
                            int allowedRows=CellText.getMaxSize(totRowCount);
                            remRows=allowedRows-totRowCount;                                
                            stro=cro;
                        }
                        isLimitReached = true;
                        break;
                    }
                    cro++;
                }
            }
            if(remRows!=0){
                // The top-up is limited to remRows rows of this band: with remRows 4 and a band
                // from 10 to 30, only rows 10 to 13 are visited. Rows skipped by the filter don't
                // count, so remRows can stay positive and carry on into later bands from their sr.
                if(remRows<end-stro+1){
                    end=stro+remRows-1;
                }
                for(cro=stro;cro<=end;cro++){
                    if(inc>0 ||(inc==0 && (!isFilterRow || (cro<f_s || cro>f_e) && isFilterRow))){
                        visibleRows.add(cro);
                        remRows-=1;
                    }  
                }
            }
            if(isLimitReached && remRows==0 )
                break;
        }

        return visibleRows;	

    }

    /**
     * Exact, case-sensitive comparison; docOwner must be non-null.
     */
    public static boolean isDocumentOwner(String docOwner,String userName){
        boolean isDocOwner=false;
        if (docOwner.equals(userName)){
            isDocOwner=true;
        }
        return isDocOwner;
    }

    /**
     * Looks the language up in the comma list of the share_InvitationLanguageList property with
     * exact, case-sensitive matching; a value with no comma is compared whole. A missing property,
     * or a null or empty language, gives false.
     */
    public static boolean isLanguageSupported(String language) {
        boolean supported = false;
        Properties properties=SheetConstants.properties;
        String languages = properties.getProperty("share_InvitationLanguageList");
        if(languages != null && !languages.isEmpty() && language!=null && !language.isEmpty() ) {
            if(languages.contains(",")) {
                StringTokenizer tokenizer = new StringTokenizer(languages,",");
                while(tokenizer.hasMoreElements()) {
                    String token = tokenizer.nextToken();
                    if(token != null && !token.isEmpty()) {
                        if(token.equals(language)) {
                            supported = true;
                            break;
                        }
                    }
                }
            } else {
                if(language.equals(languages)) {
                    supported = true;
                }
            }
        }
        return supported;
    }

    /**
     * fmt is the positive sub-pattern of the localized DecimalFormat pattern, the text before ';',
     * so that pattern must contain a ';'. After removal of double quotes, and for currency its
     * symbol, the format string is compared with five shapes; NEGATIVEFRMT gets the matching index
     * 0 to 4. With fmt #,##0.00, "[>=0]#,##0.00;[RED]-#,##0.00" gives 2. On no match only SYMBOL,
     * for currency, has been written.
     */
    private static boolean isOfPreDefinedConditionalPattern(String formatString, Cell.Type type, Format formatter, HashMap<String, Object> returnMap, boolean isCustom) {
        String formatType=type.toString();
        DecimalFormat decimalFormat;
        SpecialFormat sf=null;
        if(formatter instanceof SpecialFormat){
            sf=(SpecialFormat)formatter;
            decimalFormat=sf.getDecimalFormat();
        } else
            decimalFormat=(DecimalFormat)formatter;
        String formattedText=decimalFormat.toLocalizedPattern();
        String fmt=formattedText.substring(0,formattedText.indexOf(";"));
        // For currency the formatter must be a SpecialFormat, as sf is read here; SYMBOL records
        // its locale as language(country), e.g. en(US), and spaces are stripped only when the
        // pattern is not custom.
        if(type==Cell.Type.CURRENCY){ /*For currency, take the locale from the SpecialFormat and remove its currency symbol*/
            Locale locale=sf.getLocale();
            returnMap.put("SYMBOL", locale.getLanguage()+"("+locale.getCountry()+")");
            formatString=formatString.replace(ComponentFactory.localeCurrencySymbol(locale),"");
            if(!isCustom)
                formatString=formatString.replaceAll(" ", "");
        }
        if(formatString.contains("\"")){
            formatString=formatString.replaceAll("\"", "");
        }
        if(formatString.equals("[>=0]"+fmt+";-"+fmt)){
            returnMap.put("FORMATTYPE",formatType);
            returnMap.put("NEGATIVEFRMT",0);
            return true;
        } else if(formatString.equals("[>=0]"+fmt+";[RED]"+fmt)){
            returnMap.put("FORMATTYPE",formatType);
            returnMap.put("NEGATIVEFRMT", 1);
            return true;
        } else if(formatString.equals("[>=0]"+fmt+";[RED]-"+fmt)){
            returnMap.put("FORMATTYPE",formatType);
            returnMap.put("NEGATIVEFRMT", 2);
            return true;
        } else if(formatString.equals("[>=0]"+fmt+";("+fmt+")")){
            returnMap.put("FORMATTYPE",formatType);
            returnMap.put("NEGATIVEFRMT", 3);
            return true;
        } else if(formatString.equals("[>=0]"+fmt+";[RED]("+fmt+")")){
            returnMap.put("FORMATTYPE",formatType);
            returnMap.put("NEGATIVEFRMT", 4);
            return true;
        } else
            return false;
    }

    /**
     * Keys of the map extractCellFormatInFo returns. FORMATTYPE, FORMATSTRING and ISCUSTOM are set
     * for every cell; the others only on the branches that produce them.
     */
    public enum FormatProps{
        FORMATTYPE,
        FORMATSTRING,
        LANGUAGE,
        COUNTRY,
        DATEFORMAT,
        TIMEFORMAT,
        ISCUSTOM,
        DECIMALS,
        LEADINGZEROES,
        ISGROUPINGUSED,
        REGIONALTYPE,
        SYMBOL,
        NEGATIVEFORMAT,
        FRACTIONDIGITS,
        REPEATINDEX,
        REPEATLOCATION,
        REPEATCHAR;
    }
    /**
     * Same test as isOfPreDefinedConditionalPattern, writing the FormatProps keys SYMBOL and
     * NEGATIVEFORMAT for extractCellFormatInFo instead of string keys.
     */
    private static boolean isOfPreDefinedConditionalPatternNew(String formatString, Cell.Type type, Format formatter, HashMap<FormatProps, Object> returnMap, boolean isCustom) {
        String formatType=type.toString();
        DecimalFormat decimalFormat;
        SpecialFormat sf=null;
        if(formatter instanceof SpecialFormat){
            sf=(SpecialFormat)formatter;
            decimalFormat=sf.getDecimalFormat();
        } else
            decimalFormat=(DecimalFormat)formatter;
        String formattedText=decimalFormat.toLocalizedPattern();
        String fmt=formattedText.substring(0,formattedText.indexOf(";"));
        if(type==Cell.Type.CURRENCY){ /*For currency, take the locale from the SpecialFormat and remove its currency symbol*/
            Locale locale=sf.getLocale();
            returnMap.put(FormatProps.SYMBOL, locale.getLanguage()+"("+locale.getCountry()+")");
            formatString=formatString.replace(ComponentFactory.localeCurrencySymbol(locale),"");
            if(!isCustom)
                formatString=formatString.replaceAll(" ", "");
        }
        if(formatString.contains("\"")){
            formatString=formatString.replaceAll("\"", "");
        }
        if(formatString.equals("[>=0]"+fmt+";-"+fmt)){
            returnMap.put(FormatProps.FORMATTYPE,formatType);
            returnMap.put(FormatProps.NEGATIVEFORMAT,0);
            return true;
        } else if(formatString.equals("[>=0]"+fmt+";[RED]"+fmt)){
            returnMap.put(FormatProps.FORMATTYPE,formatType);
            returnMap.put(FormatProps.NEGATIVEFORMAT, 1);
            return true;
        } else if(formatString.equals("[>=0]"+fmt+";[RED]-"+fmt)){
            returnMap.put(FormatProps.FORMATTYPE,formatType);
            returnMap.put(FormatProps.NEGATIVEFORMAT, 2);
            return true;
        } else if(formatString.equals("[>=0]"+fmt+";("+fmt+")")){
            returnMap.put(FormatProps.FORMATTYPE,formatType);
            returnMap.put(FormatProps.NEGATIVEFORMAT, 3);
            return true;
        } else if(formatString.equals("[>=0]"+fmt+";[RED]("+fmt+")")){
            returnMap.put(FormatProps.FORMATTYPE,formatType);
            returnMap.put(FormatProps.NEGATIVEFORMAT, 4);
            return true;
        } else
            return false;
    }

    /**
     * Reads Combinations.json in the sheet/BuildInfo folder under app.contextPath and parses every
     * line as a JSON object into SheetConstants.jsonSettings, so the last line wins. Failures are
     * logged at INFO; if a line fails to parse, the value from the last good line stays.
     */
    public static void loadCombinationsFile() {

        String filepath = AppResources.getProperty("app.contextPath")+File.separator+"sheet"+File.separator+"BuildInfo"+File.separator+"Combinations.json";
        BufferedReader reader=null;
        InputStreamReader fr=null;
        try{
            fr= new InputStreamReader(new FileInputStream(filepath), "UTF-8");
            reader=new BufferedReader(fr);
            String line;
            while((line=reader.readLine())!=null){
                SheetConstants.jsonSettings = new JSONObject(line);
            }

        } catch (UnsupportedEncodingException e) {
            logger.log(Level.INFO,"UnsupportedEncodingException >>>{0}",e.getMessage());
        }  catch (FileNotFoundException e) {
            logger.log(Level.INFO,"FileNotFoundException >>>{0}",e.getMessage()); 
        } catch (IOException e) {
            logger.log(Level.INFO,"IOException >>>{0}",e.getMessage());
        }
        catch(Exception e) {
            logger.log(Level.INFO,"Exception    ========== >>>{0}",e.getMessage());
        }finally
        {
            try{
                if(reader!=null)
                    reader.close();
                if(fr!=null)
                    fr.close();
            }catch(IOException e){
                logger.log(Level.INFO,"IOException >>>{0}",e.getMessage());
            }
        }
    }
    /**
     * Loads conf/htmlpathinfo.conf under server.home as properties and stores its DATETIME value
     * in SheetConstants.lastError, null if the key is absent. A missing or unreadable file is only
     * logged and leaves the field unchanged.
     */
    public static void loadHTMLVersionPath() {

        String filepath = AppResources.getProperty("server.home")+File.separator+"conf"+File.separator+"htmlpathinfo.conf";
        Properties properties=new Properties();
        try{
            File file=new File(filepath);
            try (FileInputStream fis = new FileInputStream(file)) {
                properties.load(fis);
            }
            SheetConstants.lastError=properties.getProperty("DATETIME");
        }
        catch(FileNotFoundException fm){
            logger.info("FILE NOT FOUND EXCEPTION - while reading /conf/htmlpathinfo.conf");
        }
        catch(IOException fm){
            logger.info("IO EXCEPTION - while reading /conf/htmlpathinfo.conf");
        }
    }

    public static void loadErrorMessages(){

    }

    /**
     * Reads only the first line of conf/RebrandMap.json as a JSON object. If it has a key equal to
     * SheetConstants.BRANDNAME, currentKey becomes that value plus a path separator.
     * loadSupportedLocales puts currentKey into its file path, so this must run first for the
     * branded file to be read.
     */
    public static void loadRebrandMessagesPath(){
        String brand=SheetConstants.BRANDNAME;
        String filepath = AppResources.getProperty("server.home")+File.separator+"conf"+File.separator+"RebrandMap.json";

        InputStreamReader filereader=null;
        BufferedReader reader=null;
        try{
            filereader=new InputStreamReader(new FileInputStream(filepath),"UTF-8");
            reader=new BufferedReader(filereader);
            String line;
            if((line=reader.readLine())!=null){
                JSONObject json=new JSONObject(line);
                if(json.has(brand))
                    SheetConstants.currentKey=(json.getString(brand)+File.separator);
            }
        } catch (IOException e) {
            logger.log(Level.INFO,"IOException >>>{0}",e.getMessage());
        } finally{
            try{
                if(reader!=null)
                    reader.close();
                if(filereader!=null)
                    filereader.close();
            }catch(IOException e){
                logger.log(Level.INFO,"IOException >>>{0}",e.getMessage());
            }
        }
    }

    /**
     * Loads conf/rebrandproperties.conf into SheetConstants.properties, which getI18NFontDetails
     * and isLanguageSupported read; a missing file leaves an empty Properties object. If
     * rebrandURLS is set, its comma list names further properties whose values are copied into a
     * new JSON object stored as SheetConstants.jsonData.
     */
    public static void loadRebrandProperties(){
        try {
            Properties ps=new Properties();

            FileInputStream fin = null;
            String filename = AppResources.getProperty("server.home")+"/conf/rebrandproperties.conf";
            InputStream fis = null;
            try{  
                fin = new FileInputStream(filename);
                fis = fin;      
            }catch(FileNotFoundException fe){

            }
            if(fis!=null){
                try{
                    ps.load(fis);
                }catch(IOException e){
                    ps = null;
                }finally{
                    fis.close();
                }
            }
            SheetConstants.properties=ps;
            if(SheetConstants.properties.getProperty("rebrandURLS") != null) {
                String urls = SheetConstants.properties.getProperty("rebrandURLS");
                String keys[] = null;
                JSONObject json = new JSONObject();
                if(urls != null) {
                    keys = urls.split(",");
                    for(int jj=0;jj<keys.length;jj++)  {
                        String temp=SheetConstants.properties.getProperty(keys[jj], null);
                        json.put(keys[jj], temp);
                    }
                    SheetConstants.jsonData = json;
                }
            }

        } catch (Exception e) {
            logger.log(Level.WARNING,null,e);
        }
    }

    /**
     * Appends locales from sheet/i18n/<currentKey>SupportedLocales.txt to the shared sessionList.
     * On each line the text between the first '[' and the first ']' is split at commas and
     * trimmed, so "list=[en, fr_FR]" adds en and fr_FR. It never clears the list, so a second call
     * adds each locale again. A file that can't be opened just returns.
     */
    public static void loadSupportedLocales(){
        InputStreamReader fr= null;
        BufferedReader reader= null;

        String filepath = AppResources.getProperty("app.contextPath")+File.separator+"sheet"+File.separator+"i18n"+File.separator+SheetConstants.currentKey+"SupportedLocales.txt";
        try {
            fr= new InputStreamReader(new FileInputStream(filepath), "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            logger.log(Level.INFO,"UnsupportedEncodingException >>>{0}", e1.getMessage());
        } catch (FileNotFoundException e1) {
            logger.log(Level.INFO,"FileNotFoundException >>>{0}", e1.getMessage());
        }
        if(fr==null){
            return;
        }

        try{
            reader=new BufferedReader(fr);
            String line;

            while((line=reader.readLine())!=null){
                String valueString = line.substring(line.indexOf("[") + 1, line.indexOf("]"));
                String []locales=valueString.split(",");
                for(int i=0;i<locales.length;i++)
                    SheetConstants.sessionList.add(locales[i].trim());
            }

        } catch (IOException e) {
            logger.log(Level.INFO,"IOException >>>{0}", e.getMessage());
        } finally{
            try{
                reader.close();
                fr.close();
            }catch(IOException e){
                logger.log(Level.INFO,"IOException >>>{0}", e.getMessage());
            }
        }
    }

    /**
     * Writes one SEVERE record holding a start marker, the document, view, user, action, bridge
     * number and message each on its own line, with exc attached, then a second SEVERE record with
     * the end marker; null values print as "null".
     */
    public static void logException(String docId,String view,String remoteUser ,String exceptionSource,String bridgeNo ,String msg,Exception exc){

        String line = System.getProperty("line.separator");
        String docText = "DOCID : " + docId + line;
        String viewText = "VIEW : " + view + line;
        String remoteUserText = "USER : " + remoteUser + line;
        String exceptionSourceText = "ACTION : " + exceptionSource + line;
        String bridgeNoText = "BRIDGENO : " + bridgeNo + line;
        msg = "Message :" + msg + line;

        logger.log(Level.SEVERE, "------------start-------------" + line + docText+viewText+remoteUserText+exceptionSourceText+bridgeNoText+msg, exc);
        logger.log(Level.SEVERE, "------------end-------------");
    }

    /**
     * The array is sized by in.available() at the start. The loop repeats because read may return
     * fewer bytes than asked, and it stops at end of stream or when the array is full. Bytes
     * beyond that first count are not read, and a count of 0 gives an empty array. Null input or
     * any failure gives null. The stream is left open for the caller.
     */
    public static byte[] readStream(InputStream in){
        if(null == in){
            return null;
        }
        byte[] content;
        try {
            int size = in.available();
            content = new byte[size];
            int offset = 0;
            int bytes = 0;
            while ((bytes = in.read(content, offset, size - offset)) > 0) {
                offset += bytes;
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, null, e);
            return null;
        }
        return content;
    }

    /**
     * Returns the regional format names for a locale, matched on exact language and country. Each
     * listed locale gets a fixed subset of PhoneNumber, SSN, ZipCode and ZipCode4, and any other
     * locale gets an empty object.
     */
    public static JSONObject regionalFormats(Locale l) {
        ArrayList list = new ArrayList();
        JSONObject formats = new JSONObject();
        if ((l.getLanguage().equals("en")) && (l.getCountry().equals("US"))) {
            formats.put("PhoneNumber", "Phone Number");
            formats.put("SSN", "Social Security Number");
            formats.put("ZipCode", "Zip Code");
            formats.put("ZipCode4", "Zip Code +4");
            HashMap map = new HashMap();
            map.put("Mobile", "Mobile");
            map.put("SSN", "Socical Security Number");

            return formats;
        }
        if ((l.getLanguage().equals("ar")) && (l.getCountry().equals("DZ"))) {
            formats.put("PhoneNumber", "Phone Number");
            formats.put("SSN", "Social Security Number");
            formats.put("ZipCode", "Zip Code");
            formats.put("ZipCode4", "Zip Code +4");
            return formats;
        }
        if ((l.getLanguage().equals("hr")) && (l.getCountry().equals("HR"))) {
            formats.put("PhoneNumber", "Phone Number");
            formats.put("SSN", "Social Security Number");
            formats.put("ZipCode", "Zip Code");
            return formats;
        }
        if ((l.getLanguage().equals("cs")) && (l.getCountry().equals("CZ"))) {
            formats.put("PhoneNumber", "Phone Number");
            formats.put("ZipCode", "Zip Code");
            return formats;
        }
        if ((l.getLanguage().equals("en")) && (l.getCountry().equals("CA"))) {
            formats.put("PhoneNumber", "Phone Number");
            formats.put("SSN", "Social Security Number");
            return formats;
        }
        if ((l.getLanguage().equals("de")) && (l.getCountry().equals("DE"))) {
            formats.put("SSN", "Social Security Number");
            formats.put("ZipCode", "Zip Code");
            return formats;
        }
        if ((l.getLanguage().equals("fi")) && (l.getCountry().equals("FI"))) {
            formats.put("ZipCode", "Zip Code");
            return formats;
        }
        if ((l.getLanguage().equals("fr")) && (l.getCountry().equals("CA"))) {
            formats.put("PhoneNumber", "Phone Number");
            formats.put("SSN", "Social Security Number");
            return formats;
        }
        if ((l.getLanguage().equals("fr")) && (l.getCountry().equals("FR"))) {
            formats.put("PhoneNumber", "Phone Number");
            formats.put("SSN", "Social Security Number");
            formats.put("ZipCode", "Zip Code");
            return formats;
        }
        if ((l.getLanguage().equals("it")) && (l.getCountry().equals("IT"))) {
            formats.put("PhoneNumber", "Phone Number");
            formats.put("SSN", "Social Security Number");
            return formats;
        }
        return formats;
    }
    /**
     * Replaces every match of the SheetConstants.invalidNameChars regex with '-'; docName must be
     * non-null.
     */
    public static String replaceDisallowedCharsInDocName(String docName) {

        return docName.replaceAll(SheetConstants.invalidNameChars, "-");
    }
    /**
     * Escapes HTML characters first, then braces and brackets as numeric entities: "{a<b}" gives
     * "&#123;a&lt;b&#125;".
     */
    public static String replaceJsonSpclChars(String str){
        // Null is returned as is. The HTML pass runs first, so the '&' of the brace and bracket
        // entities is not escaped again.
        return str!=null?replaceSpclChars(str).replaceAll("\\{","&#123;").replaceAll("\\}","&#125;").
        		replaceAll("\\[","&#091;").replaceAll("\\]","&#093;"):str;
    }

    public static String replaceSpclChars(String str){

        // '&' is replaced first so that the '&' of the entities added afterwards is not escaped
        // again: "a<b&c" gives "a&lt;b&amp;c". Null is returned as is.
        return str!=null?str.replaceAll("&","&amp;").
                replaceAll("'","&apos;").replaceAll("\"","&quot;").
                replaceAll("<","&lt;").
                replaceAll(">","&gt;"):str;
    }
    /**
     * Reverses replaceSpclChars and also turns &nbsp; into a space. The brace and bracket entities
     * of replaceJsonSpclChars are not reverted.
     */
    public static String revertSpclChars(String str){

        // &amp; is reverted last, so "&amp;lt;" becomes "&lt;" and not "<"; reverting it first
        // would decode such text twice.
        return str!=null?str.replaceAll("&apos;","'").replaceAll("&quot;","\"").
                replaceAll("&lt;","<").
                replaceAll("&gt;",">").
                replaceAll("&nbsp;"," ").
                replaceAll("&amp;","&"):str;
    }

    /**
     * Sets the grouping size on the DecimalFormat behind the pattern, unwrapping a SpecialFormat
     * first, then recurses into each conditional sub-pattern so they all get the same size.
     */
    @SuppressWarnings("unused")
    private static void setGroupingSize(Pattern pattern, int groupingSize) {
        Format formatter = pattern.getFormatter();
        if (formatter instanceof SpecialFormat) {
            formatter = ((SpecialFormat)formatter).getDecimalFormat();
        }
        if (formatter != null)
            ((DecimalFormat)formatter).setGroupingSize(groupingSize);
        if (pattern.hasConditions()) {
            for (Expression expression : (Set<Expression>) pattern.getConditionals().keySet()) {
                setGroupingSize((Pattern) pattern.getConditionals().get(expression), groupingSize);
            }
        }
    }
    /**
     * Wraps the text in double quotes and puts a backslash before each '"' and '\': a"b\c gives
     * "a\"b\\c". Null or empty text gives a pair of quotes. Other characters, control characters
     * included, are copied unchanged.
     */
    public static String toJsonStr(String str) {
        if ((str== null) || (str.length() == 0)){
            return "\"\"";
        }
        StringBuilder ret = new StringBuilder(str.length() + 2);
        ret.append('"');
        for (int i = 0; i < str.length(); ++i) {
            char ch = str.charAt(i);
            switch (ch) {
            case '"':
            case '\\':
                ret.append('\\').append(ch);
                break;
            default:
                ret.append(ch);
            }
        }
        ret.append('"');
        return ret.toString();
    }

    /**
     * Returns true for every caller; there is no condition.
     */
    public static boolean isNewClientUser() {    	
        return true;
    }

}
