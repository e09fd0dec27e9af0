package com.zoho.sheet.android.reader.feature.search

/**
 * Triggers a backward search operation in the spreadsheet.
 *
 * @property viewModel The [SearchViewModel] used to execute the actual find operation.
 */
internal class FindActionBackward(private val viewModel: SearchViewModel) : Function1<Boolean, Unit> {
    /**
     * Executes the find action in the reverse direction; [p1] is ignored.
     */
    override fun invoke(p1: Boolean) {
        // false selects backward search whatever Boolean this action receives.
        viewModel.findAction(false)
    }
}
