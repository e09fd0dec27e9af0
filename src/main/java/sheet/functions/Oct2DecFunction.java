/*
 * Converts a number whose decimal digits are read as an octal numeral into its decimal value, so
 * 17 yields 15. Both run and c unwrap the argument, turn error values into a FormulaException and
 * parse text under the locale. They take the whole-number digits as a string and pass it to
 * parseOctal, whose IllegalArgumentException is rethrown as a FormulaException with the same
 * message.
 */
package sheet.functions;

import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.EngineeringFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;
import app.formula.FormulaException;

public class Oct2DecFunction extends BaseFunction implements ScalarFunctionI, EngineeringFunctionI, CallbackEvaluationI {
    
    public static Logger logger = Logger.getLogger(Oct2DecFunction.class.getName());
    
    public Oct2DecFunction() {
        super();
        this.arity = 1;
    }
    
    public static long parseOctal(String num) {
        int len = num.length();
        // More than ten digits, or a leading minus sign as produced by a negative input such as
        // -5, gives the NUM error text.
        if ((len > 10) || (num.charAt(0) == '-')) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        else if(len == 10 && num.charAt(0) > '3') { // ten-digit values with a leading digit above 3 are negative (two's complement)
            // The value is negated after adding 1 to the base-8 value of the string returned by
            // FunctionUtil.shiftString.
            return -(BaseConvertFunction.parseBase(FunctionUtil.shiftString(num, 8), 8) + 1);
        }
        else {
            // Shorter strings, and ten-digit strings starting with 3 or less, are read directly in
            // base 8.
            return BaseConvertFunction.parseBase(num, 8);
        }
            
        
    }
    
    @Override
    public void run(Stack stack, Locale locale) throws FormulaException {
        collectArguments(stack);
        // A wrong argument count on the stack path reports the VALUE error.
        if (argCount != 1) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        Object obj = stack.pop();
        if (obj instanceof CellValue) obj = ((CellValue) obj).getValue();
        // An empty argument is read as the numeral 0, giving 0.
        String octalStr = "0";
        if (obj != null) {
            if (obj instanceof java.lang.Throwable) throw new FormulaException(((java.lang.Throwable) obj).getMessage());
            else if (obj instanceof java.lang.String) {
                CellValue strVal = (CellValue) CellValue.parse2((String) obj,locale);
                // Text that does not parse to a FLOAT gives the NUM error rather than VALUE.
                if (strVal.getType() != Cell.Type.FLOAT) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
                else obj = strVal.getValue();
            }
            obj = FunctionUtil.toNumber(obj);
            // longValue drops any fraction, so 17.9 is read as the numeral 17.
            octalStr = String.valueOf(((Number) obj).longValue());
        }
        try {
            stack.push(CellValue.of(Cell.Type.FLOAT, parseOctal(octalStr)));
        }
        catch (IllegalArgumentException e) {
            throw new FormulaException(e.getMessage());
        }
    }

    @Override
    public Object c(Node node, Object obj, Evaluator eval) throws FormulaException {
        int nc = node.g();
        // c requires exactly one node counted by g() and reports VALUE otherwise. It takes the
        // locale for text from the calling cell.
        if (nc != 1) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));                
        }
        Node node0 = node.b(0);
        ArrayFormulaEvaluator ae = (ArrayFormulaEvaluator) eval;
        Cell cell = (Cell) obj;
        Object obj0 = ae.evaluateNode(node0, cell, true, false);
        if (obj0 instanceof CellValue) obj0 = ((CellValue) obj0).getValue();
        
        String octalStr = "0";
        if (obj0 != null) {
            if (obj0 instanceof java.lang.Throwable) throw new FormulaException(((java.lang.Throwable) obj0).getMessage());
            else if (obj0 instanceof java.lang.String) {
                Locale locale = cell.getLocale();
                CellValue strVal = (CellValue) CellValue.parse2((String) obj0, locale);
                if (strVal.getType() != Cell.Type.FLOAT)  throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
                else obj0 = strVal.getValue();
            }
            obj0 = FunctionUtil.toNumber(obj0);
            octalStr = String.valueOf(((Number) obj0).longValue());
        }
        try {
            return CellValue.of(Cell.Type.FLOAT, parseOctal(octalStr));
        }
        catch (IllegalArgumentException e) {
            throw new FormulaException(e.getMessage());
        }
        
    }
}
