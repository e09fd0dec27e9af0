/*
 * Size callback with an empty body, so every reported size is dropped.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import unit.SizeValue

internal object ZSGotoViewKtGoto1 : (SizeValue) -> Unit {
    override operator fun invoke(size: SizeValue) {
    }
}
