/*
 * Returns 1 when the first number is at least the second and 0 otherwise, so (3, 3) gives 1 and
 * (2, 3) gives 0.
 */
package sheet.functions;

public class GreaterOrEqualFunction extends DeltaFunction {
    
    public GreaterOrEqualFunction() {
        super();
        this.arity = -1;
    }
    
    @Override
    public int equalsAsInt(double number1, double number2) {
        if (number1 >= number2) {
            return 1;
        }
        else {
            return 0;
        }
    }
}
