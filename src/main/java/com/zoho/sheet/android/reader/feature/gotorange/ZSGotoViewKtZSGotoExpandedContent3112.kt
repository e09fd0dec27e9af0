/*
 * Callback that calls showGoto(false, true), the same call the key handler and the expanded-view
 * callback make.
 */
package com.zoho.sheet.android.reader.feature.gotorange

internal class ZSGotoViewKtZSGotoExpandedContent3112(private val viewModel: ZSGotoViewModel) :
    () -> Unit {
    override operator fun invoke() {
    viewModel.showGoto(false, true)
                        }
}
