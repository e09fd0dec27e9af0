package expressions;

import com.adventnet.zoho.websheet.model.ZArrayI;
import java.util.Objects;

/** What a function hands the workbook's query cache (layout.LayoutHolder). */
public final class CallbackSupport {

    private CallbackSupport() {
    }

    /** A query: the range whose rows are grouped and the expressions that group them. */
    public static class Context {

        private final ZArrayI range;
        private final ExpressionList expressions;

        public Context(ZArrayI range, ExpressionList expressions) {
            this.range = range;
            this.expressions = expressions;
        }

        public ZArrayI getRange() {
            return range;
        }

        public ExpressionList getExpressions() {
            return expressions;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Context)) {
                return false;
            }
            Context c = (Context) o;
            return Objects.equals(range, c.range) && Objects.equals(expressions, c.expressions);
        }

        @Override
        public int hashCode() {
            return Objects.hash(range, expressions);
        }
    }
}
