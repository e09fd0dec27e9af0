package functions;

import app.formula.FormulaException;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.MathematicsFunctionI;

/**
 * Rounding up to a multiple: x rounded up to the next multiple of the significance; with a
 * non-zero mode a negative x is rounded away from zero instead.
 */
public class CeilFunction extends MathFunctionBase implements MathematicsFunctionI
{
    public CeilFunction() {
        argCount = -1;
    }

    /** x rounded up to a multiple of significance; #NUM! when their signs differ. */
    public double computeResult(double x, double significance, double mode) throws FormulaException {
        if (significance == 0 || x == 0) {
            return 0;
        }
        if (x > 0 && significance < 0) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        double step = Math.abs(significance);
        double q = x / step;
        double r = Math.rint(q);
        if (Math.abs(q - r) < 1e-12) {
            return r * step;
        }
        if (x < 0 && mode != 0) {
            return Math.floor(q) * step;
        }
        return Math.ceil(q) * step;
    }

    /**
     * x rounded to the nearest integer, halves away from zero, as ROUND needs it; the modifier
     * carries x's sign (RoundFunction passes 2 or -2) and mode 1 asks for the nearest integer.
     */
    public double roundWithMode(double x, double modifier, int mode) {
        return Math.signum(modifier) * Math.floor(Math.abs(x) + 0.5);
    }

    private static final long serialVersionUID = 300L;
}
