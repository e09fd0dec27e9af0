/*
 * Three-argument distribution function. calculate truncates the first two inputs to int and passes
 * the third as a flag that is true for any non-zero value.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.ext.functions.Categories.PartiallyExclusiveFunctionI;
import app.formula.FormulaException;

public class ScalarCombinationFunction extends DistributionFunction implements PartiallyExclusiveFunctionI {

    public ScalarCombinationFunction() {
        super();
        argCount = 3;
    }

    @Override
    public double calculate(Number[] input) throws FormulaException {
        // For example, inputs 2.7, 3.2 and 1 become poissonDist(2, 3, true).
        return DistributionFunction.poissonDist(input[0].intValue(),input[1].intValue(),(input[2].doubleValue() != 0.0) );
    }

    @Override
    public boolean accepts(int index, int argCount) {
        return (index == 0);
    }

    public boolean isExclusiveArg(int index) {
        return index == 3;
    }

}
