/*
 * Small replacement of the commercial expression-parser library (com.singularsys.jep): only the
 * members that this project calls, under the (shortened) names it calls them. Parsing itself is
 * done by the project's own ast.ExpressionParser with ast.TokenManager.
 */
package com.singularsys.jep.parser;

/** Token kinds of the formula grammar, as read by ast.ExpressionParser and ast.TokenManager. */
public interface JccParserConstants {

    int EOF = 0;
    int ERROR_LITERAL = 8;
    int INTEGER_LITERAL = 9;
    int FLOATING_POINT_LITERAL = 11;
    int STRING_LITERAL = 13;
    int IDENTIFIER = 14;
    int SEMICOLON = 19;
    int COMMA = 20;
    int GT = 21;
    int LT = 22;
    int EQ = 23;
    int LE = 24;
    int GE = 25;
    int NE = 26;
    int AND = 27;
    int OR = 28;
    int PLUS = 29;
    int MINUS = 30;
    int MUL = 31;
    int DOT = 32;
    int DIV = 33;
    int POWER = 34;
    int CROSS = 35;
    int LRND = 38;
    int RRND = 39;
    int COLON = 40;
    int CONCAT = 41;
    int UNION = 42;
    int INTERSECT = 43;
    int PERCENT = 44;
    int LBRACE = 45;
    int RBRACE = 46;
    int ROWSEP = 47;

    /** Image of each token kind, indexed by kind. */
    String[] a = {
        "<EOF>", "\" \"", "\"\\t\"", "\"\\n\"", "\"\\r\"", "<5>", "<6>", "<7>", "<ERROR_LITERAL>",
        "<INTEGER_LITERAL>", "<10>", "<FLOATING_POINT_LITERAL>", "<12>", "<STRING_LITERAL>", "<IDENTIFIER>",
        "<15>", "<16>", "<17>", "<18>", "\";\"", "\",\"", "\">\"", "\"<\"", "\"=\"", "\"<=\"", "\">=\"",
        "\"<>\"", "\"&&\"", "\"||\"", "\"+\"", "\"-\"", "\"*\"", "\".\"", "\"/\"", "\"^\"", "\"^^\"", "<36>",
        "<37>", "\"(\"", "\")\"", "\":\"", "\"&\"", "\"~\"", "\"!\"", "\"%\"", "\"{\"", "\"}\"", "\"|\"",
    };
}
