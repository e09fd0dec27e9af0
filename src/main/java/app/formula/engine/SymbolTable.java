package app.formula.engine;

import app.formula.NameToken;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Named constants (true, false, pi ...), looked up without regard to case.
 */
public class SymbolTable {

    private final Map<String, NameToken> constants = new HashMap<>();
    private SymbolResolver symbolResolver = new SymbolResolver();

    public SymbolTable() {
    }

    public void setSymbolResolver(SymbolResolver resolver) {
        this.symbolResolver = resolver;
    }

    public SymbolResolver getSymbolResolver() {
        return symbolResolver;
    }

    public void addConstant(String name, Object value) {
        constants.put(name.toLowerCase(Locale.ROOT), new NameToken(name, value));
    }

    /** The constant of that name, or null. */
    public NameToken getVariable(String name) {
        return name == null ? null : constants.get(name.toLowerCase(Locale.ROOT));
    }

    /** Initialises the table for an environment. */
    public void f(NameResolver resolver) {
    }
}
