package app.formula.engine;

import com.singularsys.jep.PostfixMathCommandI;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Functions by the name used in formulas; names are matched without regard to case.
 */
public class FunctionRegistry {

    private final Map<String, PostfixMathCommandI> functions = new HashMap<>();

    public FunctionRegistry() {
    }

    public void register(String name, PostfixMathCommandI function) {
        functions.put(name.toLowerCase(Locale.ROOT), function);
    }

    /** The function of that name, or null. */
    public PostfixMathCommandI getFunction(String name) {
        return name == null ? null : functions.get(name.toLowerCase(Locale.ROOT));
    }

    public Set<String> getFunctionNames() {
        return functions.keySet();
    }

    /** Initialises the table for an environment. */
    public void f(NameResolver resolver) {
    }
}
