package app.pelnolor.members

import java.util.Locale
import java.util.TimeZone

/**
 * Returns the long English display name of the zone, or the given ID itself when
 * it is not a known zone.
 */
object TimeZoneNames {
fun displayNameOf(timezoneId: String): String {
    val tz = TimeZone.getTimeZone(timezoneId)
    // Unknown IDs resolve to GMT; keep the caller's ID in that case.
    if (tz.id == "GMT" && timezoneId != "GMT") {
        return timezoneId
    }
    // Daylight flag is false, so summer dates still get the standard-time name.
    return tz.getDisplayName(false, TimeZone.LONG, Locale.ENGLISH)
}
}
