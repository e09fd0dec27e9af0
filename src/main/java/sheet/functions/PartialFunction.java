/*
 * Evaluates a four-argument gamma distribution. calculate passes the first three numbers to
 * DistributionFunction.gammaDist and turns the fourth into a flag that is true when it is nonzero.
 * accepts returns true only for argument index 0.
 */
package sheet.functions;

import app.formula.FormulaException;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.PartiallyExclusiveFunctionI;

public class PartialFunction extends DistributionFunction implements PartiallyExclusiveFunctionI
{
    public PartialFunction()
    {
        numberOfParameters = 4;
    }

    @Override
    public double calculate(Number[] paramArray) throws FormulaException {
        return DistributionFunction.gammaDist(paramArray[0].doubleValue(), paramArray[1].doubleValue(), paramArray[2].doubleValue(), paramArray[3].doubleValue() !=0);
    }

    @Override
    public boolean accepts(int n, int arg) {
        return (n==0);
    }
    @Override
    public boolean isValidArgCount(int x)
    {
        return x==4;
    }
}
