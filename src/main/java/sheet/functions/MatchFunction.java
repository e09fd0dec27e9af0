package sheet.functions;

import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;

/**
 * MatchFunction extends the lookup function corresponding to variant <code>
 * 3</code>, and specifies its arity.
 *
 */
public class MatchFunction extends LookupFunction {

	/**
	 * Creates a <code>MatchFunction</code> corresponding to the relevant
	 * variant and arity.
	 */
	public MatchFunction() {
		this.variant = 3;
		// Arity -1 means the argument count is variable, as in Jep.
		this.arity = -1;
	}

	/**
	 * This method raises a FormulaException because it should not have been
	 * called.
	 */
	@Override
	public void run(Stack inputs, Locale l) throws FormulaException {
		// MATCH is evaluated elsewhere, so reaching this method means the call was routed wrongly.
		throw new FormulaException("match: run method should not be called");
	}
}
