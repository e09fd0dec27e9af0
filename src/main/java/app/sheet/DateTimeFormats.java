/*
 * Builds locale-dependent lists of date and time format patterns as JSON arrays and keeps a fixed
 * list of duration patterns. Each pattern getter starts from the JDK's MEDIUM, SHORT, LONG and
 * FULL patterns for the locale. It then appends extras from static maps keyed by the locale's
 * string form, drops repeats while keeping first-seen order, and ends with "none". The static
 * initializers fill the maps and the list once; after that they are only read.
 */
package app.sheet;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;

public abstract class DateTimeFormats {

  /**
   * Extra date patterns per locale. Keys must equal Locale.toString() exactly, like "en_US", so a
   * language-only locale such as "en" gets none; values are String[] under a raw Map and are cast
   * back on read.
   */
  private static final Map/*<String, String[]>*/ datePatternsByLocale = new HashMap();

  /**
   * Extra time patterns, keyed and typed like the date map.
   */
  private static final Map/*<String, String[]>*/ timePatternsByLocale = new HashMap();

  private static final List/*<String>*/ durationPatterns = new ArrayList();

  static {
    datePatternsByLocale.put(
        "en_US",
        new String[] {
          "MM/dd/yy",
          "MM/dd/yyyy",
          "MMM dd, yy",
          "MMMM dd, yyyy",
          "d-MMM-yy",
          "d MMM yyyy",
          "dd MMM yyyy",
          "dd/MM/yy",
          "dd/MM/yyyy",
          "dd-MM-yyyy",
          "yyyy-MM-dd",
          "EEEE, MMMM dd, yyyy",
          "M/d",
          "MM-dd",
          "MMM-yy"
        });

    datePatternsByLocale.put("zh_CN", new String[] {"MM/dd/yy", "MM/dd/yyyy", "MMMM dd, yyyy", "dd MMM yyyy", "dd/MM/yy", "dd/MM/yyyy", "dd-MM-yyyy", "yyyy-MM-dd", "EEEE, MMMM dd, yyyy", "M/d", "MM-dd"});

    datePatternsByLocale.put("de_DE", new String[] {"MM/dd/yy", "MM/dd/yyyy", "MMMM dd, yyyy", "dd MMM yyyy", "dd/MM/yy", "dd/MM/yyyy", "dd-MM-yyyy", "yyyy-MM-dd", "EEEE, MMMM dd, yyyy", "M/d", "MM-dd"});

    datePatternsByLocale.put("pl_PL", new String[] {"MM/dd/yy", "MM/dd/yyyy", "MMMM dd, yyyy", "dd MMM yyyy", "dd/MM/yy", "dd/MM/yyyy", "dd-MM-yyyy", "yyyy-MM-dd", "EEEE, MMMM dd, yyyy", "M/d", "MM-dd"});

    datePatternsByLocale.put("es_ES", new String[] {"MM/dd/yy", "MM/dd/yyyy", "MMMM dd, yyyy", "dd MMM yyyy", "dd/MM/yy", "dd/MM/yyyy", "dd-MM-yyyy", "yyyy-MM-dd", "EEEE, MMMM dd, yyyy", "M/d", "MM-dd"});

    // The ja_JP patterns hold literal characters, quoted and written as Unicode escapes.
    datePatternsByLocale.put("ja_JP", new String[] {
      "yyyy/MM/dd",
      "yyyy-MM-dd",
      "yyyy-M'\u6708'-dd",
      "yyyy'\u5e74'M'\u6708'dd'\u65e5'",
      "yyyy'\u5e74'M'\u6708'dd'\u65e5'(EEE)",
      "yy'\u5e74'M'\u6708'dd'\u65e5'",
      "M'\u6708'dd'\u65e5'",
      "M'\u6708'd'\u65e5', yyyy",
      "M'\u6708'dd'\u65e5'(EEE)",
      "M/d",
      "MM-dd"
    });

    // Each listed Arabic-locale country gets the same single year-first pattern.
    datePatternsByLocale.put("ar_DZ", new String[] {"yyyy/MM/dd"});
    datePatternsByLocale.put("ar_BH", new String[] {"yyyy/MM/dd"});
    datePatternsByLocale.put("ar_EG", new String[] {"yyyy/MM/dd"});
    datePatternsByLocale.put("ar_IQ", new String[] {"yyyy/MM/dd"});
    datePatternsByLocale.put("ar_JO", new String[] {"yyyy/MM/dd"});
    datePatternsByLocale.put("ar_KW", new String[] {"yyyy/MM/dd"});
    datePatternsByLocale.put("ar_LB", new String[] {"yyyy/MM/dd"});
    datePatternsByLocale.put("ar_LY", new String[] {"yyyy/MM/dd"});
    datePatternsByLocale.put("ar_MA", new String[] {"yyyy/MM/dd"});
    datePatternsByLocale.put("ar_OM", new String[] {"yyyy/MM/dd"});
    datePatternsByLocale.put("ar_QA", new String[] {"yyyy/MM/dd"});
    datePatternsByLocale.put("ar_SD", new String[] {"yyyy/MM/dd"});
    datePatternsByLocale.put("ar_SY", new String[] {"yyyy/MM/dd"});
    datePatternsByLocale.put("ar_TN", new String[] {"yyyy/MM/dd"});
    datePatternsByLocale.put("ar_AE", new String[] {"yyyy/MM/dd"});
    datePatternsByLocale.put("ar_YE", new String[] {"yyyy/MM/dd"});
    datePatternsByLocale.put("ar_SA", new String[] {"yyyy/MM/dd"});
  }

  static {
    // en_US and zh_CN add 24-hour forms (HH); the other locales here add 12-hour forms with an
    // am/pm marker (hh ... a).
    timePatternsByLocale.put("en_US", new String[] {"HH:mm", "HH:mm:ss"});

    timePatternsByLocale.put("ja_JP", new String[] {"hh:mm a", "hh:mm:ss a"});
    timePatternsByLocale.put("zh_CN", new String[] {"HH:mm", "HH:mm:ss"});
    timePatternsByLocale.put("pl_PL", new String[] {"hh:mm a", "hh:mm:ss a"});
    timePatternsByLocale.put("de_DE", new String[] {"hh:mm a", "hh:mm:ss a"});
    timePatternsByLocale.put("es_ES", new String[] {"hh:mm a", "hh:mm:ss a"});
  }

  static {
    // Ordered from most to fewest fields, which is the order getDurationPatterns hands back.
    durationPatterns.add("[HH]:mm:ss");
    durationPatterns.add("[HH]:mm");
    durationPatterns.add("[HH]");
    durationPatterns.add("[mm]");
    durationPatterns.add("[ss]");
  }

  /**
   * Example: for en_US the array holds the four JDK patterns, then those of the 15 en_US extras
   * not already present, then "none"; an unlisted locale gets only the JDK patterns and "none".
   */
  public static JSONArray getDatePatterns(Locale locale) {
    // LinkedHashSet keeps insertion order and ignores a pattern already added, e.g. when two JDK
    // styles share one.
    Set dateFormatTypes = new LinkedHashSet();

    SimpleDateFormat format = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
    dateFormatTypes.add(format.toPattern());
    format = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
    dateFormatTypes.add(format.toPattern());
    format = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.LONG, locale);
    dateFormatTypes.add(format.toPattern());
    format = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.FULL, locale);
    dateFormatTypes.add(format.toPattern());

    // Exact match on locale.toString(), so a locale with a variant does not pick up its base
    // locale's extras.
    if (datePatternsByLocale.containsKey(locale.toString())) {
      String[] patterns = (String[]) datePatternsByLocale.get(locale.toString());
      dateFormatTypes.addAll(Arrays.asList(patterns));
    }

    JSONArray retPatterns = JSONArray.fromCollection(dateFormatTypes);
    // Added after conversion, so "none" is always the last element and bypasses the set's
    // de-duplication.
    retPatterns.put("none");
    return retPatterns;
  }

  /**
   * Returns the static list itself, not a copy, so a caller's change is seen by every later
   * caller.
   */
  public static List/*<String>*/ getDurationPatterns() {
    return durationPatterns;
  }

  /**
   * Same steps as getDatePatterns, using getTimeInstance and the time-pattern map.
   */
  public static JSONArray getTimePatterns(Locale locale) {
    Set timeFormatTypes = new LinkedHashSet();
    SimpleDateFormat format = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.MEDIUM, locale);
    timeFormatTypes.add(format.toPattern());
    format = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT, locale);
    timeFormatTypes.add(format.toPattern());
    format = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.LONG, locale);
    timeFormatTypes.add(format.toPattern());
    format = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.FULL, locale);
    timeFormatTypes.add(format.toPattern());

    if (timePatternsByLocale.containsKey(locale.toString())) {
      String[] timePatternsArray = (String[]) timePatternsByLocale.get(locale.toString());
      timeFormatTypes.addAll(Arrays.asList(timePatternsArray));
    }

    JSONArray format1 = JSONArray.fromCollection(timeFormatTypes);
    format1.put("none");
    return format1;
  }
}
