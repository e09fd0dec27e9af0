/*
 * Leaf node that keeps the raw text of a formula part that failed to parse. It reports zero
 * children and a null parent, throws UnsupportedOperationException when asked to add a child or
 * set a parent, and dispatches visitors to visitor.i. equals and hashCode include the text and
 * accept null.
 */
package app.formula.ast;

import com.singularsys.jep.ParserVisitor;
import com.singularsys.jep.parser.Node;

public class ParseErrorNode implements Node {

    String text;

    public ParseErrorNode(String text) {
        this.text = text;
    }

    public void a(Node node, int i) {
        throw new UnsupportedOperationException("Cannot add child for ASTParseErrorNode");
    }

    public Node b(int i) {
        // Every index is out of range, because g reports zero children.
        throw new ArrayIndexOutOfBoundsException(i);
    }

    public void c(Node node) {
        throw new UnsupportedOperationException("Cannot set parent for ASTParseErrorNode");
    }

    public Node d() {
        return null;
    }

    public void f() {
    }

    public int g() {
        return 0;
    }

    public void h() {
    }

    public Object e(ParserVisitor visitor, Object data) {
        return visitor.i(this, data);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ParseErrorNode)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            ParseErrorNode other = (ParseErrorNode) object;
            return (this.text != null ? this.text.equals(other.text) : other.text == null);
        }
    }

    public int hashCode() {
        int result = super.hashCode() * 13;
        // A null text adds 0 to the hash.
        result = result + (this.text != null ? this.text.hashCode() : 0);
        return result;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String toString() {
        // Fixed label; getText must be used to read the stored text.
        return "ParseErrorNode";
    }
}
