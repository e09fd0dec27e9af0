/*
 * Pairs an attribute array with index constants into it: each RecyclerView_* value is the position
 * of its attribute in the RecyclerView array. Android's obtainStyledAttributes returns values in
 * the order of the array passed in, so these constants index that result.
 */
package app.ui.recycler;

@SuppressWarnings("WeakerAccess")
public abstract class RecyclerViewStyleable {

    public static final int RecyclerView_android_clipToPadding = 1;
    public static final int RecyclerView_android_descendantFocusability = 2;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 3;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static final int RecyclerView_layoutManager = 8;
    public static final int RecyclerView_reverseLayout = 9;
    public static final int RecyclerView_spanCount = 10;
    public static final int RecyclerView_stackFromEnd = 11;

    /**
     * Entries 3 to 11 repeat RecyclerAttrs values as literals. Inserting or moving an entry shifts
     * every later position, and the index constants above would then point at the wrong attribute.
     */
    public static final int[] RecyclerView = {
        android.R.attr.orientation,
        android.R.attr.clipToPadding,
        android.R.attr.descendantFocusability,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969363,
        2130969754,
        2130969889,
        2130969910,
    };
}
