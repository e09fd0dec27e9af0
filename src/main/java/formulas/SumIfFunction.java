package formulas;

import sheet.functions.CountIfSumIfFunction;

/**
 * SUMIF(range; criterion; [sum range]): the sum of the values whose rows meet the criterion.
 */
public class SumIfFunction extends CountIfSumIfFunction
{
    public SumIfFunction() {
        super();
        this.mode = 2;
    }
}
