package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.TextFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import app.sheet.CellReferenceUtils;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

/**
 * This class implements the calculation of Code Function. Syntax : CODE(text)
 */
public class CodeFunction  extends BaseFunction implements ScalarFunctionI, TextFunctionI, CallbackEvaluationI{
    /**
     * Logger variable to generate log file
     */
    public static Logger logger = Logger.getLogger(CodeFunction.class.getName());

    /**
     * A contructor for Code Function Expected Arguments is set to 1
     */
    public CodeFunction(){
        expectedArgs=1;
    }

    /**
     * Returns the unicode for the first charecter
     *
     * @param s first argument of the function.
     * @return the code of the first character, or 0 for an empty string.
     */
    public static int charCode(String s) {
        // if input is empty then code is 0 else code is unicode of first char in string
        if ("".equals(s)) return 0;
        // charAt gives one UTF-16 unit, so a character outside the Basic Multilingual Plane yields
        // its high surrogate (55296 to 56319), not the full code point.
        return (int) s.charAt(0);
    }

    /**
     * Evaluates the Simple String formula with arguments and set the result.
     *
     * @param stack to store the arguments for calculating code
     * @param locale Locale to use in parsing2
     * @throws FormulaException FormulaException
     */
    @Override
    public void evaluate(Stack stack, Locale locale) throws FormulaException {
        evaluateArguments(stack);
        Object obj = stack.pop();
        if(obj instanceof CellValue){
            Object tmp = ((CellValue) obj).getValue();
            obj=tmp;
        }
        // Error values are rethrown as FormulaException with the same message rather than pushed
        // as a result.
        if(obj instanceof Throwable){
            Throwable arg = (Throwable) obj;
            throw new FormulaException(arg.getMessage());
        }
        // A null (empty) argument gives 0, the same as an empty string.
        Integer result = 0;
        if(obj!=null){
            String strArg;
            // Non-text values are turned into text first, so CODE returns the code of the first
            // character of the number's string form; a negative number gives 45, the code of '-'.
            if(!(obj instanceof String)){
                 Number number=FunctionUtil.toNumber(obj);
                 strArg=String.valueOf(number);
            }else strArg = (String) obj;
            result= charCode(strArg);
        }
        // The code is pushed as a FLOAT cell value even though it is always a whole number.
        stack.push(CellValue.of(Cell.Type.FLOAT,result));
    }

    /**
     * Evaluates the Simple String formula with arguments and set the result.
     *
     * @param node for calculating code
     * @param data cell on which function was present
     * @param calculator instance of @see com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator
     *
     * @throws FormulaException FormulaException
     */
    @Override
    public Object c(Node node, Object data, Evaluator calculator) throws FormulaException {
        // Exactly one argument is accepted; any other count throws the VALUE error text.
        if(node.g() != 1 ) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));

        Node child = node.b(0);
        ArrayFormulaEvaluator evaluator = (ArrayFormulaEvaluator) calculator;
        Cell cell = (Cell) data;
        Object obj = evaluator.evaluateNode(child, cell, true, false);
        if(obj instanceof CellValue){
            Object tmp = ((CellValue) obj).getValue();
            obj=tmp;
        }
        if(obj instanceof Throwable){
            Throwable arg = (Throwable) obj;
            throw new FormulaException(arg.getMessage());
        }
        Integer result = 0;
        if(obj!=null){
            String strArg;
            if(!(obj instanceof String)){
                Number number=FunctionUtil.toNumber(obj);
                strArg=String.valueOf(number);
            }else strArg = (String) obj;
            result= charCode(strArg);
        }
        return CellValue.of(Cell.Type.FLOAT,result);
    }
}
