/*
 * Turns format requests from a format-cells form, sent as JSON, into a format type and format code
 * for the sheet model, and builds the previews and option lists that go back with them.
 * getUserJsonObject reads the "frmtAction" key. For the custom-format actions it checks the
 * pattern with Pattern.compileCustom and returns a status or the encoded pattern. For "generate"
 * it calls generateFormatJsonObj, turns that result into a Pattern through WorkbookActionUtil, and
 * formats the cell's own value or a sample value with it. getDateFormats separately lists each
 * date, time, date-time and duration style for a locale, each style paired with today's text in
 * that style. The class holds no mutable state; every member is static.
 */
package com.zoho.sheet.util;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.adventnet.zoho.websheet.model.util.ComponentFactory;
import com.adventnet.zoho.websheet.model.util.DateUtil;
import com.adventnet.zoho.websheet.model.util.Utility;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;

import sheet.functions.NowCalc;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.sheet.format.DurationFormat;

import app.sheet.DateTimeFormats;
import app.sheet.EngineConfig;

/**
 * Stateless helper; callers use the static methods directly and no instance is needed.
 */
public class FormatCellsUtils {
    private static final Logger LOGGER = Logger.getLogger(FormatCellsUtils.class.getName());
    
    /**
     * Reads "formatType", "format", "language" and, for some types, digit and sign options from
     * the request, and returns an object whose "v" is the model's type name and whose "fs" is the
     * URL-encoded format code; "cy"/"l" and "ccy"/"cl" are added only when a language or currency
     * symbol was given.
     */
    public static JSONObject generateFormatJsonObj(JSONObject json){
        JSONObject formatObj = new JSONObject();
        String formatType = null, formatCode = null, finalPattern = null;
        int decimals = -1, negToken = -1, leadingzeros = -1;
        boolean thousandSep = false;
        Locale loclLang = null, loclCurrency = null;
        // With no "formatType" the switch below is skipped, so "v" is null and "fs" stays unset.
        if(json.has("formatType")){formatType = json.getString("formatType");}
        // For these four types "decimals" must be present and numeric: getString on a missing key
        // throws, and parseInt throws on text that is not a number; -1 means "leave the
        // formatter's default".
        if ("CURRENCY".equals(formatType) || "NUMBER".equals(formatType) || "PERCENTAGE".equals(formatType) || "SCIENTIFIC".equals(formatType)) {
            decimals = Integer.parseInt(json.getString("decimals"));
        }
        // NUMBER and CURRENCY also require "leadingzeroes" and "thousandsep"; Boolean.parseBoolean
        // gives false for anything but "true", ignoring case.
        if ("CURRENCY".equals(formatType) || "NUMBER".equals(formatType)) {
            leadingzeros = Integer.parseInt(json.getString("leadingzeroes"));
            thousandSep = Boolean.parseBoolean(json.getString("thousandsep"));
        }
        // negToken picks the negative-number style; it stays -1 for the other types, so their
        // patterns get no negative section.
        if ("CURRENCY".equals(formatType) || "NUMBER".equals(formatType)) {
            negToken = Integer.parseInt(json.getString("negFrmt"));
        }

        // The language arrives as "xx" or "xx (YY)"; the literal "undefined" is treated like no
        // language.
        String language = (json.has("language"))?json.getString("language"):null, country, locale;
        if (language != null && !"undefined".equals(language)) {
            boolean hasCountry = language.contains("(");
            // The country is everything between the first "(" and the last character, so the text
            // must end with ")"; for "en (US)", indexOf("(") is 3 and the country is substring(4,
            // 6) = "US", and the language is "en" after trim.
            country = hasCountry ? language.substring(language.indexOf("(") + 1, language.length() - 1) : "";
            language = hasCountry ? language.substring(0, language.indexOf("(")).trim() : language;
            // Without a country only the language code builds the Locale; a null loclLang later
            // falls back to default-locale symbols through symbolsFor.
            loclLang = hasCountry ? ComponentFactory.localeOf(language, country) : new Locale(language);
            formatObj.put("cy", country);
            formatObj.put("l", language);
        }

        DecimalFormat decimalFormat;
        String fracFormatCode, pattern, symbol;
        char percentSym;
        // The incoming pattern is URL-decoded before use; DATE, TIME, DATETIME and CUSTOM copy it
        // through, and FRACTION and REGIONAL use it only as a key for choosing.
        pattern = (json.has("format")) ? Utility.urlDecode(json.getString("format")) : null;
        // Guards the switch, because switching on a null String throws NullPointerException.
        if (formatType != null) {
        switch(formatType){
            case "DATETIME":
            case "DATE":
            case "TIME":
                // Date and time codes are taken as sent, without checking; the caller compiles
                // them later.
                finalPattern = pattern;
                formatCode = finalPattern;
                break;
            case "NUMBER":
                // A plain DecimalFormat starts from the default locale's pattern, then takes the
                // chosen language's symbols so that toLocalizedPattern writes that language's
                // decimal and grouping characters.
                decimalFormat = new DecimalFormat();
                decimalFormat.setDecimalFormatSymbols(symbolsFor(loclLang));
                decimalFormat.setGroupingUsed(thousandSep);
                if (decimals != -1) {
                    decimalFormat.setMinimumFractionDigits(decimals);
                    decimalFormat.setMaximumFractionDigits(decimals);
                }
                if (leadingzeros != -1) {
                    decimalFormat.setMinimumIntegerDigits(leadingzeros);
                }
                // toLocalizedPattern renders the pattern with the characters of the symbols set
                // above, so the result is already in the user's notation.
                pattern = decimalFormat.toLocalizedPattern();

                // Only the positive subpattern before ";" is kept; the negative section is rebuilt
                // below from negToken, so a locale-supplied one would clash with it.
                int semicolonIndex = pattern.indexOf(";");
                if (pattern.contains(";")) {
                    pattern = pattern.substring(0, semicolonIndex);
                }
                finalPattern = pattern;

                // With P as the positive part, token 1 gives "P;[RED]P", 2 gives "P;[RED]-P", 3
                // gives "P;(P)" and 4 gives "P;[RED](P)"; 0 or any other value leaves just P.
                switch (negToken) {
                    case 1:
                        finalPattern = pattern + ";" + "[RED]" + pattern;
                        break;
                    case 2:
                        finalPattern = pattern + ";" + "[RED]-" + pattern;
                        break;
                    case 3:
                        finalPattern = pattern + ";" + "(" + pattern + ")";
                        break;
                    case 4:
                        finalPattern = pattern + ";" + "[RED](" + pattern + ")";
                        break;
                }
                formatCode = finalPattern;
                // The model calls a plain number format FLOAT, so the type reported in "v" differs
                // from the one requested.
                formatType = "FLOAT";
                break;
            case "FRACTION":
                // Only the three listed input shapes map to a fraction code, e.g. "0/0??" becomes
                // "# ??/??"; any other pattern leaves the code null while "v" is still FRACTION.
                if(pattern != null){
                switch (pattern) {
                    case "0/0??":
                        fracFormatCode = "# ??/??";
                        finalPattern = fracFormatCode;
                        formatCode = finalPattern;
                        break;
                    case "0/0???":
                        fracFormatCode = "# ???/???";
                        finalPattern = fracFormatCode;
                        formatCode = finalPattern;
                        break;
                    case "0/0?":
                        fracFormatCode = "# ?/?";
                        finalPattern = fracFormatCode;
                        formatCode = finalPattern;
                        break;
                }
            }
                formatType = "FRACTION";
                break;
            // AUTOMATIC is reported as STANDARD with an empty code rather than null, so "fs" is
            // the encoding of "".
            case "AUTOMATIC":
                formatType = "STANDARD";
                finalPattern = "";
                formatCode = finalPattern;
                break;
            case "PERCENTAGE": // percent sign comes from the language's decimal symbols
                decimalFormat = new DecimalFormat();
                DecimalFormatSymbols decSymbol = symbolsFor(loclLang);
                decimalFormat.setDecimalFormatSymbols(decSymbol);
                // Grouping is switched off for percentages no matter what was requested;
                // "thousandsep" is not even read for this type.
                decimalFormat.setGroupingUsed(false);
                if (decimals != -1) {
                    decimalFormat.setMinimumFractionDigits(decimals);
                    decimalFormat.setMaximumFractionDigits(decimals);
                }
                pattern = decimalFormat.toLocalizedPattern();
                semicolonIndex = pattern.indexOf(";");
                // Keeps the positive subpattern, then appends the percent character of the same
                // symbols, so a 2-decimal request ends in "00" followed by that language's percent
                // sign.
                finalPattern = (pattern.contains(";")) ? pattern.substring(0, semicolonIndex) : pattern;
                percentSym = decSymbol.getPercent();
                finalPattern += Character.valueOf(percentSym).toString();
                formatCode = finalPattern;
                formatType = "PERCENT";
                break;
            case "CURRENCY":
                // The currency choice uses the same "xx (YY)" shape as the language; the text
                // before "(" and the text inside the parentheses build the currency locale.
                symbol = (json.has("symbol"))?json.getString("symbol"):null;
                
                if (symbol != null && !"undefined".equals(symbol)) {
                    // Unlike the language, a symbol without "(" makes indexOf return -1, and
                    // substring then starts at 0.
                    locale = symbol.substring(symbol.indexOf("(") + 1, symbol.length() - 1);
                    symbol = symbol.substring(0, symbol.indexOf("("));
                    symbol =symbol.trim();
                    loclCurrency = ComponentFactory.localeOf(symbol, locale);
                    formatObj.put("ccy", locale);
                    formatObj.put("cl", symbol);
                }

                // Separators come from the display language, while the currency formatter itself
                // comes from the currency locale, so, for instance, a foreign currency can be
                // shown with local decimal marks.
                decSymbol = new DecimalFormatSymbols(loclLang);
                decimalFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(loclCurrency);

                decimalFormat.setDecimalFormatSymbols(decSymbol);

                if (decimals != -1) {
                    decimalFormat.setMinimumFractionDigits(decimals);
                    decimalFormat.setMaximumFractionDigits(decimals);
                }
                if (leadingzeros != -1) {
                    decimalFormat.setMinimumIntegerDigits(leadingzeros);
                }
                decimalFormat.setGroupingUsed(thousandSep);
                pattern = decimalFormat.toLocalizedPattern();

                // The generic currency sign U+00A4 in the localized pattern is swapped for the
                // concrete symbol of the currency locale, so the saved code carries an actual
                // symbol.
                pattern = pattern.replace(String.valueOf('\u00A4'), ComponentFactory.localeCurrencySymbol(loclCurrency));
                semicolonIndex = pattern.indexOf(";");
                finalPattern = (pattern.contains(";")) ? pattern.substring(0, semicolonIndex) : pattern;

                // NUMBER has no case 0, but CURRENCY does and writes "P;-P". Cases 3 and 4 look at
                // the currency formatter's own negative prefix to choose between parentheses, a
                // leading minus or a trailing minus.
                switch (negToken) {
                    case 0:
                        finalPattern = finalPattern + ";" + "-" + finalPattern;
                        break;
                    case 1:
                        finalPattern = finalPattern + ";" + "[RED]" + finalPattern;
                        break;
                    case 2:
                        finalPattern = finalPattern + ";" + "[RED]-" + finalPattern;
                        break;
                    // For example, with P = "$#,##0.00", a negative prefix that has "(" gives
                    // "$#,##0.00;($#,##0.00)"; one with "-" gives a leading minus; otherwise the
                    // minus goes after the number.
                    case 3:
                        if (decimalFormat.getNegativePrefix().contains("(")) {
                            finalPattern = finalPattern + ";" + "(" + finalPattern + ")";
                        } else if (decimalFormat.getNegativePrefix().contains("-")) {
                            finalPattern = finalPattern + ";" + "-" + finalPattern;
                        } else {
                            finalPattern = finalPattern + ";" + finalPattern + "-";
                        }
                        break;
                    case 4:
                        if (decimalFormat.getNegativePrefix().contains("(")) {
                            finalPattern = finalPattern + ";" + "[RED](" + finalPattern + ")";
                        } else if (decimalFormat.getNegativePrefix().contains("-")) {
                            finalPattern = finalPattern + ";" + "[RED]-" + finalPattern;
                        } else {
                            finalPattern = finalPattern + ";" + "[RED]" + finalPattern + "-";
                        }
                        break;
                    }

                formatCode = finalPattern;
                formatType = "CURRENCY";
                break;
            case "SCIENTIFIC":
                // The scientific formatter is built for the language, or for the default locale
                // when none was given, and then takes matching symbols so the exponent pattern is
                // localized the same way.
                decimalFormat = ComponentFactory.scientificFormat((loclLang != null) ? loclLang : Locale.getDefault());
                decSymbol = symbolsFor(loclLang);
                decimalFormat.setDecimalFormatSymbols(decSymbol);
                if (decimals != -1) {
                    decimalFormat.setMinimumFractionDigits(decimals);
                    decimalFormat.setMaximumFractionDigits(decimals);
                }
                pattern = decimalFormat.toLocalizedPattern();
                semicolonIndex = pattern.indexOf(";");
                // Only the positive subpattern is kept and negToken is not applied, so scientific
                // codes never carry a custom negative section.
                finalPattern = (pattern.contains(";")) ? pattern.substring(0, semicolonIndex) : pattern;
                formatCode = finalPattern;
                formatType = "SCIENTIFIC";
                break;
            case "TEXT":
                // "@" is the text format code: values are shown as entered.
                finalPattern = "@";
                formatCode = finalPattern;
                formatType = "TEXT";
                break;
            case "REGIONAL":
                // Regional names select a locale-specific Pattern; an unknown name or a null
                // pattern leaves the code null, so "fs" is not set while "v" is REGIONAL.
                Pattern patt = null;
                if (pattern != null) {
                    switch (pattern) {
                        case "ZipCode":
                        patt = Pattern.zipCodePattern(loclLang);
                        break;
                        case "ZipCode4":
                            patt = Pattern.zipCode4Pattern(loclLang);
                            break;
                        case "PhoneNumber":
                            patt = Pattern.phoneNumberPattern(loclLang);
                            break;
                        case "SSN":
                            patt = Pattern.ssnPattern(loclLang);
                            break;
                        case "Mobile":
                            // "Mobile" resolves to the same phone-number pattern as "PhoneNumber".
                            patt = Pattern.phoneNumberPattern(loclLang);
                            break;
                    } 
                }
                if (patt != null) {
                    finalPattern = patt.getFormatCode();
                    formatCode = finalPattern;
                }
                formatType = "REGIONAL";
                break;
            case "CUSTOM":
                // Custom codes pass through unchecked and "v" stays CUSTOM; getUserJsonObject does
                // its own check with Pattern.compileCustom.
                finalPattern = pattern;
                formatCode = finalPattern;
                break;
        }
        }
        // "v" carries the renamed type (FLOAT, PERCENT, STANDARD) or the requested one unchanged,
        // including unknown type names, which match no case.
        formatObj.put("v", formatType);
        // finalPattern and formatCode are set together in every branch, so checking formatCode
        // covers both. "+" is swapped for "%20" after encoding so the code decodes the same way as
        // the other encoded strings here.
        formatObj.put("fs", (formatCode != null) ? (Utility.urlEncode(finalPattern).replace("+", "%20")) : formatCode);
        return formatObj;
    }

    /**
     * Builds sample-and-pattern lists for a locale and zone, each entry a one-key object mapping
     * today's formatted text to its pattern. Dates go under "162", times under "163", date-times
     * under "164", one short date-time under "165" and durations under "166".
     */
    public static JSONObject getDateFormats(Locale locale, TimeZone timeZone) {
        JSONObject formatCollections = new JSONObject();
        DateFormat dateinstance, timeinstance, dateTimeinstance;
        SimpleDateFormat simpleDateInstance;
        String pattern, durationformatCode;
        // The style constants are FULL = 0, LONG = 1, MEDIUM = 2 and SHORT = 3, and each result is
        // stored at the index equal to its constant, so slot 0 holds FULL and slot 3 holds SHORT
        // even though the loop runs from SHORT.
        int[] typeArray = new int[]{DateFormat.SHORT, DateFormat.MEDIUM, DateFormat.LONG, DateFormat.FULL};
        JSONArray dateFormatCollection = new JSONArray();
        String dummystring = "dummy";
        // The cast to SimpleDateFormat relies on the JDK's date-format factories returning that
        // class, which is what gives access to toPattern.
        for(int i =0; i<4;i++){
            int type = typeArray[i];
            dateinstance = DateFormat.getDateInstance(type, locale);
            dateinstance.setTimeZone(timeZone);
            JSONObject data = new JSONObject();
            simpleDateInstance = (SimpleDateFormat) dateinstance;
            pattern = simpleDateInstance.toPattern();
            String datestr = dateinstance.format(new Date());
            data.put(datestr, pattern);
            dateFormatCollection.put(type, data);
        }
        JSONArray timeFormatCollection = new JSONArray();
        for(int i =0; i<4;i++){
            int type = typeArray[i];
            timeinstance = DateFormat.getTimeInstance(type, locale);
            timeinstance.setTimeZone(timeZone);
            simpleDateInstance = (SimpleDateFormat) timeinstance;
            pattern = simpleDateInstance.toPattern();
            Date date = Calendar.getInstance().getTime();
            String timestr = timeinstance.format(date);
            // A time style whose text matches the previous style's is skipped, so styles that look
            // alike appear once and the skipped style's slot is not filled; "dummy" only seeds the
            // first comparison.
            if (!dummystring.equals(timestr)) {
                dummystring = timestr;
                JSONObject data = new JSONObject();
                data.put(timestr, pattern);
                timeFormatCollection.put(type, data);
            }
        }
        JSONArray durationFormatCollection = new JSONArray();
        // Durations use bracketed hours so the hour count can go past 24; both patterns format the
        // same fixed sample serial and are appended in list order.
        String exampleFormatterStr = "[HH]:mm:ss";
        String[] durationPatterns = new String[]{exampleFormatterStr, "[HH]:mm"};
        for (String str : durationPatterns) {
            DurationFormat formatter = new DurationFormat(str);
            JSONObject formatterJson = new JSONObject();
            // The map key is the rendered sample and the value the pattern, matching the shape of
            // the date and time lists.
            durationformatCode = formatter.format(DateUtil.serialToDate(1.04237268518409));
            formatterJson.put(durationformatCode, str);
            durationFormatCollection.put(formatterJson);
        }
        JSONArray dateTimeFormatCollection = new JSONArray();
        // This single short-date, short-time entry is kept apart from the combined list below and
        // is stored at index 0 of its own array under "165".
        dateTimeinstance = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
        dateTimeinstance.setTimeZone(timeZone);
        dateTimeinstance.setTimeZone(timeZone);
        simpleDateInstance = (SimpleDateFormat) dateTimeinstance;
        pattern = simpleDateInstance.toPattern();
        Date date = Calendar.getInstance().getTime();
        String timestr = dateTimeinstance.format(date);
        JSONArray dateTimeFormatArray = new JSONArray();
        JSONObject dateTimeFormatJSON = new JSONObject();
        dateTimeFormatJSON.put(timestr, pattern);
        dateTimeFormatArray.put(0, dateTimeFormatJSON);
        for(int i =0; i<4;i++){
            int type = typeArray[i];
            JSONObject data = new JSONObject();
            // The time style is SHORT minus the date style, which pairs them in reverse: date
            // SHORT (3) with time FULL (0), MEDIUM (2) with LONG (1), LONG (1) with MEDIUM (2),
            // FULL (0) with SHORT (3).
            dateTimeinstance = DateFormat.getDateTimeInstance(type, DateFormat.SHORT - type, locale);
            dateTimeinstance.setTimeZone(timeZone);
            simpleDateInstance = (SimpleDateFormat) dateTimeinstance;
            pattern = simpleDateInstance.toPattern();
            date = Calendar.getInstance().getTime();
            timestr = dateTimeinstance.format(date);
            data.put(timestr, pattern);
            dateTimeFormatCollection.put(type, data);
        }

        // The five collections are put under these numeric keys as strings.
        formatCollections.put(Integer.toString(162), dateFormatCollection);
        formatCollections.put(Integer.toString(163), timeFormatCollection);
        formatCollections.put(Integer.toString(166), durationFormatCollection);
        formatCollections.put(Integer.toString(164), dateTimeFormatCollection);
        formatCollections.put(Integer.toString(165), dateTimeFormatArray);

        return formatCollections;
    }
    
    /**
     * Dispatches on "frmtAction". The custom-format actions validate and return a status or the
     * encoded pattern. "generate" builds the format code, a preview of cell (r, c) and option
     * lists. Any other action returns null; the workbook supplies the locale fallback, the time
     * zone and the workbook used for formatting.
     */
    public static JSONObject getUserJsonObject(Workbook wbobj,Worksheet ws,int r,int c, JSONObject formatObj) throws Exception{
        String formatType = null, formatAction = (formatObj.has("frmtAction")) ? formatObj.getString("frmtAction") : null;
        JSONObject obj = new JSONObject();
        formatType = (formatObj.has("formatType")) ? formatObj.getString("formatType") : null;
        Locale loclLang = null;
        String lang = null, locale;

        // Only the "xx (YY)" and "xx" forms are parsed here; with no "language" key the workbook's
        // own locale is used.
        lang = (formatObj.has("language"))?formatObj.getString("language"):null;
        if (lang != null) {
            if (lang.contains("(")) {
                String language = lang.substring(0, lang.indexOf("(")).trim();
                String country = lang.substring(lang.indexOf("(") + 1, lang.length() - 1);
                loclLang = ComponentFactory.localeOf(language, country);
            } else {
                loclLang = new Locale(lang);
            }
        } else {
            loclLang= wbobj.getLocale();
        }

        // The decoded pattern is what compileCustom checks and what is encoded back into the
        // response.
        String pattern = (formatObj.has("format")) ? Utility.urlDecode(formatObj.getString("format")) : null;
        // A CUSTOM request with an action not handled below falls through to the "generate" check.
        if ("CUSTOM".equals(formatType) && formatAction != null) {
            // Saving checks only that the pattern compiles for the language; the response carries
            // the re-encoded pattern with COUNT -1, and a null or empty pattern gets an empty
            // object.
            if ("saveCustomFormats".equals(formatAction)) {
                if (pattern != null && !"".equals(pattern)) {
                    try {
                        // compileCustom throwing IllegalArgumentException is the sole rejection
                        // path; the caller gets "FormatNotSupported" and nothing else.
                        Pattern.compileCustom(pattern, loclLang, false);
                    } catch (IllegalArgumentException ex) {
                        obj.put("cusFrmtStatus", "FormatNotSupported");
                        return obj;
                    }
                    JSONObject resultObj = new JSONObject();
                    resultObj.put("CUSTOMFORMAT", Utility.urlEncode(pattern).replace("+", "%20"));
                    resultObj.put("COUNT", -1);
                    return resultObj;
                } else {
                    return obj;
                }

            } else if ("updateCustomFormats".equals(formatAction)) {
                LOGGER.log(Level.INFO, "custom Pattern -{0}",pattern);
                try {
                    // The pattern is checked before "index" is parsed, so an unsupported pattern
                    // returns the status even when the index is missing or bad.
                    Pattern.compileCustom(pattern, loclLang, false);
                } catch (IllegalArgumentException ex) {
                    obj.put("cusFrmtStatus", "FormatNotSupported");
                    return obj;
                }
                int index = Integer.parseInt(formatObj.getString("index"));
                JSONObject requestobj = new JSONObject();
                if (pattern != null && !"".equals(pattern)) {
                    pattern = Utility.urlEncode(pattern).replace("+", "%20");
                    JSONArray previousFormats = new JSONArray();
                    List finalPatternCopy;
                    List finalPattern = new ArrayList();
                    JSONObject jsonObj = requestobj;
                    JSONArray userLevelFormats = jsonObj.getJSONArray("USERLEVELCUSTOMFORMATS");
                    finalPatternCopy = JSONArray.toList(userLevelFormats);
                    finalPatternCopy.remove(index);
                    finalPatternCopy.add(index, pattern);
                    userLevelFormats = JSONArray.fromCollection(finalPatternCopy);
                    userLevelFormats = removeDuplicateFormats(userLevelFormats);
                    jsonObj.put("USERLEVELCUSTOMFORMATS", userLevelFormats);
                    finalPattern.add(jsonObj);
                    requestobj = new JSONObject();
                    // A successful update answers with the encoded pattern and the index it was
                    // given as COUNT.
                    requestobj.put("CUSTOMFORMAT", pattern);
                    requestobj.put("COUNT", index);
                    return requestobj;
                } else {
                    return requestobj;
                }

            } else if ("deleteCustomFormats".equals(formatAction)) {
                // "index" must be present and numeric; the response echoes it under "cnt".
                int index = Integer.parseInt(formatObj.getString("index"));
                JSONObject requestobj = new JSONObject();
                JSONArray previousFormats = new JSONArray();
                List finalPatternCopy;
                List finalPattern = new ArrayList();
                JSONObject jsonObj = requestobj;
                JSONArray userLevelFormats = jsonObj.getJSONArray("USERLEVELCUSTOMFORMATS");
                finalPatternCopy = JSONArray.toList(userLevelFormats);
                finalPatternCopy.remove(index);
                userLevelFormats = JSONArray.fromCollection(finalPatternCopy);
                userLevelFormats.length();
                jsonObj.put("USERLEVELCUSTOMFORMATS", userLevelFormats);
                finalPattern.add(jsonObj);
                JSONObject countObj = new JSONObject();
                countObj.put("cnt", index);
                return countObj;
            } else if("saveAndApplyCustomFormats".equals(formatAction)){
                if (pattern != null && !"".equals(pattern)) {
                    try {
                        Pattern.compileCustom(pattern, loclLang, false);
                    } catch (IllegalArgumentException ex) {
                        obj.put("cusFrmtStatus", "FormatNotSupported");
                        return obj;
                    }
                }
                obj.put("cusFrmtStatus", "FormatSupported");
                return obj;
            }
        }
        if("generate".equals(formatAction)){
            boolean returnPattern = true;
            // A DATE request with an empty "format" sets returnPattern false, so the preview shows
            // the cell's raw content and the code is empty; DATE requests must include the
            // "format" key or getString throws.
            if("DATE".equals(formatType) && "".equals(formatObj.getString("format"))) returnPattern = false;
            JSONObject formatJSON = generateFormatJsonObj(formatObj);
            // The descriptor from generateFormatJsonObj is compiled into a model Pattern against
            // this sheet; previews and colors come from that Pattern.
            Pattern patt = WorkbookActionUtil.patternFromJSON(ws, formatJSON);
            String finalPattern = null;
            // For regional and date-time types the code is read back from the compiled Pattern, so
            // the client sees the model's rendering; for the rest the encoded "fs" is decoded
            // instead.
            if("REGIONAL".equals(formatType) || "DATE".equals(formatType) || "TIME".equals(formatType) || "DATETIME".equals(formatType)){
                finalPattern = patt.getFormatCode();
            }else{
                finalPattern = Utility.urlDecode(formatJSON.getString("fs"));
            }
            Cell cellObj = ws.getCellInfo(r,c).getCell();
            CellValue cellValObj = null;
                if (cellObj != null) {
                    cellValObj = cellObj.getValue();
                    // An UNDEFINED value counts as empty, so a sample value is used.
                    if (cellValObj.getType() == Cell.Type.UNDEFINED) cellValObj = null;
                }
                // The cell's value is used as it stands only when it is a Date or Number;
                // otherwise a sample matching the format type replaces it.
                if(cellValObj == null || cellValObj.getValue() == null || !((cellValObj.getValue() instanceof Date) || (cellValObj.getValue() instanceof Number))){

                    // sample value type; a custom pattern decides it by its own type
                    String valueType = formatType;
                    if("CUSTOM".equals(formatType)){
                        valueType = (patt.getType()).name();
                    }
                    if("DATE".equals(valueType) || "TIME".equals(valueType) || "DATETIME".equals(valueType)){
                        // With returnPattern false no sample is made, so cellValObj keeps the
                        // cell's value or stays null; a non-null value here always came from an
                        // existing cell, which keeps the getContent call below from meeting a null
                        // cell.
                        if(returnPattern){
                            Date date = null;
                            // Duration formatters get the fixed sample serial, also used in
                            // getDateFormats; other date formats preview the current time in the
                            // workbook's zone.
                            if(patt.getFormatter() instanceof DurationFormat){
                                date = DateUtil.serialToDate(Double.valueOf(1.04237268518409));
                            }else{
                                NowCalc jsonFunction = new NowCalc();
                                date = jsonFunction.nowInZone(wbobj.getTimeZone());
                            }
                            cellValObj = new CellValue(Cell.Type.DATE, date);
                        }                       
                    }else if("FRACTION".equals(valueType)){
                        // Fractions get a value with a fractional part, 1234.67, so the preview
                        // shows a fraction; other types use 1234.
                        cellValObj = new CellValue(Cell.Type.FLOAT, 1234.67);
                    }else{
                        cellValObj = new CellValue(Cell.Type.FLOAT, 1234);
                    }
                }
            
                String preview = "";
                NumberFormat numberFormatInstance;
                String temp;
                
                JSONObject formatobj = new JSONObject();

                // The code is sent only when there is a value to preview and returnPattern is
                // true; otherwise it is the empty string.
                formatobj.put("formatcode", ((cellValObj!=null && returnPattern))?Utility.urlEncode(finalPattern).replace("+", "%20"):"");

                // The preview is the value formatted by the compiled Pattern, the cell's raw
                // content when returnPattern is false, or "" when there is no value.
                formatobj.put("preview", (cellValObj!=null)? ((returnPattern)?(patt.formatCell(ws.getWorkbook(),cellValObj)).getDisplayText():cellObj.getContent()):preview);
                formatobj.put("color", patt.getFormatTextFor(ws.getWorkbook(),cellValObj));

                // Regional requests also get the regional formats available for the language.
                if(formatType.equals("REGIONAL")){
                    formatobj.put("regional", ClientUtils.regionalFormats(loclLang));
                }
                // date, time and duration patterns for the chosen language
                if (formatType.equals("DATE") || formatType.equals("DATETIME") || formatType.equals("TIME")) {
                    JSONObject dateTimeJson = new JSONObject();
                    dateTimeJson.put("datePatterns", DateTimeFormats.getDatePatterns(loclLang));
                    dateTimeJson.put("timePatterns", DateTimeFormats.getTimePatterns(loclLang));
                    JSONArray durationArray = new JSONArray();
                    for (String dP : (List<String>) DateTimeFormats.getDurationPatterns()) {
                        durationArray.put(Utility.urlEncode(dP));
                    }
                    dateTimeJson.put("durationPatterns", durationArray);
                    formatobj.put("datetimepatterns", dateTimeJson);
                }

                if("NUMBER".equals(formatType)){
                    // Builds five sample strings for a number format in the chosen language, with
                    // two decimals and grouping set by "thousandsep"; in English with grouping,
                    // 1234 gives "1,234.00".
                    numberFormatInstance = NumberFormat.getIntegerInstance(loclLang);
                    DecimalFormat numberJSONFormat = (DecimalFormat)numberFormatInstance;
                    if ("true".equals(formatObj.getString("thousandsep"))) {
                        numberJSONFormat.setGroupingUsed(true);
                    } else {
                        numberJSONFormat.setGroupingUsed(false);
                    } 
                    numberFormatInstance.setMinimumFractionDigits(2);
                    numberFormatInstance.setMaximumFractionDigits(2);
                    temp = numberFormatInstance.format(1234);
                    // The first and third options prefix a minus to the positive text and the
                    // second is the plain text, e.g. "-1,234.00", "1,234.00", "-1,234.00".
                    formatobj.put("firstoption", "-"+temp);
                    formatobj.put("secondoption", temp);
                    formatobj.put("thirdoption", "-"+temp);
                    // Parentheses replace the minus, so -1234 formats as "(1,234.00)" for the
                    // fourth and fifth options.
                    numberJSONFormat.setNegativePrefix("(");
                    numberJSONFormat.setNegativeSuffix(")");
                    temp = numberFormatInstance.format(-1234);
                    formatobj.put("fourthoption", temp);
                    formatobj.put("fifthoption", temp);

                }
                // Currency options follow the same five-slot layout as the number ones, but come
                // from a formatter built in the currency locale's pattern.
                if("CURRENCY".equals(formatType)){
                    Locale clocl = null;
                    String symbol = formatObj.getString("symbol");
                    if (symbol != null) {
                        // "symbol" must be present, because getString throws otherwise; it is
                        // parsed like the language, with the text before "(" and the text inside
                        // the parentheses building the currency locale.
                        String symName = symbol.substring(0, symbol.indexOf("("));
                        symName = symName.trim();
                        locale = symbol.substring(symbol.indexOf("(") + 1, symbol.length() - 1);
                        clocl = ComponentFactory.localeOf(symName, locale);
                    }
                    DecimalFormat curform = (DecimalFormat) NumberFormat.getCurrencyInstance(clocl);
                    curform.setDecimalFormatSymbols(new DecimalFormatSymbols(EngineConfig.locale));
                    
                    if ("true".equals(formatObj.getString("thousandsep"))) {
                        curform.setGroupingUsed(true);
                    } else {
                        curform.setGroupingUsed(false);
                    }
                    String cursymbol = ComponentFactory.localeCurrencySymbol(clocl);
                    // toPattern gives the non-localized form that the DecimalFormat constructor
                    // below parses; the symbol goes in single quotes so its characters are read as
                    // literal text, not pattern characters.
                    String tem = curform.toPattern().replace(String.valueOf('\u00A4'), "'"+cursymbol+"'");
                    // The final formatter uses the display language's separators, so the sample's
                    // digits follow the user's language while its currency pattern follows the
                    // currency locale.
                    NumberFormat instancecurrency = new DecimalFormat(tem,new DecimalFormatSymbols(loclLang));
                    temp = instancecurrency.format(1234);
                    formatobj.put("firstoption", "-"+temp);
                    formatobj.put("secondoption", temp);
                    formatobj.put("thirdoption", "-"+temp);
                    // -1234 uses the pattern's own negative form, which may come from the currency
                    // locale, for the fourth and fifth options.
                    temp = instancecurrency.format(-1234);
                    formatobj.put("fourthoption", temp);
                    formatobj.put("fifthoption", temp);
                }
                obj.put("format", formatobj);

            return obj;
        }
        return null;
    }
    
    /**
     * With no locale, the JVM default locale's symbols are used, which keeps the NUMBER,
     * PERCENTAGE and SCIENTIFIC branches working without a language.
     */
    private static DecimalFormatSymbols symbolsFor(Locale locale) {
        return (locale != null) ? new DecimalFormatSymbols(locale) : new DecimalFormatSymbols();
    }

    /**
     * Removes repeated entries and keeps the first occurrence of each, in order; e.g. ["a", "b",
     * "a"] becomes ["a", "b"].
     */
    private static JSONArray removeDuplicateFormats(JSONArray formats){
        List temp = JSONArray.toList(formats);
        // LinkedHashSet drops duplicates by equals while keeping insertion order, which a plain
        // HashSet would not.
        temp = new ArrayList(new LinkedHashSet(temp));
        return JSONArray.fromCollection(temp);
    }
    /**
     * Encodes the Pattern's own format code and returns the number of entries left after
     * deduplication, or 0 when any exception is caught and logged.
     */
    private static int saveCustomFormat(Pattern patt, long userId, String pattern) {
        int count = 0;
        try {
            JSONArray userlevelCustomFormats;
            List userlevelCustomFormatsCopy = new ArrayList();
            userlevelCustomFormats = new JSONArray();
            userlevelCustomFormats.put(Utility.urlEncode(patt.getFormatCode()).replace("+", "%20"));
            count = removeDuplicateFormats(userlevelCustomFormats).length();
       
        } catch (Exception e) {
            LOGGER.info("Exception while saving custom Format");
        }
        return count;
    }
    
}
