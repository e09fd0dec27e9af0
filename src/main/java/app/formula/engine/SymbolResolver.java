package app.formula.engine;

import app.formula.NameToken;

/**
 * Makes the token for a name that the constant table does not hold.
 */
public class SymbolResolver {

    public NameToken createVariable(String name) {
        return new NameToken(name);
    }

    /** Initialises the resolver for an environment. */
    public void f(NameResolver resolver) {
    }
}
