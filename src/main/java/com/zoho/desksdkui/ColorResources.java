/*
 * Re-exposes the module's color resource ids as public static int constants. Each field copies the
 * R.color entry of the same name when the class is initialized. Callers pass these ints to Android
 * resource lookups to get the actual color. R here is this package's own generated class, because
 * no import names another one.
 */
package com.zoho.desksdkui;

/**
 * The class is abstract and has no abstract members, so it cannot be created with new, and its
 * fields are read statically.
 */
public abstract class ColorResources {
    /**
     * The three theme colors have no zd_ prefix. The zd_ fields after them run in name order.
     */
    public static final int colorAccent = R.color.colorAccent;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorPrimaryDark = R.color.colorPrimaryDark;

    /**
     * These values are resource ids, not ARGB colors. Using one directly where a color int is
     * expected gives the id's bits, not the resource's color.
     */
    public static final int zd_background_black = R.color.zd_background_black;
    public static final int zd_background_white = R.color.zd_background_white;
    public static final int zd_black = R.color.zd_black;
    public static final int zd_blue = R.color.zd_blue;
    /**
     * The zd_channel_icon_ group mixes names for colors (black, blue, green, red) with names for
     * directions (fwd, in, miss, out). Each is a separate resource and can resolve to its own
     * color.
     */
    public static final int zd_channel_icon_black = R.color.zd_channel_icon_black;
    public static final int zd_channel_icon_blue= R.color.zd_channel_icon_blue;
    public static final int zd_channel_icon_fwd_color = R.color.zd_channel_icon_fwd_color;
    public static final int zd_channel_icon_green = R.color.zd_channel_icon_green;
    public static final int zd_channel_icon_in_color = R.color.zd_channel_icon_in_color;
    public static final int zd_channel_icon_miss_color = R.color.zd_channel_icon_miss_color;
    public static final int zd_channel_icon_out_color = R.color.zd_channel_icon_out_color;
    public static final int zd_channel_icon_red = R.color.zd_channel_icon_red;
    public static final int zd_closed = R.color.zd_closed;
    public static final int zd_conversation_green = R.color.zd_conversation_green;
    public static final int zd_green = R.color.zd_green;
    public static final int zd_grey = R.color.zd_grey;
    public static final int zd_mail_address_bg = R.color.zd_mail_address_bg;
    public static final int zd_negative = R.color.zd_negative;
    public static final int zd_neutral = R.color.zd_neutral;
    public static final int zd_on_hold = R.color.zd_on_hold;
    public static final int zd_overdue_color = R.color.zd_overdue_color;
    public static final int zd_positive = R.color.zd_positive;
    public static final int zd_red = R.color.zd_red;
    public static final int zd_status_low = R.color.zd_status_low;
    public static final int zd_status_medium = R.color.zd_status_medium;
    public static final int zd_text_primary = R.color.zd_text_primary;
    public static final int zd_text_primary_invert = R.color.zd_text_primary_invert;
    public static final int zd_text_secondary = R.color.zd_text_secondary;
    public static final int zd_text_tertiary = R.color.zd_text_tertiary;
    public static final int zd_thread_mail = R.color.zd_thread_mail;
    public static final int zd_white = R.color.zd_white;
    public static final int zd_yellow = R.color.zd_yellow;
}
