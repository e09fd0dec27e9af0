/*
 * Small replacement of the commercial expression-parser library (com.singularsys.jep): only the
 * members that this project calls, under the (shortened) names it calls them. Parsing itself is
 * done by the project's own ast.ExpressionParser with ast.TokenManager.
 */
package com.singularsys.jep;

/** A function or operator that a function node calls. */
public interface PostfixMathCommandI {

    /** Whether n arguments are accepted. */
    boolean m(int n);

    /** Whether the result must never be cached (a volatile function). */
    boolean G();

    /** The number of arguments expected, -1 for a variable count. */
    int P();
}
