/*
 * A shared no-op action for callbacks that must do nothing.
 */
package com.zoho.sheet.android.zscomponents

object ZSBottomSheetEmptyAction: () -> Unit { override fun invoke() {} }
