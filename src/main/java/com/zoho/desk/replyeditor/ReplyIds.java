/*
 * Re-exports view ids from R.id as public static constants for the reply editor, so its reply,
 * snippet and template views can be looked up through one class. The constants fall into groups by
 * name: the From, To, Cc and Bcc address rows with their chip groups, edit texts, dividers, labels
 * and stencils; the mail address list; the snippet and template searches and lists; the error and
 * retry views; the rich-text editor, quick actions and bottom action bar; and the app bar, toolbar
 * and scroll containers. Each value is taken directly from the R.id field of the same name.
 */
package com.zoho.desk.replyeditor;

public abstract class ReplyIds {

	public static final int attachment_count = R.id.attachment_count;
	public static final int attachment_icon = R.id.attachment_icon;
	public static final int cancel = R.id.cancel;
	public static final int discard = R.id.discard;
	public static final int et_snippet_search = R.id.et_snippet_search;
	public static final int et_template_search = R.id.et_template_search;
	public static final int icon = R.id.icon;
	public static final int loader = R.id.loader;
	public static final int name = R.id.name;
	public static final int remove = R.id.remove;
	public static final int save = R.id.save;
	public static final int title = R.id.title;
	public static final int tvZDRetry = R.id.tvZDRetry;
	public static final int tvZDSomethingWentWrong = R.id.tvZDSomethingWentWrong;
	/**
	 * Ids for the From spinner, the keyboard and stencil wrappers, the app bar and the topic
	 * status view.
	 */
	public static final int zdReplyFromSpinner = R.id.zdReplyFromSpinner;
	public static final int zdReplyKeyboardWrapper = R.id.zdReplyKeyboardWrapper;
	public static final int zdReplyStencilWrapper = R.id.zdReplyStencilWrapper;
	public static final int zdReplyAppBarLayout = R.id.zdReplyAppBarLayout;
	public static final int zdReplyTopicStatus = R.id.zdReplyTopicStatus;
	public static final int zdReplyRecipientLayout = R.id.zdReplyRecipientLayout;
	/**
	 * The To, Cc and Bcc rows each get three ids in the same order: chip group, divider and edit
	 * text.
	 */
	public static final int zdReplyToChipGroup = R.id.zdReplyToChipGroup;
	public static final int zdReplyToDivider = R.id.zdReplyToDivider;
	public static final int zdReplyToEditText = R.id.zdReplyToEditText;
	public static final int zdReplyCcChipGroup = R.id.zdReplyCcChipGroup;
	public static final int zdReplyCcDivider = R.id.zdReplyCcDivider;
	public static final int zdReplyCcEditText = R.id.zdReplyCcEditText;
	public static final int zdReplyBccChipGroup = R.id.zdReplyBccChipGroup;
	public static final int zdReplyBccDivider = R.id.zdReplyBccDivider;
	public static final int zdReplyBccEditText = R.id.zdReplyBccEditText;
	public static final int zdReplySubmit = R.id.zdReplySubmit;
	/**
	 * Ids inside one mail address item: its parent, name, mail id and image.
	 */
	public static final int zdReplyMailAddressItemParent = R.id.zdReplyMailAddressItemParent;
	public static final int zdReplyMailAddressName = R.id.zdReplyMailAddressName;
	public static final int zdReplyMailAddressMailId = R.id.zdReplyMailAddressMailId;
	public static final int zdReplyMailAddressImage = R.id.zdReplyMailAddressImage;
	public static final int zdReplyCoordinatorLayout = R.id.zdReplyCoordinatorLayout;
	public static final int zdReplyScrollView = R.id.zdReplyScrollView;
	public static final int zdReplyEditorParent = R.id.zdReplyEditorParent;
	/**
	 * Contact selection ids, then the snippet and template lists, each with its empty-state view
	 * and list.
	 */
	public static final int select_contact = R.id.select_contact;
	public static final int select_contact_layout = R.id.select_contact_layout;
	public static final int select_permission_contact = R.id.select_permission_contact;
	public static final int noSnippet = R.id.noSnippet;
	public static final int rvSnippet = R.id.rvSnippet;
	public static final int snippetLayout = R.id.snippetLayout;
	public static final int noTemplate = R.id.noTemplate;
	public static final int rvTemplate = R.id.rvTemplate;
	public static final int zdReplyQuickActionWrapper = R.id.zdReplyQuickActionWrapper;
	/**
	 * Stencil and divider ids for the From row, then the mail address list's wrappers, loader,
	 * RecyclerView and divider.
	 */
	public static final int zdReplyFromAddressStencil = R.id.zdReplyFromAddressStencil;
	public static final int zdReplyFromStencil = R.id.zdReplyFromStencil;
	public static final int zdReplyFromDivider = R.id.zdReplyFromDivider;
	public static final int zdReplyMailAddressListWrapper = R.id.zdReplyMailAddressListWrapper;
	public static final int zdReplyMailAddressListParentWrapper = R.id.zdReplyMailAddressListParentWrapper;
	public static final int zdReplyMailAddressListLoader = R.id.zdReplyMailAddressListLoader;
	public static final int zdReplyMailAddressRecyclerView = R.id.zdReplyMailAddressRecyclerView;
	public static final int zdReplyMailAddressDivider = R.id.zdReplyMailAddressDivider;
	public static final int zdReplyVisibilityCheckBox = R.id.zdReplyVisibilityCheckBox;
	public static final int zdReplyStencilLayout = R.id.zdReplyStencilLayout;
	public static final int zdSnippetTitle = R.id.zdSnippetTitle;
	public static final int leftSearchIcon = R.id.leftSearchIcon;
	public static final int rightDeleteIcon = R.id.rightDeleteIcon;
	public static final int zdFromLayout = R.id.zdFromLayout;
	public static final int zdReplyFromLabel = R.id.zdReplyFromLabel;
	/**
	 * These three share their names with constants in CommentEditorIds but are read from this
	 * package's R class.
	 */
	public static final int zdShowFunctionalities = R.id.zdShowFunctionalities;
	public static final int zdRtFeatures = R.id.zdRtFeatures;
	public static final int zdRtDivider = R.id.zdRtDivider;
	public static final int image_view = R.id.image_view;
	public static final int from_label = R.id.from_label;
	/**
	 * Error-state containers, used alongside tvZDSomethingWentWrong and tvZDRetry above.
	 */
	public static final int llZDSomethingWentWrong = R.id.llZDSomethingWentWrong;
	public static final int rlZDSomethingWentWrong = R.id.rlZDSomethingWentWrong;
	/**
	 * Label and stencil ids for the To, Cc and Bcc rows, in that order.
	 */
	public static final int zdReplyToLabel = R.id.zdReplyToLabel;
	public static final int zdReplyToStencil = R.id.zdReplyToStencil;
	public static final int zdReplyCcLabel = R.id.zdReplyCcLabel;
	public static final int zdReplyCcStencil = R.id.zdReplyCcStencil;
	public static final int zdReplyBccLabel = R.id.zdReplyBccLabel;
	public static final int zdReplyBccStencil = R.id.zdReplyBccStencil;
	/**
	 * Rich-text editor container and editor, then the quick action divider and the bottom action
	 * bar's drop-down, divider, stencil and text.
	 */
	public static final int zdReplyRichTextEditorParent = R.id.zdReplyRichTextEditorParent;
	public static final int zdReplyRichTextEditor = R.id.zdReplyRichTextEditor;
	public static final int zdQuickActionDivider = R.id.zdQuickActionDivider;
	public static final int zdReplyBottomActionDropDown = R.id.zdReplyBottomActionDropDown;
	public static final int zdReplyBottomDivider = R.id.zdReplyBottomDivider;
	public static final int zdReplyBottomStencil = R.id.zdReplyBottomStencil;
	public static final int zdReplyBottomActionText = R.id.zdReplyBottomActionText;
	public static final int conversation_type = R.id.conversation_type;
	/**
	 * Collapsing toolbar and toolbar ids, followed by the heading and divider ids.
	 */
	public static final int zdReplyCollapsingToolbarLayout = R.id.zdReplyCollapsingToolbarLayout;
	public static final int zdReplyToolbar = R.id.zdReplyToolbar;
	public static final int heading = R.id.heading;
	public static final int divider = R.id.divider;

	public ReplyIds() {
	}
}
