package ast;

/**
 * The constant node that the parser builds.
 */
public class ConstantNode extends CellReferenceNode {

    public ConstantNode(int id) {
        super(id);
    }
}
