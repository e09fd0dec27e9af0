/*
 * Adds up the squares of the values among its arguments through the callback path c. Range
 * arguments get their sum of squares from RangeFunctions.dispatchFunction with SUMOFSQ. Other
 * arguments are walked with NonScalarObjectIterator, and each element is turned into a double,
 * squared and added through a shared AddOperator. The running total starts at 0, so a call with no
 * arguments returns 0.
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
import sheet.functions.FunctionUtil;
import functions.AddOperator;
import functions.BaseFunction;
import app.sheet.CellReferenceUtils;

import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

public class SumOfSquaresFunction extends BaseFunction implements CallbackEvaluationI, MathematicsFunctionI, NonExclusiveFunctionI {

    public static Logger logger = Logger.getLogger(SumOfSquaresFunction.class.getName());

    public SumOfSquaresFunction() {
        arity = -1;
    }

    private static AddOperator sumOfSquaresOperator = new AddOperator();

    @Override
    public void run(Stack inputs, Locale locale) {
        // The stack path only logs and produces no result, so evaluation relies on c.
        logger.info("SUMOFSQUARES : should not call run.");
    }

    @Override
    public Object c(Node node, Object curObj, Evaluator evaluator) throws FormulaException {

        int numargs = node.g();
        // Starting at 0 rather than null means every add call has a numeric left-hand total and an
        // empty argument list yields 0.
        Object result = 0;
        for (int i = 0; i < numargs; i++) {
            Node argNode = node.b(i);
            ArrayFormulaEvaluator arrayFormulaEvaluator = (ArrayFormulaEvaluator) evaluator;
            Cell cell = ((Cell) curObj);
            Object obj = arrayFormulaEvaluator.evaluateNode(argNode, cell, false, true);
            boolean cellRef = obj instanceof Range2;
            if (cellRef) {
                Range2 range = (Range2) obj;
                Object sum = RangeFunctions.dispatchFunction(range, RangeFunctions.RangeValType.SUMOFSQ);
                // A whole range adds its sum of squares in one step rather than cell by cell.
                result = sumOfSquaresOperator.add(sum, result, cell.getLocale());
            } else {
                NonScalarObjectIterator iter = new NonScalarObjectIterator(obj);
                Object value;
                while (iter.hasNext()) {
                    value = iter.next();
                    if (value instanceof CellValue) {
                        value = ((CellValue) value).getValue();
                    }
                    // Blank elements are skipped here, while null elements just below count as
                    // zero and so add 0 squared.
                    if (((value instanceof String) && cellRef) || (value instanceof BlankValue)) {
                        continue;
                    }
                    if (value == null) {
                        value = 0;    // null count as zero
                    }
                    // An error value is rethrown with its own message, which ends the whole
                    // evaluation.
                    if (value instanceof Throwable) {
                        throw new FormulaException(((Throwable) value).getMessage());
                    }
                    if (value instanceof String) {
                        // Text is parsed with the cell's locale, so "4" adds 16, while text that
                        // stays text or parses to null or an error raises #VALUE!.
                        value = CellValue.parse2((String) value, cell.getLocale()).getValue();
                        if ((value == null) || (value instanceof String) || (value instanceof Throwable)) {
                            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                        }
                    }

                    // Squaring is done in double arithmetic, so fractions are kept, and SUMSQ(3,
                    // "4") adds 9 then 16 for 25.
                    double val = FunctionUtil.toNumber(value).doubleValue();
                    result = sumOfSquaresOperator.add(val * val, result, cell.getLocale());
                }
            }
        }
        return CellValue.of(Cell.Type.FLOAT, result);
    }

}
