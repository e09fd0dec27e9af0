/*
 * A single-line, borderless auto-complete search field in which a backspace with the caret at
 * position 0 asks comms to remove the last chip. The keyboard's one-character delete request is
 * replayed by SuperInputConnection as DEL key events, so it reaches onKeyDown like a hardware
 * backspace. comms is null until the two-argument setAdapter runs, and until then backspace only
 * edits text. Both configureRestrictions overloads pass their flags straight to
 * TextSelectionUtils.
 */
package com.zoho.contactchips.xml

import android.content.Context
import android.text.InputType
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import app.ui3.DpConverter
import app.ui3.TextSelectionUtils

class SearchAutoComplete(context: Context) : MaterialAutoCompleteTextView(context) {

    var comms: InternalComms? = null

    init {
        configureView()
    }

    private fun configureView() {
        setMaxLines(1)
        // With WRAP_CONTENT width, a minimum of 70dp keeps the field from shrinking to nothing
        // when it holds no text.
        minWidth = DpConverter.dpToPx(context, 70)
        val padding = DpConverter.dpToPx(context, 12)
        val verticalPadding = DpConverter.dpToPx(context, 8)
        setPadding(padding, verticalPadding, padding, verticalPadding)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setRawInputType(InputType.TYPE_CLASS_TEXT)
        setImeActionLabel("Search", EditorInfo.IME_ACTION_SEARCH)
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        background = null
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val connection: InputConnection = SuperInputConnection(
            super.onCreateInputConnection(outAttrs),
            true
        )
        // These are set after super filled outAttrs, so they override its values and the keyboard
        // shows a search action.
        outAttrs.imeOptions = EditorInfo.IME_ACTION_SEARCH
        outAttrs.actionId = EditorInfo.IME_ACTION_SEARCH
        setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        return connection
    }

    private class SuperInputConnection(
        connection: InputConnection?,
        mutable: Boolean
    ) : InputConnectionWrapper(
        connection,
        mutable
    ) {
        override fun sendKeyEvent(event: KeyEvent): Boolean {
            return super.sendKeyEvent(event)
        }

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // A soft-keyboard backspace can arrive as deleteSurroundingText(1, 0) rather than a
            // key. For example, with the caret at 0 it becomes DEL down and up, onKeyDown sees
            // selection 0..0, and the last chip is cleared.
            if (beforeLength == 1 && afterLength == 0) {
                // backspace
                return sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            }

            // Other lengths, such as a word or selection delete, pass through unchanged and never
            // remove a chip.
            return super.deleteSurroundingText(beforeLength, afterLength)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Backspace at the start of the field removes the last chip
        if (keyCode == KeyEvent.KEYCODE_DEL && selectionStart == 0 && selectionEnd == 0) {
            comms?.clearLastChip()
        }
        // The key is not consumed, so super still handles it; at position 0 there is nothing
        // before the caret to delete.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Use this overload rather than the plain setAdapter, because it also stores comms, which
     * backspace chip removal needs.
     */
    fun setAdapter(
        adapter: ChipsAdapter,
        comms: InternalComms,
    ) {
        setAdapter(
            adapter
        )
        this.comms = comms
    }

    /**
     * The one flag is used for all four options, so true clears the menu and removes cut, copy and
     * paste.
     */
    fun configureRestrictions(clearMenu: Boolean) {
        TextSelectionUtils.restrictTextSelection(
            this,
            clearMenu,
            clearMenu,
            clearMenu,
            clearMenu
        )
    }


    fun configureRestrictions(
        clearMenu: Boolean,
        removeCut: Boolean, removeCopy: Boolean, removePaste: Boolean
    ) {
        TextSelectionUtils.restrictTextSelection(
            this,
            clearMenu,
            removeCut,
            removeCopy,
            removePaste
        )
    }
}
