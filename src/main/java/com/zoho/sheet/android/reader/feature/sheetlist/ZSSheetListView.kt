/*
 * Builds the sheet-tab strip of the spreadsheet reader with Compose, plus the list views that open
 * from it. The strip sits in a container whose height animates, and it holds an expand icon and a
 * horizontally scrolling row of sheet names. On non-compact layouts it also hosts a popup list,
 * and a separate bottom-sheet list exists too. All state is read from ZSSheetListViewModel
 * LiveData through observeAsState, and every user action goes back as a view-model call. The popup
 * and the bottom sheet both read bottomSheetVisibility and both close through onSheetListHidden.
 * The strip reports its height to GridViewViewModel and its window y position to the sheet view
 * model.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.ui.theme.ZSDefaultBottomSheetShape
import com.zoho.sheet.android.reader.feature.ui.theme.ZSGreenLight
import com.zoho.sheet.android.zscomponents.ZSModelBottomSheet
import com.zoho.sheet.selectionmenu.ZSHorizontalContextMenu

/**
 * Used twice: as the upward shift of the active tab and, converted to pixels, as the stroke passed
 * to SheetTabShape.
 */
private val StrokeWidth = 1.dp
/**
 * Converted to pixels with the current density before being handed to SheetTabShape, so the shape
 * itself works in pixels.
 */
private val TabCornerRadius = 8.dp

/**
 * Draws the selected tab, clipped to and filled with SheetTabShape and shifted up by one stroke
 * width. The same shape is built again for the clip, the background and the inner content. The
 * clip comes before combinedClickable, so the ripple stays inside the tab outline. A double tap
 * gives haptic feedback on every tap, but it calls onDoubleClick only when the sheet has a
 * non-null id. A single tap is forwarded unchanged.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ActiveSheetTab(
    sheet: ZSSheetTabItem,
    modifier: Modifier,
    isOnDrag: Boolean = false,
    onClick: () -> Unit,
    onDoubleClick: (ZSSheetTabItem) -> Unit
) {
    val hapticFeedback = LocalHapticFeedback.current
    val density = LocalDensity.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .offset(x = 0.dp, y = -StrokeWidth)
            .padding(bottom = 6.dp)
            .clip(SheetTabShape(density.run { TabCornerRadius.toPx() }, density.run { StrokeWidth.toPx() }))
            .background(
                MaterialTheme.colorScheme.surfaceContainerHighest,
                SheetTabShape(density.run { TabCornerRadius.toPx() }, density.run { StrokeWidth.toPx() })
            )
            .combinedClickable(
                indication = ripple(),
                interactionSource = remember { MutableInteractionSource() },
                onDoubleClick = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    sheet.id?.let {
                        // The whole item is passed, not the id; the id check above is only a
                        // guard.
                        onDoubleClick(sheet)
                    }

                },
                onClick = onClick
            )
    ) {
        // The first argument is isActive, which selects the bottom-aligned layout with its colour
        // indicator in SheetTabItemContent.
        SheetTabItemContent(
            true,
            Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .background(
                    MaterialTheme.colorScheme.surfaceContainerHighest,
                    SheetTabShape(density.run { TabCornerRadius.toPx() }, density.run { StrokeWidth.toPx() })
                ),
            sheet
        )
    }
}

/**
 * Draws a non-selected tab on the surfaceContainer colour. A long press gives haptic feedback and
 * reports the sheet id, but only when the id is non-null. A tap gives the same haptic feedback and
 * then calls onClick. onLongClick may be null, in which case a long press still vibrates and then
 * does nothing.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InActiveSheetTab(
    sheet: ZSSheetTabItem,
    modifier: Modifier,
    isDividerVisible: Boolean = false,
    onClick: () -> Unit,
    onLongClick: ((String) -> Unit)? = {}
) {
    val hapticFeedback = LocalHapticFeedback.current

    SheetTabItemContent(
        isActive = false, modifier = modifier
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .combinedClickable(
                indication = ripple(),
                interactionSource = remember { MutableInteractionSource() },
                onLongClick = {
                    sheet.id?.let {
                        // Haptic feedback is inside the id check, so a sheet without an id gives
                        // no feedback on long press.
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        onLongClick?.invoke(it)
                    }

                },
                onClick = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    onClick()
                }
            )
            .wrapContentWidth(),
        sheet = sheet,
        isDividerVisible = isDividerVisible
    )
}

/**
 * Modal bottom-sheet list of all sheets. It is composed only when the observed list is non-null
 * and has at least one entry. It opens while bottomSheetVisibility is true. A back press and any
 * state change reported by ZSModelBottomSheet both call onSheetListHidden. A chosen row is
 * forwarded to onSheetListBottomSheetItemSelected.
 */
@Composable
fun SheetListBottomSheet(reader: Boolean = false, viewModel: ZSSheetListViewModel) {

    val bottomSheetVisibility by viewModel.bottomSheetVisibility.observeAsState()
    val sheetList by viewModel.sheetList.observeAsState()
    val activeSheetId by viewModel.activeSheetId.observeAsState()
    // An empty list becomes null here, so for zero sheets neither the sheet nor its BackHandler is
    // composed.
    val localSheetList = sheetList?.takeIf { it.size > 0 }
    if (localSheetList != null) {
        // Enabled only while the sheet is showing, so back presses reach other handlers when it is
        // closed.
        BackHandler(enabled = bottomSheetVisibility == true) {
            viewModel.onSheetListHidden()
        }

        ZSModelBottomSheet(isVisible = bottomSheetVisibility == true,
            onStateChange = {
                viewModel.onSheetListHidden()
            },
            sheetContent = {
                Column(
                    modifier = Modifier
                        .height(360.dp)
                        .background(MaterialTheme.colorScheme.background)
                ) {
                    // The add icon shows only when all three hold: reader is false,
                    // workbook.isEditable() returns 1, and the workbook is not published. Its
                    // click is wired to onSheetListHidden.
                    SheetListTitle(
                        isEditable = reader.not() && viewModel.workbook.isEditable() == 1 && viewModel.workbook.isPublished().not(),
                        onClick = { viewModel.onSheetListHidden() })
                    Divider(
                        color = MaterialTheme.colorScheme.outline, thickness = 1.dp
                    )
                    // A null active id is passed as an empty string, so the row highlight is
                    // decided by comparing each sheet id with this value.
                    SheetTabsBottomSheetList(localSheetList, activeSheetId ?: "") {

                        // The string passed here is whatever SheetListBottomSheetItem reports,
                        // which is the sheet name, not its id.
                        viewModel.onSheetListBottomSheetItemSelected(it)
                    }
                }
            },
            isTransparent = false,
            shape = ZSDefaultBottomSheetShape
        )
    }


}

/**
 * Full-width tappable row that reports its own sheetName on click. The active row uses the primary
 * colour, bold weight and a tick icon. Inactive rows use onSurface colour and medium weight.
 */
@Composable
internal fun SheetListBottomSheetItem(sheetName: String, isActive: Boolean, onClick: (String) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onClick.invoke(sheetName) }
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 24.dp, end = 24.dp, top = 12.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes 90% of the row width and ellipsizes on one line, leaving room at the end for
            // the tick.
            Text(
                modifier = Modifier.fillMaxWidth(0.9f), text = sheetName,
                color = if (isActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = if (isActive) FontWeight.Bold else FontWeight.Medium
                )
            )
            if (isActive) {
                Icon(
                    painter = painterResource(id = com.zoho.sheet.android.viewer.R.drawable.zs_ic_is_tick),
                    tint = ZSGreenLight,
                    contentDescription = null
                )
            }
        }


    }
}

/**
 * Draws the tab row only for a non-null, non-empty list. Otherwise it leaves an empty
 * start-aligned box.
 */
@Composable
private fun SheetListComposable(
    list: List<ZSSheetTabItem>?,
    model: ZSSheetListViewModel
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ) {
        if (!list.isNullOrEmpty())
            SheetTabsList(list, model)
    }
}

/**
 * Button 36dp wide and full height that opens the sheet list through onIconClick. The icon tint
 * follows the system dark-theme setting rather than the MaterialTheme colour scheme.
 */
@Composable
fun SheetListExpandIcon(onIconClick: () -> Unit) {
    Surface {
        Box(
            modifier = Modifier
                .width(36.dp)
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.surfaceContainer)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onIconClick
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = com.zoho.sheet.android.viewer.R.drawable.zs_ic_sheet_list_expand),
                contentDescription = stringResource(id = com.zoho.sheet.android.viewer.R.string.cd_sheet_list_expand_icon),
                tint = if (isSystemInDarkTheme()) Color(0xFFC6C6C6) else Color(0xFF444444)
            )
        }
    }
}

/**
 * Popup form of the sheet list, shown while bottomSheetVisibility is true and the list is
 * non-empty. Each time it is shown, it scales in from its bottom-left corner. Back presses, the
 * popup's own dismiss request and outside taps all end in onSheetListHidden. The list and the
 * active id are wrapped in State before they are handed to SheetListPopupContent.
 */
@Composable
fun SheetListPopupWindow(viewModel: ZSSheetListViewModel) {
    val bottomSheetVisibility by viewModel.bottomSheetVisibility.observeAsState()
    val sheetList by viewModel.sheetList.observeAsState()
    val activeSheet by viewModel.activeSheetId.observeAsState()
    val density = LocalDensity.current

    val localSheetList : List<ZSSheetTabItem>? = sheetList?.takeIf { it.size > 0 }
    if (localSheetList != null) {
        BackHandler(enabled = bottomSheetVisibility == true) {
            viewModel.onSheetListHidden()
        }

        if(bottomSheetVisibility == true) {
            // Starts as false, so AnimatedVisibility begins hidden and the change to true below
            // plays the enter animation.
            val animationTrigger = remember {
                MutableTransitionState(false)
            }
            // The Unit key runs this once each time the block enters composition. It sets the
            // target to visible, and on disposal it sets it back to hidden.
            DisposableEffect(Unit) {
                animationTrigger.targetState = true
                onDispose {
                    animationTrigger.targetState = false
                }
            }

            Popup(
                popupPositionProvider = object : PopupPositionProvider {
                    // Ignores the anchor's x and the layout direction: x is always 4dp from the
                    // window's left edge. y puts the popup's bottom 2dp above the anchor's top. At
                    // density 2.5 with anchor top 1800px and popup height 600px, x = 10px and y =
                    // 1800 − 600 − 5 = 1195px.
                    override fun calculatePosition(
                        anchorBounds: IntRect,
                        windowSize: IntSize,
                        layoutDirection: LayoutDirection,
                        popupContentSize: IntSize
                    ): IntOffset {
                        return IntOffset(
                            x = density.run { 4.dp.roundToPx() },
                            y = anchorBounds.top - popupContentSize.height - density.run { 2.dp.roundToPx() })
                    }

                },
                onDismissRequest = {
                    viewModel.onSheetListHidden()
                },
                properties = PopupProperties(
                    focusable = true, dismissOnBackPress = true, dismissOnClickOutside = true
                )

            ) {
                // The origin (0, 1) is the bottom-left corner, the corner nearest the anchor given
                // the placement above. Both enter and exit take 100ms with linear easing.
                AnimatedVisibility(visibleState = animationTrigger, enter = scaleIn(
                    animationSpec = tween(
                        durationMillis = 100,
                        easing = LinearEasing
                    ),
                    transformOrigin = TransformOrigin(0f, 1f)
                ), exit = scaleOut(
                    animationSpec = tween(
                        durationMillis = 100,
                        easing = LinearEasing
                    ),
                    transformOrigin = TransformOrigin(0f, 1f)
                )) {
                    // SheetListPopupContent returns a composable lambda, which the trailing
                    // parentheses invoke at once. The list is copied into a new ArrayList, and a
                    // null active id becomes an empty string.
                    SheetListPopupContent(rememberUpdatedState(ArrayList(localSheetList)), rememberUpdatedState(activeSheet ?: ""), viewModel)()
                }

            }

        }

    }

}

/**
 * Header of the bottom sheet, 56dp tall. It has a drag handle at the top centre, the sheets label
 * at the start and, when isEditable is true, an add icon at the end. The icon maps both single and
 * double taps to onClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SheetListTitle(isEditable : Boolean, onClick: () -> Unit) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
        ) {
            Box(
                modifier = Modifier
                    .background(
                        MaterialTheme.colorScheme.surface,
                        RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Keeps the handle 10dp below the top edge and centred horizontally, independent
                // of the label row.
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Box(
                        modifier = Modifier
                            .width(32.dp)
                            .height(3.dp)
                            .background(MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(2.5.dp))
                    )
                }
                // The weighted box takes all free width, pushing the optional icon to the end
                // edge.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                modifier = Modifier.padding(start = 24.dp),
                                text = stringResource(com.zoho.sheet.android.viewer.R.string.sheets_label),
                                color = MaterialTheme.colorScheme.onSurface,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                    }
                    if (isEditable) {
                        Box(
                            modifier = Modifier.padding(end = 24.dp),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            // Because onDoubleClick is set, combinedClickable waits out the
                            // double-tap timeout before it reports a single tap. Both paths end in
                            // the same callback. The ripple is unbounded so it can spread past the
                            // 24dp icon.
                            Image(
                                painter = painterResource(id = com.zoho.sheet.android.viewer.R.drawable.zs_ic_add_circle_new),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .combinedClickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(bounded = false),
                                        onDoubleClick = onClick,
                                        onClick = onClick
                                    )
                            )
                        }

                    }
                }
            }

        }

    }

/**
 * Full-size overlay that shows a horizontal context menu for a sheet at the observed touch
 * rectangle. Its bottom is padded by the grid layout margin height so the menu keeps clear of that
 * area. A chosen option reports its itemTextResId together with the negation of isCompact.
 */
@Composable
fun SheetMenuLayout(viewModel : ZSSheetListViewModel,  isCompact: Boolean) {
    val isSheetMenuOpen by viewModel.sheetMenuVisibility.observeAsState()
    val touchRect by viewModel.sheetMenuTouchRect.observeAsState()
    val optionsList by viewModel.optionsList.observeAsState()
    val gridMargin by viewModel.gridViewState.gridLayoutMargin.observeAsState()
    val density = LocalDensity.current
    // The margin height is in pixels and is converted to dp; null means no padding. For example,
    // 120px at density 3 gives 40dp.
    var modifier = Modifier
        .padding(bottom = density.run { (gridMargin?.height ?: 0f).toDp() })
        .fillMaxSize()
    // The tap detector is attached only while the menu is open. Any tap on the overlay then calls
    // onSheetListHidden. When the menu is closed the box adds no tap handling of its own.
    if (isSheetMenuOpen == true) {
        modifier = modifier.pointerInput(Unit) {
            detectTapGestures {
                viewModel.onSheetListHidden()
            }
        }
    }
    Box(modifier = modifier) {

        // A null options list becomes an empty list, and a null rectangle becomes Rect.Zero.
        ZSHorizontalContextMenu(
            optionsList = optionsList?.toList() ?: listOf(),
            isVisible = isSheetMenuOpen == true, rect = touchRect ?: Rect.Zero,
            onItemClicked = { viewModel.onSheetMenuOptionClick(it.itemTextResId, isCompact.not()) },
        )

    }
}

/**
 * Lays out one tab's label for both states. Inactive tabs are centred vertically, with an optional
 * 2dp colour bar above the label and a trailing divider. Active tabs sit at the bottom, with
 * either an 8dp spacer or a 2dp colour indicator below the label. A lock image comes before the
 * name for protected sheets. A null name shows as an empty title.
 */
@Composable
fun SheetTabItemContent(
    isActive: Boolean,
    modifier: Modifier,
    sheet: ZSSheetTabItem,
    isDividerVisible: Boolean = false
) {
    val isProtected = sheet.isProtected
    val title = sheet.name ?: ""
    val tabColor = sheet.tabColor
    Box(modifier = modifier) {
        // IntrinsicSize.Max sizes the column to its widest child, the label row. The fillMaxWidth
        // bars above and below therefore span exactly the tab's width.
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .fillMaxHeight(),
            verticalArrangement = if (isActive) Arrangement.Bottom else Arrangement.Center
            , content = {
            // Top color bar
            if (!isActive && tabColor != null) {
                // Padding is applied before background, so the colour is inset 8dp from each side
                // of the tab.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .padding(horizontal = 8.dp)
                        .background(tabColor)
                )
            }

            // Tab content
            Row(
                verticalAlignment = Alignment.CenterVertically
                , content = {
                    Spacer(
                        modifier = Modifier
                            .width(16.dp)
                    )
                    if (isProtected) {
                        Image(
                            painter = painterResource(id = com.zoho.sheet.android.viewer.R.drawable.zs_ic_lock),
                            contentDescription = null
                        )
                    }
                    val fontWeight = if (isActive) FontWeight.Bold else FontWeight.Medium
                    val textModifier = if (isActive) {
                        // Text padding depends on both flags. Active protected tabs get 8dp start
                        // and 4dp top. Active unprotected tabs get 4dp start, 4dp top, 2dp end and
                        // 2dp bottom. Inactive protected tabs get 8dp start, and inactive
                        // unprotected tabs get none.
                        if (isProtected) {
                            Modifier.padding(start = 8.dp, top = 4.dp)
                        } else {
                            Modifier.padding(start = 4.dp, top = 4.dp, end = 2.dp, bottom = 2.dp)
                        }
                    } else {
                        if (isProtected) Modifier.padding(start = 8.dp) else Modifier.padding(horizontal = 0.dp, vertical = 0.dp)
                    }
                    val textColor = if (isActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                    Text(
                        text = title,
                        modifier = textModifier,
                        color = textColor,
                        fontWeight = fontWeight,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(
                        modifier = Modifier
                            .width(20.dp)
                    )
                    if (!isActive) {
                        // Always laid out on inactive tabs and made transparent when
                        // isDividerVisible is false. Every inactive tab therefore keeps the same
                        // width whether or not its divider shows.
                        Divider(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(vertical = 12.dp)
                                .width(1.dp),
                            color = if (isDividerVisible) MaterialTheme.colorScheme.outline else Color.Transparent,
                            thickness = 1.dp
                        )
                    }
                })
            if (isActive && tabColor == null) {
                // An active tab with no colour gets plain space instead of the indicator.
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Bottom active tab indicator
            if (isActive && tabColor != null) {
                // The 4dp top padding separates the label from the coloured underline, which spans
                // the full tab width.
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.dp)
                            .background(tabColor)
                    )
                }
            }
        })
    }
}

/**
 * Root of the reader's sheet strip. It is visible only when the sheet list has loaded and
 * isSheetTabsVisible is true. In order, the strip shows a top divider, then the popup host on
 * non-compact layouts, the expand icon and the clipped tab row. Tapping the icon calls
 * showSheetListBottomSheet.
 */
@Composable
fun SheetTabReaderParent(isCompact: Boolean, viewModel: ZSSheetListViewModel, gridViewViewModel: GridViewViewModel) {
    val density = LocalDensity.current
    // Bottom inset in pixels, passed with every height report so the grid can account for the
    // navigation bar.
    val navigationBarHeight = WindowInsets.navigationBars.getBottom(density)
    val sheetTabVisibility by viewModel.isSheetTabsVisible.observeAsState()
    val sheetList by viewModel.sheetList.observeAsState()

    ZSSheetListContainer( isVisible = sheetList != null && sheetTabVisibility == true ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surfaceContainer)
                .onSizeChanged {
                    // Fires on every size change, including each frame of the container's 0–48dp
                    // height animation. The grid therefore gets intermediate heights too.
                    gridViewViewModel.updateViewHeight(GridViewViewModel.GridResizeView.SHEET_TABS, it.height, navigationBarHeight)
                }
        ) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp),
                color = MaterialTheme.colorScheme.surfaceContainerHighest
            )

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                Row {
                    if (isCompact.not()) {
                        // Composed inside the row, so this row is the anchor whose top edge the
                        // popup is placed above.
                        SheetListPopupWindow(viewModel)

                    }
                    SheetListExpandIcon { viewModel.showSheetListBottomSheet() }
                    // Clips the scrolling tab row so items that overflow do not draw outside its
                    // slot beside the icon.
                    Box(
                        modifier = Modifier
                            .clipToBounds()
                    ) {
                        SheetListComposable(sheetList, viewModel)
                    }
                }
            }
        }
    }
}

/**
 * Vertical lazy list of sheet rows. A row is marked active when its id equals activeSheetId.
 * Selection reports the string the row emits, which is the sheet name.
 */
@Composable
fun SheetTabsBottomSheetList(
    sheetList: List<ZSSheetTabItem>,
    activeSheetId: String,
    onItemSelected: (String) -> Unit
) {

    LazyColumn {
        items(sheetList) { sheet ->
            SheetListBottomSheetItem(
                sheet.name ?: "",
                sheet.id == (activeSheetId),
                onClick = {
                    onItemSelected.invoke(it)
                }
            )
        }
    }
}

/**
 * Horizontal scrolling row of sheets, drawn with the same row composable as the bottom-sheet list.
 * Nothing is composed until the active sheet id is non-null. Each time the row is positioned, its
 * window y minus the status-bar height is reported to the view model. A LaunchedEffect keyed on
 * the active position scrolls the row to bring the active sheet into view.
 */
@SuppressLint("NotifyDataSetChanged")
@Composable
private fun SheetTabsList(
    list: List<ZSSheetTabItem>,
    model: ZSSheetListViewModel,
) {
    val activeSheetId = model.activeSheetId.observeAsState()
    val activeSheetIndex = model.activeSheetPosition.observeAsState()
    val listState = rememberLazyListState()

    // Status-bar top inset in pixels. Subtracting it makes the reported y relative to the area
    // below the status bar.
    val statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current)
    activeSheetId.value?.let {activeSheetId ->
        LazyRow(
            modifier = Modifier.onGloballyPositioned {
                model.updateSheetTabYCord(it.positionInWindow().y - statusBarHeight)

            }, state = listState

        ) {
            if (list.isNotEmpty())
                // Items are keyed by position, so a key follows the slot rather than a particular
                // sheet when the list is reordered.
                itemsIndexed(list, key = { index, _ -> index }) { _, sheet ->

                    SheetListBottomSheetItem(
                        sheet.name ?: "",
                        sheet.id == activeSheetId,
                        onClick = {
                            model.onSheetListBottomSheetItemSelected(it)
                        }
                    )

                }

        }

        // Use the activeSheetIndex state to trigger scrolling
        LaunchedEffect(activeSheetIndex.value) {
            // This re-runs whenever the active sheet position changes. It scrolls only when the
            // index is not negative and the row has laid-out items. Scrolling is also skipped while the
            // user is scrolling or when the tab is already visible. For example, with visible
            // items 3..7 and active index 10, it jumps to item 10, which becomes the first visible
            // tab. Index 0 scrolls back to the start when the first tab is off-screen.
            activeSheetIndex.value?.let { activeIndex ->
                if (activeIndex >= 0 && listState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
                    val firstVisibleIndex: Int = listState.layoutInfo.visibleItemsInfo.first().index
                    val lastVisibleIndex: Int = listState.layoutInfo.visibleItemsInfo.last().index

                    val visibleSheetTabIndexRange = firstVisibleIndex.toInt()..lastVisibleIndex.toInt()

                    val isCurrentSheetVisible = activeIndex.toInt() in visibleSheetTabIndexRange

                    // Safely scroll to the index of the active sheet
                    if (!listState.isScrollInProgress && listState.layoutInfo.visibleItemsInfo.isNotEmpty() && !isCurrentSheetVisible) {
                        listState.scrollToItem(activeIndex.toInt())
                    }
                }
            }
        }
    }
}

/**
 * Animates its height between 0dp and 48dp over 300ms. The content stays composed while the strip
 * collapses and is removed only once the height reaches exactly 0dp. On first composition the
 * height starts at its target, so a strip that is visible from the start appears at 48dp without
 * growing.
 */
@Composable
fun ZSSheetListContainer(
    isVisible: Boolean,
    content: @Composable () -> Unit
) {
    val height by animateDpAsState(
        targetValue = if (isVisible) 48.dp else 0.dp,
        animationSpec = tween(durationMillis = 300)
    )

    if (height != 0.dp) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
        ) {
            content()
        }
    }
}
