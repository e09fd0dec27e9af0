/*
 * Builds the spreadsheet reader's top app bar in Jetpack Compose, in a compact and an expanded
 * layout that share the same view models. Each layout observes ZSToolbarViewModel LiveData for the
 * title, visibility, save-icon state, more-menu enablement and connectivity. It animates the bar
 * row's height between a fixed value and zero, and reports the measured heights back to the view
 * model. While the bar is visible, a change in connectivity or title (and, in the compact layout,
 * visibility) refreshes the menu status and toolbar, then closes the more menu. Under the bar row,
 * both layouts stack the formula bar and quick functions, padded at the end by the sidebar width.
 */
package com.zoho.sheet.android.reader.feature.toolbar

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.reader.feature.formulabar.ZSTopFbViewModel
import com.zoho.sheet.android.reader.feature.formulabar.ZSTopFormulaBar
import com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel
import com.zoho.sheet.android.reader.feature.statusbar.QuickFunctionsView
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R

/**
 * Back arrow that runs onClick through an unbounded ripple. The interaction source is remembered
 * so it survives recomposition, and the test tag lets UI tests find the control.
 */
@Composable
private fun BackIconView(onClick: () -> Unit) {
    val remember = remember { MutableInteractionSource() }
    Icon(
        painter = painterResource(R.drawable.zs_ic_back_new),
        contentDescription = "Editor Back",
        modifier = Modifier.clickable(
            interactionSource = remember,
            indication = ripple(false)
        ) { onClick() }.testTag("DOCUMENT_BACK_PRESS"),
        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f)
    )
}

@Composable
private fun ZSFormulaAndQuickFunctionContainer(
    topFbViewModel: ZSTopFbViewModel,
    viewModel: ZSToolbarViewModel,
    functionBarViewModel: FunctionBarViewModel
){
    // The sidebar size arrives in pixels and is converted with the current density. Before the
    // first emission it is null, so the padding is 0.dp. For example, 300 px at density 2.0 gives
    // 150.dp of end padding.
    val sidebarWidthState = viewModel.sideBarContainerSizeChangeState.observeAsState()
    val localDensity = LocalDensity.current

    Box(
        modifier = Modifier.fillMaxWidth()
            .padding(
                end = sidebarWidthState.value?.let { with(localDensity) { it.toDp() } } ?: 0.dp
            )
    ) {
        // Both children sit in the same Box, so they are aligned at the top-start and overlap
        // rather than stack; QuickFunctionsView is drawn after the formula bar and lands above it.
        ZSTopFormulaBar(topFbViewModel)
        QuickFunctionsView(functionBarViewModel)
    }
}
/**
 * A null title falls back to the default new-spreadsheet name. The text is limited to one line and
 * ellipsized so a long name cannot push the icons off the row.
 */
@Composable
private fun ZSToolbarDocTitle(title: String?) {
    Text(
        text = title ?: ZSheetConstants.DEFAULT_NEW_SPREADSHEET_NAME,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 4.dp)
            .testTag("DOCUMENT_TITLE"),
        color = Color.Unspecified,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.onSurface)
    )
}

@Composable
private fun ZSToolbarFormatIcons(viewModel: ZSToolbarViewModel){

    // The save state is a pair: first decides whether the save icon is shown at all, second
    // decides whether it is clickable.
    val saveIconMap = viewModel.saveIconLiveData.observeAsState()
    val moreOptionEnabled = viewModel.moreOptionEnabledLiveData.observeAsState()

    Row(
        modifier = Modifier.fillMaxHeight().wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A null value or a false first component composes no save icon, and the more icon then
        // sits alone in the row.
        saveIconMap.value?.first?.let {
            if (it){
                val remember = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .clickable(
                            interactionSource = remember,
                            indication = ripple(false),
                            enabled = saveIconMap.value?.second?:false) {
                            // Opens the save-to-account dialog, passing false; the same call is
                            // made from the expanded layout.
                            viewModel.showSaveToMyAccDialog(false)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.zs_ic_save_doc_new),
                        contentDescription = "Save Icon",
                        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f)
                    )
                }
            }
        }

        // AppBarMoreOptions is composed in the same Box as the more icon, so it takes that icon's
        // position in the row.
        Box {
            AppBarMoreOptions(viewModel)
            val rememberMoreMenuSource = remember { MutableInteractionSource() }
            // The icon is disabled when the enablement value is null or false. In that case its
            // tint also drops from 0.76 to 0.56 alpha, so it looks inactive.
            Icon(
                painter = painterResource(R.drawable.zs_ic_more_new),
                contentDescription = "More Icon",
                modifier = Modifier.clickable(
                    interactionSource = rememberMoreMenuSource,
                    indication = ripple(false),
                    enabled = moreOptionEnabled.value?:false) {
                    ZSLogger.LOGD("TESTSDK", "editorAppbarMenuShow view click ---- ")
                    // Asks the view model to show the menu; the LaunchedEffects in both layouts
                    // pass false to close it after a refresh.
                    viewModel.editorAppbarMenuShow(true)
                },
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = if (moreOptionEnabled.value ==true) 0.76f else 0.56f)
            )
        }
    }
}


@Composable
fun ZSToolbarReaderCompact(viewModel: ZSToolbarViewModel, topFbViewModel: ZSTopFbViewModel, functionBarViewModel: FunctionBarViewModel) {

    // The title, visibility and connectivity states here drive both the row's content and the
    // refresh effect below.
    val contextTitle = viewModel.spreadsheetTitleLiveData.observeAsState()
    val toolbarVisibility = viewModel.showToolbarLiveData.observeAsState()
    val networkConnectivityState = viewModel.networkConnectionState.isConnected.observeAsState()
    val localContext = LocalContext.current
    val localDensity = LocalDensity.current

    // Keyed on connectivity, visibility and title, so the block reruns when any of them changes. A
    // null visibility is treated as hidden, and nothing is refreshed.
    LaunchedEffect(networkConnectivityState.value, toolbarVisibility.value,
        contextTitle.value) {
        if (toolbarVisibility.value == true) {
            viewModel.refreshAppbarMenuStatus()
            viewModel.refreshToolbar(
                isNetworkConnected = networkConnectivityState.value == true,
                refreshToolbarView = true
            )
            // Closing the menu after the refresh keeps a menu opened under the old state from
            // staying on screen.
            viewModel.editorAppbarMenuShow(false)
        }
    }

    // The target bar height is 48.dp in landscape and 56.dp otherwise.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Measured after the status-bar padding, so the cached pixel height covers the animated row
    // plus the formula container, not the inset.
    Column(modifier = Modifier
        .statusBarsPadding()
        .wrapContentSize()
        .background(MaterialTheme.colorScheme.background)
        .onGloballyPositioned { value: LayoutCoordinates ->
            viewModel.cacheAppBarHeight(value.size.height)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){
        val height = if (isLandscape) {
            48.dp
        } else {
            56.dp
        }
        // Hiding animates toward 0.dp. When an animation finishes, the listener passes its final
        // value with the target height, for example onToolbarAnimationEnded(0f, 56.dp) after
        // hiding in portrait.
        val toolbarHeight: Dp by animateDpAsState(
            targetValue = if (toolbarVisibility.value == true) height else 0.dp,
            label ="ToolBar Animated Height", finishedListener ={
                w-> viewModel.onToolbarAnimationEnded(w.value,height)}
        )
        Row(modifier = Modifier
            .padding(start = 10.dp, end = 10.dp)
            .fillMaxWidth()
            .height(toolbarHeight)
            .onSizeChanged{
                // Called whenever the row's pixel height changes, which includes the intermediate
                // heights while the animation runs.
                viewModel.onToolbarSizeChanged(it.height)
            },
            verticalAlignment = Alignment.CenterVertically) {
            // Back closes the hosting Activity, which comes from LocalContext.
            BackIconView (
                onClick = {
                    (localContext as Activity).finish()
                })
            // Weight 1f gives the title all width left after the back icon and the trailing icons.
            Box (modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center) {
                ZSToolbarDocTitle(title = contextTitle.value?.text)
            }
            ZSToolbarFormatIcons(viewModel)
        }

        // Sits below the animated row, so it moves up as the row collapses toward zero height.
        ZSFormulaAndQuickFunctionContainer(topFbViewModel, viewModel, functionBarViewModel)

    }
}

/**
 * A wider-screen variant with a fixed 65.dp bar height, a surface background and no animation-end
 * callback.
 */
@Composable
fun ZSToolbarReaderExpanded(viewModel: ZSToolbarViewModel,
                                   topFbViewModel: ZSTopFbViewModel,
                                   functionBarViewModel: FunctionBarViewModel){

    val toolbarVisibility = viewModel.showToolbarLiveData.observeAsState()
    val contextTitle = viewModel.spreadsheetTitleLiveData.observeAsState()
    val saveIconMap = viewModel.saveIconLiveData.observeAsState()
    val moreOptionEnabled = viewModel.moreOptionEnabledLiveData.observeAsState()
    val networkConnectivityState = viewModel.networkConnectionState.isConnected.observeAsState()
    val localContext = LocalContext.current

    // There is no finishedListener, so onToolbarAnimationEnded is never called from this layout.
    val toolbarHeight: Dp by animateDpAsState(targetValue = if (toolbarVisibility.value == true) 65.dp else 0.dp)

    // Unlike the compact layout, visibility is not a key. Showing the bar alone does not rerun
    // this block, and it acts only if the bar is already visible when connectivity or title
    // changes.
    LaunchedEffect(networkConnectivityState.value, contextTitle.value) {
        if (toolbarVisibility.value == true){
            viewModel.refreshAppbarMenuStatus()
            viewModel.refreshToolbar(
                isNetworkConnected = networkConnectivityState.value == true,
                refreshToolbarView = true
            )
            viewModel.editorAppbarMenuShow(false)
        }
    }

    val localDensity = LocalDensity.current
    Column(modifier = Modifier
        .statusBarsPadding()
        .wrapContentSize()
        .background(MaterialTheme.colorScheme.surface)
        .onGloballyPositioned { value: LayoutCoordinates ->
            viewModel.cacheAppBarHeight(value.size.height)
        }, horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top){

        // With SpaceBetween and weights 1.5, 7 and 1.5, the title gets 70% of the inner width. For
        // a 1000.dp-wide row, 968.dp remain after the 16.dp side padding, giving about 677.6.dp
        // for the title and 145.2.dp for each side group.
        Row(modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(toolbarHeight)
            .onSizeChanged {
                viewModel.onToolbarSizeChanged(it.height)
            }, horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {

            Row(modifier = Modifier
                .weight(1.5f)
                .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically) {
                val remember = remember { MutableInteractionSource() }
                // The back target is fixed at 24.dp and tapping it finishes the Activity. The icon
                // has an empty content description.
                Box(
                    Modifier.size(24.dp)
                        .clickable(
                            interactionSource = remember,
                            indication = ripple(false)) {(localContext as Activity).finish() }) {

                    Icon(
                        painter = painterResource(R.drawable.zs_ic_back_new),
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f)
                    )
                }
            }

            Text(
                text = contextTitle.value?.text ?: ZSheetConstants.DEFAULT_NEW_SPREADSHEET_NAME,
                modifier = Modifier
                    .weight(7f)
                    .padding(horizontal = 4.dp, vertical = 4.dp)
                    .wrapContentHeight(),
                color = Color.Unspecified,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.onSurface
                )
            )

            // The trailing group is end-aligned, so the more icon stays at the right edge whether
            // or not the save icon is present.
            Row(modifier = Modifier.weight(1.5f).fillMaxHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically) {

                // Same pair rule as the compact layout: first controls presence, second controls
                // clickability, and null composes nothing.
                saveIconMap.value?.first?.let { shouldHandleSave ->
                    if (shouldHandleSave){
                        val remember = remember { MutableInteractionSource() }
                        Box(
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .size(24.dp)
                                .clickable(
                                    interactionSource = remember,
                                    indication = ripple(false),
                                    enabled = saveIconMap.value?.second?:false) {
                                    viewModel.showSaveToMyAccDialog(false)
                                }
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.zs_ic_save_doc_new),
                                contentDescription = "",
                                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f)
                            )
                        }
                    }
                }

                // Here the tint stays at 0.76 alpha even when the menu is disabled; only
                // clickability follows the enablement value.
                val rememberMoreMenuSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(24.dp)
                        .clickable(
                            interactionSource = rememberMoreMenuSource,
                            indication = ripple(false),
                            enabled = moreOptionEnabled.value?:false) {
                            viewModel.editorAppbarMenuShow(true)}
                ){
                    // AppBarMoreOptions sits inside the clickable 24.dp Box, sharing its position
                    // with the more icon.
                    AppBarMoreOptions(viewModel)
                    Icon(painter = painterResource(R.drawable.zs_ic_more_new),
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f)
                    )
                }
            }
        }

        // The formula and quick-function container is identical to the compact layout's and
        // observes the same sidebar width.
        ZSFormulaAndQuickFunctionContainer(topFbViewModel, viewModel, functionBarViewModel)

    }

}
