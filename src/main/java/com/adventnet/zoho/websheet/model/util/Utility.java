/*
 * Text-level helpers for formula strings and small conversions that work on raw text, not parsed
 * trees. Several methods share one scanner: a single quote toggles sheet-name mode unless inside
 * double quotes, a double quote toggles text mode unless inside a sheet name, and characters in
 * either mode are copied unchanged. Function names are rewritten one map entry at a time by a
 * regex that needs no letter or digit before the name and optional spaces then '(' after it. The
 * static name maps are filled at class load and never changed afterwards.
 */
package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.Cell;
import app.sheet.CellReferenceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

public abstract class Utility {
    /**
     * Case styles that detectLetterCase reports and changeCase applies.
     */
    public enum LetterCaseEnum { UPPER, LOWER, TITLE }

    public static final Logger log = Logger.getLogger(Utility.class.getName());

    /**
     * No target here is also a key, so the HashMap's unordered iteration gives the same result in
     * any order.
     */
    private static final Map addInNameMap = new HashMap();
    static {
        addInNameMap.put("GCD_ADD", "GCD");
        addInNameMap.put("LCM_ADD", "LCM");
        addInNameMap.put("ISODD_ADD", "ISODD");
        addInNameMap.put("ISEVEN_ADD", "ISEVEN");
        addInNameMap.put("EFFECT_ADD", "EFFECTIVE");
        addInNameMap.put("CUMIPMT_ADD", "CUMIPMT");
        addInNameMap.put("CUMPRINC_ADD", "CUMPRINC");
        addInNameMap.put("NOMINAL_ADD", "NOMINAL");
    }
    
    /**
     * Some targets are also keys (WEEKNUM, DURATION). Each key is applied to the output of earlier
     * ones in insertion order, so those keys come before the keys that map to them.
     */
    private static final Map forwardNameMap = new LinkedHashMap();
    static {
        // Example: "WEEKNUM(A1)+ISOWEEKNUM(A2)" becomes "WEEKNUM_ADD(A1)+WEEKNUM(A2)". The
        // ISOWEEKNUM step runs after the WEEKNUM step, so its output is not turned into
        // WEEKNUM_ADD. The WEEKNUM step skips ISOWEEKNUM because an 'O' comes before it.
        forwardNameMap.put("WEEKNUM", "WEEKNUM_ADD");
        forwardNameMap.put("ISOWEEKNUM", "WEEKNUM");
        forwardNameMap.put("DURATION", "DURATION_ADD");
        forwardNameMap.put("PDURATION", "DURATION");
        forwardNameMap.put("EFFECT", "EFFECTIVE");
        forwardNameMap.put("LEGACY.CHIDIST", "CHIDIST");
        forwardNameMap.put("LEGACY.CHIINV", "CHIINV");
        forwardNameMap.put("LEGACY.CHITEST", "CHITEST");
        forwardNameMap.put("LEGACY.FDIST", "FDIST");
        forwardNameMap.put("LEGACY.FINV", "FINV");
        forwardNameMap.put("LEGACY.NORMSDIST", "NORMSDIST");
        forwardNameMap.put("LEGACY.NORMSINV", "NORMSINV");
        forwardNameMap.put("ORG.OPENOFFICE.CONVERT", "CONVERT");
        forwardNameMap.put("ORG.OPENOFFICE.ERRORTYPE", "ERRORTYPE");
        forwardNameMap.put("COM.MICROSOFT.WORKDAY.INTL", "WORKDAY.INTL");
        forwardNameMap.put("COM.MICROSOFT.NETWORKDAYS.INTL", "NETWORKDAYS.INTL");
    }

    /**
     * Maps the internal names back to the names they replace, for example WEEKNUM_ADD to WEEKNUM
     * and WEEKNUM to ISOWEEKNUM; as a HashMap it has no fixed order.
     */
    private static final Map reverseNameMap = new HashMap();
    static {
        reverseNameMap.put("WEEKNUM", "ISOWEEKNUM");
        reverseNameMap.put("WEEKNUM_ADD", "WEEKNUM");
        reverseNameMap.put("DURATION_ADD", "DURATION");
        reverseNameMap.put("DURATION", "PDURATION");
        reverseNameMap.put("EFFECTIVE", "EFFECT");
        reverseNameMap.put("CHIDIST", "LEGACY.CHIDIST");
        reverseNameMap.put("CHIINV", "LEGACY.CHIINV");
        reverseNameMap.put("CHITEST", "LEGACY.CHITEST");
        reverseNameMap.put("FDIST", "LEGACY.FDIST");
        reverseNameMap.put("FINV", "LEGACY.FINV");
        reverseNameMap.put("NORMSDIST", "LEGACY.NORMSDIST");
        reverseNameMap.put("NORMSINV", "LEGACY.NORMSINV");
    }

    /**
     * Trims the input, then appends one ')' for each '(' still unclosed outside quotes and sheet
     * names; extra ')' are kept. Example: "SUM(A1,(B2" counts 2 open and 0 closed and returns
     * "SUM(A1,(B2))". IF("(" counts only the first '(' and becomes IF("(").
     */
    public static String balanceParentheses(String input) {
        input = input.trim();
        StringBuilder buffer = new StringBuilder(input.length());
        char[] chars = new char[input.length()];
        input.getChars(0, input.length(), chars, 0);
        int open = 0;
        int close = 0;
        boolean quoteMode = false;
        boolean sheetMode = false;
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c == '\'' && !quoteMode)
                sheetMode = !sheetMode;
            else if (c == '"' && !sheetMode)
                quoteMode = !quoteMode;

            if (sheetMode || quoteMode)
                buffer.append(c);
            else if (c == '(') {
                buffer.append("(");
                open++;
            } else if (c == ')') {
                buffer.append(")");
                close++;
            } else
                buffer.append(c);
        }

        while (close < open) {
            buffer.append(")");
            close++;
        }

        return buffer.toString();
    }

    public static String mapAddInFunctions(String input) {
        if (input == null)
            return input;

        // Null is returned as is, and contains is only a quick filter before the regex. Example:
        // "=GCD_ADD (4;6)" becomes "=GCD(4;6)" because the spaces before '(' are consumed, while
        // "XGCD_ADD(" is left alone.
        Iterator iter = addInNameMap.keySet().iterator();
        while (iter.hasNext()) {
            String add_in = (String) iter.next();
            if (input.contains(add_in)) {
                input = input.replaceAll("(?<![a-zA-Z[0-9]])" + add_in + "[\\s]*(?=[(])", (String) addInNameMap.get(add_in));
            }
        }

        return input;
    }

    public static String mapLegacyFunctions(String input) {
        if (input == null)
            return input;

        // Uses the same matching as mapAddInFunctions, but follows forwardNameMap's insertion
        // order, so each entry sees the text already rewritten by earlier ones.
        Iterator iter = forwardNameMap.keySet().iterator();
        while (iter.hasNext()) {
            String legacy = (String) iter.next();
            if (input.contains(legacy)) {
                input = input.replaceAll("(?<![a-zA-Z[0-9]])" + legacy + "[\\s]*(?=[(])", (String) forwardNameMap.get(legacy));
            }
        }

        return input;
    }

    // Replaces ',' and '!' outside quoted text and sheet names, then maps the error literals
    public static String localizeFormula(String input, Locale locale) {
        if (input == null || "".equals(input.trim()))
            return input;

        char decimalSeparator = (new DecimalFormatSymbols(locale)).getDecimalSeparator();

        // Input with no '!' and no ',' in a locale whose decimal separator is not ',' comes back
        // unchanged, and its error literals are not mapped.
        if (input.contains("!") || decimalSeparator == ',' || input.contains(",")) {
            StringBuilder buffer = new StringBuilder(input.length());
            char[] chars = new char[input.length()];
            input.getChars(0, input.length(), chars, 0);
            boolean quoteMode = false;
            boolean sheetMode = false;
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];

                if (c == '\'' && !quoteMode)
                    sheetMode = !sheetMode;
                else if (c == '"' && !sheetMode)
                    quoteMode = !quoteMode;

                if (sheetMode || quoteMode)
                    buffer.append(c);
                else if (c == ',') {
                    // Example in a '.' decimal locale: "=SUM(A1,B1)" becomes "=SUM(A1;B1)". In a
                    // ',' decimal locale the commas are kept.
                    buffer.append(decimalSeparator == ',' ? "," : ";");
                } else if (c == '!') {
                    // Example: 'a,b'!A1 becomes 'a,b'.A1, and the comma inside the sheet name is
                    // kept.
                    buffer.append(".");
                } else
                    buffer.append(c);
            }

            input = buffer.substring(0);
            // These regex replacements run over the whole string, quoted text included, after '!'
            // has become '.'.
            input = input.replaceAll("#REF.", CellReferenceUtils.getErrorText(Cell.Error.REF));
            input = input.replaceAll("#[N,n]/[A,a].", CellReferenceUtils.getErrorText(Cell.Error.NA));
        }

        return input;
    }

    /**
     * UPPER and LOWER use the default locale. TITLE upper-cases only the first character and
     * leaves the rest as given, so "sum" becomes "Sum". An empty string throws
     * StringIndexOutOfBoundsException for TITLE.
     */
    public static String changeCase(LetterCaseEnum lce, String function_part) {
        String function_text = function_part;
        switch (lce) {
            case UPPER:
                function_text = function_part.toUpperCase();
                break;
            case LOWER:
                function_text = function_part.toLowerCase();
                break;
            case TITLE:
                function_text = function_part.substring(0, 1).toUpperCase() + (function_part.length() > 1 ? function_part.substring(1) : "");
        }
        return function_text;
    }

    public static String normalizeFormula(String formula, Locale locale) {
        // maps[0] holds the target names and maps[1] the localized names at the same indexes; null
        // means the locale has no name translation.
        Object[] maps = ComponentFactory.functionNamesFor(locale);
        char decimalSeparator = (new DecimalFormatSymbols(locale)).getDecimalSeparator();

        if (decimalSeparator != ',' && maps == null) {
            return formula;
        }

        // With limit -1, empty trailing parts are kept, so even indexes are outside quotes and odd
        // indexes are quoted text, copied back with its quotes. Example in a ',' decimal locale
        // without name maps: =round(1,5)&"a,b" gives =ROUND(1.5)&"a,b". An unmatched quote gains a
        // closing one, so x"y becomes X"y".
        String[] parts = formula.split("\"", -1);

        String normalized = "";
        for (int i = 0; i < parts.length; i++) {
            String text = parts[i];
            if ((i % 2) == 0) {
                String function_part = text.toUpperCase();
                if (decimalSeparator == ',') {
                    function_part = function_part.replace(",", ".");
                }

                if (maps != null) {
                    List to_names = (List) maps[0];
                    List from_names = (List) maps[1];

                    for (int j = 0; j < from_names.size(); j++) {
                        String name = (String) from_names.get(j);
                        if (function_part.contains(name)) {
                            // Unlike the other name maps, a '.' before a name also blocks the
                            // match.
                            function_part = function_part.replaceAll("(?<![a-zA-Z\\.[0-9]])" + name + "[\\s]*(?=[(])", (String) to_names.get(j));
                        }
                    }
                }
                text = function_part;
            } else
                text = "\"" + text + "\"";

            normalized = normalized + text;
        }

        return normalized;
    }

    /**
     * Null and strings containing '<' or '>' are returned unchanged. So is a string with a
     * malformed '%' escape, because the IllegalArgumentException is swallowed. Otherwise "a%2Cb+c"
     * decodes to "a,b c".
     */
    public static String urlDecode(String s) {
        try {
            if (s != null && !s.contains("<") && !s.contains(">")) {
                s = URLDecoder.decode(s, "UTF-8");
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
        }
        return s;
    }

    /**
     * Null is returned as null; form encoding turns a space into '+' and ',' into "%2C".
     */
    public static String urlEncode(String url) {
        try {
            String encodeURL = (url != null) ? URLEncoder.encode(url, "UTF-8") : url;
            return encodeURL;
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }

    /**
     * Reads only the first two characters after trimming: "sUM" gives LOWER, "Sum" TITLE, "SUM"
     * UPPER, and an empty string or one character that is not lower case gives TITLE.
     */
    public static LetterCaseEnum detectLetterCase(String function_part) {
        char[] chars = function_part.trim().toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i == 0 && Character.isLowerCase(chars[i]))
                return LetterCaseEnum.LOWER;
            if (i == 1 && Character.isLowerCase(chars[i]))
                return LetterCaseEnum.TITLE;
            if (i == 1)
                return LetterCaseEnum.UPPER;
        }
        return LetterCaseEnum.TITLE;
    }

    /**
     * Only null falls back to the default; "" or non-numeric text throws NumberFormatException.
     */
    public static int parseIntOrDefault(String input, int default_value) {
        if (input == null)
            return default_value;
        else
            return Integer.parseInt(input);
    }

    public static String defaultIfNull(String input, String default_value) {
        if (input == null)
            return default_value;
        else
            return input;
    }

    /**
     * This function removes all reference markup (e.g. [ and ])
     * from input string.
     */
    public static String stripReferenceMarkup(String input) {
        if (input == null || "".equals(input))
            return input;

        StringBuilder buffer = new StringBuilder(input.length());
        char[] chars = new char[input.length()];
        input.getChars(0, input.length(), chars, 0);
        boolean quote_mode = false;
        boolean sheet_mode = false;
        int bracket_match = 0;
        char prior = '=';
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];

            // A single quote right after a backslash does not toggle sheet-name mode.
            if (c == '\'' && !quote_mode && prior != '\\')
                sheet_mode = !sheet_mode;
            else if (c == '"' && !sheet_mode)
                quote_mode = !quote_mode;

            // Outside quotes and sheet names, '[' and ']' are dropped and their depth is tracked.
            // A '.' is dropped only inside brackets, right after '[' or ':'. Example:
            // "=SUM([.A1:.B2])" becomes "=SUM(A1:B2)", while "[$S.A1]" keeps its dot and becomes
            // "$S.A1".
            if (!sheet_mode && !quote_mode) {
                if (c == '[')
                    bracket_match++;
                else if (c == ']')
                    bracket_match--;
                else if (c != '.' || bracket_match == 0 || prior != '[' && prior != ':' || prior == ' ' || prior == '=')
                    buffer.append(c);
            } else
                buffer.append(c);

            // prior takes every raw character, dropped ones included, so the dot test still sees a
            // removed '['.
            prior = chars[i];
        }

        return buffer.toString();
    }

    public static String convertOpenOfficeFunctions(String formula) {
        if (formula == null)
            return formula;

        String[] names = new String[] { "com.sun.star.sheet.addin.Analysis.get", "com.sun.star.sheet.addin.DateFunctions.getDiff" };

        // Each occurrence of each prefix is removed, and the text from the end of the prefix to
        // the next '(' is upper-cased, so a prefix followed by "Foo(A1)" becomes "FOO(A1)". An
        // occurrence with no '(' after it makes substring throw StringIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            while (formula.contains(name)) {
                int funcStart = formula.indexOf(name);
                String tokenStart = formula.substring(0, funcStart);
                int tokenEnd = formula.indexOf("(", funcStart);
                String tokenFunc = formula.substring(funcStart + name.length(), tokenEnd).toUpperCase();
                String tokenEnd1 = formula.substring(tokenEnd);
                formula = tokenStart + tokenFunc + tokenEnd1;
            }
        }

        return formula;
    }
}
