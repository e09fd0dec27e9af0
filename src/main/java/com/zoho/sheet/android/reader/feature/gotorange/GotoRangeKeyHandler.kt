/*
 * Turns hardware key presses in the go-to range field into view model calls and returns whether
 * each key was consumed. Back or Escape moves focus out of the field, Enter submits the current
 * text, and the left and right arrows move the caret one character through setGotoRange. Keys the
 * handler does not match return false, so the field handles them as usual.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import android.view.KeyEvent
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.nativeKeyEvent
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

internal class GotoRangeKeyHandler(
    private val viewModel: ZSGotoViewModel,
    private val focusManager: FocusManager,
    private val range: State<TextFieldValue?>
) : (ComposeKeyEvent) -> Boolean {
    override fun invoke(it: ComposeKeyEvent): Boolean {
        return it.nativeKeyEvent.run {
            // Only key-down events act, so each press is handled once; the matching key-up returns
            // false.
            if (action != KeyEvent.ACTION_DOWN) return@run false

            when (keyCode) {
                KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                    focusManager.moveFocus(FocusDirection.Exit)
                    true
                }

                KeyEvent.KEYCODE_ENTER -> {
                    viewModel.gotoRange(range.value?.text ?: "")
                    true
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // Collapses any selection to a caret one before its start, clamped at 0: a
                    // selection of 3..5 becomes a caret at 2, and a caret at 0 stays at 0.
                    val updateTextValue = range.value?.copy(
                        selection = TextRange(
                            (range.value!!.selection.start - 1).coerceAtLeast(0)
                        )
                    ) ?: range.value!!
                    viewModel.setGotoRange(updateTextValue)
                    true
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Collapses to a caret one past the selection end, capped at the text length:
                    // in "A1" (length 2), a caret at 1 moves to 2, and a caret at 2 stays at 2.
                    val updateTextValue = range.value?.copy(
                        selection = TextRange(
                            (range.value!!.selection.end + 1).coerceAtMost(
                                range.value?.text?.length!!
                            )
                        )
                    ) ?: range.value!!

                    viewModel.setGotoRange(updateTextValue)
                    true
                }

                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                    //TODO: Add calculation logic for up and down key
                    true
                }

                else -> false
            }
        }
    }

}
