/*
 * Multiplies the values among its arguments through the callback path c, and the static product
 * helper offers a similar fold over a Vector. c reduces range arguments with
 * RangeFunctions.dispatchFunction using PRODUCT and walks other arguments with
 * NonScalarObjectIterator. Every factor is multiplied into one running result through a shared
 * MultiplyOperator. When no factor is found the result is 0 rather than 1.
 */
package com.adventnet.zoho.websheet.model.ext.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.MathematicsFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.NonExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;

import app.formula.ast.BlankValue;
import app.formula.FormulaException;
import functions.BaseFunction;
import functions.MultiplyOperator;

import java.util.Locale;
import java.util.Stack;
import java.util.Vector;
import java.util.logging.Logger;

public class ProductFunction extends BaseFunction implements CallbackEvaluationI, MathematicsFunctionI, NonExclusiveFunctionI {

    public static Logger logger = Logger.getLogger(ProductFunction.class.getName());

    public ProductFunction() {
        arity = -1;
    }

    /**
     * A single static MultiplyOperator is shared by every call to product and c.
     */
    private static MultiplyOperator productOperator = new MultiplyOperator();

    /**
     * Nulls and text in the vector are skipped, an error value is rethrown as a FormulaException,
     * and the first remaining value starts the product. So {2, null, "a", 3} gives 6, and an empty
     * vector gives 0.
     */
    public static Object product(Vector v, Locale locale) throws FormulaException {
        Object result = null;
        for (Object val : v) {
            if ((val == null) || (val instanceof String)) {
                continue;
            }
            if (val instanceof Throwable) {
                throw new FormulaException(((Throwable) val).getMessage());
            }
            if (result == null) {
                result = val;
            } else {
                result = productOperator.multiply(val, result, locale);
            }
        }
        if (result == null) {
            result = 0;
        }
        return result;
    }

    @Override
    public void run(Stack inputs, Locale locale) {
        // The stack path only logs and leaves the stack untouched, so results come only from c.
        logger.info("PRODUCT : should not call run.");
    }

    @Override
    public Object c(Node node, Object curObj, Evaluator evaluator) throws FormulaException {
        int numargs = node.g();
        // With no arguments the result is 0.
        if (numargs == 0) {
            return CellValue.of(Cell.Type.FLOAT, 0);
        }
        Object result = null;
        for (int i = 0; i < numargs; i++) {
            Node argNode = node.b(i);
            ArrayFormulaEvaluator arrayFormulaEvaluator = (ArrayFormulaEvaluator) evaluator;
            Cell cell = ((Cell) curObj);
            Object obj = arrayFormulaEvaluator.evaluateNode(argNode, cell, false, true);
            boolean cellRef = obj instanceof Range2;
            if (cellRef) {
                Range2 range = (Range2) obj;
                Object rangeProduct = RangeFunctions.dispatchFunction(range, RangeFunctions.RangeValType.PRODUCT);
                // A null range product adds no factor, so it is skipped and does not seed result
                // with 1.
                if (rangeProduct != null) {
                    // result stays null until the first factor arrives and is only then seeded
                    // with 1, so the final check can still tell that nothing was multiplied.
                    if (result == null) {
                        result = 1;
                    }
                    result = productOperator.multiply(rangeProduct, result, cell.getLocale());
                }
            } else {
                NonScalarObjectIterator iter = new NonScalarObjectIterator(obj);
                Object value;
                while (iter.hasNext()) {
                    value = iter.next();
                    // Cell values are unwrapped before the skip test, so a CellValue holding null
                    // is skipped as well.
                    if (value instanceof CellValue) {
                        value = ((CellValue) value).getValue();
                    }
                    if ((value == null) || ((value instanceof String) && cellRef) || (value instanceof BlankValue)) {
                        continue;
                    }
                    // Same lazy seeding as for ranges: a product over only skipped elements leaves
                    // result null.
                    if (result == null) {
                        result = 1;
                    }
                    result = productOperator.multiply(value, result, cell.getLocale());
                }
            }
        }
        // No factor was found in any argument, so 0 is returned instead of the empty-product 1.
        if (result == null) {
            result = 0;
        }
        return CellValue.of(Cell.Type.FLOAT, result);
    }
}
