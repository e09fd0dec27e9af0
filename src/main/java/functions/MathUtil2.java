package functions;

import app.formula.FormulaException;
import sheet.functions.FunctionUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.Stack;

/**
 * Rounding: to a number of decimal places (negative places round to tens, hundreds ...), halves
 * away from zero. As a function it rounds its first argument to the places in its second.
 */
public class MathUtil2 extends BaseFunction
{
    public MathUtil2() {
        numberOfParameters = 2;
    }

    public static double round(double value, int places) {
        return roundToScale(value, places);
    }

    public static double round(Number value, int places) {
        return roundToScale(value.doubleValue(), places);
    }

    public static double roundToScale(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    @Override
    public void run(Stack stack, Locale locale) throws FormulaException {
        checkStack(stack);
        int places = FunctionUtil.toNumber(stack.pop()).intValue();
        double value = FunctionUtil.toNumber(stack.pop()).doubleValue();
        stack.push(round(value, places));
    }

    private static final long serialVersionUID = 300L;
}
