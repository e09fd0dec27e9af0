/*
 * Formula node for an array literal. It holds a row count, a column count and a lazily built list
 * of cell references. Visitors reach it through e, which calls visitor.b. getElements converts
 * each child, which must be a CellReferenceNode, into its reference and caches the list; any other
 * child raises a FormulaException with the NAME error text. Equality compares the dimensions
 * together with the superclass state.
 */
package app.formula.ast;

import ast.ArgumentNode;

import com.adventnet.zoho.websheet.model.Cell;
import com.singularsys.jep.ParserVisitor;
import com.singularsys.jep.parser.Node;

import java.util.ArrayList;
import java.util.List;

import app.sheet.CellReferenceUtils;
import ast.CellReferenceNode;
import app.formula.FormulaException;
import lombok.SneakyThrows;

public class ArrayNode extends ArgumentNode {

    /**
     * Dimensions are set only through the setters, and both start at 0.
     */
    private int rows;
    private int columns;
    /**
     * Cache for getElements: null means not yet built, and setElements can replace it directly.
     */
    private List elements;

    public ArrayNode(int id) {
        super(id);
    }

    public Object e(ParserVisitor visitor, Object data) {
        return visitor.b(this, data);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof ArrayNode)) {
                return false;
            } else {
                ArrayNode other = (ArrayNode)obj;
                return this.getRows() == other.getRows() && this.getColumns() == other.getColumns() && super.equals(obj);
            }
        }
    }

    public int hashCode() {
        // For example, a super hash of 5 with rows 2 and columns 3 gives 65 + 62 + 3 = 130.
        int result = super.hashCode() * 13;

        // Rows and columns are added, matching equals.
        result = result + this.rows * 31 + this.columns;
        return result;
    }

    @SneakyThrows
    public List getElements() {
        if (this.elements == null) {
            List built = new ArrayList();
            int i = 0;
            int count = this.g();
            while(i<count) {
                Node nodeElement = this.b(i);
                if (nodeElement instanceof CellReferenceNode) {
                    built.add(((CellReferenceNode)nodeElement).getReference());
                } else {
                    // The cache stays null when this is thrown, so the next call rebuilds from the
                    // first child.
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
                }
                i++;
            }
            // The list is cached only after every child has converted successfully.
            this.elements = built;
        }
        return this.elements;
    }

    public int getColumns() {
        return this.columns;
    }

    public int getRows() {
        return this.rows;
    }

    public void setElements(List elements) {
        this.elements = elements;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String toString() {
        try {
            // getElements throws FormulaException without declaring it.
            if (false) {
                throw (FormulaException) null;
            }
            return this.getRows() + " : " + this.getColumns() + " : " + this.getElements();
        } catch (FormulaException ex) {
            return "Malformed array node...." + ex.getMessage();
        }
    }
}
