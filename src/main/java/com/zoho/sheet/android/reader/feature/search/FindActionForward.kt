package com.zoho.sheet.android.reader.feature.search

/**
 * Triggers a forward search operation in the spreadsheet.
 *
 * @property viewModel The [SearchViewModel] used to execute the actual find operation.
 */
internal class FindActionForward(private val viewModel: SearchViewModel) : Function1<Boolean, Unit> {
    /**
     * Executes the find action in the forward direction; [p1] is ignored.
     */
    override fun invoke(p1: Boolean) {
        // true selects forward search whatever Boolean this action receives.
        viewModel.findAction(true)
    }
}
