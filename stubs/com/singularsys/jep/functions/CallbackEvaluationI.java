/*
 * Small replacement of the commercial expression-parser library (com.singularsys.jep): only the
 * members that this project calls, under the (shortened) names it calls them. Parsing itself is
 * done by the project's own ast.ExpressionParser with ast.TokenManager.
 */
package com.singularsys.jep.functions;

import app.formula.FormulaException;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.parser.Node;

/** A function that evaluates its own argument nodes through the evaluator. */
public interface CallbackEvaluationI {

    /** Evaluates the function node; implementations override this or evaluate. */
    default Object c(Node node, Object data, Evaluator evaluator) throws FormulaException {
        return evaluate(node, data, evaluator);
    }

    /** The long name of c. */
    default Object evaluate(Node node, Object data, Evaluator evaluator) throws FormulaException {
        return c(node, data, evaluator);
    }
}
