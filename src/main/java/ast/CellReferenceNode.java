/*
 * A constant holds a single value object plus optional extra data. Visiting dispatches through e
 * to the visitor. Equality and hashing look only at the value, so two constants with equal values
 * match whatever their ids, parents or extra data.
 */
package ast;

import com.singularsys.jep.ParserVisitor;
import com.singularsys.jep.parser.Node;

/**
 * A constant in a formula: a number, a string or an error literal such as #N/A.
 */
public class CellReferenceNode extends ArgumentNode {

    private Object value;
    private Object extraData;

    public CellReferenceNode(int id) {
        super(id);
    }

    /**
     * The visitor chooses its handling from the node's runtime type.
     */
    public Object e(ParserVisitor visitor, Object data) {
        return visitor.d(this, data);
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** The value, for array elements. */
    public Object getReference() {
        return value;
    }

    public Object getCellReference() {
        return value;
    }

    /**
     * Error literals are stored as strings, so any string constant reads back here; a number gives
     * null.
     */
    public String getErrorText() {
        return value instanceof String ? (String) value : null;
    }

    /** Turns the constant into an error literal. */
    public void setErrorText(String text) {
        this.value = text;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    public void setParent(Node parent) {
        c(parent);
    }

    /**
     * id, parent and extraData are ignored, so a constant copied elsewhere in the tree still
     * equals its source.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CellReferenceNode)) return false;
        Object other = ((CellReferenceNode) obj).value;
        return value == null ? other == null : value.equals(other);
    }

    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    public String toString() {
        return "Constant: " + value;
    }
}
