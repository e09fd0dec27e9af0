/*
 * Returns the minute (0 to 59) of a date-time argument through two entry points that share the
 * same conversion. run pops one argument from a stack and pushes the result, while c evaluates the
 * single child node directly. In both, an error argument is handed back as the result rather than
 * thrown, and a null argument falls back to the date for serial 0. Text is parsed with a locale,
 * and getMinute reads the minute field from a Calendar.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.DateTimeFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.adventnet.zoho.websheet.model.util.DateUtil;
import app.sheet.CellReferenceUtils;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Calendar;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

public class MinuteFunction extends BaseFunction implements ScalarFunctionI, DateTimeFunctionI, CallbackEvaluationI {

    public static Logger log = Logger.getLogger(MinuteFunction.class.getName());
    public MinuteFunction() {
        numberOfParameters=1;
    }

    @Override
    public void run(Stack inputs, Locale locale) throws FormulaException {
        // Any count other than one is #VALUE!, and this is checked before the stack is touched.
        if (curNumberOfParameters != 1) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        checkStack(inputs);
        Object dateobj = inputs.pop();
        if (dateobj instanceof CellValue) {
            dateobj = ((CellValue) dateobj).getValue();
        }
        if (dateobj instanceof Throwable) {
            // The error argument is pushed back unchanged, so it propagates as this function's
            // result.
            inputs.push(dateobj);
            return;
        }
        // This default applies when the argument is null, giving the minute of the date for serial
        // 0.
        java.util.Date date = DateUtil.serialToDate(0);
        if (dateobj != null) {
            if (dateobj instanceof String) {
                CellValue cv = CellValue.parse2((String) dateobj, locale);
                dateobj = cv.getValue();
                // Text that parses to a real value is converted; text that stays text, parses to
                // nothing or parses to an error is #VALUE!.
                if (dateobj != null && !(dateobj instanceof String) && !(dateobj instanceof Throwable)) {
                    date = FunctionUtil.toDate(dateobj);
                } else {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            } else {
                date = FunctionUtil.toDate(dateobj);
            }
        }

        inputs.push(CellValue.of(Cell.Type.FLOAT, getMinute(date)));
    }

    @Override
    public Object c(Node node, Object env, Evaluator evaluator) throws FormulaException {
        if (node.jjtGetNumChildren() != 1) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        Node child = node.jjtGetChild(0);
        ArrayFormulaEvaluator eval = (ArrayFormulaEvaluator) evaluator;
        Cell cell = (Cell) env;
        Object dateObj = eval.evaluateNode(child, cell, true, false);
        if (dateObj instanceof CellValue) {
            dateObj = ((CellValue) dateObj).getValue();
        }
        if (dateObj instanceof Throwable) {
            // Mirrors run: an error argument becomes the result instead of being thrown.
            return dateObj;
        }
        java.util.Date date = DateUtil.serialToDate(0);
        if (dateObj != null) {
            if (dateObj instanceof String) {
                // Parses with the formula cell's locale, where run uses the locale passed in.
                CellValue cv = CellValue.parse2((String) dateObj, cell.getLocale());
                dateObj = cv.getValue();
                if (dateObj != null && !(dateObj instanceof String) && !(dateObj instanceof Throwable)) {
                    date = FunctionUtil.toDate(dateObj);
                } else {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            } else {
                date = FunctionUtil.toDate(dateObj);
            }
        }

        return CellValue.of(Cell.Type.FLOAT, getMinute(date));
    }
    public int getMinute(java.util.Date dateObj) {
        // Calendar.getInstance uses the JVM default time zone, so the minute is read in that zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateObj);
        return cal.get(Calendar.MINUTE);
    }
}
