package com.zoho.work.drive.kit.core.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

fun View.focusAndShowKeyboard() {
    /**
     * This is to be called when the window already has focus.
     */
    fun View.showTheKeyboardNow() {
        // The keyboard is shown only if requestFocus succeeded. post defers the call to the view's
        // message queue.
        if (isFocused) {
            post {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    // Focus is requested first so that the isFocused check can pass.
    requestFocus()
    if (hasWindowFocus()) {
        // No need to wait for the window to get focus.
        showTheKeyboardNow()
    } else {
        // We need to wait until the window gets focus.
        viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                // Events where focus is lost are ignored. The listener stays registered until
                // focus is gained.
                if (hasFocus) {
                    this@focusAndShowKeyboard.showTheKeyboardNow()
                    // It’s very important to remove this listener once we are done.
                    viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        })
    }
}

object KeyBoardUtil {
    /**
     * Hides the soft keyboard from the given view's window, or from the activity's focused view
     * when no view is given.
     */
    fun hideSoftKeyboard(activity: Activity?, view: View?) {
        val target = view ?: activity?.currentFocus ?: return
        val inputMethodManager = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        inputMethodManager.hideSoftInputFromWindow(target.windowToken, 0)
    }
}
