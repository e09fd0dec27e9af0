/*
 * Holds int identifiers for named drawables, most of them icons, as public static final fields of
 * a class with no instance members. Several fields take literals in their declarations. The others
 * are assigned in the static initializer, so changing those values needs only this class
 * recompiled.
 */
package app.grid4;

public abstract class GridDrawableResources {
    /**
     * This blank final gets its single value in the static block. Leaving any such field
     * unassigned there, or assigning it twice, is a compile error.
     */
    public static final int zs_ic_arrow_down;
    public static final int zs_ic_arrow_drop_down_black;
    public static final int zs_ic_arrow_up;
    public static final int zs_ic_arrows_left;
    public static final int zs_ic_arrows_right;
    public static final int zs_ic_check_off;
    public static final int zs_ic_check_on;
    /**
     * Initialized inline with a literal, this is a compile-time constant. The value is inlined
     * into every reader at compile time, so those readers must be rebuilt if it changes.
     */
    public static final int rounded_rect_with_fill = 2131231868;
    public static final int zs_ic_fill_series;
    public static final int zs_ic_filter_sort_desc;
    public static final int zs_ic_format_pointer;
    public static final int zs_ic_image_load;
    public static final int zs_ic_lock_cell_icon;
    public static final int zs_ic_lock_sheet;
    public static final int zs_ic_resize_header;
    public static final int zs_ic_resize_handler = 2131232910;
    public static final int zs_ic_filter_with_sort_desc_arrow;
    public static final int zs_ic_select_all;
    public static final int bg_circle_black = 2131231037;
    public static final int zs_ic_filter_with_sort_asc_arrow;
    public static final int zs_ic_filter_drop_down;
    public static final int zs_ic_filter_grid;
    public static final int zs_ic_down_filter_img = 2131232804;
    public static final int zs_ic_up_filter_img = 2131232939;
    public static final int zs_ic_filter_with_arrow = 2131232822;
    public static final int zs_ic_filter_sort_asc;
    public static final int zs_ic_scroll_up_down;
    public static final int zs_ic_scroll_handler_initial = 2131232916;
    public static final int scroll_handler_background = 2131231878;
    public static final int zs_ic_scroll_horizontal;
    public static final int zs_ic_scroll_handler_expanded = 2131232915;

    static {
        // The assignments run once, at class initialization. These fields are not compile-time
        // constants, so they cannot appear as switch case labels.
        zs_ic_arrow_down = 2131232760;
        zs_ic_arrow_drop_down_black = 2131232761;
        zs_ic_arrow_up = 2131232763;
        zs_ic_arrows_left = 2131232766;
        zs_ic_arrows_right = 2131232767;
        zs_ic_check_off = 2131232779;
        zs_ic_check_on = 2131232780;
        zs_ic_fill_series = 2131232814;
        zs_ic_filter_drop_down = 2131232816;
        zs_ic_filter_grid = 2131232817;
        zs_ic_filter_sort_asc = 2131232820;
        zs_ic_filter_sort_desc = 2131232821;
        zs_ic_filter_with_sort_asc_arrow = 2131232823;
        zs_ic_filter_with_sort_desc_arrow = 2131232824;
        zs_ic_format_pointer = 2131232827;
        zs_ic_image_load = 2131232837;
        zs_ic_lock_cell_icon = 2131232882;
        zs_ic_lock_sheet = 2131232883;
        zs_ic_resize_header = 2131232911;
        zs_ic_scroll_horizontal = 2131232917;
        zs_ic_scroll_up_down = 2131232918;
        zs_ic_select_all = 2131232923;
    }
}
