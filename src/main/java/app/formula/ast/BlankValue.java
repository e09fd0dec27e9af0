package app.formula.ast;

import ast.ArgumentNode;
import com.singularsys.jep.ParserVisitor;

/**
 * An argument left empty in a function call, as the second one in IF(A1;;2).
 */
public class BlankValue extends ArgumentNode {

    public BlankValue(int id) {
        super(id);
    }

    public Object e(ParserVisitor visitor, Object data) {
        return visitor.e(this, data);
    }

    public String toString() {
        return "BlankValue";
    }
}
