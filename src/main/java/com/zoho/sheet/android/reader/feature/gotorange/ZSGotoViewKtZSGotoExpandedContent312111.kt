/*
 * Keyboard action that calls gotoRange with m() of the state's value, read when the action fires,
 * or an empty string when that value is null.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.State

import androidx.compose.ui.text.input.o0_2

internal class ZSGotoViewKtZSGotoExpandedContent312111(
    private val viewModel: ZSGotoViewModel,
    private val rangeDelegate: State<o0_2?>
) : (KeyboardActionScope) -> Unit {
    override operator fun invoke(it: KeyboardActionScope) {
    viewModel.gotoRange(rangeDelegate.value?.m()?:"")
                        }
}
