/*
 * Computes the principal part of a periodic payment by replaying an amortization schedule. c
 * evaluates four to six arguments (roi, nper, pv, fv, pmt, type), substitutes 0 for missing
 * optional ones and calls ppmt. ppmt takes the payment from Pmt.computePmt, walks periods 1
 * through nper and returns the principal of the last one. The sign of the result is chosen from fv
 * and pmt. run only logs.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.FinancialFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.PartiallyExclusiveFunctionI;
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

public class PpmtFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, FinancialFunctionI, PartiallyExclusiveFunctionI {
    
    public static Logger log = Logger.getLogger(PpmtFunction.class.getName());
    
    /** Creates a new instance of PpmtFunction */
    public PpmtFunction() {
        super();
        numberOfParameters=-1;
        
    }

    public static double ppmt(double roi, int nper, double pv, double fv, double pmt, int type) {
        // Only the magnitude of the payment is used; the sign of the result is decided separately
        // at the end.
        double payment = Pmt.computePmt(roi, pv, fv, pmt, type);
        payment = Math.abs(payment);

        // The balance starts at |fv|; each period charges interest on it and repays the payment
        // minus that interest.
        double endBal = Math.abs(fv);
        double principal = 0.0;
        double interest = 0.0;

        for (int i = 1; i <= nper; i++) {
            // With a nonzero type, period 1 charges no interest, because interest still holds its
            // initial 0.
            if (!(i == 1 && type != 0)) {
                interest = roi * endBal;
            }

            principal = payment - interest;
            endBal = endBal - principal;
        }
        // Example with payment 300, roi 0.1, fv 1000 and nper 2: period 1 has interest 100,
        // principal 200 and balance 800; period 2 has interest 80 and principal 220; fv > 0, so
        // -220 is returned.
        if (fv > 0 || (fv == 0 && pmt > 0)) {
            return principal * -1;
        }
       return principal;
    }
    @Override
    public void run(Stack inputs, Locale loc) {
        log.info("PPMT : should not call run.");
    }

    @Override
    public boolean accepts(int option, int count) {
        // Reports acceptance only for option 3, whatever the count.
        return option == 3;
    }
    @Override
    public Object c(Node node, Object env, Evaluator evaluator) throws FormulaException {
        int argCount = node.jjtGetNumChildren();

        if (!isValidArgCount(argCount)) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        Object[] args = new Object[argCount];
        for (int i = 0; i < argCount; i++) {
            Node child = node.jjtGetChild(i);
            ArrayFormulaEvaluator eval = (ArrayFormulaEvaluator) evaluator;
            Cell cell = (Cell) env;
            Object obj = eval.evaluateNode(child, cell, true, false);
            if (obj instanceof CellValue) {
                obj = ((CellValue) obj).getValue();
            }
            // A missing nper or pv (index 1 or 2) is #NUM!; any other missing argument becomes 0.
            if ((obj == null || obj instanceof BlankValue)) {
                if (i == 1 || i == 2) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
                } else {
                    obj = 0;
                }
            }
            // Error values from evaluation are rethrown with their own message.
            if (obj instanceof Throwable) {
                throw new FormulaException(((Throwable)obj).getMessage());
            }
            if (obj instanceof String) {
                Cell cl = (Cell) env;
                // Text is parsed with the cell's locale; text that stays text, parses to nothing
                // or parses to an error is #VALUE!.
                CellValue cv = CellValue.parse2((String) obj, cl.getLocale());
                obj = cv.getValue();
                if (obj == null || obj instanceof String || obj instanceof Throwable) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            args[i] = obj;
        }
        double roi = FunctionUtil.toNumber(args[0]).doubleValue();
        int nper = FunctionUtil.toNumber(args[1]).intValue();
        double pv = FunctionUtil.toNumber(args[2]).doubleValue();
        double fv = FunctionUtil.toNumber(args[3]).doubleValue();
        double pmt = 0;
        int type = 0;
        // pmt and type keep their default of 0 when omitted.
        if (argCount > 4) {
            pmt = FunctionUtil.toNumber(args[4]).doubleValue();
            if (argCount > 5) {
                type = FunctionUtil.toNumber(args[5]).intValue();
            }
        }
        try {
            return CellValue.of(Cell.Type.CURRENCY, ppmt(roi, nper, pv, fv, pmt, type));
        }
        catch(IllegalArgumentException ex) {
            throw new FormulaException(ex.getMessage());
        }
    }

    @Override
    public boolean isValidArgCount(int count) {
        return count ==4||count==5||count==6;
    }

}
