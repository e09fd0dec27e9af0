/*
 * Callback that logs a comment-navigation analytics event and then moves the view model to the
 * next page.
 */
package com.zoho.sheet.android.reader.feature.comments

import com.zoho.sheet.android.utils.JanalyticsEventUtil

private class CommentsBottomBarNextPage(
    private val viewModel: CommentsViewModel
) : Function0<Unit> {
    override fun invoke() {
        JanalyticsEventUtil.addEvent(
            "NAVIGATE_COMMENT", "zsandroid_comment_actions"
        )
        viewModel.nextPage()
    }
}
