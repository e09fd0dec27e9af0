/*
 * Renders a spreadsheet note in one of two forms: a bottom sheet (NoteView, then NoteParentView,
 * then NoteViewComposable) or a floating card that can be dragged (ZSNoteExpanded, then
 * NoteViewComposableExpanded). Both forms build the same NoteHeader and NoteBody on one
 * NoteViewModel. All displayed state comes from the model's LiveData through observeAsState. Edits
 * and cursor moves go back through setNoteContent, and the plain text also goes to
 * tempNoteContent. When the visibility LiveData turns true, either host calls showNoteDialog; any
 * other value clears tempNoteContent. Network status decides where focus goes and whether the
 * header buttons respond.
 */
package com.zoho.sheet.android.reader.feature.note

import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.sheet.android.reader.ReaderViewModelContainer
import com.zoho.sheet.android.reader.feature.compose.ZSSideBarDimension
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.ZSModelBottomSheet
import kotlinx.coroutines.launch

/**
 * Editable text area of the note. The field's value always comes from noteContentLiveData, so
 * every change, including cursor moves from the D-pad handler, must go through
 * model.setNoteContent to show up. Focus follows connectivity, and the scroll position resets
 * whenever the editable flag changes.
 */
@ExperimentalComposeUiApi
@Composable
private fun NoteBody(
    model: NoteViewModel,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
) {
    val noteText = model.noteContentLiveData.observeAsState()
    val dataEnabled = model.noteEditableLiveData.observeAsState()
    val isConnected = model.networkStatus.observeAsState()
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // A false status moves focus out of the field. True and null (before the first value arrives)
    // both request focus. This works only because focusRequester is attached to the text field
    // through dpadModifier.
    LaunchedEffect(isConnected.value) {
        when (isConnected.value) {
            false -> {
                focusManager.moveFocus(FocusDirection.Exit)
            }
            else -> {
                focusRequester.requestFocus()
            }
        }
    }

    val scrollScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    // Runs on each change of the editable flag, including the first composition, and scrolls the
    // read-only content back to the top.
    LaunchedEffect(dataEnabled.value) {
        scrollScope.launch {
            scrollState.scrollTo(0)
        }
    }

    // The outer vertical scroll is added only when the flag is false or null. In editable mode the
    // field gets no extra scroll modifier, so scrollState has no effect there.
    val inputModifier =
        if (dataEnabled.value == true) {
            Modifier
        } else {
            Modifier
                .verticalScroll(scrollState)
        }

    val dpadModifier =
        Modifier
            .focusRequester(focusRequester)
            .onKeyEvent { keyEvent ->
                if (keyEvent.nativeKeyEvent.action != KeyEvent.ACTION_DOWN) return@onKeyEvent false
                // Key-up and other non-down actions return false, so only key-down is handled
                // here. A true result consumes the key so it does not move focus or reach other
                // handlers.
                return@onKeyEvent when (keyEvent.nativeKeyEvent.keyCode) {
                    // Back and Escape only leave the field here; they do not close the note.
                    // Closing is handled elsewhere through handleBackPress.
                    KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                        focusManager.moveFocus(FocusDirection.Exit)
                        true
                    }
                    // Up and Down are consumed and ignored, so vertical D-pad presses neither move
                    // focus away nor move the cursor.
                    KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> true
                    // Left collapses any selection to one character before its start, stopping at
                    // 0. Example: selection 3..7 becomes cursor 2, and selection 0..4 becomes
                    // cursor 0.
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        val currentValue = noteText.value ?: TextFieldValue()
                        val updatedValue: TextFieldValue =
                            if (currentValue.selection.start > 0) {
                                currentValue.copy(selection = TextRange(currentValue.selection.start.minus(1)))
                            } else {
                                currentValue.copy(selection = TextRange(currentValue.selection.start))
                            }
                        // The new selection is pushed to the model rather than kept locally. The
                        // observed LiveData then feeds it back into the field's value.
                        model.setNoteContent(updatedValue)
                        true
                    }
                    // Right collapses to one character past the selection end while that is still
                    // below the length; otherwise it goes to the length. Example: with text length
                    // 5, end 3 gives cursor 4, and end 4 gives cursor 5.
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        val currentValue = noteText.value ?: TextFieldValue()
                        val updatedValue: TextFieldValue =
                            if (currentValue.selection.end + 1 < currentValue.text.length) {
                                currentValue.copy(selection = TextRange(currentValue.selection.end + 1))
                            } else {
                                currentValue.copy(selection = TextRange(currentValue.text.length))
                            }
                        model.setNoteContent(updatedValue)
                        true
                    }
                    else -> false
                }
            }

    // Each change stores the plain text in tempNoteContent and the full value, with its selection,
    // through setNoteContent. The field is read-only only when the editable flag is exactly false,
    // so a null flag leaves it editable.
    OutlinedTextField(
        value = noteText.value ?: TextFieldValue(),
        onValueChange = {
            model.tempNoteContent = it.text
            model.setNoteContent(it)
        },
        modifier =
            inputModifier
                .fillMaxWidth()
                .fillMaxHeight()
                .then(dpadModifier)
                .pointerHoverIcon(PointerIcon.Text),
        readOnly = dataEnabled.value == false,
        textStyle = textStyle,
        shape = MaterialTheme.shapes.small.copy(CornerSize(0.dp)),
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color(0xFF000000),
            unfocusedTextColor = Color(0xFF000000),
            disabledTextColor = Color(0xFF000000),
            errorTextColor = Color(0xFF000000),
            focusedContainerColor = Color(0xFFCDF2F6),
            unfocusedContainerColor = Color(0xFFCDF2F6),
            disabledContainerColor = Color(0xFFCDF2F6),
            errorContainerColor = Color(0xFFCDF2F6),
            cursorColor = Color(0xFF000000),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}

/**
 * Title bar of the note, with the title on the left and the delete and done icons on the right.
 * Each icon appears only when its visibility flag is true. It is clickable only when its enabled
 * flag and the network status are both true; otherwise it is drawn at 0.38 alpha and ignores
 * clicks.
 */
@Composable
private fun NoteHeader(
    model: NoteViewModel,
    isExpanded: Boolean = false,
    textStyle: TextStyle = MaterialTheme.typography.titleLarge,
    imageSize: Dp = 24.dp,
) {
    val title = model.noteTitleLiveData.observeAsState()
    val isDoneVisible = model.doneVisibilityLiveData.observeAsState()
    val isDeleteVisible = model.deleteVisibilityLiveData.observeAsState()
    val isDoneEnabled = model.doneEnabledLiveData.observeAsState()
    val isDeleteEnabled = model.deleteEnabledLiveData.observeAsState()
    val isConnected = model.networkStatus.observeAsState()


    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(
                    when (isExpanded) {
                        // The floating card uses the shorter 40 dp bar. The bottom sheet uses 56
                        // dp, which leaves room for the drag handle drawn 10 dp from the top.
                        true -> 40.dp
                        else -> 56.dp
                    },
                ).background(Color(0xFFC3EBEE)),
        contentAlignment = Alignment.Center,
    ) {
        // Drag handle, shown only when the note is not expanded
        if (!isExpanded) {
            Box(
                modifier = Modifier.padding(top = 10.dp).fillMaxSize(),
                contentAlignment = Alignment.TopCenter,
            ) {
                Box(
                    modifier = Modifier
                        .height(3.dp)
                        .width(32.dp)
                        .background(Color(0x29000000), RoundedCornerShape(2.5.dp))
                )
            }
        }


        Row(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title.value.orEmpty(),
                color = Color(0xFF000000),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle,
            )
            Row(
                modifier =
                    Modifier
                        .wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null visibility value hides the button, the same as false. The click passes
                // true to deleteClicked.
                if (isDeleteVisible.value == true) {
                    val deleteInteractionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier =
                            Modifier
                                .size(imageSize)
                                .clickable(
                                    interactionSource = deleteInteractionSource,
                                    indication = ripple(),
                                    enabled = (isDeleteEnabled.value == true && isConnected.value == true),
                                    onClick = { model.deleteClicked(true) },
                                )
                                .alpha(
                                    alpha = if (isDeleteEnabled.value == true && isConnected.value == true) 1f else 0.38f
                                ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.zs_ic_delete_new),
                            contentDescription = "Delete",
                            tint = Color(0xFF000000).copy(alpha = 0.76f),
                        )
                    }
                }
                // The 12 dp start padding keeps the done icon apart from the delete icon when both
                // are shown.
                if (isDoneVisible.value == true) {
                    val doneInteractionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier =
                            Modifier
                                .padding(start = 12.dp)
                                .size(imageSize)
                                .clickable(
                                    interactionSource = doneInteractionSource,
                                    indication = ripple(),
                                    enabled = (isDoneEnabled.value == true && isConnected.value == true),
                                    onClick = { model.doneClicked(true) },
                                )
                                .alpha(
                                    alpha = if (isDoneEnabled.value == true && isConnected.value == true) 1f else 0.38f
                                ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.zs_ic_is_tick),
                            contentDescription = "Done",
                            tint = Color(0xFF000000).copy(alpha = 0.76f),
                        )
                    }
                }
            }
        }

        // A full-size box with bottom-start alignment puts the 1 dp divider along the bottom edge
        // of the header.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomStart,
        ) {
            // After that have the divider
            HorizontalDivider(
                thickness = 1.dp,
                color = Color.Black.copy(alpha = 0.06f),
            )
        }
    }
}

/**
 * Hosts the note in a modal bottom sheet driven by noteVisibilityLiveData.
 */
@ExperimentalComposeUiApi
@Composable
fun NoteParentView(viewModel: NoteViewModel) {
    val active = viewModel.noteVisibilityLiveData.observeAsState()

    // A null visibility also falls into the else branch and clears tempNoteContent.
    LaunchedEffect(active.value) {
        when (active.value) {
            true -> viewModel.showNoteDialog()
            else -> {
                viewModel.tempNoteContent = ""
            }
        }
    }

    // The model handles system back only while the sheet is shown, so back behaves normally once
    // it is hidden.
    BackHandler(enabled = active.value == true) {
        viewModel.handleBackPress()
    }
    // The sheet's Boolean callback value goes to setNoteViewVisibility together with its negation.
    // The content receives the current flag so it builds nothing while the sheet is hidden.
    ZSModelBottomSheet(
        active.value == true,
        { viewModel.setNoteViewVisibility(it, !it) },
        { NoteViewComposable(viewModel, active.value == true) },
        false,
        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    )
}

/**
 * Gets ReaderViewModelContainer from the current ViewModelStoreOwner and shows the bottom-sheet
 * form with the container component's note model. It throws IllegalStateException when no owner is
 * provided.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NoteView()  {
    val viewModelStoreOwner =
        LocalViewModelStoreOwner.current
            ?: throw IllegalStateException(
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
            )

    // Uses the owner's default creation extras when the owner supplies a default factory, and
    // empty extras otherwise.
    val creationExtras =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    val viewModel: ReaderViewModelContainer = viewModel(viewModelStoreOwner = viewModelStoreOwner, extras = creationExtras)
    val viewModelComponent = viewModel.viewModelComponent
    NoteParentView(viewModelComponent.noteViewModel())
}

/**
 * Fixed height, in dp, of the bottom-sheet note.
 */
private const val NOTE_DP: Int = 260

@ExperimentalComposeUiApi
@Composable
private fun NoteViewComposable(model: NoteViewModel, isVisible: Boolean) {
    Column(
        modifier = Modifier
            .imePadding()
            .fillMaxWidth()
            .height(NOTE_DP.dp)
            .background(Color(0xFFCDF2F6)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (isVisible) {
            NoteHeader(model)
            NoteBody(model)
        }
    }
}

@ExperimentalComposeUiApi
@Composable
private fun NoteViewComposableExpanded(model: NoteViewModel) {
    Column(
        modifier = Modifier
            .width(240.dp)
            .height(160.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NoteHeader(model, isExpanded = true, textStyle = MaterialTheme.typography.titleMedium, imageSize = 20.dp)
        NoteBody(model, textStyle = MaterialTheme.typography.bodyMedium)
    }
}
/**
 * Floating note form. A transparent full-screen box catches taps outside the card, plus Back and
 * Escape, and sends each to handleBackPress. The card inside is placed at pixel offsets held in
 * offsetXLiveData and offsetYLiveData, which dragging updates.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ZSNoteExpanded(viewModel: NoteViewModel) {
    val active = viewModel.noteVisibilityLiveData.observeAsState()
    val offsetX = viewModel.offsetXLiveData.observeAsState()
    val offsetY = viewModel.offsetYLiveData.observeAsState()

    LaunchedEffect(active.value) {
        when (active.value) {
            true -> viewModel.showNoteDialog()
            else -> {
                viewModel.tempNoteContent = ""
            }
        }
    }
    val focusManager = LocalFocusManager.current

    // Width of the side bar in pixels, taken off the right-hand drag limit.
    val sideBarWidth: Int
    val mDensity = LocalDensity.current

    with(mDensity) {
        sideBarWidth = ZSSideBarDimension.SIDEBAR_WIDTH.toPx().toInt()
    }
    val context = LocalContext.current
    // Screen size in pixels from the display metrics, used as the outer limit for placing the
    // card.
    val width = context.resources.displayMetrics.widthPixels
    val height = context.resources.displayMetrics.heightPixels
    // Card size in pixels. Each is 240 or 160 dp multiplied by the density, so 720 and 480 at
    // density 3.
    val actualWidth = mDensity.run { 240.dp.toPx().toInt() }
    val actualHeight = mDensity.run { 160.dp.toPx().toInt() }

    // A tap anywhere on the overlay outside the card counts as back.
    val onClickModifier =
        Modifier.pointerInput(Unit) {
            detectTapGestures {
                viewModel.handleBackPress()
            }
        }

    // Each drag step adds its delta to the stored offset, or to 0 while none is set, and clamps
    // the result. Example: a 1080 px screen, a 720 px card and a 100 px side bar allow X from 0 to
    // 260. Focus is cleared when a drag starts.
    val draggableModifier =
        Modifier.pointerInput(Unit) {
            detectDragGestures(
                onDragStart = {
                    focusManager.clearFocus()
                },
            ) { change, dragAmount ->
                change.consume()
                // Keep the card inside the screen, left of the side bar
                val newOffsetX =
                    ((offsetX.value ?: 0) + dragAmount.x.toInt())
                        .coerceAtMost(width - actualWidth - sideBarWidth)
                        .coerceAtLeast(0)
                // Y is clamped from 0 to the screen height minus the card height. The keyboard
                // limit is applied only when the card is drawn.
                val newOffsetY =
                    ((offsetY.value ?: 0) + dragAmount.y.toInt())
                        .coerceAtMost(height - actualHeight)
                        .coerceAtLeast(0)
                // Writing both LiveData values recomposes the card at the new spot. The next drag
                // step then reads the updated offsets through the observed states.
                viewModel.offsetXLiveData.value = newOffsetX
                viewModel.offsetYLiveData.value = newOffsetY
            }
        }

    // The overlay exists only while visibility is exactly true; otherwise nothing is built.
    when (active.value) {
        true -> {
            BackHandler(enabled = true) {
                viewModel.handleBackPress()
            }
            Box(
                modifier =
                Modifier
                    .fillMaxSize()
                    .then(onClickModifier)
                    .background(Color.Transparent)
                    .onKeyEvent {
                        // Only key-down Back and Escape are consumed, and they close the note
                        // through handleBackPress.
                        if (it.nativeKeyEvent.action != KeyEvent.ACTION_DOWN) return@onKeyEvent false
                        when (it.nativeKeyEvent.keyCode) {
                            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                                viewModel.handleBackPress()
                                true
                            }
                            else -> false
                        }
                    }
                    .focusable(),
            ) {
                // Current keyboard inset in pixels, or 0 when no keyboard is shown.
                val keyboardHeight = WindowInsets.ime.getBottom(LocalDensity.current)
                ElevatedCard(
                    modifier =
                        Modifier
                            .offset {
                                // The drawn Y is capped so the card sits above the keyboard, while
                                // the stored offset stays the same, so the card returns when the
                                // keyboard hides. Example: height 2000, keyboard 800 and card 480
                                // cap Y at 720, so a stored 1000 is drawn at 720.
                                IntOffset(
                                    offsetX.value ?: 0,
                                    // Keep the card above the keyboard
                                    if ((offsetY.value ?: 0) > height - keyboardHeight - actualHeight) {
                                        height - keyboardHeight - actualHeight
                                    } else {
                                        offsetY.value ?: 0
                                    },
                                )
                            }
                            // Taps on the card must not reach the outer tap handler
                            .pointerInput(Unit) {
                                detectTapGestures(
                                    onPress = {},
                                    onTap = {},
                                )
                            }
                            .then(draggableModifier)
                            .border(
                                1.dp,
                                if (isSystemInDarkTheme()) {
                                    Color.Transparent
                                } else {
                                    MaterialTheme.colorScheme.surface
                                },
                                RoundedCornerShape(8.dp),
                            ),
                    shape = RoundedCornerShape(8.dp),
                    colors =
                        CardDefaults.elevatedCardColors(
                            containerColor = Color(0xFFCDF2F6),
                        ),
                    elevation =
                        CardDefaults.elevatedCardElevation(
                            defaultElevation = 4.dp,
                        ),
                ) {
                    // The card holds the compact header and body, sized to the 240 by 160 dp used
                    // by the drag limits above.
                    NoteViewComposableExpanded(viewModel)
                }
            }
        }
        else -> Unit
    }
}
