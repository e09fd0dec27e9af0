/*
 * Renders the comments panel in Compose. It observes the view model's show flag and draws nothing
 * unless the flag's first element is true. While shown, it registers back handling, starts
 * initValues, and lays out a header with a close button over a lazy list of discussions.
 * CommentRow draws each discussion, and tapping a row calls navigateToCell for it. Close and back
 * both go through dispatchBackPress, so the view model decides how the panel is hidden.
 */
package com.zoho.sheet.android.reader.feature.comments

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zoho.sheet.android.data.workbook.range.type.comments.DiscussionDetails
import com.zoho.sheet.android.viewer.R

/**
 * The comments panel: while the view model shows it, the document's discussions are listed with
 * their owner, cell and text. A tap moves the grid to the commented cell; back or close hides
 * the panel through the view model, as its back handling does.
 */
@Composable
fun DisplayCommentsViewParent(viewModel: CommentsViewModel) {
    // This is null until the LiveData first emits, and the check below treats null like false, so
    // nothing is drawn until then.
    val showCommentsView by viewModel.showCommentsViewLiveData.observeAsState()
    // Returning here also removes the LaunchedEffect and BackHandler from composition while
    // hidden, so back presses are not caught and the effect runs again on the next show.
    if (showCommentsView?.first != true) return
    // The list is rebuilt from the workbook each time the panel opens.
    LaunchedEffect(Unit) { viewModel.initValues() }
    BackHandler { viewModel.dispatchBackPress() }
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.comments_label),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
            // The close button takes the same dispatchBackPress path as the system back, so both
            // hide the panel the same way.
            IconButton(onClick = { viewModel.dispatchBackPress() }) {
                Icon(Icons.Filled.Close, contentDescription = "comments_close")
            }
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // No key is given, so rows are identified by position. Every row, including the last,
            // gets its own divider below it.
            items(viewModel.listValuesLiveData) { discussion ->
                CommentRow(discussion) { viewModel.navigateToCell(discussion) }
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            }
        }
    }
}

/**
 * Draws one discussion: owner and commented range on one line, then the content cut to three lines
 * with an ellipsis, then the time. Null fields become empty text rather than being left out, so
 * every row keeps the same layout.
 */
@Composable
private fun CommentRow(discussion: DiscussionDetails, onClick: () -> Unit) {
    // clickable comes before padding in the chain, so the whole padded area of the row reacts to
    // taps.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the owner name all leftover width, so the range text keeps its
            // natural width at the end of the line.
            Text(
                text = discussion.ownerName ?: "",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = discussion.commentedRange ?: "",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.primary
            )
        }
        Text(
            text = discussion.commentContent ?: "",
            modifier = Modifier.padding(top = 4.dp),
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f)
        )
        Text(
            text = discussion.commentTimeStamp ?: "",
            modifier = Modifier.padding(top = 2.dp),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.56f)
        )
    }
}
