/*
 * Re-exports layout resource ids from R.layout for the reply editor: the reply, snippet and
 * template fragments and the smaller layouts listed with them, such as the action item, address
 * bar, agent mail item, attachment layout, bottom sheet, chip, image view, mail address spinner
 * and drop-down, save-draft layout, topic status item and view, snippet grid items and template
 * items.
 */
package com.zoho.desk.replyeditor;

public abstract class ReplyLayouts {

	/**
	 * zd_reply_stencil comes first, ahead of the three fragments; the snippet grid items and
	 * template items at the end match the snippet and template fragments by name.
	 */
	public static final int zd_reply_stencil = R.layout.zd_reply_stencil;
	public static final int fragment_zd_snippet = R.layout.fragment_zd_snippet;
	public static final int fragment_zd_template = R.layout.fragment_zd_template;
	public static final int fragment_zd_reply_view = R.layout.fragment_zd_reply_view;
	public static final int zd_reply_action_item = R.layout.zd_reply_action_item;
	public static final int zd_reply_address_bar_layout = R.layout.zd_reply_address_bar_layout;
	public static final int zd_reply_agent_mail_item = R.layout.zd_reply_agent_mail_item;
	public static final int zd_reply_attachment_layout = R.layout.zd_reply_attachment_layout;
	public static final int zd_reply_bottom_sheet = R.layout.zd_reply_bottom_sheet;
	public static final int zd_reply_cc_remove_layout = R.layout.zd_reply_cc_remove_layout;
	public static final int zd_reply_chip = R.layout.zd_reply_chip;
	public static final int zd_reply_image_view = R.layout.zd_reply_image_view;
	public static final int zd_reply_mail_address_drop_down_view = R.layout.zd_reply_mail_address_drop_down_view;
	public static final int zd_reply_mail_address_spinner = R.layout.zd_reply_mail_address_spinner;
	public static final int zd_reply_save_draft_layout = R.layout.zd_reply_save_draft_layout;
	public static final int zd_reply_topic_status_item = R.layout.zd_reply_topic_status_item;
	public static final int zd_reply_topic_status_view = R.layout.zd_reply_topic_status_view;
	public static final int zd_snippet_grid_items = R.layout.zd_snippet_grid_items;
	public static final int zd_template_items = R.layout.zd_template_items;

	public ReplyLayouts() {
	}
}
