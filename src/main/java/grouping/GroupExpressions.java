package grouping;

import java.util.List;

/** The grouping levels of a query, in the order they split the rows. */
public class GroupExpressions {

    private final List expressions;

    public GroupExpressions(List expressions) {
        this.expressions = expressions;
    }

    public void add(ExpressionWrapper expression) {
        expressions.add(expression);
    }

    public List getExpressions() {
        return expressions;
    }
}
