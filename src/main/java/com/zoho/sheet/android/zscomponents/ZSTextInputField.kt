/*
 * Draws a filled single- or multi-line text field: BasicTextField does the editing and a Material
 * 3 decoration box draws the label, placeholder, icons and padding around it. The field is
 * controlled, so a cursor move, a selection or an edit happens only when the caller stores the
 * TextFieldValue passed to onValueChange and passes it back as value. One remembered interaction
 * source goes to the indicator line, the text field and the decoration box, so all three react to
 * the same focus and press state. A key handler in the modifier chain reaches key events before
 * the text field and consumes the keys it handles.
 */
package com.zoho.sheet.android.zscomponents

import a2.a

import android.view.KeyEvent

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.A
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

import o1.a

/**
 * Filled text field built on [BasicTextField] with a Material 3 decoration box,
 * a focus change callback and hardware keyboard navigation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZSFilledTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit = {},
    maxLines: Int = 1,
    enabled: Boolean = true,
    colors: TextFieldColors = ZSTextFieldDefaults.filledTextFieldColors(),
    placeHolder: (@Composable () -> Unit)? = null,
    label: (@Composable () -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(autoCorrect = false),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onFocusChanged: (Boolean) -> Unit = {},
    paddingWithLabel: PaddingValues = ZSTextFieldDefaults.getPaddingWithLabel(),
    paddingWithoutLabel: PaddingValues = ZSTextFieldDefaults.getPaddingWithOutLabel(),
    style: TextStyle? = null,
    singleLine:Boolean?=true
) {
    // Remembered so the same instance survives recomposition; a new one each time would cut the
    // link between the indicator line and the decoration box.
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    // When the field is disabled the text colour alpha drops to 0.38. This merged style is used
    // only when the caller passes no style.
    val defaultTextStyle = MaterialTheme.typography.y
        .merge(TextStyle(color = MaterialTheme.colorScheme.t.copy(alpha = if (enabled) 1.0f else 0.38f)))

    val containerModifier = with(TextFieldDefaults) {
        Modifier
            .h()
            .A()
            .background(MaterialTheme.colorScheme.S, TextFieldDefaults.shape)
            .indicatorLine(
                enabled = enabled,
                isError = false,
                interactionSource = interactionSource,
                colors = colors
            )
    }
    // Keyed on onFocusChanged, so the adapter is rebuilt only when the caller passes a different
    // callback; it reduces the FocusState to its isFocused flag.
    val onFocusChanged2 = remember(onFocusChanged) {
        { state: FocusState -> onFocusChanged(state.isFocused)
           }
    }
    // Arrow keys move the cursor inside the field, back/escape move the focus, Ctrl+A selects all text
    val onKeyEvent: (androidx.compose.ui.input.key.KeyEvent) -> Boolean =
        { event: androidx.compose.ui.input.key.KeyEvent ->
            val keyEvent = event.nativeKeyEvent
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && !event.isCtrlPressed) {
                // A branch that returns true consumes the key; returning false lets the text field
                // handle it, for example typing a character.
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                        focusManager.moveFocus(FocusDirection.c)
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        // Subtracts one from selection.n and clamps at 0, so at position 0 the
                        // cursor stays at 0. TextRange with one argument is collapsed, so any
                        // selection becomes a plain cursor.
                        val newCursorPosition = value.selection.n - 1
                        val clampedPosition =
                            newCursorPosition.coerceAtLeast(0)
                        // Only the selection changes in the copy; the text is kept as it is.
                        onValueChange(value.copy(selection = TextRange(clampedPosition)))
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        // Adds one to selection.i and caps it at the text length; with text "abc"
                        // and 3 there, the result stays 3 instead of 4.
                        val newCursorPosition = value.selection.i + 1
                        val clampedPosition =
                            newCursorPosition.coerceAtMost(
                                value.text.length
                            )
                        onValueChange(
                            value.copy(
                                selection = TextRange(clampedPosition)
                            )
                        )
                        true
                    }
                    // Up and down are consumed with no change, so they neither move the cursor nor
                    // leave the field.
                    KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> true
                    else -> false
                }
            } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && event.isCtrlPressed && keyEvent.keyCode == KeyEvent.KEYCODE_A) {
                // Selects the whole text, so for "hello" the range is 0 to 5. Any other Ctrl
                // combination, and every key-up, returns false.
                onValueChange(value.copy(selection = TextRange(0, value.text.length)))
                true
            } else {
                false
            }
        }
    val hoverIconModifier = containerModifier
        .a(onFocusChanged2)
        .pointerHoverIcon(PointerIcon.c)
    val onKeyEvent2 = hoverIconModifier.a(onKeyEvent)

    val cursorColor = SolidColor(MaterialTheme.colorScheme.M)
    // The caller's modifier comes first and the container, focus, hover and key chain is added
    // after it. BasicTextField's single-line mode follows maxLines being 1. The label is shown
    // only when the text is not empty and the field is enabled, and the padding depends only on
    // whether the text is empty, so an empty field always uses paddingWithoutLabel.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.then(onKeyEvent2),
        enabled = enabled,
        readOnly = false,
        textStyle = style ?: defaultTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        cursorBrush =cursorColor,
        interactionSource = interactionSource,
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value= value.text,
                innerTextField = innerTextField,
                enabled=enabled,
                singleLine = singleLine == true,
                visualTransformation = VisualTransformation.None,
                interactionSource=interactionSource,
                label = if (value.text.length>0 && enabled) label else null,
                placeholder =placeHolder,
                leadingIcon =leadingIcon,
                trailingIcon = trailingIcon,
                colors=colors,
                contentPadding = if(value.text.length>0) paddingWithLabel else paddingWithoutLabel )
        }
    )
}
