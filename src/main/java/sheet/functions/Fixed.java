package sheet.functions;

import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.TextFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.formula.FormulaException;
import functions.BaseFunction;
import functions.MathUtil2;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

/**
 * Returns a text value of value rounded to specified number of places.
 * Text.
 * Scalar of String.
 */
public class Fixed extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, TextFunctionI
{
	public static Logger logger = Logger.getLogger(Fixed.class.getName());

	{
		expectedArgs = -1;
	}
	
	/**
	 * Returns a text value of value rounded to specified number of places.
	 * @param num : The value that needs to be rounded
	 * @param places : The number of decimal places to round to.
	 * @param returnType : true to format without grouping separators, false to keep them.
	 * @return The rounded and formatted value. 
	 */
	public static String formatFixed(Number num, int places, boolean returnType)
	{
		// new DecimalFormat() takes its symbols from the JVM default locale, not the cell's
		// locale.
		DecimalFormat formatter = new DecimalFormat();
		new MathUtil2();
		Double result = MathUtil2.round(num, places);
		// The value is rounded first. Equal minimum and maximum force exactly places fraction
		// digits: 1234.5 with 2 gives 1,234.50, or 1234.50 without grouping. DecimalFormat treats
		// negative digit counts as zero.
		formatter.setMinimumFractionDigits(places);
		formatter.setMaximumFractionDigits(places);
		if (returnType)
		{
			formatter.setGroupingUsed(false);
		}
		return formatter.format(result);
	}

	@Override
	public void run(Stack inStack, Locale locale) throws FormulaException
	{
		// Only the callback path c is supported.
		throw new FormulaException("FIXED : should not call run.");
	}

	@Override
	public Object c(Node node, Object context, Evaluator evaluator) throws FormulaException
	{
		int argCount = node.g();
		
		// One to three arguments are accepted; otherwise the NAME error is given.
		if(argCount<1 || argCount>3)
			throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
		
		Object[] arguments = new Object[argCount];
		for (int i = 0; i < argCount; i++) {
			Node child = node.b(i);
			Object nodeValue = ((ArrayFormulaEvaluator) evaluator).evaluateNode(child, (Cell)context, true, false);
			
			Object value = nodeValue;
			if (value instanceof CellValue)
				value = ((CellValue) value).getValue();
			
			if(value instanceof Throwable)
				throw new FormulaException(((Throwable)value).getMessage());
			
			if(value instanceof String) 
			{
				value = CellValue.parse2((String) value, ((Cell) context).getLocale()).getValue();
				if(value == null || value instanceof String || value instanceof Throwable)
					throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
			}
			arguments[i] = value;
		}
		
		int noOfDecimals = 0;
		boolean returnType = true; // true to format without grouping separators
		Object num = arguments[0];
		
		double number = 0.0;
		// A missing number formats as zero.
		if(num!=null)
			number = FunctionUtil.toNumber(num).doubleValue(); 
		
		if(argCount>1) {
			Object numberOfGivenDecimal = arguments[1];
			if(numberOfGivenDecimal!=null) {
				// An empty but present decimals argument means 2 places, and a null one means 0.
				// The count is truncated to an int.
				noOfDecimals = (numberOfGivenDecimal instanceof BlankValue) ? 2 : FunctionUtil.toNumber(numberOfGivenDecimal).intValue();
			}
		}
		
		if(argCount==3) {
			Object returnFormatObj = arguments[2];
			if(returnFormatObj != null) {
				int returnFormat = FunctionUtil.toNumber(returnFormatObj).intValue(); 
				// Only a third argument that truncates to 0, such as 0.5, keeps grouping
				// separators. An omitted or null one leaves them off.
				if(returnFormat == 0) {
					returnType = false;
				}
			}		
		}
		
		return CellValue.of(Cell.Type.STRING, formatFixed(number, noOfDecimals, returnType));
	}
}
