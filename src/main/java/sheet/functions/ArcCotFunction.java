/*
 * Computes the arc cotangent (variant 0, the default from the no-argument constructor) or the
 * hyperbolic arc cotangent (variant 1) of one number through helpers of TrigFunctionBase; any
 * other variant makes compute throw a FormulaException naming the bad id.
 */
package sheet.functions;

import app.formula.FormulaException;

public class ArcCotFunction extends TrigFunctionBase {

    // 0 selects ACOT, 1 selects ACOTH
    private int variant;

    public ArcCotFunction() {
        this(0);
    }

    public ArcCotFunction(int i) {
        variant = i;
        parameterCount = 1;
    }

    @Override
    public Number compute(Number number) throws FormulaException {
        if (variant == 0) {
            return TrigFunctionBase.acot(number.doubleValue());
        }
        if (variant == 1) {
            return TrigFunctionBase.acoth(number.doubleValue());
        }
        throw new FormulaException((new StringBuilder())
                .append("ACOT or ACOTH : id is wrong ---> ")
                .append(variant).toString());
    }

}
