/*
 * Gives visitors read-only lookups into a NodeFactory's operator table, by number or by symbol.
 */
package app.formula.engine;

/**
 * The operator table as visitors see it.
 */
public class OperatorRegistry {

    private final NodeFactory table;

    public OperatorRegistry(NodeFactory table) {
        this.table = table;
    }

    public OperatorInfo getOperator(int key) {
        return table.getOperator(key);
    }

    /**
     * Returns the first match in key order, or null.
     */
    public OperatorInfo getOperator(String symbol) {
        return table.getOperatorBySymbol(symbol);
    }
}
