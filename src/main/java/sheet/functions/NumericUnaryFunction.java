/*
 * Passes a single number to DistributionFunction.standardNormalCdf and returns its result; m
 * accepts only an argument count of one, and calculate reads just the first array element.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.ext.functions.Categories.NonExclusiveFunctionI;
import app.formula.FormulaException;

public class NumericUnaryFunction extends DistributionFunction implements NonExclusiveFunctionI {

    public NumericUnaryFunction() {
        arity = 1;
    }

    @Override
    public boolean m(int p) {
        if (p == 1) {
            return true;
        }
        return false;
    }

    @Override
    public double calculate(Number[] paramsArr) throws FormulaException {

        double x = ((Number) paramsArr[0]).doubleValue();
        double s = DistributionFunction.standardNormalCdf(x);

        return s;
    }

}
