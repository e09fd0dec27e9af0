package ast;

/**
 * The root that the parser opens for a statement; the expression is its only child.
 */
public class ParseNode extends ArgumentNode {

    public ParseNode(int id) {
        super(id);
    }

    public String toString() {
        return "ParseNode";
    }
}
