/*
 * Turns a parsed formula tree back into formula text, appending to the buffer b as each node is
 * visited and using the cell passed as data to write references relative to that cell.
 * formatLocalized is the entry point: it stores the locale and the absolute flag that later visits
 * read, installs a fresh buffer, walks the tree and returns the buffer text, so calls on one
 * printer must not overlap. Operator nodes go through a, which picks parentheses from precedence
 * and associativity. Function calls go through h, which writes NAME(arg;arg) with a localized and
 * possibly rewritten name, and k writes numbers and booleans in the stored locale.
 */
package com.adventnet.zoho.websheet.model.ext.standard;

import app.formula.ast.ArrayNode;
import app.formula.ast.BlankValue;
import app.formula.ast.ParseErrorNode;
import app.formula.ast.RangeNode;
import app.sheet.CellReferenceUtils;
import app.sheet.EngineConfig;
import ast.CellReferenceNode;
import ast.ErrorNode;
import ast.FunctionNode;
import ast.StringNode;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.util.ComponentFactory;
import com.singularsys.jep.PrintVisitor;
import com.singularsys.jep.parser.Node;
import com.zoho.sheet.deluge.DelugeUtils;
import sheet.functions.DreFunction;
import lombok.SneakyThrows;
import app.formula.engine.EvalSkipException;
import app.formula.NameToken;
import app.formula.engine.OperatorInfo;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FormulaPrinter extends PrintVisitor {
    public static final Logger LOGGER = Logger.getLogger(FormulaPrinter.class.getName());
    /**
     * Set by formatLocalized; k formats numbers and booleans with it, and h compares it with the
     * default locale to decide whether to translate function names.
     */
    private Locale locale;

    /**
     * Set on each formatLocalized call and handed to the range and reference formatters, so
     * references print in absolute form when true.
     */
    private boolean absolute = false;
    /**
     * When true, h leaves DreFunction names unchanged; the flag is also passed to the range and
     * reference formatters.
     */
    private boolean skipDeluge;

    public FormulaPrinter(boolean skipDeluge) {
        this.skipDeluge = skipDeluge;
    }

    /**
     * Nodes with their own print rule print themselves. A missing operator throws
     * EvalSkipException, which formatLocalized swallows, so the text appended so far is returned.
     * Unary operators go to printUnary. Infix operators with two operands print left, symbol,
     * right, wrapping a side when needsParensLeft or needsParensRight asks. Any other operator
     * kind appends nothing.
     */
    @Override
    @SneakyThrows
    public Object a(FunctionNode node, Object data) {
        if (node instanceof PrintVisitor.PrintRulesI) {
            ((PrintVisitor.PrintRulesI) node).u(node, this);
            return null;
        }

        if (node.getOperator() == null) {
            throw new EvalSkipException("Null operator in print for " + node);
        }

        if (node.getOperator().isUnary())
            return printUnary(node, data);

        if (node.getOperator().isInfix()) {
            OperatorInfo oi = node.getOperator();
            // An infix node with another operand count, say x, y and z under +, prints as x+y+z
            // through printArguments.
            if (node.getChildCount() != 2) {
                printArguments(node, oi, data);
                return null;
            }

            Node left = node.getChild(0);
            Node right = node.getChild(1);

            if (needsParensLeft(oi, left))
                printParenthesized(left, data);
            else
                left.e(this, data);

            b.append(node.getOperator().getSymbol());

            if (needsParensRight(oi, right))
                printParenthesized(right, data);
            else
                right.e(this, data);
        }
        return null;
    }

    private void visitNode(Node node, Object data) {
        node.e(this, data);
    }

    /**
     * Joins the children with the operator symbol, which appears only between children. A child is
     * wrapped only when needsParensArgument asks.
     */
    private Object printArguments(ErrorNode node, OperatorInfo oi, Object data) {
        for (int i = 0, size = node.getChildCount(); i < size; i++) {
            if (i > 0)
                b.append(oi.getSymbol());
            Node cn = node.getChild(i);

            if (needsParensArgument(oi, cn))
                printParenthesized(cn, data);
            else
                visitNode(cn, data);

        }
        return null;
    }

    /**
     * Only operator-node operands can need parentheses. For the same operator, none are added when
     * it is associative both ways; otherwise they are added unless it is bracketed. At equal
     * precedence, the child operator's associativity and bracketing decide. Otherwise they are
     * added when the parent's precedence value is less than or equal to the child's: a parent of 2
     * over a child of 3 wraps it, a parent of 3 over a child of 2 does not.
     */
    private boolean needsParensLeft(OperatorInfo oi, Node n) {
        // mode bit 1 puts every operand in parentheses
        if ((c & 1) != 0)
            return true;

        if (n instanceof FunctionNode) {
            FunctionNode fn = (FunctionNode) n;
            OperatorInfo oi2 = fn.getOperator();

            if (oi == oi2) {
                if (oi.isLeftAssociative() && oi.isRightAssociative())
                    return false;
                // If the operator is not bracketed we add parentheses to clarify
                // the order.
                return !oi.isBracketed();
            } else if (oi.getPrecedence() == oi2.getPrecedence()) {
                if (oi2.isLeftAssociative() && oi2.isRightAssociative())
                    return false;
                return !oi2.isBracketed();
            } else {
                return oi.getPrecedence() <= oi2.getPrecedence();
            }
        } else
            return false;
    }

    /**
     * Children joined by printArguments are never wrapped for the same operator or an equal
     * precedence. Only a child whose precedence value is at least the parent's is wrapped, unless
     * mode bit 1 forces parentheses.
     */
    private boolean needsParensArgument(OperatorInfo oi, Node n) {
        if ((c & 1) != 0)
            return true;

        if (n instanceof FunctionNode) {
            FunctionNode fn = (FunctionNode) n;
            OperatorInfo oi2 = fn.getOperator();

            if (oi == oi2) {
                return false;
            } else if (oi.getPrecedence() == oi2.getPrecedence()) {
                return false;
            } else {
                return oi.getPrecedence() <= oi2.getPrecedence();
            }
        } else
            return false;
    }

    /**
     * Right operands differ from left ones. The same operator is wrapped unless it is ternary or
     * right associative, so with a left-only associative minus the tree x-(y-z) keeps its
     * parentheses. A different operator at equal precedence stays bare only when the parent is
     * associative both ways.
     */
    private boolean needsParensRight(OperatorInfo oi, Node n) {
        if ((c & 1) != 0)
            return true;

        if (n instanceof FunctionNode) {
            FunctionNode fn = (FunctionNode) n;
            OperatorInfo oi2 = fn.getOperator();

            if (oi == oi2) {
                return !(oi.isTernary() || oi.isRightAssociative());
            } else if (oi.getPrecedence() == oi2.getPrecedence()) {
                return !(oi.isLeftAssociative() && oi.isRightAssociative());
            } else {
                return oi.getPrecedence() <= oi2.getPrecedence();
            }
        } else
            return false;
    }

    /**
     * A prefix symbol goes before the operand and a postfix symbol after it. An operator-node
     * operand is always wrapped, so prefix minus over x+y prints as -(x+y), while a plain operand
     * prints bare.
     */
    private Object printUnary(FunctionNode node, Object data) {
        Node cn = node.getChild(0);

        if (node.getOperator().isPrefix())
            b.append(node.getOperator().getSymbol());
        if (cn instanceof FunctionNode)
            printParenthesized(cn, data);
        else visitNode(cn, data);
        if (node.getOperator().isPostfix())
            b.append(node.getOperator().getSymbol());
        return data;
    }

    private void printParenthesized(Node cn, Object data) {
        b.append("(");
        visitNode(cn, data);
        b.append(")");
    }

    /**
     * Uses the engine's default locale and relative references.
     */
    public String format(Node node, Cell context) {
        return formatLocalized(node, context, EngineConfig.defaultLocale, false);
    }

    /**
     * Returns the formatted version of the node.
     */
    public String formatLocalized(Node node, Cell context, Locale userLocale, boolean absolute) {
        this.absolute = absolute;
        // Falling back here means k and h never see a null locale.
        if(userLocale == null) userLocale = EngineConfig.defaultLocale;
        this.locale = userLocale;
        q(ComponentFactory.floatFormat(userLocale));
        // A new buffer per call keeps text from an earlier call out of the result; every visit
        // appends to this field.
        b = new StringBuffer();

        // An EvalSkipException ends the walk early, and the partial text is returned instead of an
        // error.
        try {
            node.e(this, context);
        } catch (EvalSkipException infe) {
        }
        return b.toString();
    }

    /**
     * Like format, but lets the caller choose absolute references.
     */
    public String formatAbsolute(Node node, Cell context, boolean absolute) {
        return formatLocalized(node, context, EngineConfig.defaultLocale, absolute);
    }

    /**
     * Writes an inline array in braces, with ; between columns and | between rows, reading
     * elements row-major. In a 2x3 array, row 1 column 2 is element 1*3+2 = 5. A zero-row array
     * prints as {}.
     */
    @Override
    public Object b(ArrayNode arrayNode, Object data) {
        b.append("{");
        int numRows = arrayNode.getRows();
        int numCol = arrayNode.getColumns();
        for(int r=0;r<numRows;r++) {
            if(r>0) {
                b.append("|");
            }
            for(int c=0;c<numCol;c++) {
                if(c>0) {
                    b.append(";");
                }
                arrayNode.getElement(r*numCol+c).e(this, data);
            }
        }
        b.append("}");
        return data;
    }

    @Override
    public Object c(RangeNode rangeNode, Object data) {
        // Range text needs a Cell context, because the range is written relative to that cell's
        // sheet and position. With other data, such as the null that w passes, nothing is
        // appended.
        if(data instanceof Cell)  {
            Cell context = (Cell)data;
            Worksheet sheet = context.getRow().getSheet();
            String refRange=CellReferenceUtils.buildRangeString(rangeNode, sheet, context.getRowIndex(), context.getColumnIndex(), skipDeluge, this.absolute);
            b.append(refRange);
        }
        return data;
    }

    /**
     * Writes the node's literal value, unwrapping a CellValue first. A string has its inner double
     * quotes escaped with a backslash and is wrapped in quotes, except text containing the REF
     * error text, which is written as it stands. Other values go through k.
     */
    @Override
    public Object d(CellReferenceNode cellReferenceNode, Object data) {

        Object value = cellReferenceNode.getValue();
        if (value instanceof CellValue) {
            CellValue v = (CellValue) value;
            value = v.getValue();
        }
        if (value instanceof String) {
            String str = String.valueOf(value);
            str = str.replace("\"", "\\\"");
            if(!str.contains(CellReferenceUtils.getErrorText(Cell.Error.REF))) {
                str = "\"" + str + "\"";
            }
            b.append(str);
        } else
        k(value, b);
        return data;
    }

    /**
     * A blank argument adds no text, so h still writes its empty slot between separators, as in
     * F(a;;b).
     */
    @Override
    public Object e(BlankValue blankValue, Object data) {
        b.append("");
        return data;
    }

    /**
     * A token holding a value prints that value through k. Otherwise, a name of a workbook named
     * range is kept as written, and any other name is rewritten by formatReferenceNode relative to
     * the context cell. Without a Cell context, the raw text is printed.
     */
    @Override
    public Object g(StringNode stringNode, Object data) {
        NameToken token = stringNode.getToken();
        if (token != null && token.hasValue()) {
            Object value = token.getValue();
            if (value instanceof CellValue) {
                CellValue v = (CellValue) value;
                value = v.getValue();
            }
            k(value, b);
        } else {
            String name = stringNode.getText();
            if (data instanceof Cell) {
                Cell context = (Cell)data;
                boolean isNamedRange = context.getRow().getSheet().getWorkbook().getNamedRange(name) != null;

                int row = context.getRowIndex();
                int col = context.getColumnIndex();

                Worksheet sheet = context.getRow().getSheet();
                if (!isNamedRange) {
                    name = CellReferenceUtils.formatReferenceNode(stringNode, row, col, sheet, absolute, skipDeluge);
                }
            }
            b.append(name);
        }
        return data;
    }

    @Override
    public Object h(ErrorNode errorNode, Object data) {
        // Uppercased first, then translated only when the print locale differs from the default.
        String function = errorNode.getName().toUpperCase();
        if (!EngineConfig.defaultLocale.equals(locale)) {
            function = ComponentFactory.localizeFunctionName(function, locale);
        }

        // transform dre-fun-id to dre-fun-name
        if (!skipDeluge && errorNode.getFunction() instanceof DreFunction) {
            try {
                Cell cell = (Cell) data;
                String delugeFunctionName = DelugeUtils.getDelugeFunctionNameForFormulaEvaluation(cell.getRow().getSheet().getWorkbook(), function);
                if(delugeFunctionName!=null) {
                    b.append("_");
                    function = delugeFunctionName;
                }
                else {
                    if(function.startsWith("DFID_")) {
                        LOGGER.log(Level.SEVERE, "[Dre-Exception] Replacing {0} with #NAME!",function);
                        function = Cell.Error.NAME.getErrorString();
                    }
                }
            } catch (Throwable e) {
                LOGGER.log(Level.SEVERE, "[Dre-Exception] while getting dre-fun-name for dre-fun-id - {0} - for Print", function);
                LOGGER.log(Level.SEVERE, "[Dre-Exception] while getting dre-fun-name from dre-fun-id for Print", e);
            }
        }
        b.append(function).append("(");
        // Arguments are always separated by ; whatever the locale, each printed by its own visit.
        for (int count = 0, size = errorNode.getChildCount(); count < size; count++) {
            if (count > 0)
                b.append(";");
            Node child = errorNode.getChild(count);
            child.e(this, data);
        }
        b.append(")");
        return data;
    }

    @Override
    public Object i(ParseErrorNode parseErrorNode, Object data) {
        b.append(parseErrorNode.getText());
        return data;
    }

    /**
     * Numbers and booleans are rendered as FLOAT and BOOLEAN cell values in the print locale.
     * Anything else goes to StringBuffer.append, which writes null as the text null.
     */
    @Override
    public void k(Object o, StringBuffer sb) {
        if(o instanceof Number)
            sb.append(CellValue.of(Cell.Type.FLOAT, o).getValueString(locale));
        else if(o instanceof Boolean)
            sb.append(CellValue.of(Cell.Type.BOOLEAN, o).getValueString(locale));
        else sb.append(o);
    }

    /**
     * Prints with no context cell, so range nodes add nothing and names print unresolved.
     */
    @Override
    public String w(Node node) {
        return format(node, null);
    }

}
