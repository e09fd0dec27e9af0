/*
 * Declares a variable-arity function with order 2 whose stack-based run always throws, so it
 * cannot be evaluated from the stack.
 */
package sheet.functions;

import java.util.Locale;
import java.util.Stack;
import app.formula.FormulaException;

public class ContactItem extends SortByFunction {
    
    public ContactItem() {
        super();
        order = 2;
        arity = -1;
    }

    @Override
    public void run(Stack stack, Locale locale) throws FormulaException {
        throw new FormulaException("BOTTOM: run method should not be called");
    }
    
    
}
