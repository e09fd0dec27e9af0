/*
 * Draws the spreadsheet's floating action UI in Compose: a round action tile anchored near a cell,
 * a call-options menu shown as either a dropdown popup or a bottom sheet, and a hyperlink popup.
 * Every composable reads LiveData from ActionTileViewModel through observeAsState, so visibility
 * flags held in the view model decide whether each popup is composed at all. Dismissals and clicks
 * go back into the view model (handleBackPress, showHrefView(false), showActionTile(false),
 * onBottomSheetStateChanged), which then updates those flags. Popup positions are worked out in
 * pixels from display metrics, the app bar height, the grid layout margin and cell rectangles
 * supplied by the view model.
 */
package com.zoho.sheet.android.reader.feature.actionTile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.zoho.sheet.android.reader.feature.permissionrequests.CheckForPermission
import com.zoho.sheet.android.reader.feature.ui.theme.HrefIconTintDark
import com.zoho.sheet.android.reader.feature.ui.theme.HrefIconTintLight
import com.zoho.sheet.android.utils.DropDownUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.utils.ZSPopupPositionProvider
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.ZSModelBottomSheet
import kotlin.math.roundToInt

/**
 * Composes the call-options popup only while isCallOptionsVisible is true; a null value counts as
 * hidden. It shares that flag with CallOptionsBottomSheet, so the view model decides which of the
 * two forms is placed in the tree.
 */
@Composable
fun CallOptionDropDown(callViewModel: ActionTileViewModel) {
    val isShowBottomDropDown = callViewModel.isCallOptionsVisible.observeAsState()
    // Read before the visibility check so the new-contact state is observed on every recomposition
    // and passed into the menu content.
    val isNewContact = callViewModel.isNewContactState.observeAsState().value
    if (isShowBottomDropDown.value == true){
        val context = LocalContext.current
        val activeSheet = callViewModel.workbook.getActiveSheet()
        // `&&` binds tighter than `||`, so the menu is laid out right-to-left when the active
        // sheet exists and is RTL, or when the device configuration is RTL, even if there is no
        // active sheet.
        val isRtl = activeSheet != null && activeSheet.isRtl() || LocalConfiguration.current.layoutDirection == LayoutDirection.Rtl.ordinal
        // The anchor point comes from the screen width in pixels, the app bar height in pixels and
        // the current main selection box. The result goes into ZSPopupPositionProvider, not into a
        // plain offset.
        val location = DropDownUtil.calculateLocationWithSelectionType(
            context, isRtl, LocalContext.current.resources.displayMetrics.widthPixels,
            callViewModel.zsToolbarViewModel.appbarHeightPX,
            callViewModel.gridViewViewModel.mainSelectionBoxProperty
        )
        // A focusable popup receives outside taps and back presses as onDismissRequest, which is
        // routed to handleBackPress. clippingEnabled = false lets the menu extend past the window
        // bounds instead of being pushed inside them.
        Popup(popupPositionProvider = ZSPopupPositionProvider(location), onDismissRequest = {callViewModel.handleBackPress()}, properties = PopupProperties(focusable = true, clippingEnabled = false)){
            Surface(
                shape = RoundedCornerShape(size = 8.dp),
                contentColor = MaterialTheme.colorScheme.surface,
                elevation = 4.dp,
                content = {
                CallOptionDropDownContent(callViewModel, isNewContact)()
            })
        }
    }
}

/**
 * One full-width menu row. When enable is false, the click is disabled, the icon is drawn in its
 * own colours with no tint, and the label switches to the outline colour, so disabled rows look
 * muted.
 */
@Composable
internal fun CallOptionItem(
    height: Dp = 56.dp,
    label: String,
    drawable: Int,
    enable: Boolean,
    onClick: () -> Unit
) {
    // Remembered so ripple and press state survive recomposition of the row.
    val interactionSource = remember { MutableInteractionSource() }
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .clickable(interactionSource = interactionSource,
            indication = ripple(),
            enabled = enable, onClickLabel = null, role = null, onClick = onClick)){
        Image(contentDescription = "call_option_item", painter = painterResource(id = drawable),
            modifier = Modifier.padding(start = 16.dp), colorFilter = if (enable) ColorFilter.tint(
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.76f)
            ) else null)
        Text(label,
            style = MaterialTheme.typography.bodyLarge
            , color = if(enable) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outline,
            modifier = Modifier.padding(start = 20.dp, end = 16.dp)) }
}

/**
 * Builds the bottom-sheet body: a fixed 56dp header, a divider, then one CallOptionItem for each
 * entry from callOptionList(isNewContact). The list is requested again on every recomposition, so
 * its enable flags and click handlers follow the current new-contact state.
 */
@Composable
private fun CallOptionLayout(model: ActionTileViewModel) {
    val isNewContact = model.isNewContactState.observeAsState().value
    Column(modifier = Modifier.background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(56.dp), contentAlignment = Alignment.CenterStart){
            Text( text = stringResource(R.string.call_option_header_title),style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(start = 16.dp))}
        Divider(color = MaterialTheme.colorScheme.outlineVariant)
        model.callOptionList(isNewContact).forEach {
            CallOptionItem(label = it.label, drawable = it.drawable, enable = it.enable, onClick = it.onClick)
        }
    }
}

/**
 * Bottom-sheet form of the call options, driven by the same isCallOptionsVisible flag as the
 * dropdown.
 */
@Composable
fun CallOptionsBottomSheet(callViewModel: ActionTileViewModel){
    val isShowBottomDropDown = callViewModel.isCallOptionsVisible.observeAsState()
    // Only enabled while the sheet is showing, so the system back press is not intercepted at
    // other times.
    BackHandler(isShowBottomDropDown.value == true, onBack = {callViewModel.handleBackPress()})
    // Sheet state changes, such as a user swipe, are reported to onBottomSheetStateChanged, so the
    // view model can keep its visibility flag in step with the sheet.
    ZSModelBottomSheet(isShowBottomDropDown.value == true, { callViewModel.onBottomSheetStateChanged(it) },
        {
            CallOptionLayout( callViewModel)}, false,
        RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp))
}

/**
 * Shows the hyperlink popup next to a cell while hrefVisibleState is present and visible. Element
 * 0 of the tile location is used as the left edge, element 1 as the top edge and element 3 as the
 * bottom edge, all in pixels.
 */
@Composable
fun HrefLayout(viewModel: ActionTileViewModel){
    val hrefData = viewModel.hrefVisibleState.observeAsState().value
    val cellRectPos = viewModel.getHrefTileLocation()
    val context = LocalContext.current
    val isEditable = viewModel.isEditableState.observeAsState()
    // Holds the popup's measured size. It starts at zero and is only filled by onSizeChanged after
    // the first layout, so the first placement ignores the popup size and the position is
    // corrected on the next recomposition.
    val sizeState = remember { mutableStateOf(IntSize.Zero) }
    if (hrefData != null&&hrefData.visible){
        val screenHeight = context.resources.displayMetrics.heightPixels
        val screenWidth = context.resources.displayMetrics.widthPixels
        // Shifts the popup left when it would run past the right edge. Example: screen width 1080,
        // cell left 900, popup width 300: 900 + 10 + 300 = 1210 > 1080, so x = 780; with a cell
        // left of 600, x = 610.
        val x:Int = if (cellRectPos[0]+10+sizeState.value.width > screenWidth){
            screenWidth - sizeState.value.width
        }else {
            cellRectPos[0]+10
        }
        // When the popup would run past the bottom of the screen (app bar + cell bottom + 10 +
        // popup height), it goes above the cell if that still clears the app bar, and otherwise
        // sits 10px below the app bar. Example: screen 2000, app bar 150, cell top 1700, bottom
        // 1800, height 200: 2160 > 2000, and 1700 - 10 - 200 = 1490 ≥ 150, so y = 1490.
        val y:Int = if (viewModel.zsToolbarViewModel.appbarHeightPX+cellRectPos[3]+10+sizeState.value.height > screenHeight){
            if (cellRectPos[1]-10-sizeState.value.height >= viewModel.zsToolbarViewModel.appbarHeightPX){
                cellRectPos[1]-10-sizeState.value.height
            }else
                viewModel.zsToolbarViewModel.appbarHeightPX+10
        }else {
            cellRectPos[3] + 10
        }

        // Any dismissal, such as an outside tap or back press on this focusable popup, hides the
        // link view through the view model.
        Popup(offset = IntOffset(x,y), onDismissRequest = {viewModel.showHrefView(false)}, properties = PopupProperties(focusable = true, clippingEnabled = false),
        content = {
            Surface(
                modifier = Modifier
                    .onSizeChanged { sizeValue -> sizeState.value = sizeValue },
                shape = RoundedCornerShape(size = 4.dp),
                color = MaterialTheme.colorScheme.surface,
                elevation = 4.dp,
                content = {
                    HrefSectionContent(viewModel, isEditable, hrefData)()
                })
        }
        )
    }
}

/**
 * Compact link row: the link text is fixed at 146dp and cut to one ellipsized line, followed by a
 * tappable icon that runs onLinkClick. The text colour follows the system dark-theme setting
 * rather than the Material colour scheme.
 */
@Composable
fun HrefView(drawable: Int, link: String, onLinkClick: () -> Unit){
    val color = if (isSystemInDarkTheme())
        HrefIconTintDark else HrefIconTintLight
    Row(
        modifier = Modifier
            .wrapContentSize()
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = link, color = color, fontSize = 12.sp,
            modifier = Modifier
                .width(146.dp)
                .padding(start = 18.dp), overflow = TextOverflow.Ellipsis, maxLines = 1)
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 12.dp, end = 12.dp)
                .clickable(interactionSource = interactionSource,
                indication = ripple(),
                onClick = onLinkClick),
            contentAlignment = Alignment.Center
        ) {
            // Color.Unspecified leaves the drawable's own colours untouched.
            Icon(
                painter = painterResource(id = drawable),
                contentDescription = "", tint = Color.Unspecified
            )
        }
    }
}

/**
 * Full hyperlink card: a leading icon, a column with the display text and the raw link, then the
 * edit, open and remove buttons. Edit and remove are composed only when isEditable is true.
 * Tapping the display text and tapping the open icon both run onLinkClick.
 */
@Composable
fun HyperlinkForCell(
    isEditable: Boolean, drawable: Int, navigationIcon: Int,displayText:String, link: String,onLinkClick: () -> Unit,  onEditLinkClick: () -> Unit, onRemoveLinkClick: () -> Unit
) {
    val color = if (isSystemInDarkTheme())
        HrefIconTintDark else HrefIconTintLight

    Row(
        modifier = Modifier
            .wrapContentWidth()
            .height(64.dp)
            .padding(start = 12.dp, top = 12.dp, end = 12.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(end = 10.dp),
            contentAlignment = Alignment.Center
        ) { Icon(painter = painterResource(id = drawable),
            contentDescription = "HrefView_$drawable", tint = Color.Unspecified) }

        // Caps the text column at 131dp so long display texts and links ellipsize instead of
        // pushing the buttons off the card.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .widthIn(max = 131.dp)
        ){
            val interactionSource = remember { MutableInteractionSource() }
            Text(
                displayText,
                modifier = Modifier
                    .padding(bottom = 6.dp)
                    .fillMaxWidth()
                    .clickable(interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = onLinkClick),
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                link,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The edit button exists only in editable mode; read-only viewers see just the open
        // button.
        if (isEditable){
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 20.dp)
                    .clickable(interactionSource = interactionSource,
                    indication = ripple(bounded = false),
                    onClick = { onEditLinkClick() }),
                contentAlignment = Alignment.Center
            ) {
                Image(painter = painterResource(R.drawable.zs_ic_edit), contentDescription   = "HrefView_edit", modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f)))
            }
        }
        // The open button is always shown and is tinted with the same link colour as the display
        // text.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 12.dp)
                .clickable(interactionSource = interactionSource,
                indication = ripple(bounded = false),
                onClick = { onLinkClick() }),
            contentAlignment = Alignment.Center
        ){
            Image(painter = painterResource(id = navigationIcon), contentDescription = "HrefView_$drawable", modifier = Modifier.size(18.dp),
                colorFilter = ColorFilter.tint(color))
        }
        if (isEditable){
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 12.dp)
                    .clickable(interactionSource = interactionSource,
                    indication = ripple(bounded = false),
                    onClick = { onRemoveLinkClick() }),
                contentAlignment = Alignment.Center
            ) {Image(painter = painterResource(id = R.drawable.zs_ic_remove_link), contentDescription = "HrefView_$drawable", modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f))) }
        }
    }
}

/**
 * Draws the small round action tile near the selected cell. It also runs the contacts-permission
 * request and starts any pending call intent, each driven by its own view-model flag.
 */
@Composable
fun ZSActionTile(viewModel: ActionTileViewModel) {
    val actionState = viewModel.actionTileVisibleState.observeAsState().value
    val position = viewModel.actionTilePosition.observeAsState()
    // With no grid margin yet, a zero rectangle is used, so the tile is placed from the raw anchor
    // position.
    val localGridLayoutMargin = viewModel.gridViewState.gridLayoutMargin.observeAsState().value?: Rect(0.0f, 0.0f, 0.0f, 0.0f)
    val checkForPermissionState = viewModel.permissionRequestCallState.observeAsState().value
    val launchActivity = viewModel.launchActivity.observeAsState().value
    val shape = RoundedCornerShape(50)
    val context = LocalContext.current
    // While permissionRequestCallState is true, asks for READ_CONTACTS. A grant calls
    // updateView(true), a denial shows a long snackbar, and resetRequest clears the flag so the
    // request is not issued again.
    if (checkForPermissionState == true) {
        // stringResource is composable, so the snackbar texts are resolved here; the permission
        // callbacks below run outside composition and cannot call it.
        val snackbar = Pair(stringResource(R.string.call_needs_contacts_permission), stringResource(R.string.enable_label))
        CheckForPermission(
            show = checkForPermissionState,
            onPermissionGranted = { viewModel.updateView(true)},
            onPermissionDenied = {viewModel.showSnackBarAlert(snackbar.first,snackbar.second, SnackbarDuration.Long)},
            permission = "android.permission.READ_CONTACTS",
            resetRequest = { viewModel.actionTileState.permissionRequestCallState.value = false},
            hideSnackBar = {viewModel.hideSnackBarAlert()})
    }

    // Keyed on launchActivity, so this runs again each time the flag changes. The activity starts
    // only when the flag is true and an intent is stored. Clearing both the flag and the intent
    // afterwards keeps the same intent from being launched twice.
    LaunchedEffect( launchActivity) {
        if (launchActivity == true&&viewModel.callOptionActionIntent != null) {
            context.startActivity(viewModel.callOptionActionIntent)
            viewModel.actionTileState.launchActivity.value = false
            viewModel.callOptionActionIntent = null
        }
    }
    // The tile position is the anchor plus the grid margin's top-left, moved up by the
    // navigation-bar inset plus 65% of the icon size, and in RTL sheets moved left by 95% of the
    // icon size. Example at density 2 in LTR: anchor (400, 600), margin (40.4, 120.6) gives (440,
    // 721); with a 48px inset and 36px lift, the popup offset is (440, 637).
    if (actionState != null && actionState.visible) {
        ZSLogger.LOGD("ATCheck", "position: " + position.value)
        val density = LocalDensity.current
        val bottomPadding = WindowInsets.navigationBars.getBottom(density)
        val iconSize = 28.dp
        val toolTileOffset = IntOffset(
            x = if (viewModel.workbook.getActiveSheet()?.isRtl() == true) with(density) { (iconSize.value * 0.95f).dp.roundToPx() } else 0,
            y = bottomPadding + with(density) { (iconSize.value * 0.65f).dp.roundToPx() }
        )
        // A null position falls back to the origin rather than skipping the tile.
        val anchorPos = position.value ?: IntOffset.Zero
        val margin = localGridLayoutMargin.topLeft
        // The margin is a float Rect, so it is rounded to whole pixels before being added to the
        // integer anchor.
        val marginIntOffset = IntOffset(margin.x.roundToInt(), margin.y.roundToInt())
        val anchorPositionComputed = IntOffset(
            anchorPos.x + marginIntOffset.x,
            anchorPos.y + marginIntOffset.y,
        )

        // Offset of the action tile pop-up
        val adjustedPos = IntOffset(
            x = anchorPositionComputed.x - toolTileOffset.x,
            y = anchorPositionComputed.y - toolTileOffset.y
        )
        // Dismissing the popup hides the tile through showActionTile(false).
        Popup(
            offset = adjustedPos,
            onDismissRequest = { viewModel.showActionTile(false)},
            content = {
                Box(
                    modifier = Modifier
                        .size(iconSize)
                        .background(MaterialTheme.colorScheme.surface, shape)
                        .border(1.dp, MaterialTheme.colorScheme.outlineVariant, shape)
                        .clip(shape = shape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 20.dp),
                            onClick = { viewModel.getActionTileClickListener(actionState.type)}),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = actionState.type),
                        contentDescription = "ZSActionTile_${actionState.type}",
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
                        modifier = Modifier.padding(6.dp)
                    )
                }
            }
        )
    }
}
