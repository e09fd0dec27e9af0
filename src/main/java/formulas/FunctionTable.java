package formulas;

import app.formula.engine.FunctionRegistry;

/**
 * A table of functions by name.
 */
public class FunctionTable extends FunctionRegistry {
}
