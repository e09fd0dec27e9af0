/*
 * Evaluates TODAY(). It takes the current instant for the workbook's time zone from NowCalc,
 * zeroes the hours, minutes, seconds and milliseconds on a Calendar, and returns the result as a
 * DATE cell value. isVolatile returns true because the result changes with the clock even when no
 * input changes.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.DateTimeFunctionI;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;

import java.util.Calendar;
import java.util.Date;

/**
 * TODAY(): the current date in the workbook's time zone, without the time of day.
 */
public class TodayFunction extends BaseFunction implements CallbackEvaluationI, DateTimeFunctionI
{
    public TodayFunction() {
        arity = 0;
    }

    @Override
    public boolean isVolatile() {
        return true;
    }

    @Override
    public Object c(Node node, Object cell, Evaluator evaluator) {
        // The time zone comes from the workbook that holds the calling cell, reached through the
        // cell's row and sheet.
        Date now = new NowCalc().nowInZone(((Cell) cell).getRow().getSheet().getWorkbook().getTimeZone());
        // Calendar.getInstance uses the JVM default time zone, so the fields are zeroed in that
        // zone on the instant NowCalc returned.
        Calendar c = Calendar.getInstance();
        c.setTime(now);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return CellValue.of(Cell.Type.DATE, c.getTime());
    }
}
