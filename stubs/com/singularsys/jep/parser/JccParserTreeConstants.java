/*
 * Small replacement of the commercial expression-parser library (com.singularsys.jep): only the
 * members that this project calls, under the (shortened) names it calls them. Parsing itself is
 * done by the project's own ast.ExpressionParser with ast.TokenManager.
 */
package com.singularsys.jep.parser;

/** Ids of the node types that ast.ExpressionParser builds. */
public interface JccParserTreeConstants {

    int JJTSTART = 0;
    int JJTOPNODE = 2;
    int JJTVARNODE = 3;
    int JJTFUNNODE = 4;
    int JJTBLANK = 5;
    int JJTRANGE = 6;
    int JJTARRAY = 7;
    int JJTCONSTANT = 8;
}
