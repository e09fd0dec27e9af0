/*
 * Computes straight-line depreciation per period as (cost - salvage) / life. c evaluates three
 * arguments in the order cost, salvage, life, normalizes text and error values and treats missing
 * ones as 0. It passes them to straightLineDepreciation, whose division-by-zero error is rethrown
 * as FormulaException; run only logs.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.FinancialFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

public class SlnFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, FinancialFunctionI {

    public static Logger log = Logger.getLogger(SlnFunction.class.getName());

    public SlnFunction() {
        super();
        numberOfParameters = 3;
    }

    /**
     * Returns the straight-line depreciation of an asset for one period. The arguments are cost,
     * salvage, and useful life.
     *
     */
    public static double straightLineDepreciation(double cost, double salvage, double life) {
        // A zero life is #DIV/0! even when cost equals salvage, because this check comes first.
        if (life == 0) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.DIV));
        }
        double cs = cost - salvage;
        // When cost equals salvage the result is 0 without dividing.
        if (cs == 0) {
            return cs;
        }
        // For example cost 10000, salvage 1000 and life 9 give 9000 / 9 = 1000; salvage above cost
        // yields a negative amount.
        return (cs / life);
    }


    @Override
    public void run(Stack inputs, Locale loc) {
        log.info("SLN : should not call run.");
    }

    @Override
    public Object c(Node node, Object env, Evaluator evaluator) throws FormulaException {
        int argCount = node.jjtGetNumChildren();
        // Arguments are read below by the fixed indexes 0 to 2.
        Object[] args = new Object[argCount];
        for (int i = 0; i < argCount; i++) {
            Node child = node.jjtGetChild(i);
            ArrayFormulaEvaluator eval = (ArrayFormulaEvaluator) evaluator;
            Cell cell = (Cell) env;
            Object obj = eval.evaluateNode(child, cell, true, false);
            if (obj instanceof CellValue) {
                obj = ((CellValue) obj).getValue();
            }
            if (obj instanceof Throwable) {
                throw new FormulaException(((Throwable)obj).getMessage());
            }
            // Text is parsed with the cell's locale before the blank check, so text that parses to
            // nothing is #VALUE! rather than 0.
            if (obj instanceof String) {
                Cell cl = (Cell) env;
                CellValue cv = CellValue.parse2((String) obj, cl.getLocale());
                obj = cv.getValue();
                if (obj == null || obj instanceof String || obj instanceof Throwable) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            // A missing or blank argument counts as 0, so a blank life ends as #DIV/0!.
            if ((obj == null || obj instanceof BlankValue)) {
                obj =0 ;
            }
            args[i] = obj;
        }
        double cost = FunctionUtil.toNumber(args[0]).doubleValue();
        // args[1] is salvage and args[2] is life, matching the argument order cost, salvage, life.
        double life = FunctionUtil.toNumber(args[2]).doubleValue();
        double salvage = FunctionUtil.toNumber(args[1]).doubleValue();
        try {
        return CellValue.of(Cell.Type.CURRENCY, straightLineDepreciation(cost, salvage, life));
        }
        catch(IllegalArgumentException ex) {
            throw new FormulaException(ex.getMessage());
        }
    }

}
