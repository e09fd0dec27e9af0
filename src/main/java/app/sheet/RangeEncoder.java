package app.sheet;

import net.sf.json.JSONArray;

/**
 * Encodes a run of rows or columns that share one size as [start, end, size], the form the row
 * height and column width responses list.
 */
public class RangeEncoder {

    public static JSONArray encode(int start, int end, int size) {
        JSONArray run = new JSONArray();
        run.put(start);
        run.put(end);
        run.put(size);
        return run;
    }
}
