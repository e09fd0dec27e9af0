/*
 * Builds and caches locale-dependent objects for the spreadsheet model: number, currency, percent,
 * date, time and duration formats, currency symbols, date keywords, number-matching regexes and
 * per-language function-name tables. Most methods follow one scheme: look in a static map keyed by
 * the locale's string form (sometimes joined with a second locale, a currency symbol or a
 * FormatOptions/FormatKey value), build the object on a miss, store it, and return the stored
 * instance from then on. patternFor sits on top of the format builders, picking one by cell type
 * and wrapping it in a Pattern. localizeFormula, localizeFunctionName and functionDescriptions sit
 * on top of functionNamesFor, which reads a properties file per language. Entries are never
 * removed from any of these static maps here.
 */
package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.ext.BooleanFormat;
import com.adventnet.zoho.websheet.model.ext.ErrorFormat;
import com.adventnet.zoho.websheet.model.ext.LocaleFractionParser;
import com.adventnet.zoho.websheet.model.ext.SpecialFormat;
import com.adventnet.zoho.websheet.model.ext.ZSDate;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.google.common.collect.Table;
import com.google.common.collect.HashBasedTable;

import java.io.File;
import java.io.FileInputStream;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.EnumMap;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.SortedMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONObject;

import app.sheet.format.DurationFormat;

import app.sheet.EngineConfig;

/**
 * A factory class to create instances of frequently used objects in WebSheet, caching them per locale.
 *
 */
public abstract class ComponentFactory {

    public static Logger logger = Logger.getLogger(ComponentFactory.class.getName());

    /**
     * English display names keyed by three-letter currency code, filled once by the static block
     * below and not changed afterwards.
     */
    private static final Map currencyNames = new HashMap();

    static {
        currencyNames.put("AED", "United Arab Emirates Dirham");
        currencyNames.put("AFN", "Afghan Afghani");
        currencyNames.put("ALL", "Albanian Lek");
        currencyNames.put("AMD", "Armenian Dram");
        currencyNames.put("ANG", "Netherlands Antillean Guilder");
        currencyNames.put("AOA", "Angolan Kwanza");
        currencyNames.put("ARS", "Argentine Peso");
        currencyNames.put("AUD", "Australian Dollar");
        currencyNames.put("AWG", "Aruban Florin");
        currencyNames.put("AZN", "Azerbaijani Manat");
        currencyNames.put("BAM", "Bosnia-Herzegovina Convertible Mark");
        currencyNames.put("BBD", "Barbadian Dollar");
        currencyNames.put("BDT", "Bangladeshi Taka");
        currencyNames.put("BGN", "Bulgarian Lev");
        currencyNames.put("BHD", "Bahraini Dinar");
        currencyNames.put("BIF", "Burundian Franc");
        currencyNames.put("BMD", "Bermudan Dollar");
        currencyNames.put("BND", "Brunei Dollar");
        currencyNames.put("BOB", "Bolivian Boliviano");
        currencyNames.put("BRL", "Brazilian Real");
        currencyNames.put("BSD", "Bahamian Dollar");
        currencyNames.put("BTC", "Bitcoin");
        currencyNames.put("BTN", "Bhutanese Ngultrum");
        currencyNames.put("BWP", "Botswanan Pula");
        currencyNames.put("BYR", "Belarusian Ruble");
        currencyNames.put("BZD", "Belize Dollar");
        currencyNames.put("CAD", "Canadian Dollar");
        currencyNames.put("CDF", "Congolese Franc");
        currencyNames.put("CHF", "Swiss Franc");
        currencyNames.put("CLF", "Chilean Unit of Account (UF)");
        currencyNames.put("CLP", "Chilean Peso");
        currencyNames.put("CNY", "Chinese Yuan");
        currencyNames.put("COP", "Colombian Peso");
        currencyNames.put("CRC", "Costa Rican Colón");
        currencyNames.put("CUP", "Cuban Peso");
        currencyNames.put("CVE", "Cape Verdean Escudo");
        currencyNames.put("CZK", "Czech Republic Koruna");
        currencyNames.put("DJF", "Djiboutian Franc");
        currencyNames.put("DKK", "Danish Krone");
        currencyNames.put("DOP", "Dominican Peso");
        currencyNames.put("DZD", "Algerian Dinar");
        currencyNames.put("EEK", "Estonian Kroon");
        currencyNames.put("EGP", "Egyptian Pound");
        currencyNames.put("ETB", "Ethiopian Birr");
        currencyNames.put("EUR", "Euro");
        currencyNames.put("FJD", "Fijian Dollar");
        currencyNames.put("FKP", "Falkland Islands Pound");
        currencyNames.put("GBP", "British Pound Sterling");
        currencyNames.put("GEL", "Georgian Lari");
        currencyNames.put("GHS", "Ghanaian Cedi");
        currencyNames.put("GIP", "Gibraltar Pound");
        currencyNames.put("GMD", "Gambian Dalasi");
        currencyNames.put("GNF", "Guinean Franc");
        currencyNames.put("GTQ", "Guatemalan Quetzal");
        currencyNames.put("GYD", "Guyanaese Dollar");
        currencyNames.put("HKD", "Hong Kong Dollar");
        currencyNames.put("HNL", "Honduran Lempira");
        currencyNames.put("HRK", "Croatian Kuna");
        currencyNames.put("HTG", "Haitian Gourde");
        currencyNames.put("HUF", "Hungarian Forint");
        currencyNames.put("IDR", "Indonesian Rupiah");
        currencyNames.put("ILS", "Israeli New Sheqel");
        currencyNames.put("INR", "Indian Rupee");
        currencyNames.put("IQD", "Iraqi Dinar");
        currencyNames.put("IRR", "Iranian Rial");
        currencyNames.put("ISK", "Icelandic Króna");
        currencyNames.put("JEP", "Jersey Pound");
        currencyNames.put("JMD", "Jamaican Dollar");
        currencyNames.put("JOD", "Jordanian Dinar");
        currencyNames.put("JPY", "Japanese Yen");
        currencyNames.put("KES", "Kenyan Shilling");
        currencyNames.put("KGS", "Kyrgystani Som");
        currencyNames.put("KHR", "Cambodian Riel");
        currencyNames.put("KMF", "Comorian Franc");
        currencyNames.put("KPW", "North Korean Won");
        currencyNames.put("KRW", "South Korean Won");
        currencyNames.put("KWD", "Kuwaiti Dinar");
        currencyNames.put("KYD", "Cayman Islands Dollar");
        currencyNames.put("KZT", "Kazakhstani Tenge");
        currencyNames.put("LAK", "Laotian Kip");
        currencyNames.put("LBP", "Lebanese Pound");
        currencyNames.put("LKR", "Sri Lankan Rupee");
        currencyNames.put("LRD", "Liberian Dollar");
        currencyNames.put("LSL", "Lesotho Loti");
        currencyNames.put("LTL", "Lithuanian Litas");
        currencyNames.put("LVL", "Latvian Lats");
        currencyNames.put("LYD", "Libyan Dinar");
        currencyNames.put("MAD", "Moroccan Dirham");
        currencyNames.put("MDL", "Moldovan Leu");
        currencyNames.put("MGA", "Malagasy Ariary");
        currencyNames.put("MKD", "Macedonian Denar");
        currencyNames.put("MMK", "Myanma Kyat");
        currencyNames.put("MNT", "Mongolian Tugrik");
        currencyNames.put("MOP", "Macanese Pataca");
        currencyNames.put("MRO", "Mauritanian Ouguiya");
        currencyNames.put("MTL", "Maltese Lira");
        currencyNames.put("MUR", "Mauritian Rupee");
        currencyNames.put("MVR", "Maldivian Rufiyaa");
        currencyNames.put("MWK", "Malawian Kwacha");
        currencyNames.put("MXN", "Mexican Peso");
        currencyNames.put("MYR", "Malaysian Ringgit");
        currencyNames.put("MZN", "Mozambican Metical");
        currencyNames.put("NAD", "Namibian Dollar");
        currencyNames.put("NGN", "Nigerian Naira");
        currencyNames.put("NIO", "Nicaraguan Córdoba");
        currencyNames.put("NOK", "Norwegian Krone");
        currencyNames.put("NPR", "Nepalese Rupee");
        currencyNames.put("NZD", "New Zealand Dollar");
        currencyNames.put("OMR", "Omani Rial");
        currencyNames.put("PAB", "Panamanian Balboa");
        currencyNames.put("PEN", "Peruvian Nuevo Sol");
        currencyNames.put("PGK", "Papua New Guinean Kina");
        currencyNames.put("PHP", "Philippine Peso");
        currencyNames.put("PKR", "Pakistani Rupee");
        currencyNames.put("PLN", "Polish Zloty");
        currencyNames.put("PYG", "Paraguayan Guarani");
        currencyNames.put("QAR", "Qatari Rial");
        currencyNames.put("RON", "Romanian Leu");
        currencyNames.put("RSD", "Serbian Dinar");
        currencyNames.put("RUB", "Russian Ruble");
        currencyNames.put("RWF", "Rwandan Franc");
        currencyNames.put("SAR", "Saudi Riyal");
        currencyNames.put("SBD", "Solomon Islands Dollar");
        currencyNames.put("SCR", "Seychellois Rupee");
        currencyNames.put("SDG", "Sudanese Pound");
        currencyNames.put("SEK", "Swedish Krona");
        currencyNames.put("SGD", "Singapore Dollar");
        currencyNames.put("SHP", "Saint Helena Pound");
        currencyNames.put("SLL", "Sierra Leonean Leone");
        currencyNames.put("SOS", "Somali Shilling");
        currencyNames.put("SRD", "Surinamese Dollar");
        currencyNames.put("STD", "São Tomé and Príncipe Dobra");
        currencyNames.put("SVC", "Salvadoran Colón");
        currencyNames.put("SYP", "Syrian Pound");
        currencyNames.put("SZL", "Swazi Lilangeni");
        currencyNames.put("THB", "Thai Baht");
        currencyNames.put("TJS", "Tajikistani Somoni");
        currencyNames.put("TMT", "Turkmenistani Manat");
        currencyNames.put("TND", "Tunisian Dinar");
        currencyNames.put("TOP", "Tongan Paʻanga");
        currencyNames.put("TRY", "Turkish Lira");
        currencyNames.put("TTD", "Trinidad and Tobago Dollar");
        currencyNames.put("TWD", "New Taiwan Dollar");
        currencyNames.put("TZS", "Tanzanian Shilling");
        currencyNames.put("UAH", "Ukrainian Hryvnia");
        currencyNames.put("UGX", "Ugandan Shilling");
        currencyNames.put("USD", "United States Dollar");
        currencyNames.put("UYU", "Uruguayan Peso");
        currencyNames.put("UZS", "Uzbekistan Som");
        currencyNames.put("VEF", "Venezuelan Bolívar");
        currencyNames.put("VND", "Vietnamese Dong");
        currencyNames.put("VUV", "Vanuatu Vatu");
        currencyNames.put("WST", "Samoan Tala");
        currencyNames.put("XAF", "CFA Franc BEAC");
        currencyNames.put("XAG", "Silver (troy ounce)");
        currencyNames.put("XAU", "Gold (troy ounce)");
        currencyNames.put("XCD", "East Caribbean Dollar");
        currencyNames.put("XDR", "Special Drawing Rights");
        currencyNames.put("XOF", "CFA Franc BCEAO");
        currencyNames.put("XPF", "CFP Franc");
        currencyNames.put("YER", "Yemeni Rial");
        currencyNames.put("ZAR", "South African Rand");
        currencyNames.put("ZMK", "Zambian Kwacha (pre-2013)");
        currencyNames.put("ZMW", "Zambian Kwacha");
        currencyNames.put("ZWL", "Zimbabwean Dollar");
    }

    /**
     * Per-language result of functionNamesFor: the two-list array, or null recorded for a language
     * whose file is absent or unreadable, so containsKey rather than get tells a cached miss from
     * an unseen language.
     */
    private static HashMap functionNamesCache = new HashMap();
    /**
     * Currency code to display symbol, read by currencySymbol; built from the platform's locales
     * at class load, then two entries are forced.
     */
    private static final HashMap currencySymbols = new HashMap();

    static {
        // Each available locale with a country adds the symbol its currency has in that locale;
        // when several locales share a currency the one iterated last wins, so the stored symbol
        // depends on the order getAvailableLocales returns.
        for (Locale locale : Locale.getAvailableLocales()) {
            if (!(locale.getCountry() == null || locale.getCountry().isEmpty())) {
                Currency currency = currencyOrDefault(locale);
                currencySymbols.put(currency.getCurrencyCode(), currency.getSymbol(locale));
            }
        }
        // Set after the loop so these two symbols stay fixed whatever the locale iteration left
        // behind.
        currencySymbols.put("USD", "$");
        currencySymbols.put("INR", "₹");
    }

    private static SortedMap primarySortedMap = null;
    private static SortedMap secondarySortedMap = null;
    /**
     * Row key is the lower-cased language, column key the upper-cased country; see localeOf.
     */
    private static com.google.common.collect.Table localeCache = HashBasedTable.create();
    /**
     * Locale string to the day/month/year order found by dateFormatType.
     */
    private static HashMap dateFormatTypes = new HashMap();
    /**
     * Read by position in localeKeywords: entry i is the code for the i-th keyword before sorting.
     * Its 52 values line up with 2 am/pm strings, 7 weekdays, 7 short weekdays, 12 months, 12
     * short months and 12 time-zone names, in that order.
     */
    private static final int[] functionCodes = new int[]{14, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 3, 4, 5, 6, 7,
            8, 9, 10, 11, 12, 13, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 10000, 10000, 10000, 10300, 10240, 10360,
            10300, 10420, 10360, 10480, 10420, 9670};
    /**
     * Locale string to the sorted keyword/code table built by localeKeywords.
     */
    private static HashMap keywordCache = new HashMap();
    /**
     * Cell type to a map from locale key to a map from FormatKey (or null) to Pattern; filled by
     * patternFor.
     */
    private static final Map patternCache = new EnumMap(Cell.Type.class);
    private static HashMap fractionFormats = new HashMap();

    /**
     * Row is the locale string, column a FormatOptions value, as for the two tables below.
     */
    private static Table dateFormats = HashBasedTable.create();

    private static Table durationFormats = HashBasedTable.create();
    private static Table dateTimeFormats = HashBasedTable.create();
    /**
     * Each of these maps holds one format object per locale string (accounting and currency use
     * two locale strings joined), reused by every later call.
     */
    private static HashMap floatFormats = new HashMap();
    private static HashMap percentFormats = new HashMap();
    private static HashMap currencyFormats = new HashMap();
    private static HashMap accountingFormats = new HashMap();
    private static HashMap scientificFormats = new HashMap();
    private static HashMap stringFormats = new HashMap();
    /**
     * Key is the locale string, "_" and the currency symbol; value is the eight-regex array from
     * buildNumberPatterns.
     */
    private static HashMap regexCache = new HashMap();

    /**
     * Currency of the locale's country; when Currency.getInstance rejects the locale, such as one
     * with no or an unknown country, the JVM default locale's currency is used.
     */
    public static Currency currencyOrDefault(Locale locale) {
        try {
            return Currency.getInstance(locale);
        } catch (IllegalArgumentException ex) {
            return Currency.getInstance(Locale.getDefault());
        }
    }

    /**
     * Unlike currencyOrDefault, both a null locale and any failure fall back to
     * EngineConfig.locale rather than the JVM default.
     */
    public static Currency currencyForLocale(Locale locale) {
        Currency currency = null;
        if (locale == null) {
            locale = EngineConfig.locale;
        }
        try {
            currency = Currency.getInstance(locale);
        } catch (Exception ex) {
            logger.log(Level.INFO, "SHOULD BE FIXED : Exception while getting currency for Locale : {0}", locale);
            locale = null;
            currency = null;
        }
        // Also covers getInstance returning null for a country that has no currency.
        return (currency == null) ? Currency.getInstance(EngineConfig.locale) : currency;
    }

    /**
     * Any code missing from the table, null included, gives "$"; for example "USD" gives "$" and
     * an unlisted "ABC" also gives "$".
     */
    public static String currencySymbol(String currencyCode) {
        String symbol = (String) currencySymbols.get(currencyCode);
        if (symbol != null) {
            return symbol;
        }
        return "$";
    }

    /**
     * Resolves the locale's currency (a null locale meaning EngineConfig.locale) and maps its code
     * to a symbol through the static table.
     */
    public static String localeCurrencySymbol(Locale locale) {
        Currency c = ComponentFactory.currencyForLocale(locale);
        return ComponentFactory.currencySymbol(c.getCurrencyCode());
    }

    /**
     * Builds a table of lower-cased date keywords (am/pm markers, long and short weekday and month
     * names, plus fixed time-zone abbreviations), pairs each with the functionCodes entry at its
     * position, and sorts the rows longest first. The result is cached by locale string and the
     * same array goes to every caller.
     */
    public static Object[][] localeKeywords(Locale locale) {
        Object[][] oA = (Object[][]) keywordCache.get(locale.toString());
        if (oA == null) {
            List l = new ArrayList();

            DateFormatSymbols dfs = new DateFormatSymbols(locale);
            String[] elements = dfs.getAmPmStrings();
            for (String element : elements) {
                // Empty entries are skipped: the weekday arrays leave index 0 empty and the month
                // arrays carry a 13th entry that is usually empty, and skipping them keeps
                // positions aligned with functionCodes.
                if (element.length() > 0) {
                    l.add(element.toLowerCase());
                }
            }
            elements = dfs.getWeekdays();
            for (String element : elements) {
                if (element.length() > 0) {
                    l.add(element.toLowerCase());
                }
            }
            elements = dfs.getShortWeekdays();
            for (String element : elements) {
                if (element.length() > 0) {
                    l.add(element.toLowerCase());
                }
            }
            elements = dfs.getMonths();
            for (String element : elements) {
                if (element.length() > 0) {
                    l.add(element.toLowerCase());
                }
            }
            elements = dfs.getShortMonths();
            for (String element : elements) {
                if (element.length() > 0) {
                    // A short month made only of digits is replaced by an empty placeholder rather
                    // than dropped, so the months after it still line up with their codes.
                    if (element.matches("(\\d)+")) {
                        l.add("");
                    } else {
                        l.add(element.toLowerCase());
                    }
                }
            }
            //--- timezone names
            l.add("gmt");
            l.add("ut");
            l.add("utc");
            l.add("est");
            l.add("edt");
            l.add("cst");
            l.add("cdt");
            l.add("mst");
            l.add("mdt");
            l.add("pst");
            l.add("pdt");
            l.add("ist");

            // Row i takes keyword i and functionCodes[i], so the list may hold no more entries
            // than functionCodes (52); the counts above reach exactly that for a locale with two
            // am/pm strings and twelve named months.
            oA = new Object[l.size()][2];
            for (int i = 0; i < l.size(); i++) {
                oA[i][0] = l.get(i);
                oA[i][1] = functionCodes[i];
            }
            // longest keywords first
            Arrays.sort(oA, (Object[] o1, Object[] o2) -> {
                String s1 = (String) o1[0];
                String s2 = (String) o2[0];
                int res = 0;
                int l1 = s1.length();
                int l2 = s2.length();

                // Only length is compared, descending; the text itself never decides. Arrays.sort
                // on objects is stable, so keywords of equal length keep the order they were added
                // in.
                if (l1 < l2) {
                    res = 1;
                } else if (l1 > l2) {
                    res = -1;
                }
                return res;
            });

            // Keyed by toString(), so distinct Locale objects with the same string share one
            // entry.
            keywordCache.put(locale.toString(), oA);
        }
        return oA;
    }

    /**
     * Reads the first letter of the locale's SHORT date pattern: "M" gives MDY, "d" gives DMY, and
     * a pattern starting with "y" or ending in "d" gives YMD; anything else defaults to MDY. For
     * example "d/M/yy" yields DMY and "yy/MM/dd" yields YMD. The cast needs getDateInstance to
     * return a SimpleDateFormat.
     */
    public static DateUtil.DateFormatType dateFormatType(Locale locale) {
        DateUtil.DateFormatType dft = (DateUtil.DateFormatType) dateFormatTypes.get(locale.toString());
        if (dft == null) {
            SimpleDateFormat format = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
            if (format.toPattern().startsWith("M")) {
                dft = DateUtil.DateFormatType.MDY;
            } else if (format.toPattern().startsWith("d")) {
                dft = DateUtil.DateFormatType.DMY;
            } else if (format.toPattern().startsWith("y") || format.toPattern().endsWith("d")) {
                dft = DateUtil.DateFormatType.YMD;
            } else {
                dft = DateUtil.DateFormatType.MDY;
            }
            dateFormatTypes.put(locale.toString(), dft);
        }
        return dft;
    }

    /**
     * Returns a new SpecialFormat around a cached "#0.00" DecimalFormat with grouping and
     * formatLocale's symbols, keyed by the two locale strings joined, e.g. "en_US" and "de_DE"
     * give "en_USde_DE". The symbol comes from currencyLocale's currency code via currencySymbol.
     * textEnclosed chooses the plain "(" and ")" strings; otherwise the quoted _( and _) forms are
     * passed.
     */
    public static SpecialFormat accountingFormat(Locale formatLocale, Locale currencyLocale, boolean textEnclosed) {
        String key = formatLocale.toString() + currencyLocale.toString();
        DecimalFormat df = (DecimalFormat) accountingFormats.get(key);
        if (df == null) {
            // create a new decimal format
            df = new DecimalFormat("#0.00", new DecimalFormatSymbols(formatLocale));
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(formatLocale));
            df.setGroupingUsed(true);
            accountingFormats.put(key, df);
        }
        String currency = null;
        // This local shadows the static currencySymbols map; the symbol itself still comes from
        // the static table through currencySymbol. When both locales are equal the cached format's
        // own symbols are reused instead of building new ones.
        DecimalFormatSymbols currencySymbols = (formatLocale.equals(currencyLocale)) ? df.getDecimalFormatSymbols() : new DecimalFormatSymbols(currencyLocale);
        currency = ComponentFactory.currencySymbol(currencySymbols.getCurrency().getCurrencyCode());

        if (textEnclosed) {
            return new SpecialFormat(null, currency + "(", ")", df, null, 1.0, currencyLocale, 1, SpecialFormat.RepeatLocation.PREFIX, " ");
        }
        return new SpecialFormat(null, currency + "\"_(\"", "\"_)\"", df, null, 1.0, currencyLocale, 1, SpecialFormat.RepeatLocation.PREFIX, " ");
    }

    /**
     * Same key scheme as accountingFormat, but the fraction digits come from currencyLocale's
     * currency, set as both minimum and maximum: for example 2 for USD and 0 for JPY. isNegative
     * puts "-" before the symbol in the prefix passed to SpecialFormat.
     */
    public static SpecialFormat currencyFormat(Locale formatLocale, Locale currencyLocale, boolean isNegative) {
        String key = formatLocale.toString() + currencyLocale.toString();
        DecimalFormat df = (DecimalFormat) currencyFormats.get(key);
        if (df == null) {
            df = new DecimalFormat();
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(formatLocale));

            int digits = 0;
            Currency currencyCur = null;
            try {
                currencyCur = Currency.getInstance(currencyLocale);
            } catch (IllegalArgumentException ex) {
                currencyCur = null;
            }
            if (currencyCur != null) {
                digits = currencyCur.getDefaultFractionDigits();
            }
            df.setMinimumFractionDigits(digits);
            df.setMaximumFractionDigits(digits);
            df.setGroupingUsed(true);
            // Shared: every SpecialFormat returned for this key wraps this same DecimalFormat.
            currencyFormats.put(key, df);
        }
        String currency = null;
        DecimalFormatSymbols currencySymbols = (formatLocale.equals(currencyLocale)) ? df.getDecimalFormatSymbols() : new DecimalFormatSymbols(currencyLocale);
        currency = ComponentFactory.currencySymbol(currencySymbols.getCurrency().getCurrencyCode());
        return new SpecialFormat(null, (isNegative) ? "-" + currency : currency, null, df, null, 1.0, currencyLocale);
    }

    /**
     * One SHORT date format per locale; the key's options are fixed, so the two flags affect
     * neither the key nor the result. The same SimpleDateFormat goes to every caller, so a change
     * one caller makes to it is seen by all.
     */
    public static Format shortDateFormat(Locale locale, boolean useLocaleDate, boolean useLocaleTime) {
        FormatOptions formatOptions = new FormatOptions(true, true, false, ZSDate.TimeType.TWELVE_HR);
        SimpleDateFormat dtf = (SimpleDateFormat) dateFormats.get(locale.toString(), formatOptions);
        if (dtf == null) {
            dtf = (SimpleDateFormat) DateFormat.getDateInstance(SimpleDateFormat.SHORT, locale);
            dateFormats.put(locale.toString(), formatOptions, dtf);
        }
        return dtf;
    }

    /**
     * The pattern comes from DateUtil.buildDateTimeFormat using the locale's detected date order
     * and the requested mode; only mode varies the cache key, and the two use-locale flags are not
     * read.
     */
    public static Format dateTimeFormat(Locale locale, boolean useLocaleDate, boolean useLocaleTime, ZSDate.TimeType mode) {
        SimpleDateFormat dtf = null;
        FormatOptions formatOptions = new FormatOptions(true, true, true, mode);
        dtf = (SimpleDateFormat) dateTimeFormats.get(locale.toString(), formatOptions);
        if (dtf == null) {
            String pattern = DateUtil.buildDateTimeFormat(dateFormatType(locale), true, true, true, mode);
            dtf = new SimpleDateFormat(pattern, locale);
            dateTimeFormats.put(locale.toString(), formatOptions, dtf);
        }
        return dtf;
    }

    /**
     * One LocaleFractionParser per locale string, built with fixed constructor arguments and
     * shared by all callers.
     */
    public static Format fractionFormat(Locale locale) {
        LocaleFractionParser ff = (LocaleFractionParser) fractionFormats.get(locale.toString());
        if (ff == null) {
            ff = new LocaleFractionParser(0, 1, 1, locale);
            fractionFormats.put(locale.toString(), ff);
        }
        return ff;
    }

    /**
     * No grouping, at least one integer digit and up to nine fraction digits with trailing zeros
     * dropped; with '.' as separator, 1234.5 gives "1234.5", 1.0/3 gives "0.333333333" and 2.0
     * gives "2". Digits past the ninth are rounded with DecimalFormat's default HALF_EVEN mode.
     */
    public static DecimalFormat floatFormat(Locale locale) {

        DecimalFormat df = (DecimalFormat) floatFormats.get(locale.toString());
        if (df == null) {
            df = new DecimalFormat();
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(locale));

            df.setMinimumFractionDigits(0);
            df.setMaximumFractionDigits(9);
            df.setMinimumIntegerDigits(1);
            df.setGroupingUsed(false);
            floatFormats.put(locale.toString(), df);
        }
        return df;
    }

    /**
     * This method is a safer convenience method to get the pattern associated with a cell type. If null is passed as the cell type, this will do
     * nothing and return null.
     *
     * @param cellType The cell type from which the pattern has to be obtained
     * @return The pattern associated with the given cell type
     */
    public static Pattern patternFor(Cell.Type cellType, Locale locale, Locale currencyLocale) {
        // Defaults to the locale date and time flags, full year and 12-hour time.
        return patternFor(cellType, locale, currencyLocale, true, true, true, ZSDate.TimeType.TWELVE_HR);
    }

    /**
     * Looks up the Pattern in three levels: cell type, then a locale key (the locale string, or
     * "locale-currencyLocale" for CURRENCY such as "en_US-de_DE"), then a FormatKey. Only
     * CURRENCY, DATE, TIME and DATETIME get a FormatKey; every other type is stored under a null
     * key, so its flags and timeType do not split the cache. A null locale means
     * EngineConfig.locale; a null or UNDEFINED type returns null.
     */
    public static Pattern patternFor(Cell.Type cellType, Locale locale, Locale currencyLocale, boolean useLocaleDate, boolean useLocLocaleTime, boolean useFullYear, ZSDate.TimeType timeType) {
        if (cellType == null || cellType == Cell.Type.UNDEFINED) {
            return null;
        }
        Map map = (Map) patternCache.get(cellType);

        if (map == null) {
            map = new HashMap();
            patternCache.put(cellType, map);
        }
        if (locale == null) {
            locale = EngineConfig.locale;
        }

        Locale implLocale = locale;
        String key = implLocale.toString();
        FormatKey formatKey = null;
        if (cellType == Cell.Type.CURRENCY) {
            if (currencyLocale == null) {
                currencyLocale = locale;
            }
            key = implLocale.toString() + "-" + currencyLocale.toString();
        }
        Map submap = null;
        if (cellType == Cell.Type.CURRENCY || cellType == Cell.Type.DATE || cellType == Cell.Type.TIME || cellType == Cell.Type.DATETIME) {
            // Need to do extra caching for localeDate and Local Time properties only for Currency, DATE, TIME and DATETIME types
            Locale formatKeyLocale = (currencyLocale != null) ? currencyLocale : locale;
            // Takes currencyLocale's string whenever one was passed, even for DATE, TIME and
            // DATETIME, and the locale's string otherwise.
            formatKey = new FormatKey(formatKeyLocale.toString(), useLocaleDate, useLocLocaleTime, useFullYear, timeType);
        }
        // HashMap accepts the null formatKey, so each of the other types holds a single Pattern
        // per locale.
        submap = (Map) map.get(key);
        if (submap == null) {
            submap = new HashMap();
            map.put(key, submap);
        }
        Pattern pattern = (Pattern) submap.get(formatKey);

        if (pattern == null) {
            Format format = null;
            if (cellType == Cell.Type.CURRENCY) {
                // The base pattern carries the minus-prefixed symbol; the condition added below
                // supplies the plain one.
                format = currencyFormat(implLocale, currencyLocale, true);
                pattern = new Pattern(cellType, implLocale, format, null);
                // non-negative values use the format without the leading minus sign
                format = currencyFormat(implLocale, currencyLocale, false);
                pattern.addConditionText(">=0", new Pattern(cellType, implLocale, format, null));
            } else {
                if (cellType == Cell.Type.FLOAT) {
                    format = floatFormat(implLocale);
                } else if (cellType == Cell.Type.PERCENTAGE) {
                    format = percentFormat(implLocale);
                } else if (cellType == Cell.Type.FRACTION) {
                    format = fractionFormat(implLocale);
                } else if (timeType == ZSDate.TimeType.DURATION || cellType == Cell.Type.TIME) {
                    format = durationFormat(implLocale, useFullYear, timeType);
                } else if (cellType == Cell.Type.DATE) {
                    format = shortDateFormat(implLocale, useLocaleDate, useLocLocaleTime);
                } else if (cellType == Cell.Type.DATETIME) {
                    format = dateTimeFormat(implLocale, useLocaleDate, useLocLocaleTime, timeType);
                } else if (cellType == Cell.Type.SCIENTIFIC) {
                    format = scientificFormat(implLocale);
                } else if (cellType == Cell.Type.STRING) {
                    format = stringFormat(implLocale);
                } else if (cellType == Cell.Type.BOOLEAN) {
                    // Boolean and error formats are built new for each cache miss, then kept
                    // inside the cached Pattern.
                    format = new BooleanFormat();
                } else if (cellType == Cell.Type.ERROR) {
                    format = new ErrorFormat();
                } else {
                    // An unhandled type is logged and still gets a Pattern with a null format,
                    // cached like any other.
                    logger.log(Level.INFO, "SHOULD BE FIXED :  Type not handled >>> {0}", cellType);

                }
                pattern = new Pattern(cellType, implLocale, format, null, true, false, false);
            }
            // Later calls with equal keys return this same Pattern.
            submap.put(formatKey, pattern);
        }
        return pattern;
    }

    /**
     * Multiplier 100, exactly two fraction digits and no grouping: 0.125 gives "12.50" and 3 gives
     * "300.00". The "%" is handed to SpecialFormat as its suffix argument rather than being part
     * of the DecimalFormat; a new SpecialFormat wraps the cached DecimalFormat on each call.
     */
    public static SpecialFormat percentFormat(Locale locale) {
        DecimalFormat df = (DecimalFormat) percentFormats.get(locale.toString());
        if (df == null) {
            df = new DecimalFormat();
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(locale));
            df.setMinimumFractionDigits(2);
            df.setMaximumFractionDigits(2);
            df.setGroupingUsed(false);
            df.setMultiplier(100);
            percentFormats.put(locale.toString(), df);
        }

        return new SpecialFormat(null, null, "%", df, null, 1.0, locale);
    }

    /**
     * Pattern "0.00E0": one integer digit and exactly two fraction digits in the mantissa, so
     * 12345 gives "1.23E4" and 0.001 gives "1.00E-3".
     */
    public static DecimalFormat scientificFormat(Locale locale) {
        DecimalFormat df = (DecimalFormat) scientificFormats.get(locale.toString());
        if (df == null) {
            df = new DecimalFormat("0.00E0", new DecimalFormatSymbols(locale));
            scientificFormats.put(locale.toString(), df);
        }
        return df;

    }

    /**
     * With pattern "{0}", a String argument comes back as is, while a number or date argument is
     * formatted with the locale's defaults.
     */
    public static MessageFormat stringFormat(Locale locale) {
        MessageFormat mf = (MessageFormat) stringFormats.get(locale.toString());
        if (mf == null) {
            mf = new MessageFormat("{0}", locale);
            stringFormats.put(locale.toString(), mf);
        }
        return mf;

    }

    /**
     * Keyed by locale string and a FormatOptions whose two locale flags are always false. DURATION
     * gets a DurationFormat built from the pattern alone, without the locale, yet still cached per
     * locale; other time types get a SimpleDateFormat in the locale. The pattern comes from
     * DateUtil.buildTimeFormat(fullYear, timeType).
     */
    public static Format durationFormat(Locale locale, boolean fullYear, ZSDate.TimeType timeType) {
        SimpleDateFormat dtf;
        FormatOptions formatOptions = new FormatOptions(false, false, fullYear, timeType);
        dtf = (SimpleDateFormat) durationFormats.get(locale.toString(), formatOptions);
        if (dtf == null) {
            String pattern = DateUtil.buildTimeFormat(fullYear, timeType);
            if (timeType == ZSDate.TimeType.DURATION) {
                // Assigned to a SimpleDateFormat variable, so DurationFormat is a SimpleDateFormat
                // subclass.
                dtf = new DurationFormat(pattern);
            } else {
                dtf = new SimpleDateFormat(pattern, locale);
            }
            durationFormats.put(locale.toString(), formatOptions, dtf);
        }
        return dtf;
    }

    /**
     * Reads "FunctionNames_<language>.properties" from the FunctionNames folder under
     * EngineConfig.enginePath, e.g. FunctionNames_de.properties for any German locale, and returns
     * {keys, values} as two index-aligned lists. Results, null for a missing or unreadable file
     * included, are cached by language only, so country variants share one entry and a file added
     * later is not picked up.
     */
    public static Object[] functionNamesFor(Locale locale) {
        Object[] result;

        // Returns a cached null too, without touching the file system again.
        if (functionNamesCache.containsKey(locale.getLanguage())) {
            return (Object[]) functionNamesCache.get(locale.getLanguage());
        }
        String fileLocation = EngineConfig.enginePath + File.separator + "FunctionNames"; //No I18N
        String fileName = "FunctionNames_" + locale.getLanguage() + ".properties"; //No I18N
        File functionNamePropertiesFile = new File(fileLocation + File.separator + fileName);
        if (!functionNamePropertiesFile.exists()) {
            functionNamesCache.put(locale.getLanguage(), null);
            return null;
        }
        Properties functionNameProperties = new Properties();
        // try-with-resources closes the stream whether load succeeds or throws.
        try (FileInputStream functionNameStream = new FileInputStream(functionNamePropertiesFile)) {
            functionNameProperties.load(functionNameStream);
        } catch (Exception ex) {
            logger.log(Level.WARNING, null, ex);
            functionNamesCache.put(locale.getLanguage(), null);
            return null;
        }

        // Properties enumeration does not follow file order, so list order is arbitrary; the two
        // lists still stay aligned, index j in one matching index j in the other.
        Enumeration keys = functionNameProperties.propertyNames();
        List localeNames = new ArrayList();
        List britishNames = new ArrayList();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            localeNames.add(key);
            String val = functionNameProperties.getProperty(key);
            britishNames.add(val);
        }

        result = new Object[]{localeNames, britishNames};
        functionNamesCache.put(locale.getLanguage(), result);

        return result;
    }

    /**
     * Case is normalized before the lookup, so ("EN", "us") and ("en", "US") return the same
     * cached en_US Locale. Neither argument may be null, since both are case-converted first.
     */
    public static Locale localeOf(String aLanguage, String aCountry) {
        aLanguage = aLanguage.toLowerCase();
        aCountry = aCountry.toUpperCase();
        Locale loc = (Locale) localeCache.get(aLanguage, aCountry);

        if (loc == null) {
            loc = new Locale(aLanguage, aCountry);
            localeCache.put(aLanguage, aCountry, loc);
        }

        return loc;
    }

    /**
     * Maps each name in FunctionDescription.functionNames to that name with "(" appended and
     * passed through localizeFormula; the appended "(" is what lets the name-replacement lookahead
     * there match.
     */
    public static JSONObject functionDescriptions(Locale locale) {
        JSONObject result = new JSONObject();

        for (String funcName : FunctionDescription.functionNames) {
            result.put(funcName, localizeFormula(funcName + "(", locale));
        }
        return result;
    }

    /**
     * Rewrites formula text outside double-quoted strings: for a locale whose decimal separator is
     * ',', a '.' before digits becomes ','; and each key from functionNamesFor used as a function
     * call is replaced by its value. Quoted segments are copied back untouched. If the separator
     * is not ',' and the language has no names file, the input is returned as is.
     */
    public static String localizeFormula(String str, Locale locale) { //No I18N
        Object[] localizedNames = functionNamesFor(locale);
        char decimalSeparatorChar = new DecimalFormatSymbols(locale).getDecimalSeparator();
        if (decimalSeparatorChar != ',' && localizedNames == null) {
            return str;
        }
        // Splitting on '"' with limit -1 keeps empty trailing parts, so even indexes are outside
        // quotes and odd ones inside. Example, ignoring names: SUM(1.5;"a.b") splits into
        // "SUM(1.5;", "a.b" and ")", and with a ',' separator only the first part changes, giving
        // SUM(1,5;"a.b").
        String[] parts = str.split("\"", -1);
        String wholeStr = "";
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (i % 2 == 0) { // If we are not inside quotation marks change the decimal separator
                if (decimalSeparatorChar == ',') {
                    // The lookahead needs digits and then one more character that is not ':':
                    // "1.5;" and "1.25:" convert, while ".5:" and a ".5" ending the segment are
                    // left as they are.
                    part = part.replaceAll("\\.(?=[0-9]+[^:])", ","); //No I18N
                }
                if (localizedNames != null) {
                    List localeNames = (List) localizedNames[0];
                    List britishNames = (List) localizedNames[1];
                    for (int j = 0; j < localeNames.size(); j++) {
                        String localeFuncName = (String) localeNames.get(j);
                        // contains is a cheap pre-check; the regex then replaces the name only
                        // when no letter or digit precedes it and optional whitespace and "("
                        // follow. The whitespace is part of the match, so with a key "SUMME"
                        // mapped to "SUM", "SUMME (A1)" becomes "SUM(A1)" while "XSUMME(" stays.
                        // The name enters the regex unquoted, so regex characters in it keep their
                        // regex meaning.
                        if (part.contains(localeFuncName)) {
                            // Replace the name of only the functions
                            part = part.replaceAll("(?<![a-zA-Z[0-9]])" + localeFuncName + "[\\s]*(?=[(])", (String) britishNames.get(j));
                        }

                    }
                }
            } else {
                // The split removed the quotes around this part; they are put back so the output
                // keeps the input's quoting.
                part = "\"" + part + "\"";
            }
            wholeStr += part;
        }
        return wholeStr;
    }

    /**
     * Upper-cases the name, finds it among the keys of the language's names file and returns the
     * value at the same index; with no file or no match the name comes back unchanged. For example
     * "summe" is looked up as "SUMME".
     */
    public static String localizeFunctionName(String name, Locale locale) {
        String localizedName = null;
        Object[] localizedNames = functionNamesFor(locale);
        if (localizedNames != null) {
            int index = ((List) localizedNames[0]).indexOf(name.toUpperCase());
            if (index != -1) {
                localizedName = (String) ((List) localizedNames[1]).get(index);
            }
        }

        return (localizedName == null) ? name : localizedName;
    }

    /**
     * Takes the currency from the locale's number symbols, maps its code to a symbol through the
     * static table (unknown codes give "$"), and hands off to buildNumberPatterns, which caches by
     * locale and symbol.
     */
    public static java.util.regex.Pattern[] numberPatterns(Locale locale) {
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale);
        Currency currency = dfs.getCurrency();
        String symbol = ComponentFactory.currencySymbol(currency.getCurrencyCode());
        return buildNumberPatterns(locale, symbol);

    }

    /**
     * Inner cache key in patternFor: a locale string plus FormatOptions, compared by value so
     * equal arguments reach the same cached Pattern.
     */
    private static class FormatKey {

        String localeName = null;
        FormatOptions options = null;

        public FormatKey(String localeName, boolean useLocaleDate, boolean useLocLocaleTime, boolean useFullYear, ZSDate.TimeType mode) {
            this(localeName, new FormatOptions(useLocaleDate, useLocLocaleTime, useFullYear, mode));
        }

        public FormatKey(String localeName, FormatOptions options) {
            this.localeName = localeName;
            this.options = options;
        }

        /**
         * equals and hashCode use the same two fields, which keeps HashMap lookups consistent;
         * change them together.
         */
        @Override
        public boolean equals(Object obj
        ) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final FormatKey other = (FormatKey) obj;
            if (!Objects.equals(this.localeName, other.localeName)) {
                return false;
            }
            if (!Objects.equals(this.options, other.options)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 7;
            hash = 79 * hash + Objects.hashCode(this.localeName);
            hash = 79 * hash + Objects.hashCode(this.options);
            return hash;
        }
    }

    /**
     * Value object for the formatting flags, used as the Table column key in the date, date-time
     * and duration caches and inside FormatKey. All four fields take part in both equals and
     * hashCode, and the two must stay in step for cache lookups to work.
     */
    private static class FormatOptions {

        boolean useLocaleDate = false;
        boolean useLocaleTime = false;
        ZSDate.TimeType timeType;
        boolean fullYear;

        public FormatOptions(boolean useLocaleDate, boolean useLocaleTime, boolean fullYear, ZSDate.TimeType timeType) {
            this.useLocaleDate = useLocaleDate;
            this.useLocaleTime = useLocaleTime;
            this.fullYear = fullYear;
            this.timeType = timeType;
        }

        @Override
        public boolean equals(Object obj
        ) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final FormatOptions other = (FormatOptions) obj;
            if (this.useLocaleDate != other.useLocaleDate) {
                return false;
            }
            if (this.useLocaleTime != other.useLocaleTime) {
                return false;
            }
            if (this.fullYear != other.fullYear) {
                return false;
            }
            if (this.timeType != other.timeType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 7;
            hash = 47 * hash + (this.useLocaleDate ? 1 : 0);
            hash = 47 * hash + (this.useLocaleTime ? 1 : 0);
            hash = 47 * hash + (this.fullYear ? 1 : 0);
            hash = 47 * hash + Objects.hashCode(this.timeType);
            return hash;
        }
    }

    /**
     * Builds eight regexes for recognizing numbers typed in the locale, cached by locale string
     * and currency symbol. They share numberStr: an optional sign, an optional integer part whose
     * groups are at least two digits each except the last, which must be exactly three, and an
     * optional decimal part. With ',' grouping and '.' decimal, "1,23,456.7" and "1,234,567" both
     * match.
     */
    public static java.util.regex.Pattern[] buildNumberPatterns(Locale locale, String currencySymbol) {
        String key = locale.toString() + "_" + currencySymbol;
        java.util.regex.Pattern[] patterns = (java.util.regex.Pattern[]) regexCache.get(key);
        if (patterns == null) {
            DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale);
            Character groupingSeparatorChar = dfs.getGroupingSeparator();
            Character decimalSeparatorChar = dfs.getDecimalSeparator();
            Character percentChar = '%';
            DecimalFormat f = new DecimalFormat();
            f.setDecimalFormatSymbols(dfs);

            // Formatting 0 and 9 shows the locale's digit characters; when they are not ASCII the
            // class spans the native zero-to-nine range plus ASCII digits, which needs the native
            // digits to be consecutive code points.
            String zeroStr = f.format(0);
            String nineStr = f.format(9);
            String digits = "";
            if (zeroStr.equals("0") && nineStr.equals("9")) { //No I18N
                digits = "[0-9]"; //No I18N
            } else {
                digits = "[" + zeroStr + "-" + nineStr + "0-9]"; //No I18N
            }
            // Separators get a backslash so '.' or another regex character is matched literally.
            // Every part after the sign is optional, so this expression alone also fits an empty
            // string or a lone sign.
            String numberStr = "[-+]?("
                    + digits + "+((\\" + groupingSeparatorChar + "(" + digits + "{2,}))*\\" + groupingSeparatorChar
                    + "(" + digits + "{3}))*)?(\\" + decimalSeparatorChar + digits + "*)?"; //No I18N
            java.util.regex.Pattern simpleStandardNumberPattern = java.util.regex.Pattern.compile(numberStr);
            // Scientific form: numberStr, then e or E, an optional sign and exponent digits,
            // optionally with a decimal part.
            java.util.regex.Pattern scientificNumberPattern = java.util.regex.Pattern.compile(numberStr + "[eE][-+]?" + digits + "+(\\" + decimalSeparatorChar + digits + "+)?");
            // Mixed fraction such as "1 3/4", with whitespace required before the fraction; the
            // next pattern needs a sign before a plain fraction, such as "-3/4" or "+ 3/4".
            java.util.regex.Pattern fractionMixedPattern = java.util.regex.Pattern.compile("[-+]?" + digits + "+[\\s]+" + digits + "+[/]" + digits + "+"); //No I18N
            java.util.regex.Pattern fractionSignAdjacentPattern = java.util.regex.Pattern.compile("[-+][\\s]*" + digits + "+[/]" + digits + "+"); //No I18N
            // numberStr, optional whitespace, then '%', e.g. "12.5 %".
            java.util.regex.Pattern percentPattern = java.util.regex.Pattern.compile(numberStr + "[\\s]*[" + percentChar + "]");

            // Wraps each character in its own class so the symbol matches literally: "$" becomes
            // "[$]" and "Rs" becomes "[R][s]".
            currencySymbol = currencySymbol.replaceAll(".", "[$0]"); //No I18N
            // leading currency Pattern
            java.util.regex.Pattern currencyLeadingPattern = java.util.regex.Pattern.compile(currencySymbol + "[\\s]*" + numberStr);
            // trailing currency Pattern
            java.util.regex.Pattern currencyTrailingPattern = java.util.regex.Pattern.compile(numberStr + "[\\s]*" + currencySymbol);
            // currency sign adjacent with number
            java.util.regex.Pattern currencySignedPattern = java.util.regex.Pattern.compile("[-+]?" + currencySymbol + "[\\s]*[^\\" + groupingSeparatorChar + "]" + digits + "*(\\" + groupingSeparatorChar + digits + "{3})*(\\" + decimalSeparatorChar + digits + "+)?");

            // The order is fixed (plain, scientific, mixed fraction, signed fraction, percent,
            // leading currency, trailing currency, signed currency) and the index is the only
            // thing telling the patterns apart. The last allows a sign before the symbol and any
            // one character except the grouping separator right after it, then three-digit groups,
            // e.g. "-$1,234.50".
            patterns = new java.util.regex.Pattern[]{simpleStandardNumberPattern, scientificNumberPattern, fractionMixedPattern, fractionSignAdjacentPattern,
                percentPattern, currencyLeadingPattern, currencyTrailingPattern, currencySignedPattern};

            // Every later call gets this same array, so overwriting an element changes it for all
            // callers.
            regexCache.put(key, patterns);
        }
        return patterns;
    }
}
