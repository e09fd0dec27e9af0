/*
 * Small replacement of the commercial expression-parser library (com.singularsys.jep): only the
 * members that this project calls, under the (shortened) names it calls them. Parsing itself is
 * done by the project's own ast.ExpressionParser with ast.TokenManager.
 */
package com.singularsys.jep;

import app.formula.ast.ArrayNode;
import app.formula.ast.BlankValue;
import app.formula.ast.ParseErrorNode;
import app.formula.ast.RangeNode;
import ast.CellReferenceNode;
import ast.ErrorNode;
import ast.FunctionNode;
import ast.StringNode;

/** Visitor over the node types of a parsed formula; each node's e(visitor, data) calls one of these. */
public interface ParserVisitor {

    /** Operator node. */
    Object a(FunctionNode node, Object data);

    Object b(ArrayNode node, Object data);

    Object c(RangeNode node, Object data);

    /** Constant node. */
    Object d(CellReferenceNode node, Object data);

    Object e(BlankValue node, Object data);

    /** Variable (name or reference) node. */
    Object g(StringNode node, Object data);

    /** Function call node. */
    Object h(ErrorNode node, Object data);

    Object i(ParseErrorNode node, Object data);
}
