/*
 * Base for walkers over parser node trees. visitNode picks one of eight abstract handlers by the
 * node's runtime type and casts the handler's result back to Node. visitChildren runs that
 * dispatch over each child in index order. Subclasses supply the handlers, and the constructor
 * copies the function, operator, variable and constant tables from the resolver into fields that
 * the handlers can read.
 */
package app.parser;

import ast.CellReferenceNode;
import ast.ErrorNode;
import ast.FunctionNode;
import ast.StringNode;
import app.formula.ast.ArrayNode;
import app.formula.ast.BlankValue;
import app.formula.ast.ParseErrorNode;
import app.formula.ast.RangeNode;

import com.singularsys.jep.ParserVisitor;
import com.singularsys.jep.parser.Node;

import lombok.SneakyThrows;

import app.formula.engine.NameResolver;
import app.formula.engine.NodeFactory;
import app.formula.engine.SymbolTable;
import app.formula.engine.FunctionRegistry;
import app.formula.engine.OperatorRegistry;
import app.formula.engine.EvalSkipException;

public abstract class ParserNodeVisitor implements ParserVisitor
{

    /**
     * Allocates node.g() slots and fills slot i with visitNode(node.b(i), data), so the array
     * holds what the handlers return, not the input children.
     */
    protected Node[] visitChildren(Node node, Object data) {
        Node children[] = new Node[node.g()];
        for (int i = 0; i < children.length; i++)
            children[i] = visitNode(node.b(i), data);
        return children;
    }

    protected NameResolver env;

    protected FunctionRegistry functions;

    protected OperatorRegistry operators;

    protected NodeFactory variables;

    protected SymbolTable constants;

    /**
     * Reads the four tables from env once, so env must be non-null, and later swaps of the
     * resolver's tables are not seen through these fields.
     */
    public ParserNodeVisitor(NameResolver env) {
        this.env = env;
        this.functions = env.getFunctions();
        this.operators = env.getOperators();
        this.variables = env.getVariables();
        this.constants = env.getConstants();
    }

    @SneakyThrows
    public Node visitNode(Node node, Object data) {

        // dispatch
        if (node instanceof CellReferenceNode)
            return (Node) d((CellReferenceNode) node, data);
        if (node instanceof StringNode)
            return (Node) g((StringNode) node, data);
        if (node instanceof FunctionNode)
            return (Node) a((FunctionNode) node, data);
        if (node instanceof ErrorNode)
            return (Node) h((ErrorNode) node, data);
        if (node instanceof RangeNode)
            return (Node) c((RangeNode) node, data);
        if (node instanceof BlankValue)
            return (Node) e((BlankValue) node, data);
        if (node instanceof ArrayNode)
            return (Node) b((ArrayNode) node, data);
        if (node instanceof ParseErrorNode)
            return (Node) i((ParseErrorNode) node, data);
        // Unmatched types throw EvalSkipException naming the class. A null node fails every
        // instanceof test, so it reaches this line and throws NullPointerException from getClass
        // instead.
        throw new EvalSkipException("Illegal node type encountered " + node.getClass().getName());

    }

    /**
     * {@inheritDoc }
     */
    @Override
    public abstract Object a(FunctionNode node, Object data);

    /**
     * {@inheritDoc }
     */
    @Override
    public abstract Object b(ArrayNode node, Object data);

    /**
     * {@inheritDoc }
     */
    @Override
    public abstract Object c(RangeNode node, Object data);

    /**
     * {@inheritDoc }
     */
    @Override
    public abstract Object d(CellReferenceNode node, Object data);

    /**
     * {@inheritDoc }
     */
    @Override
    public abstract Object e(BlankValue node, Object data);

    /**
     * {@inheritDoc }
     */
    @Override
    public abstract Object g(StringNode node, Object data);

    /**
     * {@inheritDoc }
     */
    @Override
    public abstract Object h(ErrorNode node, Object data);

    /**
     * {@inheritDoc }
     */
    @Override
    public abstract Object i(ParseErrorNode node, Object data);

}
