/*
 * Returns the current date and time, shifted to the workbook's time zone, as a DATETIME cell
 * value; run only logs, because evaluation goes through c.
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
import java.util.Locale;
import java.util.Stack;
import java.util.TimeZone;
import java.util.logging.Logger;

public class NowCalc extends BaseFunction implements CallbackEvaluationI, DateTimeFunctionI{

	public static Logger logger = Logger.getLogger(NowCalc.class.getName());

    public NowCalc() {
        numberOfParameters = 0;
    }
	
	@Override
	public void run(Stack s, Locale locale) {
		//this code should never been executed
		logger.info("NOW : should not call run.");
	}
	
    public boolean isContextFree() {
        return true;
    }    

	// Returns the current date and time in the time zone the cell's sheet belongs to.
	@Override
	public Object c(Node node, Object objCell, Evaluator evaluator)  {
		Cell cell= (Cell) objCell;
		TimeZone zone = cell.getRow().getSheet().getWorkbook().getTimeZone();
		return CellValue.of(Cell.Type.DATETIME, nowInZone(zone));
	}
	
	public Date nowInZone(TimeZone zone) {
		Calendar c = Calendar.getInstance();
		long time = c.getTimeInMillis();
	    TimeZone cTZ = c.getTimeZone();
		// Shifts the instant by the default zone's offset minus the workbook zone's offset, so its
		// wall-clock reading in the default zone matches the workbook zone. For example, a default
		// of UTC and a workbook at +05:30 adds 5.5 hours.
		c.setTimeInMillis(time - ((long)cTZ.getOffset(time) - zone.getOffset(time)));
		return c.getTime();
	}
}
