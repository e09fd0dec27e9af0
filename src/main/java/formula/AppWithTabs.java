package formula;

import app.formula.engine.NameResolver;
import ast.ParseException;
import com.adventnet.zoho.websheet.model.Workbook;
import com.singularsys.jep.parser.Node;

/**
 * Node trees for the query helpers (ExpressionsLibrary): formula text parsed by the workbook's
 * full formula context, and values as constant nodes of that context.
 */
public class AppWithTabs {

    private final NameResolver context = Workbook.getFullContext();

    /** The node tree of the formula text; text that does not parse is an IllegalArgumentException. */
    public Node parse(String formula) {
        try {
            return context.parse(formula);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** A constant node holding the value. */
    public Node toNode(Object value) {
        return context.getNodeFactory().buildConstantNode(value);
    }
}
