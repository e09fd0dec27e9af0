/*
 * Static helper reporting Tink's FIPS-only mode via TinkFipsUtil.useOnlyFips().
 */
package app.crypto.fips;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

public abstract class FipsSupport {
    public static boolean isFipsEnabled() {
        return TinkFipsUtil.useOnlyFips();
    }
}
