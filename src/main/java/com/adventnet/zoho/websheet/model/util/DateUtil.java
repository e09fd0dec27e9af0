/*
 * Converts between java.util.Date values and spreadsheet serial numbers (whole days plus a
 * fraction for the time of day), picks a cell type from a serial, builds date and time pattern
 * strings, and parses user-typed text into ZSDate values. Both conversion directions add or remove
 * the offset of the default time zone, so a serial always describes local wall-clock time.
 * parseDate is a thin wrapper over parseDateWithFormat, which returns null on failure; parseDate
 * turns that null into an IllegalArgumentException. parseTime normalizes spacing and AM/PM text,
 * tries parseDate first, and on that exception falls back to the JDK's locale time formats.
 * DateFormatType gives the order of month, day and year that the parser, the pattern builders and
 * getPosition share.
 */
package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.ZSDate;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.sheet.EngineConfig;

/**
 * DateUtil class provides utility methods to facilitate operations on dates and times.
 */

public abstract class DateUtil {

    /**
     * The cell type comes from the date's serial number, while the stored value is the Date
     * itself; a Date at local midnight gives a whole serial and so a DATE cell.
     */
    public static CellValue toCellValue(Date dt) {
        return CellValue.of(getCellType(toSerialNumber(dt)), dt);
    }

    /**
     * Returns the given {@code Date} as the serial number
     *
     * @param date
     */
    public static Number toSerialNumber(Date date) {
        // A ZSDate already carries its serial, so it is returned as is and no time zone arithmetic
        // is applied.
        if (date instanceof ZSDate) {
            return ((ZSDate) date).getSerialNumber();
        }
        /*
         * Time returned by the date is in milliseconds. It is converted to days by dividing
         * by 86400000 and accounting for the offset between the serial number and the time.
         */
        double millis = date.getTime();
        // 8.64E07 is the number of milliseconds in a day, and 25569.0 is the serial of the epoch
        // day. Adding the zone offset for this instant makes the result follow the local clock,
        // including daylight saving. Example: in a UTC+05:30 zone, millis 0 gives (0 + 19800000) /
        // 86400000 = 0.229..., so the serial is 25569.229..., which is 05:30 local on the epoch
        // day.
        return ((millis + Calendar.getInstance().getTimeZone().getOffset((long) millis)) / (8.64E07)) + 25569.0;
    }

    /**
     * Returns the date from the given serial number
     *
     * @param number
     */
    public static Date serialToDate(Number number) {
        /*
         * The reverse conversion takes place in the same way, the time obtained from the number
         * is converted to milliseconds in order for the date to be set accordingly.
         */
        double milli = (number.doubleValue() - 25569.0) * 8.64E07;
        Calendar instance = Calendar.getInstance();
        // This is the inverse of toSerialNumber: the zone offset is subtracted so that the local
        // clock shows the time the serial encodes. Example: serial 25569.5 gives milli 43200000;
        // in UTC+05:30 the instant becomes 43200000 - 19800000 = 23400000 ms, which reads 12:00
        // local.
        instance.setTimeInMillis((long) (milli-instance.getTimeZone().getOffset(Math.round(milli))));
        return instance.getTime();
    }

    /**
     * The type is judged from the number as given, not from the Date that the conversion produces.
     */
    public static CellValue serialToCellValue(Number number) {
        return CellValue.of(getCellType(number), serialToDate(number));
    }

    public static Cell.Type getCellType(Number number) {
        // Serials in [0, 1) are times and 0 counts as TIME, because this test runs first. A whole
        // number of 1 or more, or a negative whole number, is a DATE. Anything else is a DATETIME:
        // 0.75 is TIME, 45000 is DATE, and 45000.5 and -0.5 are DATETIME, since -0.5 % 1 is -0.5.
        if (0 <= number.doubleValue() && number.doubleValue() < 1) {
            return Cell.Type.TIME;
        }
        else if (number.doubleValue() % 1 == 0) {
            return Cell.Type.DATE;
        }
        else return Cell.Type.DATETIME;
    }

    /**
     * Builds a String representing the DateFormat with the given parameters
     *
     *  @param dateFormatType
     *              to find day/month and year order
     *  @param day
     *              Whether Day is present in the format
     *  @param year
     *              Whether Year is present in the format
     * @return the built format
     */
    public static String buildDateFormat(DateFormatType dateFormatType, boolean day, boolean year) {
        StringBuilder formatBuilder = new StringBuilder();
        // Month is always present and the year is always the two-letter "yy". Day and year are
        // added only when flagged, in the order of the type. Example: DMY with day true and year
        // false gives "dd/MM"; YMD with both flags gives "yy/MM/dd".
        switch (dateFormatType) {
            case DMY:
                formatBuilder.append(day ? "dd/" : "").append("MM").append(year ? "/yy" : "");
                break;
            case MDY:
                formatBuilder.append("MM").append(day ? "/dd" : "").append(year ? "/yy" : "");
                break;
            case YMD:
                formatBuilder.append(year ? "yy/" : "").append("MM").append(day ? "/dd" : "");
                break;
        }
        return formatBuilder.toString();
    }

    /**
     * Builds a String representing the DateTimeFormat with the given parameters
     * @param dateFormatType
     *              to find day/month and year order
     * @param day
     *              Whether Day is present in the format
     * @param year
     *              Whether Year is present in the format
     * @param second
     *              Whether Second is present in the format
     * @param timeType
     *              To identify Duration/TwelveHour and TwentyFourHour format
     * @return the built format
     */
    public static String buildDateTimeFormat(DateFormatType dateFormatType, boolean day, boolean year, boolean second, ZSDate.TimeType timeType) {
        // Example: MDY, day and year true, second false, TWELVE_HR gives "MM/dd/yy hh:mm a".
        return buildDateFormat(dateFormatType, day, year) + " " + buildTimeFormat(second, timeType);
    }

    /**
     * Builds a String representing the TimeFormat with the given parameters
     *
     *  @param second
     *              Whether the second is present in the format
     *  @param timeType
     *              To identify Duration/TwelveHour and TwentyFourHour format
     * @return the built format
     */
    public static String buildTimeFormat(boolean second, ZSDate.TimeType timeType) {
        // timeType must be non-null, because equals is called on it. DURATION puts the hour in
        // brackets, TWELVE_HR uses "hh" and appends " a", and every other type uses "HH". Example:
        // second true with DURATION gives "[HH]:mm:ss".
        return new StringBuilder().append(timeType.equals(ZSDate.TimeType.DURATION)?"[":"")
                .append(timeType.equals(ZSDate.TimeType.TWELVE_HR)?"hh":"HH")
                .append(timeType.equals(ZSDate.TimeType.DURATION)?"]":"")
                .append(":").append("mm").append(second?":ss":"")
                .append(timeType.equals(ZSDate.TimeType.TWELVE_HR)?" a":"")
                .toString();
    }

    /**
     * Returns whether the given String looks like a time or not.
     *
     * @param userStr
     */
    public static boolean looksLikeTime(String userStr, Locale locale) {
        // A null or blank string never looks like a time.
        if (userStr == null) {
            return false;
        }

        userStr = userStr.trim();
        if ("".equals(userStr)) {
            return false;
        }
        // For any locale other than the engine locale, the locale's AM/PM markers are rewritten to
        // the Latin "AM"/"PM" so that the patterns below can match them. Calendar.AM and
        // Calendar.PM index the array returned by getAmPmStrings.
        if (!
                EngineConfig.locale.equals(locale)) {
            DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(locale);
            String[] strings = dateFormatSymbols.getAmPmStrings();
            userStr = userStr.replace(strings[Calendar.AM], "AM");
            userStr = userStr.replace(strings[Calendar.PM], "PM");
        }
        // A cheap filter comes first: only text holding a colon, or starting or ending with AM/PM
        // in any case, is checked against the full patterns; everything else returns false.
        if (userStr.contains(":") || userStr.matches(".*" + "(?i)([AP][M])")
                || userStr.matches("(?i)([AP][M])" + ".*")) {
            DecimalFormat f = new DecimalFormat();
            f.setDecimalFormatSymbols(new DecimalFormatSymbols(locale));
            // Formatting 0 and 9 gives the locale's own zero and nine glyphs, so the character
            // class accepts native digits. Non-engine locales also accept ASCII 0-9.
            String minDigit = f.format(0);
            String maxDigit = f.format(9);
            String prefix = "[" + minDigit + "-" + maxDigit + (locale.equals(EngineConfig.locale) ? "" : "0-9") + "]";
            // The pattern allows an optional leading minus, then one to three groups of digits,
            // each group optionally ending in a colon, with whitespace allowed around them, then
            // an optional AM/PM. "5:18 pm" matches, while "5:18:04:01" needs four groups and
            // fails.
            String prefixDateRegex = "[-]?" + "(([" + "\\s" + "]*[" + prefix + "])+[" + "\\s" + "]*[:]?)" + "{1,3}(?i)([AP][M])?";
            // This is the same shape with AM/PM in front, as in "pm 5:18".
            String postfixDateRegex = "(?i)([AP][M])?[-]?" + "(([" + "\\s" + "]*[" + prefix + "])+[" + "\\s" + "]*[:]?)" + "{1,3}";
            if (userStr.matches(prefixDateRegex) || userStr.matches(postfixDateRegex)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Parses given String into DateTime class in the given locale.
     *
     * @param dateString like 18/01/18 5:18 A etc
     * @param locale     like en_US
     * @return the parsed ZSDate
     * @throws IllegalArgumentException if the string cannot be parsed
     */
    public static ZSDate parseDate(String dateString, Locale locale) {
        // The date order is the locale default from ComponentFactory. The exception carries no
        // message, and parseTime relies on catching it to try its fallback parsers.
        ZSDate zsDate = parseDateWithFormat(dateString, locale, ComponentFactory.dateFormatType(locale));
        if (zsDate == null) {
            throw new IllegalArgumentException();
        }
        return zsDate;
    }

    /**
     * Parses given String into DateTime class in the given locale.
     *
     * @param dateString like 18/01/18 5:18 A etc
     * @param locale     like en_US
     * @param dateFormatType like MDY/DMY etc
     * @return the parsed ZSDate, or null if the string cannot be parsed
     */
    public static ZSDate parseDateWithFormat(String dateString, Locale locale, DateFormatType dateFormatType) {
        // A null order falls back to the locale default, the same one parseDate uses.
        dateFormatType = dateFormatType == null? ComponentFactory.dateFormatType(locale): dateFormatType;
        // Which date part is expected next while reading numbers
        int expectMonth = 1, expectDay = 2, expectYear = 3;
        // dfmtOrder holds the slot that the next separator-terminated number fills, starting from
        // the first part of the order. Example with DMY, "18/01/18": 18 becomes the day, 01 the
        // month, and the final 18, which ends the string, becomes the year, giving 2018-01-18
        // 00:00.
        int dfmtOrder = dateFormatType == DateFormatType.MDY ? expectMonth : (dateFormatType == DateFormatType.DMY ? expectDay : expectYear);

        // Holds the integer code of the keyword just matched: 0 is a day-of-week name, 1 is PM, 14
        // is AM, 2 to 13 are month names, and any other code is a zone offset once 10000 is
        // subtracted.
        int timeToken;
        boolean dayStringFound = false;
        boolean monthStringFound = false;
        // Set when a month name opens the text, which makes the reported format MDY.
        boolean monthAtStart = false;
        boolean hasAmPm = false;
        // Set when a number of three or more digits appears before any day is known, which makes
        // the reported format YMD.
        boolean yearFirst = false;
        // Set once whitespace or a comma ends a number. A numeric day and month without a year are
        // then rejected.
        boolean separated = false;
        // Zero-based like Calendar.MONTH; -1 means not yet found.
        byte month = -1;
        int day = -1;
        // year
        int tsmValue = Integer.MIN_VALUE;
        int tsmHour = -1;
        int tsmMin = -1;
        int tsmSecond = -1;
        // offset in minutes
        int timezoneOffset = -1;

        int charIndex;
        // The digit or character counts recorded here go into the returned DateFormat2/TimeFormat.
        // A two-digit value of 10 or more is recorded as length 1, so length 2 only ever means a
        // typed leading zero.
        int lim_dayString = 0;
        int tsmMonthLen = 0;
        int tsmDayLen = 0;
        int tsmYearLen = 0;
        int tsmHourLen = 0;
        int tsmMinLen = 0;
        int tsmSecLen = 0;
        // Stays 1 while no month, day, year or day name has been read. When it is still 1 at the
        // end, the result is a time on serial day 0.
        int dateLess = 1;

        String dayString = "";
        String monthString = "";

        // Day-name, AM/PM and zone codes wait here, because AM/PM can only adjust the hour after
        // the numeric scan has found it.
        List<Integer> allTokens = new ArrayList<Integer>();

        // dateString must be non-null, since trim is called on it directly.
        String trimmedString = dateString.trim();
        if (trimmedString == null
                || trimmedString.length() == 0
                || trimmedString.endsWith("/")
                || trimmedString.endsWith(":")
                || trimmedString.endsWith("+")
                || trimmedString.endsWith("-")
                || trimmedString.endsWith(".")
                || trimmedString.endsWith(",")
                || trimmedString.startsWith("/")
                || trimmedString.startsWith(".")
                || trimmedString.startsWith(":")
                || trimmedString.startsWith(",")
                || trimmedString.startsWith("-")
                )
        {
           /*  checks for false cases
            *   --------------------
            *  1. when the date is Empty or
            *  2. when date contains / at the end (or) at the start,
            *  3. when date contains : at the end (or) at the start
            *  4. when date contains , at the end (or) at the start
            *  5. when date contains + at the end (or) - at the start or end
            *  6. when date contains . at the end (or) at the start
            */
            return null;
        }
        // Rejects two punctuation separators in a row, even with spaces between them: "1//2" and
        // "1/ -2" return null, while "1 - 2" passes. A leading space does not count as a seen
        // sign. The decrement lets the outer loop's increment land back on the non-separator
        // character.
        for(charIndex = 0; charIndex < trimmedString.length(); charIndex++)
        {
            if (trimmedString.charAt(charIndex) == '-' || trimmedString.charAt(charIndex) == ' ' || trimmedString.charAt(charIndex) == '/' || trimmedString.charAt(charIndex) == '.' || trimmedString.charAt(charIndex) == ':' || trimmedString.charAt(charIndex) == ',' )
            {
               /* Check for Extra sign symbols in Date string */
                char prevSign = trimmedString.charAt(charIndex);
                boolean signSeen = prevSign != ' ';
                charIndex++;
                while (charIndex < trimmedString.length())
                {
                    char currentSign = trimmedString.charAt(charIndex);
                    if (currentSign == '-' || currentSign == '/' || currentSign == '.' || currentSign == ',' || currentSign == ':')
                    {
                        if (signSeen)
                        {
                            return null;
                        }
                        signSeen = true;
                    }
                    else if (currentSign != ' ')
                    {
                        charIndex--;
                        break;
                    }
                    charIndex++;
                }
            }
        }
        // Keyword matching works on this lower-cased copy; trimmedString keeps its original case.
        String uppcaseString = trimmedString.toLowerCase();

        // Each row holds the keyword text at index 0 and its Integer code at index 1. Empty
        // keywords are skipped, because contains("") is always true.
        Object[][] datatimeFormatTable = ComponentFactory.localeKeywords(locale);
        for(Object[] format:datatimeFormatTable){
            String dateFormat = (String) format[0];
            if("".equals(dateFormat)){
                continue;
            }
            if (uppcaseString.contains(dateFormat))
            {
                // The first match is replaced by a space so the numbers on either side stay apart.
                // The same keyword appearing twice makes the input invalid.
                uppcaseString = uppcaseString.replaceFirst(dateFormat," " );
                if (uppcaseString.contains(dateFormat))
                {
                    return null;
                }
                timeToken = (Integer) format[1];
                // The month is code minus 2, so code 2 gives month 0 and code 13 gives 11. A
                // second month name returns null. The recorded length is 4 for keywords longer
                // than three characters and 3 otherwise.
                if (timeToken <= 13 && timeToken >= 2)
                {
                    // month name
                    if (monthStringFound)
                    {
                        return null;
                    }
                    // The lower-cased copy was trimmed before matching, so a leading space means
                    // the month name sat at position 0.
                    monthAtStart = uppcaseString.startsWith(" ");
                    tsmMonthLen = dateFormat.length() > 3 ? 4 : 3;
                    month = (byte) (timeToken - 2);
                    // A month name fills the month slot, so when the month was expected first, the
                    // next separated number is read as the day.
                    if (dfmtOrder == expectMonth)
                    {
                        dfmtOrder = expectDay;
                    }
                    monthString = dateFormat;
                    dateLess = 0;
                    monthStringFound = true;
                    continue;
                }


                if (timeToken == 0)
                {
                    // day of week name
                    if (dayStringFound || uppcaseString.startsWith(" ") == false)
                    {
                        return null;
                    }
                    uppcaseString = uppcaseString.trim();
                    if (uppcaseString.startsWith("/") || uppcaseString.startsWith(".") || uppcaseString.startsWith("-"))
                    {
                        return null;
                    }
                    if (uppcaseString.startsWith(","))
                    {
                        uppcaseString = uppcaseString.substring(1).trim();
                    }
                    lim_dayString = dateFormat.length() > 3 ? 4 : 3;
                    dayString = dateFormat;
                    dateLess = 0;
                    dayStringFound = true;
                }
                else if (timeToken == 1 || timeToken == 14)
                {
                    hasAmPm = true;
                }
                // Codes other than month names are saved for the pass after the scan; codes
                // outside 0 to 14 become a zone offset there.
                allTokens.add(timeToken);
            }
        }

        // Each run of digits is read into num, with varLen as its digit count. The character that
        // stopped the run, currentElement, decides whether num is an hour, minute, second, month,
        // day or year.
        int strLen = uppcaseString.length();
        charIndex = 0;
        while (charIndex < strLen)
        {
            char currentElement = uppcaseString.charAt(charIndex);
            charIndex++;

            // Characters at or below a space, and commas, only act as separators; anything else
            // must be a digit or one of the signs handled at the end of this branch.
            if (currentElement > ' ' && currentElement != ',')
            {
                NumberFormat numFormat = ComponentFactory.floatFormat(locale);
                String zeroStr = numFormat.format(0);
                String nineStr = numFormat.format(9);
                char zeroVal = zeroStr.charAt(0);
                char nineVal = nineStr.charAt(0);
                // An ASCII digit switches the range back to '0'..'9', so each run is read in one
                // digit set. For example, '7' - '0' gives 7.
                if ('0' <= currentElement && currentElement <= '9')
                {
                    zeroVal = '0';
                    nineVal = '9';
                }
                if (zeroVal <= currentElement && currentElement <= nineVal)
                {
                    /* Char is number */
                    int num = currentElement - zeroVal;
                    // When the run reaches the end of the string, currentElement stays the last
                    // digit. The later checks therefore treat end-of-text differently from a
                    // trailing separator.
                    int varLen = 1;
                    while (charIndex < strLen)
                    {
                        currentElement = uppcaseString.charAt(charIndex);
                        charIndex++;
                        if (zeroVal <= currentElement && currentElement <= nineVal)
                        {
                            num = (num * 10) + (currentElement - zeroVal);
                            varLen++;
                        }
                        else
                        {
                            break;
                        }
                    }
                    // Example: in "2018/01/18" the 2018 has four digits and comes before any day,
                    // so the format becomes YMD.
                    if (!yearFirst && day < 0 && varLen > 2)
                    {
                        yearFirst = true;
                    }

                    if (currentElement <= ' ' || currentElement == ',')
                    {
                        separated = true;
                    }

                    // A number followed by ':' is the hour, and the next one is the minute; a
                    // third colon-terminated number is rejected. Seconds come from a later number
                    // that is not followed by a colon.
                    if (currentElement == ':')
                    {
                        // number before ':' is the hour, then the minute
                        if (tsmHour < 0)
                        {
                            tsmHour = num;
                            tsmHourLen = varLen;
                        }
                        else if (tsmMin >= 0)
                        {
                            return null;
                        }
                        else
                        {
                            tsmMin = num;
                            tsmMinLen = varLen;
                        }
                        continue;
                    }

                    // Before any hour, a number above 70 or with more than two digits is taken as
                    // the year. It is rejected if a value above 31 was already held as the year,
                    // or if a letter or other symbol follows it directly and more text remains.
                    if ((num > 70 || varLen > 2) && tsmHour == -1)
                    {
                        // a large number is taken as the year
                        if (tsmValue > 31 || currentElement > ' ' && currentElement != ',' && currentElement != '/' && currentElement != '-' && currentElement != '.' && charIndex < strLen)
                        {
                            return null;
                        }
                        // A smaller number kept earlier as a provisional year is moved to the day,
                        // since the larger number is the real year; if a day already exists the
                        // input is rejected.
                        if (tsmValue != Integer.MIN_VALUE)
                        {
                            // the number taken before as year is the day
                            if (day >= 0)
                            {
                                return null;
                            }
                            if (tsmValue >= 10 && tsmYearLen == 2)
                            {
                                tsmYearLen = 1;
                            }
                            tsmDayLen = tsmYearLen;
                            day = tsmValue;
                        }
                        // After the year, the order moves on to the month, or to the day when a
                        // month name has already filled the month.
                        if (dfmtOrder == expectYear)
                        {
                            dfmtOrder = monthStringFound ? expectDay : expectMonth;
                        }
                        else if (dfmtOrder == expectMonth && monthStringFound)
                        {
                            dfmtOrder = expectDay;
                        }
                        tsmValue = num;
                        tsmYearLen = varLen;
                        dateLess = 0;
                        continue;
                    }

                    // Separator-terminated numbers fill the expected slot, alternating month then
                    // day. A month above 12 or a day above 31, or more than two digits, stops the
                    // scan, and the checks after the loop decide the result. With YMD,
                    // "2018-01-18" gives year 2018, month 0 and day 18.
                    if (currentElement == '/' || currentElement == '-' || currentElement == '.')
                    {
                        if (month < 0 && dfmtOrder == expectMonth)
                        {
                            if (num > 12 || varLen > 2)
                            {
                                //invalid values to set month
                                dateLess = 0;
                                break;
                            }
                            if (num >= 10 && varLen == 2)
                            {
                                varLen = 1;
                            }
                            tsmMonthLen = varLen;
                            month = (byte) (num - 1);
                            dfmtOrder = expectDay;
                        }
                        else if (day < 0 && dfmtOrder == expectDay)
                        {
                            if (num > 31 || varLen > 2)
                            {
                                //invalid values to set day
                                dateLess = 0;
                                break;
                            }
                            byte tmp;
                            tmp = (byte) num;
                            if (tmp >= 10 && varLen == 2)
                            {
                                varLen = 1;
                            }
                            tsmDayLen = varLen;
                            day = tmp;
                            dfmtOrder = expectMonth;
                        }
                        else
                        {
                            // A number that fits no expected slot is held as a provisional year; a
                            // second such number is rejected.
                            if (tsmValue != Integer.MIN_VALUE)
                            {
                                // Invalid date separator
                                return null;
                            }
                            tsmValue = (byte) num;
                            tsmYearLen = varLen;
                            if (dfmtOrder == expectYear)
                            {
                                dfmtOrder = expectMonth;
                            }
                        }
                        dateLess = 0;
                        continue;
                    }

                    // A number followed directly by a letter or another symbol, other than a
                    // comma, space or '-', is rejected.
                    if (charIndex <= strLen && (zeroVal > currentElement || currentElement > nineVal) && currentElement != ',' && currentElement > ' ' && currentElement != '-')
                    {
                        return null;
                    }

                    // An unterminated number fills the first open slot in this order: minute after
                    // an hour, second after a minute, year once month and day exist, then month
                    // (up to 12), then day (up to 31).
                    if (tsmHour >= 0 && tsmMin < 0)
                    {
                        tsmMin = num;
                        tsmMinLen = varLen;
                    }
                    else if (tsmMin >= 0 && tsmSecond < 0)
                    {
                        tsmSecond = num;
                        tsmSecLen = varLen;
                    }
                    else if (tsmValue == Integer.MIN_VALUE && month >= 0 && day > 0)
                    {
                        tsmValue = num;
                        tsmYearLen = varLen;
                        dateLess = 0;
                    }
                    else if (month < 0 && num <= 12 && varLen <= 2)
                    {
                        month = (byte) (num - 1);
                        tsmMonthLen = varLen;
                        dateLess = 0;
                    }
                    else if (day < 0 && num <= 31 && varLen <= 2)
                    {
                        byte tmp = (byte) num;
                        if (tmp >= 10 && varLen == 2)
                        {
                            varLen = 1;
                        }
                        tsmDayLen = varLen;
                        day = tmp;
                        dateLess = 0;
                    }
                    else
                    {
                        return null;
                    }
                }
                else if (currentElement != '/' && currentElement != '+' && currentElement != '-'
                        || month >= 0 && day > 0 && tsmValue != Integer.MIN_VALUE)
                {
                    return null;
                }
            }
            else if (currentElement == '\n')
            {
                return null;
            }
            else
            {
                separated = true;
            }
        }

        // PM adds 12 to hours 1 to 11 and leaves 12 as is; AM turns 12 into 0. Either marker needs
        // an hour from 1 to 12, otherwise the input is rejected. "5:18 pm" becomes 17:18 and
        // "12:05 am" becomes 00:05.
        for (Integer token : allTokens)
        {
            switch (token)
            {
                case 0:
                    break;
                case 1:
                    // PM
                    if (tsmHour <= 12 && tsmHour >= 1)
                    {
                        if (tsmHour < 12)
                        {
                            tsmHour += 12;
                            // An hour moved past 12 is always two digits, so its recorded length
                            // becomes 2.
                            tsmHourLen = 2;
                        }
                    }
                    else
                    {
                        return null;
                    }
                    break;

                case 14:
                    // AM
                    if(tsmHour <= 12 && tsmHour >= 1)
                    {
                        if(tsmHour == 12)
                        {
                            tsmHour = 0;
                        }
                    }
                    else
                    {
                        return null;
                    }
                    break;

                default:
                    timezoneOffset = token - 10000;

            }
        }
        if (month >= 0)
        {
            // A day and month without a year take the current year, but a purely numeric pair
            // split by space or comma is rejected: with MDY "5/6" gets the current year, while "5
            // 6" returns null.
            if (day > 0 && tsmValue == Integer.MIN_VALUE)
            {
                /*
                 * Only day and month are given.
                 * [year] is Assumed as Current Year
                 */
                if (!monthStringFound && separated)
                {
                    return null;
                }
                Calendar now = Calendar.getInstance();
                tsmValue = now.get(Calendar.YEAR);
            }
            else if (tsmValue != Integer.MIN_VALUE && day <= 0 && monthStringFound)
            {
                /*
                 * day is missing & TsmValue = year.
                 * Assumed [day] as 1
                 */
                day = 1;
            }
        }
        else
        {
            // Some date part was read but no month was found, so the input is rejected.
            if (dateLess == 0)
                return null;
        }

        if (dateLess == 0 && day <= 0)
        {
            return null;
        }

        Calendar finalTime = Calendar.getInstance();
        // Starting from serial 0 means a result with no date parts stays on serial day 0 and
        // converts back to a fraction below 1, the TIME cell type.
        finalTime.setTime(serialToDate(0));
        if (dateLess == 0)
        {
            // The date is set to 1 before the month and year, so getActualMaximum reflects the
            // target month. A day past its end, such as 31 in a 30-day month, is rejected rather
            // than rolled into the next month.
            finalTime.set(Calendar.DATE, 1);
            finalTime.set(Calendar.MONTH, month);
            finalTime.set(Calendar.YEAR, tsmValue);
            if (day > finalTime.getActualMaximum(Calendar.DAY_OF_MONTH))
            {
                return null;
            }
            // A year of one or two digits takes its century: 0 to 29 become 2000 to 2029, and 30
            // to 99 become 1930 to 1999.
            if (tsmValue < 100)
            {
                synchronized (Date.class) {
                    if(tsmValue < 0){
                        tsmValue += 100;
                    }
                    else if (tsmYearLen <= 2) {
                        // A year typed with three or more digits, such as 018, keeps its literal
                        // value of 18.
                        tsmValue += tsmValue < 30 ? 2000 : 1900;
                    }
                }

            }
        }
        // A date without a time gets midnight; text with neither a date nor an hour returns null.
        if (tsmHour < 0)
        {
            if (dateLess != 0)
            {
                return null;
            }
            tsmHour = 0;
        }
        if (tsmSecond < 0)
        {
            tsmSecond = 0;
        }
        if (tsmMin < 0)
        {
            tsmMin = 0;
        }
        // The year is set again because the century may have been added after the first set.
        if (dateLess == 0)
        {
            finalTime.set(Calendar.YEAR, tsmValue);
            finalTime.set(Calendar.MONTH, month);
            finalTime.set(Calendar.DATE, day);
        }
        finalTime.set(Calendar.HOUR_OF_DAY, tsmHour);
        finalTime.set(Calendar.MINUTE, tsmMin);
        finalTime.set(Calendar.SECOND, tsmSecond);

        // A result is built only when the day is at most two digits, and a numeric month of more
        // than two digits is rejected.
        if (tsmDayLen <= 2)
        {
            if (!monthStringFound && tsmMonthLen > 2)
            {
                return null;
            }
            if (tsmYearLen > 4)
            {
                tsmYearLen = 4;
            }

            boolean dateFlag = tsmDayLen > 0;
            boolean yearFlag = tsmYearLen > 0;

            // True for hours above 23, minutes or seconds above 59, or a bare time with no date,
            // year, AM/PM or zone. "5:18" alone and "25:30" both become DURATION times, and the
            // Calendar rolls 25 hours into the next day.
            boolean dateTimeOverFlow = tsmHour > 23 || tsmMin > 59 || tsmSecond > 59 || (!(dateFlag || yearFlag || hasAmPm || timezoneOffset != -1));

            String sep1 = null;
            String sep2 = null;

            boolean isDay = false;

            if (dateFlag || yearFlag)
            {
                // A date combined with an out-of-range time, such as "18/01/18 25:00", is
                // rejected.
                if (dateTimeOverFlow)
                {
                    return null;
                }
                boolean isBothDateAndTime = dateFlag && yearFlag;
                // Separators are read from the lower-cased original text with any day name
                // removed; a comma right after the day name sets isDay. sep1 sits between the
                // first two parts, and sep2 between the second and third when both a day and a
                // year exist.
                String substr = dateString.toLowerCase();
                if(dayStringFound)
                {
                    substr = substr.replace(dayString, "").trim();
                    if(substr.startsWith(","))
                    {
                        isDay = true;
                        substr = substr.substring(1).trim();
                    }
                }
                if (monthStringFound)
                {
                    // a digit next to the month name means a space separator
                    int index = substr.indexOf(monthString);
                    // A digit directly next to the month name means the parts are separated by a
                    // space.
                    if (index > 0)
                    {
                        char c = substr.charAt(index - 1);
                        if (c >= '0' && c <= '9')
                        {
                            sep1 = " ";
                        }
                    }
                    if ((index + monthString.length()) < substr.length())
                    {
                        char c = substr.charAt(index + monthString.length());
                        if (c >= '0' && c <= '9')
                        {
                            if (sep1 != null)
                            {
                                sep2 = " ";
                            }
                            else
                            {
                                sep1 = " ";
                            }
                        }

                    }
                }
                // Each run of separator characters becomes one separator string: identical
                // neighbours collapse, while different ones are joined. For example, "18 - 01 -
                // 18" gives sep1 " - " and sep2 " - ". Runs after sep2, such as the space before a
                // time, are ignored.
                if (sep1 == null || isBothDateAndTime && sep2 == null)
                {

                    char curChar;

                    for (charIndex = 0; charIndex < substr.length(); charIndex++)
                    {
                        curChar = substr.charAt(charIndex);
                        if (curChar == ' ' || curChar == '-' || curChar == '/' || curChar == '.' || curChar == ',')
                        {
                            String separator = String.valueOf(curChar);
                            charIndex++;
                            for (; charIndex < substr.length(); charIndex++)
                            {
                                char curCharValue = substr.charAt(charIndex);
                                if (curCharValue != ' ' && curCharValue != '-' && curCharValue != '/' && curCharValue != '.' && curCharValue != ',')
                                {
                                    charIndex--;
                                    break;
                                }
                                else
                                {
                                    if(curChar != curCharValue)
                                    {
                                        separator = separator + curCharValue;
                                        curChar = curCharValue;
                                    }
                                }
                            }
                            if (sep1 == null)
                            {
                                sep1 = separator;
                            }
                            else if (isBothDateAndTime)
                            {
                                if (sep2 == null)
                                {
                                    sep2 = separator;
                                }
                            }
                            else
                            {
                                break;
                            }
                        }

                    }
                }
            }
            // Hour, minute and second lengths are capped at two characters for the TimeFormat.
            if (tsmHourLen > 2)
            {
                tsmHourLen = 2;
            }
            if(tsmMinLen > 2)
            {
                tsmMinLen = 2;
            }
            if(tsmSecLen > 2)
            {
                tsmSecLen = 2;
            }
            ZSDate.DateFormat2 dataFormat = null;
            if (dateFlag || yearFlag)
            {
                // A month name at the start gives MDY, a long leading number gives YMD, a month
                // name elsewhere gives DMY, and otherwise the requested order is kept.
                DateFormatType dfmt = monthAtStart ? DateFormatType.MDY : (yearFirst ? DateFormatType.YMD : (monthStringFound ? DateFormatType.DMY : dateFormatType));
                dataFormat = new ZSDate.DateFormat2(lim_dayString, tsmDayLen, tsmMonthLen, tsmYearLen, dfmt, sep1, sep2, isDay);
            }
            ZSDate.TimeFormat timeFormat = null;
            if(tsmHourLen > 0) {
                ZSDate.TimeType timeType = dateTimeOverFlow ? ZSDate.TimeType.DURATION : (hasAmPm ? ZSDate.TimeType.TWELVE_HR : ZSDate.TimeType.TWENTY_FOUR_HR);
                timeFormat = new ZSDate.TimeFormat(tsmHourLen, tsmMinLen, tsmSecLen, hasAmPm, timezoneOffset != -1, timeType);
            }
            // The zone offset is in minutes, so an offset of 330 adds 19800000 ms.
            long timeInMillis = (timezoneOffset == -1 ? finalTime.getTimeInMillis() : finalTime.getTimeInMillis() + (timezoneOffset*60000));
            return new ZSDate(timeInMillis, dataFormat, timeFormat);
        }
        // Reached only when the recorded day length is more than two.
        return null;
    }

    /**
     * Parses given String into DateTime class in the given locale.
     *
     * @param dateString like 5:18 A.M 5:18:4  etc
     * @param locale     like en_US
     * @return the parsed ZSDate
     * @throws ParseException
     */
    public static ZSDate parseTime(String dateString, Locale locale) throws ParseException {
        // dateString must be non-null.
        dateString = dateString.trim();
        DecimalFormat f = new DecimalFormat();
        f.setDecimalFormatSymbols(new DecimalFormatSymbols(locale));
        String minDigit = f.format(0);
        String maxDigit = f.format(9);
        String prefix = "[" + minDigit + "-" + maxDigit + (locale.equals(EngineConfig.locale) ? "" : "0-9") + "]";
        // Whitespace between two digits becomes a colon, and every other space is removed: "5 18
        // pm" becomes "5:18pm".
        dateString = dateString.replaceAll("(?<=[" + prefix + "])[" + "\\s" + "]+(?=[" + prefix + "])", ":").replaceAll(" ", "");
        boolean rightLocale = EngineConfig.locale.equals(locale);
        // Localized AM/PM markers are rewritten to "AM"/"PM", as in looksLikeTime.
        if (!rightLocale) {
            DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(locale);
            String[] strings = dateFormatSymbols.getAmPmStrings();
            dateString = dateString.replace(strings[Calendar.AM], "AM");
            dateString = dateString.replace(strings[Calendar.PM], "PM");
        }

        // A single space goes before the AM/PM marker, and a colon just before it is dropped, so
        // "5:18pm" becomes "5:18 pm".
        String str = dateString.replaceFirst("[:]?" + "[" + "\\s" + "]*" + "(?=" + "(?i)([AP][M])" + ")", " ");
        if (!str.contains(":")) {
            // Without a colon, ":00" is inserted before AM/PM: "5 pm" becomes "5pm", then "5 pm",
            // then "5:00 pm". Text with no AM/PM is left unchanged.
            str = str.replaceFirst("(?=" + "[" + "\\s" + "]*" + "(?i)([AP][M])" + ")", ":00");
        }
        boolean sec = true;
        // The keyword parser is tried first. On its IllegalArgumentException, the JDK time formats
        // FULL, LONG, MEDIUM and SHORT are tried in turn. FULL and LONG mark the result as
        // 12-hour, and only SHORT drops seconds. When all of them fail, the engine locale rethrows
        // the ParseException, while any other locale reruns the whole method in the engine locale.
        try {
            return parseDate(str, locale);
        } catch (IllegalArgumentException ex) {
            Date date;
            boolean twelveHrs = false;

            try {
                date = DateFormat.getTimeInstance(DateFormat.FULL, locale).parse(str);
                twelveHrs = true;
            } catch (ParseException ex1) {
                try {
                    date = DateFormat.getTimeInstance(DateFormat.LONG, locale).parse(str);
                    twelveHrs = true;
                } catch (ParseException ex2) {
                    try {
                        date = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale).parse(str);
                    } catch (ParseException ex3) {
                        try {
                            date = DateFormat.getTimeInstance(DateFormat.SHORT, locale).parse(str);
                            sec = false;
                        } catch (ParseException ex4) {
                            if (EngineConfig.locale.equals(locale)) {
                                throw ex4;
                            }
                            return parseTime(str, EngineConfig.locale);
                        }
                    }
                }
            }
            // Subtracting 25569 days, the serial of the epoch day, moves a time parsed onto the
            // epoch day to serial day 0, matching the time-only results of parseDateWithFormat.
            date = serialToDate(toSerialNumber(date).doubleValue() - 25569.0);
            // Hour and minute lengths are 2 and the seconds length is 2 or 0. Both the AM/PM flag
            // and the zone flag follow twelveHrs.
            ZSDate.TimeFormat timeFormat = new ZSDate.TimeFormat(2, 2, sec ? 2 : 0, twelveHrs, twelveHrs, twelveHrs ? ZSDate.TimeType.TWELVE_HR : ZSDate.TimeType.TWENTY_FOUR_HR);
            return new ZSDate(date.getTime(), null, timeFormat);
        }
    }

    public static enum DateFormatType
    {
        MDY,
        DMY,
        YMD;

        /**
         * Finds the position of the given symbol in the given {@code DateFormatType}
         * Symbols include 'M' for month, 'D' for day and 'Y' for year
         *
         * @param k
         */
        public int getPosition(String k) {
            // Returns the zero-based position of the letter: MDY gives M=0, D=1, Y=2; DMY gives
            // D=0, M=1, Y=2; YMD gives Y=0, M=1, D=2. Any other string throws
            // IllegalArgumentException, and a null k throws NullPointerException from the string
            // switch.
            switch (k) {
                case "M":
                    if (this.equals(YMD)){
                        return 1;
                    } else if (this.equals(MDY)){
                        return 0;
                    } else{
                        return 1;
                    }
                case "D":
                    if (this.equals(YMD)){
                        return 2;
                    } else if (this.equals(DMY)){
                        return 0;
                    } else{
                        return 1;
                    }
                case "Y":
                    if (this.equals(YMD)){
                        return 0;
                    } else{
                        return 2;
                    }
                default:
                    throw new IllegalArgumentException("Argument can be one of the letters among 'M', 'D' and 'Y'");
            }
        }
    }
}
