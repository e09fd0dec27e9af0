/*
 * Precomputes three 64-bit masks from a 10-bit field shifted to bit 50 and a 25-bit field shifted
 * to bit 25, and exposes them through getters.
 */
package app.layout;

import kotlin.ULong;

public abstract class LayoutBitMasks {
    /**
     * Every bit is set except bits 50 to 59.
     */
    private static final long topBitsMask = ULong.constructor_impl(~ULong.constructor_impl(ULong.constructor_impl(1023) << 50));
    /**
     * Every bit is set except bits 25 to 49.
     */
    private static final long midBitsMask = ULong.constructor_impl(-1 ^ ULong.constructor_impl(ULong.constructor_impl(33554431) << 25));
    private static final long packedMask;

    static {
        long midBits = ULong.constructor_impl(ULong.constructor_impl(33554431) << 25);
        // Math.min(0, 1023) is 0, so the top field adds nothing and the mask has bits 0 to 49 set.
        packedMask = ULong.constructor_impl(ULong.constructor_impl(ULong.constructor_impl((long) Math.min(0, 1023) << 50) | midBits) | 33554431);
    }

    public static final long getTopBitsMask() {
        return topBitsMask;
    }

    public static final long getMidBitsMask() {
        return midBitsMask;
    }

    public static final long getPackedMask() {
        return packedMask;
    }
}
