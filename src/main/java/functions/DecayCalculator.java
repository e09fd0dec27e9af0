package functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.singularsys.jep.reals.RealBinaryFunction;

import sheet.functions.BinaryFunction;
import sheet.functions.FunctionUtil;
import app.sheet.CellReferenceUtils;
import app.formula.FormulaException;

import java.util.Locale;

/**
 * The power operator "^" (and POW): base raised to exponent. 0^0 and a result that is not a
 * real number give #NUM!, 0 to a negative power #DIV/0!.
 */
public class DecayCalculator extends BinaryFunction implements RealBinaryFunction
{

    @Override
    protected Object compute(Object base, Object exponent, Locale locale) throws FormulaException {
        try {
            return power(toDouble(base, locale), toDouble(exponent, locale));
        } catch (IllegalArgumentException e) {
            throw new FormulaException(e.getMessage());
        }
    }

    /** The power; a result that is no real number throws with the error text as its message. */
    public Object power(double base, double exponent) {
        if (base == 0 && exponent == 0) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        if (base == 0 && exponent < 0) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.DIV));
        }
        double result = Math.pow(base, exponent);
        if (Double.isNaN(result) || Double.isInfinite(result)) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        return result;
    }

    private static double toDouble(Object o, Locale locale) throws FormulaException {
        if (o == null) {
            return 0;
        }
        if (o instanceof Throwable) {
            throw new FormulaException(((Throwable) o).getMessage());
        }
        if (o instanceof String) {
            o = CellValue.parse2((String) o, locale).getValue();
            if (o == null || o instanceof String || o instanceof Throwable) {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
            }
        }
        return FunctionUtil.toNumber(o).doubleValue();
    }

    private static final long serialVersionUID = 300L;
}
