/*
 * Package-private final class implementing zzd and declaring no members itself.
 */
package app.stats;

import com.google.android.gms.stats.zzd;

final class StatsEventHandler implements zzd {
}
