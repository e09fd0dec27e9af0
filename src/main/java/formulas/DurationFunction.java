package formulas;

import app.formula.FormulaException;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import sheet.functions.DistributionFunction;

/**
 * DURATION(rate; present value; future value): the number of periods an investment needs to grow from the present to the future value.
 */
public class DurationFunction extends DistributionFunction
{
    public DurationFunction() {
        arity = 3;
    }

    @Override
    public double calculate(Number[] args) throws FormulaException {
        double rate = args[0].doubleValue();
        double pv = args[1].doubleValue();
        double fv = args[2].doubleValue();
        if (rate <= 0 || pv <= 0 || fv <= 0) {
            throw num();
        }
        return Math.log(fv / pv) / Math.log(1 + rate);
    }

    private static FormulaException num() {
        return new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
    }
}
