package com.zoho.sheet.android.reader.feature.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

/**
 * The find bar at the bottom of the reader. It shows while the view model's find view is visible;
 * FindViewContent picks the compact or the expanded bar.
 */
@Composable
fun SearchingView(isExpanded: Boolean, viewModel: SearchViewModel) {
    val visible by viewModel.searchViewVisibilityLiveData.observeAsState(false)
    if (visible) {
        FindViewContent(isExpanded, viewModel)()
    }
}

/**
 * The close button above the find bar: it hides the find view and clears its text and counters.
 */
@Composable
fun ZSSearchCloseLayout(viewModel: SearchViewModel) {
    val visible by viewModel.searchViewVisibilityLiveData.observeAsState(false)
    if (visible) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
            IconButton(onClick = { viewModel.onCloseIconClicked() }) {
                lambda4()
            }
        }
    }
}

/**
 * The mark shown over the grid when a search wraps past the last match.
 */
@Composable
fun ZSEndOfSearchView(viewModel: SearchViewModel) {
    val visible by viewModel.endOfSearchIconVisibilityLiveData.observeAsState(false)
    if (visible) {
        Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
            Surface(shape = MaterialTheme.shapes.medium, tonalElevation = 4.dp) {
                Icon(Icons.Filled.Done, "end_of_search", Modifier.padding(12.dp))
            }
        }
    }
}

/**
 * Find bar of the expanded layout: one find button, which searches in the direction last set.
 */
@Composable
internal fun FindViewExpanded(viewModel: SearchViewModel, onFind: () -> Unit) {
    FindBar(viewModel, lambda2) {
        IconButton(onClick = onFind) { Icon(Icons.Filled.KeyboardArrowDown, "find_next") }
    }
}

/**
 * Find bar of the compact layout: previous and next buttons pass their direction to onFind.
 */
@Composable
internal fun FindViewCompact(viewModel: SearchViewModel, onFind: (Boolean) -> Unit) {
    FindBar(viewModel, lambda3) {
        IconButton(onClick = { onFind(false) }) { Icon(Icons.Filled.KeyboardArrowUp, "find_previous") }
        IconButton(onClick = { onFind(true) }) { Icon(Icons.Filled.KeyboardArrowDown, "find_next") }
    }
}

/**
 * The find text field with its clear button, the match counter ("2/5" once a search has counted
 * matches), the given direction buttons and the advanced-options button.
 */
@Composable
private fun FindBar(viewModel: SearchViewModel, placeholder: @Composable () -> Unit, buttons: @Composable () -> Unit) {
    val findText by viewModel.findTextLiveData.observeAsState(TextFieldValue(""))
    val noOfMatch by viewModel.noOfMatchTextStateLiveData.observeAsState(0)
    val searchIndex by viewModel.searchIndexLiveData.observeAsState(0)
    Surface(modifier = Modifier.fillMaxWidth(), tonalElevation = 2.dp) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            OutlinedTextField(
                value = findText,
                onValueChange = { viewModel.onFindTextStateChange(it) },
                modifier = Modifier.weight(1f),
                singleLine = true,
                placeholder = placeholder,
                trailingIcon = {
                    if (findText.text.isNotEmpty()) {
                        IconButton(onClick = ClearFindTextAction(viewModel)) { Icon(Icons.Filled.Close, "clear_find_text") }
                    }
                }
            )
            if (noOfMatch > 0) {
                Text("$searchIndex/$noOfMatch", style = MaterialTheme.typography.bodyMedium)
            }
            buttons()
            IconButton(onClick = { viewModel.onAdvancedSearchIconClicked() }) { Icon(Icons.Filled.MoreVert, "find_options") }
        }
    }
}
