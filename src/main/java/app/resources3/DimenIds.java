/*
 * Integer identifiers for dimension resources used by compat button and notification layouts, held
 * as named constants.
 */
package app.resources3;

public abstract class DimenIds {

    /**
     * Each value is an id to look up, not a measurement; the size itself has to be read from the
     * app's resources. These are compile-time constants, so Java copies the values into the
     * classes that read them, and a change needs those classes recompiled.
     */
    public static final int compat_button_inset_horizontal_material = 2131165366;

    public static final int compat_button_inset_vertical_material = 2131165367;

    public static final int compat_button_padding_horizontal_material = 2131165368;

    public static final int compat_button_padding_vertical_material = 2131165369;

    public static final int compat_control_corner_material = 2131165370;

    public static final int compat_notification_large_icon_max_height = 2131165371;

    public static final int compat_notification_large_icon_max_width = 2131165372;

    /**
     * The notification entries run as one consecutive block of ids, from the action icon size
     * through to the large-text top padding.
     */
    public static final int notification_action_icon_size = 2131166422;

    public static final int notification_action_text_size = 2131166423;

    public static final int notification_big_circle_margin = 2131166424;

    public static final int notification_content_margin_start = 2131166425;

    public static final int notification_large_icon_height = 2131166426;

    public static final int notification_large_icon_width = 2131166427;

    public static final int notification_main_column_padding_top = 2131166428;

    public static final int notification_media_narrow_margin = 2131166429;

    public static final int notification_right_icon_size = 2131166430;

    public static final int notification_right_side_padding_top = 2131166431;

    public static final int notification_small_icon_background_padding = 2131166432;

    public static final int notification_small_icon_size_as_large = 2131166433;

    public static final int notification_subtext_size = 2131166434;

    public static final int notification_top_pad = 2131166435;

    public static final int notification_top_pad_large_text = 2131166436;
}
