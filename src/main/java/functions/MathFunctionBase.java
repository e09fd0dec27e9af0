package functions;

import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;

/**
 * Base of the functions that compute from the argument stack through execute.
 */
public abstract class MathFunctionBase extends BaseFunction {

    /** Which variant of the function an instance computes, for functions that have several. */
    protected int mode;

    protected MathFunctionBase() {
    }

    /** Pops the arguments, computes and pushes the result. */
    public void execute(Stack stack, Locale locale) throws FormulaException {
        throw new FormulaException(getClass().getSimpleName() + " is evaluated through its argument nodes");
    }

    @Override
    public void run(Stack stack, Locale locale) throws FormulaException {
        execute(stack, locale);
    }
}
