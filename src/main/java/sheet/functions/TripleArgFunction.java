package sheet.functions;

import com.adventnet.zoho.websheet.model.ext.functions.Categories.PartiallyExclusiveFunctionI;
import app.formula.FormulaException;

/**
 * Returns the variable's inverse normal distribution function (cumulative) with the specified probability, mean and standard deviation.
 * Distribution.
 * Scalar of double.
 */
public class TripleArgFunction extends DistributionFunction implements PartiallyExclusiveFunctionI
{
	{
		expectedArgs = 3;
	}

	@Override
	public double calculate(Number[] values) throws FormulaException
	{
		// Arguments in order are probability, mean and standard deviation.
		return normalInverse(values[0].doubleValue(), values[1].doubleValue(), values[2].doubleValue());
	}

	@Override
	public boolean accepts(int argIndex, int numArgs)
	{
		// True only for the first argument, whatever the argument count.
		return argIndex == 0;
	}
	
	@Override
    public boolean acceptsArgCount(int inCount)
	{
        // Exactly three arguments are accepted.
        return (inCount == 3);
    }
}
