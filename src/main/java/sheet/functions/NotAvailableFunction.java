/*
 * Function with no arguments that always fails with the NA error. Both the stack path and the
 * callback path call notAvailable, which throws before any value is built.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.InformationFunctionI;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.sheet.CellReferenceUtils;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;

public class NotAvailableFunction extends BaseFunction implements InformationFunctionI, CallbackEvaluationI {
	
	public NotAvailableFunction(){
		this.argCount = 0;
	}
	
	/**
	 * Declared to return Object but always throws, so the CellValue.of wrapping in its callers is
	 * never reached.
	 */
	public static Object notAvailable() throws FormulaException {
		throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NA));
	}

	@Override
	public void evaluate(Stack inputStack, Locale locale) throws FormulaException {
		// checkStack runs before the throw, so its checks still apply to the stack path.
		checkStack(inputStack);
		inputStack.push(CellValue.of(Cell.Type.ERROR, notAvailable()));
	}

	@Override
	public Object c(Node node, Object context, Evaluator evaluator) throws FormulaException {
		return CellValue.of(Cell.Type.ERROR, notAvailable());
	}

}
