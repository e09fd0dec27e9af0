package com.zoho.sheet.android.reader.feature.comments

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.data.workbook.range.type.comments.CommentLikes
import com.zoho.sheet.android.data.workbook.range.type.comments.DiscussionDetails
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.zscomponents.animation.ZSSlideAnimationState
import javax.inject.Inject

/**
 * What the comments view shows, kept apart from CommentsViewModel: the visibility of the view, the
 * comment type (index 2 by default) and sheet picked in the spinners, the threads of the main and
 * detailed lists, the page position, the liked-by dialog and the slide state of the two pages.
 */
@ViewModelScope
class CommentsViewState @Inject constructor() {
    val showCommentsViewData = MutableLiveData(Pair(false, false))
    val mainCommentsTypeIndexData = MutableLiveData(2)
    val docSelectedIndexData = MutableLiveData(0)
    val detailedCommentsViewTitleData = MutableLiveData<String>()
    val enablePreviousNavigationData = MutableLiveData(false)
    val enableNextNavigationData = MutableLiveData(false)
    val showLikedByListDialogData = MutableLiveData<Pair<Boolean, String?>>(Pair(false, null))
    val showCollabDeleteAlertData = MutableLiveData(Pair(false, false))
    val selectedDiscussionIdData = MutableLiveData<String?>()
    val showCommandSheetViewPager = MutableLiveData(false)
    val listValuesData = mutableStateListOf<DiscussionDetails>()
    val detailedListValueData = mutableStateListOf<DiscussionDetails>()
    val commentsMap = MutableLiveData<LinkedHashMap<String?, ArrayList<DiscussionDetails>>?>(LinkedHashMap())
    val activeComment = mutableStateListOf<String?>()
    val likesList = mutableStateListOf<CommentLikes>()
    val commentsSheetList: MutableList<String> = ArrayList()
    val pagePositionData = MutableLiveData<Pair<Int, Int>>()
    val showReplies = MutableLiveData<DiscussionDetails?>()
    val showMainCommentsViewSlideAnimationState = MutableLiveData(ZSSlideAnimationState(show = true, isStartView = true, isInitiallyVisible = true))
    val showDetailedCommentsViewSlideAnimationState = MutableLiveData(ZSSlideAnimationState(show = false, isStartView = false))
    val scrollToItemPosition = MutableLiveData<Int?>()
}
