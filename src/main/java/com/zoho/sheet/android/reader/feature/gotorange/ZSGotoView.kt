/*
 * Builds the Compose UI for entering a range or defined name to go to, in two forms: a panel
 * pinned to the bottom of a dimmed screen (Goto) and a floating popup (ZSGotoExpanded). Both forms
 * read their state from ZSGotoViewModel LiveData: whether the UI is shown, the current input,
 * whether submit is enabled, and a range-error flag. Typed text goes back through setGotoRange.
 * Submitting with Enter, IME Done or the tick icon calls gotoRange with the text, and tapping a
 * named-expression suggestion calls gotoRange with that name. Back, Escape, the close icon and the
 * popup's dismiss callback all close the UI with showGoto(false, true). GotoView fetches the view
 * model through ReaderViewModelContainer and shows the bottom panel.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedExpression
import com.zoho.sheet.android.reader.ReaderViewModelContainer
import com.zoho.sheet.android.reader.feature.ui.theme.ZsGreen
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.LocalHardKeyboardInfo
import com.zoho.sheet.android.zscomponents.ZSPopup

/**
 * Single-line input with a trailing submit icon. The value is hoisted, so the caller must store
 * each onValueChange result and pass it back as value; otherwise edits and the caret moves made
 * below never appear. The field asks for focus once, and hardware keys are intercepted before the
 * field handles them.
 */
@Composable
fun CustomTextField(
    value: TextFieldValue,
    isSubmitEnabled: Boolean = true,
    @DrawableRes submitIcon: Int,
    onValueChange: (TextFieldValue) -> Unit,
    isNumberKeyboard: Boolean = false,
    isEditable: Boolean = true,
    onSubmit: () -> Unit = {}
) {
    // remember keeps one requester across recompositions, so the LaunchedEffect below targets the
    // same node that the focusRequester modifier is attached to.
    val focusRequester = remember {
        FocusRequester()
    }
    val focusManager = LocalFocusManager.current
    // Keyed on Unit, so this runs only when the composable first enters composition;
    // recompositions do not steal focus back.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus();
    }
    var zsShape = RoundedCornerShape(14.dp)
    // In Compose the first size modifier fixes the constraints. With isNumberKeyboard the later
    // fillMaxWidth fills only the 100dp, and otherwise it fills the parent width.
    var inputWidthModifier = if (isNumberKeyboard) Modifier.width(100.dp) else Modifier.fillMaxWidth()
    // Background and border are drawn with the same rounded shape before the clip, and the padding
    // comes last, so the text and icon sit inside the green border.
    Row(
        modifier = inputWidthModifier
            .then(Modifier.fillMaxWidth())
            .then(Modifier.wrapContentHeight())
            .then(Modifier.background(Color.White, zsShape))
            .then(Modifier.border(1.dp, ZsGreen, zsShape))
            .then(Modifier.clip(zsShape))
            .then(Modifier.padding(start = 10.dp, top = 6.dp, end = 4.dp, bottom = 6.dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(9F) gives the field all the row width left after the fixed 24dp icon box.
        BasicTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .weight(9F)
                .focusRequester(focusRequester)
                .onPreviewKeyEvent { keyEvent ->
                    if (keyEvent.nativeKeyEvent.action == KeyEvent.ACTION_DOWN) {
                        // The value of this when is the consumed flag. The Back branch returns
                        // whatever moveFocus reports, so Back is consumed only if focus actually
                        // left.
                        when (keyEvent.nativeKeyEvent.keyCode) {
                            // Enter submits only when submit is enabled, and it returns false in
                            // every case, so the event is not consumed here.
                            KeyEvent.KEYCODE_ENTER -> {
                                if (isSubmitEnabled) {
                                    onSubmit()
                                }
                                false
                            }
                            // Back leaves the text field instead of closing the screen
                            KeyEvent.KEYCODE_BACK -> focusManager.moveFocus(FocusDirection.Exit)
                            // Up and Down are consumed with no action, so vertical D-pad presses
                            // do not move focus away from the field.
                            KeyEvent.KEYCODE_DPAD_UP,
                            KeyEvent.KEYCODE_DPAD_DOWN -> true
                            // Collapses any selection to a caret one left of its start, clamped at
                            // 0. For example, selection 3..5 gives a caret at 2, and a caret at 0
                            // stays at 0. The new value goes through onValueChange, so the
                            // caller's state moves the caret.
                            KeyEvent.KEYCODE_DPAD_LEFT -> {
                                onValueChange(value.copy(
                                    selection = TextRange((value.selection.start - 1).coerceAtLeast(0))
                                ))
                                true
                            }
                            // Collapses the selection to a caret one right of its end, clamped at
                            // the text length. For text "A1:B2" (length 5), selection 1..3 gives a
                            // caret at 4, and a caret at 5 stays at 5.
                            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                                onValueChange(value.copy(
                                    selection = TextRange((value.selection.end + 1).coerceAtMost(value.text.length))
                                ))
                                true
                            }
                            else -> false
                        }
                    } else false
                }
                .onFocusChanged { }
                .onGloballyPositioned { }
                .pointerHoverIcon(PointerIcon.Hand),
            readOnly = isEditable.not(),
            textStyle = MaterialTheme.typography.bodyLarge.copy(
                baselineShift = BaselineShift(0.2f),
                textAlign = if (isNumberKeyboard) TextAlign.Center else TextAlign.Start,
                textIndent = TextIndent(4.sp, 4.sp)
            ),
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = if (isNumberKeyboard) KeyboardType.Number else KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { if (value.text.isNotBlank()) onSubmit() }
            ),
            singleLine = true,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
        )
        // Submit target. The click is disabled while isSubmitEnabled is false, and the icon is
        // dimmed to 0.38 alpha to match.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = rememberRipple(bounded = true),
                    enabled = isSubmitEnabled,
                    onClick = {
                        onSubmit()
                    }
                ),
            contentAlignment = Alignment.CenterEnd
        ) {
            Icon(
                painter = painterResource(submitIcon),
                contentDescription = null,
                modifier = Modifier.alpha(if (isSubmitEnabled) 1.0f else 0.38f),
                tint = Color.Black
            )
        }
    }
}

/**
 * Bottom-panel form of the UI. It composes nothing while showGotoLiveData is not true; when it is
 * true it draws a full-screen scrim with the panel at the bottom. onSizeChanged receives the
 * panel's measured size.
 */
@Composable
fun Goto(
    viewModel: ZSGotoViewModel,
    onSizeChanged: (IntSize) -> Unit = {}
) {
    val showGotoLiveData = viewModel.showGotoLiveData.observeAsState()
    val showGoto = showGotoLiveData.value
    // Read as a plain list property and passed straight to SuggestionBar; it is not observed as
    // LiveData here.
    val nameRangeSuggestionLiveData = viewModel.nameRangeSuggestionLiveData
    val gotoInputValueLiveData = viewModel.gotoInputValueLiveData.observeAsState()
    // Reruns whenever showGoto changes. When the panel is shown with empty input, the view model
    // gets a fresh empty value through setGotoRange. A null or non-empty input is left alone,
    // because the null-safe check yields false for both.
    LaunchedEffect(showGoto) {
        if (showGotoLiveData.value == true && gotoInputValueLiveData.value?.text?.isEmpty() == true) {
            viewModel.setGotoRange(TextFieldValue(""))
        }
    }
    // Enabled only while shown, so system Back closes the panel then and reaches other handlers
    // when it is hidden.
    BackHandler(enabled = showGoto == true) {
        viewModel.showGoto(false, true)
    }
    if (showGoto == true) {
        // A black scrim at 0.66 alpha covers the whole screen behind the panel.
        Surface(color = Color(0xFF000000).copy(alpha = 0.66f)) {
            // imePadding lifts the bottom-aligned panel above the soft keyboard instead of letting
            // the keyboard cover it.
            Box(
                modifier = Modifier
                    .imePadding()
                    .fillMaxHeight()
                    .fillMaxWidth(),
                contentAlignment = Alignment.BottomCenter
            ) {
                Surface(
                    modifier = Modifier
                        .wrapContentHeight()
                        .onSizeChanged { onSizeChanged(it) }
                ) {
                    Column {
                        GotoEditView(viewModel)
                        SuggestionBar(nameRangeSuggestionLiveData, viewModel)
                    }
                }
            }
        }
    }
}

/**
 * Header row with the label and close icon, then the shared CustomTextField bound to
 * gotoInputValueLiveData, with submit enablement taken from gotoSubmitIconEnabledLiveData.
 */
@Composable
fun GotoEditView(viewModel: ZSGotoViewModel){
    val gotoInputValueLiveData = viewModel.gotoInputValueLiveData.observeAsState()
    val gotoInputValue = gotoInputValueLiveData.value
    val gotoSubmitIconEnabledLiveData = viewModel.gotoSubmitIconEnabledLiveData.observeAsState()
    val gotoSubmitIconEnabled = gotoSubmitIconEnabledLiveData.value
    val validRangeError = viewModel.validRangeErrorLiveData.observeAsState()
    val validRangeErrorValue = validRangeError.value
    Column(modifier = Modifier
        .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 4.dp)){
        Row(modifier = Modifier
            .padding(bottom = 9.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween){
            Text(
                text = stringResource(id = R.string.goto_label),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )

            // Tapping the close icon hides the UI the same way Back does, with showGoto(false,
            // true).
            Box(modifier = Modifier
                .size(18.dp)
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = rememberRipple(bounded = true),
                    onClick = { viewModel.showGoto(false, true) }
                )){

                Icon(
                    painter = painterResource(id = R.drawable.zs_ic_close_new),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f)
                )
            }
        }

        // A null input shows as empty text, and a null or false enable flag disables submitting.
        CustomTextField(
            value = gotoInputValue ?: TextFieldValue(""),
            isSubmitEnabled = gotoSubmitIconEnabled == true,
            submitIcon = R.drawable.zs_ic_done,
            onValueChange = {
                if (it.text.contains("\n").not()) {
                    viewModel.setGotoRange(it)
                }
            },
            onSubmit = {
                val gotoRange = gotoInputValueLiveData.value?.text ?: ""
                viewModel.gotoRange(gotoRange)
            }
        )
        AnimatedVisibility(validRangeErrorValue == true) {
        }
    }
}

/**
 * Entry point with no parameters. It resolves ReaderViewModelContainer from the nearest
 * ViewModelStoreOwner, takes gotoViewModel from its viewModelComponent, and shows the bottom-panel
 * form.
 */
@Composable
fun GotoView() {
    // Fails with IllegalStateException and this message if no owner is provided in the
    // composition.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    // With a null factory, the owner's default factory is used, and its default creation extras
    // are passed when the owner supplies them.
    val viewModel = viewModel<ReaderViewModelContainer>(
        owner,
        key = null,
        factory = null,
        extras = if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    )
    val gotoViewModel = viewModel.viewModelComponent.gotoViewModel()
    Goto(gotoViewModel)
}

/**
 * Horizontally scrolling strip of defined-name tags below the input. Tapping a tag navigates
 * straight to that name through gotoRange, without changing the input text.
 */
@Composable
fun SuggestionBar(list: List<NamedExpression>?, viewModel: ZSGotoViewModel) {
    LazyRow(
        modifier = Modifier
            .height(36.dp)
            .fillMaxWidth(),
        state = rememberLazyListState(),
        contentPadding = PaddingValues(start = 10.dp, end = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One item per named expression, looked up by index in the same list.
        items(list?.size!!) { index ->
            val namedExpression = list!![index]
            SuggestionTag(
                title = namedExpression.name,
                icon = R.drawable.zs_ic_close_new,
                onClick = { viewModel.gotoRange(namedExpression.name) }
            )
        }

    }
}

/**
 * Fixed 24dp-high chip with a 12dp icon followed by the title. The clip comes before the
 * background, border and clickable so that painting and the ripple follow the 5dp rounded shape.
 * The padding comes after clickable, so the whole chip, padding included, responds to taps.
 */
@Composable
fun SuggestionTag(
    title: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit
) {
    val zsShape = RoundedCornerShape(5.dp)
    var height = (24).dp
    Row(
        modifier = Modifier
            .height(height)
            .wrapContentWidth()
            .clip(zsShape)
            .background(MaterialTheme.colorScheme.surface)
            .border(1.dp, MaterialTheme.colorScheme.outline, zsShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(12.dp),
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = "",
                tint = Color.Black
            )
        }
        Text(
            modifier = Modifier.padding(start = 6.dp),
            text = title,
            color = MaterialTheme.colorScheme.onSurface.copy(0.76f),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Floating popup form of the UI, placed at the offsets from offsetXLiveData and offsetYLiveData.
 * It scales in and out with showGotoLiveData. Back and Escape close it, and so does the dismiss
 * callback given to ZSPopup.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun ZSGotoExpanded(viewModel: ZSGotoViewModel){
    val offsetXLiveData = viewModel.offsetXLiveData.observeAsState()
    val offsetYLiveData = viewModel.offsetYLiveData.observeAsState()
    val showGotoLiveData = viewModel.showGotoLiveData.observeAsState()
    val showGoto = showGotoLiveData.value
    val gotoInputValueLiveData = viewModel.gotoInputValueLiveData.observeAsState()

    // Same reset as in Goto: opening with empty input sends the view model a fresh empty value.
    LaunchedEffect(showGoto) {
        if (showGotoLiveData.value == true && gotoInputValueLiveData.value?.text?.isEmpty() == true) {
            viewModel.setGotoRange(TextFieldValue(""))
        }
    }

    BackHandler(enabled = showGoto == true) {
        viewModel.showGoto(false, true)
    }

    // The enter animation uses tween's default duration and the exit uses 150ms, both with
    // LinearOutSlowInEasing.
    AnimatedVisibility(
        visible = showGoto == true,
        enter = scaleIn(animationSpec = tween(easing = LinearOutSlowInEasing)),
        exit = scaleOut(animationSpec = tween(durationMillis = 150, easing = LinearOutSlowInEasing))
    ) {
        // Offsets are converted to Float and fall back to 0 while their LiveData has no value.
        val offsetX = offsetXLiveData.value?.toFloat() ?: 0F
        val offsetY = offsetYLiveData.value?.toFloat() ?: 0F
        ZSPopup(
            Modifier
                .onKeyEvent { keyEvent ->
                    if (keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.Escape) {
                        viewModel.showGoto(false, true)
                        true
                    } else false
                }
                .focusable(),
            Offset(offsetX, offsetY),
            true,
            { viewModel.showGoto(false, true) }
        ) {
            // transition.currentState becomes Visible only after the enter animation finishes, so
            // the content is allowed to take focus only once the popup has settled.
            ZSGotoExpandedContent(viewModel, transition.currentState == EnterExitState.Visible)
        }
    }
}

/**
 * Popup body. It holds a header with a close icon, an input row with an overlaid tick icon, and a
 * capped, scrolling list of defined names when any exist. It auto-focuses the input only when a
 * hardware keyboard is connected.
 */
@Composable
fun ZSGotoExpandedContent(viewModel: ZSGotoViewModel, enableFocus: Boolean){
    val gotoInputValue by viewModel.gotoInputValueLiveData.observeAsState()
    val nameRangeSuggestionLiveData = viewModel.nameRangeSuggestionLiveData
    val isSubmitIconEnabled = viewModel.gotoSubmitIconEnabledLiveData.observeAsState()
    val validRangeError = viewModel.validRangeErrorLiveData.observeAsState()
    val focusEnabled = enableFocus
    val focusRequester = remember {
        FocusRequester()
    }
    val isHardKeyboardConnected = LocalHardKeyboardInfo.current.isConnected

    // Keyed on focusEnabled, so it reruns when the enter animation completes. Focus is requested
    // only when a hardware keyboard is connected; with a soft keyboard the field waits for a tap.
    LaunchedEffect(focusEnabled) {
        if (isHardKeyboardConnected && focusEnabled) {
            focusRequester.requestFocus();
        }
    }
    // Runs once each time this content enters composition, which is each time the popup is shown.
    LaunchedEffect(Unit) {
        viewModel.initPopupPosition()
    }
    val focusManager = LocalFocusManager.current
    val zsShape = RoundedCornerShape(18.dp)
    // Mirrors the field's focus, so the input border is ZsGreen while focused and the theme
    // outline otherwise.
    var focusState by remember {
        mutableStateOf(false)
    }
    val focusThemeShape = RoundedCornerShape(8.dp)


    Surface(
        shape = focusThemeShape,
        color = MaterialTheme.colorScheme.background,
        shadowElevation = 6.dp
    ){
        Column(
            Modifier
                .wrapContentHeight()
                .width(352.dp)
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(8.dp))
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(bottom = 14.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(id = R.string.goto_label),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                )
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clickable(
                            interactionSource = remember {
                                MutableInteractionSource()
                            },
                            indication = rememberRipple(bounded = false),
                            onClick = { viewModel.showGoto(false, true) }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.zs_ic_close_new),
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f)
                    )
                }
            }
            Column(modifier = Modifier.padding(bottom = 20.dp)) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(Color.White, zsShape)
                            .border(1.dp, if (focusState) ZsGreen else MaterialTheme.colorScheme.outline, zsShape)
                            .clip(zsShape)
                            .padding(horizontal = 13.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        BasicTextField(value = gotoInputValue ?: TextFieldValue(""),
                            onValueChange = {
                                viewModel.setGotoRange(it)
                            },
                            modifier = Modifier
                                .padding(end = 24.dp)
                                .fillMaxWidth()
                                .focusRequester(focusRequester)
                                .onFocusChanged { focusState = it.isFocused }
                                .onKeyEvent { keyEvent ->
                                    if (keyEvent.type != KeyEventType.KeyDown) {
                                        false
                                    } else when (keyEvent.key) {
                                        Key.Enter -> {
                                            viewModel.gotoRange(gotoInputValue?.text ?: "")
                                            true
                                        }
                                        Key.Escape -> focusManager.moveFocus(FocusDirection.Exit)
                                        else -> false
                                    }
                                }
                                .pointerHoverIcon(PointerIcon.Hand),
                            textStyle = MaterialTheme.typography.titleMedium.copy(
                                letterSpacing = 0.12.sp,
                                textAlign = TextAlign.Start,
                                lineHeight = 17.5.sp
                            ),
                            keyboardOptions = KeyboardOptions(
                                autoCorrect = false,
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = { viewModel.gotoRange(gotoInputValue?.text ?: "") }
                            ),
                            singleLine = true,
                            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
                        )
                    }
                    // Overlaid at CenterEnd of the same Box as the input row, 4dp in from the
                    // edge. Clicks are enabled only when the submit flag is true, and the icon is
                    // dimmed to 0.38 alpha otherwise.
                    Box(
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(24.dp)
                            .clickable(
                                interactionSource = remember {
                                    MutableInteractionSource()
                                },
                                indication = rememberRipple(bounded = false),
                                enabled = isSubmitIconEnabled.value == true,
                                onClick = { viewModel.gotoRange(gotoInputValue?.text ?: "") }
                            ),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.zs_ic_done),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize()
                                .alpha(if (isSubmitIconEnabled.value == true) 1.0f else 0.38f),
                            tint = Color.Black
                        )
                    }
                }
                AnimatedVisibility(validRangeError.value == true) {
                }
            }
            // The heading and list are composed only when there is at least one defined name; with
            // an empty list the popup ends after the input.
            var isSuggestionAvailable = nameRangeSuggestionLiveData.size > 0
            if (isSuggestionAvailable) {
                Text(
                    text = stringResource(id = R.string.defined_name_list_label),
                    color = MaterialTheme.colorScheme.onSurface.copy(0.54f),
                    style = MaterialTheme.typography.bodyMedium
                )
                // heightIn caps the list at 172dp, so longer lists scroll inside the bordered box
                // instead of growing the popup.
                LazyColumn(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .fillMaxWidth()
                        .heightIn(max = 172.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .border(0.8.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(4.dp))
                        .padding(vertical = 12.dp)
                ) {
                    // Each row shows a name, and tapping it calls gotoRange with that name
                    // directly, leaving the typed input untouched.
                    items(nameRangeSuggestionLiveData.size) { index ->
                        SuggestionTag(
                            title = nameRangeSuggestionLiveData[index].name,
                            icon = R.drawable.zs_ic_close_new,
                            onClick = { viewModel.gotoRange(nameRangeSuggestionLiveData[index].name) }
                        )
                    }
                }
            }
        }
    }



}
