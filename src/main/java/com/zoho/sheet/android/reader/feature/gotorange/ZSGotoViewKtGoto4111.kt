/*
 * Size callback that passes each received size, unchanged, to the callback given at construction.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import unit.SizeValue

internal class ZSGotoViewKtGoto4111(
    private val onSizeChanged: (SizeValue) -> Unit
) : (SizeValue) -> Unit {
    override operator fun invoke(size: SizeValue) {
    onSizeChanged(size)
}
}
