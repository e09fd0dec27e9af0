/*
 * Small replacement of the commercial expression-parser library (com.singularsys.jep): only the
 * members that this project calls, under the (shortened) names it calls them. Parsing itself is
 * done by the project's own ast.ExpressionParser with ast.TokenManager.
 */
package com.singularsys.jep.parser;

import app.formula.FormulaException;
import app.formula.engine.EvalSkipException;
import com.singularsys.jep.ParserVisitor;

/** A node of a parsed formula tree. */
public interface Node {

    /** Adds child at index i. */
    void a(Node child, int i);

    /** Child at index i. */
    Node b(int i);

    /** Sets the parent. */
    void c(Node parent);

    /** The parent, or null. */
    Node d();

    /** Accepts a visitor. */
    Object e(ParserVisitor visitor, Object data) throws FormulaException, EvalSkipException;

    /** Called when the tree builder opens this node's scope. */
    void f();

    /** Number of children. */
    int g();

    /** Called when the tree builder closes this node's scope. */
    void h();

    /** Long name of b. */
    default Node jjtGetChild(int i) {
        return b(i);
    }

    /** Long name of g. */
    default int jjtGetNumChildren() {
        return g();
    }

    /** Long name of a. */
    default void jjtAddChild(Node child, int i) {
        a(child, i);
    }

    /** Long name of c. */
    default void jjtSetParent(Node parent) {
        c(parent);
    }
}
