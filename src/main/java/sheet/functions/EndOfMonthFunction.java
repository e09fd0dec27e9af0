/*
 * Computes the spreadsheet serial number of the last day of the month lying a given number of
 * months from a start date. The stack path run and the evaluator callback c both unwrap CellValues
 * and turn error values into a FormulaException with the same message. They parse text with the
 * locale, default missing arguments, and hand the date and month offset to endOfMonth, which does
 * the calendar arithmetic. The result is pushed or returned as a FLOAT CellValue.
 */
package sheet.functions;

import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.DateTimeFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.PartiallyExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.adventnet.zoho.websheet.model.util.DateUtil;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Stack;
import app.formula.FormulaException;

public class EndOfMonthFunction extends BaseFunction implements ScalarFunctionI, DateTimeFunctionI, PartiallyExclusiveFunctionI, CallbackEvaluationI{

    
    public EndOfMonthFunction() {
        super();
        arity = 2;
    }
    
    /**
     * Adds the offset first and only then sets the day to that month's actual maximum, so the last
     * day is taken of the target month. Adding one month to day 31 lands on day 30 of a following
     * 30-day month before the day is set to 30, and a negative offset moves backwards.
     */
    public static long endOfMonth(Date date1, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        calendar.add(Calendar.MONTH, months);
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        Date date2  = (Date) calendar.getTime();             	
        // Any fractional part of the serial number is dropped by longValue.
        long i = DateUtil.toSerialNumber(date2).longValue();
        return i;
    }
    
    @Override
    public void run(Stack stack, Locale locale) throws FormulaException {
        collectArguments(stack);                
        if (argCount != 2) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        // The second argument is on top of the stack, so it is popped first.
        Object arg1 = stack.pop();
        Object arg0 = stack.pop();
        if (arg0 instanceof CellValue) arg0 = (((CellValue) arg0).getValue());
        if (arg1 instanceof CellValue) arg1 = (((CellValue) arg1).getValue());
        if (arg0 instanceof java.lang.Throwable) throw new FormulaException(((java.lang.Throwable) arg0).getMessage());
        if (arg1 instanceof java.lang.Throwable) throw new FormulaException(((java.lang.Throwable) arg1).getMessage());
        // Text must parse to a non-null, non-text, non-error value under the locale, otherwise the
        // VALUE error is raised.
        if (arg0 instanceof java.lang.String) {
            arg0 = ((CellValue) CellValue.parse2((String) arg0, locale)).getValue();
            if(arg0 == null || (arg0 instanceof java.lang.String) || (arg0 instanceof java.lang.Throwable)) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        if (arg1 instanceof java.lang.String) {
            arg1 = ((CellValue) CellValue.parse2((String) arg1, locale)).getValue();
            if((arg1 == null) || (arg1 instanceof java.lang.String) || (arg1 instanceof java.lang.Throwable)) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        // A missing start date falls back to serial 0 and a missing month offset to 0. Both
        // numbers are truncated by intValue, so a start of 10.9 is read as serial day 10.
        Date refDate = DateUtil.serialToDate(0);
        Date date1 = (arg0 != null) ? FunctionUtil.toDate(FunctionUtil.toNumber(arg0).intValue()) : refDate;
        int months = (arg1 != null) ? FunctionUtil.toNumber(arg1).intValue() : 0;
        long result = endOfMonth(date1,months); 
        stack.push(CellValue.of(Cell.Type.FLOAT, result));
    }
    
    @Override
    public boolean accepts(int ref, int argLength) {
        // Only argument position 0 is accepted, whatever the argument count.
        return ref == 0 ? true : false;
    }
    
    @Override
    public Object c(Node node, Object obj, Evaluator eval) throws FormulaException {
        int nc = node.g();
        // The count from g() must be exactly 2. The nodes from b(0) and b(1) are then evaluated
        // for the calling cell and coerced as in run, with the locale taken from that cell.
        if(nc != 2) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));                
        }
        Node node0 = node.b(0);
        ArrayFormulaEvaluator ae = (ArrayFormulaEvaluator) eval;
        Cell cell = (Cell) obj;
        Object arg0 = ae.evaluateNode(node0, cell, true, false);
        Object arg1 = ae.evaluateNode(node.b(1), cell, true, false);
        if (arg0 instanceof CellValue) arg0 = (((CellValue) arg0).getValue());
        if (arg1 instanceof CellValue) arg1 = (((CellValue) arg1).getValue());
        if (arg0 instanceof java.lang.Throwable) throw new FormulaException(((java.lang.Throwable) arg0).getMessage());
        if (arg1 instanceof java.lang.Throwable) throw new FormulaException(((java.lang.Throwable) arg1).getMessage());
        if (arg0 instanceof java.lang.String) {
            Locale locale = cell.getLocale();
            arg0 = ((CellValue) CellValue.parse2((String) arg0, locale)).getValue();
            if((arg0 == null) || (arg0 instanceof java.lang.String) || (arg0 instanceof java.lang.Throwable)) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        if (arg1 instanceof java.lang.String) {
            Locale locale = cell.getLocale();
            arg1 = ((CellValue) CellValue.parse2((String) arg1, locale)).getValue();
            if((arg1 == null) || (arg1 instanceof java.lang.String) || (arg1 instanceof java.lang.Throwable)) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        Date refDate = DateUtil.serialToDate(0);
        Date date1 = (arg0 != null) ? FunctionUtil.toDate(FunctionUtil.toNumber(arg0).intValue()) : refDate;
        int months = (arg1 != null) ? FunctionUtil.toNumber(arg1).intValue() : 0;
        long result = endOfMonth(date1,months); 
        return CellValue.of(Cell.Type.FLOAT, result);
    }
}
