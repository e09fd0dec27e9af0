/*
 * Counts blank cells for a function that takes exactly one argument, working through the callback
 * method c rather than the stack-based run. c evaluates the argument with the
 * ArrayFormulaEvaluator for the current cell. It then adds up the COUNTBLANK totals that
 * RangeFunctions.dispatchFunction gives, either for the single range or for each range in a list.
 * Any argument count other than one, or an argument that is neither a range nor a list, raises the
 * #NAME? error text.
 */
package com.adventnet.zoho.websheet.model.ext.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.StatisticalFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;

import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

import app.formula.FormulaException;
import functions.BaseFunction;
import app.sheet.CellReferenceUtils;

public class CountBlankFunction extends BaseFunction implements CallbackEvaluationI, StatisticalFunctionI {

    public static Logger logger = Logger.getLogger(CountBlankFunction.class.getName());

    public CountBlankFunction() {
        // The argument count is not fixed here; c checks it itself and rejects anything but one
        // argument.
        arity = -1;
    }

    @Override
    public void run(Stack stack, Locale locale) throws FormulaException {

        // Evaluation goes only through c, so reaching this stack-based path is reported as an
        // error.
        throw new FormulaException("CountBlank: run methods should not have been called");
    }

    @Override
    public Object c(Node node, Object curObj, Evaluator evaluator) throws FormulaException {
        int count;
        int i;
        int nodesize = node.g();
        Node argNode;
        Object valObj;

        if (nodesize != 1) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        count = 0;
        for (i = 0; i < nodesize; ++i) {
            argNode = node.b(i);
            Cell cell = (Cell) curObj;
            valObj = ((ArrayFormulaEvaluator) evaluator).evaluateNode(argNode, cell, false, true);
            if (valObj instanceof Range2) {
                count += ((Number) RangeFunctions.dispatchFunction((Range2) valObj, RangeFunctions.RangeValType.COUNTBLANK)).intValue();
            } else if (valObj instanceof List) {
                // Each list element is cast to Range2 and its blank count is added, so two ranges
                // with 3 and 2 blanks give 5.
                for (Range2 range : (List<Range2>) valObj) {
                    count += ((Number) RangeFunctions.dispatchFunction(range, RangeFunctions.RangeValType.COUNTBLANK)).intValue();
                }
            } else {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
            }
        }

        // The integer count is returned as a FLOAT cell value, for example 5 in the case above.
        return CellValue.of(Cell.Type.FLOAT, count);
    }

}
