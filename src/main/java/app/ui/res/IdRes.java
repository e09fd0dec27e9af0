/*
 * Aliases view ID resources: drag_select_view and comment from app.capturelibrary.R, every other
 * field from this package's R.
 */
package app.ui.res;

public abstract class IdRes {


    /**
     * IDs are plain ints; use them with findViewById or compare them with View.getId().
     */
    public static final int next_container = R.id.next_container;
    public static final int previous_container = R.id.previous_container;
    public static final int current_container = R.id.current_container;
    public static final int drag_select_view = app.capturelibrary.R.id.drag_select_view;
    public static final int comment = app.capturelibrary.R.id.comment;

    public static final int player_id = R.id.player_id;
    public static final int reactions = R.id.reactions;
    public static final int tweet = R.id.tweet;
    public static final int user_image = R.id.user_image;
    public static final int time = R.id.time;
    public static final int user_name = R.id.user_name;

    /**
     * These six, plus lock_shape, format_painter and the four add_ entries below, share their
     * names with StringRes2 fields, but those are R.string IDs and point at a different resource
     * type.
     */
    public static final int format = R.id.format;
    public static final int cut = R.id.cut;
    public static final int copy = R.id.copy;
    public static final int paste = R.id.paste;
    public static final int crop = R.id.crop;
    public static final int delete = R.id.delete;

    public static final int add_column_left = R.id.add_column_left;
    public static final int add_column_right = R.id.add_column_right;
    public static final int add_row_above = R.id.add_row_above;
    public static final int add_row_below = R.id.add_row_below;
    /**
     * convertToChart, download_Image and selectall keep R's own spelling, unlike the snake_case
     * names around them.
     */
    public static final int convertToChart =  R.id.convertToChart;
    public static final int edit_chart =  R.id.edit_chart;
    public static final int download_Image = R.id.download_Image;
    public static final int selectall = R.id.selectall;
    public static final int lock_shape = R.id.lock_shape;
    public static final int unlock_shape = R.id.unlock_shape;
    public static final int format_painter = R.id.format_painter;
    public static final int scribble_container = R.id.scribble_container;
}
