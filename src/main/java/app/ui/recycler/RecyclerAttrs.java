/*
 * Integer constants named after RecyclerView attributes. The nine after recyclerViewStyle hold the
 * same literal values that RecyclerViewStyleable.RecyclerView lists, so a change here must be
 * matched there.
 */
package app.ui.recycler;

@SuppressWarnings({"WeakerAccess", "rawtypes"})
public abstract class RecyclerAttrs {

    public static final int recyclerViewStyle = 2130969745;

    public static final int fastScrollEnabled = 2130969146;
    public static final int fastScrollHorizontalThumbDrawable = 2130969147;
    public static final int fastScrollHorizontalTrackDrawable = 2130969148;
    public static final int fastScrollVerticalThumbDrawable = 2130969149;
    public static final int fastScrollVerticalTrackDrawable = 2130969150;
    public static final int layoutManager = 2130969363;
    public static final int reverseLayout = 2130969754;
    public static final int spanCount = 2130969889;
    public static final int stackFromEnd = 2130969910;
}
