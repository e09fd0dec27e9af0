/*
 * Renders the search find-options panel in three hosts, all built from the same option sections: a
 * modal bottom sheet, a popup placed above its anchor, and a dropdown popup placed below its
 * anchor. Each section reads its state from SearchViewModel LiveData through observeAsState and
 * writes changes back through the view model's setters. A tap updates the view model, and the new
 * LiveData value recomposes the row with its new tick or switch state. Every host shows itself
 * only while isAdvancedSearchViewVisible is true. The hosts close through closeAdvancedSearchView,
 * or through advanceSearchHandleBackPress for back presses in the bottom sheet.
 */
package com.zoho.sheet.android.reader.feature.search

import android.content.res.Configuration
import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.ZSModelBottomSheet
import com.zoho.sheet.android.zscomponents.ZSSwitch

/**
 * Bottom-sheet host: shows AdvancedSearchView inside a ZSModelBottomSheet while the view model
 * reports the panel as visible.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AdvancedSearchViewBottomSheet(viewModel: SearchViewModel, isEnabled: Boolean) {
    // A null value, before anything has been emitted, counts as hidden, because every check here
    // compares it with true.
    val isAdvancedSearchViewVisible by viewModel.isAdvancedSearchViewVisible.observeAsState()
    // Enabled only while the panel is visible, so at other times back presses go to other
    // handlers. While the panel is visible, the view model's advanceSearchHandleBackPress decides
    // what back does.
    BackHandler(isAdvancedSearchViewVisible == true) {
        ZSLogger.LOGD("BackCheck", "advanced search")
        viewModel.advanceSearchHandleBackPress()
    }
    // Every state change the sheet reports is passed unchanged to onBottomSheetStateChange.
    ZSModelBottomSheet(isVisible = isAdvancedSearchViewVisible == true, onStateChange = {
        viewModel.onBottomSheetStateChange(
            it
        )
    }, sheetContent = {
        AdvancedSearchView(viewModel, isEnabled)
    }, isTransparent = false)
}

/**
 * Popup host for the expanded layout: a fixed-height, scrollable card that lists all option
 * sections in their expanded form.
 */
@Composable
fun AdvancedSearchViewExpanded(viewModel: SearchViewModel, isEnabled: Boolean) {
    // Runs on every composition. When isEnabled is true and isEditable() returns 1, replace
    // options are marked visible, which enables the SearchMode entries whose code is not 1.
    // Otherwise the existing state is left as it is.
    if (isEnabled && viewModel.workbook.isEditable() == 1) viewModel.setReplaceOptionsVisibilityState(
        true
    )
    val isAdvancedSearchViewVisible by viewModel.isAdvancedSearchViewVisible.observeAsState()

    // Remembered outside the visibility check, so the scroll position survives hiding and
    // reshowing for as long as this composable stays in composition.
    val scrollState = rememberScrollState()
    if (isAdvancedSearchViewVisible == true) {
        // Landscape uses 40% of the screen height; for example, a screen 360dp tall gives 144dp.
        // Portrait uses a fixed 410dp.
        val height: Dp = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            with(LocalDensity.current) {
                (LocalConfiguration.current.screenHeightDp * .4f).dp
            }
        } else {
            410.dp
        }
        // Shifted up by its own height so the popup opens above its anchor
        Popup(
            offset = IntOffset(
                x = with(LocalDensity.current) { 22.dp.toPx() }.toInt(),
                y = -with(LocalDensity.current) { height.toPx() }.toInt()
            ), onDismissRequest = {
                viewModel.closeAdvancedSearchView()
            }, properties = PopupProperties(
                dismissOnBackPress = true, dismissOnClickOutside = true
            )
        ) {
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.surface,
                elevation = 4.dp
            ) {
                // The column is held at exactly this height so that the popup's negative offset
                // lines up with the card's real size. Content taller than this scrolls.
                Column(
                    modifier = Modifier
                        .height(height)
                        .verticalScroll(scrollState)
                ) {
                    // Sections run in this order: mode entries, the "search in" caption, traversal
                    // modes, then the match switches. Passing true selects 40dp rows with
                    // bodyLarge text and no dividers.
                    SearchMode(viewModel, true)
                    SearchInLabel()
                    SearchInOptionsView(viewModel, true)
                    MatchOptionsView(viewModel, true)
                }
            }
        }
    }
}

/**
 * Panel body shared by the bottom sheet and the dropdown: a fixed header above a scrollable list
 * of three bordered option groups.
 */
@Composable
private fun AdvancedSearchView(viewModel: SearchViewModel, isEnabled: Boolean) {
    // Uses the same replace-options rule as AdvancedSearchViewExpanded, so either host enables the
    // replace-dependent modes the same way.
    if (isEnabled && viewModel.workbook.isEditable() == 1) viewModel.setReplaceOptionsVisibilityState(
        true
    )
    val scrollState = rememberScrollState()
    // The outer Box fills the space with black, pins the panel to the bottom, and uses
    // statusBarsPadding to keep it below the status bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentHeight()
            .statusBarsPadding()
            .background(Color.Black),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Only the top corners are rounded, matching the header's shape so the header sits flush
        // on top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    MaterialTheme.colorScheme.background,
                    shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                )
        ) {
            AdvancedSearchViewHeader(
                label = stringResource(R.string.find_options_label),
                viewModel
            )
            // Only the option groups scroll; the header above stays fixed.
            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(MaterialTheme.colorScheme.background)) {
                val borderColor = MaterialTheme.colorScheme.outlineVariant
                Column {
                    // Each section sits in its own rounded, bordered group. Passing false selects
                    // 46dp rows with dividers between them.
                    AdvancedSearchOptionsGroupingView(modifier = Modifier.padding(start = 10.dp, top = 15.dp, end = 10.dp)) {
                        SearchMode(viewModel, false)
                    }
                }
                Column {
                    // The caption is written inline rather than through SearchInLabel, with
                    // bodyLarge text and 10dp start padding so it lines up with the groups.
                    Text(
                        text = stringResource(R.string.search_in),
                        modifier = Modifier
                            .padding(start = 10.dp, top = 12.dp)
                            .alpha(.56f),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            fontWeight = FontWeight.Normal,
                            letterSpacing = 0.sp,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
                Column {
                    AdvancedSearchOptionsGroupingView(modifier = Modifier.padding(start = 10.dp, top = 6.dp, end = 10.dp)) {
                        SearchInOptionsView(viewModel = viewModel, false)
                    }
                }
                Column {
                    // The extra 15dp of bottom padding leaves space under the last group when the
                    // list is scrolled to its end.
                    AdvancedSearchOptionsGroupingView(
                        modifier = Modifier.padding(start = 10.dp, top = 15.dp, end = 10.dp, bottom = 15.dp)
                    ) {
                        MatchOptionsView(viewModel = viewModel, false)
                    }
                }
            }
        }
    }
}


/**
 * Fixed 57dp header. Three full-size Boxes are stacked inside the Surface, and each aligns one
 * child: the drag handle at top centre, the title at centre start, and Done at centre end. They
 * overlap instead of sharing a Row.
 */
@Composable
private fun AdvancedSearchViewHeader(label: String, viewModel: SearchViewModel) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(57.dp)
            .background(
                MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
            ),
        color = MaterialTheme.colorScheme.surfaceVariant,
        elevation = 4.dp
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.TopCenter
        ) {
            // A 32 by 3dp pill, rounded at 2.5dp.
            Box(
                modifier = Modifier
                    .height(3.dp)
                    .width(32.dp)
                    .background(MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(2.5.dp))
            )
        }
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = label,
                modifier = Modifier.padding(start = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.sp
                )
            )
        }
        Box(
            modifier = Modifier
                .padding(end = 4.dp)
                .fillMaxHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            // Done only closes the panel. Each option was already written to the view model when
            // it was tapped, so there is nothing left to apply.
            val doneLabel = stringResource(id = R.string.done_label)
            // The unbounded ripple can spread past the text's 12dp padding.
            Text(
                text = doneLabel,
                modifier = Modifier
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = { viewModel.closeAdvancedSearchView() }
                    ),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp
                )
            )
        }
    }
}

/**
 * Dropdown host: an always-composed, focusable Box that opens AdvancedSearchView in a Popup 30dp
 * below the Box whenever the panel is visible.
 */
@Composable
fun FindOptionsDropdown(viewModel: SearchViewModel) {
    val isAdvancedSearchViewVisible by viewModel.isAdvancedSearchViewVisible.observeAsState()
    val focusRequester = remember { FocusRequester() }

    // Here back closes the panel directly, rather than going through advanceSearchHandleBackPress
    // as the bottom sheet does.
    BackHandler(isAdvancedSearchViewVisible == true) {
        viewModel.closeAdvancedSearchView()
    }

    // Keyed on visibility, so it reruns on each change. Focus is requested only when the panel
    // becomes visible, which lets this Box receive the Escape and Back key events handled below.
    LaunchedEffect(key1 = isAdvancedSearchViewVisible) {
        if (isAdvancedSearchViewVisible == true) {
            focusRequester.requestFocus()
        }
    }

    Box(
        modifier = Modifier
            .onKeyEvent {
                // Escape and Back close the panel and return true, which consumes them. Any other
                // key returns false and keeps propagating.
                if (it.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ESCAPE || it.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                    viewModel.closeAdvancedSearchView()
                    true
                } else {
                    false
                }
            }
            .focusRequester(focusRequester)
            .focusable()
    ) {
        if (isAdvancedSearchViewVisible == true) {
            // The x offset is 0, so the popup aligns with the Box's start. The y offset is 30dp,
            // rounded to whole pixels.
            Popup(
                offset = IntOffset(
                    x = 0, y = with(LocalDensity.current) { 30.dp.roundToPx() }
                ), onDismissRequest = {
                    viewModel.closeAdvancedSearchView()
                }
            ) {
                // Expands and shrinks vertically from the top edge over 100ms.
                AnimatedVisibility(
                    visible = isAdvancedSearchViewVisible == true,
                    enter = expandVertically(
                        animationSpec = tween(100),
                        expandFrom = Alignment.Top
                    ),
                    exit = shrinkVertically(
                        animationSpec = tween(100),
                        shrinkTowards = Alignment.Top
                    ),
                ) {
                    // Passing false gives the same grouped, compact layout as the bottom sheet.
                    AdvancedSearchView(viewModel, false)
                }
            }
        }
    }
}

/**
 * Walks viewModel.searchMode, where each pair holds a string resource id and an action code. The
 * entry whose code equals the observed find action is ticked.
 */
@Composable
fun SearchMode(viewModel: SearchViewModel, isExpandedView: Boolean) {
    val findAction by viewModel.findActionLiveData.observeAsState()
    val replaceOptionsVisible by viewModel.replaceOptionVisibilityLiveData.observeAsState()
    val borderColor = MaterialTheme.colorScheme.outlineVariant
    viewModel.searchMode.forEachIndexed { index, it ->
        if (!isExpandedView && index != 0) {
            Divider(color = borderColor, thickness = 1.dp)
        }
        val label = stringResource(id = it.first)
        // The entry with code 1 is always enabled. Any other code is enabled only while replace
        // options are visible, and a null visibility counts as hidden.
        val isEnabled = if (it.second == 1) true else replaceOptionsVisible == true
        // A null find action leaves every entry unticked.
        val isSelected = findAction != null && (findAction == it.second)
        // Tapping sets the search view's focusState to true before storing the chosen action code.
        AdvancedSearchOptionsItemView(
            label = label,
            enabled = isEnabled,
            isSelected = isSelected,
            isExpanded = isExpandedView,
            onClick = {
                viewModel.searchViewState.focusState.value = true
                viewModel.setFindActionState(it.second)
            }
        )
    }
}

/**
 * Small caption used by the expanded popup: labelMedium text at 56% opacity with 13dp start
 * padding.
 */
@Composable
fun SearchInLabel() {
    Column {
        Text(
            text = stringResource(id = R.string.search_in),
            modifier = Modifier
                .padding(start = 13.dp, top = 12.dp)
                .alpha(.56f),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}

/**
 * Five single-choice rows, each mapped to a traversal mode code. The row whose code equals the
 * observed mode is ticked, and tapping a row writes its code back.
 */
@Composable
fun SearchInOptionsView(viewModel: SearchViewModel, isExpandedView: Boolean) {
    // The LiveData must already hold a value when this composes, because every row unwraps it with
    // !! and a null value throws. toInt() allows the stored value to be a numeric type other than
    // Int.
    val selectedTraversalMode by viewModel.getSelectedTraversalMode().observeAsState()
    val borderColor = MaterialTheme.colorScheme.outlineVariant

    // Traversal mode 250: whole spreadsheet
    AdvancedSearchOptionsItemView(
        label = stringResource(id = R.string.find_options_section_2_spreadsheet_label),
        enabled = true,
        isSelected = (selectedTraversalMode!!.toInt()) == 250,
        isExpanded = isExpandedView,
        onClick = { viewModel.setSelectedTraversalMode(250) }
    )
    // Dividers appear only between rows in compact view, so the five rows get four dividers.
    if (!isExpandedView) Divider(color = borderColor, thickness = 1.dp)

    // Traversal mode 251: current sheet
    AdvancedSearchOptionsItemView(
        label = stringResource(id = R.string.find_options_section_2_this_sheet_label),
        enabled = true,
        isSelected = (selectedTraversalMode!!.toInt()) == 251,
        isExpanded = isExpandedView,
        onClick = { viewModel.setSelectedTraversalMode(251) }
    )
    if (!isExpandedView) Divider(color = borderColor, thickness = 1.dp)

    // Traversal mode 252: current row
    AdvancedSearchOptionsItemView(
        label = stringResource(id = R.string.find_options_section_2_this_row_label),
        enabled = true,
        isSelected = (selectedTraversalMode!!.toInt()) == 252,
        isExpanded = isExpandedView,
        onClick = { viewModel.setSelectedTraversalMode(252) }
    )
    if (!isExpandedView) Divider(color = borderColor, thickness = 1.dp)

    // Traversal mode 253: current column
    AdvancedSearchOptionsItemView(
        label = stringResource(id = R.string.find_options_section_2_this_column_label),
        enabled = true,
        isSelected = (selectedTraversalMode!!.toInt()) == 253,
        isExpanded = isExpandedView,
        onClick = { viewModel.setSelectedTraversalMode(253) }
    )

    if (!isExpandedView) Divider(color = borderColor, thickness = 1.dp)
    // Traversal mode 290: selected range
    AdvancedSearchOptionsItemView(
        label = stringResource(id = R.string.find_options_section_2_this_range_label),
        enabled = true,
        isSelected = (selectedTraversalMode!!.toInt()) == 290,
        isExpanded = isExpandedView,
        onClick = { viewModel.setSelectedTraversalMode(290) }
    )
}

/**
 * Three on/off switches. Each reads its own LiveData, with null counting as off, and sends the
 * requested new state to its matching setter.
 */
@Composable
fun MatchOptionsView(viewModel: SearchViewModel, isExpandedView: Boolean) {
    val matchCase by viewModel.matchCaseLiveData.observeAsState()
    val matchCell by viewModel.matchCellLiveData.observeAsState()
    val includeFormulas by viewModel.includeFormulasLiveData.observeAsState()
    val borderColor = MaterialTheme.colorScheme.outlineVariant

    // All three calls share the same row composable; only the label, the source LiveData and the
    // setter differ.
    MatchCaseAndMatchCellSwitch(
        label = stringResource(id = R.string.find_options_section_3_match_case_label),
        isChecked = matchCase == true,
        isExpandedView = isExpandedView,
        onClick = { viewModel.setMatchCaseState(it) }
    )
    if (!isExpandedView) Divider(color = borderColor, thickness = 1.dp)

    MatchCaseAndMatchCellSwitch(
        label = stringResource(id = R.string.find_options_section_3_match_cell_label),
        isChecked = matchCell == true,
        isExpandedView = isExpandedView,
        onClick = { viewModel.setMatchCellState(it) }
    )
    if (!isExpandedView) Divider(color = borderColor, thickness = 1.dp)

    MatchCaseAndMatchCellSwitch(
        label = stringResource(R.string.find_options_section_3_include_formulas),
        isChecked = includeFormulas == true,
        isExpandedView = isExpandedView,
        onClick = { viewModel.setIncludeFormulasState(it) }
    )
}

/**
 * Wraps a section with 8dp rounded corners, a surface background and a 1dp outline. The clip keeps
 * row ripples inside the rounded corners.
 */
@Composable
private fun AdvancedSearchOptionsGroupingView(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val shape = RoundedCornerShape(8.dp)
    val borderColor = MaterialTheme.colorScheme.outlineVariant

    Column(
        modifier = modifier
            .clip(shape = shape)
            .background(color = MaterialTheme.colorScheme.surface, shape = shape)
            .border(BorderStroke(1.dp, borderColor), shape),
        content = content
    )
}

/**
 * One selectable row: the label on the left fills the remaining width, and a tick appears on the
 * right when the row is selected.
 */
@Composable
private fun AdvancedSearchOptionsItemView(
    label: String,
    enabled: Boolean,
    isSelected: Boolean,
    isExpanded: Boolean,
    onClick: () -> Unit
) {
    val style =
        if (isExpanded) MaterialTheme.typography.bodyLarge else MaterialTheme.typography.bodyMedium
    // Expanded rows are 40dp tall and compact rows 46dp, the reverse of the text size, where
    // expanded uses the larger bodyLarge.
    val rowHeight: Dp = if (isExpanded) 40.dp else 46.dp

    Row(
        modifier = Modifier
            .height(rowHeight)
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = enabled,
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp)
                .alpha(if (enabled) ContentAlpha.high else ContentAlpha.disabled),
            color = MaterialTheme.colorScheme.onSurface,
            style = style.copy(
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
        // When the row is not selected, nothing is drawn here and the label keeps the full width.
        if (isSelected) {
            Box(
                modifier = Modifier.padding(end = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The tick is tinted with the theme's primary colour, so it follows light and dark
                // themes.
                Image(
                    painter = painterResource(id = R.drawable.zs_ic_tick),
                    contentDescription = "find_options ",
                    modifier = Modifier,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
                )
            }
        }
    }
}

/**
 * Labelled switch row. Both the row and the switch call the same callback with the requested new
 * value.
 */
@Composable
private fun MatchCaseAndMatchCellSwitch(
    label: String,
    isChecked: Boolean,
    isExpandedView: Boolean,
    onClick: (Boolean) -> Unit
) {
    val style =
        if (isExpandedView) MaterialTheme.typography.bodyLarge else MaterialTheme.typography.bodyMedium
    // A tap anywhere on the row passes the inverse of isChecked, while the switch passes its own
    // new value. The shown state changes only once the caller supplies a new isChecked, for
    // example after its LiveData updates.
    Row(
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(0.dp))
            .background(MaterialTheme.colorScheme.surface)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = true,
                onClick = { onClick(!isChecked) }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unlike option rows, the label here has no weight and no Medium weight; it takes only its
        // own width and keeps the base style.
        Text(
            text = label,
            modifier = Modifier.padding(start = 13.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = style
        )
        // fillMaxWidth here takes the space left after the label, and CenterEnd pins the switch
        // 16dp from the row's end.
        Box(
            modifier = Modifier
                .padding(end = 16.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            ZSSwitch(checked = isChecked, onCheckedChange = onClick)
        }
    }

}
