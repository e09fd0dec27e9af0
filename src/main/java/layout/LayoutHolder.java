package layout;

import app.range.InvalidRangeException;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.ZArrayI;
import com.adventnet.zoho.websheet.model.query.model.QueryGrouper;
import expressions.CallbackSupport;
import grouping.ExpressionWrapper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A workbook's cache of grouped queries (COUNTIF, SUMIF and the like over many cells): each query,
 * a range and its grouping expressions, is grouped once and reused until the workbook's cells are
 * evaluated again (reset).
 */
public class LayoutHolder {

    private final Map<CallbackSupport.Context, QueryGrouper> groupers = new HashMap<>();

    /** Drops every grouped query, for the cells they read may have changed. */
    public synchronized void reset() {
        groupers.clear();
    }

    /** The query's rows grouped level by level, one level per expression. */
    public synchronized QueryGrouper evaluate(Workbook workbook, CallbackSupport.Context context) throws InvalidRangeException {
        QueryGrouper grouper = groupers.get(context);
        if (grouper == null) {
            ZArrayI range = context.getRange();
            List<Integer> rows = new ArrayList<>();
            for (int r = 0; r < range.getRowCount(); r++) {
                rows.add(r);
            }
            List<Integer> columns = new ArrayList<>();
            for (int c = 0; c < range.getColumnCount(); c++) {
                columns.add(c);
            }
            grouper = new QueryGrouper(workbook, range, rows, columns, null, null, Collections.EMPTY_LIST);
            for (Object expression : context.getExpressions().getExpressions()) {
                grouper.addRowInfo((ExpressionWrapper) expression);
            }
            grouper.compute();
            groupers.put(context, grouper);
        }
        return grouper;
    }
}
