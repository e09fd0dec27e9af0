/*
 * Callback that calls showGoto(false, true), the same call the Back or Escape key handler makes.
 */
package com.zoho.sheet.android.reader.feature.gotorange

internal class ZSGotoViewKtZSGotoExpanded32(private val viewModel: ZSGotoViewModel) :
    () -> Unit {
    override operator fun invoke() {
    viewModel.showGoto(false, true)
}
}
