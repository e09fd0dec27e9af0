package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.MathematicsFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.formula.FormulaException;
import functions.BaseFunction;
import app.sheet.CellReferenceUtils;

import java.util.Locale;
import java.util.Stack;

/**
 * Converts a number given in a numeral system of the given radix to its
 * decimal value.
 *
 */
public class BaseConvertFunction extends BaseFunction implements ScalarFunctionI, MathematicsFunctionI, CallbackEvaluationI {

	public BaseConvertFunction() {
		expectedArgs = 2;
	}

	/**
	 * Parses the Number for the String representation and gives the decimal
	 * representation
	 *
	 * @param numberAsln the number in a String representation
	 * @param radix      the base of the representation
	 * @return long
	 */
	public static long parseBase(String numberAsln, int radix) {
		// Upper-casing and trimming come first so that a lower-case b or h suffix and surrounding
		// spaces are accepted.
		numberAsln = numberAsln.toUpperCase().trim();
		if (radix == 2 && numberAsln.endsWith("B")) // binary trailing b
			numberAsln = numberAsln.substring(0, numberAsln.length() - 1);
		else if (radix == 16 && numberAsln.endsWith("H")) // hexadecimal trailing h
			numberAsln = numberAsln.substring(0, numberAsln.length() - 1);
		// parseLong rejects a radix outside 2 to 36, so a text or blank radix, which is set to 0,
		// always ends in #NUM. Values too large for a long and an empty string also land in the
		// catch.
		try {
			return Long.parseLong(numberAsln, radix);
		} catch (NumberFormatException nfe) {
			// radix 10, 16 and 8 numbers may carry a prefix such as 0x or a leading 0
			if ((radix == 10) || (radix == 16) || (radix == 8)) {
				if (radix == 8 && !numberAsln.startsWith("0")) {
					numberAsln = "0" + numberAsln;
				}
				try {
					// decode reads its own prefix whatever the radix, so with radix 10 the text
					// 0x1F gives 31. The added 0 makes octal digits read as octal.
					return Long.decode(numberAsln);
				} catch (NumberFormatException nfe2) {
					throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
				}
			} else {
				throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
			}
		}
	}

	/****
	 * Runs the Spreadsheet Function
	 */
	@Override
	public void run(Stack stack, Locale locale) throws FormulaException {
		Object arg0, arg1;
		int radix = 0;
		String input = "0";
		collectArguments(stack);
		if (argCount != 2) {
			throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
		}
		// The radix was pushed last, so it comes off the stack first.
		arg1 = stack.pop();
		arg0 = stack.pop();

		// get actual cell
		if (arg0 instanceof CellValue) {
			arg0 = ((CellValue) arg0).getValue(); // input number
		}
		if (arg1 instanceof CellValue) {
			arg1 = ((CellValue) arg1).getValue(); // radix
		}
		// check errors and other things
		if (arg0 instanceof Throwable) {
			throw new FormulaException(((Throwable) arg0).getMessage());
		}
		if (arg1 instanceof Throwable) {
			throw new FormulaException(((Throwable) arg1).getMessage());
		}

		// check [R] :: if null or text :: then set 0
		if (arg1 == null || arg1 instanceof String) {
			radix = 0;
		} else {
			radix = FunctionUtil.toNumber(arg1).intValue();
		}

		// check [S] :: if null :: then use "0"
		if (arg0 == null) {
			input = "0";
		} else if (!(arg0 instanceof String)) {
			// A number argument is truncated and its decimal digits are read in the given radix,
			// so 101 with radix 2 gives 5.
			input = String.valueOf(FunctionUtil.toNumber(arg0).intValue());
		} else {
			input = (String) arg0;
		}
		try {
			long result = parseBase(input, radix);
			stack.push(CellValue.of(Cell.Type.FLOAT, result));
			return;
		} catch (IllegalArgumentException iae) {
			throw new FormulaException(iae.getMessage());
		}
	}

	/**
	 * Same rules as run, with each argument evaluated from the parse tree instead of taken from
	 * the stack.
	 */
	@Override
	public Object evaluate(Node pjn, Object data, Evaluator evalVisitor) throws FormulaException {
		Object arg0, arg1;
		int radix = 0;
		String input = "0";
		int rhsNodes = pjn.jjtGetNumChildren();

		// check argument size be equal
		if (rhsNodes != 2) {
			throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
		}

		// get arguments values
		Node pjnChildren = pjn.jjtGetChild(0);
		ArrayFormulaEvaluator aFE = (ArrayFormulaEvaluator) evalVisitor;
		Cell cell = (Cell) data;
		arg0 = aFE.evaluateNode(pjnChildren, cell, true, false);
		arg1 = aFE.evaluateNode(pjn.jjtGetChild(1), cell, true, false);

		// get actual cell
		if (arg0 instanceof CellValue) {
			arg0 = ((CellValue) arg0).getValue(); // input number
		}
		if (arg1 instanceof CellValue) {
			arg1 = ((CellValue) arg1).getValue(); // radix
		}

		// check errors and other things
		if (arg0 instanceof Throwable) {
			throw new FormulaException(((Throwable) arg0).getMessage());
		}
		if (arg1 instanceof Throwable) {
			throw new FormulaException(((Throwable) arg1).getMessage());
		}

		// check [R] :: if null or text :: then set 0
		if (arg1 == null || arg1 instanceof String) {
			radix = 0;
		} else {
			radix = FunctionUtil.toNumber(arg1).intValue();
		}

		// check [S] :: if null :: then use "0"
		if (arg0 == null) {
			input = "0";
		} else if (!(arg0 instanceof String)) {
			// Truncated as in run, so 12.7 reads as 12.
			input = String.valueOf(FunctionUtil.toNumber(arg0).intValue());
		} else {
			input = (String) arg0;
		}
		try {
			long result = parseBase(input, radix);
			return CellValue.of(Cell.Type.FLOAT, result);
		} catch (IllegalArgumentException iae) {
			throw new FormulaException(iae.getMessage());
		}
	}
}
