/*
 * Click callback that closes the usage details by writing false to the expanded state.
 */
package com.zoho.sheet.android.reader.feature.properties

import androidx.compose.runtime.MutableState

private class UsageDetailsCollapseOnClick(private val expanded: MutableState<Boolean>) :
	() -> Unit {
	override fun invoke() {
		expanded.value = false
	}
}
