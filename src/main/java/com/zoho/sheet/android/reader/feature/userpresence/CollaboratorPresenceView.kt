/*
 * Draws the collaborator panel, either as a bottom sheet or as a full-height side column, and both
 * forms show the same body. The body puts a user-indication switch row above a scrolling column of
 * active users and inactive users, or shows an empty state when both lists are null or empty. Data
 * flows from the view model's lists into ActiveList and InActiveList, which draw one
 * MentionUserItemView row per user. Tapping an active row calls viewModel.goto only while the view
 * model reports the switch as enabled. Both wrappers observe showUserPresenceView, send back
 * presses to handleBackPress, and refresh add-people permission and inactive users each time
 * visibility changes.
 */
package com.zoho.sheet.android.reader.feature.userpresence

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.ReaderViewModelContainer
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.reader.feature.grid.CellStyleUtil
import com.zoho.sheet.android.reader.feature.ui.theme.ZSDefaultBottomSheetShape
import com.zoho.sheet.android.reader.model.user.UserPresence
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.ZSBottomSheet
import com.zoho.sheet.android.zscomponents.ZSSwitch

/**
 * Draws the active users under a header. The caller passes a list that it has already checked is
 * not null.
 */
@Composable
fun ActiveList(
    header: String,
    status: String,
    activeList: SnapshotStateList<UserPresence>,
    viewModel: CollaboratorPresenceViewModel,
    isActive: Boolean,
    isCompact: Boolean
) {
    // When the list is empty, both the header and the framed box are left out, so no empty frame
    // appears.
    if (activeList.isNotEmpty()) {
        Text(
            text = header,
            modifier = Modifier.padding(start = 10.dp, top = 4.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.56f),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = if (isCompact) MaterialTheme.typography.bodySmall else MaterialTheme.typography.bodyMedium
        )
        // Background, border and clip all use the same 8dp shape, so the fill, the outline and the
        // child rows share the rounded corners. Active rows sit on surfaceVariant, while
        // InActiveList uses surface for its frame.
        Surface(modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(8.dp)
            )
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
        ) {
            Column {
                // The list is iterated during composition and it is a snapshot list, so adding or
                // removing users recomposes this column.
                for(item in activeList) {
                    if (item != null) {
                        // The status shows where the user is when both the sheet name and the
                        // range are known. For example, sheet "Sheet1" and range "B2:C4" give
                        // "Sheet1.B2:C4". If either is null, the status falls back to the given
                        // label.
                        val mStatus = if (item.getSheetName() != null && item.range != null) item.getSheetName() + "." + item.range else status
                        // Active rows pass the user's own colorCode. A user whose code is "#null"
                        // is therefore dropped by MentionUserItemView.
                        MentionUserItemView(
                            mStatus,
                            viewModel,
                            isActive,
                            zuid = item.zuid,
                            colorCode = item.colorCode,
                            collaboratorName = item.collaboratorName,
                            item,
                            isCompact = isCompact)
                    }
                }
            }
        }
    }
}

/**
 * Shows a 64dp illustration above a centered, faded message. It emits two siblings, so the
 * caller's column decides how they are stacked.
 */
@Composable
fun CollaboratorEmptyState() {
    Image(
        painter = painterResource(id = R.drawable.zs_ic_user_presence_empty_state),
        contentDescription = "User presence empty state",
        modifier = Modifier
            .padding(top = 4.dp)
            .height(64.dp)
            .width(64.dp)
    )
    androidx.compose.material3.Text(
        text = stringResource(id = R.string.collab_empty_state_msg),
        modifier = Modifier
            .padding(top = 4.dp, bottom = 8.dp)
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.54f),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Emits three siblings into the caller's column: the switch row, the scrolling lists and the
 * empty-state box. Because of this, the caller's layout controls how they stack.
 */
@Composable
fun CollaboratorPresenceBody(viewModel: CollaboratorPresenceViewModel, isCompact: Boolean = true) {
    // The toggle first stores the new value and then calls onUpSwitchToggled. With this order, the
    // toggle handler sees the updated switch state.
    UserIndicationBox(
        isCompact,
        viewModel = viewModel,
        onSwitchToggleListener = { isChecked ->
            viewModel.updateUpSwitch(isChecked)
            viewModel.onUpSwitchToggled()
        })
    // Keyed on Unit, so initUserPresence runs once each time the body enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        viewModel.initUserPresence()
    }
    val scrollState = rememberScrollState()
    val activeUserPresenceListLiveData = viewModel.activeUserPresenceListLiveData
    val inactiveUserPresenceListLiveData = viewModel.inactiveUserPresenceListLiveData
    // Only the lists scroll. The switch row above them stays fixed.
    Column(modifier = Modifier.verticalScroll(scrollState)) {
        if (activeUserPresenceListLiveData != null) {
            ActiveList(
                header = stringResource(R.string.active_label),
                status = stringResource(R.string.viewing_label),
                activeList = activeUserPresenceListLiveData,
                viewModel = viewModel,
                isActive = true,
                isCompact = isCompact
            )
        }

        // InActiveList also checks for null and empty itself, so this check only decides whether
        // the call is made.
        if (inactiveUserPresenceListLiveData != null) {
            InActiveList(
                header = stringResource(R.string.inactive_label),
                status = stringResource(R.string.yet_to_view_label),
                list = inactiveUserPresenceListLiveData,
                viewModel = viewModel,
                isActive = false,
                isCompact = isCompact
            )
        }
    }

    // The box fills the space it is given and centers the empty state. It is drawn only when
    // neither list has any users, including when both are null.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
        if (activeUserPresenceListLiveData.isNullOrEmpty() && inactiveUserPresenceListLiveData.isNullOrEmpty()) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CollaboratorEmptyState()
            }
        }
    }
}

/**
 * Always uses the compact bottom-sheet form. CollaboratorPresenceViewExpanded is not reached from
 * here.
 */
@Composable
fun CollaboratorPresenceParent(
    viewModel: CollaboratorPresenceViewModel,
    addPeople: () -> Unit
) {
    CollaboratorPresenceViewCompact(viewModel, addPeople)
}

/**
 * Title bar for the expanded form: a close icon, a title that takes the spare width, and an
 * add-people icon pushed to the end.
 */
@Composable
fun CollaboratorPresenceTitleExpanded(
    isEnabled: Boolean,
    viewModel: CollaboratorPresenceViewModel,
    addPeople: () -> Unit,
    onCloseClick: () -> Unit) {
    // A null value, before the LiveData has emitted, is treated as false in the checks below.
    val addPeopleEnabled by viewModel.addPeopleEnabledLiveData.observeAsState()
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        color = MaterialTheme.colorScheme.primaryContainer
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .wrapContentSize(),
                contentAlignment = Alignment.CenterStart
            ) {
                Image(
                    painter = painterResource(id = R.drawable.zs_ic_close_new),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            onClick = { onCloseClick() }
                        )
                )
            }
            Text(
                text = stringResource(id = R.string.collaborators),
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .weight(1.0f),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Light,
                        style = MaterialTheme.typography.titleMedium
            )
            Box(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .wrapContentSize(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The add icon is clickable only when both the view model flag and isEnabled are
                // true. The same condition sets its alpha, so a disabled icon looks faded.
                Image(
                    painter = painterResource(id = R.drawable.zs_ic_add_circle_new),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            enabled = (addPeopleEnabled == true) && isEnabled,
                            onClick = { addPeople() }
                        )
                        .alpha(if (addPeopleEnabled == true && isEnabled) ContentAlpha.high else ContentAlpha.disabled)
                )
            }
        }
    }
}

/**
 * Gets the container from the nearest ViewModelStoreOwner and takes the presence view model from
 * its component. The add-people callback here is empty, so tapping the add icon does nothing.
 */
@Composable
fun CollaboratorPresenceView() {
    val readerViewModelContainer: ReaderViewModelContainer = viewModel()
    val viewModelComponent = readerViewModelContainer.viewModelComponent
    CollaboratorPresenceParent(
        viewModel = viewModelComponent.collaboratorPresenceViewModel(),
        {

        }
    )
}

/**
 * Bottom-sheet form. Its height can range from 56dp up to 55% of the screen height, and both
 * limits are converted to pixels for ZSBottomSheet.
 */
@Composable
fun CollaboratorPresenceViewCompact(viewModel: CollaboratorPresenceViewModel, addPeople: () -> Unit) {
    val showUserPresenceView = viewModel.showUserPresenceView.observeAsState()
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // Despite its name, this value is in dp. For example, a screenHeightDp of 800 gives 440.dp,
    // which becomes 1210px at density 2.75. The 56dp minimum becomes 154px at the same density.
    val screenHeightPx = (screenHeight * 0.55f).dp
    val maxHeight = with(LocalDensity.current) { screenHeightPx.toPx() }
    // Back presses are caught only while the sheet is visible. At other times they pass to other
    // handlers.
    BackHandler(enabled = showUserPresenceView.value == true) {
        viewModel.handleBackPress()
    }
    // Runs on first composition and again whenever visibility changes, in either direction. This
    // re-reads add-people permission and the inactive users.
    LaunchedEffect(showUserPresenceView.value) {
        viewModel.addPeopleEnabled()
        viewModel.updateInactiveUsers()
    }
    val addPeopleEnabled by viewModel.addPeopleEnabledLiveData.observeAsState()
    val minHeight = with(LocalDensity.current) { 56.dp.toPx() }

    // onViewClosed shows the toolbar again and sets visibility to false. This keeps
    // showUserPresenceView in step when the user dismisses the sheet directly.
    ZSBottomSheet(
        onViewClosed = {
            viewModel.toolbarViewModel.showToolbar(true)
            viewModel.updateUserPresenceViewVisibility(false)
        },
        visible = showUserPresenceView.value == true ,
        title = stringResource(id = R.string.collaborators),
        dismissible = true,
        shape = ZSDefaultBottomSheetShape,
        trailingIcon = {
            Image(
                painter = painterResource(id = R.drawable.zs_ic_add_circle_new),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        enabled = addPeopleEnabled == true,
                        onClick = { addPeople() }
                    )
                    .alpha(if (addPeopleEnabled == true) ContentAlpha.high else ContentAlpha.disabled)
            )
        },
        content = {
            Column(modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)) {
                // Uses the default isCompact = true, which gives the smaller text styles.
                CollaboratorPresenceBody(viewModel)
            }
        },
        minHeight = minHeight,
        maximumHeight = maxHeight
    )
}

/**
 * Side-column form. Nothing is composed while the view is hidden, so its effects and back handler
 * exist only while it is visible.
 */
@Composable
fun CollaboratorPresenceViewExpanded(viewModel: CollaboratorPresenceViewModel, addPeople: () -> Unit) {
    val showUserPresenceView = viewModel.showUserPresenceView.observeAsState()
    if (showUserPresenceView.value == true) {
        val isSideBarEnabled by viewModel.sidebarState.isEnabled.observeAsState()
        // Back presses are caught only when the view is visible and the sidebar is enabled. The
        // close icon calls the same handleBackPress.
        BackHandler(enabled = showUserPresenceView.value == true && isSideBarEnabled == true) {
            viewModel.handleBackPress()
        }
        LaunchedEffect(showUserPresenceView.value) {
            viewModel.addPeopleEnabled()
            viewModel.updateInactiveUsers()
        }
        Column(modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)) {
            // A sidebar that is disabled or not yet known also disables the add-people icon in the
            // title.
            CollaboratorPresenceTitleExpanded(
                isEnabled = isSideBarEnabled == true,
                viewModel,
                addPeople,
                onCloseClick = {
                    viewModel.handleBackPress()
                }
            )
            Divider(
                thickness = 0.6.dp,
                color = MaterialTheme.colorScheme.outlineVariant
            )
            // isCompact = false switches the text to the larger bodyMedium and bodyLarge styles.
            CollaboratorPresenceBody(viewModel, isCompact = false)
        }
    }
}

/**
 * Uses the same styling as the header written inline in ActiveList.
 */
@Composable
fun HeaderText(header: String, isCompact: Boolean) {
    Text(
        text = header,
        modifier = Modifier.padding(start = 10.dp, top = 4.dp),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.56f),
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        style = if (isCompact) MaterialTheme.typography.bodySmall else MaterialTheme.typography.bodyMedium
    )
}

/**
 * Unlike ActiveList, this function accepts a nullable list and checks for null and empty itself.
 * Every row shows the same status label, with no sheet or range.
 */
@Composable
fun InActiveList(
    header: String,
    status: String,
    list: SnapshotStateList<UserPresence>?,
    viewModel: CollaboratorPresenceViewModel,
    isActive: Boolean,
    isCompact: Boolean
) {
    if (list != null && list.isNotEmpty()) {
        HeaderText(header, isCompact)
        Surface(modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = RoundedCornerShape(8.dp)
            )
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
        ) {
            Column {
                for(item in list) {
                    if (item != null) {
                        // Inactive rows get a fixed "#444444" colour instead of the user's own
                        // colorCode. Because of this, they all share one grey ring and the "#null"
                        // skip never applies to them.
                        MentionUserItemView(
                            status,
                            viewModel,
                            isActive,
                            zuid = item.zuid,
                            colorCode = "#444444",
                            collaboratorName = item.collaboratorName,
                            item,
                            isCompact = isCompact
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one 60dp user row: a round avatar with a coloured ring, the name with an optional owner
 * suffix, a status line, and a viewing icon tinted by isActive.
 */
@Composable
fun MentionUserItemView(status: String, viewModel: CollaboratorPresenceViewModel, isActive: Boolean, zuid: String?, colorCode: String?, collaboratorName: String?, item: UserPresence?, ownerName: String? = "" ,ownerLabel: String? = "", isCompact: Boolean) {
    // The cached bitmap is looked up by zuid. If no image is cached for that user, the default
    // avatar drawable is used instead.
    val UserImageCache = SpreadsheetHolder.getInstance().getCachedImages()
    val bitMap = UserImageCache[zuid]
    // A 50dp corner radius on a 30dp box is limited to half the side, so the shape is a full
    // circle.
    val shape = RoundedCornerShape(50.dp)
    // Nothing is drawn for a user whose colour code is "#null".
    if (colorCode == "#null") {
        return
    }
    // This fallback colour is used only by the default-avatar branch. The bitmap branch parses
    // colorCode directly.
    val borderColor = if (CellStyleUtil.checkForStyle(colorCode)) GridUtils.parseColor(colorCode) else GridUtils.parseColor("#ae3800")
    // The row can be clicked only for active users while isUpSwitchEnabled() is true. That value
    // is read during composition, so the row updates when it recomposes. A null item ignores the
    // click.
    Row(modifier = Modifier
        .padding(top = 0.dp, bottom = 0.dp)
        .height(60.dp)
        .fillMaxWidth()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true),
            enabled = isActive && viewModel.isUpSwitchEnabled(),
            onClick = { item?.let { viewModel.goto(it) } }
        )
        .background(MaterialTheme.colorScheme.surfaceVariant),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In both branches, a coloured 1.3dp ring sits outside a 1.8dp surface-coloured border on
        // the image, which leaves a gap between the ring and the picture.
        if (bitMap != null) {
            Box(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .width(30.dp)
                    .height(30.dp)
                    .border(1.3.dp, Color(GridUtils.parseColor(colorCode)), shape)
                    .clip(shape)
            ) {
                Image(
                    bitmap = bitMap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .border(1.8.dp, MaterialTheme.colorScheme.surface, shape)
                        .clip(shape),
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Crop
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .width(30.dp)
                    .height(30.dp)
                    .clip(shape)
                    .border(1.3.dp, Color(borderColor), shape)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.zs_ic_default_user_dp),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .border(1.8.dp, MaterialTheme.colorScheme.surface, shape)
                        .clip(shape),
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Crop
                )
            }
        }
        // The weight lets the text take the spare width, which pushes the viewing icon to the end
        // of the row.
        Column(modifier = Modifier.weight(1.0f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = collaboratorName ?: "",
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .wrapContentWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
                // The owner label is appended after the name when ownerName equals
                // collaboratorName. Two null values also count as equal.
                if (ownerName == collaboratorName) {
                    Text(
                        text = "  - $ownerLabel",
                        modifier = Modifier.wrapContentWidth(),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        style = if (isCompact) MaterialTheme.typography.labelSmall else MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // The status text and the viewing icon below share the same green when the user is
            // active. Otherwise both use faded onSurface colours.
            Text(
                text = status,
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp)
                    .wrapContentWidth(),
                color = if(isActive) Color(0xFF36A55D) else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.56f),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Image(
            painter = painterResource(id = R.drawable.zs_ic_viewing),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 20.dp)
                .width(24.dp)
                .height(24.dp),
            colorFilter = ColorFilter.tint(if(isActive) Color(0xFF36A55D) else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.45f))
        )
    }
}

/**
 * The switch holds no local state. It shows upSwitchLiveData, with null drawn as unchecked, and
 * passes each toggle to the listener, so it moves only once the view model updates that LiveData.
 */
@Composable
fun UserIndicationBox(
    isCompact: Boolean,
    viewModel: CollaboratorPresenceViewModel,
    onSwitchToggleListener: (Boolean) -> Unit
) {
    val switchChecked = viewModel.upSwitchLiveData.observeAsState()
    val shape = RoundedCornerShape(8.dp)
    Row(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .height(40.dp)
            .background(MaterialTheme.colorScheme.surfaceVariant, shape)
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, shape)
            .clip(shape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.user_indication),
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1.0f),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Start,
            style = if (isCompact) MaterialTheme.typography.labelLarge else MaterialTheme.typography.bodyLarge
        )

        // The switch is always enabled, so the user can toggle it in either form.
        Box(modifier = Modifier.padding(start = 12.dp, end = 12.dp)) {
            ZSSwitch(
                checked = switchChecked.value == true,
                enabled = true,
                onCheckedChange = onSwitchToggleListener
            )
        }
    }
}
