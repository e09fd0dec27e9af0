/*
 * Shared evaluation for discount-security functions. c evaluates four or five arguments, turns
 * each into a number or date, and hands them to the subclass's computeDiscount. The static
 * discountPrice and discountYield hold the formulas. Both reject bad input by throwing
 * IllegalArgumentException with the NUM error text, which c rewraps as a FormulaException. The
 * stack-based evaluate only logs, so results come from the callback path.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.FinancialFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.PartiallyExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.CellValue;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Date;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

public abstract class DiscountBaseFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, FinancialFunctionI, PartiallyExclusiveFunctionI {

    public static Logger logger = Logger.getLogger(DiscountBaseFunction.class.getName());

    /**
     * Price per unit of redemption: redemption minus discount times redemption times the year
     * fraction. For example, discount 0.05, redemption 100 and a fraction of 0.5 give 100 -
     * 0.05*100*0.5 = 97.5.
     */
    public static double discountPrice(Date startDate, Date settlement, double discount,
            double redemption, int basis) {
        // Rejects a non-positive rate or redemption, a basis outside 0 to 4, and a start date that
        // is not strictly before settlement, so equal dates fail here.
        if (discount <= 0 || redemption <= 0 | basis < 0 || basis > 4 || !startDate.before(settlement)) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        return redemption - discount * redemption * YearFracFunction2.yearFrac(startDate, settlement, basis);
    }

    /**
     * Yield from price p and redemption r: (r/p - 1) divided by the year fraction. For example, p
     * 97.5, r 100 and a fraction of 0.5 give (1.02564 - 1)/0.5, about 0.0513.
     */
    public static double discountYield(Date settlement, Date maturity, double p, double r, int basis) {
        // Same checks as discountPrice. Equal settlement and maturity dates are rejected before
        // the division.
        if (p <= 0 || r <= 0 | basis < 0 || basis > 4 || !settlement.before(maturity)) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        return (r / p - 1) / YearFracFunction2.yearFrac(settlement, maturity, basis);
    }

    @Override
    public void evaluate(Stack inputStack, Locale locale) {
        // Arguments are evaluated through c instead; this path pushes nothing onto the stack.
        logger.info("YIELDDISC/PRICEDISC : should not call run.");
    }

    @Override
    public Object c(Node node, Object context, Evaluator evaluator) throws FormulaException {
        int printArg = node.g();
        // Only four or five arguments are allowed; any other count gives the NAME error.
        if (printArg < 4 || printArg > 5) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        Object[] data = new Object[printArg];
        for (int a = 0; a < printArg; a++) {
            Node param = node.b(a);
            Object res = ((ArrayFormulaEvaluator) evaluator).evaluateNode(param, (Cell) context, true, false);
            if (res instanceof CellValue) {
                res = ((CellValue) res).getValue();
            }

            // A missing or blank argument becomes 0 before conversion, so a blank rate fails the
            // positive-value check later.
            if (res == null || res instanceof BlankValue) {
                res = 0;
            }
            // An error value in an argument propagates with its own message.
            if (res instanceof Throwable) {
                throw new FormulaException(((Throwable) res).getMessage());
            }
            // Text is parsed in the calling cell's locale. Text that parses to nothing, stays text
            // or becomes an error gives the VALUE error.
            if (res instanceof String) {
                res = CellValue.parse2((String) res, ((Cell) context).getLocale()).getValue();
                if (res == null || res instanceof String || res instanceof Throwable) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            data[a] = res;
        }
        // Positions are fixed: two dates, then the rate, then the fourth value. That value is
        // named price here but fills computeDiscount's redemption parameter.
        Date startDate = FunctionUtil.toDate(data[0]);
        Date settlement = FunctionUtil.toDate(data[1]);
        double discount = FunctionUtil.toNumber(data[2]).doubleValue();
        double price = FunctionUtil.toNumber(data[3]).doubleValue();
        // Basis defaults to 0 when the fifth argument is absent. intValue truncates a fractional
        // basis, so 1.9 becomes 1.
        int basis = 0;
        if (printArg > 4) {
            Object obj = data[4];
            if (obj != null) {
                basis = FunctionUtil.toNumber(obj).intValue();
            }
        }
        // Validation failures from the static helpers surface as FormulaException with the same
        // error text.
        try {
            double result = computeDiscount(startDate, settlement, discount, price, basis);
            return result;
        } catch (IllegalArgumentException e) {
            throw new FormulaException(e.getMessage());
        }
    }

    /**
     * Subclass hook that receives the converted arguments. It may throw IllegalArgumentException
     * to report a formula error.
     */
    public abstract double computeDiscount(Date startDate, Date settlement, double discount, double redemption, int basis);

}
