/*
 * Four static final int literals with consecutive values; as compile-time constants they are
 * inlined into readers, which need recompiling if a value changes.
 */
package app.scrollhandle;

/**
 * Resources for the default scroll handle.
 */
public abstract class ScrollHandleResources {
    public static final int default_scroll_handle_bottom = 2131231186;
    public static final int default_scroll_handle_left = 2131231187;
    public static final int default_scroll_handle_right = 2131231188;
    public static final int default_scroll_handle_top = 2131231189;
}
