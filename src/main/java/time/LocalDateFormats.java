package time;

import kotlinx.datetime.format.DateTimeFormat;

public abstract class LocalDateFormats {
    /**
     * Reads LocalDateFormatSource.Holder.INSTANCE on every call. This class stores nothing itself.
     */
    public static final DateTimeFormat localDateFormat() {
        return LocalDateFormatSource.Holder.INSTANCE.dateTimeFormat();
    }
}
