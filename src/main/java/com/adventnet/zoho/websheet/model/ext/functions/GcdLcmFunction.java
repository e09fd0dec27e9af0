/*
 * Computes GCD or LCM over any number of arguments, with the constructor's kind choosing which
 * one. It has a stack path, run, and a callback path, c. Both fold values in pairs through
 * combine, which turns each operand into a non-negative int and applies commons-math
 * ArithmeticUtils gcd or lcm. In c, range arguments are reduced by RangeFunctions.dispatchFunction
 * with the matching GCD or LCM type, and other arguments are walked element by element with
 * NonScalarObjectIterator. Failures surface as a FormulaException: #NAME? for no arguments,
 * #VALUE! for a blank in the first argument or for unusable text, and #NUM! for negatives.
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
import functions.BaseFunction;
import org.apache.commons.math3.util.ArithmeticUtils;
import app.sheet.CellReferenceUtils;

import java.util.Locale;
import java.util.Stack;

public class GcdLcmFunction extends BaseFunction implements CallbackEvaluationI, MathematicsFunctionI, NonExclusiveFunctionI {

    private int kind;  //1 - gcd, else lcm

    public GcdLcmFunction(int kind) {
        arity = -1;
        this.kind = kind;
    }

    @Override
    public void run(Stack stack, Locale locale) throws FormulaException {
        collectArguments(stack);
        if (argCount < 1) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        // The last-pushed value seeds the fold and each remaining value is combined into it, so 12
        // and 18 under GCD give 6.
        Object returnValue = stack.pop();
        Object value;
        while (!stack.isEmpty()) {
            value = stack.pop();
            returnValue = combine(returnValue, value, locale);
        }
        if (returnValue == null) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        stack.push(CellValue.of(Cell.Type.FLOAT, returnValue));
    }

    @Override
    public Object c(Node node, Object curObj, Evaluator evaluator) throws FormulaException {
        int argsP = node.g();
        if (argsP < 1) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        int argIdx;
        Object returnValue = null;
        Object value;
        RangeFunctions.RangeValType type;
        // The range reduction type is picked once from kind, so range arguments use the same
        // operation that combine applies to single values.
        if (kind == 1) {
            type = RangeFunctions.RangeValType.GCD;
        } else {
            type = RangeFunctions.RangeValType.LCM;
        }
        for (argIdx = 0; argIdx < argsP; argIdx++) {
            Node argNode = node.b(argIdx);
            ArrayFormulaEvaluator arrayFormulaEvaluator = (ArrayFormulaEvaluator) evaluator;
            Cell cell = ((Cell) curObj);
            Object valObj = arrayFormulaEvaluator.evaluateNode(argNode, cell, false, true);
            if (valObj instanceof Range2) {
                Range2 range = (Range2) valObj;
                // A range in the first argument becomes the running value directly, and ranges in
                // later arguments are combined into it.
                if (argIdx == 0) {
                    returnValue = RangeFunctions.dispatchFunction(range, type);
                } else {
                    returnValue = combine(RangeFunctions.dispatchFunction(range, type), returnValue, cell.getLocale());
                }
            } else {
                NonScalarObjectIterator iter = new NonScalarObjectIterator(valObj);
                int count = iter.size();
                for (int c = 0; c < count; c++) {
                    value = iter.next();
                    // Null elements are skipped and leave the running value as it is.
                    if (value == null) {
                        continue;
                    }
                    if (value instanceof BlankValue) {
                        if (argIdx == 0) { //a blank value in the first argument is a #VALUE! error
                            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                        }
                        // Outside the first argument a blank counts as zero, so under GCD it
                        // leaves the running value unchanged (gcd(6, 0) = 6), while under LCM it
                        // makes the result 0.
                        value = 0;
                    }
                    // The first element of the first argument seeds the running value, and
                    // combining it with itself keeps it unchanged (gcd(12, 12) = 12). GCD(12, 18)
                    // therefore goes 12, then gcd(18, 12) = 6.
                    if ((argIdx == 0) && (c == 0)) {
                        returnValue = value;
                    }
                    returnValue = combine(value, returnValue, cell.getLocale());
                }
            }
        }
        if (returnValue == null) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        return CellValue.of(Cell.Type.FLOAT, returnValue);
    }

    /**
     * Each operand may be a CellValue wrapper, a number, text, an error or null, and is reduced to
     * a long in ll before the single gcd or lcm call, whose long result is returned.
     */
    public Object combine(Object op1, Object op2, Locale locale) throws FormulaException {
        int i;
        long ll[] = new long[2];
        for (i = 0; i < 2; i++) {
            Object operand;
            if (i == 0) {
                operand = op1;
            } else {
                operand = op2;
            }
            if (operand instanceof CellValue) {
                operand = ((CellValue) operand).getValue();
            }
            if (operand == null) {
                operand = 0;    // null count as zero
            }
            // An error value carried in from a cell is rethrown with its own message instead of
            // being used as a number.
            if (operand instanceof Throwable) {
                throw new FormulaException(((Throwable) operand).getMessage());
            }
            if (operand instanceof String) {
                // Text is parsed with the given locale, so numeric text becomes a number, while
                // text that stays text or parses to null or an error gives #VALUE!.
                operand = CellValue.parse2((String) operand, locale).getValue();
                if ((operand == null) || (operand instanceof String) || (operand instanceof Throwable)) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            // intValue truncates fractions, so 7.9 is used as 7, and the negative check runs on
            // the truncated value.
            Integer opr = FunctionUtil.toNumber(operand).intValue();
            if (opr < 0) {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
            }
            ll[i] = opr;
        }
        if (kind == 1) {
            return ArithmeticUtils.gcd(ll[0], ll[1]);
        } else {
            return ArithmeticUtils.lcm(ll[0], ll[1]);
        }

    }
}
