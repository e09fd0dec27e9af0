/*
 * A collapsible search bar for Compose: a trailing icon asks the caller to expand, and the
 * caller's targetState drives a circular clip that reveals a back arrow and text field, drawn from
 * the icon's position. The component keeps no open/closed state of its own; every change leaves
 * through onSearchViewStateChange or onSearchQueryChanged and must come back through targetState
 * and searchQuery. Three pieces of remembered state tie the parts together: the icon's root
 * position, the revealed box's root position and a flag that keeps the field composed from the end
 * of the reveal until the collapse finishes. The circularReveal modifiers turn a Boolean into an
 * animated progress and a clip radius, and calculateRadius picks the radius that covers the box
 * from the chosen origin.
 */
package com.zoho.sheet.android.zscomponents

import android.annotation.SuppressLint
import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.sqrt
import kotlin.math.max
import kotlin.math.min

/**
 * Stateless search bar: targetState and searchQuery belong to the caller, and taps, keys and the
 * back gesture only report requests through the callbacks.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun ZSSearchView(
    modifier: Modifier = Modifier.Companion,
    searchQuery: TextFieldValue,
    searchIcon: Painter,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    isEnabled: Boolean = true,
    targetState: ZSSearchViewState = ZSSearchViewState.CLOSED,
    contentDescription: String? = null,
    onSearchQueryChanged: (TextFieldValue) -> Unit,
    onViewClosed: () -> Unit = {},
    onSearchImeAction: (TextFieldValue) -> Unit = {},
    onSearchViewStateChange: (ZSSearchViewState) -> Unit,
    searchPlaceHolderHint: String? = null,
    voiceSearchEnabled: Boolean = false,
    onVoiceSearchClicked: () -> Unit = {},
    backgroundColor: Color = MaterialTheme.colorScheme.surface
) {

    // Root position of the trailing icon; it stays null until the icon is first laid out, and
    // while null the reveal grows from the box centre.
    val iconPosition = remember { mutableStateOf<Offset?>(null) }
    // Keeps the field content composed; it is set by onRevealStart and cleared by onCloseComplete.
    // It is still false when an expansion begins, so that tween runs for 0 ms, while a collapse
    // starts with it true and runs for 300 ms.
    val shouldShowMenu = remember { mutableStateOf(false) }
    // Root position of the revealed box, subtracted from the icon position so the reveal origin is
    // in the box's own drawing coordinates.
    val revealBoxPosition = remember { mutableStateOf(Offset.Zero) }
    val textFieldFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Runs once, on first composition, so it only covers starting out expanded; later changes of
    // targetState are handled by the DisposableEffect in the content.
    LaunchedEffect(Unit) {
        if(targetState == ZSSearchViewState.EXPANDED){
           textFieldFocusRequester.requestFocus()
        }
    }
    val isSearchViewExpanded = targetState == ZSSearchViewState.EXPANDED
    val scope = rememberCoroutineScope()
    // While expanded and enabled, system back asks the caller to close instead of leaving the
    // screen; nothing collapses until the caller passes CLOSED back.
    BackHandler(enabled = isSearchViewExpanded && isEnabled) {
        onSearchViewStateChange(ZSSearchViewState.CLOSED)
    }
    Box(
        modifier = modifier
            .then(
                if (isSearchViewExpanded) {
                    // The outer box carries a pointer-input modifier with an empty handler only
                    // while expanded; the Unit key keeps the same handler across recompositions.
                    Modifier.pointerInput(Unit) { }
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The position callback runs on every layout, so revealFrom follows the box if it moves.
        // The background comes after the reveal in the chain, so the fill is clipped and revealed
        // together with the content.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .onGloballyPositioned { coordinates ->
                    revealBoxPosition.value = coordinates.positionInRoot()
                }
                .circularReveal(
                    visible = isSearchViewExpanded,
                    animate = shouldShowMenu.value,
                    revealFrom = iconPosition.value?.minus(revealBoxPosition.value),
                    onCloseComplete = {
                        shouldShowMenu.value = false
                        onViewClosed()
                    },
                    onRevealStart = {
                        shouldShowMenu.value = true
                    }
                )
                .background(backgroundColor)
        ) {
            // The back arrow and field exist only while the flag is set, so the field is not
            // composed during the 0 ms opening tween.
            if (shouldShowMenu.value) {

                // Keyed on targetState, so it runs again on each state change. Focus is requested
                // from a launched coroutine, after this composition has attached the
                // focusRequester modifier. The keyboard is hidden when the key changes or when the
                // content leaves composition at the end of a collapse.
                DisposableEffect(targetState) {
                    if(targetState == ZSSearchViewState.EXPANDED) scope.launch { textFieldFocusRequester.requestFocus() }
                    onDispose { keyboardController?.hide() }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The back arrow only reports CLOSED; the collapse animation starts when the
                    // caller updates targetState.
                    Icon(
                        painter = painterResource(R.drawable.zs_comp_ic_back),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                            ) {
                                onSearchViewStateChange(ZSSearchViewState.CLOSED)
                            },
                        tint = colorResource(R.color.icon_color)
                    )
                    BasicTextField(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(start = 16.dp)
                            .focusRequester(textFieldFocusRequester)
                            .onPreviewKeyEvent { event ->
                                when {
                                    event.type == KeyEventType.KeyDown -> {
                                        val nativeKeyEvent = event.nativeKeyEvent
                                        // With Ctrl held only A is handled: the new selection is
                                        // built from the current value and sent to the caller,
                                        // e.g. "abc" becomes TextRange(0, 3).
                                        if (nativeKeyEvent.isCtrlPressed) {
                                            when (nativeKeyEvent.keyCode) {
                                                KeyEvent.KEYCODE_A -> { //ctrl+a (select all)
                                                    onSearchQueryChanged(
                                                        searchQuery.copy(
                                                            selection = TextRange(
                                                                0,
                                                                searchQuery.text.length
                                                            )
                                                        )
                                                    )
                                                    true
                                                }

                                                else -> false
                                            }
                                        } else {
                                            when (nativeKeyEvent.keyCode) {
                                                // Collapses any selection to a cursor one place
                                                // before its start, clamped at 0: selection (2, 5)
                                                // becomes cursor 1, and cursor 0 stays at 0.
                                                KeyEvent.KEYCODE_DPAD_LEFT -> { //DPAD_LEFT (move backward one character)
                                                    onSearchQueryChanged(
                                                        searchQuery.copy(
                                                            selection = TextRange(
                                                                max(
                                                                    searchQuery.selection.min - 1,
                                                                    0
                                                                )
                                                            )
                                                        )
                                                    )
                                                    true
                                                }

                                                // Collapses any selection to a cursor one place past
                                                // its end, clamped to the text length: in "abc",
                                                // selection (1, 2) becomes cursor 3, and cursor 3
                                                // stays at 3.
                                                KeyEvent.KEYCODE_DPAD_RIGHT -> { //DPAD_RIGHT (move forward one character)
                                                    onSearchQueryChanged(
                                                        searchQuery.copy(
                                                            selection = TextRange(
                                                                min(
                                                                    searchQuery.selection.max + 1,
                                                                    searchQuery.text.length
                                                                )
                                                            )
                                                        )
                                                    )
                                                    true
                                                }

                                                // Up and down are consumed, so neither the field nor
                                                // focus navigation sees them.
                                                KeyEvent.KEYCODE_DPAD_UP,
                                                KeyEvent.KEYCODE_DPAD_DOWN -> { // DPAD_UP || DPAD_DOWN consume event don't forward to text field
                                                    true
                                                }

                                                else -> false
                                            }
                                        }
                                    }

                                    else -> {
                                        // Key-up and other event types are not consumed, so the
                                        // field still receives them.
                                        false
                                    }
                                }
                            },
                        value = searchQuery,
                        onValueChange = onSearchQueryChanged,
                        textStyle = textStyle.copy(
                            color = MaterialTheme.colorScheme.onSurface
                        ),
                        keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(
                            onSearch = {
                                onSearchImeAction(searchQuery)
                            }
                        ),
                        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                        decorationBox = { innerTextField ->
                            TextFieldDefaults.TextFieldDecorationBox(
                                value = searchQuery.text,
                                innerTextField = innerTextField,
                                enabled = true,
                                singleLine = true,
                                visualTransformation = VisualTransformation.None,
                                interactionSource = remember { MutableInteractionSource() },
                                placeholder = {
                                    if (searchQuery.text.isEmpty() && searchPlaceHolderHint != null) { // PlaceHolder color to be taken according to the theme.
                                        // The hint is shown only when the text is empty and a hint
                                        // was given, in onSurface at 38% alpha.
                                        Text(
                                            searchPlaceHolderHint,
                                            style = textStyle.copy(color = MaterialTheme.colorScheme.onSurface.copy(0.38f)
                                            )
                                        )
                                    } else {
                                        innerTextField()
                                    }
                                },
                                contentPadding = PaddingValues(0.dp)
                            )
                        }
                    )

                }
            }
        }
        // Drawn after the revealed box and filling the outer box, so the trailing icon or mic
        // stays on top of the field.
        Row(
            modifier = Modifier
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon shows whenever the view is not expanded, or when it is expanded with some
            // text; an expanded view with empty text shows only the optional mic.
            if (searchQuery.text.isNotEmpty() || targetState != ZSSearchViewState.EXPANDED) {
                // The icon's root position is stored on every layout and passed to the reveal as
                // its origin, relative to the revealed box.
                Icon(
                    painter = if (targetState == ZSSearchViewState.CLOSED) searchIcon else painterResource(
                        R.drawable.zs_comp_ic_close
                    ),
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .onGloballyPositioned { coordinates ->
                            iconPosition.value = coordinates.positionInRoot()
                        }
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            enabled = isEnabled,
                        ) {
                            // When closed, the tap asks to expand. In the other states it clears
                            // the query to an empty value with the cursor at 0 and leaves the view
                            // open.
                            if (targetState == ZSSearchViewState.CLOSED) {
                                onSearchViewStateChange(ZSSearchViewState.EXPANDED)
                            } else {
                                onSearchQueryChanged(TextFieldValue(""))
                            }
                        },
                    tint = if (isEnabled) colorResource(R.color.icon_color) else MaterialTheme.colorScheme.onSurfaceVariant.copy(
                        0.38f
                    )
                )


            } else {
                // Reached only while expanded with an empty query; with voice search off, nothing
                // is shown here.
                if(voiceSearchEnabled){
                    // Show mic if voice search is enabled
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .padding(end = 6.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false, radius = 16.dp),
                            ) {
                                // Focus is released from the field before the caller starts voice
                                // input.
                                textFieldFocusRequester.freeFocus()
                                onVoiceSearchClicked()
                            },
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.zs_ic_microphone),
                            contentDescription = "microphone",
                            modifier = Modifier.size(18.dp).align(Alignment.CenterEnd))
                    }
                }
            }
        }

    }

}

/**
 * Clips drawing to a circle whose radius is the covering radius times the progress. The progress
 * State is read inside drawWithCache, so the cached path is rebuilt on every progress change and
 * on every size change.
 */
@SuppressLint("ModifierFactoryUnreferencedReceiver")
private fun Modifier.circularReveal(
    transitionProgress: State<Float>,
    revealFrom: Offset? = null
): Modifier =
    drawWithCache {
        val path = Path()
        if (revealFrom == null) {
            // A null origin means the box centre, where the covering radius is half the diagonal:
            // a 400 x 100 box gives sqrt(200² + 50²) ≈ 206.2.
            val radius = calculateRadius(normalizedOrigin = Offset(0.5f, 0.5f), size)
            val currRadius = radius * transitionProgress.value
            path.addOval(
                Rect(
                    center = Offset(size.width / 2, size.height / 2),
                    radius = currRadius
                )
            )
            // Intersect keeps only the content inside the oval; at progress 0 the radius is 0 and
            // nothing is drawn.
            onDrawWithContent {
                clipPath(path, ClipOp.Intersect) { this@onDrawWithContent.drawContent() }
            }
        } else {
            // The origin is divided by the box size to get the normalized form calculateRadius
            // expects, then scaled back inside it.
            val radius = calculateRadius(normalizedOrigin = Offset(revealFrom.x / size.width, revealFrom.y / size.height), size)
            val currRadius = radius * transitionProgress.value
            path.addOval(
                Rect(
                    center = revealFrom,
                    radius = currRadius
                )
            )
            onDrawWithContent {
                clipPath(path, ClipOp.Intersect) { this@onDrawWithContent.drawContent() }
            }
        }
    }

/**
 * Returns the distance from the origin to the farthest corner, so a circle of this radius covers
 * the whole box. For each axis it takes the larger share of that side. Example: normalized (0.9,
 * 0.2) in 400 x 100 gives 360 and 80, so the radius is sqrt(129600 + 6400) ≈ 368.8, which is the
 * distance to corner (0, 100).
 */
private fun calculateRadius(
    normalizedOrigin: Offset,
    size: Size
): Float {
    val distanceToXEdge =
        if (normalizedOrigin.x > 0.5f) normalizedOrigin.x else 1 - normalizedOrigin.x
    val distanceToYEdge =
        if (normalizedOrigin.y > 0.5f) normalizedOrigin.y else 1 - normalizedOrigin.y
    return sqrt(
        (distanceToXEdge * size.width) * (distanceToXEdge * size.width) +
                (distanceToYEdge * size.height) * (distanceToYEdge * size.height)
    )
}

/**
 * composed gives each element its own transition. visible is the target state, animate chooses a
 * 300 ms or 0 ms tween, and revealFrom is in the element's local coordinates.
 */
@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.circularReveal(
    visible: Boolean,
    animate: Boolean = true,
    revealFrom: Offset? = null,
    onCloseComplete: () -> Unit = {},
    onRevealStart: () -> Unit = {}
): Modifier = this.composed {
    // Progress eases to 1 when visible turns true and to 0 when it turns false, starting from
    // wherever the last change left it.
    val transitionState = updateTransition(visible, label = "circular reveal")
    val revealProgress = transitionState.animateFloat(
        transitionSpec = {
            tween(
                durationMillis = if (animate) 300 else 0
            )
        }, label = "reveal"
    ) { revealed -> if (revealed) 1f else 0f }
    // Both checks run during composition, so each callback runs again on any recomposition while
    // the progress stays at its end value and visible still matches it.
    if (revealProgress.value == 0f && !visible) {
        onCloseComplete()
    }
    if (revealProgress.value == 1f && visible) {
        onRevealStart()
    }
    // Passes the State itself rather than its value, so progress changes invalidate the draw cache
    // without rebuilding the modifier chain.
    circularReveal(
        transitionProgress = revealProgress,
        revealFrom = revealFrom
    )
}
