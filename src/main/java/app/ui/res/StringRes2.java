/*
 * Aliases string resource IDs, every one taken from this package's R. Each field is only the ID;
 * the text itself comes from a Context or Resources, for example getString(id), which also applies
 * the current locale.
 */
package app.ui.res;

public abstract class StringRes2 {

    /**
     * add_comment and view_comment have no same-named view ID in IdRes, which has a single comment
     * entry from app.capturelibrary.R.
     */
    public static final int add_comment = R.string.add_comment;
    public static final int view_comment = R.string.view_comment;
    public static final int crop = R.string.crop;
    public static final int lock_shape = R.string.lock_shape;
    public static final int unlock = R.string.unlock;
    public static final int format = R.string.format;
    public static final int format_painter = R.string.format_painter;
    public static final int select_all = R.string.select_all;
    public static final int add_column_left = R.string.add_column_left;
    public static final int add_column_right = R.string.add_column_right;
    public static final int add_row_above = R.string.add_row_above;
    public static final int add_row_below = R.string.add_row_below;
    public static final int crop_to_shape = R.string.crop_to_shape;
    public static final int list_reactions = R.string.list_reactions;
    /**
     * cut, paste, copy and delete share names with IdRes view IDs, as do crop, format and the add_
     * entries above.
     */
    public static final int cut = R.string.cut;
    public static final int paste = R.string.paste;
    public static final int copy = R.string.copy;
    public static final int delete = R.string.delete;

    public static final int download_img = R.string.download_img;

    public static final int def_axis_title = R.string.def_axis_title;

    public static final int chart_title = R.string.chart_title;

    public static final int convert_to_chart = R.string.convert_to_chart;

    public static final int placeholder_type_title = R.string.placeholder_type_title;
    public static final int placeholder_type_subtitle = R.string.placeholder_type_subtitle;
    public static final int placeholder_type_text = R.string.placeholder_type_text;
    public static final int shape_recognition = R.string.shape_recognition;
    public static final int textbox_placeholder = R.string.textbox_placeholder;
    public static final int edit = R.string.edit;
    public static final int embed_media_placeholder_text = R.string.embed_media_placeholder_text;

    public static final int embed_twitter_placeholder_text = R.string.embed_twitter_placeholder_text;

    /**
     * Same name as LayoutRes2.object_not_supported, but this is the string ID, so the two are not
     * interchangeable.
     */
    public static final int object_not_supported = R.string.object_not_supported;
}
