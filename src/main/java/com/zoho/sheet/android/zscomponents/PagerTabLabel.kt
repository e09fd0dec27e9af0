package com.zoho.sheet.android.zscomponents

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * A composable that displays the label for a tab in a pager.
 * @param item The item containing the label information.
 * @param pagerState The state of the pager.
 * @param index The index of the tab.
 */
@Composable
fun PagerTabLabel(
    item: ZSViewPagerItem,
    pagerState: PagerState,
    index: Int
) {
    // Selection follows pagerState.currentPage, so the highlight moves with swipes, not only taps.
    val selected = pagerState.currentPage == index
    Text(
        text = item.title, color = MaterialTheme.colorScheme.onSurface.copy(
            alpha = if (selected) 1.0f else 0.54f
        ),
        fontWeight = if (selected) {
            FontWeight.Bold
        } else {
            FontWeight.Normal
        },
        style = MaterialTheme.typography.bodyLarge
    )
}
