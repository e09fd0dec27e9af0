/*
 * Re-exposes string resource ids as public static int constants. Each field copies the R.string
 * entry of the same name when the class initializes. Callers turn an id into text with Android
 * lookups such as Context.getString; the int is an id, not the text. R is this package's own
 * generated class, so each named string must exist among the resources merged into this module, or
 * the field does not compile.
 */
package com.zoho.desksdkui;

/**
 * The class is abstract, so it cannot be created with new, and it only holds static ids.
 */
public abstract class StringResources {

    /**
     * The first seven ids lack the zd_ prefix. ticket_add_a_comment has a zd_ticket_add_a_comment
     * counterpart further down; the two are separate resources and can hold different text.
     */
    public static final int add_comment = R.string.add_comment;
    public static final int fcr = R.string.fcr;
    /**
     * forty_eight_hours, seventy_two_hours and twenty_four_hours sit in name order, not duration
     * order. Code that lists them by duration must order them itself.
     */
    public static final int forty_eight_hours = R.string.forty_eight_hours;
    public static final int new_value = R.string.new_value;
    public static final int seventy_two_hours = R.string.seventy_two_hours;
    public static final int ticket_add_a_comment = R.string.ticket_add_a_comment;
    public static final int twenty_four_hours = R.string.twenty_four_hours;
    /**
     * From here each field carries the zd_ prefix, and the list runs in name order with case
     * ignored, with underscore sorting before letters. For example, zd_due_date comes before
     * zd_dueDate_updated_info. A duplicate field name would not compile.
     */
    public static final int zd_add_at_least_one_to_recipient = R.string.zd_add_at_least_one_to_recipient;
    public static final int zd_all_files = R.string.zd_all_files;
    public static final int zd_allow = R.string.zd_allow;
    public static final int zd_allow_access_to_your_storage = R.string.zd_allow_access_to_your_storage;
    public static final int zd_allow_access_to_your_storage_and_camera = R.string.zd_allow_access_to_your_storage_and_camera;
    public static final int zd_allow_access_to_your_storage_camera_and_audio = R.string.zd_allow_access_to_your_storage_camera_and_audio;
    public static final int zd_assignee_picture = R.string.zd_assignee_picture;
    public static final int zd_attachment_count = R.string.zd_attachment_count;
    public static final int zd_attachment_upload_error_msg = R.string.zd_attachment_upload_error_msg;
    /**
     * zd_bcc, zd_cc and zd_to are separate ids from zd_ticket_bcc, zd_ticket_cc and zd_ticket_to
     * further down. Changing the text of one leaves its counterpart as it is.
     */
    public static final int zd_bcc = R.string.zd_bcc;
    public static final int zd_camera = R.string.zd_camera;
    public static final int zd_cancel = R.string.zd_cancel;
    public static final int zd_cc = R.string.zd_cc;
    public static final int zd_channel_logo = R.string.zd_channel_logo;

    /**
     * zd_close and zd_ticket_closed are distinct ids, as are zd_delete and zd_menu_delete. Similar
     * names do not mean shared text.
     */
    public static final int zd_close = R.string.zd_close;
    public static final int zd_close_ticket_confirmation_info = R.string.zd_close_ticket_confirmation_info;

    public static final int zd_closed_time = R.string.zd_closed_time;
    public static final int zd_comment = R.string.zd_comment;
    /**
     * The zd_comment_editor_ ids (cancel, discard, discard_info, save, send) form a block separate
     * from the general zd_cancel, zd_discard, zd_save and zd_send ids.
     */
    public static final int zd_comment_editor_cancel = R.string.zd_comment_editor_cancel;
    public static final int zd_comment_editor_discard = R.string.zd_comment_editor_discard;
    public static final int zd_comment_editor_discard_info = R.string.zd_comment_editor_discard_info;

    public static final int zd_comment_editor_save = R.string.zd_comment_editor_save;
    public static final int zd_comment_editor_send = R.string.zd_comment_editor_send;
    public static final int zd_comment_not_empty = R.string.zd_comment_not_empty;
    public static final int zd_content_not_empty = R.string.zd_content_not_empty;
    public static final int zd_conversation = R.string.zd_conversation;
    public static final int zd_date = R.string.zd_date;
    /**
     * zd_day/zd_days and the pairs for hour, minute, month, second and year below are plain
     * R.string ids, not an R.plurals resource. Android does not choose the form by quantity, so
     * the caller has to pick the singular or the plural id itself.
     */
    public static final int zd_day = R.string.zd_day;
    public static final int zd_days = R.string.zd_days;
    public static final int zd_delete = R.string.zd_delete;

    /**
     * Each confirmation text ending in _confirmation_info has its own id: delete, delete_comment,
     * delete_thread, discard_thread, and further away close_ticket, spam and spam_contact.
     */
    public static final int zd_delete_comment_confirmation_info = R.string.zd_delete_comment_confirmation_info;
    public static final int zd_delete_confirmation_info = R.string.zd_delete_confirmation_info;
    public static final int zd_delete_thread = R.string.zd_delete_thread;
    public static final int zd_delete_thread_confirmation_info = R.string.zd_delete_thread_confirmation_info;
    public static final int zd_direct_message = R.string.zd_direct_message;
    public static final int zd_discard = R.string.zd_discard;
    public static final int zd_discard_draft = R.string.zd_discard_draft;
    public static final int zd_discard_thread_confirmation_info = R.string.zd_discard_thread_confirmation_info;

    /**
     * zd_displace_in_help_centre and zd_do_not_displace_in_help_centre are a pair of separate ids
     * rather than one string with a toggle.
     */
    public static final int zd_displace_in_help_centre = R.string.zd_displace_in_help_centre;
    public static final int zd_do_not_displace_in_help_centre = R.string.zd_do_not_displace_in_help_centre;
    public static final int zd_done = R.string.zd_done;
    public static final int zd_dot_separator = R.string.zd_dot_separator;
    public static final int zd_draft = R.string.zd_draft;

    /**
     * zd_due_date, zd_no_due_date and zd_on_due_date are three ids spread through the list by name
     * order.
     */
    public static final int zd_due_date = R.string.zd_due_date;
    /**
     * zd_dueDate_updated_info and, below, zd_enter_valid_mailIds are the two fields with capitals
     * inside their names. They must match the R.string names letter for letter.
     */
    public static final int zd_dueDate_updated_info = R.string.zd_dueDate_updated_info;

    public static final int zd_edit = R.string.zd_edit;
    public static final int zd_edit_draft = R.string.zd_edit_draft;
    public static final int zd_email = R.string.zd_email;
    public static final int zd_enter_valid_mailIds = R.string.zd_enter_valid_mailIds;
    /**
     * zd_extension_cancel and zd_extension_okay are separate from zd_cancel and from the
     * zd_no_extension_found_ pair below.
     */
    public static final int zd_extension_cancel = R.string.zd_extension_cancel;
    public static final int zd_extension_okay = R.string.zd_extension_okay;
    public static final int zd_facebook = R.string.zd_facebook;
    public static final int zd_file_count_exceeded = R.string.zd_file_count_exceeded;
    public static final int zd_file_size_exceeded = R.string.zd_file_size_exceeded;
    public static final int zd_forward = R.string.zd_forward;
    public static final int zd_forwarded_message = R.string.zd_forwarded_message;
    public static final int zd_from = R.string.zd_from;
    public static final int zd_gallery = R.string.zd_gallery;
    public static final int zd_hide_details = R.string.zd_hide_details;
    public static final int zd_hour = R.string.zd_hour;
    public static final int zd_hours = R.string.zd_hours;
    public static final int zd_late_by = R.string.zd_late_by;
    public static final int zd_left = R.string.zd_left;
    public static final int zd_mail_to = R.string.zd_mail_to;
    public static final int zd_mark_spam = R.string.zd_mark_spam;

    /**
     * zd_menu_delete, zd_menu_download and zd_menu_share carry a menu_ prefix and are distinct
     * from zd_delete and the other plain action ids.
     */
    public static final int zd_menu_delete = R.string.zd_menu_delete;
    public static final int zd_menu_download = R.string.zd_menu_download;
    public static final int zd_menu_share = R.string.zd_menu_share;
    public static final int zd_minute = R.string.zd_minute;
    public static final int zd_minutes = R.string.zd_minutes;
    public static final int zd_month = R.string.zd_month;
    public static final int zd_months = R.string.zd_months;
    /**
     * The zd_no_ ids run from zd_no_comment_available to zd_no_thread_available. zd_not_now sorts
     * after them because underscore orders before t.
     */
    public static final int zd_need_topic_status = R.string.zd_need_topic_status;
    public static final int zd_no_comment_available = R.string.zd_no_comment_available;
    public static final int zd_no_conversation_available = R.string.zd_no_conversation_available;
    public static final int zd_no_due_date = R.string.zd_no_due_date;
    public static final int zd_no_extension_found_description = R.string.zd_no_extension_found_description;
    public static final int zd_no_extension_found_title = R.string.zd_no_extension_found_title;
    public static final int zd_no_network = R.string.zd_no_network;
    public static final int zd_no_supported_application = R.string.zd_no_supported_application;
    public static final int zd_no_thread_available = R.string.zd_no_thread_available;
    public static final int zd_not_now = R.string.zd_not_now;
    public static final int zd_on_due_date = R.string.zd_on_due_date;
    public static final int zd_on_hold_time = R.string.zd_on_hold_time;
    public static final int zd_on_ticket_available = R.string.zd_on_ticket_available;
    public static final int zd_others = R.string.zd_others;
    /**
     * The zd_post_ ids are separate per target (comment, reply, forum, tweet). zd_tweet and
     * zd_twitter_dm further down are separate ids as well.
     */
    public static final int zd_post_comment = R.string.zd_post_comment;
    public static final int zd_post_reply = R.string.zd_post_reply;
    public static final int zd_post_to_forum = R.string.zd_post_to_forum;
    public static final int zd_post_tweet = R.string.zd_post_tweet;
    public static final int zd_priority = R.string.zd_priority;
    public static final int zd_private = R.string.zd_private;
    public static final int zd_private_visibility = R.string.zd_private_visibility;
    public static final int zd_public = R.string.zd_public;
    public static final int zd_refresh = R.string.zd_refresh;
    public static final int zd_remove = R.string.zd_remove;
    /**
     * The three zd_remove_cc_ ids (bottom_info, bottom_permission_info, top_info) are separate
     * strings, and callers decide which appear together.
     */
    public static final int zd_remove_cc_bottom_info = R.string.zd_remove_cc_bottom_info;
    public static final int zd_remove_cc_bottom_permission_info = R.string.zd_remove_cc_bottom_permission_info;
    public static final int zd_remove_cc_top_info = R.string.zd_remove_cc_top_info;
    public static final int zd_reply = R.string.zd_reply;
    public static final int zd_reply_all = R.string.zd_reply_all;

    /**
     * The zd_reply_ block mixes names ending in _hint (facebook_hint, hint, tweeter_hint) with
     * names such as zd_reply_editor_private and zd_reply_set_forum_status. The prefix alone does
     * not place an id in one group.
     */
    public static final int zd_reply_analyzing = R.string.zd_reply_analyzing;
    public static final int zd_reply_answered = R.string.zd_reply_answered;
    public static final int zd_reply_editor_discard_info = R.string.zd_reply_editor_discard_info;
    public static final int zd_reply_editor_private = R.string.zd_reply_editor_private;
    public static final int zd_reply_facebook_hint = R.string.zd_reply_facebook_hint;
    public static final int zd_reply_hint = R.string.zd_reply_hint;
    public static final int zd_reply_implemented = R.string.zd_reply_implemented;
    public static final int zd_reply_in_progress = R.string.zd_reply_in_progress;
    public static final int zd_reply_maybe_later = R.string.zd_reply_maybe_later;
    public static final int zd_reply_need_more_info = R.string.zd_reply_need_more_info;
    public static final int zd_reply_not_a_problem = R.string.zd_reply_not_a_problem;
    public static final int zd_reply_set_forum_status = R.string.zd_reply_set_forum_status;
    public static final int zd_reply_solved = R.string.zd_reply_solved;
    public static final int zd_reply_temporary_fix = R.string.zd_reply_temporary_fix;
    public static final int zd_reply_tweeter_hint = R.string.zd_reply_tweeter_hint;
    public static final int zd_reply_un_answered = R.string.zd_reply_un_answered;
    public static final int zd_reply_under_review = R.string.zd_reply_under_review;
    public static final int zd_reply_will_not_implement = R.string.zd_reply_will_not_implement;
    public static final int zd_reply_working_on_it = R.string.zd_reply_working_on_it;
    /**
     * zd_resend_thread, zd_retry and zd_try_again below are three separate ids. The drawable
     * zd_ic_resend is a different resource type.
     */
    public static final int zd_resend_thread = R.string.zd_resend_thread;
    public static final int zd_retry = R.string.zd_retry;
    public static final int zd_save = R.string.zd_save;
    public static final int zd_save_and_send = R.string.zd_save_and_send;
    public static final int zd_save_draft = R.string.zd_save_draft;
    /**
     * zd_search_snippet and zd_search_template match zd_snippet_default and zd_template_default,
     * and the zd_ch_snippet and zd_ch_template drawables, by name only.
     */
    public static final int zd_search_snippet = R.string.zd_search_snippet;
    public static final int zd_search_template = R.string.zd_search_template;
    public static final int zd_second = R.string.zd_second;
    public static final int zd_seconds = R.string.zd_seconds;
    public static final int zd_select_picture = R.string.zd_select_picture;
    public static final int zd_send = R.string.zd_send;
    public static final int zd_send_draft = R.string.zd_send_draft;
    public static final int zd_send_via_custom_channel = R.string.zd_send_via_custom_channel;
    public static final int zd_settings = R.string.zd_settings;
    public static final int zd_show_details = R.string.zd_show_details;
    public static final int zd_snippet_default = R.string.zd_snippet_default;

    /**
     * zd_something_went_wrong and its _description match the view ids zdSomethingWentWrongText and
     * zdSomethingWentWrongDescription by name. The text and the view each have their own int.
     */
    public static final int zd_something_went_wrong = R.string.zd_something_went_wrong;
    public static final int zd_something_went_wrong_description = R.string.zd_something_went_wrong_description;
    public static final int zd_spam_confirmation_info = R.string.zd_spam_confirmation_info;
    public static final int zd_spam_contact_confirmation_info = R.string.zd_spam_contact_confirmation_info;
    public static final int zd_spam_contact_legend = R.string.zd_spam_contact_legend;

    /**
     * zd_status and zd_status_updated_info are two ids; the second is not built from the first.
     */
    public static final int zd_status = R.string.zd_status;
    public static final int zd_status_updated_info = R.string.zd_status_updated_info;
    public static final int zd_subject = R.string.zd_subject;
    public static final int zd_template_default = R.string.zd_template_default;

    /**
     * zd_the_address_is_invalid, zd_enter_valid_mailIds and zd_to_address_missing are separate
     * ids, one per message.
     */
    public static final int zd_the_address_is_invalid = R.string.zd_the_address_is_invalid;
    public static final int zd_thread = R.string.zd_thread;
    public static final int zd_ticket_add_a_comment = R.string.zd_ticket_add_a_comment;
    public static final int zd_ticket_bcc = R.string.zd_ticket_bcc;
    public static final int zd_ticket_cc = R.string.zd_ticket_cc;
    public static final int zd_ticket_closed = R.string.zd_ticket_closed;

    /**
     * zd_ticket_comment_ (add, delete, update) and zd_ticket_thread_ (add, discard, update) give
     * each action its own id, alongside zd_ticket_deleted and zd_ticket_mark_spam.
     */
    public static final int zd_ticket_comment_add = R.string.zd_ticket_comment_add;
    public static final int zd_ticket_comment_delete = R.string.zd_ticket_comment_delete;
    public static final int zd_ticket_comment_update = R.string.zd_ticket_comment_update;
    public static final int zd_ticket_deleted = R.string.zd_ticket_deleted;
    public static final int zd_ticket_from = R.string.zd_ticket_from;
    public static final int zd_ticket_mark_spam = R.string.zd_ticket_mark_spam;
    public static final int zd_ticket_thread_add = R.string.zd_ticket_thread_add;
    public static final int zd_ticket_thread_discard = R.string.zd_ticket_thread_discard;
    public static final int zd_ticket_thread_update = R.string.zd_ticket_thread_update;
    public static final int zd_ticket_to = R.string.zd_ticket_to;
    public static final int zd_to = R.string.zd_to;
    /**
     * zd_to_address_missing and zd_add_at_least_one_to_recipient near the top are distinct ids
     * that sit far apart in name order.
     */
    public static final int zd_to_address_missing = R.string.zd_to_address_missing;
    public static final int zd_try_again = R.string.zd_try_again;
    public static final int zd_tweet = R.string.zd_tweet;
    public static final int zd_twitter_dm = R.string.zd_twitter_dm;
    public static final int zd_unauthorized = R.string.zd_unauthorized;
    public static final int zd_video = R.string.zd_video;
    /**
     * The list ends with zd_year and zd_years. A new string needs its resource entry and a field
     * here in name order, and the field does not compile until R.string has the entry.
     */
    public static final int zd_year = R.string.zd_year;
    public static final int zd_years = R.string.zd_years;
}
