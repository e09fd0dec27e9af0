package time;

import java.time.ZoneOffset;
import java.time.temporal.TemporalAccessor;

public abstract class ZoneOffsetUtil {
    /**
     * Throws DateTimeException when the temporal carries no offset information.
     */
    public static ZoneOffset zoneOffsetFrom(TemporalAccessor temporal) {
        return ZoneOffset.from(temporal);
    }
}
