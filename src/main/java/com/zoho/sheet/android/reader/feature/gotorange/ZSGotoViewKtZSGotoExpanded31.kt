package com.zoho.sheet.android.reader.feature.gotorange

import input.KeyInputEvent

import android.view.KeyEvent

internal class ZSGotoViewKtZSGotoExpanded31(
    private val viewModel: ZSGotoViewModel
) : (KeyInputEvent) -> Boolean {
    // Back or Escape pressed down closes the goto view and consumes the event
    override operator fun invoke(
    event: KeyInputEvent
): Boolean {
    val nativeKeyEvent = event.nativeEvent
    // Only the down action closes the view; the key up and all other keys return false and stay
    // unconsumed.
    if (nativeKeyEvent.action == KeyEvent.ACTION_DOWN &&
        (nativeKeyEvent.keyCode == KeyEvent.KEYCODE_BACK || nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ESCAPE)) {
        viewModel.showGoto(false, true)
        return true
    }
    return false
}
}
