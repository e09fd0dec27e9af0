package com.zoho.sheet.android.reader.feature.search

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.zoho.sheet.android.viewer.R

/**
 * The find bar at the bottom of the reader. It slides in while the search view is visible and
 * reports its settled height to the grid, so the grid's bottom margin leaves room for it. Back
 * closes it through the view model.
 */
@Composable
fun SearchingView(isExpanded: Boolean, viewModel: SearchViewModel) {
    val searchViewVisibilityState = viewModel.searchViewVisibilityLiveData.observeAsState(false)
    val animationState = remember { MutableTransitionState(false) }
    animationState.targetState = searchViewVisibilityState.value
    val navigationBarHeight = WindowInsets.navigationBars.getBottom(LocalDensity.current)

    BackHandler(enabled = searchViewVisibilityState.value) {
        viewModel.handleBackPress()
    }
    AnimatedVisibility(
        visibleState = animationState,
        enter = slideInVertically(initialOffsetY = searchingViewInitialOffset),
        exit = slideOutVertically(targetOffsetY = searchingViewTargetOffset)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .onSizeChanged(SearchingViewHeightUpdater(animationState, viewModel, navigationBarHeight, searchViewVisibilityState))
        ) {
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            FindViewContent(isExpanded, viewModel)()
        }
    }
}

/**
 * The find bar of phones: the text, the match position, previous/next, the find options and
 * close. [onFind] gets true to search forward and false to search backward.
 */
@Composable
internal fun FindViewCompact(viewModel: SearchViewModel, onFind: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FindTextField(viewModel, Modifier.weight(1f)) { onFind(true) }
        MatchCountText(viewModel)
        IconButton(onClick = { onFind(false) }) {
            Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "find_previous")
        }
        IconButton(onClick = { onFind(true) }) {
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = "find_next")
        }
        IconButton(onClick = { viewModel.onAdvancedSearchIconClicked() }) {
            Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.find_options_label))
        }
        IconButton(onClick = { viewModel.onCloseIconClicked() }, content = lambda4)
    }
}

/**
 * The find bar of wide screens: the text, the match position, find, the options dropdown and
 * close. [onFind] searches in the direction the view model holds.
 */
@Composable
internal fun FindViewExpanded(viewModel: SearchViewModel, onFind: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FindTextField(viewModel, Modifier.weight(1f)) { onFind() }
        MatchCountText(viewModel)
        IconButton(onClick = onFind) {
            Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.find_label))
        }
        Box {
            IconButton(onClick = { viewModel.showAdvancedSearchView() }) {
                Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.find_options_label))
            }
            FindOptionsDropdown(viewModel)
        }
        IconButton(onClick = { viewModel.onCloseIconClicked() }, content = lambda4)
    }
}

@Composable
private fun FindTextField(viewModel: SearchViewModel, modifier: Modifier, onSearch: () -> Unit) {
    val findText by viewModel.findTextLiveData.observeAsState(TextFieldValue(""))
    val enabled by viewModel.enableLiveData.observeAsState(true)
    BasicTextField(
        value = findText,
        onValueChange = { viewModel.onFindTextStateChange(it) },
        modifier = modifier.padding(horizontal = 6.dp, vertical = 8.dp),
        enabled = enabled,
        singleLine = true,
        textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                // The find label stands in the empty field as its hint.
                if (findText.text.isEmpty()) lambda1()
                innerTextField()
            }
        }
    )
}

/**
 * "index/count" once a search found matches; nothing before that.
 */
@Composable
private fun MatchCountText(viewModel: SearchViewModel) {
    val count by viewModel.noOfMatchTextStateLiveData.observeAsState(0)
    val index by viewModel.searchIndexLiveData.observeAsState(0)
    if (count > 0) {
        Text(
            text = "$index/$count",
            modifier = Modifier.padding(horizontal = 6.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f)
        )
    }
}

/**
 * A close row shown above the sheet tabs while the find bar is open, so the search can be ended
 * from there too.
 */
@Composable
fun ZSSearchCloseLayout(viewModel: SearchViewModel) {
    val visible by viewModel.searchViewVisibilityLiveData.observeAsState(false)
    if (visible) {
        Row(
            modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End
        ) {
            IconButton(onClick = { viewModel.onCloseIconClicked() }, content = lambda4)
        }
    }
}

/**
 * Tells that the search went round the whole range and started again, while the view model's
 * end-of-search flag is set.
 */
@Composable
fun ZSEndOfSearchView(viewModel: SearchViewModel) {
    val endOfSearch by viewModel.endOfSearchIconVisibilityLiveData.observeAsState(false)
    if (endOfSearch) {
        Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.Search, contentDescription = "end_of_search", tint = MaterialTheme.colorScheme.primary)
        }
    }
}
