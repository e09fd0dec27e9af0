/*
 * Runs the comments panel of the spreadsheet reader. It keeps the comment lists, page position and
 * visibility in a shared CommentsViewState and reacts to comment events from the workbook. The
 * compact layout shows listValuesData on the main page and detailedListValueData for the open
 * thread. The wide layout re-posts a filtered commentsMap so its observers redraw.
 * onResponseReceived routes each event code to list rebuilds, thread patches or avatar fetches,
 * and updatePageNumber keeps the page counter, navigation flags, title and grid position in step.
 * Avatars are requested once per zuid through CollaboratorHolder's request map and are read back
 * from SpreadsheetHolder's image cache.
 */
package com.zoho.sheet.android.reader.feature.comments

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.range.type.comments.CommentLikes
import com.zoho.sheet.android.data.workbook.range.type.comments.DiscussionDetails
import com.zoho.sheet.android.data.workbook.range.validator.RangeValidatorImpl
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.reader.feature.comments.usecase.CommentViewCountTextUpdateUseCase
import com.zoho.sheet.android.reader.feature.comments.usecase.CommentViewTypeValidationUseCase
import com.zoho.sheet.android.reader.feature.sheetlist.SheetSwitchState
import com.zoho.sheet.android.reader.feature.compose.ZSSideBarContainerState
import com.zoho.sheet.android.reader.feature.compose.ZSSideBarContainerState.ZSSideBarSection
import com.zoho.sheet.android.reader.feature.grid.GotoRange
import com.zoho.sheet.android.reader.feature.grid.GridViewState
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewState
import com.zoho.sheet.android.reader.feature.toolbar.AppbarMenu
import com.zoho.sheet.android.reader.feature.toolbar.ZSAppbarMenuOptionsViewState
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState
import com.zoho.sheet.android.reader.model.user.CollaboratorHolder
import com.zoho.sheet.android.reader.task.FetchPhotoUsingZUIDTask
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.lastElementOrNull
import com.zoho.sheet.android.utils.postValueT
import com.zoho.sheet.android.utils.pushValue
import com.zoho.sheet.android.utils.removeValue
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.animation.ZSSlideAnimationState
import java.util.Stack
import javax.inject.Inject
import javax.inject.Named

@ViewModelScope
open class CommentsViewModel @Inject constructor() : ZSBaseViewModel() {

    /**
     * These are named codes for views and status. The logic below compares discussionType,
     * adapterLayoutType and event codes with literal numbers rather than these names, so editing a
     * value here does not change those branches.
     */
    companion object {
        const val COMMENT = 2
        const val COMMENT_WITH_REPLY = 3
        const val DETAILED_COMMENT = 1
        const val EDIT_COMMENT = 5
        const val MAIN_COMMENT = 0
        const val COMMENT_STATUS = 4
        const val TYPE_RESOLVED = 1
        const val TYPE_REOPEN = 2
    }

    /**
     * Holds the item whose liked-by dialog was last opened or closed through
     * setShowLikedByListDialog.
     */
    private var currentLikesDiscussionDetails: DiscussionDetails? = null
    /**
     * Created in initTaskObserver. fetchPhotoWithZUID prepares tasks from its current value, so no
     * photo request is dispatched while it or its value is null.
     */
    var fetchPhotoUsingZUIDtaskObserver: TaskObserver<FetchPhotoUsingZUIDTask>? = null

    /**
     * Callbacks for views that own the add-comment UI. Every method defaults to a no-op, so a
     * listener overrides only what it needs and registers itself in commentsEventListener.
     */
    abstract class CommentsEventListener {

        open fun onEditCommentResult(commentText: String, info: DiscussionDetails) {
        }

        open fun onEditCommentResultExpanded(commentText: String, info: DiscussionDetails) {
        }

        /**
         * Called by updateCommentsOnSheetHide after the lists have been rebuilt and the sheet
         * names refreshed.
         */
        open fun updateAddCommentViewRange() {
        }

        /**
         * Called for each registered listener by dismissAddCommentViews.
         */
        open fun resetViewsOnClose() {
        }

        /**
         * Called by dismissCommentsSidePanel before the COMMENT section is taken out of the
         * sidebar stack.
         */
        open fun resetCommentRangeSelector() {
        }
    }

    /**
     * A single reused input object. getCommentViewType overwrites all four fields before each
     * call, so no value carries over from an earlier call.
     */
    private val commentViewValidationInput = object : CommentViewTypeValidationUseCase.CommentViewTypeUseCaseInput() {
        override var isReplyMode = false
        override var commentContent: String? = null
        override var adapterLayoutType = 0
        override var editComment = false
    }

    @Inject
    lateinit var commentViewTypeUseCase: CommentViewTypeValidationUseCase

    @Inject
    lateinit var likeViewvalidationUseCase: CommentViewCountTextUpdateUseCase

    /**
     * Source of discussions, sheets and permissions. getDiscussionDetails maps a discussion id to
     * its thread, and the code uses element 0 of each thread as the entry that represents it in
     * lists and filters.
     */
    @Inject
    lateinit var workbook: Workbook

    /**
     * The shared state holder. The aliases set in injectStates refer to its members, so writing
     * through an alias or through commentsViewState reaches the same object.
     */
    @Inject
    lateinit var commentsViewState: CommentsViewState

    @Inject
    lateinit var zsAppbarMenuOptionsViewState: ZSAppbarMenuOptionsViewState

    @Inject
    lateinit var zsToolbarViewState: ZSToolbarViewState

    @Inject
    lateinit var sheetListViewModel: ZSSheetListViewModel

    @Inject
    lateinit var sheetListViewState: ZSSheetListViewState

    /**
     * Its sideBarStackState decides which section sits on top of the side bar. Only the wide
     * layout observes it here.
     */
    @Inject
    lateinit var sidebarState: ZSSideBarContainerState

    /**
     * Listeners
     */
    val commentsEventListener: MutableList<CommentsEventListener> = mutableListOf()

    @Inject
    lateinit var fetchPhotoUsingZUIDTask: FetchPhotoUsingZUIDTask

    @Inject
    lateinit var gridViewState: GridViewState

    @Inject
    lateinit var olePresenterViewModel: ZSOlePresenterViewModel

    /**
     * Provides mainSelectionBoxProperty for refreshViews and receives gotoRange requests from
     * navigateToCell.
     */
    @Inject
    lateinit var gridViewViewModel: GridViewViewModel

    /**
     * This alias and the following lateinit fields are assigned in injectStates or
     * initStateObservers. Reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var showEditorAppbarMenuLiveData: LiveData<Boolean>

    lateinit var showCommentsViewLiveData: LiveData<Pair<Boolean, Boolean>>

    lateinit var mainCommentsTypeIndexLiveData: LiveData<Int>

    lateinit var enablePreviousNavigationLiveData: LiveData<Boolean>

    lateinit var enableNextNavigationLiveData: LiveData<Boolean>

    lateinit var docSelectedIndexLiveData: LiveData<Int>

    lateinit var detailedCommentsViewTitleLiveData: LiveData<String>

    lateinit var selectedDiscussionIdData: LiveData<String?>

    lateinit var showLikedByListDialog: LiveData<Pair<Boolean, String?>>

    /**
     * These are Compose snapshot lists. Adding or removing items is seen by observers directly,
     * unlike the LiveData fields, which need a new value posted.
     */
    lateinit var listValuesLiveData: SnapshotStateList<DiscussionDetails>

    lateinit var detailedListValuesData: SnapshotStateList<DiscussionDetails>

    /**
     * Maps discussion id to thread in insertion order. It serves both as the filtered view and as
     * the paging source, because getCurrentlySelectedList walks its values.
     */
    lateinit var commentsMap: LiveData<LinkedHashMap<String?, ArrayList<DiscussionDetails>>?>

    /**
     * Holds the discussion ids highlighted for the tapped cell. onTap can add several ids when
     * several threads cover the same range.
     */
    lateinit var activeCommentLiveData: SnapshotStateList<String?>

    /**
     * A pair of the current page index and the last index, as posted by updatePageNumber. For
     * example, the third of five threads gives (2, 4).
     */
    lateinit var pagePositionData: LiveData<Pair<Int, Int>>

    lateinit var showReplyLiveData: LiveData<DiscussionDetails?>

    lateinit var mainCommentsPageViewSlideAnimationLiveData: LiveData<ZSSlideAnimationState>

    lateinit var detailedCommentsPageViewSlideAnimationLiveData: LiveData<ZSSlideAnimationState>

    lateinit var scrollToItemPositionLiveData: LiveData<Int?>

    @Inject
    lateinit var zsToolbarViewModel: ZSToolbarViewModel

    @Inject
    lateinit var context: Context

    /**
     * The current user's id, injected by name as a StringBuffer. It is read with toString for
     * ownership checks and photo requests.
     */
    @Named
    @Inject
    lateinit var zuid: StringBuffer

    /**
     * Avatar size in pixels, read from user_avatar_dimension in initTaskObserver. It stays 0 for
     * any photo request made before that method runs.
     */
    var imgSize = 0
    /**
     * True unless the smallest_width_600dp resource is true. It chooses between the list-based
     * compact flow and the map-based wide flow throughout the class.
     */
    var isCompact: Boolean = true

    /**
     * -1 means no comment is being edited. setActiveComment stores the row index and
     * clearActiveComment resets it.
     */
    var editCommentPosition = -1
    /**
     * Type filter matched against discussionType. 0 includes every thread; otherwise only threads
     * whose first entry has this type are included.
     */
    var currentlySelectedType = COMMENT
    /**
     * -1 until updateAdapterType first runs. After that it is 2 while the main page state shows
     * and 3 otherwise, and the event branches use 3 to patch the open detailed thread instead of
     * the main list.
     */
    var adapterLayoutType = -1

    /**
     * The thread that is open or being replied to. Clicks, paging and showReplyComment set it;
     * leaving the detailed page clears it.
     */
    var replyDiscussionDetails: DiscussionDetails? = null
    var deleteDiscussionDetails: DiscussionDetails? = null

    /**
     * On an update with taskStatus 1, it clears the in-flight mark for that zuid so the photo can
     * be requested again. It then bounds the shared image cache and refreshes the likes dialog so
     * newly loaded avatars appear.
     */
    private val fetchPhotoObserver: Observer<FetchPhotoUsingZUIDTask> =
        Observer<FetchPhotoUsingZUIDTask> { value ->
            if (value.taskStatus == 1) {
                val collaboratorHolder = CollaboratorHolder.instance
                // The result data is asserted non-null, so a status-1 update without data throws
                // here.
                collaboratorHolder.removeImageRequestStatus(value.getResult().data!!.zuid())
                val spreadsheetHolder = SpreadsheetHolder.getInstance()
                spreadsheetHolder.cachedImages.trimToSize(2800)
                refreshLikesList()
            }
        }


    /**
     * Runs at injection. It chooses the layout mode, fills the sheet spinner names and attaches
     * the photo observer with observeForever, which has no lifecycle and stays attached until
     * removed explicitly.
     */
    @Inject
    fun injectListeners() {
        isCompact = !context.resources.getBoolean(R.bool.smallest_width_600dp)
        updateCommentsSheetList()
        // If initTaskObserver has not created the TaskObserver yet, this is skipped and no photo
        // updates are observed.
        if (fetchPhotoUsingZUIDtaskObserver != null) {
            fetchPhotoUsingZUIDtaskObserver!!.observeForever(fetchPhotoObserver)
        }
    }


    /**
     * In the wide layout only, keeps showCommentsViewData in step with the sidebar stack. COMMENT
     * on top shows the panel; any other section on top hides it. An empty stack changes nothing.
     */
    @Inject
    fun updateViewOnStackStateChange(sidebarState: ZSSideBarContainerState) {

        if (!isCompact) {
            // Registered with observeForever, so the observer stays active for as long as the
            // state object lives, independent of any view.
            sidebarState.sideBarStackState.observeForever(Observer { stack ->

                if (!stack!!.isEmpty()) {
                    if (stack.lastElementOrNull() == ZSSideBarSection.COMMENT) {
                        // The panel is switched on only when it is currently hidden. The return
                        // skips the hide branch; if the panel was already shown, the next check
                        // also fails because COMMENT is on top.
                        if (commentsViewState.showCommentsViewData.value?.first == false) {

                            commentsViewState.showCommentsViewData.value =
                                commentsViewState.showCommentsViewData.value?.copy(
                                    first = true, second = false
                                )
                            return@Observer
                        }
                    }
                    // Both branches reset second to false. copy on a null current value leaves the
                    // state null.
                    if (stack.lastElementOrNull() != null
                        && stack.lastElementOrNull() != ZSSideBarSection.COMMENT
                    ) {
                        commentsViewState.showCommentsViewData.value =
                            commentsViewState.showCommentsViewData.value?.copy(
                                first = false, second = false
                            )
                    }
                }
            })
        }
    }

    /**
     * Points each public alias at the matching CommentsViewState member. This must happen before
     * any alias is read by the UI or by methods such as getCommentsEmptyStateText and
     * changeUnreadStatus.
     */
    @Inject
    fun injectStates() {
        showEditorAppbarMenuLiveData = zsToolbarViewState.showEditorAppbarMenuData
        showCommentsViewLiveData = commentsViewState.showCommentsViewData
        mainCommentsTypeIndexLiveData = commentsViewState.mainCommentsTypeIndexData
        docSelectedIndexLiveData = commentsViewState.docSelectedIndexData
        detailedCommentsViewTitleLiveData = commentsViewState.detailedCommentsViewTitleData
        enablePreviousNavigationLiveData = commentsViewState.enablePreviousNavigationData
        enableNextNavigationLiveData = commentsViewState.enableNextNavigationData
        showLikedByListDialog = commentsViewState.showLikedByListDialogData
        selectedDiscussionIdData = commentsViewState.selectedDiscussionIdData
        listValuesLiveData = commentsViewState.listValuesData
        detailedListValuesData = commentsViewState.detailedListValueData
        commentsMap = commentsViewState.commentsMap
        activeCommentLiveData = commentsViewState.activeComment
        pagePositionData = commentsViewState.pagePositionData
        showReplyLiveData = commentsViewState.showReplies
        mainCommentsPageViewSlideAnimationLiveData =
            commentsViewState.showMainCommentsViewSlideAnimationState
        detailedCommentsPageViewSlideAnimationLiveData =
            commentsViewState.showDetailedCommentsViewSlideAnimationState
        scrollToItemPositionLiveData = commentsViewState.scrollToItemPosition
    }

    @Inject
    fun initStateObservers() {
        sheetSwitchState = sheetListViewState.sheetSwitchState
    }

    lateinit var sheetSwitchState: LiveData<SheetSwitchState?>

    /**
     * Open so subclasses can replace it. It creates the TaskObserver that injectListeners and
     * fetchPhotoWithZUID depend on, and reads the avatar size.
     */
    @Inject
    open fun initTaskObserver() {
        fetchPhotoUsingZUIDtaskObserver = TaskObserver(fetchPhotoUsingZUIDTask)
        imgSize =
            context.resources.getDimension(R.dimen.user_avatar_dimension).toInt()
    }

    /**
     * Sets the COMMENT appbar entry. The entry is forced off when an embedded object was last
     * clicked while the main selection box is enabled. Otherwise it is turned on only for
     * documents that are online, not remote, not on a cloud drive, unpublished, and commentable or
     * editable.
     */
    fun refreshViews() {
        val mainSelectionBoxProperty = gridViewViewModel.mainSelectionBoxProperty

        if (olePresenterViewModel.lastClickedObject != null && mainSelectionBoxProperty.isEnabled) {
            val appBarMenuMap = zsAppbarMenuOptionsViewState.appBarMenuMap
            appBarMenuMap[AppbarMenu.COMMENT] = false
            zsAppbarMenuOptionsViewState.appBarMenuMap = appBarMenuMap
            return
        }
        // When the permission checks fail, the existing COMMENT value in the map is left as it was
        // rather than set to false.
        val appBarMenuMap = zsAppbarMenuOptionsViewState.appBarMenuMap
        if (!workbook.isOffline() && !workbook.isRemote() && !workbook.isCloudDriveDoc() && !workbook.isPublished() && (workbook.isCommentable() == 1 || workbook.isEditable() == 1)) {
            appBarMenuMap[AppbarMenu.COMMENT] = true
        }
        zsAppbarMenuOptionsViewState.appBarMenuMap = appBarMenuMap
    }

    /**
     * Highlights every thread whose first comment covers exactly the tapped range on the given
     * sheet. It first clears the previous highlight and closes the replies. All four bounds must
     * match, so a comment on A1:B2 is not activated by tapping A1 alone.
     */
    fun onTap(activeCell: Range<SelectionProps>?, sheet: Sheet) {
        clearActiveComment()
        showReplyComment(null)
        // The map value is asserted non-null, so a tap before the map is populated throws.
        for (entry in commentsViewState.commentsMap.value!!.entries) {
            val splitRange =
                entry.value[0].commentedRange?.let {
                    GridUtils.getSplitRange(
                        it, workbook.getMaxPermittedRows(), workbook.getMaxPermittedCols()
                    )
                }
            // Skips threads with no parseable range, and threads whose first split part lacks
            // either the sheet part or the range part.
            if (splitRange != null && splitRange.isNotEmpty() && splitRange[0].first != null && splitRange[0].second != null) {
                val range =
                    GridUtils.convertToRange(
                        splitRange[0].second,
                        workbook.getMaxPermittedRows(), workbook.getMaxPermittedCols()
                    )
                val sheetId = entry.value[0].sheetId
                // The sheet's associated name is what sheetId holds, so that name is used for the
                // sheet comparison.
                if (range?.startRow == activeCell?.startRow && range?.startCol == activeCell?.startCol && range?.endCol == activeCell?.endCol && range?.endRow == activeCell?.endRow && sheetId == sheet.getAssociatedName()) addActiveComment(
                    entry.value[0]
                )
            }
        }
    }

    /**
     * Entry point for comment events. which is the event code, commentInfo the affected comment,
     * and position is not read. Events for comments on hidden sheets are dropped. Most branches
     * patch the open thread when adapterLayoutType is 3, otherwise rebuild the main list, and then
     * re-post the map in the wide layout.
     */
    open fun onResponseReceived(which: Int, commentInfo: DiscussionDetails?, position: Int) {
        val hiddenSheet = workbook.getSheet(commentInfo?.sheetId)
        if (hiddenSheet != null && hiddenSheet.isHidden()) {
            return
        }

        // The filter index defaults to 2 when unset. getCurrentlySelectedType keeps the old type
        // for any index outside 0 to 2, and updateAdapterType refreshes the layout type from the
        // animation state before branching.
        val mainSpinnerPosition = commentsViewState.mainCommentsTypeIndexData.value ?: 2
        currentlySelectedType = getCurrentlySelectedType(mainSpinnerPosition)

        val tempType = commentsViewState.mainCommentsTypeIndexData.value ?: 2
        currentlySelectedType = getCurrentlySelectedType(tempType)
        updateAdapterType()

        when (which) {
            // If the detailed page is open and the workbook still has this thread, the detailed
            // list is replaced with the workbook's copy and the counter and title are updated.
            // Otherwise the main list is rebuilt.
            25, 26 -> {
                if (adapterLayoutType == 3) {
                    if (commentInfo != null) {
                        val discussionDetails1 =
                            workbook.getDiscussionDetails()[commentInfo.discussionId]
                        if (discussionDetails1 != null) {
                            if (discussionDetails1.isNotEmpty()) {
                                commentsViewState.detailedListValueData.clear()
                                commentsViewState.detailedListValueData.addAll(
                                    discussionDetails1
                                )
                            }
                            updatePageNumber(discussionDetails1[0], false)
                            setDetailedCommentsViewTitle()
                        }
                    }
                } else {
                    updateList(currentlySelectedType)
                }
                notifyDataSetChangedExpanded()
            }

            // Requests the author's avatar only when the comment has content and no cached image
            // exists, then re-adds the shown items so observers refresh.
            0, 3, 4, 8 -> {
                val ownerId = commentInfo?.ownerId
                if (ownerId != null)
                    if (commentInfo?.commentContent != null && SpreadsheetHolder.getInstance().cachedImages.get(
                            ownerId
                        ) == null
                    ) fetchPhotoWithZUID(
                        ownerId, imgSize
                    )
                notifyDataSetChanged()
            }

            // In the detailed page, the comment is appended only when it belongs to the open
            // thread, judged by the first item's discussionId. In the wide layout, the thread is
            // removed from the map for code 1 unless the filter is 1, and for code 7 unless the
            // filter is 2.
            1, 7 -> {
                if (adapterLayoutType == 3) {
                    if (commentInfo != null) {
                        if (commentsViewState.detailedListValueData.size > 0) {
                            if (commentsViewState.detailedListValueData[0].discussionId == commentInfo.discussionId) {
                                commentsViewState.detailedListValueData.add(
                                    commentInfo
                                )
                            }
                        }
                    }
                } else {
                    updateList(currentlySelectedType)
                }
                if (commentInfo != null) {
                    setDetailedCommentsViewTitle()
                    if (!isCompact) {
                        if (currentlySelectedType != 1 && which == 1) {
                            // The map is changed in place here. notifyDataSetChangedExpanded below
                            // then posts a copy, so observers see the removal.
                            if (commentsViewState.commentsMap.value != null && !commentsViewState.commentsMap.value!!.isEmpty()) if (commentsViewState.commentsMap.value!!.containsKey(
                                    commentInfo.discussionId
                                )
                            ) commentsViewState.commentsMap.value!!.remove(
                                commentInfo.discussionId
                            )
                        } else if (which == 7 && currentlySelectedType != 2) {
                            if (commentsViewState.commentsMap.value != null && !commentsViewState.commentsMap.value!!.isEmpty()) if (commentsViewState.commentsMap.value!!.containsKey(
                                    commentInfo.discussionId
                                )
                            ) commentsViewState.commentsMap.value!!.remove(
                                commentInfo.discussionId
                            )
                        }
                    }
                }
                notifyDataSetChangedExpanded()
            }

            // Uses the same avatar check as above. It then appends the comment to the open thread
            // and recomputes the page counter when the ids match; outside the detailed page it
            // rebuilds the main list.
            2, 12 -> {
                val ownerId = commentInfo?.ownerId
                if (ownerId != null)
                    if (commentInfo?.commentContent != null && SpreadsheetHolder.getInstance().cachedImages.get(
                            ownerId
                        ) == null
                    ) fetchPhotoWithZUID(
                        ownerId, imgSize
                    )

                if (adapterLayoutType == 3) {
                    if (commentInfo != null) {
                        if (commentsViewState.detailedListValueData.size > 0) {
                            if (commentsViewState.detailedListValueData[0].discussionId == commentInfo.discussionId) {
                                commentsViewState.detailedListValueData.add(
                                    commentInfo
                                )
                                updatePageNumber(commentInfo, false)
                            }
                        }
                    }
                } else {
                    updateList(currentlySelectedType)
                }
                notifyDataSetChangedExpanded()
            }

            // In the detailed page, the comment is removed from the thread by equality; otherwise
            // the main list is rebuilt.
            5 -> {
                if (adapterLayoutType == 3) {
                    if (commentInfo != null) {
                        commentsViewState.detailedListValueData.remove(commentInfo)
                    }
                } else {
                    updateList(currentlySelectedType)

                }
                notifyDataSetChangedExpanded()
            }

            // If the thread is not in the map yet, a new map is posted with it as the first entry.
            // Outside the detailed page the main list is then rebuilt; inside it only the page
            // counter is recomputed.
            6 -> {
                val ownerId = commentInfo?.ownerId
                if (ownerId != null)
                    if (commentInfo?.commentContent != null && SpreadsheetHolder.getInstance().cachedImages.get(
                            ownerId
                        ) == null
                    ) fetchPhotoWithZUID(
                        ownerId, imgSize
                    )
                if (commentInfo != null) if (commentsViewState.commentsMap.value != null && !commentsViewState.commentsMap.value!!.containsKey(
                        commentInfo.discussionId
                    )
                ) {
                    // Inserting this key into a fresh LinkedHashMap before putAll is what places
                    // it ahead of the existing entries, which keep their order. The workbook's
                    // thread for this id is asserted non-null.
                    val map: LinkedHashMap<String?, ArrayList<DiscussionDetails>> =
                        LinkedHashMap()
                    map[commentInfo.discussionId] =
                        workbook.getDiscussionDetails()[commentInfo.discussionId]!!
                    map.putAll(commentsViewState.commentsMap.value!!)
                    commentsViewState.commentsMap.postValueT(map)
                }

                if (adapterLayoutType != 3) {
                    updateList(currentlySelectedType)
                    notifyDataSetChangedExpanded()
                } else {
                    if (commentsViewState.detailedListValueData.size > 0) {
                        updatePageNumber(commentsViewState.detailedListValueData.get(0), false)
                    }
                }
            }

            // Posts a copy of the map without this thread. If the open detailed thread is this
            // one, it is replaced by the first thread of the current filter and the
            // collaborator-delete alert flag is set. In the wide layout the flag is also set when
            // the thread was highlighted.
            9 -> {
                if (commentInfo != null) {
                    if (commentsViewState.commentsMap.value != null && commentsViewState.commentsMap.value!!.containsKey(
                            commentInfo.discussionId
                        )
                    ) {
                        // clone gives a shallow copy, so the map object observers already hold is
                        // not changed before the post.
                        @Suppress("UNCHECKED_CAST")
                        val map =
                            commentsViewState.commentsMap.value?.clone() as LinkedHashMap<String?, ArrayList<DiscussionDetails>>
                        map.remove(commentInfo.discussionId)
                        commentsViewState.commentsMap.postValueT(map)
                    }
                }

                if (adapterLayoutType == 3) {
                    if (commentInfo != null) {
                        if (commentsViewState.detailedListValueData.size > 0 && commentsViewState.detailedListValueData[0].discussionId == commentInfo.discussionId) {
                            commentsViewState.detailedListValueData.clear()
                            val secondList = getCurrentlySelectedList()
                            if (secondList.size > 0) {
                                val list =
                                    workbook.getDiscussionDetails()[secondList[0]]
                                if (list != null) commentsViewState.detailedListValueData.addAll(
                                    list
                                )
                            }
                            commentsViewState
                                .showCollabDeleteAlertData
                                .postValueT(
                                    commentsViewState.showCollabDeleteAlertData.value?.copy(
                                        first = true
                                    )
                                )
                        }
                        // Recomputes the page counter from whichever thread now sits at index 0 of
                        // the detailed list.
                        if (commentsViewState.detailedListValueData.size > 0) updatePageNumber(
                            commentsViewState.detailedListValueData[0],
                            false
                        )
                    }
                } else {
                    updateList(currentlySelectedType)
                }
                if (!isCompact) {
                    if (commentInfo != null) {
                        if (commentsViewState.activeComment.contains(commentInfo.discussionId)) commentsViewState.showCollabDeleteAlertData
                            .postValueT(
                                commentsViewState.showCollabDeleteAlertData.value?.copy(
                                    first = true
                                )
                            )
                    }
                }
            }

            // In the detailed page, the open thread is cleared for code 10 when the filter is not
            // 1, and for code 11 when the filter is not 2. The first thread of the current filter
            // list is then appended and paged. The wide layout removes the thread from the map
            // under the same conditions, but only when the filter is not 0.
            10, 11 -> {
                if (adapterLayoutType == 3) {
                    if (commentInfo != null) {
                        if (currentlySelectedType != 1 && which == 10) {
                            if (commentsViewState.detailedListValueData.size > 0 && commentsViewState.detailedListValueData[0].discussionId == commentInfo.discussionId) {
                                commentsViewState.detailedListValueData.clear()
                            }
                        } else if (which == 11 && currentlySelectedType != 2 && commentsViewState.detailedListValueData.size > 0 && commentsViewState.detailedListValueData[0].discussionId == commentInfo.discussionId) {
                            commentsViewState.detailedListValueData.clear()
                        }
                        val list = getCurrentlySelectedList()
                        if (list.size > 0) {
                            val discussionDetails =
                                workbook.getDiscussionDetails()[list[0]]
                            if (discussionDetails != null) commentsViewState.detailedListValueData.addAll(
                                discussionDetails
                            )
                            // Paging reads element 0. That is the open thread when it was not
                            // cleared above, and the first listed thread otherwise.
                            updatePageNumber(
                                commentsViewState.detailedListValueData[0],
                                false
                            )
                        }
                    }
                } else {
                    updateList(currentlySelectedType)
                }
                if (commentInfo != null) {
                    setDetailedCommentsViewTitle()
                    if (!isCompact && currentlySelectedType != 0) {
                        if (currentlySelectedType != 1 && which == 10) {
                            if (commentsViewState.commentsMap.value != null && !commentsViewState.commentsMap.value!!.isEmpty()) if (commentsViewState.commentsMap.value!!.containsKey(
                                    commentInfo.discussionId
                                )
                            ) commentsViewState.commentsMap.value!!.remove(
                                commentInfo.discussionId
                            )
                        } else if (which == 11 && currentlySelectedType != 2) {
                            if (commentsViewState.commentsMap.value != null && !commentsViewState.commentsMap.value!!.isEmpty()) if (commentsViewState.commentsMap.value!!.containsKey(
                                    commentInfo.discussionId
                                )
                            ) commentsViewState.commentsMap.value!!.remove(
                                commentInfo.discussionId
                            )
                        }
                    }
                }
                notifyDataSetChangedExpanded()
            }

            // Applies the avatar check. In the compact layout, if the thread is missing from the
            // map, the map is refilled in place from all workbook threads on visible sheets. The
            // wide layout refilters through updateListExpanded. The main list is rebuilt unless
            // the detailed page is open.
            13 -> {
                val ownerId = commentInfo?.ownerId
                if (ownerId != null)
                    if (commentInfo?.commentContent != null && SpreadsheetHolder.getInstance().cachedImages.get(
                            ownerId
                        ) == null
                    ) fetchPhotoWithZUID(
                        ownerId, imgSize
                    )
                if (isCompact && commentInfo != null) {
                    if (commentsViewState.commentsMap.value != null && !commentsViewState.commentsMap.value!!.containsKey(
                            commentInfo.discussionId
                        )
                    ) {
                        // The map is cleared and refilled in place without a post. Later list
                        // rebuilds in this branch read the new contents directly.
                        commentsViewState.commentsMap.value?.clear()
                        @Suppress("UNCHECKED_CAST")
                        val allComments =
                            workbook.getDiscussionDetails().clone() as LinkedHashMap<String?, ArrayList<DiscussionDetails>>
                        for (entry in allComments.entries) {
                            val sheet = workbook.getSheet(entry.value[0].sheetId)
                            if (sheet != null && !sheet.isHidden()) commentsViewState.commentsMap.value?.put(
                                entry.key, entry.value
                            )
                        }
                    }
                }
                if (!isCompact) {
                    updateListExpanded(currentlySelectedType)
                }
                if (adapterLayoutType != 3) {
                    updateList(currentlySelectedType)
                    notifyDataSetChangedExpanded()
                }
            }

            // Refills the map in place from every workbook thread. For each comment it attaches a
            // cached avatar or requests a missing one, but only when commentInfo has content. The
            // main list is rebuilt unless adapterLayoutType is 0.
            14 -> {
                commentsViewState.commentsMap.value?.clear()
                for (list in workbook.getDiscussionDetails().values) {
                    for (discussionDetails in list) {
                        val ownerId = discussionDetails.ownerId
                        if (ownerId != null) {
                            if (commentInfo?.commentContent != null) {
                                if (SpreadsheetHolder.getInstance().cachedImages
                                        .get(ownerId) != null
                                ) discussionDetails.ownerPhoto =
                                    SpreadsheetHolder.getInstance().cachedImages
                                        .get(ownerId)
                                else fetchPhotoWithZUID(
                                    ownerId,
                                    imgSize
                                )
                            }
                        }
                    }
                    // Each thread is keyed by its first comment's discussionId, whatever sheet it
                    // belongs to.
                    commentsViewState.commentsMap.value?.put(list[0].discussionId, list)
                }
                if (adapterLayoutType != 0) {
                    updateList(currentlySelectedType)
                }
            }

            else -> {
                // Any other code only re-adds the shown items and re-posts the map so observers
                // refresh.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Called after previousPage or nextPage has changed the index. It loads the thread at the
     * stored page index into the detailed list, recomputes the counter and makes that thread the
     * reply target. Nothing happens when pagePositionData is unset or the id is missing from
     * commentsMap.
     */
    private fun updateOnNavigation(pageList: ArrayList<String>) {
        if (commentsViewState.pagePositionData.value != null) {
            val discussionInfo = getDiscussionInfo(
                pageList[commentsViewState.pagePositionData.value?.first ?: 0]
            )
            if (discussionInfo != null) {
                if (updateListValue(pageList[commentsViewState.pagePositionData.value?.first ?: 0])) {
                    updatePageNumber(discussionInfo[0], false)
                    replyDiscussionDetails = discussionInfo[0]
                }
            }
        }
    }

    /**
     * Looks the key up in the filtered map, so a thread excluded by the current filter returns
     * null.
     */
    private fun getDiscussionInfo(pagerItem: String): ArrayList<DiscussionDetails>? {
        return if (commentsViewState.commentsMap.value != null) commentsViewState.commentsMap.value!![pagerItem] else null
    }


    /**
     * Maps the document spinner index to a sheet's associated name. It returns null when the index
     * is out of range or no sheet has that name, and callers treat null as no sheet filter. Index
     * 0 holds the whole-document label added by updateCommentsSheetList.
     */
    fun getSelectedSheetId(): String? {
        val sheetsList = commentsViewState.commentsSheetList
        var sheetId: String? = null
        if ((commentsViewState.docSelectedIndexData.value ?: 0) < sheetsList.size) {
            val sheet = workbook.getSheetByName(
                sheetsList[commentsViewState.docSelectedIndexData.value ?: 0]
            )
            if (sheet != null) {
                sheetId = sheet.getAssociatedName()
            }
        }
        return sheetId
    }

    /**
     * Lets each listener reset its range selector, then assigns a new stack without the COMMENT
     * section.
     */
    private fun dismissCommentsSidePanel() {
        commentsEventListener.forEach { lis ->
            lis.resetCommentRangeSelector()
        }

        // Remove comment section from side bar
        val stack = Stack<ZSSideBarSection>()
        stack.removeValue(ZSSideBarSection.COMMENT, sidebarState.sideBarStackState.value)
        // A new Stack object is assigned rather than the current one being edited, so observers of
        // sideBarStackState receive a changed value.
        sidebarState.sideBarStackState.value = stack
    }

    fun dismissAddCommentViews() {
        commentsEventListener.forEach { lis ->
            lis.resetViewsOnClose()
        }
    }

    /**
     * Maps a menu label back to an action code by comparing it with the same string resources
     * enableMoreOptions uses. The codes are 15 to 19 for reply, reopen, resolve, edit and delete,
     * and -1 for anything else. The labels must differ, since the first match wins.
     */
    fun getSelectedMoreOption(index: Int, spinnerList: List<String>): Int {
        val option = spinnerList[index]
        return if (option == context.resources.getString(R.string.reply_label)) {
            15
        } else if (option == context.resources.getString(R.string.reopen_label)) {
            16
        } else if (option == context.resources.getString(R.string.resolve_label)) {
            17
        } else if (option == context.resources.getString(R.string.edit_chart)) {
            18
        } else if (option == context.resources.getString(R.string.delete)) {
            19
        } else {
            -1
        }
    }

    /**
     * Copies the arguments into the shared input object and returns the view type the use case
     * computes from it.
     */
    fun getCommentViewType(
        comment: String?,
        editComment: Boolean,
        isReply: Boolean,
        adapterLayoutType: Int
    ): Int {
        commentViewValidationInput.apply {
            this.adapterLayoutType = adapterLayoutType
            this.commentContent = comment
            this.editComment = editComment
            this.isReplyMode = isReply
        }
        return commentViewTypeUseCase.getCommentViewType(commentViewValidationInput)
    }


    /**
     * Chooses the empty-state text. With a non-empty map, filter 1 and filter 2 get their own
     * messages. Otherwise, including filter 0, the whole-document message is returned only when
     * spinner index 0 is selected. For example, an empty map with sheet index 2 selected returns
     * null.
     */
    fun getCommentsEmptyStateText(): String? {
        if (commentsViewState.commentsMap.value != null && !commentsViewState.commentsMap.value!!.isEmpty()) {
            if (currentlySelectedType == 1) {
                return context.resources.getString(
                    R.string.no_resolved_comment_state
                )
            }
            if (currentlySelectedType == 2) {
                return context.resources.getString(
                    R.string.no_unresolved_comment_state
                )
            }
        }
        if (docSelectedIndexLiveData.value == 0) {
            return context.resources.getString(
                R.string.no_comment_spreadsheet_state
            )
        }

        return null
    }


    /**
     * Uses the avatar size read in initTaskObserver.
     */
    fun setFetchPhotoZuidData(zuid: String) {
        fetchPhotoWithZUID(zuid, imgSize)
    }

    fun setDocSelectedIndex(index: Int) {
        commentsViewState.docSelectedIndexData.value = index
    }

    fun setMainTypeSelectedIndex(index: Int) {
        commentsViewState.mainCommentsTypeIndexData.value = index
    }

    /**
     * Writes the same field as setMainTypeSelectedIndex; the detailed page shares the main filter
     * index.
     */
    private fun setDetailedCommentTypeSelectedIndex(index: Int) {
        commentsViewState.mainCommentsTypeIndexData.value = index
    }

    fun showCsView() {
        commentsViewState.showCommandSheetViewPager.value = true
    }

    /**
     * Replaces the highlight with a single id, which is null when item is null, and remembers the
     * row index for editing.
     */
    fun setActiveComment(item: DiscussionDetails?, index: Int) {
        commentsViewState.activeComment.clear()
        commentsViewState.activeComment.add(item?.discussionId)
        this.editCommentPosition = index
    }

    private fun addActiveComment(item: DiscussionDetails?) {
        commentsViewState.activeComment.add(item?.discussionId)
    }

    private fun clearActiveComment() {
        commentsViewState.activeComment.clear()
        editCommentPosition = -1
    }

    /**
     * Posts the filter index and the matching title. Any type other than 1 or 2 falls back to
     * index 0 with the general comments label.
     */
    private fun setDetailedCommentsViewTitle() {
        when (currentlySelectedType) {
            1 -> {
                commentsViewState.mainCommentsTypeIndexData.postValueT(1)
                commentsViewState.detailedCommentsViewTitleData.postValueT(context.resources.getString(R.string.resolved_comments))
            }

            2 -> {
                commentsViewState.mainCommentsTypeIndexData.postValueT(2)
                commentsViewState.detailedCommentsViewTitleData.postValueT(context.resources.getString(R.string.unresolved_comments))
            }

            else -> {
                commentsViewState.mainCommentsTypeIndexData.postValueT(0)
                commentsViewState.detailedCommentsViewTitleData.postValueT(context.resources.getString(R.string.comments_label))
            }
        }
    }

    /**
     * Re-adds the shown items so that observers of the list refresh.
     */
    private fun notifyDataSetChanged() {
        val list = ArrayList<DiscussionDetails>()
        // The items are copied first because clear would otherwise empty the only list holding
        // them. The list chosen follows adapterLayoutType, where 3 means the open detailed thread.
        if (adapterLayoutType == 3) {
            list.addAll(commentsViewState.detailedListValueData)
            commentsViewState.detailedListValueData.clear()
            commentsViewState.detailedListValueData.addAll(list)
        } else {
            list.addAll(commentsViewState.listValuesData)
            commentsViewState.listValuesData.clear()
            commentsViewState.listValuesData.addAll(list)
        }
        notifyDataSetChangedExpanded()
    }

    /**
     * Re-posts a copy of the comments map in the expanded layout so that observers refresh.
     */
    private fun notifyDataSetChangedExpanded() {
        // Only the wide layout re-posts. The map value is asserted non-null, and a new map object
        // is posted after a null so observers see a changed value.
        if (!isCompact) {
            val tempMap = LinkedHashMap<String?, ArrayList<DiscussionDetails>>()
            tempMap.putAll(commentsViewState.commentsMap.value!!)
            commentsViewState.commentsMap.postValueT(null)
            commentsViewState.commentsMap.postValueT(tempMap)
        }

    }

    /**
     * Does nothing for a comment without likes. Otherwise each like is appended to likesList, with
     * the cached photo copied in when present and a fetch started when absent, and the dialog is
     * opened. refreshLikesList fills in bitmaps as photos arrive. Items are appended to whatever
     * likesList already holds.
     */
    fun showLikedByList(item: DiscussionDetails) {
        JanalyticsEventUtil.addEvent("VIEW_LIKED_LIST", "zsandroid_comment_actions")
        if (item.likes.isNotEmpty()) {
            for (commentLike in item.likes) {
                val photo = SpreadsheetHolder.getInstance().cachedImages[commentLike.zuid]
                if (photo == null) {
                    commentsViewState.likesList.add(commentLike)
                    setFetchPhotoZuidData(commentLike.zuid)
                } else {
                    commentsViewState.likesList.add(
                        commentLike.copy(
                            bitmap = photo
                        )
                    )
                }
            }
            setShowLikedByListDialog(true, item)
        }
    }

    /**
     * second carries the replyId for a reply and the discussionId otherwise. copy on a null
     * current value leaves the dialog state null.
     */
    fun setShowLikedByListDialog(show: Boolean, item: DiscussionDetails?) {
        this.currentLikesDiscussionDetails = item
        commentsViewState.showLikedByListDialogData.value =
            commentsViewState.showLikedByListDialogData.value?.copy(
                first = show,
                second = if (item?.isReply == true) item.replyId else item?.discussionId
            )
    }

    /**
     * Indexes 0 to 2 map to the same type value and update the field. Any other index leaves
     * currentlySelectedType unchanged and returns it; for example, 5 with a current type of 2
     * returns 2.
     */
    fun getCurrentlySelectedType(index: Int): Int {
        when (index) {
            0 -> currentlySelectedType = 0
            1 -> currentlySelectedType = 1
            2 -> currentlySelectedType = 2
        }
        return currentlySelectedType
    }

    /**
     * This function will update the list which will be rendered
     */
    fun updateList(type: Int, selectedSheetId: String? = null) {
        // Rebuilds from commentsMap, not from the workbook, so the result is limited to what the
        // map currently holds. Each thread contributes only its first comment.
        commentsViewState.listValuesData.clear()
        for (entry in commentsViewState.commentsMap.value!!.values) {

            // && binds before ||, so the size check guards only the type comparison. A thread is
            // then kept when the sheet filter is null or matches, and when its sheet exists and is
            // not hidden.
            if (type == 0 || entry.size > 0 && entry[0].discussionType == type) {
                if ((selectedSheetId == null || (selectedSheetId == entry[0].sheetId))) {
                    val sheet = workbook.getSheet(entry[0].sheetId)
                    if (sheet != null && !sheet.isHidden()) {
                        commentsViewState.listValuesData.add(entry[0])
                    }
                }
            }
        }
    }

    /**
     * Clears the detailed list in every case, then fills it with the thread from the filtered map.
     * It returns false, leaving the list empty, when the id is absent.
     */
    private fun updateListValue(key: String): Boolean {
        var response = false
        commentsViewState.detailedListValueData.clear()

        val discussionInfo = getDiscussionInfo(key)
        if (discussionInfo != null) {
            commentsViewState.detailedListValueData.addAll(discussionInfo)
            response = true
        }
        return response
    }

    /**
     * Dispatches at most one request per zuid. The id is recorded in CollaboratorHolder's request
     * map, and fetchPhotoObserver removes it on completion so the photo can be requested again.
     */
    fun fetchPhotoWithZUID(zuid: String, imagesize: Int) {
        val collaboratorHolder = CollaboratorHolder.instance
        val imageRequestStatus = collaboratorHolder.imageRequestStatus

        // The mark is set even when no task could be prepared because the TaskObserver or its
        // value is null. Later calls for that zuid are then skipped until the mark is removed.
        if (!imageRequestStatus.containsKey(zuid)) {
            val task =
                fetchPhotoUsingZUIDtaskObserver?.value?.prepare(
                    object : FetchPhotoUsingZUIDTask.FetchPhotoUsingZUIDTaskData() {
                        override fun zuid(): String = zuid
                        // The requesting user's id, read from the injected StringBuffer.
                        override fun ownerZuid(): String = this@CommentsViewModel.zuid.toString()
                        override fun imageSize(): Int = imagesize
                    }
                )
            task?.dispatch()
            imageRequestStatus[zuid] = "1"
            collaboratorHolder.imageRequestStatus = imageRequestStatus
        }
    }

    /**
     * Opens a thread in the detailed page. It marks the thread read, loads its comments, updates
     * the counter and grid position, optionally slides to the detailed page, then refreshes the
     * layout type and title. updateAdapterType runs after the slide so it reads the new animation
     * state.
     */
    fun onCommentClick(
        info: DiscussionDetails,
        navigateView: Boolean = true,
        checkForHidden: Boolean = false,
    ) {
        JanalyticsEventUtil.addEvent("VIEW_DETAILED_COMMENT", "zsandroid_comment_actions")
        replyDiscussionDetails = info
        info.unread = false
        if (updateListValue(info.discussionId)) {
            updatePageNumber(info = info, checkForHidden = checkForHidden)
        }

        if (navigateView)
            mainToDetailedCommentView()
        updateAdapterType()

        setDetailedCommentsViewTitle()
    }

    /**
     * The wide-layout counterpart: it marks the thread read and makes it the reply target, without
     * loading the list, paging or sliding.
     */
    fun onCommentClickExpanded(info: DiscussionDetails) {
        replyDiscussionDetails = info
        info.unread = false
        updateAdapterType()
    }

    /**
     * Switches pages by posting copies of both animation states, keeping their other fields. A
     * null current state stays null, and that page does not change.
     */
    private fun mainToDetailedCommentView() {
        val mainComments_PageViewSlideAnimationState =
            commentsViewState.showMainCommentsViewSlideAnimationState.value
        commentsViewState.showMainCommentsViewSlideAnimationState.value =
            mainComments_PageViewSlideAnimationState?.copy(false, true, true)
        val detailedComments_PageViewSlideAnimationState =
            commentsViewState.showDetailedCommentsViewSlideAnimationState.value
        commentsViewState.showDetailedCommentsViewSlideAnimationState.value =
            detailedComments_PageViewSlideAnimationState?.copy(true, false)
    }

    /**
     * Returns 3 whenever the main page state is null or not shown, which is how the detailed page
     * is detected elsewhere.
     */
    private fun updateAdapterType() {
        adapterLayoutType =
            if (commentsViewState.showMainCommentsViewSlideAnimationState.value?.show == true) 2
            else 3
    }

    /**
     * When resetData is true, this first marks threads read and leaves the detailed page. It then
     * sets the visibility and pushes or removes the COMMENT sidebar section to match.
     */
    fun updateCommentsViewVisibility(visible: Boolean, resetData: Boolean = true) {
        if (resetData) this.resetData()

        commentsViewState.showCommentsViewData.value =
            commentsViewState.showCommentsViewData.value?.copy(
                first = visible
            )

        if (visible) {
            updateCommentsViewVisibilityExpanded()
        } else {
            dismissCommentsSidePanel()
        }
    }

    /**
     * Open so subclasses can replace it. It assigns a new stack object so sideBarStackState
     * observers fire, including the one registered in updateViewOnStackStateChange.
     */
    open fun updateCommentsViewVisibilityExpanded() {

        // Add comment section to side bar
        val stack = Stack<ZSSideBarSection>()
        stack.pushValue(ZSSideBarSection.COMMENT, sidebarState.sideBarStackState.value)
        sidebarState.sideBarStackState.value = stack
    }

    /**
     * Marks threads read and, if the detailed page is open, slides back to the main page,
     * refreshes the layout type and drops the reply target.
     */
    private fun resetData() {
        changeUnreadStatus()

        if (adapterLayoutType == 3) {
            onDetailedCommentBackIconClick()
            updateAdapterType()
            replyDiscussionDetails = null
        }
    }

    /**
     * Does nothing while the panel is hidden. Back from the detailed page rebuilds the main list
     * and returns to it. Back from the main page closes the panel without resetting data and shows
     * the command sheet pager.
     */
    open fun dispatchBackPress() {
        if (isCommentsViewVisible()) {
            changeUnreadStatus()
            if (adapterLayoutType == 3) {
                updateList(currentlySelectedType)
                onDetailedCommentBackIconClick()
                updateAdapterType()
                replyDiscussionDetails = null
            } else {
                updateCommentsViewVisibility(
                    false,
                    resetData = false
                )
                commentsViewState.showCommandSheetViewPager.value = true
            }
        }
    }

    /**
     * Finds the thread's index in the current filter list and posts (index, last index). If the
     * thread is not found, the previous index is kept with the new last index. For three ids with
     * this thread second, it posts (1, 2) and enables both buttons; with it first, it posts (0, 2)
     * and disables previous.
     */
    private fun updatePageNumber(info: DiscussionDetails, checkForHidden: Boolean = false) {
        val discussionId = info.discussionId
        val list = getCurrentlySelectedList()
        // If pagePositionData is null, newPosition stays null and both enable flags post true. An
        // empty list makes the last index -1.
        var newPosition = commentsViewState.pagePositionData.value?.copy(
            second = list.size - 1
        )

        for (i in list.indices) {
            if (discussionId == list[i]) {
                newPosition = newPosition?.copy(
                    first = i
                )
                break
            }
        }
        commentsViewState.pagePositionData.postValueT(newPosition)

        setDetailedCommentsViewTitle()
        // Moves the grid to the comment's range each time the counter changes, so paging also
        // scrolls the sheet.
        navigateToCell(info, checkForHidden = checkForHidden)
        commentsViewState.enablePreviousNavigationData
            .postValueT(
                !(newPosition?.first == 0)
            )
        commentsViewState.enableNextNavigationData
            .postValueT(
                !(
                        newPosition?.first == (list.size - 1))
            )
    }

    /**
     * Parses the comment's range and resolves the sheet from the range's sheet part, or the active
     * sheet when there is none. It checks the range against the workbook's limits and, if valid,
     * asks the grid to go there.
     */
    fun navigateToCell(
        info: DiscussionDetails,
        checkForHidden: Boolean = false,
    ) {
        val range =
            info.commentedRange?.let {
                GridUtils.getSplitRange(
                    it, workbook.getMaxPermittedRows(), workbook.getMaxPermittedCols()
                )
            }
        if (range != null && range.isNotEmpty()) {
            val sheetName = range[0].first
            @Suppress("UNCHECKED_CAST")
            val rangeValue =
                GridUtils.convertToRange(range[0].second, workbook.getMaxPermittedRows(), workbook.getMaxPermittedCols()) as Range<Any>
            val associatedName = if (sheetName != null) workbook.getSheetByName(sheetName)?.getAssociatedName() else workbook.getActiveSheet()?.getAssociatedName()

            // Validation uses the active sheet when the range names no sheet. The sheet id passed
            // to gotoRange then comes from the comment's own sheetId.
            if (RangeValidatorImpl(
                    associatedName,
                    workbook.getSheetList(),
                    rangeValue.toString(),
                    workbook.getMaxPermittedRows(),
                    workbook.getMaxPermittedCols()
                ).isValidRange
            ) {
                var sheetId: String? = null
                if (sheetName != null) {
                    val sheet: Sheet? = workbook.getSheetByName(sheetName)
                    if (sheet != null) sheetId = sheet.getAssociatedName()
                } else {
                    sheetId = info.sheetId
                }
                gridViewViewModel.gotoRange(GotoRange(sheetId, rangeValue, checkForHidden, false))
            }
        }
    }

    /**
     * Returns the ids of threads in commentsMap that pass the type filter and the sheet chosen in
     * the document spinner, in map order; this is the paging sequence. When the spinner entry
     * names no sheet, cSheetId is null and every sheet is included. Hidden sheets are not checked
     * here.
     */
    private fun getCurrentlySelectedList(): ArrayList<String> {
        val sheet = workbook.getSheetByName(
            commentsViewState.commentsSheetList[commentsViewState.docSelectedIndexData.value ?: 0]
        )
        val cSheetId: String? = sheet?.getAssociatedName()

        val currentlySelectedList: ArrayList<String> = ArrayList()
        for (entry in commentsViewState.commentsMap.value!!.values) {
            if (currentlySelectedType == 0 || entry[0].discussionType == currentlySelectedType) {
                if ((cSheetId == null || (cSheetId == entry[0].sheetId))) {
                    currentlySelectedList.add(entry[0].discussionId)
                }
            }
        }
        return currentlySelectedList
    }


    /**
     * Reverses mainToDetailedCommentView, using copies of both animation states.
     */
    private fun onDetailedCommentBackIconClick() {
        val detailedComments_PageViewSlideAnimationState =
            commentsViewState.showDetailedCommentsViewSlideAnimationState.value
        commentsViewState.showDetailedCommentsViewSlideAnimationState.value =
            detailedComments_PageViewSlideAnimationState?.copy(false, false)
        val mainComments_PageViewSlideAnimationState =
            commentsViewState.showMainCommentsViewSlideAnimationState.value
        commentsViewState.showMainCommentsViewSlideAnimationState.value =
            mainComments_PageViewSlideAnimationState?.copy(true, true, false)
    }

    /**
     * Works only while the likes dialog is shown. It rebuilds likesList with the current cached
     * bitmap for each zuid, so an image missing from the cache turns back to null.
     */
    private fun refreshLikesList() {
        if (commentsViewState.showLikedByListDialogData.value?.first == true) {
            val tempLikes = SnapshotStateList<CommentLikes>()
            for (commentLike in commentsViewState.likesList) {
                val cacheImg = SpreadsheetHolder.getInstance().cachedImages[commentLike.zuid]
                tempLikes.add(
                    commentLike.copy(
                        bitmap = cacheImg
                    )
                )
            }
            commentsViewState.likesList.clear()
            commentsViewState.likesList.addAll(tempLikes)
        }
    }


    /**
     * Stops at index 0. Otherwise it decrements the stored index and loads that thread. With
     * pagePositionData null, the copy is null and updateOnNavigation does nothing.
     */
    fun previousPage() {
        if (commentsViewState.pagePositionData.value != null && (commentsViewState.pagePositionData.value!!
                .first - 1) == -1) {
            return
        }

        val decrementPage =
            commentsViewState.pagePositionData
                .value?.copy(
                    first = (commentsViewState.pagePositionData
                        .value?.first)?.minus(
                        1
                    ) ?: 0
                )
        commentsViewState.pagePositionData.value = decrementPage
        updateOnNavigation(getCurrentlySelectedList())
    }

    /**
     * Advances only while the next index lies inside the current filter list; for example, index 4
     * of five ids does not move. The incremented index is asserted non-null, so pagePositionData
     * must be set. copy's first positional argument replaces the index.
     */
    fun nextPage() {

        val pageList = getCurrentlySelectedList()
        val currentPage = commentsViewState.pagePositionData
            .value?.first?.plus(1)
        if (currentPage!! < pageList.size) {
            val incrementPage =
                commentsViewState.pagePositionData.value?.copy(
                    (commentsViewState.pagePositionData.value?.first)?.plus(1) ?: 0
                )

            commentsViewState.pagePositionData.value = incrementPage
            updateOnNavigation(pageList)
        }
    }

    /**
     * Marks only the first comment of each thread in the filtered map as read. The map value is
     * asserted non-null.
     */
    private fun changeUnreadStatus() {

        val commentsMap: Map<String?, ArrayList<DiscussionDetails>> =
            this.commentsMap.value!!
        for (entry in commentsMap.entries) {
            entry.value[0].unread = false
        }
    }

    fun isCommentsViewVisible(): Boolean {
        return commentsViewState.showCommentsViewData.value?.first == true
    }

    /**
     * Compact setup. It refreshes the sheet names, rebuilds the list, derives the layout type,
     * then applies the document spinner filter, which rebuilds the list once more.
     */
    fun initValues() {
        updateCommentsSheetList()
        updateList(currentlySelectedType)
        updateAdapterType()
        updateListBasedOnDoc(
            docSelectedIndexLiveData.value ?: 0,
            commentsViewState.commentsSheetList
        )
    }

    /**
     * Wide setup, with the same order as initValues, using the map-based rebuilds.
     */
    fun initValuesExpanded() {
        updateCommentsSheetList()

        updateListExpanded(currentlySelectedType)

        updateAdapterType()
        updateListBasedOnDocExpanded(
            docSelectedIndexLiveData.value ?: 0, commentsViewState.commentsSheetList
        )
    }

    /**
     * Wide layout only. It clears the current map in place, then posts a new map of workbook
     * threads that pass the type, selected-sheet and visibility filters. Because the source is the
     * workbook, threads removed from the map earlier can come back.
     */
    fun updateListExpanded(type: Int = currentlySelectedType) {
        if (!isCompact) {
            commentsViewState.commentsMap.value?.clear()
            val tempMap =
                LinkedHashMap<String?, ArrayList<DiscussionDetails>>()

            // get selected sheet id
            val selectedSheetId = getSelectedSheetId()
            for (entry in workbook.getDiscussionDetails().entries) {

                if (type == 0 || entry.value.size > 0 && entry.value[0].discussionType == type) {
                    if (selectedSheetId == null || (selectedSheetId == (entry.value[0].sheetId))) {
                        val sheet = workbook.getSheet(entry.value[0].sheetId)
                        if (sheet != null && !sheet.isHidden())
                            tempMap.put(entry.key, entry.value)
                    }

                }
            }
            // A null is posted before the new map so observers receive a fresh object.
            commentsViewState.commentsMap.postValueT(null)
            commentsViewState.commentsMap.postValueT(tempMap)
        }
    }

    /**
     * Index 0 goes through updateList and other indexes through updateListBasedOnSheetId; both
     * apply the same filters. The sheet id is null when the index is out of range or the name has
     * no sheet.
     */
    fun updateListBasedOnDoc(
        index: Int,
        docSpinnerList: List<String>
    ) {
        var sheetId: String? = null
        if (index < docSpinnerList.size) {
            val sheet = workbook.getSheetByName(docSpinnerList[index])
            if (sheet != null) {
                sheetId = sheet.getAssociatedName()
            }
        }
        if (index == 0) updateList(currentlySelectedType, sheetId)
        else updateListBasedOnSheetId(currentlySelectedType, sheetId)
    }

    /**
     * Index 0 refilters for all sheets. Other indexes filter on the sheet's id, which is null when
     * the name matches no sheet.
     */
    fun updateListBasedOnDocExpanded(
        index: Int,
        docSpinnerList: List<String>
    ) {
        if (index != 0) {

            var sheetId: String? = null
            if (index < docSpinnerList.size) {
                val sheet: Sheet? = workbook.getSheetByName(docSpinnerList[index])
                if (sheet != null) {
                    sheetId = sheet.getAssociatedName()
                }
            }
            updateListBasedOnSheetIdExpanded(
                currentlySelectedType,
                sheetId
            )
        } else updateListExpanded(currentlySelectedType)
    }

    /**
     * Rebuilds the spinner entries: the whole-document label at index 0, then sheet names in the
     * workbook's order. A NullPointerException, including one from a null name, is caught; the
     * names collected before it are still published.
     */
    private fun updateCommentsSheetList() {
        val commentsSheetList: MutableList<String> = ArrayList()
        commentsSheetList.add(
            0,
            context.resources.getString(R.string.whole_document_label)
        )
        try {
            val orderedSheetPropertiesList = workbook.getOrderedSheetPropertiesList()
            if (orderedSheetPropertiesList != null) {
                for (sheetName in orderedSheetPropertiesList) {
                    commentsSheetList.add(
                        sheetName.name!!
                    )
                }
            }
        } catch (e: java.lang.NullPointerException) {
        }
        commentsViewState.commentsSheetList.clear()
        commentsViewState.commentsSheetList.addAll(commentsSheetList)
    }

    /**
     * Reruns setup for the current layout so threads on newly hidden sheets drop out. It refreshes
     * the sheet names and then lets listeners update their add-comment range.
     */
    fun updateCommentsOnSheetHide() {
        if (isCompact) {
            initValues()
        } else {
            initValuesExpanded()
        }
        updateCommentsSheetList()
        commentsEventListener.forEach { lis ->
            lis.updateAddCommentViewRange()
        }
    }

    /**
     * Uses the same filters as updateList, but collects the matches first and adds them with one
     * addAll. The list stays empty when nothing matches.
     */
    private fun updateListBasedOnSheetId(type: Int, selectedSheetId: String?) {
        commentsViewState.listValuesData.clear()

        val selectedSheetComments = ArrayList<DiscussionDetails>()
        for (entry in commentsViewState.commentsMap.value!!.values) {

            if (type == 0 || (entry.size > 0 && entry[0].discussionType == type)) {
                if (selectedSheetId == null || (selectedSheetId == entry[0].sheetId)) {
                    // Skip comments of hidden sheets
                    val sheet =
                        workbook.getSheet(entry[0].sheetId)
                    if (sheet != null && !sheet.isHidden()) {
                        selectedSheetComments.add(entry[0])
                    }

                }
            }
        }

        if (selectedSheetComments.size != 0) {
            commentsViewState.listValuesData.addAll(selectedSheetComments)
        }
    }

    /**
     * Rebuilds the map from the workbook for one sheet. If workbook.getSheet finds no visible
     * sheet for selectedSheetId, no thread is added and an empty map is posted.
     */
    private fun updateListBasedOnSheetIdExpanded(type: Int, selectedSheetId: String?) {
        commentsViewState.commentsMap.value?.clear()
        val tempMap =
            LinkedHashMap<String?, ArrayList<DiscussionDetails>>()


        for (entry in workbook.getDiscussionDetails().entries) {
            if (type == 0 || entry.value.size > 0 && entry.value[0].discussionType == type) {

                val selectedSheet = workbook.getSheet(selectedSheetId)
                if (selectedSheet != null && !selectedSheet.isHidden()) {
                    if (selectedSheetId != null && selectedSheetId != entry.value[0].sheetId) {
                        continue
                    }

                    val sheet = workbook.getSheet(entry.value[0].sheetId)
                    if (sheet != null && !sheet.isHidden()) {
                        tempMap[entry.key] = entry.value
                    }
                }

            }
        }
        commentsViewState.commentsMap.postValueT(null)
        commentsViewState.commentsMap.postValueT(tempMap)
    }

    /**
     * Applies a new type filter and opens the first matching thread in the detailed list with
     * paging. With no match, the detailed list is emptied and only the title is updated.
     * updateList gets no sheet id here, so the list is not limited to the spinner's sheet.
     */
    fun onCategorySpinnerItemSelected(it: Int) {
        setDetailedCommentTypeSelectedIndex(it)
        updateList(getCurrentlySelectedType(it))

        if (commentsViewState.listValuesData.size > 0) {
            updateListValue(commentsViewState.listValuesData[0].discussionId)
            updatePageNumber(commentsViewState.listValuesData[0], false)
        } else {
            commentsViewState.detailedListValueData.clear()
            setDetailedCommentsViewTitle()
        }
    }

    fun isShown(): Boolean {
        return isCommentsViewVisible()
    }

    /**
     * Sets the reply target and the shown replies together; null clears both, as onTap does.
     */
    fun showReplyComment(item: DiscussionDetails?) {
        replyDiscussionDetails = item
        commentsViewState.showReplies.value = item
    }

    /**
     * null marks that no scroll is pending.
     */
    fun resetScrollToItem() {
        commentsViewState.scrollToItemPosition.value = null
    }

    /**
     * Builds the menu labels: reply for open main comments, reopen for resolved main comments,
     * resolve for open main comments unless offline, edit for the owner's open comments, and
     * delete unless offline. Resolved means discussionType 1. For example, someone else's open
     * reply on a sharable file gives only delete.
     */
    fun enableMoreOptions(
        info: DiscussionDetails,
        isReply: Boolean
    ): List<String> {
        val moreOptionsList: MutableList<String> = ArrayList()
        val discussionType = info.discussionType
        val isResolved = 1 == discussionType
        // Ownership is checked against the remote zuid when the workbook has one, and otherwise
        // against the injected user zuid.
        val userId = workbook.getRemoteZuid() ?: zuid.toString()
        val isOwner = userId == info.ownerId
        // Offline here means the workbook is not sharable and the user is not the owner; that
        // hides resolve and delete.
        val isOffline = workbook.isSharable() == 0 && !isOwner


        //Add the options based on conditions we have
        if (isResolved == false && isReply == false) {
            moreOptionsList.add(context.resources.getString(R.string.reply_label))
        }

        if (isResolved && isReply == false) {
            moreOptionsList.add(context.resources.getString(R.string.reopen_label))
        }

        if (isResolved == false && isReply == false && isOffline == false) {
            moreOptionsList.add(context.resources.getString(R.string.resolve_label))
        }

        if (isResolved == false && isOwner) {
            moreOptionsList.add(context.resources.getString(R.string.edit_chart))
        }

        if (isOffline == false) {
            moreOptionsList.add(context.resources.getString(R.string.delete))
        }

        return moreOptionsList
    }

}
