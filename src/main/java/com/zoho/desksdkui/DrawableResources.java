/*
 * Re-exposes drawable resource ids as public static int constants. Each field copies the
 * R.drawable entry of the same name when the class is initialized. A caller hands one of these
 * ints to a view or resource lookup, and Android loads the drawable; the int itself holds no image
 * data. The names use the prefixes z_ch_, zd_bg_, zd_ch_ and zd_ic_, and fields stay in name order
 * within the list.
 */
package com.zoho.desksdkui;

/**
 * The class is abstract, so it cannot be constructed directly, and the constants are reached
 * statically.
 */
public abstract class DrawableResources {
    /**
     * z_ch_ channel icons come as a base id plus, for some channels, _in, _out, _miss or _fwd
     * variants. The set differs per channel: chat has _in and _miss but no _out, so there is no
     * chat outgoing id here.
     */
    public static final int z_ch_chat = R.drawable.z_ch_chat;
    public static final int z_ch_chat_in = R.drawable.z_ch_chat_in;
    public static final int z_ch_chat_miss = R.drawable.z_ch_chat_miss;
    public static final int z_ch_draft = R.drawable.z_ch_draft;

    /**
     * z_ch_feedback and z_ch_feedback_widget are separate ids with no _in or _out forms, unlike
     * facebook and forums beside them.
     */
    public static final int z_ch_facebook = R.drawable.z_ch_facebook;
    public static final int z_ch_facebook_in = R.drawable.z_ch_facebook_in;
    public static final int z_ch_facebook_out = R.drawable.z_ch_facebook_out;
    public static final int z_ch_feedback = R.drawable.z_ch_feedback;
    public static final int z_ch_feedback_widget = R.drawable.z_ch_feedback_widget;
    public static final int z_ch_forums = R.drawable.z_ch_forums;
    public static final int z_ch_forums_in = R.drawable.z_ch_forums_in;
    public static final int z_ch_forums_out = R.drawable.z_ch_forums_out;
    /**
     * Mail is the only z_ch_ channel here with a _fwd variant alongside _in and _out.
     */
    public static final int z_ch_mail = R.drawable.z_ch_mail;
    public static final int z_ch_mail_fwd = R.drawable.z_ch_mail_fwd;
    public static final int z_ch_mail_in = R.drawable.z_ch_mail_in;
    public static final int z_ch_mail_out = R.drawable.z_ch_mail_out;

    public static final int z_ch_phone = R.drawable.z_ch_phone;
    public static final int z_ch_phone_in = R.drawable.z_ch_phone_in;
    public static final int z_ch_phone_out = R.drawable.z_ch_phone_out;
    public static final int z_ch_property_box = R.drawable.z_ch_property_box;

    public static final int z_ch_twitter = R.drawable.z_ch_twitter;
    public static final int z_ch_twitter_in = R.drawable.z_ch_twitter_in;
    public static final int z_ch_twitter_out = R.drawable.z_ch_twitter_out;
    /**
     * Web has an _in variant and no _out. From zd_bg_circular_gradient on, the names switch from
     * the z_ to the zd_ prefix.
     */
    public static final int z_ch_web = R.drawable.z_ch_web;
    public static final int z_ch_web_in = R.drawable.z_ch_web_in;
    public static final int zd_bg_circular_gradient = R.drawable.zd_bg_circular_gradient;
    public static final int zd_bg_divider = R.drawable.zd_bg_divider;
    public static final int zd_bg_ripple_with_theme_variant = R.drawable.zd_bg_ripple_with_theme_variant;
    public static final int zd_bg_rounded_corner_20_black = R.drawable.zd_bg_rounded_corner_20_black;
    public static final int zd_button_background = R.drawable.zd_button_background;

    /**
     * zd_ch_attachment_ ids are split by file kind, with zd_ch_attachment_unknown beside them and
     * zd_ch_attachment as the bare base. Which file maps to which id is decided outside this
     * class.
     */
    public static final int zd_ch_attachment = R.drawable.zd_ch_attachment;
    public static final int zd_ch_attachment_audio = R.drawable.zd_ch_attachment_audio;
    public static final int zd_ch_attachment_css = R.drawable.zd_ch_attachment_css;
    public static final int zd_ch_attachment_html = R.drawable.zd_ch_attachment_html;
    public static final int zd_ch_attachment_img = R.drawable.zd_ch_attachment_img;
    public static final int zd_ch_attachment_pdf = R.drawable.zd_ch_attachment_pdf;
    public static final int zd_ch_attachment_txt = R.drawable.zd_ch_attachment_txt;
    public static final int zd_ch_attachment_unknown = R.drawable.zd_ch_attachment_unknown;
    public static final int zd_ch_attachment_video = R.drawable.zd_ch_attachment_video;
    public static final int zd_ch_attachment_xls = R.drawable.zd_ch_attachment_xls;
    public static final int zd_ch_attachment_zip = R.drawable.zd_ch_attachment_zip;
    public static final int zd_ch_circle = R.drawable.zd_ch_circle;

    public static final int zd_ch_comment = R.drawable.zd_ch_comment;
    public static final int zd_ch_down_arrow = R.drawable.zd_ch_down_arrow;
    public static final int zd_ch_lock = R.drawable.zd_ch_lock;
    public static final int zd_ch_more = R.drawable.zd_ch_more;
    public static final int zd_ch_more_horizontal = R.drawable.zd_ch_more_horizontal;
    public static final int zd_ch_premium = R.drawable.zd_ch_premium;
    public static final int zd_ch_snippet = R.drawable.zd_ch_snippet;
    public static final int zd_ch_template = R.drawable.zd_ch_template;

    /**
     * The zd_ch_thread_ ids (draft, failed, forward, in, out) are a set apart from the z_ch_mail_
     * direction icons above. Changing the resource behind one set leaves the other unchanged.
     */
    public static final int zd_ch_thread_draft = R.drawable.zd_ch_thread_draft;
    public static final int zd_ch_thread_failed = R.drawable.zd_ch_thread_failed;
    public static final int zd_ch_thread_forward = R.drawable.zd_ch_thread_forward;
    public static final int zd_ch_thread_in = R.drawable.zd_ch_thread_in;
    public static final int zd_ch_thread_out = R.drawable.zd_ch_thread_out;

    /**
     * The stems bold, bullet, color, italic, number, strike and underline also appear as R.id
     * values in IdResources, such as zd_bold. Those are a different resource type, so a drawable
     * id and a view id with the same stem are not interchangeable.
     */
    public static final int zd_ic_bold = R.drawable.zd_ic_bold;
    public static final int zd_ic_bullet = R.drawable.zd_ic_bullet;
    public static final int zd_ic_closefilled = R.drawable.zd_ic_closefilled;
    public static final int zd_ic_color = R.drawable.zd_ic_color;
    public static final int zd_ic_comment = R.drawable.zd_ic_comment;
    public static final int zd_ic_conversation = R.drawable.zd_ic_conversation;
    public static final int zd_ic_delete = R.drawable.zd_ic_delete;
    public static final int zd_ic_func = R.drawable.zd_ic_func;
    public static final int zd_ic_history_ticket_blueprint_applied = R.drawable.zd_ic_history_ticket_blueprint_applied;
    public static final int zd_ic_italic = R.drawable.zd_ic_italic;
    public static final int zd_ic_marketplace = R.drawable.zd_ic_marketplace;

    /**
     * zd_ic_no_network matches the zd_no_network layout and the zdNoNetworkIcon view id by name
     * only; this field holds just the drawable's id.
     */
    public static final int zd_ic_no_network = R.drawable.zd_ic_no_network;
    public static final int zd_ic_number = R.drawable.zd_ic_number;

    public static final int zd_ic_private = R.drawable.zd_ic_private;
    public static final int zd_ic_remove = R.drawable.zd_ic_remove;
    public static final int zd_ic_resend = R.drawable.zd_ic_resend;
    public static final int zd_ic_something_went_wrong = R.drawable.zd_ic_something_went_wrong;
    public static final int zd_ic_strike = R.drawable.zd_ic_strike;

    /**
     * To add a drawable, create its resource and a field here. The R.drawable reference does not
     * compile until the resource exists.
     */
    public static final int zd_ic_team_logo = R.drawable.zd_ic_team_logo;
    public static final int zd_ic_thread = R.drawable.zd_ic_thread;
    public static final int zd_ic_underline = R.drawable.zd_ic_underline;
}
