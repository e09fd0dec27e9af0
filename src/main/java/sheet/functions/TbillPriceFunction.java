/*
 * Prices a Treasury bill per 100 of face value as 100 * (1 - discount * days / 360). c evaluates
 * each argument, rejects any missing one as #NUM!, converts settlement and maturity to dates and
 * calls tbillPrice. The IllegalArgumentException it throws carries an error text and is rethrown
 * as FormulaException. run only logs.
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

import java.util.Date;
import java.util.Locale;
import java.util.logging.Logger;

public class TbillPriceFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, FinancialFunctionI {

    public static Logger log = Logger.getLogger(TbillPriceFunction.class.getName());
    /**
     * Creates a new instance of TbillPriceFunction
     */
    public TbillPriceFunction() {
        super();
        numberOfParameters = 3;
    }

    public static double tbillPrice(Date settlement, Date maturity, double discount) {
        // Settlement must be strictly before maturity and the discount must be positive; otherwise
        // the result is #NUM!.
        if (!settlement.before(maturity) || discount <= 0) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        // Any span that YearsFunction counts as one or more whole years (with basis 0) is #NUM!,
        // so only spans counted as zero whole years are priced.
        int years = YearsFunction.yearsBetween(settlement, maturity, 0);
        if (years != 0) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        // The day count comes from DaysFunction.daysBetween, called with maturity first and
        // settlement second, and is cast to int.
        int days = (int) DaysFunction.daysBetween(maturity, settlement);
        // For example a discount of 0.09 over 180 days gives 100 * (1 - 0.09 * 180 / 360) = 95.5.
        return (100 * (1 - (discount * days / 360)));
    }

    @Override
    public void run(java.util.Stack inputs, Locale loc) {
        log.info("TBILLPRICE : Should not call run.");
    }

    @Override
    public Object c(Node node, Object env, Evaluator evaluator) throws FormulaException {
        int argCount = node.jjtGetNumChildren();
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
            // Every argument is required; null or blank is #NUM!, and this is checked before text
            // parsing.
            if ((obj == null || obj instanceof BlankValue)) {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
            }
            if (obj instanceof String) {
                Cell cl = (Cell) env;
                CellValue cv = CellValue.parse2((String) obj, cl.getLocale());
                obj = cv.getValue();
                // Text is parsed with the cell's locale; text that stays text, parses to nothing
                // or parses to an error is #VALUE!.
                if (obj == null || obj instanceof String || obj instanceof Throwable) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            args[i] = obj;
        }
        Date settlement = FunctionUtil.toDate(args[0]);
        Date maturity = FunctionUtil.toDate(args[1]);
        double discount = FunctionUtil.toNumber(args[2]).doubleValue();


        try {
            return CellValue.of(Cell.Type.FLOAT, tbillPrice(settlement, maturity, discount));
        } catch(IllegalArgumentException ex) {
            throw new FormulaException(ex.getMessage());
        }
    }
}
