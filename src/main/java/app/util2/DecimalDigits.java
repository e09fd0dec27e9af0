/*
 * Tests for the ASCII characters '0' to '9' (':' is the code right after '9') and maps each one to
 * 0 to 9.
 */
package app.util2;

public abstract class DecimalDigits {

    public static final boolean isDecimalDigit(char c) {
        return '0' <= c && c < ':';
    }

    public static final int toDigitValue(char c) {
        return c - '0';
    }
}
