package time;

import kotlinx.datetime.format.DateTimeFormat;

public abstract class IsoFormats {
    /**
     * Reads IsoFormatSource.Holder.INSTANCE on every call. This class stores nothing itself.
     */
    public static final DateTimeFormat isoFormat() {
        return IsoFormatSource.Holder.INSTANCE.dateTimeFormat();
    }
}
