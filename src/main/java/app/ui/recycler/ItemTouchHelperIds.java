/*
 * Exposes one id from this package's R.id as a static constant.
 */
package app.ui.recycler;

@SuppressWarnings("WeakerAccess")
public abstract class ItemTouchHelperIds {

    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
}
