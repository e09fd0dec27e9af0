/*
 * Evaluates SERIESSUM for the formula engine. The callback c first checks that the call has four
 * arguments, then evaluates the first three as the scalars x, n and m and walks the fourth
 * argument's values as coefficients. Every value passes through number, which unwraps a CellValue
 * and turns errors, blanks and text into a FormulaException. The i-th coefficient, counting from
 * zero, is multiplied by x raised to n + i*m, and the products are summed into a FLOAT cell value.
 */
package sheet.functions;

import app.formula.FormulaException;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.MathematicsFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;

/**
 * SERIESSUM(x; n; m; coefficients): the sum of coefficient_i * x^(n + i*m) over the coefficients
 * in order.
 */
public class SeriesSumFunction extends BaseFunction implements CallbackEvaluationI, MathematicsFunctionI
{
    public SeriesSumFunction() {
        arity = 4;
    }

    @Override
    public Object c(Node node, Object cell, Evaluator evaluator) throws FormulaException {
        // Any argument count other than four is reported with the NAME error text, not VALUE.
        if (node.g() != 4) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        ArrayFormulaEvaluator eval = (ArrayFormulaEvaluator) evaluator;
        double[] xnm = new double[3];
        for (int i = 0; i < 3; i++) {
            xnm[i] = number(eval.evaluateNode(node.b(i), (Cell) cell, true, false));
        }
        NonScalarObjectIterator it = new NonScalarObjectIterator(eval.evaluateNode(node.b(3), (Cell) cell, false, false));
        double sum = 0;
        int i = 0;
        while (it.hasNext()) {
            // Because i is post-incremented, the first coefficient uses exponent n. For example,
            // x=2, n=1, m=2 with coefficients 3 and 4 gives 3*2^1 + 4*2^3 = 6 + 32 = 38. An empty
            // coefficient argument leaves the sum at 0.
            sum += number(it.next()) * Math.pow(xnm[0], xnm[1] + i++ * xnm[2]);
        }
        return CellValue.of(Cell.Type.FLOAT, sum);
    }

    /**
     * A value carried as a Throwable is rethrown with its message. Null and strings become the
     * VALUE error, so one blank or text coefficient fails the whole call.
     */
    private static double number(Object v) throws FormulaException {
        if (v instanceof CellValue) {
            v = ((CellValue) v).getValue();
        }
        if (v instanceof Throwable) {
            throw new FormulaException(((Throwable) v).getMessage());
        }
        if (v == null || v instanceof String) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        return FunctionUtil.toNumber(v).doubleValue();
    }
}
