/*
 * Formula node for a range reference whose children are StringNodes or nested RangeNodes. In
 * identity mode, the default, equality and hashing come from the superclass, and the node can name
 * a sheet. Otherwise equality and hashing use the flattened value list from collectNames. resolve
 * chooses the worksheet named by the first child name, or returns the given sheet when there is
 * none. applyRange pushes the same bounds down through every child.
 */
package app.formula.ast;

import ast.ArgumentNode;
import ast.StringNode;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.singularsys.jep.ParserVisitor;
import com.singularsys.jep.parser.Node;

import java.util.ArrayList;
import java.util.List;

import app.sheet.CellReferenceUtils;
import app.formula.FormulaException;

public class RangeNode extends ArgumentNode {

    private int depth;
    private boolean useIdentity;

    public RangeNode(int id) {
        super(id);
        this.depth = 0;
        this.useIdentity = true;
    }

    /**
     * Walks depth-first in child order. A StringNode contributes its value and stops descent,
     * while any other node contributes its children's values. For example, children StringNode A1
     * and a RangeNode holding B2 give [A1, B2].
     */
    public static List collectNames(Node node) {
        List names = new ArrayList();
        if (node instanceof StringNode) {
            names.add(((StringNode)node).getValue());
            return names;
        }
        int i = 0;
        while (i < node.g()) {
            Node child = node.b(i);
            names.addAll(collectNames(child));
            i++;

        }
        return names;
    }

    public Object e(ParserVisitor visitor, Object data) {
        return visitor.c(this, data);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof RangeNode)) {
                return false;
            } else if (this.useIdentity) {
                return super.equals(obj);
            } else {
                RangeNode other = (RangeNode)obj;
                List refs = collectNames(this);
                List otherRefs = collectNames(other);
                // Order counts, so [A1, B2] does not equal [B2, A1].
                return refs.equals(otherRefs);
            }
        }
    }

    public int hashCode() {
        if (this.useIdentity) {
            return super.hashCode();
        } else {
            // For example, a single name x gives 7 * 13 + x.hashCode(), and a null name adds 0.
            int result = 7;

            for (String s : (List<String>) collectNames(this)) {
                result = result * 13 + (s != null ? s.hashCode() : 0);
            }
            return result;
        }
    }

    /**
     * Returns the first non-null StringNode name found depth-first, or null if there is none. This
     * uses getName, while collectNames uses getValue.
     */
    public String firstName() {
        if (!this.isUseIdentity()) {
            return null;
        }

        int i = 0;

        while (i < this.g()) {
            String name = null;
            Node node = this.b(i);
            if (node instanceof StringNode) {
                name = ((StringNode)node).getName();
            } else if (node instanceof RangeNode) {
                // A nested node outside identity mode returns null here, so the search moves on to
                // the next child.
                name = ((RangeNode)node).firstName();
            }

            if (name != null) {
                return name;
            }

            ++i;
        }
        return null;
    }

    public Worksheet resolve(Worksheet sheet) throws FormulaException {
        if (!this.isUseIdentity()) {
            // Outside identity mode resolution always fails with the NAME error text.
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        } else if (this.isUnnamed()) {
            return sheet;
        } else {
            // The sheet is looked up by the first name in the workbook of the given sheet. A name
            // with no matching sheet fails below.
            Worksheet refSheet = sheet.getWorkbook().getSheetByName(this.firstName());
            if (refSheet == null) {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
            } else {
                return refSheet;
            }
        }
    }

    public boolean isSingleCell() {
        Node node = this.b(0);
        // Only the first child decides. Any first child that is not a StringNode is cast to
        // RangeNode.
        return node instanceof StringNode ? ((StringNode)node).isSingleCell() :  ((RangeNode)node).isSingleCell();
    }

    public boolean isUseIdentity() {
        return this.useIdentity;
    }

    public boolean isUnnamed() {
        // Recomputed on every call by walking the children; it is always true outside identity
        // mode.
        return this.firstName() == null;
    }

    public void setUseIdentity(boolean useIdentity) {
        this.useIdentity = useIdentity;
    }

    public void applyRange(String startCol, String endCol, int startRow, int endRow, boolean isFirstCol, boolean lastRow) {
        int i = 0;

        while(i < this.g()) {
            Node node = this.b(i);
            // Children that are not StringNodes are cast to RangeNode, so the tree must contain
            // only these two kinds.
            if (node instanceof StringNode) {
                ((StringNode)node).applyRange(startCol, endCol, startRow, endRow, isFirstCol, lastRow);
            } else {
                ((RangeNode)node).applyRange(startCol, endCol, startRow, endRow, isFirstCol, lastRow);
            }

            ++i;
        }

    }

    public String toString() {
        return "RangeNode";
    }
}
