/*
 * Evaluates one of two one-argument functions chosen at construction. Variant 0 returns
 * MathFunction.cot of the argument and variant 1 returns MathFunction.coth. Any other variant
 * throws a FormulaException when computed.
 */
package sheet.functions;

import app.formula.FormulaException;

public class ArcCotFunction2 extends MathFunction
{
    private int variant;
    public ArcCotFunction2(int id)
    {
        this.numberOfParameters=1;
        this.variant=id;
    }

    @Override
    public Number compute(Number x) throws FormulaException {

        if (this.variant==0)
        {
            return (MathFunction.cot(x.doubleValue()));
        }
        else if (this.variant==1)
        {
            return (MathFunction.coth(x.doubleValue()));
        }

        throw new FormulaException("ACOT or ACOTH : id is wrong ---> "+this.variant);
    }
	
}
