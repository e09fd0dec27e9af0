/*
 * Passes text-field edits on to the view model and drops any edit whose text contains a newline.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import androidx.compose.ui.text.input.TextFieldValue

internal class GotoRangeUpdater(
    private val viewModel: ZSGotoViewModel
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        if (!it.text.contains("\n")) viewModel.setGotoRange(it)
    }
}
