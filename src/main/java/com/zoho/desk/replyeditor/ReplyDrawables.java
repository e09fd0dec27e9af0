/*
 * Exposes drawable resource ids from R.drawable for the reply editor: channel icons for Facebook,
 * mail and Twitter replies, including Twitter direct messages, the snippet and template icons,
 * outline error and success icons, a search icon and the snippet grid background.
 */
package com.zoho.desk.replyeditor;

public abstract class ReplyDrawables {

	public static final int z_ch_facebook = R.drawable.z_ch_facebook;
	public static final int z_ch_mail_replyview = R.drawable.z_ch_mail_replyview;
	public static final int z_ch_reply_twitter = R.drawable.z_ch_reply_twitter;
	public static final int z_ch_reply_twitter_dm = R.drawable.z_ch_reply_twitter_dm;
	public static final int zd_ch_snippet = R.drawable.zd_ch_snippet;
	public static final int zd_ch_template = R.drawable.zd_ch_template;
	public static final int zd_ic_outline_error = R.drawable.zd_ic_outline_error;
	public static final int zd_ic_outline_success = R.drawable.zd_ic_outline_success;
	public static final int zd_ic_search = R.drawable.zd_ic_search;
	public static final int zd_snippet_grid_bg = R.drawable.zd_snippet_grid_bg;

	public ReplyDrawables() {
	}
}
