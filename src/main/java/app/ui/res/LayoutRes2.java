/*
 * Aliases two layout resource IDs from this package's own R class.
 */
package app.ui.res;

public abstract class LayoutRes2 {

    public static final int twitter_feed_view_holder = R.layout.twitter_feed_view_holder;
    public static final int object_not_supported = R.layout.object_not_supported;
}
