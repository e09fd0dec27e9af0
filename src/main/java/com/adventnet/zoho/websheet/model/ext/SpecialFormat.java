/*
 * Formats numbers the way a number-format code would, around a DecimalFormat: literal prefix and
 * suffix text, text spliced in at chosen digit positions, leading zeros at chosen positions shown
 * as spaces, thousands scaling and a fill character. format and toPattern run one pipeline, over a
 * formatted value or over the DecimalFormat's own pattern: strip grouping, blank or mask digit
 * positions, insert empty "" markers while queuing their texts, regroup in threes, then swap each
 * marker for its text. Digit positions follow one convention: k ≥ 0 counts integer digits from the
 * right starting at 0, and -k names the k-th fractional digit.
 */
package com.adventnet.zoho.websheet.model.ext;

import sheet.functions.RepeatFunction;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.sheet.format.StyleKey;

/**
 * Apart from the public repeatIndex field, all state is fixed by the constructor; there are no
 * setters.
 */
public class SpecialFormat extends Format implements Cloneable {

    /**
     * Prefix and suffix hold literal text in quoted format-code form (double quotes, backslash
     * escapes, underscore plus a character for a space); format unquotes them and toPattern
     * requotes them, and an empty string is stored as null.
     */
    private String prefix;
    private String suffix;

    private Locale locale;
    /**
     * The constructor blanks its own prefixes and suffixes, so it yields only the digits, and a
     * negative value is written without a minus sign.
     */
    private DecimalFormat decimalFormat;
    /**
     * Maps an Integer digit position to the quoted text shown there; null when there is none,
     * never empty, because the constructor turns an empty map into null.
     */
    private Map repeatMap = null;
    /**
     * Integer digit positions whose leading zeros are blanked; blankInsignificantZeros needs
     * non-negative entries listed high to low and negative ones as -1, -2, and so on.
     */
    private List digitPositions;
    /**
     * divisor is kept only when above 1 and otherwise stays 0.0; scaleCount counts how many
     * divisions by 1000 bring it to 1 or below, and is also the number of trailing commas
     * toPattern writes.
     */
    private double divisor;
    private int scaleCount;

    /**
     * Character offset of the fill marker within the part named by repeatLocation, or -1 when
     * there is none.
     */
    public int repeatIndex;
    private RepeatLocation repeatLocation;
    private String repeatChar;

    public static Logger logger = Logger.getLogger(SpecialFormat.class.getName());

    /**
     * Builds a format with no fill character.
     */
    public SpecialFormat(Map repeatMap, String prefix, String suffix, DecimalFormat decimalFormat, List digitPositions, double divisor, Locale locale) {
        this(repeatMap, prefix, suffix, decimalFormat, digitPositions, divisor, locale, -1, RepeatLocation.NON, null);
    }

    /**
     * Empty prefix, suffix or map become null, which the other methods test for to mean absent.
     */
    public SpecialFormat(Map repeatMap, String prefix, String suffix, DecimalFormat decimalFormat, List digitPositions, double divisor, Locale locale, int repeatInd, RepeatLocation repeatLocation, String repeatChar) {
        this.repeatMap = (repeatMap != null && repeatMap.isEmpty()) ? null : repeatMap;
        this.prefix = "".equals(prefix) ? null : prefix;
        this.suffix = "".equals(suffix) ? null : suffix;
        this.locale = locale;
        this.digitPositions = digitPositions;
        this.repeatIndex = repeatInd;
        this.repeatLocation = repeatLocation;
        this.repeatChar = repeatChar;
        // Example: divisor 1000000 gives scaleCount 2 (1000000, then 1000, then 1), 1000 gives 1,
        // and 500 gives 1 (500, then 0.5); a divisor of 1 or less leaves scaleCount 0, so format
        // never divides.
        if (divisor > 1.0) {
            this.divisor = divisor;
            while (divisor > 1.0) {
                scaleCount++;
                divisor /= 1000;
            }
        }
        this.decimalFormat = decimalFormat;
        // This changes the DecimalFormat object passed in, since the field holds that same object.
        if (decimalFormat != null) {
            decimalFormat.setPositivePrefix("");
            decimalFormat.setPositiveSuffix("");
            decimalFormat.setNegativePrefix("");
            decimalFormat.setNegativeSuffix("");
        }
    }

    // Quotes the literal text of a pattern part, inserting the repeat marker at repeatIndex when given.
    private String quotePattern(String string, int repeatIndex) {

        // The marker is the quoted text *c, so the loop below emits it as a bare *c fill code; an
        // index past the string's end is ignored.
        if (repeatIndex != -1) {
            if (string.length() >= repeatIndex) {
                string = string.substring(0, repeatIndex) + "\"*" + repeatChar + "\"" + string.substring(repeatIndex);
            }
        }
        String quotedPattern = "";
        boolean quote = false;

        // Plain text outside quotes is wrapped in one pair of quotes per run, while text already
        // quoted is copied without its quotes; for example ab with index 1 and fill character -
        // becomes a"*-"b and then "a"*-"b".
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) == '"') {
                // A quote as the last character cannot start a run, so it is logged and the loop
                // ends.
                if (++i >= string.length()) {
                    SpecialFormat.logger.log(Level.INFO, "[NumberFormat] SpecialFormat StringIndexOutOfBounds for patternString:{0}  prefix:{1}  suffix:{2}  repeatIndex:{3}  repeatChar:{4}", new Object[]{string, prefix, suffix, repeatIndex, repeatChar});
                    break;
                }
                // A doubled quote opens a run when none is open and adds nothing otherwise.
                if (string.charAt(i) == '"') {
                    quotedPattern += (quote) ? "" : "\"";
                } else {
                    quotedPattern += (quote ? "\"" : "");

                    for (; i < string.length(); i++) {
                        if (string.charAt(i) == '"') {
                            break;
                        }
                        // A backslash or underscore is copied together with the character after
                        // it, so its partner is never read as a closing quote.
                        if ((string.charAt(i) == '\\') || (string.charAt(i) == '_')) {

                            quotedPattern += string.substring(i, i + 2);
                            i++;
                        } else {
                            quotedPattern += String.valueOf(string.charAt(i));
                        }
                    }
                    // The copied run sits outside quotes, so quote is cleared and the next plain
                    // character reopens them; continue skips the quote = true below.
                    quote = false;
                    continue;
                }
            } else {
                quotedPattern += (quote ? "" : "\"") + String.valueOf(string.charAt(i));
            }
            quote = true;
        }

        // Closes the last run of wrapped plain text.
        if (quote) {
            quotedPattern += "\"";
        }
        return quotedPattern;
    }

    // Strips quotes, resolving backslash escapes and turning "_x" into a space.
    private String unquote(String string) {
        String unquotedPattern = "";

        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) == '"') {
                // Reads up to the closing quote; characters outside quotes are copied unchanged,
                // and the quoted text a_)b comes out as "a b".
                scan:
                for (++i; i < string.length(); i++) {
                    switch (string.charAt(i)) {
                        case '"':
                            break scan;
                        case '\\':
                            // A backslash yields the following character as it is.
                            i++;

                            unquotedPattern += string.charAt(i);
                            continue;
                        // The underscore and the character after it together become a single
                        // space.
                        case '_':

                            unquotedPattern += " ";

                            i++;
                            continue;
                        default:
                            unquotedPattern += string.charAt(i);
                            break;
                    }
                }
                continue;
            }

            unquotedPattern += String.valueOf(string.charAt(i));
        }

        return unquotedPattern;
    }

    /**
     * Reports whether the digits reach the fill offset: integer length plus fractional length,
     * separator excluded, must be at least repeatIndex. Needs a non-null decimalFormat. With
     * forComputingWidth and a repeat map, the integer part is first padded with '#' until it is
     * one longer than the highest position key, so "12" with a top key of 4 becomes "###12".
     */
    private boolean fitsWithinDigits(String formattedString, boolean forComputingWidth) {

        DecimalFormatSymbols decSymbol = decimalFormat.getDecimalFormatSymbols();
        char decimalSeparator = decSymbol.getDecimalSeparator();
        String intPart;
        String decPart;
        int decimalIndex = formattedString.indexOf(decimalSeparator);
        boolean hasDecimalSeparator = (decimalIndex != -1);
        intPart = formattedString.substring(0, (hasDecimalSeparator) ? decimalIndex : formattedString.length());
        decPart = (hasDecimalSeparator) ? formattedString.substring(decimalIndex + 1, formattedString.length()) : "";

        int prePositionIndexCount = intPart.length();
        Integer[] positionIndexArray = new Integer[0];
        if (repeatMap != null) {

            positionIndexArray = new Integer[repeatMap.size()];
            positionIndexArray = (Integer[]) (repeatMap.keySet()).toArray(positionIndexArray);
            // Sorts high to low, so index 0 holds the highest position key.
            Arrays.sort(positionIndexArray, (Object o1, Object o2) -> {
                int i1 = (Integer) o1;
                int i2 = (Integer) o2;
                if (i1 > i2) {
                    return -1;
                } else if (i1 < i2) {
                    return 1;
                } else {
                    return 0;
                }
            });
        }

        if (forComputingWidth && repeatMap != null) {

            int placeHolder = positionIndexArray[0];

            if (prePositionIndexCount <= placeHolder) {

                String toAppend = RepeatFunction.repeatText("#", placeHolder - prePositionIndexCount + 1);
                intPart = toAppend + intPart;
            }

            prePositionIndexCount = intPart.length();
        }

        // Example: "12.5" with repeatIndex 3 gives 2 + 1 - 3 = 0, which still counts as fitting.
        if (prePositionIndexCount + decPart.length() - repeatIndex >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds a format code from the requoted prefix, the DecimalFormat's positive localized
     * pattern run through the same steps as format, one comma per scaleCount and the requoted
     * suffix. The fill marker goes into the part named by repeatLocation; with no prefix or suffix
     * to hold it, it is written as a bare *c.
     */
    public String toPattern() {

        String patternString = "";

        if (getPrefix() != null) {
            patternString += "";
            patternString += quotePattern(getPrefix(), ((repeatIndex != -1) && (repeatLocation == RepeatLocation.PREFIX)) ? repeatIndex : -1);
        } else if (repeatIndex != -1 && repeatLocation == RepeatLocation.PREFIX) {

            patternString = "*" + repeatChar;
        }

        String formatterPattern;

        if (decimalFormat != null) {
            formatterPattern = decimalFormat.toLocalizedPattern();
            // Only the positive subpattern is kept; everything from ';' on is dropped.
            int positiveSepIndex = formatterPattern.indexOf(";");
            if (positiveSepIndex != -1) {
                formatterPattern = formatterPattern.substring(0, positiveSepIndex);
            }
            String groupingSep = String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator());
            if (decimalFormat.isGroupingUsed()) {
                // Separators are removed here and reinserted below, after masking and marker
                // insertion, so positions counted from the right refer to pattern characters only.
                formatterPattern = formatterPattern.replace(groupingSep, "");
            }

            if (digitPositions != null && !digitPositions.isEmpty()) {

                formatterPattern = maskDigits(formatterPattern);
            }
            List placeholders = new ArrayList();

            if (getRepeatMap() != null) {
                // With getPattern true the integer part is padded with '#', so every position key
                // finds a slot even when the pattern has fewer digit characters.
                formatterPattern = insertPlaceholders(formatterPattern, placeholders, true);
            }

            if (decimalFormat.isGroupingUsed()) {

                String intPart;
                int decimalIndex = formatterPattern.indexOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
                int scientific = formatterPattern.indexOf("E");
                // The integer part ends at the decimal separator, else at an exponent E, else at
                // the string's end; the rest is kept and the integer part is rebuilt in front of
                // it.
                int index = (decimalIndex != -1) ? decimalIndex : ((scientific != -1) ? scientific : formatterPattern.length());
                intPart = formatterPattern.substring(0, index);

                formatterPattern = (decimalIndex != -1) ? formatterPattern.substring(decimalIndex) : ((scientific != -1) ? formatterPattern.substring(scientific) : "");
                // Walking from the right, cc counts non-quote characters, and a separator goes
                // before every third one unless it is the first character or follows a space or a
                // quote, so markers do not count as digits; 1234567 becomes 1,234,567.
                for (int cc = 0, i = intPart.length() - 1; i >= 0; i--) {

                    if (intPart.charAt(i) != '\"') {
                        cc++;
                    }
                    if (cc > 0 && cc % 3 == 0 && !(i <= 0) && (i - 1 >= 0) && (intPart.charAt(i - 1) != ' ' && intPart.charAt(i - 1) != '\"')) {

                        formatterPattern = groupingSep + String.valueOf(intPart.charAt(i)) + formatterPattern;
                    } else {

                        formatterPattern = String.valueOf(intPart.charAt(i)) + formatterPattern;
                    }
                }

            }
            // Each "" marker is swapped for the next queued text, requoted. Markers and queue
            // entries come in the same order, so the list is read front to back. A StyleKey entry,
            // queued first when the integer part is longer than repeatIndex, is dropped at the
            // first marker, and i++ skips the marker's second quote.
            if (!placeholders.isEmpty()) {
                String placeholderPattern = "";
                for (int i = 0; i < formatterPattern.length(); i++) {
                    if (formatterPattern.charAt(i) == '\"') {
                        Object placeholder = placeholders.remove(0);
                        if (placeholder instanceof StyleKey) {
                            placeholder = placeholders.remove(0);
                        }
                        placeholderPattern += quotePattern((String) placeholder, (repeatIndex != -1) && (repeatLocation == RepeatLocation.DECIMALFORMAT) ? repeatIndex : -1);
                        i++;
                    } else {
                        placeholderPattern += String.valueOf(formatterPattern.charAt(i));
                    }
                }
                formatterPattern = placeholderPattern;
            }

            patternString += formatterPattern;
            // Each trailing comma in the code divides by a thousand, one per scaleCount.
            for (int i = 0; i < scaleCount; i++) {
                patternString += ",";
            }
        }

        if (getSuffix() != null) {
            patternString += quotePattern(getSuffix(), (repeatIndex != -1) && (repeatLocation == RepeatLocation.SUFFIX) ? repeatIndex : -1);
        } else if (repeatIndex != -1 && repeatLocation == RepeatLocation.SUFFIX) {

            patternString += "*" + repeatChar;
        }
        return patternString;
    }

    @Override
    public SpecialFormat clone() {

        Map newRepeatMap = null;
        DecimalFormat newDecimalFormat = (decimalFormat == null) ? null : (DecimalFormat) decimalFormat.clone();
        List newDigitPositions = null;
        if (getRepeatMap() != null && !getRepeatMap().isEmpty()) {

            newRepeatMap = new HashMap();

            for (Object key : getRepeatMap().keySet()) {

                newRepeatMap.put(key, getRepeatMap().get(key));
            }
        }

        if (digitPositions != null && !digitPositions.isEmpty()) {
            newDigitPositions = new ArrayList();
            for (Iterator it = digitPositions.iterator(); it.hasNext();) {
                Integer pos = (Integer) it.next();

                pos.intValue();
                newDigitPositions.add(pos);
            }
        }
        return new SpecialFormat(newRepeatMap, prefix, suffix, newDecimalFormat, newDigitPositions, divisor, locale, repeatIndex, repeatLocation, repeatChar);
    }

    // At the given digit positions, zeros before the first significant digit become spaces.
    public String blankInsignificantZeros(String formatterString) {
        String intPart;
        String decPart;
        String scientific = "";

        DecimalFormatSymbols decSymbol = decimalFormat.getDecimalFormatSymbols();
        char decimalSeparator = decSymbol.getDecimalSeparator();
        char zero = decSymbol.getZeroDigit();
        int decimalIndex = formatterString.indexOf(decimalSeparator);
        boolean hasDecimalSeparator = (decimalIndex != -1);
        // The exponent, from E on, is set aside and appended unchanged; the separator index is
        // taken first, which stays valid because E follows the fractional digits.
        int scientificIndex = formatterString.indexOf("E");
        if (scientificIndex != -1) {
            scientific = formatterString.substring(scientificIndex);
            formatterString = formatterString.substring(0, scientificIndex);
        }
        intPart = formatterString.substring(0, (hasDecimalSeparator) ? decimalIndex : formatterString.length());
        decPart = (hasDecimalSeparator) ? formatterString.substring(decimalIndex + 1) : "";

        List intPostitions = new ArrayList();
        List decPostitions = new ArrayList();
        // Integer positions keep their value, while a negative k becomes fractional index -k-1, so
        // -1 maps to index 0.
        for (Object obj : digitPositions) {
            int k = (Integer) obj;
            if (k >= 0) {
                intPostitions.add(obj);
            } else {
                decPostitions.add(-k - 1);
            }
        }

        // Scanning left to right, the offset from the right falls by one each step, so integer
        // positions must be listed high to low to match. A listed zero becomes a space until any
        // non-zero character, listed or not, sets zeroNotFound; "005" with positions 2 and 1
        // becomes "  5".
        if (!intPostitions.isEmpty()) {
            boolean zeroNotFound = false;
            int positionsIndex = 0;
            int posL = 0;
            String finalIntPart = "";

            while ((posL < intPart.length())) {
                char c = intPart.charAt(posL);
                if ((positionsIndex < intPostitions.size()) && (intPart.length() - 1 - posL == (Integer) intPostitions.get(positionsIndex))) {
                    if (intPart.charAt(posL) == zero) {
                        if (zeroNotFound == false) {
                            c = ' ';
                        }
                    } else {
                        zeroNotFound = true;
                    }
                    positionsIndex++;
                } else if (intPart.charAt(posL) != zero) {
                    zeroNotFound = true;
                }
                finalIntPart += c;
                posL++;
            }

            intPart = finalIntPart;
        }

        // Fractional digits are scanned right to left while the index list is read from its end,
        // so negative positions must be listed -1, -2, and so on; "50" with -1 and -2 becomes "5
        // ".
        if (!decPostitions.isEmpty()) {
            boolean zeroNotFound = false;
            int positionsIndex = decPostitions.size() - 1;
            int posL = decPart.length() - 1;
            String finalDecPart = "";

            while (posL >= 0) {
                char c = decPart.charAt(posL);

                if ((positionsIndex >= 0) && (posL == (Integer) decPostitions.get(positionsIndex))) {
                    if (decPart.charAt(posL) == zero) {
                        if (zeroNotFound == false) {
                            c = ' ';
                        }
                    } else {
                        zeroNotFound = true;
                    }
                    positionsIndex--;
                } else if (decPart.charAt(posL) != zero) {
                    zeroNotFound = true;
                }
                finalDecPart = c + finalDecPart;
                posL--;
            }
            decPart = finalDecPart;
        }

        return intPart + (hasDecimalSeparator ? decimalSeparator : "") + decPart + scientific;
    }

    // Inserts an empty quoted marker for each repeat-map position and queues the matching text in placeholders.
    public String insertPlaceholders(String formatterString, List placeholders, boolean getPattern) {
        String intPart;
        String decPart;

        DecimalFormatSymbols decSymbol = decimalFormat.getDecimalFormatSymbols();
        char decimalSeparator = decSymbol.getDecimalSeparator();
        int decimalIndex = formatterString.indexOf(decSymbol.getDecimalSeparator());
        boolean hasDecimalSeparator = (decimalIndex != -1);
        intPart = formatterString.substring(0, (hasDecimalSeparator) ? decimalIndex : formatterString.length());

        decPart = (hasDecimalSeparator) ? formatterString.substring(decimalIndex + 1, formatterString.length()) : "";

        int prePositionIndexCount = intPart.length();

        // Needs a non-null repeatMap, which the constructor keeps non-empty. Sorting high to low
        // visits integer positions left to right and then fractional ones -1, -2, and so on, which
        // is the order the markers take in the string and the order texts are queued.
        Integer[] positionIndexArray = new Integer[repeatMap.size()];
        positionIndexArray = (Integer[]) repeatMap.keySet().toArray(positionIndexArray);
        Arrays.sort(positionIndexArray, (Object o1, Object o2) -> {
            int i1 = (Integer) o1;
            int i2 = (Integer) o2;
            if (i1 > i2) {
                return -1;
            } else if (i1 < i2) {
                return 1;
            } else {
                return 0;
            }
        });

        // Pads the integer part until it is one longer than the top key; "0" with a top key of 3
        // becomes "###0".
        if (getPattern) {
            int placeHolder = positionIndexArray[0];

            if (prePositionIndexCount <= placeHolder) {

                String toAppend = RepeatFunction.repeatText("#", placeHolder - prePositionIndexCount + 1);
                intPart = toAppend + intPart;
            }

            prePositionIndexCount = intPart.length();
        }
        // A StyleKey entry is queued ahead of every text when the integer part is longer than
        // repeatIndex; both consumers skip it.
        if (prePositionIndexCount - repeatIndex > 0) {
            placeholders.add(StyleKey.getInstance());
        }

        int posL = 0;
        int posR = 0;
        for (Integer position : positionIndexArray) {

            placeholders.add(repeatMap.get(position));
            if (position >= 0) {

                // Each earlier marker added two characters to the left, hence posL, and the marker
                // goes just right of the character at position p. Example: "12345" with keys 2 and
                // 0 gives 123""45, then 123""45"".
                int pos = prePositionIndexCount - 1 - position + posL;

                posL += 2;
                if (pos < 0) {

                    intPart = "\"\"" + intPart;
                } else if (pos > intPart.length() - 1) {

                    intPart = intPart + "\"\"";
                } else {
                    intPart = intPart.substring(0, ++pos) + "\"\"" + intPart.substring(pos, intPart.length());
                }
            } else if (position < 0) {
                // Key -k puts the marker just before fractional digit k, shifted by posR for
                // earlier markers, and appends it past the end; "678" with -1 and -3 gives ""678,
                // then ""67""8.
                int pos = (-position - 1) + posR;
                posR += 2;
                if ((decPart.length() - 1) < pos) {

                    decPart = decPart + "\"\"";
                } else if (pos <= 0) {

                    decPart = "\"\"" + decPart;

                } else {
                    decPart = decPart.substring(0, pos) + "\"\"" + decPart.substring(pos, decPart.length());
                }
            }
        }
        return intPart + (hasDecimalSeparator ? decimalSeparator : "") + decPart;
    }

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {

        String formatterString;

        if (getPrefix() != null) {
            toAppendTo.append(unquote(getPrefix()));
        }
        if (decimalFormat != null) {
            if (decimalFormat.getMinimumIntegerDigits() == 0 && decimalFormat.getMinimumFractionDigits() == 0 && ((Number) obj).doubleValue() == 0) {
                formatterString = null;
            } else {

                // With scaleCount above 0 the value is first divided by the stored divisor; with
                // divisor 1000, 2500000 formats as 2500.
                formatterString = (scaleCount > 0) ? decimalFormat.format(((Number) obj).doubleValue() / divisor) : decimalFormat.format((Number) obj);

                char groupingSep = decimalFormat.getDecimalFormatSymbols().getGroupingSeparator();
                boolean isGroupingUsed = decimalFormat.isGroupingUsed();

                if (isGroupingUsed) {
                    formatterString = formatterString.replace(String.valueOf(groupingSep), "");
                }

                if (digitPositions != null && !digitPositions.isEmpty()) {
                    formatterString = blankInsignificantZeros(formatterString);
                }

                List placeholders = new ArrayList();

                if (getRepeatMap() != null) {
                    formatterString = insertPlaceholders(formatterString, placeholders, false);
                }

                if (decimalFormat.isGroupingUsed()) {

                    int decimalIndex = formatterString.indexOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
                    int scientific = formatterString.indexOf("E");
                    String intString = formatterString.substring(0, (decimalIndex != -1) ? decimalIndex : ((scientific != -1) ? scientific : formatterString.length()));
                    formatterString = (decimalIndex != -1) ? formatterString.substring(decimalIndex) : ((scientific != -1) ? formatterString.substring(scientific) : "");
                    for (int cc = 0, i = intString.length() - 1; i >= 0; i--) {
                        if (intString.charAt(i) != '\"') {
                            cc++;
                        }
                        if (cc > 0 && cc % 3 == 0 && !(i <= 0) && (i - 1 >= 0) && (intString.charAt(i - 1) != ' ' && intString.charAt(i - 1) != '\"')) {
                            formatterString = groupingSep + String.valueOf(intString.charAt(i)) + formatterString;
                        } else {
                            formatterString = String.valueOf(intString.charAt(i)) + formatterString;
                        }
                    }
                }

                if (!placeholders.isEmpty()) {
                    String placeholderString = "";
                    for (int i = 0; i < formatterString.length(); i++) {
                        if (formatterString.charAt(i) == '\"') {
                            Object placeholder = placeholders.remove(0);
                            if (placeholder instanceof StyleKey) {
                                placeholder = placeholders.remove(0);
                            }
                            String unquotedPlaceholder = unquote((String) placeholder);
                            // The text is added only when something already precedes the marker in
                            // placeholderString, so a marker at the very start of the number
                            // contributes nothing.
                            placeholderString += (placeholderString.isEmpty()) ? "" : unquotedPlaceholder;

                            i++;
                        } else {
                            placeholderString += String.valueOf(formatterString.charAt(i));
                        }
                    }
                    formatterString = placeholderString;
                }
            }

            if (formatterString != null) {

                toAppendTo.append(formatterString);
            }
        }

        if (getSuffix() != null) {
            toAppendTo.append(unquote(getSuffix()));
        }
        return toAppendTo;
    }

    public Locale getLocale() {
        return locale;
    }

    public DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    public double getDivisor() {
        return divisor;
    }

    public Map getRepeatMap() {
        return repeatMap;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getRepeatChar() {
        return repeatChar;
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        // Only the digits are parsed, by the DecimalFormat with its blank affixes, or by a
        // DecimalFormat for the default locale when none is set; prefix, suffix and inserted text
        // are not handled.
        return (decimalFormat != null) ? decimalFormat.parseObject(source, pos) : new DecimalFormat().parse(source, pos);
    }

    /**
     * Returns a length derived from repeatIndex, or -1. With the fill in the prefix it is
     * repeatIndex itself. Otherwise the number is formatted as in format but without regrouping or
     * inserted text. In the number part, when fitsWithinDigits holds, it is prefix plus number
     * length minus repeatIndex; in the suffix, all three lengths minus repeatIndex; NON, or a
     * hidden zero in the number part, gives -1. Example: prefix "$", number 1234, repeatIndex 2 in
     * the number part gives 1 + 4 - 2 = 3.
     */
    public int computeWidth(Object num) {

        String formatterString = null;
        if (repeatLocation == RepeatLocation.PREFIX) {
            return repeatIndex;
        }

        // Lengths are taken from the unquoted, displayed text.
        int prefix_length = (prefix == null) ? 0 : unquote(prefix).length();
        int suffix_length = (suffix == null) ? 0 : unquote(suffix).length();

        if ((decimalFormat != null) && ((decimalFormat.getMinimumIntegerDigits() != 0) || (decimalFormat.getMinimumFractionDigits() != 0) || ((Number) num).doubleValue() != 0)) {

            formatterString = (scaleCount > 0) ? decimalFormat.format(((Number) num).doubleValue() / divisor) : decimalFormat.format((Number) num);

            char groupingSep = decimalFormat.getDecimalFormatSymbols().getGroupingSeparator();
            boolean isGroupingUsed = decimalFormat.isGroupingUsed();
            if (isGroupingUsed) {
                formatterString = formatterString.replace(String.valueOf(groupingSep), "");
            }
            if ((digitPositions != null) && !digitPositions.isEmpty()) {

                formatterString = blankInsignificantZeros(formatterString);
            }
            if (fitsWithinDigits(formatterString, false) && (repeatLocation == RepeatLocation.DECIMALFORMAT)) {
                return prefix_length + ((formatterString != null) ? formatterString.length() : 0) - repeatIndex;
            }
        }
        if (repeatLocation == RepeatLocation.SUFFIX) {

            return prefix_length + ((formatterString != null) ? formatterString.length() : 0) + suffix_length - repeatIndex;
        }
        return -1;
    }
    public List getDigitPositions() {
        return digitPositions;
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * Replaces the character at each digit position with '?': k ≥ 0 indexes from the right end of
     * the integer part and negative k indexes fractional character -k-1, while positions outside
     * either part are ignored. Example: #0.00 with positions 0 and -2 becomes #?.0?.
     */
    public String maskDigits(String formatterString) {
        String intPart;
        String decPart;
        DecimalFormatSymbols decSymbol = decimalFormat.getDecimalFormatSymbols();
        char decimalSeparator = decSymbol.getDecimalSeparator();

        int decimalIndex = formatterString.indexOf(decimalSeparator);
        boolean hasDecimalSeparator = (decimalIndex != -1);
        intPart = formatterString.substring(0, (hasDecimalSeparator) ? decimalIndex : formatterString.length());
        char[] intCharArray = intPart.toCharArray();

        decPart = (hasDecimalSeparator) ? formatterString.substring(decimalIndex + 1) : "";
        char[] decCharArray = decPart.toCharArray();

        for (Object obj : digitPositions) {
            int k = (Integer) obj;
            if (k >= 0) {
                int indexValue = intCharArray.length - 1 - k;
                if (indexValue >= 0 && indexValue < intCharArray.length) {
                    intCharArray[indexValue] = '?';
                }
            } else {
                int indexValue = -k - 1;
                if (indexValue >= 0 && indexValue < decCharArray.length) {
                    decCharArray[indexValue] = '?';
                }
            }
        }
        return String.copyValueOf(intCharArray) + (hasDecimalSeparator ? decimalSeparator : "") + String.copyValueOf(decCharArray);
    }

    /**
     * Names the part that holds the fill marker; NON means there is none.
     */
    public enum RepeatLocation {
        PREFIX, DECIMALFORMAT, SUFFIX, NON
    }

}
