package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.InformationFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

/**
 * This class implements the calculation of ISNONTEXT Function. Syntax : ISNONTEXT(value)
 */
public class IsNonTextFunction extends BaseFunction implements ScalarFunctionI,InformationFunctionI,CallbackEvaluationI{
    /**
     * Logger variable to generate log file
     */
    public static Logger logger = Logger.getLogger(IsNonTextFunction.class.getName());

    /**
     * A contructor for ISNONTEXTFunction Expected Arguments is set to 1
     */

    public IsNonTextFunction() {
        expectedArgs = 1;
    }

    /**
     * Evaluates the ISNONTEXT formula with arguments and set the result.
     *
     * @param stack stack to store the arguments for calculating ISNONTEXT
     * @param locale Locale to use in parsing2
     * @throws FormulaException FormulaException
     */
    @Override
    public void evaluate(Stack stack, Locale locale) throws FormulaException {
        evaluateArguments(stack);
        // More than one argument gives TRUE, and the whole stack is cleared, not only this call's
        // arguments.
        if(argCount > 1 ){
            stack.clear();
            stack.push(CellValue.of(Cell.Type.BOOLEAN,true));
            return;
        }
        Object obj = stack.pop();
        if(obj instanceof CellValue){
            Object tmp = ((CellValue) obj).getValue();
            obj=tmp;
        }
        // Only String values count as text; null, numbers, booleans and error values all give
        // TRUE, so errors are not passed on.
        if(obj instanceof String){
            stack.push(CellValue.of(Cell.Type.BOOLEAN,false));
            return;
        }
        stack.push(CellValue.of(Cell.Type.BOOLEAN,true));
    }

    /**
     * Evaluates the ISNONTEXT formula with arguments and set the result.
     *
     * @param node for calculating ISNONTEXT
     * @param data cell on which the function was present
     * @param calculator instance of @see com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator
     */
    @Override
    public Object c(Node node, Object data, Evaluator calculator){
        // As in evaluate, extra arguments give TRUE, here without evaluating any of them.
        if(node.g() > 1 ) return CellValue.of(Cell.Type.BOOLEAN,true);

        Node child = node.b(0);
        ArrayFormulaEvaluator evaluator = (ArrayFormulaEvaluator) calculator;
        Cell cell = (Cell) data;
        Object obj = evaluator.evaluateNode(child, cell, true, false);
        if(obj instanceof CellValue){
            Object tmp = ((CellValue) obj).getValue();
            obj=tmp;
        }
        if(obj instanceof String){
            return CellValue.of(Cell.Type.BOOLEAN,false);
        }
        return CellValue.of(Cell.Type.BOOLEAN,true);
    }
}
