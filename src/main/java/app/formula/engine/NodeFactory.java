package app.formula.engine;

import ast.CellReferenceNode;
import ast.ConstantNode;
import ast.ErrorNode;
import ast.FunctionNode;
import ast.OperatorNode;
import ast.StringNode;
import com.singularsys.jep.parser.Node;

/**
 * The operator table: operators stored by number, as the parser asks for them
 * (getOperator(n)), with a precedence given by rows of operator numbers.
 */
public abstract class NodeFactory {

    private OperatorInfo[] operators = new OperatorInfo[0];

    protected void initOperators(int size) {
        operators = new OperatorInfo[size];
    }

    protected void setOperator(int key, OperatorInfo op) {
        if (key >= operators.length) {
            OperatorInfo[] grown = new OperatorInfo[key + 1];
            System.arraycopy(operators, 0, grown, 0, operators.length);
            operators = grown;
        }
        op.setKey(key);
        operators[key] = op;
    }

    /** Row i holds the numbers of the operators with precedence i; earlier rows bind tighter. */
    protected void setPrecedence(int[][] rows) {
        for (int i = 0; i < rows.length; i++) {
            for (int key : rows[i]) {
                OperatorInfo op = getOperator(key);
                if (op != null) {
                    op.setPrecedence(i);
                }
            }
        }
    }

    /** Operators left without a precedence get one looser than every row. */
    protected void completeOperators() {
        int max = 0;
        for (OperatorInfo op : operators) {
            if (op != null) max = Math.max(max, op.getPrecedence());
        }
        for (OperatorInfo op : operators) {
            if (op != null && op.getPrecedence() < 0) op.setPrecedence(max + 1);
        }
    }

    public OperatorInfo getOperator(int key) {
        return key >= 0 && key < operators.length ? operators[key] : null;
    }

    /** Finds an operator by its symbol, or null. */
    public OperatorInfo getOperatorBySymbol(String symbol) {
        for (OperatorInfo op : operators) {
            if (op != null && op.getSymbol().equals(symbol)) return op;
        }
        return null;
    }

    /** A constant node holding value. */
    public Node buildConstantNode(Object value) {
        ConstantNode node = new ConstantNode(8);
        node.setValue(value);
        return node;
    }

    /** A constant node with the value of another one. */
    public CellReferenceNode buildConstantNode(CellReferenceNode from) {
        ConstantNode node = new ConstantNode(8);
        node.setValue(from.getValue());
        return node;
    }

    /** An operator node applying op to the operands. */
    public FunctionNode buildOperatorNode(OperatorInfo op, Node[] operands) {
        OperatorNode node = new OperatorNode(2);
        node.setOperator(op);
        copyChildren(node, operands);
        return node;
    }

    /** A name or reference node for the same name; its reference state is copied by the caller. */
    public StringNode buildVariableNode(StringNode from) {
        StringNode node = new StringNode(3);
        node.setVariable(from.getNameToken());
        return node;
    }

    /** A function call node calling the same function as from over the operands. */
    public ErrorNode buildFunctionNode(ErrorNode from, Node[] operands) {
        ErrorNode node = new ErrorNode(4);
        node.setFunction(from.getName(), from.getFunction());
        copyChildren(node, operands);
        return node;
    }

    /** Makes the given nodes the children of node, in order. */
    public void copyChildren(Node node, Node[] children) {
        for (int i = 0; i < children.length; i++) {
            children[i].c(node);
            node.a(children[i], i);
        }
    }

    /** Initialises the table for an environment. */
    public abstract void f(NameResolver resolver);
}
