package functions;

import app.formula.FormulaException;
import sheet.functions.MathFunction;

/**
 * SIN(angle): the sine of an angle in radians.
 */
public class SinFunction extends MathFunction
{
    public SinFunction() {
        numberOfParameters = 1;
    }

    @Override
    public Number compute(Number x) throws FormulaException {
        return sin(x.doubleValue());
    }

    private static final long serialVersionUID = 300L;
}
