package grouping;

import java.util.Map;

/**
 * Cells cached per depth of a query's group tree, for rows and for columns; a depth's entries are
 * dropped once its summaries are built again.
 */
public class CellCache {

    private final Map rows;
    private final Map columns;

    public CellCache(Map rows, Map columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public void updateRows(int depth) {
        rows.remove(depth);
    }

    public void updateColumns(int depth) {
        columns.remove(depth);
    }
}
