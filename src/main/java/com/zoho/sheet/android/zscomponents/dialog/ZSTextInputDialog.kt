/*
 * A modal Compose dialog that asks for a single line of text, with a title, an optional error line
 * and a footer of negative and positive buttons. ZSTextInputDialog opens the platform Dialog and
 * hands every setting to DialogContent, which lays out the header and footer and owns the focus
 * and key handling. The text is hoisted: the caller holds textValue and must store each value
 * passed to onTextValueChange, or typing and cursor moves will not show. The button helpers draw
 * nothing for an empty label, so a caller can hide either button by passing an empty string.
 */
package com.zoho.sheet.android.zscomponents.dialog

import android.view.KeyEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.sheet.android.zscomponents.ui.ZSDialogShape
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

//region Main Dialog
@Composable
fun ZSTextInputDialog(
    title: String,
    labelText: String = "",
    textValue: TextFieldValue = TextFieldValue(""),
    isError: Boolean = false,
    errorText: String = "",
    positiveActionText: String = "Positive",
    negativeActionText: String = "Negative",
    onTextValueChange: (TextFieldValue) -> Unit = {},
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = true,
    disablePositiveButton: Boolean = false,
    width: Dp? = null,
    inputType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    onPositiveButtonClick: () -> Unit = {},
    onNegativeButtonClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onImeAction: () -> Unit = {},
    hideField: Boolean = false,
    isLargeScreen: Boolean = false
) {
    // usePlatformDefaultWidth is false so the width modifier in DialogContent sets the dialog
    // width rather than the platform default; back-press dismissal is off unless the caller
    // enables it.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = false
        ),
    ) {
        // Arguments are passed by position, so this order must match DialogContent's parameter
        // list; note that the negative text comes before the positive text there.
        DialogContent(
            title,
            textValue,
            labelText,
            isError,
            disablePositiveButton,
            width,
            errorText,
            negativeActionText,
            positiveActionText,
            onTextValueChange,
            inputType,
            imeAction,
            onPositiveButtonClick,
            onNegativeButtonClick,
            onImeAction,
            hideField,
            isLargeScreen
        )
    }
}
//endregion

//region Dialog Content Composable
@Composable
private fun DialogContent(
    title: String = "", textValue: TextFieldValue = TextFieldValue(""), labelText: String = "", isError: Boolean = false,
    disablePositiveButton: Boolean = false, width: Dp?, errorText: String = "",
    negativeLabelText: String = "Negative", positiveLabelText: String = "Positive",
    onTextValueChange: (value: TextFieldValue) -> Unit = {},
    inputType: KeyboardType,
    imeAction: ImeAction,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit,
    onImeAction: () -> Unit,
    hideField: Boolean,
    isLargeScreen: Boolean
) {
    // remember keeps one FocusRequester across recompositions, so the one attached to the text
    // field is the same one the effect below asks for focus.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // The effect is keyed on window focus, so it reruns whenever the dialog window gains or loses
    // focus and moves focus into the field only on gaining it, which also brings focus back after
    // another window returns control.
    val isWindowFocused = LocalWindowInfo.current.isWindowFocused
    LaunchedEffect(isWindowFocused) {
        if (isWindowFocused) {
            focusRequester.requestFocus()
        }
    }
    // fixed width by screen size, or the given width wrapped to the content
    val modifier =
        if (width == null) Modifier.width(if (isLargeScreen) 520.dp else 321.dp) else Modifier.width(
            width
        ).wrapContentWidth()
    // The surface gives the dialog its shape and background colour; the column inside takes the
    // width modifier chosen above.
    Surface(
        shape = ZSDialogShape,
        color = MaterialTheme.colorScheme.surface
    ) {
        Column(
            modifier = modifier,
        ) {
            // 1. Header (title, input field and error text)
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .wrapContentWidth(),
            ) {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.headlineSmall
                )
                // The field is single-line, and every edit goes straight to onTextValueChange
                // without local state; when hideField is true the characters are masked but the
                // stored text is unchanged.
                OutlinedTextField(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .focusRequester(focusRequester = focusRequester)
                        .onKeyEvent { event ->
                            val nativeEvent = event.nativeKeyEvent
                            // Only key-down events are handled, so each press acts once; key-up
                            // events fall through as unhandled.
                            if (nativeEvent.action == KeyEvent.ACTION_DOWN) {
                                when (nativeEvent.keyCode) {
                                    // Returning true marks the key as consumed here; the else
                                    // branch returns false so other keys, such as letters, reach
                                    // the text field normally.
                                    61 -> { // Tab key for next field focus
                                        focusManager.moveFocus(FocusDirection.Next)
                                        true
                                    }

                                    66 -> { // Enter key triggers the positive action
                                        // Enter is consumed even when the positive button is
                                        // disabled or has no label, so in those cases it does
                                        // nothing.
                                        if (!disablePositiveButton && positiveLabelText.isNotEmpty()) {
                                            onPositiveButtonClick()
                                        }
                                        true
                                    }

                                    // Consuming these keys keeps vertical arrows from moving the
                                    // cursor or focus out of the single-line field.
                                    19, 20 -> true // Up and Down keys are consumed

                                    // Collapses any selection to a cursor one step left of its
                                    // start, clamped at 0: a selection of 3..5 becomes a cursor at
                                    // 2, and a cursor at 0 stays at 0.
                                    21 -> { // Left key
                                        val newSelection =
                                            (textValue.selection.start - 1).coerceAtLeast(0)
                                        onTextValueChange(
                                            textValue.copy(selection = TextRange(newSelection))
                                        )
                                        true
                                    }

                                    // Collapses any selection to a cursor one step right of its
                                    // end, clamped to the text length: in "abc" a selection of
                                    // 0..2 becomes a cursor at 3, and a cursor at 3 stays at 3.
                                    22 -> { // Right key
                                        val newSelection =
                                            (textValue.selection.end + 1).coerceAtMost(textValue.text.length)
                                        onTextValueChange(
                                            textValue.copy(selection = TextRange(newSelection))
                                        )
                                        true
                                    }

                                    else -> false
                                }
                            } else {
                                false
                            }
                        }
                        .pointerHoverIcon(PointerIcon.Text),
                    value = textValue,
                    textStyle = MaterialTheme.typography.bodyLarge,
                    onValueChange = onTextValueChange,
                    label = {
                        Text(
                            text = labelText,
                            color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    },
                    isError = isError,
                    visualTransformation = if (hideField) PasswordVisualTransformation() else VisualTransformation.None,
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = inputType, imeAction = imeAction
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { onImeAction() }, onGo = { onImeAction() },
                        onNext = { onImeAction() }, onPrevious = { onImeAction() },
                        onSearch = { onImeAction() }, onSend = { onImeAction() }
                    ),
                    singleLine = true,
                    maxLines = 1,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = MaterialTheme.colorScheme.onSurface,
                        focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                        focusedLabelColor = if (isError) MaterialTheme.colorScheme.error
                        else MaterialTheme.colorScheme.onSurfaceVariant,
                        unfocusedLabelColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.26f),
                        cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        unfocusedBorderColor = MaterialTheme.colorScheme.outlineVariant,
                        focusedBorderColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )
                // The error line shows only when both the error flag is set and there is text to
                // show; isError alone still recolours the label and field.
                if (isError && errorText.isNotEmpty()) {
                    Text(
                        text = errorText,
                        color = MaterialTheme.colorScheme.error,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            // Footer: a full-width divider, then a 44 dp row for the buttons.
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant
                )
                // 3. Action Button (even if labels are empty)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // 5. Negative Button
                    NegativeButton(
                        modifier = Modifier.weight(1f),
                        label = negativeLabelText,
                        onClick = onNegativeButtonClick
                    )
                    // The vertical divider follows the positive label only, so it still appears
                    // when the negative label is empty; each button has weight 1, so when one
                    // button is missing the other takes the whole row.
                    if (positiveLabelText.isNotEmpty()) {
                        VerticalDivider(
                            modifier = Modifier.fillMaxHeight(),
                            color = MaterialTheme.colorScheme.outlineVariant
                        )
                    }
                    // 6. Positive Button
                    PositiveButton(
                        enabled = !disablePositiveButton,
                        modifier = Modifier.weight(1f),
                        label = positiveLabelText,
                        onClick = onPositiveButtonClick
                    )
                }
            }

        }
    }
}
//endregion

//region Action Buttons
@Composable
private fun NegativeButton(
    modifier: Modifier,
    label: String,
    onClick: () -> Unit
) {
    // An empty label emits nothing, so the weight modifier is not used and the row space goes to
    // the other button.
    if (label.isNotEmpty()) {
        ZSDialogNegativeButton(
            label = label,
            modifier = modifier,
            onClick = onClick
        )
    }
}

/**
 * Like NegativeButton, but it also passes the enabled flag, which the caller sets through
 * disablePositiveButton; an empty label emits nothing, whatever the enabled flag.
 */
@Composable
private fun PositiveButton(
    enabled: Boolean,
    modifier: Modifier,
    label: String,
    onClick: () -> Unit
) {
    if (label.isNotEmpty()) {
        ZSDialogPositiveButton(
            enabled = enabled,
            label = label,
            modifier = modifier,
            onClick = onClick
        )
    }
}
//endregion
