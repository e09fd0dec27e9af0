/*
 * Counts the unbroken run of nulls from start, stopping at end, at the list size, or at the first
 * non-null element.
 */
package app.sheet;

import java.util.List;

public abstract class ListUtil {

    public static int countLeadingNulls(List list, int start, int end) {

        int count = 0, size = list.size(), index = start;
        // Example: [null, null, "a", null] with start 0 and end 4 gives 2; a start at or beyond
        // either bound gives 0.
        for (index = start; index < end && index < size; index++) {
            if (list.get(index) == null) {
                count++;
            } else {
                break;
            }
        }
        return count;
    }

}
