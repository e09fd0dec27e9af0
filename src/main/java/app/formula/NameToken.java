package app.formula;

/**
 * The name behind a variable node: either a constant with a value (true, false, pi) or a name
 * (a cell reference or a named range) that is resolved against the sheet when evaluated.
 */
public class NameToken {

    private final String name;
    private final Object value;
    private final boolean literal;
    private boolean local;

    /** A name without a value. */
    public NameToken(String name) {
        this.name = name;
        this.value = null;
        this.literal = false;
    }

    /** A constant. */
    public NameToken(String name, Object value) {
        this.name = name;
        this.value = value;
        this.literal = true;
    }

    public String getName() {
        return name;
    }

    public boolean isLiteral() {
        return literal;
    }

    public Object getLiteral() {
        return value;
    }

    public boolean hasValue() {
        return literal;
    }

    public Object getValue() {
        return value;
    }

    /** Whether the name is local to the formula, and so never a sheet reference. */
    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public String toString() {
        return literal ? name + "=" + value : name;
    }
}
