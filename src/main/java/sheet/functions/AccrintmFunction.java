/*
 * Computes accrued interest for a security that pays at maturity as par times rate times the
 * day-count year fraction between issue and settlement, taken from YearFracFunction2. The
 * evaluator calls c with the formula node. c evaluates each argument against the current cell,
 * normalizes and checks it, turns serials into dates and fills in defaults. It then hands off to
 * accruedInterestAtMaturity, whose validation failures arrive as IllegalArgumentException carrying
 * an error text and are rethrown as FormulaException. The stack-based run entry is not used and
 * always throws.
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

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

/**
 * 
 * This function returns the accrued interest for a security that pays interest at maturity
 *
 */
public class AccrintmFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, FinancialFunctionI {
    
    public static final Logger log = Logger.getLogger(AccrintmFunction.class.getName());
    
    public AccrintmFunction() {
        super();
        // -1 marks a variable argument count; c itself enforces three to five arguments.
        numberOfParameters = -1;
    }
    
    /**
     * 
     * @return accrued interest
     * @param issue issue Date
     * @param settlement settlement date
     * @param rate Annual Coupon Rate
     * @param par Par Value
     * @param basis basis of day count
     */
    public static double accruedInterestAtMaturity(Date issue, Date settlement, double rate, double par, int basis)
    {
        // Rejects a non-positive rate or par, a basis outside 0 through 4, and an issue date not
        // strictly before settlement, all with the #NUM! error text.
        if (rate <= 0 || par <= 0 || basis < 0 || basis > 4
                || !issue.before(settlement)) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        Calendar issueCal = Calendar.getInstance();
        issueCal.setTime(issue);
        Calendar settlementCal = Calendar.getInstance();
        settlementCal.setTime(settlement);
        // For example par 1000, rate 0.1 and a year fraction of 0.5 give 1000 * 0.1 * 0.5 = 50.
        return par * rate * YearFracFunction2.yearFrac(issueCal.getTime(), settlementCal.getTime(), basis);
    }
    @Override
    public void run(Stack inputs, Locale loc) throws FormulaException {
        throw new FormulaException("ACCRINTM should not call run");
    }
    
    @Override
    public Object c(Node node, Object env, Evaluator evaluator) throws FormulaException {
        int argCount = node.jjtGetNumChildren();
        // Issue, settlement and rate are required and par and basis are optional, so fewer than
        // three or more than five arguments give the #NAME? error text.
        if (argCount < 3 || argCount > 5) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        Object[] args = new Object[argCount];
        for (int i = 0; i < argCount; i++) {
            Node child = node.jjtGetChild(i);
            ArrayFormulaEvaluator eval = (ArrayFormulaEvaluator) evaluator;
            Cell cell = (Cell) env;
            // Each argument node is evaluated in the context of the cell holding the formula, and
            // a wrapping CellValue is unwrapped to its raw value.
            Object obj = eval.evaluateNode(child, cell, true, false);
            if (obj instanceof CellValue) {
                obj = ((CellValue) obj).getValue();
            }
            if (obj instanceof Throwable) {
                throw new FormulaException(((Throwable)obj).getMessage());
            }
            // A null value is tolerated only for basis (index 4) and a blank only for par (index
            // 3); any other missing argument is #NUM!.
            if (((i != 4) && (obj == null)) || ((i != 3) && obj instanceof BlankValue)) {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
            }
            if (obj instanceof String) {
                Cell cl = (Cell) env;
                // Text is parsed with the cell's locale, so a date or number typed as text is
                // accepted; text that stays text, parses to nothing or parses to an error is
                // #VALUE!.
                CellValue cv = CellValue.parse2((String) obj, cl.getLocale());
                obj = cv.getValue();
                if (obj == null || obj instanceof String || obj instanceof Throwable) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            args[i] = obj;
        }
        
        // intValue drops the fractional part of the serial, so any time of day is discarded before
        // the conversion to a date.
        Date issue = FunctionUtil.toDate(FunctionUtil.toNumber(args[0]).intValue());
        Date settlement = FunctionUtil.toDate(FunctionUtil.toNumber(args[1]).intValue());
        double rate = FunctionUtil.toNumber(args[2]).doubleValue();
        
        // Par defaults to 1000 when the argument is omitted or blank.
        double par = 1000;
        Object obj;
        if (argCount > 3 && !((obj = args[3]) instanceof BlankValue)) {
            par = FunctionUtil.toNumber(obj).intValue();
        }
        int basis = 0;
        // Basis defaults to 0 when the argument is omitted or null.
        if (argCount == 5) {
            obj = args[4];
            if(obj!= null){
            basis = FunctionUtil.toNumber(obj).intValue();
            }
        }
        try {
            return CellValue.of(Cell.Type.FLOAT, accruedInterestAtMaturity(issue, settlement, rate, par, basis));
        }
        catch (IllegalArgumentException ex) {
            throw new FormulaException(ex.getMessage());
        }
    }
    
}
