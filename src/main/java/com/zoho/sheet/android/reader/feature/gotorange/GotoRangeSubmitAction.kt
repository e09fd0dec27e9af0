/*
 * Submits the current go-to text to the view model, and sends an empty string when the state holds
 * no value.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

internal class GotoRangeSubmitAction(
    private val viewModel: ZSGotoViewModel,
    private val range: State<TextFieldValue?>
) : () -> Unit {
    override fun invoke() {
        viewModel.gotoRange(
            range.value?.text ?: ""
        )
    }
}
