/*
 * Shows a modal bottom sheet that lists role options, with an optional remove option set apart at
 * the end. Each row is drawn by BottomSheetItem from a BottomSheetItemModel. Tapping a row first
 * animates the sheet closed in a coroutine, and only then passes that model to onSelect. Closing
 * the sheet any other way reports null through the same callback. The caller owns the SheetState
 * and decides when the sheet is shown.
 */
package com.zoho.work.drive.kit.share

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.zoho.work.drive.kit.core.model.BottomSheetItemModel
import com.zoho.work.drive.kit.ui.designsystem.component.BottomSheetItem
import com.zoho.work.drive.kit.ui.designsystem.theme.dividerColor
import com.zoho.work.drive.kit.ui.designsystem.theme.wdThemeLightSurface

import kotlinx.coroutines.launch

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun ShareRoleModalBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    itemModels: List<BottomSheetItemModel> = emptyList(),
    removeModel: BottomSheetItemModel? = null,
    onSelect: (BottomSheetItemModel?) -> Unit = {},
) {
    // This scope is tied to the composition, so any hide job still running is cancelled when the
    // sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // This is the navigation bar's bottom inset, applied as list padding together with 10 dp more,
    // so the last row is not drawn under the bar.
    val navigationBarHeightDp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val containerColor = wdThemeLightSurface

    // A swipe-away or outside tap reports null, which tells a dismissal apart from a row choice.
    ModalBottomSheet(
        onDismissRequest = { onSelect(null) },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = containerColor,
        dragHandle = { null },
    ) {

        LazyColumn(
            Modifier.background(wdThemeLightSurface).padding(bottom = navigationBarHeightDp).padding(bottom = 10.dp)
        ) {
            // The sheet's own drag handle composes nothing, so the handle is drawn here as the
            // first list item instead, on the same background as the rows.
            item {
                BottomSheetDefaults.DragHandle()
            }
            itemsIndexed(itemModels) { _, item ->
                BottomSheetItem(
                    title = item.title,
                    description = item.description,
                    isSelected = item.isSelected,
                    isEnabled = item.isEnabled,
                    icon = item.icon,
                    iconTint = when {
                        // A tint of 0 is read as no resource and becomes Color.Unspecified; any
                        // other value is resolved with colorResource, which needs a valid id.
                        item.iconTint == 0 -> Color.Unspecified
                        else -> colorResource(item.iconTint)
                    },
                    titleTint = when {
                        item.titleTint == 0 -> Color.Unspecified
                        else -> colorResource(item.titleTint)
                    },
                    itemClick = {
                        coroutineScope.launch {
                            // hide() suspends until the hide animation ends. invokeOnCompletion
                            // also runs if the job is cancelled, so the isVisible check means
                            // onSelect fires only once the sheet has really closed.
                            sheetState.hide()
                        }.invokeOnCompletion {
                            if (!sheetState.isVisible) {
                                onSelect(item)
                            }
                        }
                    }
                )
            }
            // When removeModel is present, it is appended after a divider and uses the same
            // hide-then-select flow as the other rows.
            if (removeModel != null) {
                item {
                    HorizontalDivider(modifier = Modifier.padding(bottom = 10.dp), thickness = 0.5.dp, color = dividerColor)
                    BottomSheetItem(
                        title = removeModel.title,
                        description = removeModel.description,
                        isSelected = removeModel.isSelected,
                        isEnabled = removeModel.isEnabled,
                        icon = removeModel.icon,
                        iconTint = when {
                            removeModel.iconTint == 0 -> Color.Unspecified
                            else -> colorResource(removeModel.iconTint)
                        },
                        titleTint = when {
                            removeModel.titleTint == 0 -> Color.Unspecified
                            else -> colorResource(removeModel.titleTint)
                        },
                        itemClick = {
                            coroutineScope.launch {
                                sheetState.hide()
                            }.invokeOnCompletion {
                                if (!sheetState.isVisible) {
                                    onSelect(removeModel)
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
