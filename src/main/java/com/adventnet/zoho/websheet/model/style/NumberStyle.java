/*
 * Keeps an ordered list of format tokens, conditions, locale overrides and flags, and lazily turns
 * them into a Pattern for a workbook. getPattern runs compilePattern once, guarded by the computed
 * flag. compilePattern picks a java.text Format by cell type: number-like types go through
 * createNumberFormat, date and time types through buildDatePattern into a SimpleDateFormat or
 * DurationFormat, and STRING through a MessageFormat. Each condition looks up another named number
 * style in the workbook and attaches that style's compiled pattern. getProperties and
 * getPropertyNames return parallel arrays that toString pairs up, and clone deep-copies the
 * tokens, conditions, pattern and extension.
 */
package com.adventnet.zoho.websheet.model.style;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.ext.SpecialFormat;
import com.adventnet.zoho.websheet.model.ext.LocaleFractionParser;
import com.adventnet.zoho.websheet.model.util.ComponentFactory;
import com.adventnet.zoho.websheet.model.util.Utility;

import app.sheet.format.ConditionalCellStyle;
import app.sheet.format.ContentEntry;
import app.sheet.format.DurationFormat;
import app.sheet.format.NumberFormatProperties;
import app.sheet.format.TextStyle2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NumberStyle implements Cloneable {

    private String formatSource;
    private String automaticOrder;
    private boolean styleVolatile;
    private String styleName;
    private String displayName;
    private String language;
    private String country;
    private String title;
    private boolean truncateOnOverflow;
    /**
     * Selects the format builder in compilePattern, so it must be set before the first getPattern;
     * a switch on a null enum throws NullPointerException.
     */
    private Cell.Type type;
    /**
     * Order matters: it decides prefix versus suffix text in number formats and the letter
     * sequence in date patterns.
     */
    private List tokens;
    private List conditions;
    private TextStyle2 extension;
    private Pattern pattern;
    /**
     * Set at the end of compilePattern and never reset in this class, so token or setter changes
     * after the first getPattern do not rebuild the pattern.
     */
    private boolean computed;
    /**
     * Only takes effect when the type is CURRENCY, both in createNumberFormat and in
     * getProperties.
     */
    private boolean accounting;
    public static Logger LOGGER = Logger.getLogger(NumberStyle.class.getName());

    /**
     * Defaults to truncating on overflow, so date tokens normally produce a SimpleDateFormat
     * rather than a DurationFormat.
     */
    public NumberStyle() {
        tokens = new ArrayList();
        conditions = new ArrayList();
        extension = null;
        accounting = false;
        styleVolatile = false;
        truncateOnOverflow = true;
        computed = false;
    }

    /**
     * Translates tokens into SimpleDateFormat-style letters, where a long style widens the letter
     * run. When twenty is false, the first hours, minutes or seconds field met is bracketed and
     * twenty is then set true, so only that field is bracketed. Example: hours(long), text ":",
     * minutes(long) with twenty false gives "[HH]:mm".
     */
    protected static String buildDatePattern(List tokens, boolean twenty) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = tokens.iterator();
        nextToken:
        while (iterator.hasNext()) {
            NumberFormatProperties token = (NumberFormatProperties) iterator.next();
            // Null tokens and tokens without a name add nothing to the pattern.
            if (token == null || token.getName() == null) {
                continue;
            }
            switch (token.getName()) {
                case "year":
                    if ("long".equals(token.getStyle())) {
                        builder.append("yyyy");
                    } else {
                        builder.append("yy");
                    }
                    break;
                case "day":
                    if ("long".equals(token.getStyle())) {
                        builder.append("dd");
                    } else {
                        builder.append("d");
                    }
                    break;
                case "month":
                    if ("long".equals(token.getStyle())) {
                        // Textual months map to month names (MMM, MMMM); numeric months map to M
                        // or MM.
                        if (!token.isTextual()) {
                            builder.append("MM");
                        } else {
                            builder.append("MMMM");
                        }
                    } else {
                        if (!token.isTextual()) {
                            builder.append("M");
                        } else {
                            builder.append("MMM");
                        }
                    }   break;
                case "day-of-week":
                    if ("long".equals(token.getStyle())) {
                        builder.append("EEEE");
                    } else {
                        builder.append("EEE");
                    }   break;
                case "week-of-year":
                    builder.append("w");
                    break;
                case "era":
                    builder.append("G");
                    break;
                case "hours":
                    // Scans the whole list, so an am-pm token before or after the hours switches
                    // to the 12-hour letters h or hh. That path neither brackets the field nor
                    // sets twenty.
                    for (NumberFormatProperties property : (List<NumberFormatProperties>) tokens) {
                        if ("am-pm".equals(property.getName())) {
                            // an am/pm marker means a 12-hour clock
                            if ("long".equals(token.getStyle())) {
                                builder.append("hh");
                            } else {
                                builder.append("h");
                            }
                            continue nextToken;
                        }
                    }
                    // without truncation the first time field is bracketed as elapsed time
                    if (!twenty) {
                        builder.append("[");
                    }
                    if ("long".equals(token.getStyle())) {
                        builder.append("HH");
                    } else {
                        builder.append("H");
                    }
                    if (!twenty) {
                        builder.append("]");
                    }
                    // Later time fields in the same pattern are written without brackets.
                    twenty = true;
                    break;
                case "minutes":
                    if (!twenty) {
                        builder.append("[");
                    }
                    if ("long".equals(token.getStyle())) {
                        builder.append("mm");
                    } else {
                        builder.append("m");
                    }
                    if (!twenty) {
                        builder.append("]");
                    }
                    twenty = true;
                    break;
                case "seconds":
                    if (!twenty) {
                        builder.append("[");
                    }
                    if ("long".equals(token.getStyle())) {
                        builder.append("ss");
                    } else {
                        builder.append("s");
                    }
                    if (!twenty) {
                        builder.append("]");
                    }
                    twenty = true;
                    break;
                case "am-pm":
                    builder.append("a");
                    break;
                case "text":
                    String content = token.getContent();
                    if (content != null) {
                        // Text equal to one of these characters, even with surrounding spaces, is
                        // appended unquoted with its spaces kept. SimpleDateFormat prints
                        // non-letter characters as they are and reads z or Z as time zone fields.
                        // Any other text is quoted.
                        String symbols[] = {"[", "]", "/", "-", ".", ",", " ", ":", "z", "Z"};
                        if (content.contains("'")) {
                            // Doubling apostrophes keeps them literal inside the quotes, so
                            // o'clock becomes 'o''clock'.
                            content = content.replace("'", "''");
                        }
                        boolean twenty1 = false;
                        for (String symbol : symbols) {
                            if (symbol.equals(content) || symbol.equals(content.trim())) {
                                builder.append(content);
                                twenty1 = true;
                                break;
                            }
                        }
                        if (twenty1) {
                            break;
                        }
                        builder.append("'").append(content).append("'");
                    }
                    break;
                default:
                    // Unrecognised token names are logged and contribute nothing to the pattern.
                    LOGGER.log(Level.INFO, "These tags are not yet handled : {0}", token.getName());
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * The truncate flag is passed as twenty, so only the non-truncating DurationFormat path gets a
     * bracketed elapsed-time field; the locale is used only by SimpleDateFormat.
     */
    private Format createDateFormat(Locale locale) {
        String dateFormatPattern = buildDatePattern(tokens, getTruncateOnOverflow());
        if (!(getTruncateOnOverflow())) {
            return new DurationFormat(dateFormatPattern);
        }
        return new SimpleDateFormat(dateFormatPattern, locale);
    }

    /**
     * Walks the tokens with prefix true until a number token. Text and currency before the number
     * build prefixText, and after it build suffixText. A fraction token returns a
     * LocaleFractionParser at once and ignores everything else. Cases that reach the line after
     * the switch set transform, and any transform wraps the result in a SpecialFormat. Without a
     * number or scientific token, format stays null and a SpecialFormat is still returned.
     */
    private Format createNumberFormat(Locale locale) {
        Iterator iterator;
        DecimalFormat format;
        boolean prefix;
        String prefixText;
        String suffixText;
        String modified;
        SpecialFormat.RepeatLocation repeatLoc;
        String patternStr;
        Map fractionModifiers;
        boolean transform;
        double displayFactor;
        boolean digitWrite;
        List digitPositions;
        int repeatIndex;
        int minExponentDigits;
        String currencyCountry;
        Locale currencyLocale;
        format = null;
        digitPositions = null;
        prefix = true;
        displayFactor = 1;
        repeatIndex = -1;
        patternStr = null;
        modified = null;
        repeatLoc = null;
        prefixText = null;
        suffixText = null;
        transform = false;
        fractionModifiers = null;
        digitWrite = true;
        currencyLocale = locale;
        iterator = getTokens().iterator();
        while (iterator.hasNext()) {
            NumberFormatProperties token = (NumberFormatProperties) iterator.next();
            if (token.getName() != null) {
                switch (token.getName()) {
                    case "fraction":
                        return new LocaleFractionParser(token.getMinIntegerDigits(), token.getMinNumeratorDigits(), token.getMinDenominatorDigits(), locale);
                    case "number":
                        format = new DecimalFormat();
                        format.setMinimumIntegerDigits(token.getMinIntegerDigits());
                        // A non-negative place count fixes the maximum. A decimal replacement
                        // drops the minimum to 0, so with 2 places 1.5 prints as 1.5 instead of
                        // 1.50. A negative count allows 0 to 2 fraction digits.
                        if (token.getDecimalPlaces() >= 0) {
                            if (token.getDecimalReplacement() != null) {
                                format.setMinimumFractionDigits(0);
                            } else {
                                format.setMinimumFractionDigits(token.getDecimalPlaces());
                            }
                            format.setMaximumFractionDigits(token.getDecimalPlaces());
                        } else {
                            format.setMinimumFractionDigits(0);
                            format.setMaximumFractionDigits(2);
                        }
                        format.setGroupingUsed(token.isGrouping());
                        // Modifiers become a map from index to content for SpecialFormat and force
                        // the wrapped result.
                        if (token.getModifiers() != null && !(token.getModifiers().isEmpty())) {
                            fractionModifiers = new HashMap();
                            for (Object modifierObj : token.getModifiers()) {
                                ContentEntry modifier = (ContentEntry) modifierObj;
                                fractionModifiers.put(modifier.getIndex(), modifier.getContent());
                            }
                            transform = true;
                        }
                        if (token.getElements() != null && !(token.getElements().isEmpty())) {
                            digitPositions = token.getElements();
                            transform = true;
                        }
                        // A repeat count of -1 means no repeat; otherwise the token's own text,
                        // count and location describe the repeated fill.
                        if (token.getRepeatCount() != -1) {
                            repeatIndex = token.getRepeatCount();
                            patternStr = token.getText();
                            repeatLoc = token.getRepeatLocation();
                            transform = true;
                        }
                        // A factor above 1 breaks to the transform line, so it alone forces
                        // SpecialFormat; both branches end prefix so later text goes to the
                        // suffix.
                        if (token.getDisplayFactor() > 1) {
                            displayFactor = token.getDisplayFactor();
                            prefix = false;
                            digitWrite = false;
                            break;
                        }
                        digitWrite = false;
                        prefix = false;
                        // continue skips the transform assignment after the switch, so a plain
                        // number token keeps the bare DecimalFormat.
                        continue;
                    case "scientific-number":
                        // Each exponent digit past the first adds a 0, so minExponentDigits 3
                        // gives 0.00E000; values below 2 keep 0.00E0. prefix is left unchanged
                        // here.
                        String scientificPattern = "0.00E0";
                        minExponentDigits = token.getMinExponentDigits();
                        for (int i = 1; i < minExponentDigits; i++) {
                            scientificPattern = scientificPattern + "0";
                        }
                        format = new DecimalFormat(scientificPattern);
                        continue;
                    case "fill-character":
                        // A fill before the number repeats in the prefix, and one after it repeats
                        // in the suffix.
                        if (digitWrite) {
                            repeatLoc = SpecialFormat.RepeatLocation.PREFIX;
                        } else {
                            repeatLoc = SpecialFormat.RepeatLocation.SUFFIX;
                        }
                        // repeatIndex is an offset into the text gathered so far: a prefix of "$"
                        // then a fill gives 1, and a suffix of " kg" then a fill gives 0 + 3 = 3.
                        if (prefixText != null && repeatLoc != SpecialFormat.RepeatLocation.SUFFIX) {
                            repeatIndex = prefixText.length();
                        } else {
                            repeatIndex = 0;
                        }
                        if (suffixText != null) {
                            repeatIndex += suffixText.length();
                        }
                        patternStr = token.getContent();
                        break;
                    case "text":
                        // Consecutive text tokens concatenate, and null content is skipped but
                        // still reaches the transform line.
                        if (prefix) {
                            if (token.getContent() != null) {
                                prefixText = prefixText == null ? "" : prefixText;
                                prefixText = prefixText + token.getContent();
                            }
                        } else {
                            if (token.getContent() != null) {
                                suffixText = suffixText == null ? "" : suffixText;
                                suffixText = suffixText + token.getContent();
                            }
                        }
                        break;
                    case "currency-symbol":
                        // Null content continues without setting transform. The symbol's locale
                        // falls back to the format locale for its language and country, and that
                        // locale is also handed to SpecialFormat.
                        modified = token.getContent();
                        if (modified == null) {
                            continue;
                        }
                        currencyCountry = token.getCountry() != null ? token.getCountry() : locale.getCountry();
                        currencyLocale = ComponentFactory.localeOf(token.getLanguage() != null ? token.getLanguage() : locale.getLanguage(), currencyCountry);
                        String currencySymbol = ComponentFactory.currencySymbol(new DecimalFormatSymbols(currencyLocale).getCurrency().getCurrencyCode());
                        // The token's text is kept only when it equals the symbol ComponentFactory
                        // gives for that locale's currency code; otherwise the computed symbol is
                        // shown.
                        if (!modified.equals(currencySymbol)) {
                            modified = currencySymbol;
                        }
                        if (prefix) {
                            prefixText = prefixText == null ? "" : prefixText;
                            prefixText = prefixText + modified;
                        } else {
                            suffixText = suffixText == null ? "" : suffixText;
                            suffixText = suffixText + modified;
                        }
                        break;
                    default:
                        continue;
                }
                transform = true;
            }
        }
        // Symbols come from the format locale, not the currency locale, and replace the
        // default-locale symbols that new DecimalFormat() starts with.
        if (format != null) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
            format.setDecimalFormatSymbols(symbols);
        }
        // Accounting currency repeats a space right after the symbol, overriding any fill token;
        // "$" gives repeatIndex 1, and with no symbol the index is 1.
        if (type == Cell.Type.CURRENCY && this.accounting) {
            repeatIndex = modified != null ? modified.length() : 1;
            repeatLoc = SpecialFormat.RepeatLocation.PREFIX;
            patternStr = " ";
        }
        // The bare DecimalFormat is returned only when no token asked for prefix, suffix, fill,
        // modifiers, digit positions or scaling.
        if (!transform && format != null) {
            return format;
        }

        return new SpecialFormat(fractionModifiers, prefixText, suffixText, format, digitPositions, displayFactor, currencyLocale, repeatIndex, repeatLoc, patternStr);
    }

    /**
     * The extension's color is passed to Pattern as its colour argument. Locale parts missing on
     * this style fall back to the workbook locale. Types outside the switch leave pattern null,
     * and computed is still set so they are not retried. Conditions are resolved only once this
     * pattern exists.
     */
    private void compilePattern(Workbook workbook) {
        String pattern;
        if (computed) {
            return;
        }
        pattern = getExtension() != null ? getExtension().getColor() : null;
        // A null automaticOrder counts as false; otherwise Boolean.parseBoolean accepts only true,
        // ignoring case.
        boolean isAutomaticOrderBoolean = getAutomaticOrder() != null ? Boolean.parseBoolean(getAutomaticOrder()) : false;
        Locale locale = workbook.getLocale();
        String country = getCountry() == null ? locale.getCountry() : getCountry();
        String language = getLanguage() == null ? locale.getLanguage() : getLanguage();
        Locale forLocale = ComponentFactory.localeOf(language, country);
        switch (getType()) {
            case PERCENTAGE:
            case FLOAT:
            case CURRENCY:
            case FRACTION:
            case SCIENTIFIC:
                this.pattern = new Pattern(getType(), forLocale, createNumberFormat(forLocale), pattern, isAutomaticOrderBoolean, getStyleVolatile(), accounting);
                break;
            case DATE:
            case TIME:
            case DATETIME:
                this.pattern = new Pattern(type, forLocale, createDateFormat(forLocale), pattern, isAutomaticOrderBoolean, getStyleVolatile(), false);
                break;
            case STRING:
                this.pattern = new Pattern(Cell.Type.STRING, forLocale, createTextFormat(forLocale), pattern, isAutomaticOrderBoolean, getStyleVolatile(), false);
                break;
            default:
                break;
        }
        // styleName must be non-null here whenever a pattern was built. Names containing "P" skip
        // format caching and condition attachment.
        if (this.pattern != null && !this.styleName.contains("P")) {
            this.pattern.cacheFormat(this, workbook);
            if (!getConditions().isEmpty()) {
                for (Object cond : getConditions()) {
                    ConditionalCellStyle condStyle = (ConditionalCellStyle) cond;
                    // Each condition's style is cast to NumberStyle; the named style is then
                    // looked up in the workbook, not taken from the condition itself.
                    String styleName = ((NumberStyle) condStyle.getStyle()).getStyleName();
                    if (styleName != null) {
                        NumberStyle derived = workbook.getNumberStyle(styleName);
                        if (derived != null) {
                            // The referenced style compiles its own pattern on demand through
                            // getPattern.
                            Pattern pat = derived.getPattern(workbook);
                            if (pat != null) {
                                // The condition text loses "value()", so value()>0 becomes >0
                                // before it is attached with the referenced pattern.
                                this.pattern.addConditionText(condStyle.toValueString(workbook).replace("value()", ""), pat);
                            }
                        }
                    }
                }
            }
        }
        computed = true;
    }

    /**
     * Builds a MessageFormat in which text-content becomes the {0} placeholder and literal text is
     * quoted. Example: text "Name: " then text-content gives 'Name: '{0}. Other token names are
     * ignored.
     */
    private Format createTextFormat(Locale locale) {
        StringBuilder pattern = new StringBuilder();
        Iterator iterator = tokens.iterator();
        NumberFormatProperties token;
        while (iterator.hasNext()) {
            token = (NumberFormatProperties) iterator.next();
            if ("text-content".equals(token.getName())) {
                pattern.append("{0}");
            } else if ("text".equals(token.getName()) && token.getContent() != null) {
                String content = token.getContent();
                if (content.contains("'")) {
                    content = content.replace("'", "''");
                }
                pattern.append("'").append(content).append("'");
            }
        }
        return new MessageFormat(pattern.toString(), locale);
    }

    public void setAccounting(boolean accounting) {
        this.accounting = accounting;
    }

    public void setAutomaticOrder(String automaticOrder) {
        this.automaticOrder = automaticOrder;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFormatSource(String formatSource) {
        this.formatSource = formatSource;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setStyleVolatile(boolean styleVolatile) {
        this.styleVolatile = styleVolatile;
    }

    public void setExtension(TextStyle2 extension) {
        this.extension = extension;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTruncateOnOverflow(boolean truncateOnOverflow) {
        this.truncateOnOverflow = truncateOnOverflow;
    }

    /**
     * Takes effect on the pattern only when set before the first getPattern, because computed is
     * not reset here.
     */
    public void setType(Cell.Type type) {
        this.type = type;
    }

    /**
     * The clone's deep-copied conditions are replaced by copyForWorkbook copies tied to the given
     * workbook. If clone returns null, the field access throws, is caught and logged, and null is
     * returned.
     */
    public NumberStyle copyWithWorkbook(Workbook workbook) {
        try {
            NumberStyle clone = this.clone();
            if (conditions != null) {
                clone.conditions = new ArrayList();
                for (Object cond : conditions) {
                    ConditionalCellStyle condition = (ConditionalCellStyle) cond;
                    clone.conditions.add(condition.copyForWorkbook(workbook));
                }
            }
            return clone;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Error while cloning number style ", e);
        }
        return null;
    }

    /**
     * Conditions are resolved in insertion order in compilePattern.
     */
    public void addCondition(ConditionalCellStyle condition) {
        conditions.add(condition);
    }

    /**
     * Appended in order; see the tokens field for why order matters.
     */
    public void addToken(NumberFormatProperties token) {
        tokens.add(token);
    }

    /**
     * super.clone copies every field shallowly, then the lists, pattern and extension are cloned.
     * computed is copied too, so a clone of a compiled style keeps its cloned pattern and does not
     * recompile. Returns null after logging if any clone fails.
     */
    @Override
    public NumberStyle clone() {
        NumberStyle cloned = null;
        try {
            cloned = (NumberStyle) super.clone();
            if (tokens != null) {
                cloned.tokens = new ArrayList();
                for (Object token : tokens) {
                    NumberFormatProperties formatProperties = (NumberFormatProperties) token;
                    cloned.tokens.add(formatProperties.clone());
                }
            }
            if (conditions != null) {
                cloned.conditions = new ArrayList();
                for (Object cond : conditions) {
                    ConditionalCellStyle formatProperties = (ConditionalCellStyle) cond;
                    cloned.conditions.add(formatProperties.clone());
                }
            }
            if (pattern != null) {
                cloned.pattern = pattern.clone();
            }
            if (extension != null) {
                cloned.extension = extension.clone();
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Error while cloning", e);
            e.printStackTrace();
            return null;
        }
        return cloned;
    }

    /**
     * Index-parallel to getProperties: ten attribute names that toString pairs with the values.
     */
    public String[] getPropertyNames() {
        String[] propertyNames = {"style:name", "style:display-name", "number:language", "number:country", "number:title", "style:volatile", "number:format-source", "number:automatic-order", "number:truncate-on-overflow", "number:is-accounting"};
        return propertyNames;
    }

    public String getAutomaticOrder() {
        return this.automaticOrder;
    }

    public String getStyleName() {
        return this.styleName;
    }

    public Cell.Type getType() {
        return this.type;
    }

    public String getCountry() {
        return this.country;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getFormatSource() {
        return this.formatSource;
    }

    public String getLanguage() {
        return this.language;
    }

    /**
     * Returns the live list, so additions through it change this style.
     */
    public List getConditions() {
        return (conditions);
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List getTokens() {
        return (tokens);
    }

    /**
     * Compiles at most once; later calls return the cached pattern even when a different workbook
     * is passed.
     */
    public Pattern getPattern(Workbook workbook) {
        if (!computed) {
            compilePattern(workbook);
        }
        return this.pattern;
    }

    public TextStyle2 getExtension() {
        return extension;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A null entry means the attribute is omitted. Language and country are dropped when automatic
     * order holds. Volatile appears only when true, truncate only when false, and is-accounting
     * only for accounting currency. Automatic order comes from Boolean.valueOf over the stored
     * text or "false".
     */
    public String[] getProperties() {

        boolean isAutomatic = Boolean.valueOf(Utility.defaultIfNull(getAutomaticOrder(), "false"));
        String properties[] = {getStyleName(), getDisplayName(), isAutomatic ? null : getLanguage(), isAutomatic ? null : getCountry(), getTitle(), getStyleVolatile() ? "true" : null, getFormatSource(), isAutomatic ? "true" : null, getTruncateOnOverflow() ? null : "false", (getType() == Cell.Type.CURRENCY && accounting) ? "true" : null
        };
        return properties;
    }

    public void setStyleName(String name) {
        styleName = name;
    }

    @Override
    public String toString() {
        // Writes "name : value , " for each non-null property, such as style:name : N1 , , then
        // the extension, the tokens and the conditions in order.
        StringBuilder builder = new StringBuilder();
        String[] row = getProperties();
        String[] ref = getPropertyNames();
        for (int i = 0; i < row.length; ++i) {
            if (row[i] != null) {
                builder.append(ref[i]).append(" : ").append(row[i]).append(" , ");
            }
        }
        if (getExtension() != null) {
            builder.append(getExtension().toString());
        }
        for (NumberFormatProperties prop : (List<NumberFormatProperties>) getTokens()) {
            builder.append(prop.toString());
        }
        for (ConditionalCellStyle cond : (List<ConditionalCellStyle>) getConditions()) {
            builder.append(cond.toString());
        }
        return builder.toString();
    }

    public boolean getStyleVolatile() {
        return styleVolatile;
    }

    public boolean getTruncateOnOverflow() {
        return truncateOnOverflow;
    }

}
