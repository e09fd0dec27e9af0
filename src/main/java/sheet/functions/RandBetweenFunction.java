/*
 * Returns a random integer between two bounds, inclusive, as a FLOAT cell value. c evaluates both
 * argument nodes, unwraps and parses them, rounds each up to an int and calls randomBetween; C
 * only logs.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.MathematicsFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.NonExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
import functions.BaseFunction;
import app.formula.FormulaException;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Random;
import java.util.Stack;
import java.util.logging.Logger;

public class RandBetweenFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, MathematicsFunctionI, NonExclusiveFunctionI {

    public static Logger logger = Logger.getLogger(RandBetweenFunction.class.getName());

    public RandBetweenFunction() {
        this.arity = 2;
    }

    /**
     * For min = 3 and max = 5, nextInt(3) yields 0 to 2, so the result is 3 to 5. A reversed pair
     * raises IllegalArgumentException with the NUM error text, which c rethrows as a
     * FormulaException.
     */
    public static int randomBetween(int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        Random random = new SecureRandom();
        if (min == max) {
            return min;
        }
        // If max - min + 1 overflows to a non-positive int for very wide bounds, nextInt throws
        // IllegalArgumentException, which reaches the same catch in c.
        int randomNumber = random.nextInt(max - min + 1);
        return randomNumber + min;
    }

    @Override
    public void C(Stack paramStack, Locale paramLocale) {
        logger.info("RANDBETWEEN : should not call run.");
    }

    @Override
    public boolean G() {
        return true;
    }

    @Override
    public Object c(Node pNode, Object context, Evaluator evaluator) throws FormulaException {

        int nodeCount = pNode.g();
        int min = 0;
        int max = 0;

        Object[] operands = new Object[nodeCount];
        for (int i = 0; i < nodeCount; i++) {
            Node node = pNode.b(i);
            ArrayFormulaEvaluator callBackEvaluator = (ArrayFormulaEvaluator) evaluator;
            Cell refCell = (Cell) context;
            Object operand = callBackEvaluator.evaluateNode(node, refCell, true, false);
            if (operand instanceof CellValue) {
                operand = ((CellValue) operand).getValue();
            }
            if (operand instanceof Throwable) {
                throw new FormulaException(((Throwable) operand).getMessage());
            }
            if (operand instanceof BlankValue) {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
            }
            // Text is parsed with the reference cell's locale; text that stays text or parses to
            // null gives the VALUE error.
            if (operand instanceof String) {
                operand = CellValue.parse2((String) operand, refCell.getLocale()).getValue();
                if (operand == null || operand instanceof String) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            operands[i] = operand;
        }

        // A null operand, such as an empty cell, leaves its bound at 0.
        Object operand = operands[0];
        if (operand != null) {
            // Math.ceil rounds both bounds upward, so 1.2 becomes 2 and -1.5 becomes -1; for huge
            // values the int cast saturates at the int limits.
            min = (int) Math.ceil(FunctionUtil.toNumber(operand).doubleValue());
        } // else 0

        operand = operands[1];
        if (operand != null) {
            max = (int) Math.ceil(FunctionUtil.toNumber(operand).doubleValue());
        }

        try {
            return CellValue.of(Cell.Type.FLOAT, randomBetween(min, max));
        } catch (IllegalArgumentException e) {
            throw new FormulaException(e.getMessage());
        }

    }
}
