package formulas;

import app.formula.FormulaException;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;

/**
 * NPV(rate; value1; value2 ...): the net present value of payments at the end of each period;
 * the numbers of ranges and arrays are taken in order.
 */
public class NpvFunction extends BaseFunction implements CallbackEvaluationI, com.adventnet.zoho.websheet.model.ext.functions.Categories.FinancialFunctionI
{
    public NpvFunction() {
        arity = -1;
    }

    @Override
    public boolean checkArgCount(int n) {
        return n >= 2;
    }

    @Override
    public Object c(Node node, Object cell, Evaluator evaluator) throws FormulaException {
        if (!m(node.g())) {
            throw Args.error(Cell.Error.NAME);
        }
        double rate = Args.number(node, 0, cell, evaluator);
        if (rate == -1) {
            throw Args.error(Cell.Error.DIV);
        }
        double npv = 0;
        int period = 1;
        for (int i = 1; i < node.g(); i++) {
            for (Double v : Args.numbers(node, i, cell, evaluator)) {
                npv += v / Math.pow(1 + rate, period++);
            }
        }
        return CellValue.of(Cell.Type.FLOAT, npv);
    }

    /** The net present value at rate of values paid at the end of periods 1, 2, ... */
    public static double netPresentValue(double rate, double[] values) {
        double npv = 0;
        for (int i = 0; i < values.length; i++) {
            npv += values[i] / Math.pow(1 + rate, i + 1);
        }
        return npv;
    }
}
