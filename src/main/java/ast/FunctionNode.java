/*
 * Operators reuse the function-call node. setOperator copies the operator's name and function into
 * the inherited fields, so getName and getFunction answer for operators just as for calls.
 */
package ast;

import app.formula.engine.OperatorInfo;
import com.singularsys.jep.ParserVisitor;

/**
 * An operator applied to its operands, which are its children.
 */
public class FunctionNode extends ErrorNode {

    private OperatorInfo operator;

    public FunctionNode(int id) {
        super(id);
    }

    public Object e(ParserVisitor visitor, Object data) {
        return visitor.a(this, data);
    }

    public OperatorInfo getOperator() {
        return operator;
    }

    public void setOperator(OperatorInfo operator) {
        this.operator = operator;
        // A null operator fails here, although toString tolerates a node whose operator was never
        // set.
        setFunction(operator.getName(), operator.getFunction());
    }

    public String toString() {
        return "Operator \"" + (operator == null ? null : operator.getSymbol()) + "\"";
    }
}
