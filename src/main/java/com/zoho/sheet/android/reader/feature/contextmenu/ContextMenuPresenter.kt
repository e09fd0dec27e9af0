/*
 * Shows a selection context menu in Compose, driven by LiveData and a UI event flow from
 * ContextMenuViewModel. The layout observes visibility, items, position, grid margins and RTL
 * state. It then composes a horizontal menu when compact and a vertical one otherwise, and item
 * clicks, back presses and disposal all call back into the view model. A launch flag opens a share
 * chooser for the URI returned by onPermissionGranted, while a share event captures the active
 * grid range as a bitmap for the view model. A private dialog shows a copy-paste limit alert with
 * fallback labels.
 */
package com.zoho.sheet.android.reader.feature.contextmenu

import android.content.Intent

import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.zoho.grid.android.zgridview.GridViewLayout
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.dialog.ZSAlertDialog
import com.zoho.sheet.selectionmenu.ZSHorizontalContextMenu
import com.zoho.sheet.selectionmenu.ZSVerticalContextMenu

import kotlinx.coroutines.launch

import androidx.compose.ui.geometry.Rect

@Composable
fun ContextMenuLayout(
    viewModel: ContextMenuViewModel,
    isCompact: Boolean
) {

    val contextMenuVisibleState = viewModel.contextMenuVisibleState.observeAsState()
    val showContextMenu = viewModel.contextMenuState.showContextMenu.observeAsState()
    val menuPosition = viewModel.menuPosition.observeAsState()
    val contextMenuItems = viewModel.menuOptions.observeAsState()
    val launchActivity = viewModel.launchActivity.observeAsState()

    val gridLayoutMargin = viewModel.gridLayoutMargin.observeAsState()

    val isRtlEnabled = viewModel.isRtlEnabled.observeAsState()

    // The cast requires the composable to be hosted in an AppCompatActivity context and throws
    // otherwise.
    val activity = LocalContext.current as AppCompatActivity
    val lifeCycleOwner = LocalLifecycleOwner.current


    // The flag is reset to false before the share work runs, so a later recomposition does not
    // start the chooser a second time. A null URI shares nothing.
    LaunchedEffect(launchActivity.value) {
        if (launchActivity.value == true) {
            viewModel.contextMenuState.launchActivity.setValue(false)
            val uri = viewModel.onPermissionGranted()
            uri?.let {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    type = "image/*"
                }

                activity.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "Share via"
                    )
                )
            }
        }
    }

    // All three conditions must hold. For example, visible and shown but with an empty item list
    // gives false, which also disables the back handler.
    val canMenuBeVisible = contextMenuVisibleState.value == true
            && showContextMenu.value == true
            && (contextMenuItems.value?.isNotEmpty() == true)

    // Back presses are consumed only while the menu can be visible and otherwise pass to other
    // handlers.
    BackHandler(enabled = canMenuBeVisible) {
        viewModel.dismissContextMenu()
    }


    // Margins arrive in pixels and are converted to dp. A missing margin gives 0.dp, so the menu
    // area reaches that edge.
    val bottomGap = with(LocalDensity.current) { (gridLayoutMargin.value?.bottom)?.toDp() ?: 0.dp }
    val endGap = with(LocalDensity.current) { (gridLayoutMargin.value?.right)?.toDp() ?: 0.dp }

    Box(modifier = Modifier
        .padding(end = endGap, bottom = bottomGap)
        .fillMaxSize()
        .graphicsLayer {
            // Mirrors the whole menu area horizontally for RTL, and the menus also receive the RTL
            // flag.
            scaleX = if (isRtlEnabled.value==true) -1f else 1f
        }) {
        // The Unit key starts this collector once per entry into composition. repeatOnLifecycle
        // cancels collection below STARTED and restarts it on return, so events sent while stopped
        // are not handled here.
        LaunchedEffect(Unit) {
            launch {
                // Collect UI events only while the lifecycle is at least STARTED.
                lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiEvents.collect { event ->
                        when (event) {
                            is ContextMenuViewModel.ContextMenuEvent.CMShareEvent -> {
                                // Capture bitmap for Share As Image action
                                val bitmap = activity.findViewById<GridViewLayout>(R.id.gridview_layout)
                                    .captureBitmap(
                                        viewModel.activeRange.startRow,
                                        viewModel.activeRange.endRow,
                                        viewModel.activeRange.startCol,
                                        viewModel.activeRange.endCol
                                    )
                                // A null bitmap skips sharing, but the analytics event below is
                                // still recorded.
                                bitmap?.let { viewModel.shareIt(it) }
                                JanalyticsEventUtil.addEvent(
                                    "SHARE_AS_IMAGE",
                                    "zsandroid_sheetaction"
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        // Leaving composition dismisses the menu so stale menu state does not outlive this layout.
        DisposableEffect(Unit) {
            onDispose {
                viewModel.dismissContextMenu()
            }
        }
        // When showContextMenu is false, neither menu is composed. Otherwise the combined
        // visibility flag passed below decides whether the composed menu appears, for example
        // hidden when the item list is empty.
        if (showContextMenu.value == true) {
            if (isCompact) {
                ZSHorizontalContextMenu(
                    contextMenuItems.value ?: listOf(),
                    contextMenuVisibleState.value == true
                            && showContextMenu.value == true
                            && (contextMenuItems.value?.isNotEmpty() == true),
                    menuPosition.value ?: Rect.Zero,
                    isRtlEnabled.value==true,
                    {
                        viewModel.onItemClicked(it)
                    }
                )
            } else {
                // Unlike the horizontal variant, this menu also takes a dismiss callback.
                ZSVerticalContextMenu(
                    contextMenuItems.value  ?: listOf(),
                    contextMenuVisibleState.value == true
                            && showContextMenu.value == true
                            && (contextMenuItems.value?.isNotEmpty() == true),
                    menuPosition.value ?: Rect.Zero,
                    isRtlEnabled.value==true,
                    {
                        viewModel.onItemClicked(it)
                    },
                    {
                        viewModel.dismissContextMenu() }
                )
            }
        }
    }

}

/**
 * The Triple holds the description first, the title second and the positive label third. Null
 * parts fall back to an empty description, the error title and the OK label, and the negative
 * label is always Cancel.
 */
@Composable
private fun CopyPasteLimitExceededAlert(
    copyPasteLimitExceededAlertState: Triple<String?, String, String?>?,
    onPositiveBtnClicked: () -> Unit,
    onNegativeBtnClicked: () -> Unit
) {
    ZSAlertDialog(
        title = copyPasteLimitExceededAlertState?.second ?: stringResource(R.string.error),
        description = copyPasteLimitExceededAlertState?.first ?: "",
        positiveActionLabel = copyPasteLimitExceededAlertState?.third ?: stringResource(R.string.ok),
        negativeActionLabel = stringResource(R.string.cancel),
        onPositiveButtonClick = onPositiveBtnClicked,
        onNegativeButtonClick = onNegativeBtnClicked
    )
}
