/*
 * Re-exports view id values from R.id as public static constants for the comment editor, so its
 * code can look up views through this one class. The ids cover the agent and mention views, the
 * attachment count, the private/public switcher, the discard-draft prompt, the send button, the
 * rich-text feature bar, the at-mention list and quick actions. Each constant takes its value
 * directly from the R.id field of the same name.
 */
package com.zoho.desk.commenteditor;

public abstract class CommentEditorIds {

	public static final int agent = R.id.agent;
	public static final int agent_name = R.id.agent_name;
	public static final int attachment_count = R.id.attachment_count;
	public static final int attachments = R.id.attachments;
	public static final int divider = R.id.divider;
	public static final int wrapper = R.id.wrapper;
	public static final int zdCommentEditorKeyboardWrapper = R.id.zdCommentEditorKeyboardWrapper;
	public static final int zdCommentPrivatePublicSwitcherContainer = R.id.zdCommentPrivatePublicSwitcherContainer;
	public static final int zdCommentPrivatePublicSwitcherDropDown = R.id.zdCommentPrivatePublicSwitcherDropDown;
	public static final int zdCommentPrivatePublicSwitcherText = R.id.zdCommentPrivatePublicSwitcherText;
	/**
	 * The four ids with the zdCommentEditorDiscard prefix belong to the discard-draft prompt: its
	 * cancel and discard controls, its info text and its parent container.
	 */
	public static final int zdCommentEditorDiscardCancel = R.id.zdCommentEditorDiscardCancel;
	public static final int zdCommentEditorDiscardDiscard = R.id.zdCommentEditorDiscardDiscard;
	public static final int zdCommentEditorDiscardInfo = R.id.zdCommentEditorDiscardInfo;
	public static final int zdCommentEditorDiscardParent = R.id.zdCommentEditorDiscardParent;
	public static final int send = R.id.send;
	public static final int zdRtFeatures = R.id.zdRtFeatures;
	public static final int zdRtDivider = R.id.zdRtDivider;
	public static final int zdShowFunctionalities = R.id.zdShowFunctionalities;
	public static final int at_mention_list = R.id.at_mention_list;
	public static final int comment_editor = R.id.comment_editor;
	public static final int zd_at_mention_logo = R.id.zd_at_mention_logo;
	public static final int quick_actions = R.id.quick_actions;

	public CommentEditorIds() {
	}
}
