package sheet.functions;

import java.util.ArrayList;

/**
 * Factorials, and a list of the numbers whose factorials a caller collects (MULTINOMIAL divides
 * the factorial of their sum by each of theirs).
 */
public class FactorialFunction extends ArrayList<Long> {

    public FactorialFunction() {
    }

    /** n! as a double; 0! and 1! are 1. */
    public double factorial(long n) {
        double result = 1;
        for (long i = 2; i <= n; i++) {
            result *= i;
        }
        return result;
    }

    /** n!!: the product of n, n-2, n-4 ... down to 1 or 2. */
    public double doubleFactorial(long n) {
        double result = 1;
        for (long i = n; i > 1; i -= 2) {
            result *= i;
        }
        return result;
    }
}
