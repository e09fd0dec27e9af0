/*
 * Turns an epoch-milliseconds value into a "yyyy-MM-dd HH:mm:ss" string in the default time zone,
 * and returns "never" for null, values below 1000 or a formatting failure.
 */
package app.network2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class TimestampFormatter {

    public static final String formatTimestamp(Long unixTimestamp) {
        String formatted = null;

        try {
            // Values under one second after the epoch count as unset, so 0 and 999 both give
            // "never".
            if (unixTimestamp != null && unixTimestamp >= 1000) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = new Date(unixTimestamp);
                formatted = sdf.format(date);
            }
        } catch (Exception ignored) {
        }

        if (formatted == null) {
            formatted = "";
        }

        // Null and empty both collapse to the "never" marker.
        return formatted.length() == 0 ? "never" : formatted;
    }
}
