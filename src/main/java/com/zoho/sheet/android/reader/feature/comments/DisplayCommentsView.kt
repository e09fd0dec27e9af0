package com.zoho.sheet.android.reader.feature.comments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.sheet.android.viewer.R

/**
 * The comments panel over the bottom of the grid: shown while the view model's comments view is
 * visible, it lists the workbook's discussions (author, commented range and text); back and the
 * close button go through the view model's back handling, and a tapped discussion becomes the
 * active one.
 */
@Composable
fun DisplayCommentsViewParent(viewModel: CommentsViewModel) {
    val showComments by viewModel.showCommentsViewLiveData.observeAsState()
    if (showComments?.first != true) return
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Surface(modifier = Modifier.fillMaxWidth().heightIn(max = 360.dp), tonalElevation = 6.dp) {
            Column {
                Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.comments_label), modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleMedium)
                    IconButton(onClick = { viewModel.dispatchBackPress() }) { Icon(Icons.Filled.Close, "close_comments") }
                }
                HorizontalDivider()
                LazyColumn {
                    itemsIndexed(viewModel.listValuesLiveData, key = { _, it -> it.discussionId }) { index, item ->
                        Column(modifier = Modifier.fillMaxWidth()
                            .clickable { viewModel.setActiveComment(item, index) }
                            .padding(horizontal = 16.dp, vertical = 8.dp)) {
                            Text("${item.ownerName ?: ""}  ${item.commentedRange ?: ""}", style = MaterialTheme.typography.labelMedium)
                            Text(item.commentContent ?: "", style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
            }
        }
    }
}
