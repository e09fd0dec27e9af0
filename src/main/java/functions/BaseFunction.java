package functions;

import app.formula.FormulaException;
import com.adventnet.zoho.websheet.model.ext.functions.PartialScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.singularsys.jep.PostfixMathCommandI;

import java.util.Locale;
import java.util.Stack;

/**
 * Base of the spreadsheet functions.
 * <p>
 * A function states how many arguments it takes in one of the count fields (the functions use
 * several names for it; -1 means any number); the first field set wins. The number of arguments
 * of the call being evaluated is kept in all the current-count fields. Argument-count checks run
 * through a chain of methods, so a function may override whichever of them it names.
 */
public abstract class BaseFunction implements PostfixMathCommandI {

    private static final int UNSET = Integer.MIN_VALUE;

    /** Expected argument count, under the names the functions use. */
    protected int arity = UNSET;
    protected int numberOfParameters = UNSET;
    protected int expectedArgs = UNSET;
    protected int argCount = UNSET;
    protected int paramCount = UNSET;
    protected int parameterCount = UNSET;
    protected int row = UNSET;
    protected int a = UNSET;

    /** Argument count of the call being evaluated, under the names the functions use. */
    protected int currentArgCount = 0;
    protected int curNumberOfParameters = 0;
    protected int currentParameterCount = 0;
    protected int argumentCount = 0;
    protected int column = 0;
    protected int b = 0;

    protected BaseFunction() {
    }

    /** The number of arguments expected, -1 for a variable count. */
    public int P() {
        for (int n : new int[] {arity, numberOfParameters, expectedArgs, argCount, paramCount, parameterCount, row, a}) {
            if (n != UNSET) {
                return n;
            }
        }
        return -1;
    }

    public int getNumberOfParameters() {
        return P();
    }

    /** Sets the argument count of the call being evaluated. */
    public void setCurrentArgCount(int n) {
        currentArgCount = n;
        curNumberOfParameters = n;
        currentParameterCount = n;
        argumentCount = n;
        column = n;
        b = n;
    }

    public boolean m(int n) {
        return isValidArgCount(n);
    }

    public boolean isValidArgCount(int n) {
        return acceptsArgCount(n);
    }

    public boolean acceptsArgCount(int n) {
        return isArgCountValid(n);
    }

    public boolean isArgCountValid(int n) {
        return checkNumberOfParameters(n);
    }

    public boolean checkNumberOfParameters(int n) {
        return isValidArgumentCount(n);
    }

    public boolean isValidArgumentCount(int n) {
        return isValidParamCount(n);
    }

    public boolean isValidParamCount(int n) {
        return checkArgCount(n);
    }

    public boolean checkArgCount(int n) {
        int expected = P();
        return expected == -1 || expected == n;
    }

    /** Whether the result may differ on each evaluation, so it is never cached. */
    public boolean G() {
        return isVolatile();
    }

    public boolean isVolatile() {
        return false;
    }

    /** Whether argument i is evaluated one value at a time. */
    public boolean isScalarArgument(int i) {
        if (this instanceof PartialScalarFunctionI) {
            return ((PartialScalarFunctionI) this).accepts(i);
        }
        return this instanceof ScalarFunctionI;
    }

    /**
     * Checks the argument stack before run: it must exist, and when no count was set for the
     * call, the whole stack is taken as its arguments.
     */
    protected void checkStack(Stack stack) throws FormulaException {
        if (stack == null) {
            throw new FormulaException("Stack argument null");
        }
        if (currentArgCount == 0 && !stack.isEmpty()) {
            setCurrentArgCount(stack.size());
        }
    }

    protected void collectArguments(Stack stack) throws FormulaException {
        checkStack(stack);
    }

    protected void popArguments(Stack stack) throws FormulaException {
        checkStack(stack);
    }

    protected void evaluateArguments(Stack stack) throws FormulaException {
        checkStack(stack);
    }

    protected void prepareArgs(Stack stack) throws FormulaException {
        checkStack(stack);
    }

    protected void evaluateArgs(Stack stack) throws FormulaException {
        checkStack(stack);
    }

    protected void countArguments(Stack stack) throws FormulaException {
        checkStack(stack);
    }

    protected void collectArgs(Stack stack) throws FormulaException {
        checkStack(stack);
    }

    /** Checks the stack and keeps the call's argument count in argCount (DeltaFunction reads it there). */
    protected void readArgs(Stack stack) throws FormulaException {
        checkStack(stack);
        argCount = currentArgCount;
    }

    protected void d(Stack stack) throws FormulaException {
        checkStack(stack);
    }

    /** Computes the result from the arguments on the stack and pushes it. */
    public void run(Stack stack, Locale locale) throws FormulaException {
        evaluate(stack, locale);
    }

    /** The stack evaluation under the name some function classes give it. */
    public void evaluate(Stack stack, Locale locale) throws FormulaException {
        compute(stack, locale);
    }

    /** The stack evaluation under the name other function classes give it. */
    public void compute(Stack stack, Locale locale) throws FormulaException {
        throw new FormulaException(getClass().getSimpleName() + " is evaluated through its argument nodes");
    }

    /** Whether the function stands for a sub-total that other sub-totals skip. */
    public boolean isSpecialFunction() {
        return false;
    }

    /** The stack evaluation under its short name. */
    public void C(Stack stack, Locale locale) throws FormulaException {
        run(stack, locale);
    }
}
