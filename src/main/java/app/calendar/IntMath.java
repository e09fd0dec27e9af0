package app.calendar;

public abstract class IntMath {

    /**
     * Divides {@code dividend} by {@code divisor} and adds one when the division
     * leaves a remainder.
     */
    public static final int ceilDivide(int dividend, int divisor) {
        return IntMath.ceilDivideInternal(dividend, divisor);
    }

    /**
     * For example, 7 and 2 give 3 with remainder 1, so 4. 8 and 2 give exactly 4. A zero divisor
     * throws ArithmeticException.
     */
    private static final int ceilDivideInternal(int dividend, int divisor) {
        int div = dividend / divisor;
        return (dividend % divisor == 0) ? div : div+1;
    }

}
