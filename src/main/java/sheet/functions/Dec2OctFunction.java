/*
 * Converts a decimal number to an octal text through a formula callback. c evaluates one or two
 * arguments, turns text into numbers by the cell's locale, and passes the integer part of the
 * number and an optional digit count to toOctal. toOctal checks ranges and reports errors as
 * IllegalArgumentException carrying the error text, which c rethrows as a FormulaException.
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
import app.formula.FormulaException;
import functions.BaseFunction;

import java.util.Locale;
import java.util.Stack;

public class Dec2OctFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, EngineeringFunctionI {

    public static java.util.logging.Logger logger = java.util.logging.Logger.getLogger(Dec2OctFunction.class.getName());

    public Dec2OctFunction () {
        this.arity = -1;
    }

    /**
     * Accepts values from -536870912 to 536870911, and places, when given, must be positive.
     * Negative numbers take a fixed ten-digit form built from |dec| - 1, e.g. -1 starts from 0
     * padded to ten digits, which is then passed through FunctionUtil.shiftString with base 8.
     */
    public static String toOctal (long dec, Integer places) {
        if (dec > 536870911 || dec < -536870912 || places != null && places <= 0) {
			throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        if (dec < 0) {
            if (places != null && places > 10) {
				throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
            }
            return FunctionUtil.shiftString(BaseConversionFunction.toBaseString((long) Math.abs(dec) - 1, 8, 10), 8);
        }
        // Positive values are padded to places digits, and zero padding is used when places is
        // absent.
        String baseString = BaseConversionFunction.toBaseString(dec, 8, places == null ? 0 : places);
        // A result wider than places is an error, e.g. 64 needs three octal digits, so places 2
        // gives NUM.
        if (places != null && places < baseString.length() ) {
			throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }

        return baseString;
    }

    @Override
    public void run (Stack stack, Locale locale) {
        logger.info("DEC2BIN : should not call run.");
    }

    @Override
    public Object c (Node node, Object context, Evaluator evaluator)
        throws FormulaException {
        // Only one or two arguments are valid; anything else is a NAME error.
        int nc = node.jjtGetNumChildren();
        if (nc > 2 || nc < 1) {
			throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }

        Object values[] = new Object[nc];
        for (int i = 0; i < nc; i++) {
            Node child = node.jjtGetChild(i);
            Object evaluateNode = ((ArrayFormulaEvaluator) evaluator).evaluateNode(child, (Cell) context, true, false);
            if (evaluateNode instanceof CellValue) {
                evaluateNode = ((CellValue) evaluateNode).getValue();
            }
            // An empty second argument is a NUM error, while an empty first argument is later read
            // as 0.
            if (i == 1 && evaluateNode == null ) {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
            }
            if (evaluateNode instanceof Throwable) {
                throw new FormulaException(((Throwable) evaluateNode).getMessage());
            }
            // Text arguments must parse to a non-text, non-error value, e.g. "12" works but "abc"
            // gives a VALUE error.
            if (evaluateNode instanceof String) {
                evaluateNode = CellValue.parse2((String) evaluateNode, ((Cell) context).getLocale()).getValue();
                if (evaluateNode == null || evaluateNode instanceof String || evaluateNode instanceof Throwable) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            values[i] = evaluateNode;
        }
        // Fractions are cut by longValue and intValue, so 12.9 converts as 12.
        long dec = values[0] != null ? FunctionUtil.toNumber(values[0]).longValue() : 0;
        Integer places = nc == 2 ? FunctionUtil.toNumber(values[1]).intValue() : null;

        try {
            return CellValue.of(Cell.Type.STRING, toOctal(dec, places));
        }
        catch (IllegalArgumentException e) {
            throw new FormulaException(e.getMessage());
        }
    }
}
