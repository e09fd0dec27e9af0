package ast;

/**
 * The operator node that the parser builds.
 */
public class OperatorNode extends FunctionNode {

    public OperatorNode(int id) {
        super(id);
    }
}
