/*
 * Returns the given Int unchanged, so 7 maps to 7.
 */
package com.zoho.sheet.android.zscomponents

object ZSBottomSheetIdentity5: (Int) -> Int { override fun invoke(p1: Int): Int { return p1 } }
