package functions;

import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.singularsys.jep.reals.RealBinaryFunction;
import sheet.functions.BinaryFunction;
import sheet.functions.FunctionUtil;
import app.formula.FormulaException;

import java.util.Locale;

/**
 * ATAN2(x; y): the angle of the point (x, y) from the x axis, in radians; #DIV/0! at the origin.
 */
public class Atan2Function extends BinaryFunction implements RealBinaryFunction
{
    @Override
    protected Object compute(Object x, Object y, Locale locale) throws FormulaException {
        double dx = FunctionUtil.toNumber(x == null ? 0 : x).doubleValue();
        double dy = FunctionUtil.toNumber(y == null ? 0 : y).doubleValue();
        if (dx == 0 && dy == 0) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.DIV));
        }
        return Math.atan2(dy, dx);
    }

    private static final long serialVersionUID = 300L;
}
