/*
 * Reads a numFmt element's numFmtId and formatCode attributes and compiles the code into a
 * Pattern. On a matching start element, readFormat stores the id and runs the code through
 * parsePattern, and getNumberFormat returns both as a pair. Before compiling, parsePattern strips
 * backslashes, replaces bracketed currency tags with their bare symbol, and turns each underscore
 * plus the following character outside quotes into a space.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.style.Pattern;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

/**
 * Parser custom style format (using numFmt tag). This class will read the element inside the numFmt tag alone
 */
class NumFmtParser extends BaseParser implements XMLParser {

    private String formatId = null;
    private Pattern pattern = null;
    private final Locale locale;

    NumFmtParser(XmlReader reader,  Locale locale, List errorList) {
        super(reader, errorList);
        this.locale = locale;
    }

    private void readFormat() {
        this.formatId = reader.getAttribute("numFmtId");

        String formatCode = reader.getAttribute("formatCode");
        pattern = parsePattern(formatCode, locale);

    }

    /**
     * Copies quoted spans (single or double quotes, with backslash-escaped characters allowed)
     * unchanged and replaces each underscore plus the next character only in the text between
     * them. Example: 0_) "a_b" becomes 0  "a_b".
     */
    private static String replaceUnderscoresOutsideQuotes(String in) {
        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("([\"'])(?:(?=(\\\\?))\\2.)*?\\1");
        Matcher matcher = pattern.matcher(in);
        List<Integer[]> listQuotePattern = new ArrayList<>();
        while (matcher.find()) {
            listQuotePattern.add(new Integer[]{matcher.start(), matcher.end()});
        }
        StringBuilder result = new StringBuilder();
        int offset = 0;
        for (Integer[] quotePattern : listQuotePattern) {
            int start = quotePattern[0];
            int end = quotePattern[1];
            String substring = in.substring(offset, start);
            String quotes = in.substring(start, end);
            result.append(substring.replaceAll("_.", " ")).append(quotes);
            offset = end ;
        }
        String substring = in.substring(offset);
        result.append(substring.replaceAll("_.", " "));
        return result.toString();
    }

    /**
     * Uses the first '[' and first ']' at or after startIndex. If the bracket text holds '$', the
     * whole bracket becomes the text between '$' and the first '-', or up to its end. Example:
     * [$€-407]#,##0 becomes €#,##0, while [Red]0 stays unchanged. If ']' comes before '[',
     * substring throws, and parsePattern's catch returns null.
     */
    private static String replaceCurrencyTags(String in, int startIndex) {
        String out, currency = null;
        int firstBracket = in.indexOf("[", startIndex);
        int lastBracket = in.indexOf("]", startIndex);
        if (firstBracket != -1 && lastBracket != -1) {
            String substring = in.substring(firstBracket + 1, lastBracket);
            int indexOfDollar = substring.indexOf("$");
            int indexOfHyphen = substring.indexOf("-");
            if (indexOfDollar != -1) {
                if (indexOfHyphen != -1) {
                    currency = substring.substring(indexOfDollar + 1, indexOfHyphen);
                } else {
                    currency = substring.substring(indexOfDollar + 1);
                }
            }
            if (currency != null) {
                String prefixString = in.substring(0, firstBracket);
                String suffix = in.substring(lastBracket + 1);
                out = prefixString + currency + suffix;
            } else {
                out = in;
            }
        } else {
            out = in;
        }
        return out;
    }

    /**
     * Hands each '[' to replaceCurrencyTags from left to right. The search restarts one past the
     * last '[' in the rewritten string, and it ends when indexOf returns -1, which is not above
     * startIndex.
     */
    private static String stripBracketCodes(String in) {
        int startIndex = -1;
        int endIndex;
        String in2 = in;
        while ((endIndex = in2.indexOf("[", startIndex + 1)) > startIndex) {
            in2 = replaceCurrencyTags(in2, endIndex);
            startIndex = endIndex;
        }
        return in2;
    }

    /**
     * Returns null for a null code, for "General" in any case before cleanup, and for exactly
     * "General" after backslash removal and trimming.
     */
    static Pattern parsePattern(String rawFormat, Locale locale) {

        if (rawFormat != null && !rawFormat.equalsIgnoreCase("General")) {
            try {
                rawFormat = rawFormat.replaceAll("\\\\", "");
                if ("General".equals(rawFormat.trim())) {
                    return null;
                }
                rawFormat = stripBracketCodes(rawFormat);
                rawFormat = replaceUnderscoresOutsideQuotes(rawFormat);
                return Pattern.compileCustom(rawFormat, locale, false);
            } catch (Exception ex) {
                XLSXException e = XlsxUtils.toXlsxException(ex);
                e.setSilent(true);
                e.setFeature(XLSXException.FEATURE.PATTERN);
                e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.PATTERN, rawFormat));
                e.logException(Logger.getLogger(NumFmtParser.class.getName()), Level.SEVERE);
            }
        }
        return null;
    }

    @Override
    public void startElement(String localName){
        // Acts only when the reader's event type is 2 and the element is numFmt; every other
        // element is ignored.
        if(reader.getEventType()==2){
            switch(localName){
                case "numFmt":{
                    readFormat();
                }
            }
        }
    }
    /**
     * Both values stay null until a numFmt start element has been read, and pattern is also null
     * for General or for codes that fail to compile.
     */
    Object[] getNumberFormat(){
        return new Object[]{formatId,pattern};
    }

    @Override
    public void endDocument() {

    }

    @Override
    public void startDocument() {

    }
}
