/*
 * Small replacement of the commercial expression-parser library (com.singularsys.jep): only the
 * members that this project calls, under the (shortened) names it calls them. Parsing itself is
 * done by the project's own ast.ExpressionParser with ast.TokenManager.
 */
package com.singularsys.jep;

import app.formula.engine.NameResolver;

/** Turns number text into a number object. */
public interface NumberFactory {

    Object A(String s);

    void f(NameResolver resolver);

    /** The parser's name for A. */
    default Object createNumber(String s) {
        return A(s);
    }
}
