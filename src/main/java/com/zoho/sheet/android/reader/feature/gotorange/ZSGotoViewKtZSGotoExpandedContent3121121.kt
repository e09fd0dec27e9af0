/*
 * Focus callback that copies isFocused into the shared mutable state, so composables reading that
 * state recompose on each focus change.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class ZSGotoViewKtZSGotoExpandedContent3121121(
    private val isFocusedDelegate: MutableState<Boolean>
) : (FocusState) -> Unit {
    override operator fun invoke(it: FocusState) {
    isFocusedDelegate.value = it.isFocused
                }
}
