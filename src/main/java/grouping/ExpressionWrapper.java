package grouping;

import com.adventnet.zoho.websheet.model.Expression;
import java.util.Objects;

/** One grouping level of a query: the expression whose value per row splits the rows. */
public class ExpressionWrapper {

    private final Expression expression;

    public ExpressionWrapper(Expression expression) {
        this.expression = expression;
    }

    public Expression getExpression() {
        return expression;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExpressionWrapper && Objects.equals(expression, ((ExpressionWrapper) o).expression);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(expression);
    }
}
