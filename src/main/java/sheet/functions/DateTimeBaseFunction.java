/*
 * Abstract base that joins a formula function to the callback-evaluation, partial-scalar and
 * date-time category interfaces, adding no members.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.ext.functions.Categories.DateTimeFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.PartialScalarFunctionI;
import com.singularsys.jep.functions.CallbackEvaluationI;
import functions.BaseFunction;

public abstract class DateTimeBaseFunction extends BaseFunction implements CallbackEvaluationI, PartialScalarFunctionI, DateTimeFunctionI {

}
