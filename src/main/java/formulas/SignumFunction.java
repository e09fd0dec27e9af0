package formulas;

import sheet.functions.DistributionFunction;

/**
 * SIGN(number): 1 for a positive number, -1 for a negative one, 0 for zero. ("sign" named
 * functions.SignFunction, which computes cosh and stays registered as "cosh".)
 */
public class SignumFunction extends DistributionFunction
{
    public SignumFunction() {
        arity = 1;
    }

    @Override
    public double calculate(Number[] args) {
        return Math.signum(args[0].doubleValue());
    }
}
