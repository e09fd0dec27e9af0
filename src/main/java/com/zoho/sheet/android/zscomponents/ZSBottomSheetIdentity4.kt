/*
 * An Int function that returns its argument unchanged, e.g. 5 gives 5.
 */
package com.zoho.sheet.android.zscomponents

object ZSBottomSheetIdentity4 : (Int) -> Int { override fun invoke(p1: Int) = p1 }
