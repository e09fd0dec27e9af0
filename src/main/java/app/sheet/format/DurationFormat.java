/*
 * Formats a date as elapsed time. The constructor keeps the raw pattern and gives SimpleDateFormat
 * a copy without brackets. format then walks the raw pattern itself, turning runs of h, m and s
 * into counts of the seconds since day zero.
 */
package app.sheet.format;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A time format whose bracketed part counts elapsed time instead of the clock: "[HH]:mm:ss"
 * writes 25:10:00 for a day and 70 minutes. The elapsed time is measured from the sheet's day
 * zero (1899-12-30 00:00 in the format's time zone); the unbracketed fields wrap as on a clock.
 */
public class DurationFormat extends SimpleDateFormat {

    public DurationFormat(String pattern) {
        super(pattern.replace("[", "").replace("]", ""));
        this.durationPattern = pattern;
    }

    private final String durationPattern;

    public String getDurationPattern() {
        return durationPattern;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar base = Calendar.getInstance(getTimeZone());
        base.clear();
        base.set(1899, Calendar.DECEMBER, 30, 0, 0, 0);
        // The division below drops any part of a second; a date before day zero writes a minus
        // sign, then the absolute amount.
        long elapsed = date.getTime() - base.getTimeInMillis();
        boolean negative = elapsed < 0;
        elapsed = Math.abs(elapsed);
        long totalSeconds = elapsed / 1000;
        if (negative) {
            toAppendTo.append('-');
        }
        String p = durationPattern;
        int i = 0;
        boolean bracketSeen = false;
        while (i < p.length()) {
            char c = p.charAt(i);
            // Quoted text is copied without its quotes; an unclosed quote runs to the end of the
            // pattern.
            if (c == '\'') {
                int end = p.indexOf('\'', i + 1);
                if (end < 0) {
                    end = p.length();
                }
                toAppendTo.append(p, i + 1, end);
                i = end + 1;
                continue;
            }
            boolean bracketed = c == '[';
            if (bracketed) {
                i++;
                c = i < p.length() ? p.charAt(i) : ' ';
                bracketSeen = true;
            }
            int run = i;
            while (run < p.length() && p.charAt(run) == c) {
                run++;
            }
            int width = run - i;
            long value;
            switch (Character.toLowerCase(c)) {
                case 'h':
                    value = bracketed ? totalSeconds / 3600 : (totalSeconds / 3600) % 24;
                    break;
                case 'm':
                    // Minutes count in full when bracketed, or when no bracket came earlier and
                    // the pattern has no hour field: "mm:ss" at 3725 seconds writes 62:05.
                    value = bracketed || !bracketSeen && !p.toLowerCase().contains("h") ? totalSeconds / 60 : (totalSeconds / 60) % 60;
                    break;
                case 's':
                    // Seconds count in full only when bracketed and the pattern has no minute
                    // field, so "[ss]" at 90 seconds writes 90.
                    value = bracketed && width > 0 && !p.toLowerCase().contains("m") ? totalSeconds : totalSeconds % 60;
                    break;
                default:
                    // Any other character, letters included, is copied as it is, one character at
                    // a time.
                    toAppendTo.append(c);
                    i = bracketed ? i + 1 : i + 1;
                    if (bracketed && i < p.length() && p.charAt(i) == ']') {
                        i++;
                    }
                    continue;
            }
            // The value is zero-padded to at least the run's length but never cut.
            String digits = Long.toString(value);
            for (int k = digits.length(); k < width; k++) {
                toAppendTo.append('0');
            }
            toAppendTo.append(digits);
            i = run;
            if (bracketed && i < p.length() && p.charAt(i) == ']') {
                i++;
            }
        }
        return toAppendTo;
    }
}
