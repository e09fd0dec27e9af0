/*
 * Adds and multiplies longs, throwing ArithmeticException on overflow instead of wrapping around.
 */
package app.util2;

public abstract class SafeMath {

    public static final long addLongExact(long a, long b) {
        return Math.addExact(a, b);
    }

    public static final long multiplyLongExact(long a, long b) {
        return Math.multiplyExact(a, b);
    }

}
