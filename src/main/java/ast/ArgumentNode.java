package ast;

import app.formula.FormulaException;
import app.formula.engine.EvalSkipException;
import com.singularsys.jep.ParserVisitor;
import com.singularsys.jep.parser.Node;

/**
 * Base of the formula tree nodes: an id, a parent and children.
 */
public class ArgumentNode implements Node {

    private static final Node[] NONE = new Node[0];

    protected Node parent;
    protected Node[] children = NONE;
    protected int id;
    private boolean deferred;
    private boolean active = true;

    public ArgumentNode(int id) {
        this.id = id;
    }

    public void a(Node child, int i) {
        if (i >= children.length) {
            Node[] grown = new Node[i + 1];
            System.arraycopy(children, 0, grown, 0, children.length);
            children = grown;
        }
        children[i] = child;
    }

    public Node b(int i) {
        return children[i];
    }

    public void c(Node parent) {
        this.parent = parent;
    }

    public Node d() {
        return parent;
    }

    /** The root node is not visited; the parser hands out its child. */
    public Object e(ParserVisitor visitor, Object data) throws FormulaException, EvalSkipException {
        throw new EvalSkipException("Illegal node type encountered " + getClass().getName());
    }

    public void f() {
    }

    public int g() {
        return children.length;
    }

    public void h() {
    }

    public int getId() {
        return id;
    }

    /** The node this one is an operand of. */
    public Node getOperand() {
        return parent;
    }

    public int getChildCount() {
        return g();
    }

    public Node getChild(int i) {
        return b(i);
    }

    public int getElementCount() {
        return g();
    }

    public Node getElement(int i) {
        return b(i);
    }

    /** Replaces child i. */
    public void setChild(int i, Node child) {
        a(child, i);
        child.c(this);
    }

    /** Whether the node is left for the function to evaluate. */
    public boolean isDeferred() {
        return deferred;
    }

    public void setDeferred(boolean deferred) {
        this.deferred = deferred;
    }

    /** Whether the node takes part in evaluation. */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
