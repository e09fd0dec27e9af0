package com.zoho.sheet.android.reader.feature.search

/**
 * Clears the search input text in the Find and Replace interface.
 *
 * @property viewModel The [SearchViewModel] used to reset the find text state.
 */
internal class ClearFindTextAction(private val viewModel: SearchViewModel) : Function0<Unit> {
    override operator fun invoke() {
        // All clearing logic lives in the view model; this class only forwards the call.
        viewModel.clearFindText()
    }
}
