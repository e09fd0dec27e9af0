/*
 * Small replacement of the commercial expression-parser library (com.singularsys.jep): only the
 * members that this project calls, under the (shortened) names it calls them. Parsing itself is
 * done by the project's own ast.ExpressionParser with ast.TokenManager.
 */
package com.singularsys.jep;

import app.formula.FormulaException;
import app.formula.engine.NameResolver;
import com.singularsys.jep.parser.Node;

/** Evaluates a parsed formula tree. */
public interface Evaluator {

    /** Evaluates node with data as the context (for a sheet formula, the cell). */
    Object N(Node node, Object data) throws FormulaException;

    /** Initialises the evaluator for an environment. */
    void f(NameResolver resolver);
}
