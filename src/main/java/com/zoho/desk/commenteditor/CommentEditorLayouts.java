/*
 * Re-exports the comment editor's layout resource ids from R.layout: the comment view fragment,
 * the agent mention list item and the save-draft layout.
 */
package com.zoho.desk.commenteditor;

public abstract class CommentEditorLayouts {

	public static final int fragment_zdcomment_view = R.layout.fragment_zdcomment_view;
	public static final int zd_agent_mention_item = R.layout.zd_agent_mention_item;
	public static final int zd_comment_editor_save_draft_layout = R.layout.zd_comment_editor_save_draft_layout;

	public CommentEditorLayouts() {
	}
}
