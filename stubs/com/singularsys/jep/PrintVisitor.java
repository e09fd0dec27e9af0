/*
 * Small replacement of the commercial expression-parser library (com.singularsys.jep): only the
 * members that this project calls, under the (shortened) names it calls them. Parsing itself is
 * done by the project's own ast.ExpressionParser with ast.TokenManager.
 */
package com.singularsys.jep;

import app.formula.FormulaException;
import app.formula.ast.ArrayNode;
import app.formula.ast.BlankValue;
import app.formula.ast.ParseErrorNode;
import app.formula.ast.RangeNode;
import app.formula.engine.EvalSkipException;
import ast.CellReferenceNode;
import ast.ErrorNode;
import ast.FunctionNode;
import ast.StringNode;
import com.singularsys.jep.parser.Node;

import java.text.Format;

/** Prints a parsed formula tree back to text. */
public class PrintVisitor implements ParserVisitor {

    /** A node that prints itself. */
    public interface PrintRulesI {
        void u(Node node, PrintVisitor visitor) throws FormulaException, EvalSkipException;
    }

    /** The text printed so far. */
    protected StringBuffer b = new StringBuffer();

    /** Mode bits; bit 1 puts every operand in parentheses. */
    protected int c = 0;

    /** Number format for numeric constants, or null for plain text. */
    protected Format format;

    /** Sets the number format. */
    public void q(Format format) {
        this.format = format;
    }

    /** Appends a constant value. */
    public void k(Object o, StringBuffer sb) {
        if (format != null && o instanceof Number) {
            sb.append(format.format(o));
        } else {
            sb.append(o);
        }
    }

    /** Prints node to a string. */
    public String w(Node node) {
        b = new StringBuffer();
        try {
            node.e(this, null);
        } catch (FormulaException | EvalSkipException ex) {
            // what was printed before the failure is returned
        }
        return b.toString();
    }

    public Object a(FunctionNode node, Object data) {
        if (node.getOperator() == null) {
            return h(node, data);
        }
        if (node.g() == 1) {
            if (!node.getOperator().isPostfix()) b.append(node.getOperator().getSymbol());
            printChild(node.b(0), data);
            if (node.getOperator().isPostfix()) b.append(node.getOperator().getSymbol());
            return data;
        }
        for (int i = 0; i < node.g(); i++) {
            if (i > 0) b.append(node.getOperator().getSymbol());
            printChild(node.b(i), data);
        }
        return data;
    }

    /** Visits node; an error from it ends the print (see w). */
    protected void visit(Node node, Object data) {
        try {
            node.e(this, data);
        } catch (FormulaException | EvalSkipException ex) {
            throw PrintVisitor.<RuntimeException>rethrow(ex);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }

    private void printChild(Node child, Object data) {
        boolean wrap = child instanceof FunctionNode && ((FunctionNode) child).getOperator() != null;
        if (wrap) b.append('(');
        visit(child, data);
        if (wrap) b.append(')');
    }

    public Object b(ArrayNode node, Object data) {
        b.append('{');
        for (int r = 0; r < node.getRows(); r++) {
            if (r > 0) b.append('|');
            for (int col = 0; col < node.getColumns(); col++) {
                if (col > 0) b.append(';');
                visit(node.b(r * node.getColumns() + col), data);
            }
        }
        b.append('}');
        return data;
    }

    public Object c(RangeNode node, Object data) {
        for (int i = 0; i < node.g(); i++) {
            if (i > 0) b.append(':');
            visit(node.b(i), data);
        }
        return data;
    }

    public Object d(CellReferenceNode node, Object data) {
        Object value = node.getValue();
        if (value instanceof String) {
            b.append('"').append(((String) value).replace("\"", "\\\"")).append('"');
        } else {
            k(value, b);
        }
        return data;
    }

    public Object e(BlankValue node, Object data) {
        return data;
    }

    public Object g(StringNode node, Object data) {
        b.append(node.getText());
        return data;
    }

    public Object h(ErrorNode node, Object data) {
        b.append(node.getName()).append('(');
        for (int i = 0; i < node.g(); i++) {
            if (i > 0) b.append(';');
            visit(node.b(i), data);
        }
        b.append(')');
        return data;
    }

    public Object i(ParseErrorNode node, Object data) {
        b.append(node.getText());
        return data;
    }
}
