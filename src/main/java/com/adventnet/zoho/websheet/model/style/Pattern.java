/*
 * Parses spreadsheet number-format codes into java.text formatters and renders cell values with
 * them. splitLiterals first swaps quoted text, escapes and repeat characters for placeholders.
 * parseFormat then handles each semicolon section: it strips bracketed colours and conditions,
 * detects the section's type, and builds a date, duration, message, fraction, decimal or
 * SpecialFormat. Each section is stored as a Pattern keyed by a condition Expression, and the
 * unconditioned section becomes this object's own format. formatCell has resolvePattern pick the
 * section whose condition the value meets, then formatValue builds the ContentStatus;
 * getFormatCode rebuilds a code through toFormatString.
 */
package com.adventnet.zoho.websheet.model.style;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ContentStatus;
import com.adventnet.zoho.websheet.model.Column;
import com.adventnet.zoho.websheet.model.Expression;
import com.adventnet.zoho.websheet.model.FormulaExpression;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.ext.ErrorFormat;
import com.adventnet.zoho.websheet.model.ext.LocaleFractionParser;
import com.adventnet.zoho.websheet.model.ext.ObjectFormat;
import com.adventnet.zoho.websheet.model.ext.SpecialFormat;
import com.adventnet.zoho.websheet.model.ext.ZSDate;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.adventnet.zoho.websheet.model.util.DateUtil;
import com.adventnet.zoho.websheet.model.util.ComponentFactory;
import com.singularsys.jep.parser.Node;

import sheet.functions.RepeatFunction;

import app.formula.ast.ParseErrorNode;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import net.sf.json.JSONArray;

import formats.DateElement;
import app.sheet.format.DurationFormat;
import app.sheet.format.StyleKey;

import app.sheet.DateTimeFormats;
import app.sheet.EngineConfig;

import app.formula.engine.EvalSkipException;
import ast.ParseException;
import app.formula.engine.NameResolver;

/**
 * An instance holds one parsed section, and conditionalPatterns holds its sibling sections. clone
 * copies those sibling patterns recursively, while copyPattern, used by clone and localize, clones
 * only the format and the locale.
 */
public class Pattern implements Cloneable {

    public static final Logger LOG = Logger.getLogger(Pattern.class.getName());
    /**
     * Shared instance that resolvePattern returns for a null or UNDEFINED value. It is built with
     * a null format and null colour, and its locale falls back to the JVM default through
     * setLocale2.
     */
    public static final Pattern UNDEFINED_PATTERN = new Pattern(Cell.Type.UNDEFINED, null, null, null);


    /**
     * parseFormat upper-cases a bracketed word before looking it up here, so "[red]" and "[Red]"
     * both give "#ff0000". A word that is neither in this map nor starts with "#" turns the whole
     * pattern into ERROR.
     */
    private static final Map colorHexByName = new HashMap();

    static {
        colorHexByName.put("BLACK", "#000000");
        colorHexByName.put("BLUE", "#0000ff");
        colorHexByName.put("CYAN", "#00ffff");
        colorHexByName.put("GREEN", "#00ff00");
        colorHexByName.put("MAGENTA", "#ff00ff");
        colorHexByName.put("RED", "#ff0000");
        colorHexByName.put("WHITE", "#ffffff");
        colorHexByName.put("YELLOW", "#ffff00");
    }

    /**
     * Reverse of colorHexByName. toFormatString uses it when not in actual mode, so a stored
     * "#ff0000" is written back as "[RED]"; hex codes not listed here are written as they are.
     */
    private static final Map colorNameByHex;

    static {
        colorNameByHex = new HashMap();
        colorNameByHex.put("#000000", "BLACK");
        colorNameByHex.put("#0000ff", "BLUE");
        colorNameByHex.put("#00ffff", "CYAN");
        colorNameByHex.put("#00ff00", "GREEN");
        colorNameByHex.put("#ff00ff", "MAGENTA");
        colorNameByHex.put("#ff0000", "RED");
        colorNameByHex.put("#ffffff", "WHITE");
        colorNameByHex.put("#ffff00", "YELLOW");
    }
    /**
     * The type of the default section; parseFormat sets it to ERROR when the code cannot be
     * parsed, which compileCustom turns into an exception.
     */
    private Cell.Type type;
    /**
     * Set only through setFormat in the constructors, so any DecimalFormat reached here uses
     * HALF_UP rounding.
     */
    private Format format;
    /**
     * setLocale2 replaces null with the JVM default, so equals and the formatting code can call
     * methods on it without a null check.
     */
    private Locale locale;

    /**
     * localize reorders day, month and year to the target locale only while this is true;
     * compileCustom and the format-wrapping constructor leave it false.
     */
    private boolean localizable = true;

    private boolean custom = false;

    /**
     * When true, equals compares formats with Format.equals even for types that would otherwise
     * compare pattern strings.
     */
    private boolean lenient = false;

    // colour code of the pattern
    private String formatText;

    /**
     * Maps a condition Expression to the Pattern for that section. During parsing a null key
     * temporarily holds the default section; that entry is removed before parseFormat stores the
     * map.
     */
    private Map conditionalPatterns;

    /**
     * Computed lazily by getRegionalType and kept from then on, NONE included.
     */
    private RegionalType regionalType;

    /**
     * Keyed by the workbook's hashCode; cacheFormat replaces the whole map once it reaches 100
     * entries, which keeps its size bounded.
     */
    private Map cacheByWorkbook = new HashMap();

    /**
     * Turns spreadsheet date letters into SimpleDateFormat letters, for example "hh:mm:ss AM/PM"
     * becomes "hh:mm:ss a" and "yyyy-mm-dd" becomes "yyyy-MM-dd". Every m is first made M (month).
     * Only an M run that follows an H, precedes an s, or sits in brackets is turned back to
     * minutes. An AM/PM marker anywhere switches H to h.
     */
    private static String convertToJavaPattern(String pat) {
        // An underscore and the character after it are padding markers; each pair becomes a single
        // space.
        String res = pat.replaceAll("[_].", " ");
        res = res.replace("m", "M");   // converting m --> M
        res = res.replace("h", "H");
        res = res.replace("S", "s");    // converting S --> s
        // The three alternatives are an hour followed by M, an M run followed by seconds, and a
        // bracketed duration "[MM]". In "yyyy-mm-dd" no alternative matches, so MM stays the
        // month.
        java.util.regex.Pattern mpi = java.util.regex.Pattern.compile("(H[^M]*M+)|(M+[^M]*s)|(\\[M+\\])");
        Matcher mpm = mpi.matcher(res);
        StringBuffer sBuf = new StringBuffer();
        boolean found = mpm.find();
        while (found) {
            mpm.appendReplacement(sBuf, mpm.group().replace("M", "m"));
            // as small m is for minutes in java , making all minutes as small letter ie m
            found = mpm.find();
        }
        mpm.appendTail(sBuf);
        res = sBuf.toString();

        // converting format to java below
        res = res.replaceAll("H{2,}", "HH").replaceAll("s{2,}", "ss").replace("D", "d").replaceAll("(?i)[dan]{4,}", "EEEE").replaceAll("((?i)([da]{3}|[n]+))", "EEE").replace("Y", "y").replaceAll("y{3,}", "yyyy");
        res = res.replaceAll("e+", "yyyy");
        String tzPtrn = ".*((?i)[a]([m]?([/][p])[m]?)?).*";
        // The regex matches any "a", "am" or "a/p" style marker; for "hh:mm AM/PM" it matches, so
        // the hours become twelve-hour "h".
        boolean isTZ = res.matches(tzPtrn); // check for an AM/PM marker
        if (isTZ) {
            res = res.replace("H", "h");
        }
        // Replaces the "AM/PM" or "A/P" marker text with Java's single "a" letter.
        res = res.replaceAll("(?=.*)((?i)[a][m]?)/((?i)[p][m]?)(?=.*)", "a");
        res = res.replace("A", "a");  // converting A to small a  as a means AM/PM in JAVA
        res = res.replace("g", "G");
        res = res.replace("f", "F");
        return res;
    }

    /**
     * Rebuilds the code for one section. With actual true it keeps Java forms: hex colours, "{0}"
     * for text and single-quoted date literals. With false it writes user-facing code: colour
     * names, "@" for the text, double quotes and currency symbols pulled out of quoted literals.
     */
    private static String toFormatString(Pattern pattern, boolean actual) {
        StringBuilder formatString = new StringBuilder();
        if (pattern.getFormatText() != null) {
            String colorCode = pattern.getFormatText();
            if (!actual && colorNameByHex.containsKey(colorCode)) {
                colorCode = (String) colorNameByHex.get(colorCode);
            }
            formatString.append("[").append(colorCode).append("]");
        }
        String formatPtrn = null;
        if (pattern.getFormatter() instanceof SpecialFormat) {
            formatPtrn = ((SpecialFormat) pattern.getFormat()).toPattern();
        } else if (pattern.getType().equals(Cell.Type.FRACTION)) {
            formatPtrn = ((LocaleFractionParser) pattern.getFormat()).formatPattern();
        } else if (pattern.getType().equals(Cell.Type.DATE) || pattern.getType().equals(Cell.Type.TIME) || pattern.getType().equals(Cell.Type.DATETIME)) {
            formatPtrn = ((SimpleDateFormat) pattern.getFormat()).toPattern();
            if (!actual) {
                formatPtrn = formatPtrn.replace('\'', '"');
            }
        } else if (pattern.getType().equals(Cell.Type.STRING)) {
            // A MessageFormat pattern such as "abc {0}" becomes "abc \"{0}\"". Split on quotes it
            // gives ["abc ", "{0}"]: even parts are literals and are re-quoted, odd parts are the
            // argument. The result is "\"abc \"@" for display or "\"abc \"{0}\"" in actual mode.
            String str = ((MessageFormat) pattern.getFormat()).toPattern();
            formatPtrn = "";
            // An empty MessageFormat pattern is written as an explicit empty literal so the
            // section is not lost.
            if ("".equals(str)) {
                formatPtrn = "\"\"";
            } else {
                str = str.replace("{0}", "\"{0}\"");
                String[] sb = str.split("\"");
                for (int i = 0; i < sb.length; i++) {
                    String aStr = sb[i];
                    if ("".equals(aStr)) {
                        continue;
                    }
                    if (i % 2 == 0) {
                        if (!actual) {
                            // Drops the single quotes MessageFormat needs for escaping and turns
                            // doubled quotes back into one apostrophe.
                            aStr = aStr.replaceAll("(?<!')'", "").replaceAll("''", "'");
                        }
                        formatPtrn += "\"" + aStr + "\"";
                    } else {
                        formatPtrn += actual ? "{0}" : "@";
                    }
                }
            }
        } else if (pattern.getType().equals(Cell.Type.FLOAT) || pattern.getType().equals(Cell.Type.PERCENTAGE) || pattern.getType().equals(Cell.Type.CURRENCY) || pattern.getType().equals(Cell.Type.SCIENTIFIC)) {
            DecimalFormat df = (DecimalFormat) pattern.getFormat();
            formatPtrn = df.toLocalizedPattern();  // only the positive part is kept
            // toLocalizedPattern uses the locale's own separators; anything from the negative
            // subpattern on is dropped here.
            int pos = formatPtrn.indexOf(";");
            if (pos != -1) {
                formatPtrn = formatPtrn.substring(0, pos);
            }
            // parseFormat removed the sign after E because DecimalFormat does not accept it, so
            // "E+" is restored when writing the code back.
            if (pattern.getType().equals(Cell.Type.SCIENTIFIC)) {
                formatPtrn = formatPtrn.replaceAll("E", "E+");
            }
        }
        // In display mode quoted literals are normalised against the SpecialFormat's locale when
        // it has one, otherwise against the pattern's locale.
        if (!actual) {
            Format format = pattern.getFormatter();
            Locale loc = null;
            if (format instanceof SpecialFormat) {
                loc = ((SpecialFormat) format).getLocale();
            } else {
                loc = pattern.getLocale();
            }

            if (loc == null) {
                loc = pattern.getLocale();
            }
            formatPtrn = normalizeLiterals(formatPtrn, pattern.getLocale(), loc, pattern.getType());
        }
        // SpecialFormat output keeps the generic currency sign. It is replaced with the symbol for
        // a locale built from the pattern's language and, when they differ, the SpecialFormat
        // locale's country.
        Format format = pattern.getFormat();
        if (format instanceof SpecialFormat) {
            SpecialFormat sptFrmt = (SpecialFormat) format;
            Locale loc = sptFrmt.getLocale();
            Locale patternLocale = pattern.getLocale();
            if (loc != null && !patternLocale.equals(loc)) {
                patternLocale = ComponentFactory.localeOf(patternLocale.getLanguage(), loc.getCountry());
            }
            String replacement = ComponentFactory.localeCurrencySymbol(patternLocale);
            if (formatPtrn != null) {
                formatPtrn = formatPtrn.replace(String.valueOf('\u00a4'), replacement);
            }
        }
        formatString.append(formatPtrn);
        return formatString.toString();
    }

    /**
     * Maps one run of SimpleDateFormat letters to a DateElement for localize. Exact matches are
     * tested before prefix matches, so "EE" and "EEE" are short weekdays while "EEEE…" is long,
     * and "MMM" is a short textual month while "MM" is numeric. "d" is a short day and any run
     * starting with "dd" a long one. Anything unmatched, including quoted text, becomes a text
     * element with its single quotes removed.
     */
    private static DateElement toDateElement(String element) {
        if (element.equals("EEE") || element.equals("EE")) {
            DateElement elem = new DateElement("day-of-week");
            elem.setStyle("short");
            return elem;
        } else if (element.startsWith("EEEE")) {
            DateElement elem = new DateElement("day-of-week");
            elem.setStyle("long");
            return elem;
        } else if (element.startsWith("w")) {
            return new DateElement("week-of-year");
        } else if (element.startsWith("G")) {
            return new DateElement("era");
        } else if (element.startsWith("QQ")) {
            DateElement elem = new DateElement("quarter");
            elem.setStyle("long");
            return elem;
        } else if (element.equals("d")) {
            DateElement elem = new DateElement("day");
            elem.setStyle("short");
            return elem;
        } else if (element.startsWith("dd")) {
            DateElement elem = new DateElement("day");
            elem.setStyle("long");
            return elem;
        } else if (element.equals("M")) {
            DateElement elem = new DateElement("month");
            elem.setTextual("false");
            elem.setStyle("short");
            return elem;
        } else if (element.equals("MM")) {
            DateElement elem = new DateElement("month");
            elem.setTextual("false");
            elem.setStyle("long");
            return elem;
        } else if (element.equals("MMM")) {
            DateElement elem = new DateElement("month");
            elem.setTextual("true");
            elem.setStyle("short");
            return elem;
        } else if (element.startsWith("MMMM")) {
            DateElement elem = new DateElement("month");
            elem.setTextual("true");
            elem.setStyle("long");
            return elem;
        } else if (element.equals("yy")) {
            DateElement elem = new DateElement("year");
            elem.setStyle("short");
            return elem;
        } else if ("y".equals(element) || element.startsWith("yyy")) {
            DateElement elem = new DateElement("year");
            elem.setStyle("long");
            return elem;
        } else if (element.startsWith("hh") || element.startsWith("HH")) {
            DateElement elem = new DateElement("hours");
            elem.setStyle("long");
            return elem;
        } else if (element.startsWith("h") || element.startsWith("H")) {
            DateElement elem = new DateElement("hours");
            return elem;
        } else if (element.startsWith("mm")) {
            DateElement elem = new DateElement("minutes");
            elem.setStyle("long");
            return elem;
        } else if (element.startsWith("m")) {
            DateElement elem = new DateElement("minutes");
            return elem;
        } else if (element.startsWith("ss")) {
            DateElement elem = new DateElement("seconds");
            elem.setStyle("long");
            return elem;
        } else if (element.startsWith("s")) {
            DateElement elem = new DateElement("seconds");
            return elem;
        } else if (element.startsWith("a")) {
            DateElement elem = new DateElement("am-pm");
            return elem;
        } else {
            DateElement elem = new DateElement("text");
            elem.setText(element.replace("'", ""));
            return elem;
        }
    }

    /**
     * Null input becomes "", and a value with no quotes or only an empty literal is returned
     * unchanged. Otherwise the locale's currency symbol becomes the generic sign and each quoted
     * literal is split so that currency, percent and minus characters stand outside the quotes.
     * With symbol S, "\"S Total\"0" becomes "S\" Total\"0".
     */
    private static String normalizeLiterals(String value, Locale clientLoc, Locale loc, Cell.Type type) {
        if (value == null) {
            return "";
        }
        if (!value.contains("\"") || value.equals("\"\"")) {
            return value;
        }

        DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance(loc);
        String symbol = dfs.getCurrency().getCurrencyCode();
        symbol = ComponentFactory.currencySymbol(symbol);

        // Folding the symbol to the generic sign first lets the loop recognise it inside a literal
        // whatever its length; it is written back as the symbol.
        value = value.replace(symbol, String.valueOf('\u00a4'));
        String[] portion = value.split("\"");
        String result = "";
        for (int i = 0; i < portion.length; i++) {
            String substr = portion[i];
            if ("".equals(substr)) {
                continue;
            }
            if (i % 2 == 0) {
                result += substr;
            } else {
                int len = substr.length();
                String str = "";
                for (int j = 0; j < len; j++) {
                    char c = substr.charAt(j);
                    if (c == '\u00a4' || c == '%' || c == '-') {
                        if (str.length() > 0) {
                            result += "\"" + str + "\"";
                            str = "";
                        }
                        result += c == '\u00a4' ? symbol : c;
                    } else {
                        str += c;
                    }
                }
                if (str.length() > 0) {
                    result += "\"" + str + "\"";
                }
            }
        }
        return result;
    }

    /**
     * Joins the date part and the time part with one space. When neither exists it returns "",
     * which forDate treats as "no pattern".
     */
    private static String formatZSDate(ZSDate date) {
        ZSDate.DateFormat2 df = date.getDateFormat();
        ZSDate.TimeFormat tf = date.getTimeFormat();
        String formatStr = null;
        if (df != null) {
            formatStr = formatDate(df);
            if (tf != null) {
                formatStr += " " + formatTime(tf);
            }
        } else if (tf != null) {
            formatStr = formatTime(tf);
        } else {
            return "";
        }
        return formatStr;
    }

    /**
     * Classifies one section that is already in Java form. Empty text is STRING. Without date
     * letters, or with a lone E, it is numeric: "@" text, "/" fraction, E scientific, then "%"
     * percentage, the generic currency sign currency, else FLOAT. With date letters it is DATE,
     * TIME or DATETIME depending on which letter groups occur. Mixed or malformed codes give
     * ERROR.
     */
    private static Cell.Type detectType(String pattern, DecimalFormatSymbols dfs) {
        pattern = pattern.trim();
        if ("".equals(pattern)) {
            return Cell.Type.STRING;
        }
        char zeroSymbol = dfs.getZeroDigit();
        // True only when E is the sole pattern letter, because E belongs to the excluded set
        // itself; "0.00E+00" qualifies, while "EEE" or "0E00E" does not.
        boolean isSci = pattern.matches("[^" + "GyMwWDdFE" + "aHkKhmsSzZ" + "]*" + "E" + "[^" + "GyMwWDdFE" + "aHkKhmsSzZ" + "]*");
        if (isSci || !pattern.matches(".*[" + "GyMwWDdFE" + "aHkKhmsSzZ" + "].*")) {

            char decSymbol = dfs.getDecimalSeparator();
            char percentage = dfs.getPercent();

            // Text may only be mixed with literals: "\"Name: \"@" is STRING, but "0.0@" mixes
            // digit placeholders with text and is ERROR.
            if (!isSci && pattern.contains("@")) {
                String patternMatcher = "[^" + percentage + decSymbol + "#" + zeroSymbol + "?]*";
                if (java.util.regex.Pattern.matches(patternMatcher, pattern)) {
                    return Cell.Type.STRING;
                } else {
                    return Cell.Type.ERROR;
                }
            }

            // An optional whole part, whitespace, then numerator/denominator: "# ?/?" matches and
            // is FRACTION, while "/0" starts with a slash and is ERROR. The zero used is the
            // locale's zero digit.
            if (!isSci && pattern.contains("/")) {
                String fractionMatcher = "([#]*[" + zeroSymbol + "]*[?]*)";
                String matcher = "(" + fractionMatcher + "(\\s)+)?" + fractionMatcher + "(\\s)*" + "[/]" + "(\\s)*" + fractionMatcher;
                if (pattern.startsWith("/") || pattern.endsWith("/") || !java.util.regex.Pattern.matches(matcher, pattern)) {
                    return Cell.Type.ERROR;
                }
                return Cell.Type.FRACTION;
            }

            if (isSci) {
                // Requires an optional mantissa with optional decimals, E with an optional sign,
                // an exponent of placeholders, and no second E or percent sign outside it.
                String scientificMatcher = "[^E%]*([#]*[" + zeroSymbol + "?]*([" + decSymbol + "][" + zeroSymbol + "?]*[#]*)?)[E][+-]?([#]*[" + zeroSymbol + "?]*)[^E%]*";

                if (!java.util.regex.Pattern.matches(scientificMatcher, pattern)) {
                    return Cell.Type.ERROR;
                }
                return Cell.Type.SCIENTIFIC;
            }
            if (pattern.contains("%")) {
                return Cell.Type.PERCENTAGE;
            }

            if (pattern.indexOf('\u00a4') != -1) {
                return Cell.Type.CURRENCY;
            }
            return Cell.Type.FLOAT;
        } else {
            // Digit placeholders, text or percent mixed into a date code cannot be formatted by
            // one SimpleDateFormat, so they are rejected.
            if (pattern.contains("@") || pattern.contains("#") || pattern.contains(String.valueOf(zeroSymbol))
                    || pattern.contains("?") || pattern.contains("%")) {
                return Cell.Type.ERROR;
            }

            // With no time letters it is a DATE; for example "dd/MM/yyyy" lands here even though
            // it contains slashes.
            if (java.util.regex.Pattern.matches("[^" + "aHkKhmsSzZ" + "]+", pattern)) {
                return Cell.Type.DATE;
            }

            // With no date letters it is a TIME, as in "HH:mm"; a code with both groups, such as
            // "dd HH", falls through to DATETIME.
            if (java.util.regex.Pattern.matches("[^" + "GyMwWDdFE" + "]+", pattern)) {
                return Cell.Type.TIME;
            }

            return Cell.Type.DATETIME;
        }
    }

    /**
     * Builds a pattern from a parsed date entry. If the generated string is one of the locale's
     * built-in date, time or duration patterns, it is used directly in actual form. DATETIME is
     * accepted when both its date half and its time half are built in. Anything else goes through
     * compileCustom, and a rejected code yields null.
     */
    public static Pattern forDate(ZSDate date, Locale loc, Cell.Type type) {
        String pattern = formatZSDate(date);
        if (pattern.isEmpty()) {
            return null;
        }
        List datePatterns = JSONArray.toList(DateTimeFormats.getDatePatterns(loc));
        List timePatterns = JSONArray.toList(DateTimeFormats.getTimePatterns(loc));
        List durationPatterns = DateTimeFormats.getDurationPatterns();
        if ((type == Cell.Type.TIME && durationPatterns.contains(pattern)) || (type == Cell.Type.DATE && datePatterns.contains(pattern)) || (type == Cell.Type.TIME && timePatterns.contains(pattern))) {
            return new Pattern(type, pattern, loc, true);
        } else if (type == Cell.Type.DATETIME) {
            // Candidate start markers for the time half, tried in this order; the first one
            // present splits the pattern. "dd/MM/yyyy HH:mm" matches only "H" and gives date
            // "dd/MM/yyyy" and time "HH:mm". The date half excludes the one separator character
            // before the marker.
            String builtInTimeFormat = "z h,ah,a h,'kl,h,H";
            String[] arr = builtInTimeFormat.split(",");
            String date1 = "";
            String time = "";
            for (String element : arr) {
                if (pattern.contains(element)) {
                    date1 = pattern.substring(0, pattern.indexOf(element) - 1);
                    time = pattern.substring(pattern.indexOf(element));
                    break;
                }
            }
            date1 = date1.trim();
            time = time.trim();

            if (datePatterns.contains(date1) && timePatterns.contains(time)) {
                return new Pattern(type, pattern, loc, true);
            }
        }
        try {
            // actual is false here, so the generated string still passes through
            // convertToJavaPattern.
            return compileCustom(pattern, loc, false);
        } catch (IllegalArgumentException ex) {
            LOG.log(Level.WARNING, "Illegal arguement exception while creating custom format for date inputs");
            return null;
        }

    }

    /**
     * Literal positions count the digit placeholders to the literal's right, the same numbering
     * parseFormat builds. Position 4 gives the "###-####" shape. Values above 9999999 use a second
     * section whose prefix is "(" and whose ")" sits before the seventh digit from the right.
     */
    public static Pattern phoneNumberPattern(Locale loc) {
        Map posMapping = new HashMap();
        posMapping.put(4, "-");
        DecimalFormat df = new DecimalFormat();
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(loc);
        df.setDecimalFormatSymbols(dfs);
        df.setGroupingUsed(false);
        df.setMaximumFractionDigits(0);
        SpecialFormat frmt = new SpecialFormat(posMapping, null, null, df, null, 1, null);    // position literals, prefix, suffix, number format, question-mark positions, divisor, locale
        Pattern pattern = new Pattern(Cell.Type.FLOAT, loc, frmt, null);
        posMapping = new HashMap();
        posMapping.put(4, "-");
        posMapping.put(7, ")");
        frmt = new SpecialFormat(posMapping, "(", null, df, null, 1, null);
        pattern.addConditionText(">9999999", new Pattern(Cell.Type.FLOAT, loc, frmt, null));
        return pattern;
    }

    /**
     * Adds up literal lengths for a suffix split on quotes, whose odd parts line up one to one
     * with the remaining literals. Unquoted text counts only after a repeat StyleKey has been
     * seen. Leftover literals past the suffix add their lengths, and a StyleKey among them resets
     * the total to 0. parseFormat uses the result as the repeat position inside the suffix.
     */
    private int countLiteralLength(String formatText, List literals, int count) {
        String[] literalPart = formatText.split("\"");
        int index = 0;
        boolean changed = false;
        for (int i = 0; i < literalPart.length; i++) {
            String subPart = literalPart[i];
            if (i % 2 == 0) {
                if (changed) {
                    count += subPart.length();
                }
            } else {
                Object obj = literals.get(index);
                if (obj instanceof StyleKey) {
                    changed = true;
                } else {
                    count += ((String) obj).length();
                }
                index++;
            }
        }
        while (index < literals.size()) {
            Object obj = literals.get(index);
            if (obj instanceof StyleKey) {
                count = 0;
            }
            if (obj instanceof String) {
                count += ((String) obj).length();
            }
            index++;
        }
        return count;
    }

    /**
     * Keeps the token positions that fall inside the section with the given index. With semicolons
     * at 3 and 7, segment 1 keeps positions 4 to 6 and segment 0 keeps those below 3. A code
     * without semicolons returns a copy of every position.
     */
    private ArrayList tokensInSegment(String formatText, int segment, List tokenPositions) {
        ArrayList posFN = new ArrayList(); //positions of the semicolons
        int index = formatText.indexOf(';');
        while (index != -1) {
            posFN.add(index);
            index = formatText.indexOf(';', ++index);
        }
        if (posFN.isEmpty()) {
            return new ArrayList(tokenPositions);
        }
        ArrayList result = new ArrayList();
        for (Object tokenPosition : tokenPositions) {
            index = (Integer) tokenPosition;
            if (index < (Integer) posFN.get(segment)) {
                if (segment != 0) {
                    if (index > (Integer) posFN.get(segment - 1)) {
                        result.add(index);
                    }
                } else {
                    result.add(index);
                }
            }
        }
        return result;
    }

    /**
     * Nine minimum integer digits keep leading zeros. Dashes at positions 6 and 4, counted from
     * the right, give the 000-00-0000 layout, so 12345678 is padded to 012345678 before the
     * literals are placed.
     */
    public static Pattern ssnPattern(Locale loc) {
        Map posMapping = new HashMap();
        posMapping.put(4, "-");
        posMapping.put(6, "-");
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(0);
        df.setMinimumIntegerDigits(9);
        df.setGroupingUsed(false);
        SpecialFormat frmt = new SpecialFormat(posMapping, null, null, df, null, 1, null);
        return new Pattern(Cell.Type.FLOAT, loc, frmt, null);
    }

    /**
     * Hours use "[H…]" for DURATION, "h" for twelve-hour and "H" for twenty-four-hour. Minutes
     * always follow, and seconds only when their count is positive. isRoundUp adds " a" and
     * isShowSeconds adds " z". With two hour, two minute and zero second digits, TWELVE_HR and
     * isRoundUp set, the result is "hh:mm a". Zero hour digits give "".
     */
    private static String formatTime(ZSDate.TimeFormat tf) {
        if (tf == null) {
            return null;
        }
        int hours = tf.getHourDigits();
        int minutes = tf.getMinuteDigits();
        int seconds = tf.getSecondDigits();
        boolean roundup = tf.isRoundUp();
        boolean truncate = tf.isShowSeconds();
        ZSDate.TimeType timeType = tf.getTimeType();

        StringBuilder sb = new StringBuilder();

        if (hours > 0) {
            switch (timeType) {
                case DURATION:
                    sb.append("[");
                    sb.append(RepeatFunction.repeatText("H", hours));
                    sb.append("]");
                    break;
                case TWELVE_HR:
                    sb.append(RepeatFunction.repeatText("h", hours));
                    break;
                case TWENTY_FOUR_HR:
                    sb.append(RepeatFunction.repeatText("H", hours));
                    break;
                default:
                    break;
            }
            sb.append(":");
            sb.append(RepeatFunction.repeatText("m", minutes));
            if (seconds > 0) {
                sb.append(":");
                sb.append(RepeatFunction.repeatText("s", seconds));
            }
            if (roundup) {
                sb.append(" a");
            }
            if (truncate) {
                sb.append(" z");
            }
        }
        return sb.toString();
    }

    /**
     * No SpecialFormat is needed: five minimum integer digits and no grouping turn 501 into
     * "00501".
     */
    public static Pattern zipCodePattern(Locale loc) {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(0);
        df.setMinimumIntegerDigits(5);
        df.setGroupingUsed(false);
        return new Pattern(Cell.Type.FLOAT, loc, df, null);
    }

    /**
     * Nine-digit form with a dash before the last four digits, the 00000-0000 layout.
     */
    public static Pattern zipCode4Pattern(Locale loc) {
        Map posMapping = new HashMap();
        posMapping.put(4, "-");
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(0);
        df.setMinimumIntegerDigits(9);
        df.setGroupingUsed(false);
        SpecialFormat frmt = new SpecialFormat(posMapping, null, null, df, null, 1, null);
        return new Pattern(Cell.Type.FLOAT, loc, frmt, null);
    }

    /**
     * Fills type, format, formatText and conditionalPatterns from one code. Literals are collected
     * once for the whole string and consumed in order by processQuotes and the literal loops, so
     * sections and their prefix, digit, fraction and suffix parts must be handled left to right.
     * Any rejected section stops parsing with type ERROR.
     */
    private void parseFormat(String formatString, Locale userLocale, boolean actual) {
        // processing literals
        boolean computeType = type == null;
        List literals = new ArrayList();    //Every Object added here can only be a String or a StyleKey.
        ArrayList tokenPositions = new ArrayList(); // positions of the StyleKeys in the split pattern

        //Split the format string into its lexical components while preserving '*[ckey] and '[literal]'.
        String jPattern;
        // splitLiterals reads past the end of the string for an unterminated quote or a trailing
        // backslash or underscore, so that exception means the code is malformed.
        try {
            jPattern = splitLiterals(literals, formatString, tokenPositions);
        } catch (java.lang.StringIndexOutOfBoundsException e) {
            type = Cell.Type.ERROR;
            return;
        }
        String key = null;
        // The repeat character of the last StyleKey is passed to every SpecialFormat built below.
        // The lookup uses StyleKey.getInstance() as the probe object for lastIndexOf.
        if (literals.lastIndexOf(StyleKey.getInstance()) != -1) {
            key = ((StyleKey) literals.get(literals.lastIndexOf(StyleKey.getInstance()))).getKey();
        }

        // Literals are now empty quote pairs in jPattern, so a semicolon inside quoted text cannot
        // split a section.
        String[] formats = jPattern.split(";");
        Map formatBySection = new HashMap();

        // Counts bracketed comparisons across all sections; a third one makes the pattern ERROR.
        int compCount = 0;
        int sectionIndex = 0;
        boolean prefixFound = false;
        boolean suffixFound = false;
        for (String sub : formats) {
            // Always asks for segment 0, so every section starts from the token positions before
            // the first semicolon. colorPos starts at the last of those positions, or -1 when
            // there is none.
            ArrayList tokensInSegment = tokensInSegment(jPattern, 0, tokenPositions);
            int colorPos = tokensInSegment.isEmpty() ? -1 : (Integer) tokensInSegment.get(tokensInSegment.size() - 1);
            StringBuilder formatBuff = new StringBuilder();
            // Literal text was replaced by empty quote pairs, so only even parts carry format
            // characters and brackets; odd parts are empty.
            String[] subArray = sub.split("\"");
            String colorPtrn = null;
            boolean customDurationFormat = false;
            String condPtrn = null;
            for (int i = 0; i < subArray.length; i++) {
                String subString = subArray[i];
                if (i % 2 == 0) {
                    int pcb = subString.indexOf("[");
                    int pcb2 = subString.indexOf("]");
                    // Removes bracket groups one at a time, restarting the search after each
                    // removal because the indices shift.
                    while ((pcb != -1 && pcb2 != -1)) {
                        // A "]" before the next "[", as in "]x[", is malformed.
                        if (pcb2 < pcb) {
                            type = Cell.Type.ERROR;
                            return;
                        }
                        String buff = subString.substring(pcb + 1, pcb2);
                        if (colorPos == -1) {
                            colorPos = -1;
                        } else {
                            // The repeat position was measured in the text before brackets were
                            // removed, so it moves left by the removed length.
                            colorPos -= (pcb2 - pcb);
                        }
                        if (buff.contains("[")) {
                            type = Cell.Type.ERROR;
                            return;
                        }
                        // "[h]", "[mm]" or "[SS]" are elapsed-time markers. They stay in the text
                        // and make a TIME section a DurationFormat.
                        boolean dateTime = buff.matches("(?i)([HMS])\\1*");
                        // bracketed hour, minute or second parts mark a duration format and stay in the pattern
                        customDurationFormat = customDurationFormat || dateTime;
                        if (dateTime) {
                            pcb = subString.indexOf("[", pcb + 1);
                            pcb2 = subString.indexOf("]", pcb2 + 1);
                        } else {
                            // Anything not starting with a comparison operator is a colour; "$-…"
                            // tags are dropped without a colour, and "#…" is kept as a literal hex
                            // code.
                            if ((!buff.startsWith("<")) && (!buff.startsWith(">")) && !buff.startsWith("=")) {
                                if (!buff.startsWith("$-")) {
                                    if (!buff.startsWith("#")) {
                                        colorPtrn = (String) colorHexByName.get(buff.toUpperCase());
                                        if (colorPtrn == null) {
                                            type = Cell.Type.ERROR;
                                            return;
                                        }
                                    } else {
                                        colorPtrn = buff;
                                    }
                                }
                            } else {
                                compCount++;
                                if (compCount > 2) {
                                    type = Cell.Type.ERROR;
                                    return;
                                }
                                // The operand after the operator must parse as a number in the
                                // pattern's locale: "[>=100]" checks "100", while "[>abc]" gives
                                // ERROR.
                                String matchStr = buff.substring(this.operatorLength(buff));
                                Cell.Type expDType = CellValue.parse(matchStr, this.locale).getType();
                                if (!expDType.isNumberType()) {
                                    type = Cell.Type.ERROR;
                                    return;
                                }

                                condPtrn = buff;
                            }

                            if (pcb > 0) {
                                subString = subString.substring(0, pcb) + subString.substring(pcb2 + 1);
                            } else {
                                subString = subString.substring(pcb2 + 1);
                            }
                            pcb = subString.indexOf("[");
                            pcb2 = subString.indexOf("]");
                        }

                    }
                    // A bracket left unpaired after all pairs are gone, such as "0[", is
                    // malformed.
                    if (pcb != -1 || pcb2 != -1) {
                        type = Cell.Type.ERROR;
                        return;
                    }

                }
                formatBuff.append(subString);
                if (i < subArray.length - 1) {
                    formatBuff.append("\"");
                }
            }
            // String.split drops trailing empty strings, so placeholders at the end of the section
            // would vanish; "0\"\"" splits to just ["0"], and the pair is appended back here.
            if (sub.endsWith("\"\"\"\"")) {
                formatBuff.append("\"\"\"\"");
            } else if (sub.endsWith("\"\"")) {
                formatBuff.append("\"\"");
            }
            String formatPtrn = formatBuff.toString();
            // The client locale's currency symbol becomes the generic sign so detectType and
            // DecimalFormat see one character whatever the symbol's length. Date and text sections
            // swap it back later.
            DecimalFormatSymbols clientDfs = new DecimalFormatSymbols(userLocale == null ? this.locale : userLocale);
            String currencySymbol = clientDfs.getCurrency().getCurrencyCode();

            currencySymbol = ComponentFactory.currencySymbol(currencySymbol);
            formatPtrn = formatPtrn.replace(currencySymbol, String.valueOf('\u00a4'));
            if (!actual) {
                formatPtrn = convertToJavaPattern(formatPtrn);
            }
            Cell.Type formatType;
            // Separators and the zero digit for parsing this section come from the pattern's
            // locale, not from the client locale used for the currency symbol.
            DecimalFormatSymbols dfs = new DecimalFormatSymbols(this.locale);
            if (computeType) {
                formatType = detectType(formatPtrn, dfs);
                // A currency symbol containing a double quote cannot be told apart from literal
                // quoting outside a CURRENCY section, so such a section is refused.
                if (formatType != Cell.Type.CURRENCY && currencySymbol.indexOf('"') != -1 && formatPtrn.indexOf('\u00a4') != -1) {
                    formatType = Cell.Type.ERROR;
                }
                if (formatType == Cell.Type.ERROR) {
                    type = formatType;
                    return;
                }
            } else {
                formatType = getType();
            }
            Format format = null;
            // Date codes get the real symbol back. Outside actual mode, existing apostrophes are
            // doubled and runs of letters that are not pattern letters are single-quoted, so
            // SimpleDateFormat prints them as text.
            if (formatType.equals(Cell.Type.DATE) || formatType.equals(Cell.Type.TIME) || formatType.equals(Cell.Type.DATETIME)) {
                formatPtrn = formatPtrn.replace(String.valueOf('\u00a4'), currencySymbol);
                if (!actual) {
                    StringBuilder regexBuilder = new StringBuilder();
                    regexBuilder.append("(?i)[a-z&&[^").append("aHkKhmsSzZ").append("GyMwWDdFE").append("]]+");
                    String escapeLiteralRegex = regexBuilder.toString();
                    formatPtrn = formatPtrn.replaceAll("[']", "''").replaceAll(escapeLiteralRegex, "'$0'");
                }
                // Re-inserts the collected literals in actual form. Backslash escapes become
                // quoted single characters, and double quotes become the single quotes
                // SimpleDateFormat uses.
                formatPtrn = processQuotes(formatPtrn, literals, true, tokensInSegment);
                if (formatPtrn.contains("\\")) {
                    formatPtrn = formatPtrn.replaceAll("\\\\(.)", "\"$1\"");
                }
                formatPtrn = formatPtrn.replace("\"", "'");
                formatPtrn = formatPtrn.replace(String.valueOf('\u00a4'), currencySymbol);
                // Only a TIME section with bracketed elapsed units becomes a DurationFormat; a
                // date or datetime with brackets still becomes a SimpleDateFormat.
                if (customDurationFormat && formatType.equals(Cell.Type.TIME)) {
                    format = new DurationFormat(formatPtrn);
                } else {
                    format = new SimpleDateFormat(formatPtrn, this.locale);
                }
            } else if (formatType.equals(Cell.Type.STRING)) {
                // "@" becomes MessageFormat's argument "{0}". Apostrophes are doubled because
                // MessageFormat treats a single one as a quote, and double-quoted literals become
                // single-quoted ones.
                if (!actual) {
                    formatPtrn = formatPtrn.replaceAll("@", "{0}");
                }
                formatPtrn = processQuotes(formatPtrn, literals, true, tokensInSegment);
                if (formatPtrn.contains("\\")) {
                    formatPtrn = formatPtrn.replaceAll("\\\\(.)", "\"$1\"");

                }
                if (!actual) {
                    formatPtrn = formatPtrn.replaceAll("[']", "''");
                }
                formatPtrn = formatPtrn.replace("\"", "'").replace(String.valueOf('\u00a4'), currencySymbol);
                format = new MessageFormat(formatPtrn, this.locale);

            } else {
                // Numeric sections are cut into prefix, digit pattern, fraction digits and suffix.
                // Literals inside the digits go to literalMap, '?' placeholders to
                // questionPositions and trailing commas to divisor. A SpecialFormat wraps the
                // resulting DecimalFormat when any of these parts is present.
                double divisor = 1.0;
                String prefix;
                String suffix;
                Map literalMap;
                List questionPositions;
                // The fraction parser receives the whole section, with literals restored and the
                // real currency symbol, and handles its layout itself.
                if (formatType.equals(Cell.Type.FRACTION)) {
                    formatPtrn = processQuotes(formatPtrn, literals, true, tokensInSegment);
                    formatPtrn = formatPtrn.replace(String.valueOf('\u00a4'), currencySymbol);
                    format = new LocaleFractionParser(formatPtrn, getLocale());
                    literalMap = null;
                    prefix = null;
                    suffix = null;
                    questionPositions = null;

                } else {
                    // DecimalFormat's exponent syntax has no sign, so "0.00E+00" becomes
                    // "0.00E00"; toFormatString restores "E+".
                    if (formatType == Cell.Type.SCIENTIFIC) {
                        formatPtrn = formatPtrn.replaceAll("[E][+-]", "E");
                    }

                    char decimalSeparator = dfs.getDecimalSeparator();
                    char groupingSeparator = dfs.getGroupingSeparator();
                    char zeroSymbol = dfs.getZeroDigit();
                    // without any digit placeholder the whole pattern acts as prefix
                    prefix = formatPtrn;

                    String nFormat = null;
                    String fractionPtrn = null;

                    // The digit part starts at the first '#' or, failing that, the earliest '?',
                    // zero or decimal separator; everything before is the prefix. For "#,##0.00"
                    // it starts at 0, the prefix is empty and the sections below give integer
                    // "#,##0" and fraction "00".
                    int position = formatPtrn.indexOf(decimalSeparator);
                    int position2 = formatPtrn.indexOf("#");

                    if (position2 != -1 && (position == -1 || position2 <= position)) {
                        position = position2;
                    } else {
                        position2 = formatPtrn.indexOf("?");
                        int zeroPos = formatPtrn.indexOf(zeroSymbol);

                        if (position2 != -1 && (zeroPos == -1 || position2 <= zeroPos)
                                && (position == -1 || position2 <= position)) {
                            position = position2;
                        } else if ((zeroPos != -1) && (position == -1 || zeroPos <= position)) {
                            position = zeroPos;
                        }
                    }
                    if (position != -1) {
                        prefix = formatPtrn.substring(0, position);
                        String sufFormat = formatPtrn.substring(position);

                        // Finds the last digit placeholder. Without a decimal separator it is the
                        // last '?' or zero. With one it is the last '#' unless that sits before
                        // the separator, in which case it is the last '?' or zero, or the
                        // separator itself when no placeholder follows. In "#,##0.00" the last '#'
                        // is at 3, before the separator at 5, so the last zero at 7 is used.
                        int sufFrmtPosOfDot = sufFormat.indexOf(decimalSeparator);
                        int sufFrmtZeroPos = sufFormat.lastIndexOf(zeroSymbol);
                        int sufFrmtPosOfQn = sufFormat.lastIndexOf("?");

                        int sufFrmtZeroOrHashPos = -1;
                        if (sufFrmtPosOfDot == -1) {
                            sufFrmtZeroOrHashPos = sufFrmtPosOfQn > sufFrmtZeroPos ? sufFrmtPosOfQn : sufFrmtZeroPos;
                        } else {
                            sufFrmtZeroOrHashPos = sufFormat.lastIndexOf("#");
                        }

                        if (sufFrmtZeroOrHashPos == -1 || (sufFrmtPosOfDot != -1 && sufFrmtZeroOrHashPos < sufFrmtPosOfDot)) {
                            if (sufFrmtPosOfDot == -1) {
                                sufFrmtZeroOrHashPos = sufFormat.lastIndexOf("#");
                            } else if (sufFrmtPosOfQn > sufFrmtZeroPos) {
                                sufFrmtZeroOrHashPos = sufFrmtPosOfQn;
                            } else {
                                sufFrmtZeroOrHashPos = sufFrmtZeroPos;
                            }

                            if (sufFrmtZeroOrHashPos == -1) {
                                sufFrmtZeroOrHashPos = sufFrmtPosOfDot;
                            }
                        }

                        //  it should get sufFrmtZeroOrHashPos CHARACTER in output also
                        sufFrmtZeroOrHashPos = sufFrmtZeroOrHashPos + 1;
                        suffix = sufFormat.substring(sufFrmtZeroOrHashPos);
                        // Commas directly after the decimal position scale the value: "0,," gets
                        // divisor 1,000,000 and an empty suffix. At most 100 factors of 1000 are
                        // applied, and grouping separators before that point are dropped from the
                        // suffix.
                        if (formatType != Cell.Type.SCIENTIFIC && suffix.indexOf(',') != -1) {
                            // each trailing comma scales the value down by a thousand
                            int ptrPos = suffix.indexOf(decimalSeparator) + 1;
                            int i1 = ptrPos;
                            int count = 0;
                            while (i1 < suffix.length() && suffix.charAt(i1) == ',') {
                                if (count < 100) {
                                    divisor *= 1000.0;
                                    count += 1;
                                }
                                i1 += 1;
                            }
                            String newSuffix = "";
                            int i = 0;
                            while (i < ptrPos) {
                                if (suffix.charAt(i) == '"') {
                                    break;
                                }
                                if (suffix.charAt(i) != groupingSeparator) {
                                    newSuffix += suffix.charAt(i);
                                }
                                i++;
                            }
                            newSuffix += suffix.substring(i, ptrPos);
                            newSuffix += suffix.substring(i1);
                            suffix = newSuffix;
                        }
                        nFormat = sufFormat.substring(0, sufFrmtZeroOrHashPos);
                        // If the separator lies beyond the digit part, it belongs to the suffix
                        // and the section has no fraction digits.
                        if (nFormat.length() <= sufFrmtPosOfDot) {
                            sufFrmtPosOfDot = -1;
                        }
                        if (sufFrmtPosOfDot != -1) {
                            String integerPtrn = nFormat.substring(0, sufFrmtPosOfDot);
                            fractionPtrn = nFormat.substring(sufFrmtPosOfDot + 1);
                            // "0." has an empty fraction, so the separator is moved to the suffix
                            // and still prints after the integer.
                            if (fractionPtrn.length() == 0) {
                                suffix = decimalSeparator + suffix;
                            }
                            nFormat = integerPtrn;
                        }

                    } else {
                        suffix = null;
                    }

                    // prefixFound becomes true whenever the segment's token list is empty after
                    // this call. That covers both a repeat token consumed in the prefix and a
                    // segment that held none.
                    if (prefix != null && !prefix.isEmpty()) {
                        prefix = processQuotes(prefix, literals, false, tokensInSegment);
                        if (tokensInSegment.isEmpty()) {
                            prefixFound = true;
                        }
                    }

                    //extracting literals within nFormat

                    String numberPtrn;
                    boolean groupingUsed;
                    if (nFormat != null) {
                        // Grouping separators up to the last digit placeholder are removed and
                        // only switch grouping on: "#,##0" becomes "###0" with groupingUsed. Later
                        // DecimalFormat gets a fixed group size of 3.
                        if (nFormat.indexOf(groupingSeparator) != -1) {
                            int nStart;

                            for (nStart = nFormat.length() - 1; nStart >= 0
                                    && nFormat.charAt(nStart) != zeroSymbol
                                    && nFormat.charAt(nStart) != '#'
                                    && nFormat.charAt(nStart) != '?';
                                    nStart--) {
                                // skipping characters after the last digit placeholder
                            }
                            int nEnd = nStart + 1;

                            String nFormatPtr = "";// it is to avoid multiple , in nformat
                            groupingUsed = false;
                            for (int i = 0; i < nEnd; i++) {
                                if (nFormat.charAt(i) == groupingSeparator) {
                                    groupingUsed = true;
                                } else {
                                    nFormatPtr += nFormat.charAt(i);
                                }
                            }
                            String rest = nFormat.substring(nEnd);
                            int i = 0;
                            while (i < rest.length()) {
                                if (rest.charAt(i) == '"') {
                                    break;
                                }
                                if (rest.charAt(i) != groupingSeparator) {
                                    nFormatPtr += rest.charAt(i);
                                }
                                i++;
                            }
                            nFormat = nFormatPtr + rest.substring(i);
                        } else {
                            groupingUsed = false;
                        }

                        // Counts characters that are not digit placeholders or E; each literal
                        // placeholder pair counts as two characters.
                        int countLit = 0;
                        for (int i = 0; i < nFormat.length(); i++) {
                            if (nFormat.charAt(i) == '"') {
                                countLit += 2;
                                i++;
                            } else if (nFormat.charAt(i) != zeroSymbol
                                    && nFormat.charAt(i) != '#'
                                    && nFormat.charAt(i) != '?'
                                    && nFormat.charAt(i) != 'E') {
                                countLit++;
                            }
                        }

                        if (countLit > 0) {
                            // Each literal is keyed by how many placeholders stand to its right.
                            // In "000-0000" the dash sits before four zeros, so literalMap gets
                            // {4: "-"} and the digits reduce to "0000000". Literals at the same
                            // position are concatenated in order. A StyleKey sets the repeat
                            // position instead.
                            literalMap = new HashMap(); // for positions in nFormat
                            String nFormatReducePtr = "";
                            for (int i = 0; i < nFormat.length(); i++) {
                                if (nFormat.charAt(i) == '"') {
                                    countLit -= 2;
                                    int lastIndex = nFormat.length() - 1;
                                    i++;
                                    int litPos = lastIndex - i - countLit;
                                    Object obj = literals.remove(0);
                                    if (obj instanceof StyleKey) {
                                        colorPos = litPos;
                                    } else {
                                        String repStr = (String) obj;
                                        if (literalMap.get(litPos) != null) {
                                            repStr = (String) literalMap.get(litPos) + repStr;
                                        }
                                        literalMap.put(litPos, repStr);
                                    }
                                } else if (nFormat.charAt(i) != zeroSymbol
                                        && nFormat.charAt(i) != '#'
                                        && nFormat.charAt(i) != '?'
                                        && nFormat.charAt(i) != 'E'
                                        && nFormat.charAt(i) != '*') {
                                    countLit--;
                                    int litPos = nFormat.length() - 1 - i - countLit;
                                    String repStr = String.valueOf(nFormat.charAt(i));
                                    if (literalMap.get(litPos) != null) {
                                        repStr = (String) literalMap.get(litPos) + repStr;
                                    }
                                    literalMap.put(litPos, repStr);
                                } else {
                                    nFormatReducePtr = nFormatReducePtr + nFormat.charAt(i);
                                }
                            }

                            nFormat = nFormatReducePtr;
                        } else {
                            literalMap = null;
                        }
                        numberPtrn = "" + nFormat;
                    } else {
                        numberPtrn = "";
                        literalMap = null;
                        groupingUsed = false;
                    }

                    // literals within the fraction digits get negative positions
                    if (fractionPtrn != null && fractionPtrn.length() > 0) {
                        // Without a prefix repeat, an existing repeat position moves right by the
                        // fraction length plus the separator.
                        if (!prefixFound) {
                            if (colorPos == -1) {
                                colorPos = -1;
                            } else {
                                colorPos = colorPos + fractionPtrn.length() + 1;
                            }
                        }
                        String withSeparator = numberPtrn + decimalSeparator;
                        if (literalMap == null) {
                            literalMap = new HashMap();
                        }
                        String fractionReducePtr = "";
                        int shift = 0;
                        // A fraction literal gets position -(k+1), where k is the number of
                        // fraction placeholders before it; shift discounts literal characters
                        // already passed. In "0-0" the dash gets -2.
                        for (int i = 0; i < fractionPtrn.length(); i++) {
                            if (fractionPtrn.charAt(i) == '"') {
                                i++;
                                int litPos = -(i - shift);
                                Object obj = literals.remove(0);
                                if (obj instanceof StyleKey) {
                                    // A repeat inside the fraction is placed after the integer
                                    // digits plus its offset into the fraction.
                                    colorPos = nFormat.length() + -litPos;
                                } else {
                                    String repStr = (String) obj;
                                    if (literalMap.get(litPos) != null) {
                                        repStr = (String) literalMap.get(litPos) + repStr;
                                    }
                                    literalMap.put(litPos, repStr);
                                    shift += 2;
                                }
                            } else if (fractionPtrn.charAt(i) != zeroSymbol
                                    && fractionPtrn.charAt(i) != '#'
                                    && fractionPtrn.charAt(i) != '?'
                                    && fractionPtrn.charAt(i) != 'E') {
                                String repStr = String.valueOf(fractionPtrn.charAt(i));
                                int litPos = -(i + 1 - shift);
                                if (literalMap.get(litPos) != null) {
                                    repStr = (String) literalMap.get(litPos) + repStr;
                                }
                                literalMap.put(litPos, repStr);
                                shift++;
                            } else {
                                fractionReducePtr = fractionReducePtr + fractionPtrn.charAt(i);
                            }
                        }
                        numberPtrn = withSeparator + fractionReducePtr;
                    }

                    // process sufFormat which has suffix including both literal and char
                    int pos = colorPos;
                    // When the prefix did not hold the repeat, its position is measured inside the
                    // suffix. If processQuotes consumes the segment's last token here the repeat
                    // is marked as a suffix repeat; otherwise the earlier position is kept.
                    if (suffix != null && suffix.length() > 0) {
                        boolean empty = tokensInSegment.isEmpty();
                        if (!prefixFound) {
                            pos = countLiteralLength(suffix, literals, 0);
                        }
                        suffix = processQuotes(suffix, literals, false, tokensInSegment);
                        if (tokensInSegment.isEmpty() && !empty) {
                            suffixFound = true;
                        } else {
                            pos = colorPos;
                        }
                    }
                    DecimalFormat decimalString = null;
                    if (numberPtrn.length() > 0) {
                        // '?' placeholders become zeros and their positions are recorded for
                        // SpecialFormat. A scientific exponent is split off first, and its '?'
                        // placeholders become zeros without being recorded.
                        if (numberPtrn.contains("?")) {
                            String str = "";
                            if (formatType == Cell.Type.SCIENTIFIC) {
                                str = numberPtrn.substring(numberPtrn.indexOf("E"));
                                if (str.contains("?")) {
                                    str = str.replace('?', zeroSymbol);
                                }
                                numberPtrn = numberPtrn.substring(0, numberPtrn.indexOf("E"));
                            }

                            questionPositions = new ArrayList();
                            numberPtrn = replaceQuestionMarks(questionPositions, numberPtrn, dfs) + str;
                        } else {
                            questionPositions = null;
                        }
                        // The locale's separators and zero digit are mapped to those of
                        // EngineConfig.defaultLocale and to '0' before DecimalFormat reads the
                        // pattern. The locale symbols in dfs are still used for output. Only the
                        // first decimal separator is replaced, using its index, which is the same
                        // in both strings because each swap keeps one character.
                        DecimalFormatSymbols javadfs = new DecimalFormatSymbols(EngineConfig.defaultLocale);
                        int decPos = numberPtrn.indexOf(decimalSeparator);
                        String javaPtrn = numberPtrn.replace(groupingSeparator, javadfs.getGroupingSeparator());

                        // convert decimal separator according to java
                        if (decPos != -1) {
                            javaPtrn = javaPtrn.substring(0, decPos) + javadfs.getDecimalSeparator() + javaPtrn.substring(decPos + 1);
                        }
                        if (zeroSymbol != '0') {
                            javaPtrn = javaPtrn.replace(zeroSymbol, '0');
                        }
                        decimalString = new DecimalFormat(javaPtrn, dfs);

                        if (groupingUsed) {
                            decimalString.setGroupingSize(3);
                            decimalString.setGroupingUsed(true);
                        }

                    } else {
                        questionPositions = null;
                    }

                    // A percent or currency type found by detectType is demoted to FLOAT when
                    // neither the prefix nor the suffix contains the symbol.
                    if (formatType == Cell.Type.PERCENTAGE) {
                        if ((prefix == null || !prefix.contains("%")) && (suffix == null || !suffix.contains("%"))) {
                            formatType = Cell.Type.FLOAT;
                        }
                    } else if (formatType == Cell.Type.CURRENCY) {
                        if ((prefix == null || prefix.indexOf('\u00a4') == -1) && (suffix == null || suffix.indexOf('\u00a4') == -1)) {
                            formatType = Cell.Type.FLOAT;
                        }

                    }
                    format = decimalString;
                    colorPos = pos;
                }

                // a SpecialFormat is needed whenever literals, placeholders, scaling or a repeat character are present
                if (!((prefix == null) || (prefix.isEmpty()))
                        || !((suffix == null) || (suffix.isEmpty()))
                        || !((literalMap == null) || (literalMap.isEmpty()))
                        || !((questionPositions == null) || (questionPositions.isEmpty()))
                        || divisor > 1.0
                        || colorPos != -1) {
                    SpecialFormat.RepeatLocation repeatLocation;

                    // The repeat location is the prefix if a prefix repeat was found, then the
                    // suffix, then none when no repeat position remains, else inside the digits.
                    if (prefixFound) {
                        repeatLocation = SpecialFormat.RepeatLocation.PREFIX;
                    } else if (suffixFound) {
                        repeatLocation = SpecialFormat.RepeatLocation.SUFFIX;
                    } else if (colorPos == -1) {
                        repeatLocation = SpecialFormat.RepeatLocation.NON;
                    } else {
                        repeatLocation = SpecialFormat.RepeatLocation.DECIMALFORMAT;

                    }

                    format = new SpecialFormat(literalMap, prefix, suffix, (DecimalFormat) format, questionPositions, divisor, userLocale, colorPos, repeatLocation, key);
                }
            }

            // Without an explicit condition, sections get conditions by order. The first is ">0"
            // when there are three or more sections, else ">=0"; the second is "<0"; the third is
            // "=0" only with four or more. For "0;-0;\"zero\"" the third stays unconditioned and
            // becomes the default. A fourth section must be text, or the code is an error outside
            // actual mode.
            if (condPtrn == null) {
                switch (sectionIndex) {
                    case 0:
                        // sectionIndex advances only for sections without an explicit condition,
                        // so a bracketed section does not use up a default slot.
                        condPtrn = formats.length > 2 ? ">0" : ">=0";
                        break;

                    case 1:
                        condPtrn = "<0";
                        break;

                    case 2:
                        if (formats.length > 3) {
                            condPtrn = "=0";
                        }
                        break;

                    case 3:
                        if (actual || formatType == Cell.Type.STRING) {
                            formatType = Cell.Type.STRING;
                            format = Pattern.forType(formatType, this.locale, this.locale).getFormatter();
                        } else {
                            type = Cell.Type.ERROR;
                            return;
                        }
                        break;

                    default:
                        break;
                }
                sectionIndex++;
            }

            // The first section stored for a given condition wins; a later duplicate is skipped.
            // When a default already exists and a new condition arrives, the old default moves
            // under that condition and the new section becomes the default.
            Expression condition = condPtrn == null ? null : toExpression(condPtrn);
            Pattern def = (Pattern) formatBySection.get(null);
            if (formatBySection.get(condition) == null) {
                if (def != null) {
                    formatBySection.put(condition, def);
                    formatBySection.put(null, new Pattern(formatType, this.locale, format, colorPtrn));
                } else {
                    formatBySection.put(condition, new Pattern(formatType, this.locale, format, colorPtrn));
                }
            }
        }

        // The default section supplies this object's own type, format and colour. Without one, as
        // in "0;-0", which has only ">=0" and "<0", a standard FLOAT pattern is used; with more
        // than two conditions it is STRING.
        Pattern def = (Pattern) formatBySection.get(null);
        if (def == null) {
            Cell.Type type1 = formatBySection.size() > 2 ? Cell.Type.STRING : Cell.Type.FLOAT;
            def = Pattern.forType(type1, this.locale, this.locale);
        } else {
            formatBySection.remove(null);
        }
        type = def.getType();
        setFormat(def.getFormat());
        this.conditionalPatterns = formatBySection;
        this.formatText = def.getFormatText();
    }

    /**
     * Walks a section piece, replacing each empty quote pair with the next collected literal.
     * Because the list is shared and consumed from the front, calls must follow the order of the
     * literals in the code. A StyleKey consumes a token position and inserts nothing. With actual
     * true, plain literal characters are wrapped in quotes and quoted runs lose theirs; with
     * false, quoted runs keep them.
     */
    private static String processQuotes(String part, List literals, boolean actual, List tokenPositions) {
        if (literals == null || literals.isEmpty()) {
            return part;
        }
        int literalCount = literals.size();
        String formatPart = "";
        for (int i = 0; i < part.length(); i++) {
            if (part.charAt(i) == '"') {
                int next = i + 1;
                if (part.charAt(next) == '"') {
                    Object obj = literals.remove(0);
                    String str;
                    if (obj instanceof String) {
                        str = (String) obj;
                    } else {
                        tokenPositions.remove(0);
                        str = "";
                    }
                    int j = 0;
                    boolean inText = false;
                    String pat = "";
                    while (j < str.length()) {
                        if (str.charAt(j) == '"') {
                            j++;
                            if (str.charAt(j) != '"') {
                                String quoted = actual ? "" : "\"";
                                for (; j < str.length(); j++) {
                                    char c = str.charAt(j);
                                    if (c == '"') {
                                        break;
                                    }
                                    // Backslash and underscore escapes keep both characters so
                                    // later steps can still recognise them.
                                    if (c != '\\' && c != '_') {
                                        quoted += String.valueOf(str.charAt(j));
                                    } else {
                                        quoted += str.substring(j, j + 2);
                                        j++;
                                    }
                                }
                                pat = quoted + (actual ? "" : "\"");
                            } else {
                                pat = pat + (actual && inText ? "\"" : "") + "\"\"";
                            }
                            inText = false;
                        } else {
                            pat = pat + (actual && !inText ? "\"" : "") + String.valueOf(str.charAt(j));
                            inText = true;
                        }
                        j++;
                    }

                    if (actual && inText) {
                        pat += "\"";
                    }
                    formatPart += pat;
                } else {
                    // A quote not followed by another starts a quoted run already present in the
                    // piece; it is copied through its closing quote.
                    String quoted = formatPart + part.substring(i, i + 2);
                    while (part.charAt(++next) != '"') {
                        quoted += part.charAt(next);
                    }
                    formatPart = quoted + part.charAt(next);
                }
                i = next;
            } else {
                formatPart += part.charAt(i);
            }
        }
        return formatPart;
    }

    /**
     * Cuts the date pattern into runs of one repeated letter, plus whole quoted texts, scanning
     * from the end and stacking tokens so popping yields them left to right. "dd/MM/yyyy" gives
     * dd, /, MM, /, yyyy. For a DurationFormat, brackets outside quotes are dropped.
     */
    private static void collectDateTokens(List listOfElements, Pattern pattern) {
        String dateFormat = ((SimpleDateFormat) pattern.getFormat()).toPattern();
        Stack tokens = new Stack();
        char[] chars = dateFormat.toCharArray();
        boolean isDuration = pattern.getFormat() instanceof DurationFormat;
        boolean inQuote = false;
        String token = "";
        // walk backwards, grouping runs of the same letter; quoted text stays together
        for (int i = chars.length - 1; i >= 0; i--) {
            char c = chars[i];
            if (c == '\'') {
                inQuote = !inQuote;
            }
            if (inQuote || !isDuration || c != '[' && c != ']') {
                token = c + token;
                if (i == 0 || !inQuote && c != chars[i - 1]) {
                    tokens.push(token);
                    token = "";
                }
            }
        }
        do {
            listOfElements.add(toDateElement((String) tokens.pop()));
        } while (!tokens.isEmpty());
    }

    /**
     * Returns false when any section uses a non-numeric formatter, or when the conditions are the
     * automatic ones from an explicit negative or zero section. That means a lone ">=0", a "<0"
     * among exactly two, or an "=0" among three or more. formatValue only adds its own minus sign
     * when this returns true.
     */
    private boolean isCompatibleWithConditions() {
        if (hasConditions()) {
            int total = getConditionals().size();
            for (Object cond : getConditionals().keySet()) {
                Expression condition = (Expression) cond;
                String def = conditionText(condition.getNode());
                Format format = ((Pattern) getConditionals().get(condition)).getFormat();
                if (format != null && !(format instanceof SpecialFormat) && !(format instanceof DecimalFormat)) {
                    return false;
                }
                if (">=0".equals(def)) {
                    if (total == 1) {
                        return false;
                    }
                } else if (total > 1 && "<0".equals(def)) {
                    if (total == 2) {
                        return false;
                    }
                } else if (total > 2 && "=0".equals(def)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Copies the pattern for another locale. It gives the copy fresh cache and condition maps so
     * the original's are not changed, and rebinds every numeric formatter's symbols. A localizable
     * date is rebuilt in the locale's day, month and year order. Duration formats and
     * non-localizable dates keep their letters. Conditions are localized recursively.
     */
    public static Pattern localize(Pattern thatPtrn, Locale locale) {
        Pattern pattern = thatPtrn.copyPattern();
        pattern.cacheByWorkbook = new HashMap();
        pattern.conditionalPatterns = new HashMap();
        Format format = pattern.getFormatter();

        if (format instanceof SpecialFormat) {
            DecimalFormat decFrmt = ((SpecialFormat) format).getDecimalFormat();
            if (decFrmt != null) {
                decFrmt.setDecimalFormatSymbols(new DecimalFormatSymbols(locale));
            }
        } else if (format instanceof DecimalFormat) {
            DecimalFormat decFrmt = (DecimalFormat) format;
            decFrmt.setDecimalFormatSymbols(new DecimalFormatSymbols(locale));
            // Affixes are cleared as in the constructor, because signs and literals are supplied
            // by formatValue and SpecialFormat.
            decFrmt.setPositivePrefix("");
            decFrmt.setPositiveSuffix("");
            decFrmt.setNegativePrefix("");
            decFrmt.setNegativeSuffix("");

        } else if (format instanceof SimpleDateFormat) {
            if (!(thatPtrn.getFormat() instanceof DurationFormat)) {
                String dateFormat;
                if (thatPtrn.isLocalizable()) {
                    ArrayList listOfElements = new ArrayList();
                    collectDateTokens(listOfElements, thatPtrn);
                    reorderDateFields(listOfElements, ComponentFactory.dateFormatType(locale));
                    dateFormat = NumberStyle.buildDatePattern(listOfElements, true);
                } else {
                    dateFormat = ((SimpleDateFormat) format).toPattern();
                }
                pattern.format = new SimpleDateFormat(dateFormat, locale);
            }
        } else if (format instanceof MessageFormat) {
            MessageFormat messFrmt = (MessageFormat) format;
            messFrmt.setLocale(locale);
        } else if (format instanceof LocaleFractionParser) {
            DecimalFormatSymbols decFrmtSymbol = new DecimalFormatSymbols(locale);
            LocaleFractionParser fraction = (LocaleFractionParser) format;
            ((DecimalFormat) fraction.getNumeratorFormat()).setDecimalFormatSymbols(decFrmtSymbol);
            ((DecimalFormat) fraction.getDenominatorFormat()).setDecimalFormatSymbols(decFrmtSymbol);
            ((DecimalFormat) fraction.getWholeFormat()).setDecimalFormatSymbols(decFrmtSymbol);
        }
        pattern.setLocale2(locale);

        if (thatPtrn.hasConditions()) {
            for (Object cond : thatPtrn.conditionalPatterns.keySet()) {
                Expression condition = (Expression) cond;
                pattern.addCondition(condition, localize((Pattern) thatPtrn.conditionalPatterns.get(condition), locale));
            }
        }
        return pattern;

    }

    /**
     * Two-character operators are checked first so "<=5" gives 2 and the operand "5", rather than
     * 1 and "=5".
     */
    private int operatorLength(String condPtrn) {
        if (condPtrn.startsWith("<=") || condPtrn.startsWith(">=")) {
            return 2;
        }
        if (condPtrn.startsWith("<") || condPtrn.startsWith(">") || condPtrn.startsWith("=")) {
            return 1;
        }
        return 0;
    }

    /**
     * Integer '?' positions count from the units digit (0 for the units), and fraction ones are
     * -(i+1). Each '?' becomes the zero digit. "#??.?" becomes "#00.0" with positions [1, 0, -1].
     */
    private String replaceQuestionMarks(List questionPositions, String main, DecimalFormatSymbols dfs) {
        char decimalSeparator = dfs.getDecimalSeparator();
        char zeroSymbol = dfs.getZeroDigit();

        int position = main.indexOf(decimalSeparator);
        boolean isDecimalExists = position != -1;
        int stoppingPos = isDecimalExists ? position : main.length();

        char[] integerParts = main.substring(0, stoppingPos).toCharArray();
        char[] fractionParts = (isDecimalExists) ? main.substring(position + 1).toCharArray() : "".toCharArray();

        for (int i = 0; i < integerParts.length; i++) {
            if (integerParts[i] == '?') {
                questionPositions.add((integerParts.length - 1 - i));
                integerParts[i] = zeroSymbol;
            }
        }
        for (int i = 0; i < fractionParts.length; i++) {
            if (fractionParts[i] == '?') {
                questionPositions.add(-(i + 1));
                fractionParts[i] = zeroSymbol;
            }
        }

        main = String.copyValueOf(integerParts) + (isDecimalExists ? decimalSeparator : "") + String.copyValueOf(fractionParts);

        return main;
    }

    /**
     * Formats val with this pattern's own format; the caller has already picked the conditional
     * section. A null value gives ContentStatus.EMPTY.
     */
    private ContentStatus formatValue(Workbook sheet, CellValue val, boolean formatCompatible) {
        Object oldVal = val.getValue();
        if (oldVal == null) {
            return ContentStatus.EMPTY;
        }
        Format fNumFormat = getFormat();
        // The value's text in the workbook's user locale fills the "{0}" argument.
        if (fNumFormat instanceof MessageFormat) {
            final Object[] args = new Object[1];
            args[0] = val.getValueString(sheet.getUserLocale());
            MessageFormat messFormt = (MessageFormat) fNumFormat;
            String finalStr = messFormt.format(args);
            return new ContentStatus(finalStr, getFormatText(), getType(), -1, null);
        }
        if (fNumFormat instanceof ErrorFormat) {
            return new ContentStatus(fNumFormat.format(oldVal), getFormatText(), getType(), -1, null);
        }
        if (fNumFormat instanceof ObjectFormat) {
            return new ContentStatus(fNumFormat.format(oldVal), getFormatText(), getType(), -1, null);
        }
        boolean isDecimalFormat = fNumFormat instanceof DecimalFormat;
        if (isDecimalFormat || fNumFormat instanceof SpecialFormat || fNumFormat instanceof LocaleFractionParser) {
            // Numeric formatters receive dates as serial numbers.
            if (oldVal instanceof Date) {
                oldVal = DateUtil.toSerialNumber((Date) oldVal);
            }
            if (isDecimalFormat) {
                DecimalFormat decimalFormat = (DecimalFormat) fNumFormat;
                // A DecimalFormat with no minimum digits, such as "#", prints nothing for zero, so
                // an empty string is returned at once.
                if (decimalFormat.getMinimumIntegerDigits() == 0 && decimalFormat.getMinimumFractionDigits() == 0
                        && ((Number) oldVal).doubleValue() == 0.0) {
                    return new ContentStatus("", getFormatText(), getType(), -1, null);
                }
                if (getType() == Cell.Type.FLOAT && decimalFormat.getMinimumFractionDigits() == 0) {
                    double tempVal = ((Number) oldVal).doubleValue();
                    if (tempVal != 0.0) {
                        double absVal = Math.abs(tempVal);
                        // For FLOAT without fixed decimals, nonzero magnitudes above
                        // 9.99999999999999E14 or below 1e-15 switch format. So do magnitudes below
                        // 1e-9 when this is the standard pattern. 1e16 then prints as "1.0E16".
                        if (absVal < 1e-09 && isDefaultFor(this) || absVal > 9.99999999999999E14 || absVal < 1e-15) {
                            // very large or very small values are shown in exponential format
                            fNumFormat = new DecimalFormat("0.0#####E00", new DecimalFormatSymbols(sheet.getUserLocale()));
                        }
                    }
                }
            }
        }
        if (fNumFormat instanceof SimpleDateFormat) {
            if (!(fNumFormat instanceof DurationFormat)) {
                String fmtStr = ((SimpleDateFormat) fNumFormat).toPattern();
                // The workbook's time-zone display name replaces each z or Z outside quoted text
                // as a quoted literal. When a quoted part follows one that already ends in a
                // quote, the two quotes are dropped and the texts merge, because "''" inside
                // quotes would print an apostrophe.
                if (fmtStr.contains("z") || fmtStr.contains("Z")) {               // setting format to include time zone
                    String tzName = sheet.getTimeZone().getDisplayName(false, 0, sheet.getUserLocale());
                    //handling literals in date
                    String[] literalStr = fmtStr.split("'");
                    fmtStr = "";
                    for (int strIndex = 0; strIndex < literalStr.length; strIndex++) {
                        String formatStr = literalStr[strIndex];
                        if (strIndex % 2 == 0) {
                            formatStr = formatStr.replaceAll("((?i)[z])", "'" + tzName + "'");
                        } else {
                            formatStr = "'" + formatStr + "'";
                        }
                        //Condition to handle pairs of single quotes.
                        if (fmtStr.endsWith("\'") && formatStr.startsWith("\'")) {
                            fmtStr = fmtStr.substring(0, fmtStr.length() - 1);
                            formatStr = formatStr.substring(1);
                        }
                        fmtStr += formatStr;
                    }

                    fNumFormat = new SimpleDateFormat(fmtStr, sheet.getUserLocale());
                }
            }
            // Date formatters receive serial numbers converted back to Date.
            if (oldVal instanceof Number) {
                oldVal = DateUtil.serialToDate((Number) oldVal);
            }
        }
        String retString = fNumFormat.format(oldVal);
        boolean isSpecialFormat = fNumFormat instanceof SpecialFormat;
        NumberFormat decPtrn = null;
        String pattern;
        int length;
        // The generic currency sign is replaced as in toFormatString. The SpecialFormat also
        // reports the output width and repeat character that ContentStatus carries.
        if (isSpecialFormat) {
            SpecialFormat specialFormat = (SpecialFormat) fNumFormat;
            Locale loc = specialFormat.getLocale();
            Locale patternLocale = getLocale();
            if (loc != null && !patternLocale.equals(loc)) {
                patternLocale = ComponentFactory.localeOf(patternLocale.getLanguage(), loc.getCountry());
            }
            String replacement = ComponentFactory.localeCurrencySymbol(patternLocale);
            retString = retString.replace(String.valueOf('\u00a4'), replacement);
            length = specialFormat.computeWidth(oldVal);
            pattern = specialFormat.getRepeatChar();
        } else {
            pattern = null;
            length = -1;
        }

        // DecimalFormats built by the constructor have empty negative prefixes, so the sign is
        // added here. With two decimals the threshold is -0.005: -0.006 prints "-0.01", while
        // -0.004 rounds to zero and stays unsigned. The divisor and the percent multiplier are
        // applied before comparing, and a known width grows by one.
        if (formatCompatible && oldVal instanceof Number) {
            Number number = (Number) oldVal;
            if (number.doubleValue() < 0.0) {
                double divisor;
                if (isSpecialFormat) {
                    SpecialFormat specialFormat = (SpecialFormat) fNumFormat;
                    decPtrn = specialFormat.getDecimalFormat();
                    divisor = specialFormat.getDivisor();
                } else {
                    if (fNumFormat instanceof DecimalFormat) {
                        decPtrn = (DecimalFormat) fNumFormat;
                    } else if (fNumFormat instanceof LocaleFractionParser) {
                        decPtrn = (LocaleFractionParser) fNumFormat;
                    }
                    divisor = 1.0;
                }

                if (decPtrn != null) {
                    // a negative value that rounds away still needs its minus sign
                    double minNumber = -5.0 / Math.pow(10.0, decPtrn.getMaximumFractionDigits() + 1);
                    double newVal;
                    if (divisor > 1.0) {
                        newVal = number.doubleValue() / divisor;
                    } else {
                        newVal = number.doubleValue();
                    }
                    if (minNumber >= (decPtrn instanceof DecimalFormat ? newVal * ((DecimalFormat) decPtrn).getMultiplier() : newVal)) {
                        length = length == -1 ? -1 : length + 1;
                        retString = "-" + retString;
                    }
                }
            }
        }
        if (isSpecialFormat) {
            return new ContentStatus(retString, getFormatText(), getType(), length, pattern);
        }
        return new ContentStatus(retString, getFormatText(), getType(), -1, null);
    }

    /**
     * A null pattern, or a type with no standard pattern, counts as default. Otherwise the pattern
     * is compared by equals with the standard pattern for its type, using the SpecialFormat's
     * locale when it has one.
     */
    public static boolean isDefaultFor(Pattern pattern) {
        if (pattern == null) {
            return true;
        }
        Locale loc = pattern.getLocale();
        Locale locale = pattern.getFormatter() instanceof SpecialFormat ? ((SpecialFormat) pattern.getFormatter()).getLocale() : pattern.getLocale();
        Pattern def = forType(pattern.getType(), loc, locale);
        if (def == null) {
            return true;
        }
        return pattern.equals(def);
    }

    /**
     * Copies format characters into the returned string and replaces each literal run with an
     * empty quote pair, adding the run to literalParts. Quoted text, backslash and underscore
     * escapes count as literals, and adjacent runs merge until a plain character flushes them.
     * "0\"kg\"" returns "0\"\"" with literal "kg". "*c" adds a StyleKey and a placeholder and
     * records its position in tokenPositions.
     */
    public static String splitLiterals(List literalParts, String format, List tokenPositions) {
        boolean escape = false;
        boolean waitForQuote = false;
        boolean flush = false;
        String jPattern = "";
        String pattern = "";
        int count = 0;
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i);
            if (c == '"') {
                String section = pattern + (escape ? "\"" : "");
                String str = "";
                while (format.charAt(++i) != '"') {
                    str += String.valueOf(format.charAt(i));
                }
                pattern = section + (str.isEmpty() ? "\"\"" : str);
                escape = false;
                waitForQuote = true;
            } else if (c == '\\' || c == '_') {
                // An escape is stored with its marker, opened with a quote when it starts a run;
                // the closing quote is added when the run is flushed.
                pattern += (escape ? "" : "\"") + format.substring(i, i + 2);
                if (escape) {
                    count--;
                } else {
                    count -= 2;
                }
                i++;
                waitForQuote = true;
                escape = true;
            } else {
                boolean repeat = c == '*';
                if (repeat) {
                    literalParts.add(new StyleKey(String.valueOf(format.charAt(++i))));
                    jPattern += "\"\"";
                    tokenPositions.add(pattern.length() + count);
                }
                if (waitForQuote) {
                    waitForQuote = false;
                    flush = true;
                }
                if (flush) {
                    String section = pattern + (escape ? "\"" : "");
                    literalParts.add(section);
                    count += section.length();
                    jPattern += "\"\"";
                    pattern = "";
                    escape = false;
                    flush = false;
                }
                if (!repeat) {
                    jPattern += String.valueOf(format.charAt(i));
                    count++;
                }
            }
            i++;
        }
        // A literal run at the very end has no following character to flush it, so it is added
        // here with its placeholder.
        if (waitForQuote) {
            literalParts.add(pattern + (escape ? "\"" : ""));
            return jPattern + "\"\"";
        }
        return jPattern;
    }

    /**
     * Prints the stored condition and strips the "currVal" operand that toExpression added, so
     * "currVal>=0" reads back as ">=0". Unparsable conditions return their raw text.
     */
    public static String conditionText(Node node) {
        NameResolver nameResolver = Workbook.getStandardContext();
        String condPtrn = node instanceof ParseErrorNode ? ((ParseErrorNode) node).getText() : nameResolver.getPrinter().w(node);
        condPtrn = condPtrn.replace("currVal", "");
        return condPtrn;
    }

    /**
     * Prefixing "currVal" lets a bare ">0" parse as a comparison. A parse failure is kept as a
     * ParseErrorNode, which resolvePattern skips.
     */
    public static Expression toExpression(String condPtrn) {
        condPtrn = "currVal" + condPtrn;
        NameResolver nameResolver = Workbook.getStandardContext();
        Node node;
        try {
            node = nameResolver.parseExpression(condPtrn);
        } catch (ParseException ex) {
            node = new ParseErrorNode(condPtrn);
        }
        return new FormulaExpression(node);
    }

    /**
     * Records where day, month and year elements sit, in order. It then refills those same slots
     * in the order spelled by the format type's name, limited to the fields present. With [month,
     * /, day, /, year] and DMY, slots 0, 2 and 4 become day, month and year, and the separators
     * stay in place.
     */
    private static void reorderDateFields(List listOfElements, DateUtil.DateFormatType formatType) {
        String formatTypeString = formatType.toString();

        String dateFormat = "";
        DateElement dayElement = null;
        DateElement monElement = null;
        DateElement yearElement = null;
        int pos = 0;
        int positionArray[] = new int[3];

        for (int i = 0; i < listOfElements.size(); i++) {
            DateElement dateElement = (DateElement) listOfElements.get(i);
            switch (dateElement.getName()) {
                case "day":
                    dayElement = dateElement;
                    positionArray[pos++] = i;
                    dateFormat = dateFormat + "D";
                    break;

                case "month":
                    monElement = dateElement;
                    positionArray[pos++] = i;
                    dateFormat = dateFormat + "M";
                    break;

                case "year":
                    yearElement = dateElement;
                    positionArray[pos++] = i;
                    dateFormat = dateFormat + "Y";
                    break;

                default:
                    break;
            }
        }

        int i;
        if (!dateFormat.isEmpty()) {
            String formatTypeString1 = formatTypeString.replaceAll("[^" + dateFormat + "]", "");
            i = formatTypeString1.indexOf("D");
            if (i != -1) {
                listOfElements.set(positionArray[i], dayElement);
            }
            i = formatTypeString1.indexOf("M");
            if (i != -1) {
                listOfElements.set(positionArray[i], monElement);
            }
            i = formatTypeString1.indexOf("Y");
            if (i != -1) {
                listOfElements.set(positionArray[i], yearElement);
            }
        }
    }

    private void setLenient(Boolean isLenient) {
        this.lenient = isLenient;
    }

    /**
     * The term is parsed with the type fixed to CURRENCY. filterLoc becomes the pattern's locale
     * and userLocale supplies the currency symbol.
     */
    public static Pattern currencyPattern(String term, Locale filterLoc, Locale userLocale, boolean actual) {
        Pattern pattern = new Pattern(Cell.Type.CURRENCY, term, filterLoc, userLocale, actual, false);
        return pattern;

    }

    /**
     * Parses a user-entered code in its own section form and throws IllegalArgumentException if
     * any part was rejected. The result is marked custom and not localizable, so localize keeps
     * its date order.
     */
    public static Pattern compileCustom(String formatString, Locale userLocale, boolean actual) {
        Pattern pattern = new Pattern(null, formatString, userLocale, actual);
        if (pattern.getType() == Cell.Type.ERROR) {
            throw new IllegalArgumentException("Illegal Format String...");
        }
        pattern.custom = true;
        pattern.localizable = false;
        return pattern;
    }

    private void setFormatText(String formatText) {
        this.formatText = formatText;
    }

    /**
     * <p>Takes a <code>ZSDate.DateFormat2</code> object and converts it into a
     * date pattern string. Parts are separated by a single white space
     * character or by the specified separators.</p>
     *
     * @param df date format object
     * @return a string representing the corresponding date format in Java
     */
    private static String formatDate(ZSDate.DateFormat2 df) {
        if (df == null) {
            return null;
        }
        DateUtil.DateFormatType formatType = df.getFormatType();
        int yearDigits = df.getYearDigits();
        int dayDigits = df.getDayDigits();
        int monthDigits = df.getMonthDigits();
        int timeDigits = df.getTimeDigits();
        String firstSeparator = df.getFirstSeparator();
        String secondSeparator = df.getSecondSeparator();
        boolean addYearPrefix = df.isFourDigitYear();

        StringBuilder sb = new StringBuilder();

        Object[][] arrangedFormat = null;
        // Orders day, month and year by the format type. The month uses "m", which
        // convertToJavaPattern later turns into "M". The year slot takes its count from
        // getTimeDigits. An unlisted type leaves the array null.
        switch (formatType) {
            case DMY:
                arrangedFormat = new Object[][]{
                    {"d", dayDigits},
                    {"m", monthDigits},
                    {"y", timeDigits}
                };
                break;
            case MDY:
                arrangedFormat = new Object[][]{
                    {"m", monthDigits},
                    {"d", dayDigits},
                    {"y", timeDigits}
                };
                break;
            case YMD:
                arrangedFormat = new Object[][]{
                    {"y", timeDigits},
                    {"m", monthDigits},
                    {"d", dayDigits},};
                break;
            default:
                break;
        }

        // yearDigits copies of "E", the SimpleDateFormat day-of-week letter, lead the pattern,
        // followed by ", " or " ".
        if (yearDigits > 0) {
            sb.append(RepeatFunction.repeatText("E", yearDigits));
            sb.append(addYearPrefix ? ", " : " ");  // NO I18N
        }

        int index = 0;
        for (Object[] part : arrangedFormat) {
            int digits = ((Integer) part[1]).intValue();
            if (digits > 0) {
                sb.append(RepeatFunction.repeatText((String) part[0], digits));
                // Separators follow only the first and second emitted parts; an empty separator
                // becomes a space, and null adds nothing. DMY with 2, 2 and 4 digits and "/"
                // separators gives "dd/mm/yyyy".
                if (index == 0 && firstSeparator != null) {
                    if (!firstSeparator.isEmpty()) {
                        sb.append(firstSeparator);
                    } else {
                        sb.append(" ");
                    }
                } else if (index == 1 && secondSeparator != null) {
                    if (!secondSeparator.isEmpty()) {
                        sb.append(secondSeparator);
                    } else {
                        sb.append(" ");
                    }
                }
                index++;
            }
        }

        return sb.toString();
    }

    public static Pattern forType(Cell.Type type, Locale clientLocale, Locale userLocale) {
        return ComponentFactory.patternFor(type, clientLocale, userLocale);
    }

    public static Pattern forTypeWithOptions(Cell.Type type, Locale clientLocale, Locale userLocale, boolean showthousands, boolean shownegativered, boolean setroundup, ZSDate.TimeType timeType) {
        return ComponentFactory.patternFor(type, clientLocale, userLocale, showthousands, shownegativered, setroundup, timeType);
    }

    /**
     * Java's default HALF_EVEN would print 2.5 as "2" with "0"; HALF_UP prints "3". The rounding
     * mode is set on the DecimalFormat itself or on the one inside a SpecialFormat.
     */
    private void setFormat(Format format) {
        DecimalFormat dfrmt = null;
        if (format instanceof DecimalFormat) {
            dfrmt = (DecimalFormat) format;
        } else if (format instanceof SpecialFormat) {
            dfrmt = ((SpecialFormat) format).getDecimalFormat();
        }
        if (dfrmt != null) {
            dfrmt.setRoundingMode(RoundingMode.HALF_UP);
        }
        this.format = format;
    }

    private Format getFormat() {
        return this.format;
    }

    /**
     * Falling back to the JVM default keeps the locale non-null for equals and the formatting
     * code.
     */
    private void setLocale2(Locale locale) {
        if (locale != null) {
            this.locale = locale;
        } else {
            this.locale = Locale.getDefault();
        }
    }

    private void setType(Cell.Type type) {
        this.type = type;
    }

    /**
     * Object.clone copies fields shallowly, so only the format and locale are cloned here. The
     * copy still shares conditionalPatterns and cacheByWorkbook with the original until clone or
     * localize replaces them.
     */
    private Pattern copyPattern() {
        Pattern thatPattern = null;
        try {
            thatPattern = (Pattern) super.clone();
        } catch (CloneNotSupportedException ex) {
            LOG.log(Level.WARNING, null, ex);
        }
        thatPattern.type = this.type;
        if (this.format != null) {
            Format thatFormat = (Format) this.format.clone();
            thatPattern.format = thatFormat;
        }
        if (this.locale != null) {
            Locale thatLocale = (Locale) this.locale.clone();
            thatPattern.locale = thatLocale;
        }
        return thatPattern;
    }

    /**
     * Writes each conditional section as its code followed by ";", in the map's iteration order. A
     * bracketed condition is written only for the first two, and the own default section comes
     * last.
     */
    public String getFormatCode() {
        StringBuilder formatString = new StringBuilder(30);

        if (hasConditions()) {
            int count = 0;
            for (Object cond : getConditionals().keySet()) {
                Expression condition = (Expression) cond;
                count += 1;
                Pattern pattern = (Pattern) getConditionals().get(condition);
                if (count <= 2) {
                    formatString.append("[").append(conditionText(condition.getNode())).append("]");
                }
                formatString.append(toFormatString(pattern, false));
                formatString.append(";");
            }
        }
        // own format code
        formatString.append(toFormatString(this, false));

        return formatString.toString();
    }

    /**
     * Matches the full format code against the four regional patterns built for this locale. The
     * result, NONE included, is computed once and not updated later.
     */
    public Pattern.RegionalType getRegionalType() {
        if (this.regionalType == null) {
            regionalType = Pattern.RegionalType.NONE;
            String formatCd = this.getFormatCode();

            Locale sysLocale = getLocale();

            if (formatCd.equals(ssnPattern(sysLocale).getFormatCode())) {
                regionalType = Pattern.RegionalType.SSN;
            } else if (formatCd.equals(zipCode4Pattern(sysLocale).getFormatCode())) {
                regionalType = Pattern.RegionalType.ZIPCODE4;
            } else if (formatCd.equals(phoneNumberPattern(sysLocale).getFormatCode())) {
                regionalType = Pattern.RegionalType.PHONENUMBER;
            } else if (formatCd.equals(zipCodePattern(sysLocale).getFormatCode())) {
                regionalType = Pattern.RegionalType.ZIPCODE;
            }
        }
        return regionalType;
    }

    /**
     * Stores under the given condition, replacing any pattern already held for an equal key.
     */
    public void addCondition(Expression condition, Pattern pattern) {
        if (conditionalPatterns == null) {
            this.conditionalPatterns = new HashMap();
        }
        this.conditionalPatterns.put(condition, pattern);
    }

    public void addConditionText(String condPtrn, Pattern pattern) {
        Expression expression = toExpression(condPtrn);
        addCondition(expression, pattern);
    }

    public boolean isLenient() {
        return this.lenient;
    }

    public boolean isLocalizable() {
        return this.localizable;
    }

    /**
     * Unlike copyPattern, each conditional section is cloned too. When there are none, the copy
     * keeps the original map reference.
     */
    @Override
    public Pattern clone() {
        Pattern thatPattern = copyPattern();
        if (conditionalPatterns != null && !(conditionalPatterns.isEmpty())) {
            thatPattern.conditionalPatterns = new HashMap();
            for (Object cond : this.conditionalPatterns.keySet()) {
                Expression condition = (Expression) cond;
                thatPattern.conditionalPatterns.put(condition, ((Pattern) this.conditionalPatterns.get(condition)).clone());
            }
        }
        return thatPattern;
    }

    /**
     * Compares type, whether a format exists, colour, locale and the number of conditions. It then
     * compares formatters by the type's rule and each conditional section by looking up the same
     * condition in the other pattern.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Pattern)) {
            return false;
        }
        Pattern thatPattern = (Pattern) obj;
        if (this.getType() != thatPattern.getType()) {
            return false;
        }
        if (this.getFormat() == null ? thatPattern.getFormat() != null : thatPattern.getFormat() == null) {
            return false;
        }
        if (this.formatText == null ? thatPattern.formatText != null : !this.formatText.equals(thatPattern.formatText)) {
            return false;
        }

        if (!this.getLocale().equals(thatPattern.getLocale())) {
            return false;
        }

        int thisCount = this.conditionalPatterns == null ? 0 : this.conditionalPatterns.size();
        int thatCount = thatPattern.conditionalPatterns == null ? 0 : thatPattern.conditionalPatterns.size();
        if (thisCount != thatCount) {
            return false;
        } else if (this.getFormat() != null && this.getFormat() != thatPattern.getFormat()) {
            if (this.getType().equals(Cell.Type.UNDEFINED) || this.getType().equals(Cell.Type.BOOLEAN)) {
                //no need to compare in this case
            } else if (this.getType().equals(Cell.Type.FLOAT) || this.getType().equals(Cell.Type.PERCENTAGE) || this.getType().equals(Cell.Type.CURRENCY)
                    || this.getType().equals(Cell.Type.SCIENTIFIC) || this.lenient) {
                if (!this.getFormat().equals(thatPattern.getFormat())) {
                    return false;
                }
            } else if (this.getType().equals(Cell.Type.DATE) || this.getType().equals(Cell.Type.TIME) || this.getType().equals(Cell.Type.DATETIME)) {
                if (!((SimpleDateFormat) this.format).toLocalizedPattern().equals(((SimpleDateFormat) thatPattern.format).toLocalizedPattern())) {
                    return false;
                }
            } else if (this.getType().equals(Cell.Type.STRING)) {
                if (!((MessageFormat) this.format).toPattern().equals(((MessageFormat) thatPattern.format).toPattern())) {
                    return false;
                }
            } else if (this.getType().equals(Cell.Type.FRACTION)) {
                if (!((LocaleFractionParser) this.format).formatPattern().equals(((LocaleFractionParser) thatPattern.format).formatPattern())) {
                    return false;
                }
            }
        }

        if (this.conditionalPatterns != null && thatPattern.conditionalPatterns != null) {
            for (Object cond : this.conditionalPatterns.keySet()) {
                Expression condition = (Expression) cond;
                if (!((Pattern) this.conditionalPatterns.get(condition)).equals(thatPattern.conditionalPatterns.get(condition))) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean hasConditions() {
        return conditionalPatterns != null && !(conditionalPatterns.isEmpty());
    }

    public Cell.Type getType() {
        return type;
    }

    /**
     * An UNDEFINED pattern formats a typed value with the standard pattern for that value's type.
     * The minus-sign handling in formatValue applies only when no condition matched, so the
     * default section is used.
     */
    public ContentStatus formatCell(Workbook sheet, CellValue val) {
        Cell.Type myFormatType = getType();
        if (myFormatType == Cell.Type.UNDEFINED && val != null && val.getType() != Cell.Type.UNDEFINED) {
            Locale userLocale = sheet.getUserLocale();
            Pattern tempPattern = forType(val.getType(), userLocale, userLocale);
            return tempPattern.formatCell(sheet, val);
        }
        Pattern replacer = resolvePattern(sheet, val);
        boolean compatible = this == replacer ? isCompatibleWithConditions() : false;
        return replacer.formatValue(sheet, val, compatible);
    }

    public boolean isCustom() {
        return this.custom;
    }

    public String getFormatText() {
        return formatText;
    }

    /**
     * The colour comes from the section selected for this value, not from the default section.
     */
    public String getFormatTextFor(Workbook sheet, CellValue val) {
        return resolvePattern(sheet, val).getFormatText();
    }

    /**
     * A null or UNDEFINED value gives UNDEFINED_PATTERN. Numbers and dates are tested against each
     * condition in map order and the first true one wins. Other values whose type differs from a
     * non-text pattern use the standard pattern for their type. Everything else, including no
     * match, returns this pattern.
     */
    public Pattern resolvePattern(Workbook sheet, CellValue val) {
        if (val != null && val.getType() != Cell.Type.UNDEFINED) {
            if (getType() == Cell.Type.UNDEFINED) {
                Locale userLocale = sheet.getUserLocale();
                Pattern tempPattern = forType(val.getType(), userLocale, userLocale);
                return tempPattern.resolvePattern(sheet, val);
            } else if ((val.getValue() instanceof Number || val.getValue() instanceof Date)) {
                if (hasConditions()) {
                    NameResolver nameResolver = Workbook.getStandardContext();
                    for (Object cond : conditionalPatterns.keySet()) {
                        Expression condition = (Expression) cond;
                        try {
                            Node node = condition.getNode();
                            Object val1;
                            if (node instanceof ParseErrorNode) {
                                LOG.log(Level.INFO, "Engine: Exception while getting Conditional Pattern : {0}", ((ParseErrorNode) node).getText());
                                continue;
                            }
                            // The stored node is cloned before the value is inserted, so the
                            // condition can be evaluated again for other values.
                            node = Workbook.getCellFunctionContext().cloneNode(node);
                            if (val.getType() == Cell.Type.UNDEFINED) {
                                val1 = 0;
                            } else {
                                val1 = val.getValue();
                                if (val1 instanceof Date) {
                                    val1 = DateUtil.toSerialNumber((Date) val1);
                                }
                            }

                            // the value becomes the first operand of the condition
                            Node numVal = nameResolver.getNodeFactory().buildConstantNode(val1);
                            numVal.jjtSetParent(node);
                            node.jjtAddChild(numVal, 0);
                            // A throwaway cell on row and column -1 of the first sheet gives the
                            // evaluator the cell context it needs.
                            Cell cell = new CellImpl();
                            cell.setRow(new Row(sheet.getSheetAt(0), -1));
                            cell.setColumn(new Column(sheet.getSheetAt(0), -1));
                            Object obj = ((ArrayFormulaEvaluator) nameResolver.getEvaluator()).evaluateNode(node, cell, false, false);
                            if (obj instanceof CellValue) {
                                obj = ((CellValue) obj).getValue();
                            }
                            if (obj instanceof Boolean && (Boolean) obj) {
                                return (Pattern) conditionalPatterns.get(condition);
                            }
                        } catch (EvalSkipException ex) {
                            // If evaluation is skipped, the default section is used at once and
                            // the remaining conditions are not tested.
                            LOG.log(Level.INFO, "Engine: Exception while getting Conditional Pattern. Value :: {0} :: Conditional Pattern : {1}", new Object[]{val, nameResolver.getPrinter().w(condition.getNode())});
                            return this;
                        }
                    }
                }
            } else if (getType() != Cell.Type.STRING && getType() != val.getType()) {
                Locale userLocale = sheet.getUserLocale();
                Pattern tempPattern = forType(val.getType(), userLocale, userLocale);
                return tempPattern.resolvePattern(sheet, val);
            }
        } else {
            return Pattern.UNDEFINED_PATTERN;
        }
        return this;
    }

    public Map getConditionals() {
        return conditionalPatterns;
    }

    @Override
    public String toString() {
        return "TYPE  :  " + getType() + "  Format  :  " + getFormatCode();
    }

    public void cacheFormat(NumberStyle style, Workbook sheet) {
        if (cacheByWorkbook.size() >= 100) {
            cacheByWorkbook = new HashMap();
        }
        cacheByWorkbook.put(sheet.hashCode(), style);
    }

    /**
     * The labels returned by getString match the regional types detected in getRegionalType.
     */
    public static enum RegionalType {

        NONE("none"),
        SSN("SSN"),
        ZIPCODE4("ZipCode4"),
        PHONENUMBER("PhoneNumber"),
        ZIPCODE("ZipCode");


        private final String regionalTypeString;

        private RegionalType(String regionalTypeString)
        {
            this.regionalTypeString = regionalTypeString;
        }

        public String getString()
        {
            return this.regionalTypeString;
        }
    }

    public Format getFormatter() {
        return this.format;
    }

    public Locale getLocale() {
        return this.locale;
    }

    /**
     * Uses the same locale for the pattern and for the client-side currency symbol.
     */
    public Pattern(Cell.Type type, String formatString, Locale userLocale, boolean actual) {
        this(type, formatString, userLocale, userLocale, actual, false);
    }

    /**
     * Wraps a ready formatter; patterns built this way are not localizable, not custom and not
     * lenient.
     */
    public Pattern(Cell.Type type, Locale locale, Format format, String formatText) {
        this(type, locale, format, formatText, false, false, false);
    }

    /**
     * The formatter is cloned before being changed, so the caller's object is not modified.
     * DecimalFormat and fraction parts lose their affixes because formatValue and SpecialFormat
     * supply signs and literals. PERCENTAGE gets multiplier 100, so 0.25 prints as 25. setFormat
     * runs last to apply HALF_UP.
     */
    public Pattern(Cell.Type type, Locale locale, Format format, String formatText, boolean localizable, boolean custom, boolean lenient) {
        Format cloneFormat = format == null ? null : (Format) format.clone();
        this.setLenient(lenient);
        if (cloneFormat instanceof DecimalFormat) {
            DecimalFormat decFormat = (DecimalFormat) cloneFormat;
            decFormat.setPositivePrefix("");
            decFormat.setPositiveSuffix("");
            decFormat.setNegativePrefix("");
            decFormat.setNegativeSuffix("");

        } else if (cloneFormat instanceof LocaleFractionParser) {

            LocaleFractionParser fractionFormat = (LocaleFractionParser) cloneFormat;

            DecimalFormat numFormat = (DecimalFormat) fractionFormat.getNumeratorFormat();
            numFormat.setPositivePrefix("");
            numFormat.setPositiveSuffix("");
            numFormat.setNegativePrefix("");
            numFormat.setNegativeSuffix("");

            DecimalFormat denomFormat = (DecimalFormat) fractionFormat.getDenominatorFormat();
            denomFormat.setPositivePrefix("");
            denomFormat.setPositiveSuffix("");
            denomFormat.setNegativePrefix("");
            denomFormat.setNegativeSuffix("");
        }
        if (type == Cell.Type.PERCENTAGE && cloneFormat != null) {
            if (cloneFormat instanceof SpecialFormat) {
                DecimalFormat deciFormat = ((SpecialFormat) cloneFormat).getDecimalFormat();
                if (deciFormat != null) {
                    deciFormat.setMultiplier(100);
                }
            } else {
                ((DecimalFormat) cloneFormat).setMultiplier(100);
            }
        }
        this.setType(type);
        this.setLocale2(locale);
        this.localizable = localizable;
        this.custom = custom;
        this.setFormat(cloneFormat);
        this.setFormatText(formatText);
    }

    /**
     * The locale and type are set before parsing because parseFormat reads this.locale and decides
     * from a null type whether to detect each section's type.
     */
    public Pattern(Cell.Type type, String formatString, Locale userLocale, Locale clientLocale, boolean actual, boolean lenient) {
        this.setLocale2(userLocale);
        this.setType(type);
        this.setLenient(lenient);
        this.parseFormat(formatString, clientLocale, actual);
    }
}
