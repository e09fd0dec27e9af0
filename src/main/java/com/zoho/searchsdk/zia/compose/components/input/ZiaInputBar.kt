/*
 * Compose UI for a chat-style input bar: a service icon, a text field and one action button (stop,
 * send or mic), plus a separate scrolling list of contact suggestions. ZiaInputBar watches the
 * text field's focus through a shared MutableInteractionSource. When the field is unfocused, the
 * icon, field and action sit in one row. When it is focused, the field takes the row alone and the
 * icons move to a second row below, with the size change animated. A LaunchedEffect keyed on
 * keyboard visibility clears focus when the keyboard is hidden, which brings back the compact row.
 * Sending also clears focus before calling the caller's onSend.
 */
package com.zoho.searchsdk.zia.compose.components.input

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.searchsdk.R
import com.zoho.searchsdk.util.ZOSServiceUtil
import com.zoho.searchsdk.zia.compose.ZiaDimens
import com.zoho.searchsdk.zia.compose.ziaColors
import com.zoho.zia.search.autosuggest.model.Contact

/**
 * Shows exactly one button, chosen by priority: streaming beats text, and text beats the mic. For
 * example, isStreaming true with text "hi" shows Stop, not Send. isListening only changes how the
 * mic looks; it never overrides hasText.
 */
@Composable
private fun ActionIconSlot(
    isStreaming: Boolean,
    isListening: Boolean,
    hasText: Boolean,
    onSend: () -> Unit,
    onStop: () -> Unit,
    onMic: () -> Unit,
) {
    val colors = ziaColors()
    when {
        isStreaming -> {
            // Passes the smaller stop glyph size explicitly, while the Send branch below falls
            // back to the default sendGlyphSize.
            CircleSendButton(
                iconRes = R.drawable.searchsdk_zia_stop,
                contentDescription = "Stop",
                tint = colors.textDark,
                onClick = onStop,
                size = ZiaDimens.stopGlyphSize,
            )
        }
        hasText -> {
            CircleSendButton(
                iconRes = R.drawable.searchsdk_zia_send,
                contentDescription = "Send",
                tint = colors.textDark,
                onClick = onSend,
            )
        }
        else -> {
            // Reached only when not streaming and the text is blank, for instance "" or "   ".
            MicButton(isListening = isListening, onClick = onMic)
        }
    }
}

/**
 * Draws a filled circle in the tint colour with a white icon on top. The size parameter sizes only
 * the glyph; the outer circle is always sendMicIconSize.
 */
@Composable
private fun CircleSendButton(
    iconRes: Int,
    contentDescription: String,
    tint: Color,
    onClick: () -> Unit,
    size: Dp = ZiaDimens.sendGlyphSize,
) {
    // clip comes before background and clickable, so the fill and the press ripple are drawn
    // inside the circle instead of the square bounds.
    Box(
        modifier = Modifier
            .size(ZiaDimens.sendMicIconSize)
            .clip(CircleShape)
            .background(tint)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            modifier = Modifier.size(size),
            tint = Color.White,
        )
    }
}

/**
 * Mic button that pulses in size and takes the error colour while listening; otherwise it is
 * static in textDark.
 */
@Composable
private fun MicButton(isListening: Boolean, onClick: () -> Unit) {
    val colors = ziaColors()
    // The infinite transition is created on every composition whatever isListening is; only the
    // scale modifier below decides whether its value is used.
    val infiniteTransition = rememberInfiniteTransition(label = "mic_pulse")
    // Goes from 1.0 to 1.15 in 600 ms and back in Reverse mode, so one full pulse takes 1200 ms.
    val micScale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.15f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 600),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "mic_scale",
    )
    // Animates the tint between the error colour and textDark whenever isListening flips, instead
    // of switching at once.
    val micColor by animateColorAsState(
        if (isListening) MaterialTheme.colorScheme.error else colors.textDark,
        label = "mic_color",
    )
    // Scale is applied before clip and clickable, so the whole circle, including its ripple, grows
    // with the pulse.
    Box(
        modifier = Modifier
            .size(ZiaDimens.sendMicIconSize)
            .scale(if (isListening) micScale else 1f)
            .clip(CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.searchsdk_mic),
            contentDescription = if (isListening) "Stop listening" else "Voice input",
            modifier = Modifier.size(ZiaDimens.micGlyphSize),
            tint = micColor,
        )
    }
}

/**
 * Circular, clickable slot for the selected service's icon. The slot keeps serviceIconSize and
 * stays clickable even when no icon is drawn.
 */
@Composable
private fun ServiceIconButton(
    iconRes: Int,
    serviceName: String,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(ZiaDimens.serviceIconSize)
            .clip(CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // 0 is not a valid Android resource id, so an empty slot is drawn instead of passing it to
        // painterResource.
        if (iconRes != 0) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "Service: $serviceName",
                modifier = Modifier.size(ZiaDimens.serviceIconSize),
                tint = Color.White,
            )
        }
    }
}

/**
 * Renders nothing for an empty list. Otherwise it shows a list capped at 200 dp high that scrolls
 * beyond that. Each row has an initial avatar, the name, the email when present, and a divider.
 */
@Composable
fun ZiaContactSuggestionList(
    contacts: List<Contact>,
    onContactSelected: (Contact) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (contacts.isEmpty()) return
    val colors = ziaColors()
    LazyColumn(
        modifier = modifier
            .heightIn(max = 200.dp)
            .background(colors.background)
            .padding(horizontal = 12.dp)
    ) {
        // The key prefers id, then email, then the contact's hashCode as text. LazyColumn requires
        // keys to be distinct within the list.
        items(contacts, key = { it.id ?: it.email ?: it.hashCode().toString() }) { c ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { onContactSelected(c) })
                    .padding(horizontal = 8.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primaryContainer),
                    contentAlignment = Alignment.Center,
                ) {
                    // Avatar letter is the first character of the name in upper case, so "alice"
                    // gives "A". A null or empty name gives "?".
                    Text(
                        text = (c.name?.firstOrNull()?.toString() ?: "?").uppercase(),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null name still renders a one-line empty Text, so the row height stays
                    // consistent.
                    Text(
                        text = c.name ?: "",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge,
                    )

                    // The email line is omitted when the email is null, empty or whitespace only.
                    if (!c.email.isNullOrBlank()) {
                        Text(
                            text = c.email,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            // Emitted inside each item, so every row, including the last, is followed by a
            // divider.
            HorizontalDivider(
                color = MaterialTheme.colorScheme.outlineVariant,
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ZiaInputBar(
    text: String,
    onTextChanged: (String) -> Unit,
    isStreaming: Boolean,
    isListening: Boolean,
    selectedService: String,
    onServiceIconClick: () -> Unit,
    onSend: () -> Unit,
    onStop: () -> Unit,
    onMicClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = ziaColors()
    // Shared with BasicTextField below, so isFocused tracks the text field's focus, and that
    // drives the one-row versus two-row layout.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val focusManager = LocalFocusManager.current
    val imeVisible = WindowInsets.isImeVisible
    // The effect is keyed only on imeVisible, so it reads focus through this updated state.
    // Otherwise it would see the value captured when it was launched.
    val isFocusedLatest by rememberUpdatedState(isFocused)
    // Holds the previous keyboard visibility, so the effect reacts only to a visible-to-hidden
    // change and not to the keyboard starting out hidden.
    var wasImeVisible by remember { mutableStateOf(false) }

    // Drop focus when the keyboard is dismissed while the field is still focused.
    LaunchedEffect(imeVisible) {
        // Trace: the keyboard opens, the effect runs with imeVisible true and stores true. The
        // user then hides it while the field is still focused, so imeVisible is false, all three
        // conditions hold, focus is cleared and the layout collapses to one row.
        if (wasImeVisible && !imeVisible && isFocusedLatest) {
            focusManager.clearFocus()
        }
        // Updated after the check, so each run compares against the visibility from the previous
        // run.
        wasImeVisible = imeVisible
    }
    // Clears focus first, so the keyboard closes and the layout returns to the compact row, then
    // hands off to the caller.
    val onSendAction = {
        focusManager.clearFocus()
        onSend()
    }
    // The border animates to the error colour while listening, matching the mic button's tint.
    val borderColorAnim by animateColorAsState(
        if (isListening) MaterialTheme.colorScheme.error
        else colors.searchBarStroke,
        label = "border_color",
    )
    // Constant stroke width taken straight from ZiaDimens; no animation is applied.
    val strokeWidthAnim = ZiaDimens.searchBarStrokeWidth
    // Corner radius animates over 200 ms between the focused radius and the outer radius as focus
    // changes.
    val corners by animateDpAsState(
        targetValue = if (isFocused)
            ZiaDimens.searchBarFocusedRadius
        else
            ZiaDimens.searchBarOuterRadius,
        animationSpec = tween(200),
        label = "corner_radius",
    )
    // The icon lookup runs again only when selectedService changes. A result of 0 is handled by
    // ServiceIconButton.
    val iconRes = remember(selectedService) { ZOSServiceUtil.getIconResID(selectedService) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.background)
            .padding(
                start = ZiaDimens.searchBarMargin,
                top = ZiaDimens.searchBarMarginTop,
                end = ZiaDimens.searchBarMargin,
                bottom = ZiaDimens.searchBarMarginBottom,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The shape is rebuilt from the animated radius on each recomposition, so clip and border
        // stay in step during the animation.
        val shape = RoundedCornerShape(corners)
        // animateContentSize animates the height change when focus adds or removes the second icon
        // row, using the same 200 ms as the corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .border(strokeWidthAnim, borderColorAnim, shape)
                .background(colors.searchBarFill)
                .padding(ZiaDimens.searchBarPadding)
                .animateContentSize(animationSpec = tween(200)),
        ) {

            Row(

                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When unfocused, the service icon sits left of the field and the action slot
                // right of it. When focused, both move to the second row, so each appears exactly
                // once.
                if (!isFocused) {
                    ServiceIconButton(iconRes, selectedService, onServiceIconClick)
                }
                // The keyboard Send action is ignored for blank text, matching ActionIconSlot,
                // which shows Send only when the text is not blank.
                BasicTextField(
                    value = text,
                    onValueChange = onTextChanged,
                    modifier = Modifier
                        .weight(1f)
                        .background(colors.searchBarFill)
                        .padding(ZiaDimens.searchBarInnerMargin),
                    textStyle = TextStyle(
                        color = colors.textDark,
                        fontSize = ZiaDimens.editTextSize,
                    ),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        imeAction = ImeAction.Send,
                    ),
                    keyboardActions = KeyboardActions(
                        onSend = {
                            if (text.isNotBlank())
                                onSendAction()
                        }
                    ),
                    maxLines = ZiaDimens.editTextMaxLines,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(ZiaDimens.editTextPadding),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            // The placeholder shows only for truly empty text. Whitespace-only
                            // text such as "  " hides it, yet still counts as blank, so it cannot
                            // be sent.
                            if (text.isEmpty()) {
                                Text(
                                    text = "Ask your questions to Zia",
                                    color = colors.textLight,
                                    fontSize = ZiaDimens.editTextSize,
                                )
                            }
                            // Drawn after the placeholder in the same Box, so the cursor and typed
                            // text overlay the hint.
                            innerTextField()
                        }
                    },
                )
                if (!isFocused) {
                    ActionIconSlot(
                        isStreaming = isStreaming,
                        isListening = isListening,
                        hasText = text.isNotBlank(),
                        onSend = onSendAction,
                        onStop = onStop,
                        onMic = onMicClick,
                    )
                }
            }

            // Second row for the focused state: the service icon at the start, and a weighted
            // Spacer that pushes the action slot to the end.
            if (isFocused) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ServiceIconButton(iconRes, selectedService, onServiceIconClick)
                    Spacer(modifier = Modifier.weight(1f))
                    ActionIconSlot(
                        isStreaming = isStreaming,
                        isListening = isListening,
                        hasText = text.isNotBlank(),
                        onSend = onSendAction,
                        onStop = onStop,
                        onMic = onMicClick,
                    )
                }

            }
        }

    }
}
