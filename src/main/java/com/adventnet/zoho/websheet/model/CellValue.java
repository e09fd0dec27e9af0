/*
 * Holds one immutable spreadsheet cell value, a Cell.Type paired with a payload, and turns raw
 * input text into such values. Text enters through parse, parse2 or parseWithFormat, which all
 * funnel into parseValue. parseValue looks at the symbols in the text to choose a target type and
 * hands it to parseTyped, which tries the number patterns first and then falls back to date
 * parsing. Every value is built through of, which checks that the payload suits the type and hands
 * out shared instances for booleans, undefined values and errors. Display text for numbers and
 * dates is produced by the inner ValueStringCache and kept until a different locale or type is
 * requested.
 */
package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.ext.FlaggedString;
import com.adventnet.zoho.websheet.model.ext.LocaleFractionParser;
import com.adventnet.zoho.websheet.model.ext.ZSDate;
import com.adventnet.zoho.websheet.model.util.DateUtil;
import com.adventnet.zoho.websheet.model.util.ComponentFactory;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import app.sheet.CellReferenceUtils;
import app.sheet.EngineConfig;

import functions.MathUtil2;


/**
 * Ordering follows compareValue. Equality is by type plus value text, or by milliseconds for
 * dates.
 */
public class CellValue implements Cloneable, Comparable {

    public static final Logger logger = Logger.getLogger(CellValue.class.getName());
    private static final CellValue trueValue = new CellValue(Cell.Type.BOOLEAN, Boolean.TRUE);
    private static final CellValue falseValue = new CellValue(Cell.Type.BOOLEAN, Boolean.FALSE);
    static public final CellValue undefinedValue = new CellValue(Cell.Type.UNDEFINED, null);
    public static final CellValue UNDEFINED = undefinedValue;
    public static final CellValue EMPTY = undefinedValue;
    /**
     * The type is fixed at construction and decides how value is cast everywhere else, for example
     * a Double for numeric types and a FlaggedString for STRING.
     */
    private final Cell.Type type;
    private final Object value;
    /**
     * The only mutable state. It is rebuilt lazily by getValueStringFor whenever a different
     * locale or requested type comes in.
     */
    private ValueStringCache valueStringCache;

    /**
     * The payload is normalized on the way in: a plain Date becomes a ZSDate tagged with the type,
     * a String becomes an unquoted FlaggedString, and any Number becomes a Double.
     */
    public CellValue(Cell.Type type, Object value) {
        if (value instanceof Date && !(value instanceof ZSDate)) {
            value = new ZSDate(((Date) value).getTime(), type);
        } else if (value instanceof String) {
            value = new FlaggedString((String) value, false);
        }
        // The Number check comes after the Date and String cases, so only numeric payloads are
        // normalized. Storing every number as a Double is what lets compareValue cast numeric
        // values straight to Double.
        if (value instanceof Number) {
            Double doubleValue = normalizeDouble((Number) value);
            // -0.0 == 0.0 holds in Java, so this catches both zeros and stores positive zero. That
            // keeps the text used by equals from printing "-0.0".
            if (doubleValue.doubleValue() == -0.0) {
                doubleValue = 0.0;
            }
            value = doubleValue;
        }
        this.type = type;
        this.value = value;
    }
    
    /**
     * This is the main factory. It throws IllegalArgumentException when isValidFor rejects the
     * pair, for example (FLOAT, "1"). Booleans, undefined values and errors map to shared
     * instances, and every other type gets a new object.
     */
    public static CellValue of(Cell.Type type, Object value) {
        boolean shouldBeFixed = !isValidFor(type, value);
        
        if(shouldBeFixed) {
            throw new IllegalArgumentException("Shoule be fixed : TYPE - VALUE mismatch >>> " + type + " : " + value);
        }
        
        switch (type) {
            case BOOLEAN:
                return ((Boolean) value).booleanValue() ? trueValue : falseValue;
            case UNDEFINED:
                return undefinedValue;
            case ERROR:
                // A Throwable is matched by comparing its message with each error's error string.
                // When several match, the last one in enum order wins, and a message that matches
                // none is logged and becomes UNKNOWN_ERROR.
                Cell.Error error = null;
                if (value instanceof Throwable) {
                    for (Cell.Error e : Cell.Error.values()) {
                        if (e.getErrorString().equals(((Throwable) value).getMessage())) {
                            error = e;
                        }
                    }
                    if (error == null) {
                        logger.log(Level.INFO, " Using unknownError for error string {0}", value);
                        error = Cell.Error.UNKNOWN_ERROR;
                    }
                } else {
                    error = (Cell.Error) value;
                }
                // Errors are never built here. The instance comes from the Cell.Error constant, so
                // one error kind shares one value.
                return error.getValueObject();
        }
        return new CellValue(type, value);
    }

    public static CellValue create(Cell.Type type, Object value) {
        return of(type, value);
    }

    public static CellValue getInstance(Cell.Type type, Object value) {
        return of(type, value);
    }

    public static CellValue parse(String s, Locale locale) {
        return parse2(s, locale);
    }

    public static CellValue parse2(String s, Locale locale) {
        return parseWithFormat(s, locale, null);
    }

    public static CellValue parseWithFormat(String s, Locale locale, DateUtil.DateFormatType defaultFormatType) {
        return parseValue(s, locale, defaultFormatType);
    }

    /**
     * Tries to read s as the given numeric type and returns null when it cannot. UNDEFINED is
     * treated like FLOAT. Any other type, such as STRING, skips number parsing and goes straight
     * to the date fallback. s is expected to be trimmed already.
     */
    private static CellValue parseTyped(Cell.Type type, String s, Locale locale, DateUtil.DateFormatType tFormatType, String currencyTypePreferred) {
        CellValue ret = null;
        if (type == Cell.Type.UNDEFINED || type == Cell.Type.CURRENCY || type == Cell.Type.FRACTION
                || type == Cell.Type.PERCENTAGE || type == Cell.Type.SCIENTIFIC || type == Cell.Type.FLOAT) {
            try {
                
                String tmpString = s ;
                // Accounting-style negatives are rewritten by removing the first "(" and the first
                // ")" and prefixing "-". For example, "(12)" becomes "-12" and "(5)%" becomes
                // "-5%". The original s is still what the date fallback sees.
                if((s.startsWith("(") && (s.endsWith(")") || s.endsWith(")"+currencyTypePreferred) || s.endsWith(")%"))) || (s.startsWith(currencyTypePreferred+"(") && s.endsWith(")") )){
                    
                    tmpString = "-"+s.replaceFirst("[(]", "").replaceFirst("[)]", "");
                }
                // The patterns are built per call from the locale and the currency symbol. The
                // code reads index 0 for floats, 1 for scientific, 2–3 for fractions, 4 for
                // percentages and 5–7 for currency.
                Pattern[] formats = ComponentFactory.buildNumberPatterns(locale,currencyTypePreferred);
                String tmp = null;
                switch (type) {
                    
                    case PERCENTAGE:
                        // A percentage is parsed as a FLOAT with the sign removed and then scaled.
                        // For example, "25%" becomes FLOAT 25 and then PERCENTAGE 0.25.
                        if (formats[4].matcher(tmpString).matches()) {
                            tmp = tmpString.replace("%", "").trim();
                            ret = parseTyped(Cell.Type.FLOAT, tmp, locale, tFormatType,currencyTypePreferred);
                            if (ret != null && ret.type == Cell.Type.FLOAT) {
                                ret = of(Cell.Type.PERCENTAGE, ((Number) ret.getValue()).doubleValue() / 100);
                            }
                        }
                        break;
                    case CURRENCY:
                        // The currency symbol is stripped and the rest is parsed as a FLOAT. The
                        // number keeps its value and only the type becomes CURRENCY, so "$12.5"
                        // yields CURRENCY 12.5 when "$" is the symbol.
                        if (formats[5].matcher(tmpString).matches() || formats[6].matcher(tmpString).matches() || formats[7].matcher(tmpString).matches()) {
                            tmp = tmpString.replace(currencyTypePreferred, "").trim();
                            ret = parseTyped(Cell.Type.FLOAT, tmp, locale, tFormatType,currencyTypePreferred);
                            if (ret != null && ret.type == Cell.Type.FLOAT) {
                                ret = of(Cell.Type.CURRENCY, ret.value);
                            }
                        }
                        break;
                    case FRACTION:
                        if (formats[2].matcher(tmpString).matches() || formats[3].matcher(tmpString).matches()) {
                            String numbr = tmpString;
                            // replace removes every "+", not only the leading one, before the
                            // fraction parser sees the text.
                            if(tmpString.startsWith("+")){
                                numbr = numbr.replace("+", "");
                            }
                            LocaleFractionParser fractionParser = new LocaleFractionParser(locale);
                            StringTokenizer tokenizer = new StringTokenizer(numbr, " ");
                            // a zero whole part ("0 1/2") is parsed as the plain fraction
                            if (tokenizer.countTokens() == 2 && NumberFormat.getNumberInstance().parse(tokenizer.nextToken()).floatValue() == 0f) {
                                numbr = tokenizer.nextToken();
                            }
                            try {
                                // An ArithmeticException from the fraction parser returns null at
                                // once, so the date fallback below is not tried for this text.
                                Double number = fractionParser.parse(numbr).doubleValue();
                                ret = of(Cell.Type.FRACTION, number);
                            } catch (ArithmeticException arithmeticException) {
                                return null;
                            }
                        }
                        break;
                    case UNDEFINED:
                    case FLOAT:
                    case SCIENTIFIC:
                        Cell.Type scientificType = Cell.Type.SCIENTIFIC;
                        // Only the SCIENTIFIC request uses the scientific pattern. UNDEFINED and
                        // FLOAT both use the plain float pattern.
                        Pattern floatFormat = type.equals(scientificType) ? formats[1] : formats[0];
                        if (floatFormat.matcher(tmpString).matches()) {
                            //string is a float num
                            DecimalFormat format = new DecimalFormat();
                            format.setDecimalFormatSymbols(new DecimalFormatSymbols(locale));
                            // DecimalFormat does not accept a leading "+" unless it is the
                            // positive prefix, so it is set only when the text carries one.
                            if (tmpString.startsWith("+")) {
                                format.setPositivePrefix("+");
                            }
                            // parse with the locale's number format symbols
                            if (type.equals(scientificType)) {
                                // DecimalFormat reads the exponent only after an uppercase "E" and
                                // without a "+". So "1.5e+3" is rewritten to "1.5E3" and parses to
                                // 1500.
                                tmpString = tmpString.replace("e", "E").replace("E+", "E");
                            }
                            Number number = format.parse(tmpString);
                            if (Double.valueOf(number.doubleValue()).isInfinite()) {
                                //  check for infinite
                                return null;
                            }
                            // This returns directly without reaching the date fallback. An
                            // UNDEFINED request comes back as FLOAT.
                            return of(type.equals(scientificType) ? scientificType : Cell.Type.FLOAT, number);
                        }
                        break;
                }
            } catch (ParseException pe) {
                ret = null;
            }
        }
        // not a number, so try it as a date or time
        if (ret == null) {
            ZSDate date = DateUtil.parseDateWithFormat(s, locale, tFormatType);
            if (date != null) {
                ret = of(date.getType(), date);
            } else if (s.contains(":")) {
                try {
                    // The pattern with milliseconds goes first because DateFormat.parse(String)
                    // may stop early and ignore trailing text. A shorter pattern tried first would
                    // silently drop the ".S" part. Each pattern that fails falls through to the
                    // next shorter one, and if all fail ret stays null.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S");
                    ret = of(Cell.Type.DATETIME, format.parse(s));
                } catch (ParseException e) {
                    try {
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        ret = of(Cell.Type.DATETIME, format.parse(s));
                    } catch (ParseException e1) {
                        try {
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
                            ret = of(Cell.Type.DATETIME, format.parse(s));
                        } catch (ParseException e2) {
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Decides whether of accepts a payload. Types not listed here fall to the default and accept
     * any value, null included.
     */
    private static boolean isValidFor(Cell.Type type, Object value) {
        boolean res = false;
        switch (type) {
            case UNDEFINED:
                res =  value == null;
                break;
            case BOOLEAN:
                res =   value instanceof Boolean;
                break;
            case STRING:
                res =   value instanceof String || value instanceof FlaggedString;
                break;
            case FLOAT:
            case SCIENTIFIC:
            case CURRENCY:
            case FRACTION:
            case PERCENTAGE:
                res =   value instanceof Number;
                break;
            case ERROR:
              res =   value instanceof Throwable || value instanceof Cell.Error;
              break;
            case DATE:
            case DATETIME:
            case TIME:
                res =  value instanceof Date;
                break;
            default:
                res =   true;
        }
       
        return res;
    }
    /**
     * The order of the checks matters. null gives undefined; "true" and "false" in any case give
     * the shared booleans; and a leading apostrophe forces a quoted string with the apostrophe
     * removed, so "'123" stays the text "123". Anything else that is at most 255 characters long
     * and has no newline goes through type detection.
     */
    public static CellValue parseValue(String str, Locale tLocale, DateUtil.DateFormatType tFormatType) {
        if (tLocale == null) {
            tLocale = EngineConfig.locale;
        }

        // a null string is an undefined value
        if (str == null) {
            return CellValue.undefinedValue;
        } else if ("true".equalsIgnoreCase(str)) {
            return trueValue;
        } else if ("false".equalsIgnoreCase(str)) {
            return falseValue;
        } else if (str.startsWith("'")) {
            return of(Cell.Type.STRING, new FlaggedString(str.substring(1), true));
        } else if (str.length() <= 255 && !str.contains("\n")) {
            String trimmed = str.trim();
            CellValue ret = null;
            DecimalFormatSymbols formatSyms = new DecimalFormatSymbols(tLocale);
            String percent = String.valueOf(formatSyms.getPercent());
            String currencyTypePreferred = ComponentFactory.currencySymbol(formatSyms.getCurrency().getCurrencyCode());
            // The flags are simple substring tests. Any "e" counts as scientific, so a word like
            // "hello" takes the scientific path, fails the pattern, and ends up as a string unless
            // it parses as a date.
            boolean containsScientific = trimmed.contains("e") || trimmed.contains("E");
            boolean endsWithPercentage = trimmed.endsWith(percent) || trimmed.endsWith(percent + ")");
            boolean isCurrency = trimmed.contains(currencyTypePreferred);
            boolean isFraction = trimmed.contains("/");                        
            // If the locale's currency symbol is absent, the US dollar symbol is tried as a
            // fallback. When it is found, it becomes the symbol passed to parseTyped.
            if (!isCurrency) {
                String currencyTypeDef = ComponentFactory.currencySymbol("USD");
                if ((isCurrency = trimmed.contains(currencyTypeDef)) == true) {
                    currencyTypePreferred = currencyTypeDef;
                }
            }
            if (endsWithPercentage) {
                if (isCurrency) {
                    // Percent together with currency has no numeric form here. Passing STRING
                    // makes parseTyped try only dates, and otherwise the text becomes a string
                    // below.
                    ret = parseTyped(Cell.Type.STRING, trimmed, tLocale, tFormatType, currencyTypePreferred);
                } else if (containsScientific) {
                    // The last character is cut off and the rest is parsed as scientific, then
                    // divided by 100 while keeping the SCIENTIFIC type. For example, "1e2%" gives
                    // 100 and then SCIENTIFIC 1.0. A date result is not numeric, so it is replaced
                    // by the original text as a string.
                    String scientString = trimmed.substring(0, trimmed.length() - 1);
                    if ((ret = parseTyped(Cell.Type.SCIENTIFIC, scientString, tLocale, tFormatType, currencyTypePreferred)) != null) {
                        if (ret.getType() != Cell.Type.STRING) {
                            if (ret.getValue() instanceof Number) {
                                ret = of(ret.getType(), ((Number) ret.getValue()).doubleValue() / 100);
                            } else {
                                ret = of(Cell.Type.STRING, str);
                            }
                        }
                    }
                } else if (isFraction) {
                    // A fraction followed by a percent sign is parsed without the last character
                    // and stored as a percentage. For example, "1/2%" gives 0.5 and then
                    // PERCENTAGE 0.005.
                    String scientString = trimmed.substring(0, trimmed.length() - 1);
                    if ((ret = parseTyped(Cell.Type.FRACTION, scientString, tLocale, tFormatType, currencyTypePreferred)) != null) {
                        if (ret.getType() != Cell.Type.STRING) {
                            if (ret.getValue() instanceof Number) {
                               ret = of(Cell.Type.PERCENTAGE, ((Number) ret.getValue()).doubleValue() / 100);
                            } else {
                                ret = of(Cell.Type.STRING, str);
                            }
                        }
                    }
                } else {
                    ret = parseTyped(Cell.Type.PERCENTAGE, trimmed, tLocale, tFormatType, currencyTypePreferred);
                }
            } else if (containsScientific) {
                ret = parseTyped(Cell.Type.SCIENTIFIC, trimmed, tLocale, tFormatType, currencyTypePreferred);
            } else if (isFraction) {
                ret = parseTyped(Cell.Type.FRACTION, trimmed, tLocale, tFormatType, currencyTypePreferred);
            } else if (isCurrency) {
                ret = parseTyped(Cell.Type.CURRENCY, trimmed, tLocale, tFormatType, currencyTypePreferred);
            } else {
                ret = parseTyped(Cell.Type.UNDEFINED, trimmed, tLocale, tFormatType, currencyTypePreferred);
            }

            // Text matching the NA error text, ignoring case, always becomes the NA error, even if
            // a parse above produced something.
            if (str.equalsIgnoreCase(CellReferenceUtils.getErrorText(Cell.Error.NA))) {
                ret = of(Cell.Type.ERROR, Cell.Error.NA);
            } else if (ret == null) {
                ret = of(Cell.Type.STRING, str);
            }

            return ret;
        } else {
            // long or multi-line text is kept as a string
            return of(Cell.Type.STRING, str);
        }
    }

    /**
     * Removes floating-point noise by keeping about 15 characters before the decimal place count
     * runs out. noOfDigits is 15 minus the index of the dot, so the sign and the integer digits
     * use up part of the budget. Any exponent is split off first and put back afterwards. For
     * example, 0.1+0.2 prints as "0.30000000000000004": the dot is at 1, so 14 decimals are kept,
     * the next digit is '0', and truncation gives 0.3.
     */
    public static Double normalizeDouble(Number d) {
        String s = d.toString();
        String exp = "";
        int index = s.indexOf("E");
        if (index != -1) {
            exp = s.substring(index);
            s = s.substring(0, index);
        }
        int ind = s.indexOf(".");
        if (ind != -1) {
            String sAfterDot = s.substring(ind + 1, s.length());
            int noOfDigits = 15 - ind;
            int charlen = sAfterDot.length();
            if (charlen > noOfDigits) {
                // The digit just past the kept places decides the path. At '5' or above, the value
                // is rounded with MathUtil2.round to noOfDigits. Below '5', the text is simply
                // cut.
                char roundDigit = s.charAt(ind + noOfDigits + 1);
                if (roundDigit >= '5') {
                    s = Double.valueOf(MathUtil2.round(Double.valueOf(Double.parseDouble(s)), noOfDigits)).toString();
                } else {
                    s = s.substring(0, ind + noOfDigits + 1);
                }
            }
        }
        if (index != -1) {
            s = s + exp;
        }
        return Double.parseDouble(s);

    }

    /**
     * Values of different types are ordered by the declaration order of their Cell.Type, so a
     * FLOAT never compares equal to a CURRENCY of the same amount. Values of the same type compare
     * by their payload.
     */
    public int compareValue(CellValue cv) {
        if (this == cv) {
            return 0;
        }
        if (this.type != cv.type) {
            return this.type.compareTo(cv.type);
        }

        switch (this.type) {
            case STRING:
                return ((FlaggedString) value).compareText((FlaggedString) cv.value);
            case FLOAT:
            case SCIENTIFIC:
            case CURRENCY:
            case FRACTION:
            case PERCENTAGE:
                // The cast to Double is valid only because the constructor stores every Number as
                // a Double.
                return ((Double) value).compareTo((Double) cv.value);
            case BOOLEAN:
                return ((Boolean) value).compareTo((Boolean) cv.value);
            case ERROR:
                return ((Cell.Error) value).compareTo((Cell.Error) cv.value);
            case DATE:
            case DATETIME:
            case TIME:
                return ((Date) value).compareTo((Date) cv.value);
            default:
                return 0; // Undefined values are all equal and we can ignore them.
        }
    }

    /**
     * A non-CellValue argument fails the cast with ClassCastException.
     */
    @Override
    public int compareTo(Object obj) {
        return compareValue((CellValue) obj);
    }

    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean res = false;
        if ((obj != null) && (obj instanceof CellValue)) {
            CellValue other = (CellValue) obj;
            // Equality needs the same type and the same value: dates compare their milliseconds,
            // other values their text. For strings and errors the
            // unwrapped values from getValue are compared.
            if (getType() != other.getType()) {
                res = false;
            } else if (getType() == Cell.Type.UNDEFINED) {
                res = true;
            } else if(other.getValue() == null || getValue() == null) {
                res = false;
            } else if (getValue() instanceof Date && other.getValue() instanceof Date) {
                res = ((Date) getValue()).getTime() == ((Date) other.getValue()).getTime();
            } else if (getValue().toString().equals(other.getValue().toString()))  {
                res = true;
            }          
        } else {
            res = false;
        }
        
        return res;
    }
     
    /**
     * Returns the stored wrapper itself, a FlaggedString or Cell.Error, whereas getValue unwraps
     * strings to text and errors to a Throwable.
     */
    public Object getRawValue() {
        return this.value;
    }
    
    public Cell.Type getType() {
        return this.type;
    }

    public Object getValue() {
        Object val = this.value;
        if (this.type == Cell.Type.STRING) {
            val = ((FlaggedString) value).getText();
        } else if (this.type == Cell.Type.ERROR) {
            val = ((Cell.Error) value).getThrowableObject();
        }
        return val;
    }

    /**
     * Built from getType and the unwrapped getValue, the same views that equals reads.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 89 * hash + Objects.hashCode(this.getType());
        hash = 89 * hash + Objects.hashCode(this.getValue());
        return hash;
    }

    public String getValueString(Locale locale) {
        return getValueStringFor(locale, getType());
    }

    /**
     * Booleans print in upper case, as "TRUE" or "FALSE". Errors print their error string, and
     * strings print their text. Only number and date types are formatted, and that text is cached.
     * The requested type can differ from the value's own type, for example to show a FLOAT serial
     * as a date.
     */
    public String getValueStringFor(Locale locale, Cell.Type type) {
        if (getType().equals(Cell.Type.UNDEFINED)) {
            return "";
        } else if (getType() == Cell.Type.ERROR) { //No I18N
            return ((Cell.Error) value).getErrorString();
        } else if (getValue() instanceof Boolean) { //No I18N
            return getValue().toString().toUpperCase();
        } else if (getType() == Cell.Type.STRING) {
            return getValue().toString();
        } else if (getType().isDateType() || getType().isNumberType()) {
            // The cache is reused only when both the locale and the requested type match. A null
            // type is stored as UNDEFINED, so a null request never matches and the text is rebuilt
            // on every call.
            if (valueStringCache == null || !valueStringCache.locale.equals(locale) || valueStringCache.type != type) {
                valueStringCache = new ValueStringCache(locale, type, this);
            }
            return valueStringCache.text;
        }
        logger.log(Level.INFO, "SHOULD BE FIXED : Type {0} is not handled in getValueString function....", getType());
        if (getValue() == null) {
            return "";
        } else {
            return getValue().toString();
        }
    }
    
    /**
     * Returns the quoted flag of the FlaggedString. parseValue sets it for input that starts with
     * an apostrophe, and the constructor clears it for plain strings. Non-string values are always
     * false.
     */
    public boolean isEmptyText() {
    	if (type == Cell.Type.STRING) {
    		 return ((FlaggedString) value).isQuoted();
    	}
		return false;
    }

    @Override
    public String toString() {
        return "type  :  " + this.getType() + " value  : " + this.getValue();
    }

    /**
     * Formatted display text for one locale and requested type. It is computed once in the
     * constructor and never changed.
     */
    private class ValueStringCache {

        private final String text;
        private final Locale locale;
        private final Cell.Type type;

        /**
         * The value is formatted according to the requested type, not the value's own type. A
         * Number requested as a date type is first turned into a Date with DateUtil.serialToDate.
         */
        private String formatValue(CellValue value) {
            Object valueObj = value.getValue();
            Cell.Type tmp = type;
            if ((tmp.equals(Cell.Type.DATETIME) || type.equals(Cell.Type.DATE) || type.equals(Cell.Type.TIME)) && valueObj instanceof Number) {
                valueObj = DateUtil.serialToDate((Number) valueObj);
            }
            Format format;
            if (valueObj instanceof Number) {
                Number num = (Number) valueObj;
                // The limits are ±10^17, and beyond them the pattern gives scientific text. For
                // example, 1.5e18 formats as "1.5E18" with the locale's symbols.
                if (num.doubleValue() > 100000000000000000D || num.doubleValue() < -100000000000000000D) {
                    /*
                     * Use scientific notation for values above 10^17 or below -10^17.
                     */
                    String patt = "0.##############E00"; //No I18N
                    format = new DecimalFormat(patt, DecimalFormatSymbols.getInstance(locale));
                } else {/*
                     * Otherwise, use number format with fractional digits as required with no grouping ( like , for grouping).
                     */
                    NumberFormat numberFormat = NumberFormat.getNumberInstance(locale);
                    format = numberFormat;
                    // Percentages are shown multiplied by 100 with a "%" suffix. The product goes
                    // through of so that normalizeDouble removes noise. For example, 0.07 × 100 =
                    // 7.000000000000001, which is normalized to 7 and shown as "7%". The cast
                    // assumes the locale's number instance is a DecimalFormat.
                    if (type == Cell.Type.PERCENTAGE) {
                        DecimalFormat tempFormat = ((DecimalFormat) format);
                        tempFormat.setPositiveSuffix("%");    //No I18N
                        tempFormat.setNegativeSuffix("%"); //No I18N
                        valueObj = (Number) CellValue.of(Cell.Type.FLOAT, (num.doubleValue() * 100)).getValue();
                    }
                    // Grouping is off and up to 15 fraction digits are allowed, so 1234.5 prints
                    // as "1234.5" rather than with separators.
                    numberFormat.setGroupingUsed(false);
                    numberFormat.setMinimumFractionDigits(0);
                    numberFormat.setMaximumFractionDigits(15);
                }
            } else {
                /* For the date type, float, time and date time values are formatted
                as date or date time depending on the value. */
                Cell.Type tmpType = type;
                // For a DATE request, a numeric serial that DateUtil classifies as DATE is shown
                // as a date, and any other serial as a date-time. DATETIME and TIME values are
                // shown as date-time.
                if (tmpType == Cell.Type.DATE) {
                    switch (value.getType()) {
                        default: {
                            tmpType = Cell.Type.DATE;
                            break;
                        }
                        case FLOAT: {
                            Number num = (Number) value.getValue();
                            if (DateUtil.getCellType(num) == Cell.Type.DATE) {
                                tmpType = Cell.Type.DATE;
                            } else {
                                tmpType = Cell.Type.DATETIME;
                            }
                            break;
                        }
                        case DATETIME:
                            tmpType = Cell.Type.DATETIME;
                            break;
                        case TIME:
                            tmpType = Cell.Type.DATETIME;
                            break;
                    }
                }
                // Every requested type other than DATETIME and TIME gets the medium date format.
                // That includes number types whose value is a Date. TIME is shown as a duration.
                switch (tmpType) {
                    default: format = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
                        break;
                    case DATETIME: format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
                        break;
                    case TIME: format = ComponentFactory.durationFormat(locale, true, ZSDate.TimeType.DURATION);
                        break;
                }

            }
            return format.format(valueObj);
        }

        /**
         * Throws IllegalArgumentException for a null locale or for a value that is neither a
         * number nor a date type. getValueStringFor calls it only for those types, so only the
         * locale check can fail from there.
         */
        private ValueStringCache(Locale locale, Cell.Type type, CellValue value) {
            if (locale == null) {
                throw new IllegalArgumentException("Cannot create valueStringForLocale instance with NULL locale");
            }
            if ((value.getType().isNumberType() || value.getType().isDateType()) == false) {
                throw new IllegalArgumentException("NO need to cache ValueString for Types other than number and date. Hence not allowing to create an instance.");
            }
            this.locale = locale;
            this.type = ((type == null) ? Cell.Type.UNDEFINED : type);
            this.text = formatValue(value);
        }

    }
}
