package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.MathematicsFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.NonExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import functions.CeilFunction;
import app.sheet.CellReferenceUtils;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;

/**
 * This class implements the calculation of Round Function. Syntax :
 * ROUND(number)
 */
public class RoundFunction extends BaseFunction implements ScalarFunctionI, MathematicsFunctionI,NonExclusiveFunctionI,CallbackEvaluationI
{
	/**
	 * A constructor for Round Function Expected Arguments is set to 1
	 */
	public RoundFunction()
	{
		expectedArgs = 1;
	}

	/** 0 is ROUND(number); 1 ROUNDDOWN, 2 ROUNDUP and 3 TRUNC take (number, digits), 4 MROUND (number, multiple). */
	private int mode;

	public RoundFunction(int mode)
	{
		this.mode = mode;
		expectedArgs = -1;
	}

	@Override
	public boolean isValidArgCount(int n) {
		// TRUNC's digits are optional; the other variants need both arguments.
		return mode == 0 ? super.isValidArgCount(n) : (n == 2 || (mode == 3 && n == 1));
	}

	/** The variant's result for number and its second argument (digits, or MROUND's multiple). */
	static double roundWith(int mode, double number, double second) throws FormulaException {
		if (mode == 4) {
			if (second == 0) return 0;
			// The number and the multiple must have the same sign.
			if (number * second < 0) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
			return new java.math.BigDecimal(Double.toString(number / second)).setScale(0, java.math.RoundingMode.HALF_UP).doubleValue() * second;
		}
		java.math.RoundingMode rm = mode == 2 ? java.math.RoundingMode.UP : java.math.RoundingMode.DOWN;
		return new java.math.BigDecimal(Double.toString(number)).setScale((int) second, rm).doubleValue();
	}

	/** Argument value as a number: blank is 0, text must parse in locale, errors are raised. */
	private static double toDouble(Object obj, Locale locale) throws FormulaException {
		if (obj instanceof CellValue) obj = ((CellValue) obj).getValue();
		if (obj instanceof Throwable) throw new FormulaException(((Throwable) obj).getMessage());
		if (obj == null) return 0;
		if (obj instanceof String) {
			obj = CellValue.parse2((String) obj, locale).getValue();
			if (obj == null || obj instanceof Throwable || obj instanceof String) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
		}
		return FunctionUtil.toNumber(obj).doubleValue();
	}

	/**
	 * This method rounds of and return the number up if decimal >=5
	 *
	 * @param number Decimal number.
	 * @return rounded number
	 */
	public static double roundNearest(double number) {
		// A new CeilFunction is built on each call because roundWithMode is an instance method.
		CeilFunction ceilFn = new CeilFunction();
		// The modifier takes the sign of the number, 2 or -2; zero takes the positive branch.
		double modifier = number < 0 ? -2 : 2;
		return ceilFn.roundWithMode(number, modifier, 1);
	}

	/**
	 * Evaluates the Round formula with arguments and set the result.
	 *
	 * @param stack stack of arguments. All the arguments which are required for
	 *              execution of formula is available in stack. This function should
	 *              process available arguments and push the result into
	 *              <B>stack</B>
	 * @param locale Locale to use in parsing
	 * @throws FormulaException in case of error while evaluating the formula
	 */
	@Override
	public void evaluate(Stack stack, Locale locale) throws FormulaException
	{
		evaluateArguments(stack);
		if (mode != 0) {
			// Arguments are pushed in order, so the second one is on top.
			double second = currentArgCount > 1 ? toDouble(stack.pop(), locale) : 0;
			stack.push(CellValue.of(Cell.Type.FLOAT, roundWith(mode, toDouble(stack.pop(), locale), second)));
			return;
		}
		Object top = stack.pop();
		Object obj = top;
		if(obj instanceof CellValue){
		       Object tmp=((CellValue) obj).getValue();
		       obj=tmp;
		   }
		// Errors are rethrown as FormulaException with the same message.
		if(obj instanceof Throwable){
			Throwable arg=(Throwable)obj;
			throw new FormulaException(arg.getMessage());
		}
		// A null (empty) argument rounds 0.
		double result=0;
		if(obj!=null){
			if(obj instanceof String){
				// Text must parse, with this locale, to a non-null value that is neither text nor
				// an error, else the VALUE error is thrown.
				Object object=CellValue.parse2((String)obj,locale).getValue();
				if(object==null || object instanceof Throwable || object instanceof String) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
				result=FunctionUtil.toNumber(object).doubleValue();
			}
			else result=FunctionUtil.toNumber(obj).doubleValue();
		}
		// Only one argument is read, so there is no digits argument; the result is always the
		// value passed through roundNearest.
		stack.push(CellValue.of(Cell.Type.FLOAT, roundNearest(result)));
	}

	/**
	 * Evaluates the Round formula with arguments and set the result.
	 *
	 * @param data cell on which the funcion was present
	 * @param node for calculating round
	 * @param calculator instance of @see com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator
	 * @throws FormulaException in case of error while evaluating the formula
	 */
	@Override
	public Object c(Node node, Object data, Evaluator calculator) throws FormulaException
	{
		// node.b(0) is read right after, so this check is the only guard before it.
		if(!isValidArgCount(node.g())) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
		Node child=node.b(0);
		ArrayFormulaEvaluator evaluator = (ArrayFormulaEvaluator) calculator;
		Cell cell=(Cell)data;
		if (mode != 0) {
			double number = toDouble(evaluator.evaluateNode(child, cell, true, false), cell.getLocale());
			double second = node.g() > 1 ? toDouble(evaluator.evaluateNode(node.b(1), cell, true, false), cell.getLocale()) : 0;
			return CellValue.of(Cell.Type.FLOAT, roundWith(mode, number, second));
		}
		Object obj=evaluator.evaluateNode(child, cell, true, false);
		if(obj instanceof CellValue){
		       Object tmp=((CellValue) obj).getValue();
		       obj=tmp;
		   }
		if(obj instanceof Throwable){
			Throwable arg=(Throwable)obj;
			throw new FormulaException(arg.getMessage());
		}
		double result=0;
		if(obj!=null){
			if(obj instanceof String){
				// Text is parsed with the cell's locale here, where evaluate uses its locale
				// parameter.
				Object object=CellValue.parse2((String)obj,cell.getLocale()).getValue();
				if(object==null || object instanceof Throwable || object instanceof String) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
				result=FunctionUtil.toNumber(object).doubleValue();
			}
			else
				result=FunctionUtil.toNumber(obj).doubleValue();
		}
		return CellValue.of(Cell.Type.FLOAT, roundNearest(result));
	}
}
