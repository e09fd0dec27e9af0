/*
 * Selection callback that passes the chosen sheet to the view model first and then closes the
 * dropdown by clearing expanded.
 */
package com.zoho.sheet.android.reader.feature.properties

import androidx.compose.runtime.MutableState

private class UsageDetailsSheetSelected(
	private val viewModel: ZSPropertiesViewModel,
	private val expanded: MutableState<Boolean>,
) : (Any) -> Unit {
	override fun invoke(sheet: Any) {
		// The cast throws ClassCastException if the selected item is not a String.
		viewModel.changeSelectedSheet(sheet as String)
		expanded.value = false
	}
}
