package functions;

import app.formula.FormulaException;
import sheet.functions.AbstractStatisticalFunction;

import java.util.Locale;
import java.util.Vector;

/**
 * AVERAGE (mode 1) and AVERAGEA (mode 2, which also counts text in ranges as 0): the arithmetic
 * mean of the numbers of all arguments; #DIV/0! when there are none.
 */
public class AverageFunction extends AbstractStatisticalFunction
{
    public AverageFunction() {
        this(1);
    }

    public AverageFunction(int mode) {
        this.mode = mode;
        this.arity = -1;
    }

    @Override
    public double compute(Vector values, Locale locale) throws FormulaException {
        return arithmeticMean(values, locale);
    }

    private static final long serialVersionUID = 300L;
}
