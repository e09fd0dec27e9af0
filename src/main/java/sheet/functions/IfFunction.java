/*
 * Three-argument numeric function that passes its first two operands, plus a flag for whether the
 * third is nonzero, to exponentialDist.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.ext.functions.Categories.PartiallyExclusiveFunctionI;
import app.formula.FormulaException;

public class IfFunction extends DistributionFunction implements PartiallyExclusiveFunctionI
{
    public IfFunction()
    {
        super();
        this.arity = 3;
    }

    @Override
    public double calculate(Number[] operands) throws FormulaException
    {
        // The third operand acts as a boolean: any value other than 0.0, such as 1, sets the flag
        // true.
        return DistributionFunction.exponentialDist(operands[0].doubleValue(), operands[1].doubleValue(), operands[2].doubleValue() != 0.0);
    }

    @Override
    public boolean accepts(int argumentNumber, int arity)
    {
        return argumentNumber == 0;
    }

    public boolean isLazyParam(int paramNum)
    {
        return paramNum == 3;
    }
}
